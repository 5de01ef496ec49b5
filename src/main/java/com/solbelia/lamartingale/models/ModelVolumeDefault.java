package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of realpdfList; SessionManager keeps it as JSON and MenuLoader reads it back.
 */
public class ModelVolumeDefault {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ModelVolumeDataModel modelVol;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ModelVolumeDataModel getModelVol() {
        return modelVol;
    }
}
