/*
 * Plain holder for a user's nickName, iss, avatar and userId strings, read and written only
 * through getters and setters with no validation, so any field never set stays null.
 */
package com.alviro.moviesbrowser.model.bean.user;

public class UserBean {
    private String nickName;
    private String iss;
    private String avatar;

    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public String getIss() {
        return iss;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
