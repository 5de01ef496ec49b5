/*
 * Gson target for general app settings: partner text and image, status and popup flags, and
 * separate force flags and version strings for each platform. Every field has a getter and setter,
 * so an instance can be decoded from JSON or filled by hand. Absent booleans decode as false, and
 * absent strings decode as null.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

public class ModelResponseGeneralSettings {
    @SerializedName("partner_text")
    private String partner_text;

    @SerializedName("partner_image")
    private String partner_image;

    @SerializedName("status")
    private boolean status;

    /**
     * Android and iOS values come from separate keys. The unsuffixed keys fill forceStatus and
     * appVersion, and the "_ios" keys fill the Ios fields independently.
     */
    @SerializedName("force_status")
    private boolean forceStatus;

    @SerializedName("force_status_ios")
    private boolean forceStatusIos;

    @SerializedName("should_show_popup")
    private boolean shouldShowPopup;

    /**
     * The version arrives as a string, so any comparison with another version must parse it first.
     */
    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("app_version_ios")
    private String appVersionIos;

    public String getPartner_text() {
        return partner_text;
    }

    public void setPartner_text(String partner_text) {
        this.partner_text = partner_text;
    }

    public String getPartner_image() {
        return partner_image;
    }

    public void setPartner_image(String partner_image) {
        this.partner_image = partner_image;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isForceStatus() {
        return forceStatus;
    }

    public void setForceStatus(boolean forceStatus) {
        this.forceStatus = forceStatus;
    }

    public boolean isForceStatusIos() {
        return forceStatusIos;
    }

    public void setForceStatusIos(boolean forceStatusIos) {
        this.forceStatusIos = forceStatusIos;
    }

    public boolean isShouldShowPopup() {
        return shouldShowPopup;
    }

    public void setShouldShowPopup(boolean shouldShowPopup) {
        this.shouldShowPopup = shouldShowPopup;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionIos() {
        return appVersionIos;
    }

    public void setAppVersionIos(String appVersionIos) {
        this.appVersionIos = appVersionIos;
    }
}
