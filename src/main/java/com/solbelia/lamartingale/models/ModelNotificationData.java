/*
 * Holds one notification record as Gson decodes it: ids, a model string, creation text, flags, the
 * nested user info and an unread count. Only getters are exposed. Absent numeric keys stay 0, and
 * absent booleans stay false.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

public class ModelNotificationData {
    @SerializedName("id")
    private int id;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("related_id")
    private int relatedId;

    @SerializedName("model")
    private String model;

    @SerializedName("created")
    private String created;

    @SerializedName("status")
    private boolean status;

    @SerializedName("comment_status")
    private int commentStatus;

    /**
     * The key is capitalized, and Gson matches names case-sensitively, so a lowercase "user" key
     * would leave this null.
     */
    @SerializedName("User")
    private ModelUserInfo userInfo;

    @SerializedName("total_unread")
    private int totalUnread;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getRelatedId() {
        return relatedId;
    }

    public String getModel() {
        return model;
    }

    public String getCreated() {
        return created;
    }

    public boolean isStatus() {
        return status;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public ModelUserInfo getUserInfo() {
        return userInfo;
    }

    public int getTotalUnread() {
        return totalUnread;
    }
}
