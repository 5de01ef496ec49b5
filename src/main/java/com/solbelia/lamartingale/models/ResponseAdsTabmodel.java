/*
 * Content of the ads response "data" object: the "Ads" array as ModelAd items and the "Settings"
 * object. Either is null if absent.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAdsTabmodel {
    @SerializedName("Ads")
    private List<ModelAd> adList;

    @SerializedName("Settings")
    private ResponseSettingmodel settingmodel;

    public List<ModelAd> getAdList() {
        return adList;
    }

    public ResponseSettingmodel getSettingmodel() {
        return settingmodel;
    }
}
