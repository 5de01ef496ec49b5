/*
 * Gson target for the settings block: a report and contact address, terms and confidentiality
 * text, a partner link, and five web or social URLs. Each URL is paired with a boolean from a
 * matching "_status" key. Every field has a getter and setter. Absent strings stay null, and
 * absent flags read false.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

public class ResponseSettingmodel {
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string, a Double for a
     * number, a map for an object, a list for an array, or null. Callers must check the type
     * before use.
     */
    @SerializedName("reportemail")
    private Object reportemail;

    @SerializedName("contactemail")
    private String contactemail;

    @SerializedName("terms_condition")
    private String termsCondition;

    @SerializedName("confidentiality")
    private String confidentiality;

    @SerializedName("fb_url")
    private String fbUrl;

    /**
     * Each URL and its status flag come from separate keys and are decoded independently. A URL
     * can therefore be present while its flag is false, or the reverse.
     */
    @SerializedName("fb_url_status")
    private boolean fbUrlStatus;

    @SerializedName("insta_url")
    private String instaUrl;

    @SerializedName("insta_url_status")
    private boolean instaUrlStatus;

    @SerializedName("twitter_url")
    private String twitterUrl;

    @SerializedName("twitter_url_status")
    private boolean twitterUrlStatus;

    @SerializedName("linked_in_url")
    private String linkedInUrl;

    @SerializedName("linked_in_url_status")
    private boolean linkedInUrlStatus;

    @SerializedName("web_url")
    private String webUrl;

    @SerializedName("web_url_status")
    private boolean webUrlStatus;

    /**
     * Named in snake case like its JSON key, unlike the other fields here; the getter and setter
     * keep that spelling.
     */
    @SerializedName("partner_link")
    private String partner_link;

    public String getPartner_link() {
        return partner_link;
    }

    public void setPartner_link(String partner_link) {
        this.partner_link = partner_link;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public boolean isWebUrlStatus() {
        return webUrlStatus;
    }

    public void setWebUrlStatus(boolean webUrlStatus) {
        this.webUrlStatus = webUrlStatus;
    }

    public String getFbUrl() {
        return fbUrl;
    }

    public void setFbUrl(String fbUrl) {
        this.fbUrl = fbUrl;
    }

    public boolean isFbUrlStatus() {
        return fbUrlStatus;
    }

    public void setFbUrlStatus(boolean fbUrlStatus) {
        this.fbUrlStatus = fbUrlStatus;
    }

    public String getInstaUrl() {
        return instaUrl;
    }

    public void setInstaUrl(String instaUrl) {
        this.instaUrl = instaUrl;
    }

    public boolean isInstaUrlStatus() {
        return instaUrlStatus;
    }

    public void setInstaUrlStatus(boolean instaUrlStatus) {
        this.instaUrlStatus = instaUrlStatus;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public boolean isTwitterUrlStatus() {
        return twitterUrlStatus;
    }

    public void setTwitterUrlStatus(boolean twitterUrlStatus) {
        this.twitterUrlStatus = twitterUrlStatus;
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public void setLinkedInUrl(String linkedInUrl) {
        this.linkedInUrl = linkedInUrl;
    }

    public boolean isLinkedInUrlStatus() {
        return linkedInUrlStatus;
    }

    public void setLinkedInUrlStatus(boolean linkedInUrlStatus) {
        this.linkedInUrlStatus = linkedInUrlStatus;
    }

    /**
     * Returns the stored object unchanged, so callers see the runtime type Gson produced or
     * whatever setReportemail last stored.
     */
    public Object getReportemail() {
        return reportemail;
    }

    public void setReportemail(Object reportemail) {
        this.reportemail = reportemail;
    }

    public String getContactemail() {
        return contactemail;
    }

    public void setContactemail(String contactemail) {
        this.contactemail = contactemail;
    }

    public String getTermsCondition() {
        return termsCondition;
    }

    public void setTermsCondition(String termsCondition) {
        this.termsCondition = termsCondition;
    }

    public String getConfidentiality() {
        return confidentiality;
    }

    public void setConfidentiality(String confidentiality) {
        this.confidentiality = confidentiality;
    }
}
