/*
 * Holds one tool entry parsed by Gson and passes it between Android components as a Parcelable of
 * id, title and filename.
 */
package com.solbelia.lamartingale.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One tool of pdfList; filename is the PDF's full URL. Passed to PdfActivity as a Parcel.
 */
public class ModelTool implements Parcelable {

    /**
     * Rebuilds a ModelTool from a Parcel for Android; newArray returns an array of nulls.
     */
    public static final Creator<ModelTool> CREATOR = new Creator<ModelTool>() {
        @Override
        public ModelTool createFromParcel(Parcel in) {
            return new ModelTool(in);
        }

        @Override
        public ModelTool[] newArray(int size) {
            return new ModelTool[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("filename")
    private String filename;

    /**
     * Reads int, string, string, the order writeToParcel writes them; a mismatch shifts every
     * later value.
     */
    protected ModelTool(Parcel in) {
        id = in.readInt();
        title = in.readString();
        filename = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFilename() {
        return filename;
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the parcel, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(filename);
    }
}
