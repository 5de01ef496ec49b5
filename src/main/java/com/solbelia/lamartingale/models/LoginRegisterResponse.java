package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of login, register and editSetting; the user sits under "user_info".
 */
public class LoginRegisterResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("user_info")
    private Userlist userInfo;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Userlist getUserInfo() {
        return userInfo;
    }
}
