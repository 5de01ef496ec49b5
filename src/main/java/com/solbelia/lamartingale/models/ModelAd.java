/*
 * Carries one advertisement decoded by Gson from JSON keys and passes it between Android
 * components as a Parcel. Gson fills the fields through their SerializedName keys. writeToParcel
 * flattens them into nine strings, and CREATOR rebuilds an instance through the Parcel
 * constructor, so both sides depend on the same field order.
 */
package com.solbelia.lamartingale.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelAd implements Parcelable {

    /**
     * Required by Parcelable: the platform calls createFromParcel to unmarshal one ad and newArray
     * to allocate typed arrays of ads.
     */
    public static final Creator<ModelAd> CREATOR = new Creator<ModelAd>() {
        @Override
        public ModelAd createFromParcel(Parcel in) {
            return new ModelAd(in);
        }

        @Override
        public ModelAd[] newArray(int size) {
            return new ModelAd[size];
        }
    };
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("android_fullwidth_image")
    private String fullwidth_image;
    @SerializedName("banner")
    private String banner;
    /**
     * Coordinates, location and radius are kept as raw strings, so callers must parse them; a
     * missing key leaves the field null.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("location")
    private String location;
    @SerializedName("radius")
    private String radius;
    @SerializedName("url")
    private String url;

    /**
     * Reads in exactly the order writeToParcel writes: id, title, fullwidth_image, banner,
     * latitude, longitude, location, radius, url. Reordering either side shifts values into the
     * wrong fields.
     */
    protected ModelAd(Parcel in) {
        id = in.readString();
        title = in.readString();
        fullwidth_image = in.readString();
        banner = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        location = in.readString();
        radius = in.readString();
        url = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFullwidth_image() {
        return fullwidth_image;
    }

    public String getBanner() {
        return banner;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLocation() {
        return location;
    }

    public String getRadius() {
        return radius;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so fields absent from the JSON round-trip as null.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(fullwidth_image);
        dest.writeString(banner);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(location);
        dest.writeString(radius);
        dest.writeString(url);
    }
}
