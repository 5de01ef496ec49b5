package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

/**
 * One subscription row of getPremiumText's "data" array.
 */
public class ModelSubscriptionData {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
