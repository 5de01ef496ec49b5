/*
 * Read-only Gson holder for contact and social settings: Facebook and Snapchat values, a site URL,
 * and report and contact email addresses.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

public class ModelSetting {
    @SerializedName("facebook")
    private String facebook;

    @SerializedName("snapchat")
    private String snapchat;

    @SerializedName("siteurl")
    private String siteurl;

    @SerializedName("reportemail")
    private String reportemail;

    /**
     * Gson matches this key literally, so the field is filled only when the JSON carries
     * "contectemail". ResponseSettingmodel reads "contactemail" instead.
     */
    @SerializedName("contectemail")
    private String contectemail;

    public String getFacebook() {
        return facebook;
    }

    public String getSnapchat() {
        return snapchat;
    }

    public String getSiteurl() {
        return siteurl;
    }

    public String getReportemail() {
        return reportemail;
    }

    public String getContectemail() {
        return contectemail;
    }
}
