/*
 * Mutable holder for partner text and image values read from JSON under the same two keys as
 * ModelResponseGeneralSettings. Its setters let callers replace either value after decoding.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

public class ModelPartnerData {
    @SerializedName("partner_text")
    private String partner_text;

    @SerializedName("partner_image")
    private String partner_image;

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
}
