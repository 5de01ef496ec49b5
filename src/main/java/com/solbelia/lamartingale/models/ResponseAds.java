/*
 * Top-level ads response: a message plus the "data" object, which ResponseAdsTabmodel splits into
 * the ad list and settings.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

public class ResponseAds {
    @SerializedName("data")
    private ResponseAdsTabmodel responseAdsTabmodel;

    public String getMessage() {
        return message;
    }

    @SerializedName("message")
    private String message;

    public ResponseAdsTabmodel getResponseAdsTabmodel() {
        return responseAdsTabmodel;
    }
}
