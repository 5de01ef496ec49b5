/*
 * Gson target for a list answer: a status flag, a message and the notifications under data, each a
 * ModelNotification.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of notification: the user's notifications, newest first.
 */
public class ResponseNotificationList {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    /**
     * Null if data is missing; the order is the JSON array's order.
     */
    @SerializedName("data")
    private List<ModelNotification> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelNotification> getData() {
        return data;
    }
}
