/*
 * Gson fills the user record and its codes list, each CodesBean holding a target, a source, two
 * date strings and a status flag.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The saved user (SessionManager keeps it as JSON) with the unlock codes tied to the account.
 */
public class Userlist {
    /**
     * 0 when id is absent from the JSON.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("first_name")
    private String first_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("email")
    private String email;

    /**
     * Null, not empty, when the codes key is missing.
     */
    @SerializedName("codes")
    private List<CodesBean> codes;

    public int getId() {
        return id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the parsed list itself, so changes made by a caller show in this Userlist.
     */
    public List<CodesBean> getCodes() {
        return codes;
    }

    /**
     * Dates come as yyyy-MM-dd'T'HH:mm:ssZ. code_for is volume_1, volume_2 or both_volume.
     */
    public static class CodesBean {
        /**
         * Any string the server sends is kept; nothing here checks it against the three names
         * above.
         */
        @SerializedName("code_for")
        private String code_for;

        @SerializedName("code_verify_from")
        private String code_verify_from;

        /**
         * Stored as text; no date parsing happens in this class.
         */
        @SerializedName("created_date")
        private String created_date;

        @SerializedName("code_expiry_date")
        private String code_expiry_date;

        /**
         * Gson leaves false when code_status is missing.
         */
        @SerializedName("code_status")
        private boolean code_status;

        public String getCode_for() {
            return code_for;
        }

        public String getCode_verify_from() {
            return code_verify_from;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getCode_expiry_date() {
            return code_expiry_date;
        }

        public boolean isCode_status() {
            return code_status;
        }
    }
}
