/*
 * Wraps the JSON "data" array of ModelSubscriptionData; the list stays null when the key is
 * absent.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelSubscription {
  @SerializedName("data")
    public ArrayList<ModelSubscriptionData> data;

    public ArrayList<ModelSubscriptionData> getData() {
        return data;
    }

    public void setData(ArrayList<ModelSubscriptionData> data) {
        this.data = data;
    }
}
