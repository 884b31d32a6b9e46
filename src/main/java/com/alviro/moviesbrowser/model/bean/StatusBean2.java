/*
 * Plain data holder with two public int fields, ad and app_recomm, and no logic.
 */
package com.alviro.moviesbrowser.model.bean;

public class StatusBean2 {
    public int ad;
    public int app_recomm;
}
