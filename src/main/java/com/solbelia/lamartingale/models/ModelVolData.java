/*
 * Holds one PDF entry as Gson reads it from JSON; Gson fills the private fields by reflection and
 * the class has no setters, so values stay as parsed.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

/**
 * One PDF of a chapter, with the user's note on it when the server knows one.
 */
public class ModelVolData {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("title_digit")
    private String title_digit;

    @SerializedName("filename")
    private String filename;

    @SerializedName("old_filename")
    private String old_filename;

    /**
     * Stays 0 when the JSON has no note_id, which getNote_id cannot tell apart from a note id of
     * 0.
     */
    @SerializedName("note_id")
    private int note_id;

    @SerializedName("note")
    private String note;

    /**
     * Read from is_premium; an absent key leaves false.
     */
    @SerializedName("is_premium")
    private boolean premium;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_digit() {
        return title_digit;
    }

    public String getFilename() {
        return filename;
    }

    public String getOld_filename() {
        return old_filename;
    }

    public int getNote_id() {
        return note_id;
    }

    public String getNote() {
        return note;
    }

    public boolean isPremium() {
        return premium;
    }
}
