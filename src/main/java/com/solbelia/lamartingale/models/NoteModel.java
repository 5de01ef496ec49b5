/*
 * Gson target for a note-saving answer: a status flag, an active flag, a message and the saved
 * note under data.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of savepdfnote: the note as the server keeps it, with its note id.
 */
public class NoteModel {
    @SerializedName("status")
    private boolean status;

    /**
     * The initializer runs because NoteModel has the implicit no-arg constructor Gson uses, so a
     * missing key keeps true while an explicit false overrides it.
     */
    @SerializedName("active")
    private boolean active = true;

    @SerializedName("message")
    private String message;

    /**
     * Null when the answer carries no data object.
     */
    @SerializedName("data")
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public boolean isActive() {
        return active;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("note_id")
        private int noteId;

        @SerializedName("pdf_id")
        private int pdfId;

        @SerializedName("note")
        private String note;

        public int getNoteId() {
            return noteId;
        }

        public int getPdfId() {
            return pdfId;
        }

        public String getNote() {
            return note;
        }
    }
}
