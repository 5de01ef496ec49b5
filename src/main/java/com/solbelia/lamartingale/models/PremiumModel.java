/*
 * Maps the premium_text object into two lists, volume_1 and volume_2, each of title and
 * description pairs; the two inner classes have identical fields but stay separate types.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * getPremiumText read for the volume texts. The same answer's "data" array is the subscription
 * rows (ModelSubscription), so the texts sit under "premium_text".
 */
public class PremiumModel {
    /**
     * Named data in Java though the JSON key is premium_text; null when that key is missing.
     */
    @SerializedName("premium_text")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when volume_1 is absent, so callers check before iterating.
         */
        @SerializedName("volume_1")
        private ArrayList<Volume1Bean> volume_1;

        @SerializedName("volume_2")
        private ArrayList<Volume2Bean> volume_2;

        public ArrayList<Volume1Bean> getVolume_1() {
            return volume_1;
        }

        public ArrayList<Volume2Bean> getVolume_2() {
            return volume_2;
        }

        /**
         * Volume1Bean and Volume2Bean are not interchangeable: a list of one cannot be passed
         * where the other is expected.
         */
        public static class Volume1Bean {
            @SerializedName("title")
            private String title;

            @SerializedName("description")
            private String description;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class Volume2Bean {
            @SerializedName("title")
            private String title;

            @SerializedName("description")
            private String description;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
