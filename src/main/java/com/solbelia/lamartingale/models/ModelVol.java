package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One chapter of a volume. longdes is the store product id and the key of the chapter's unlock,
 * view and rating preferences; price is the fallback text, e.g. "4,99".
 */
public class ModelVol {
    @SerializedName("title")
    private String title;

    @SerializedName("longdes")
    private String longdes;

    @SerializedName("price")
    private String price;

    @SerializedName("sub_item")
    private List<ModelVolData> sub_item;

    public String getTitle() {
        return title;
    }

    public String getLongdes() {
        return longdes;
    }

    public String getPrice() {
        return price;
    }

    public List<ModelVolData> getSub_item() {
        return sub_item;
    }
}
