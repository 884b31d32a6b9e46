/*
 * String keys posted on RxBus as events; AuthInterceptor posts changeUserInfo after it stores user
 * data from a new token.
 */
package com.alviro.moviesbrowser.model;

public class RxEvent {

    public static final String addWindow = "addWindow";
    public static final String changeWindow = "changeWindow";
    public static final String refreshTabGo = "refreshTabGo";
    public static final String refreshTabBack = "refreshTabBack";
    public static final String clickHistory = "clickHistory";
    public static final String changeUserInfo = "changeUserInfo";
    public static final String login = "login";
    public static final String logout = "logout";

}
