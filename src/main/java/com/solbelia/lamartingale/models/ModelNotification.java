/*
 * Carries one notification from Gson-parsed JSON to other Android components as a Parcelable;
 * writeToParcel and the Parcel constructor handle the same five fields in the same order.
 */
package com.solbelia.lamartingale.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One notification of the user's list; date is yyyy-MM-dd and pdf_link names the PDF it opens.
 * Passed to PdfActivity as a Parcel.
 */
public class ModelNotification implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates, and its
     * slots stay null.
     */
    public static final Creator<ModelNotification> CREATOR = new Creator<ModelNotification>() {
        @Override
        public ModelNotification createFromParcel(Parcel in) {
            return new ModelNotification(in);
        }

        @Override
        public ModelNotification[] newArray(int size) {
            return new ModelNotification[size];
        }
    };
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("date")
    private String date;
    @SerializedName("pdf_link")
    private String pdfLink;
    @SerializedName("is_read")
    private boolean read;

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other
     * misreads every later field.
     */
    protected ModelNotification(Parcel in) {
        title = in.readString();
        description = in.readString();
        date = in.readString();
        pdfLink = in.readString();
        read = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public boolean isRead() {
        return read;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(date);
        dest.writeString(pdfLink);
        // read goes as one byte, true as 1 and false as 0; the constructor turns any nonzero byte
        // back into true.
        dest.writeByte((byte) (read ? 1 : 0));
    }
}
