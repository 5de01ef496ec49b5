/*
 * Generic Gson reply holding a message, status and success flags, optional notification data, and
 * a few single-purpose values. Only getters are exposed.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

public class ResponseDefault {
    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private ModelNotificationData notificationData;

    /**
     * These initializers apply because the class has a no-argument constructor, which Gson uses.
     * So active stays true and createImage stays false when their keys are absent.
     */
    @SerializedName("active")
    private boolean active = true;

    /**
     * Filled from the "facebook_user_id" key, which must carry a JSON boolean for decoding to
     * succeed.
     */
    @SerializedName("facebook_user_id")
    private boolean createImage = false;

    @SerializedName("password")
    private String password;

    @SerializedName("email")
    private boolean email;

    public boolean isStatus() {
        return status;
    }

    public boolean isActive() {
        return active;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean isEmail() {
        return email;
    }

    public boolean isCreateImage() {
        return createImage;
    }

    public String getPassword() {
        return password;
    }

    public ModelNotificationData getNotificationData() {
        return notificationData;
    }
}
