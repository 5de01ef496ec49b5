package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of unreadnotification: how many of the user's notifications are unread.
 */
public class UnreadCountModel {
    @SerializedName("status")
    private boolean status;

    @SerializedName("count")
    private int count;

    public boolean isStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
