package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Generic answer of the account calls. "success" is the e-mail check's flag; "active" defaults to
 * true when absent.
 */
public class DefaultResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("success")
    private boolean success;

    @SerializedName("active")
    private boolean active = true;

    @SerializedName("message")
    private String message;

    @SerializedName("codetype")
    private String codetype = "";

    public boolean isStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isActive() {
        return active;
    }

    public String getMessage() {
        return message;
    }

    public String getCodetype() {
        return codetype;
    }
}
