/*
 * Holds two lists of ModelVol decoded from the keys "volume_1" and "volume_2", with a getter and
 * setter for each. A missing key leaves its list null rather than empty.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelVolumeDataModel {

    @SerializedName("volume_1")
    private ArrayList<ModelVol> modelVol1;

    @SerializedName("volume_2")
    private ArrayList<ModelVol> modelVol2;

    public ArrayList<ModelVol> getModelVol1() {
        return modelVol1;
    }

    public ArrayList<ModelVol> getModelVol2() {
        return modelVol2;
    }

    public void setModelVol1(ArrayList<ModelVol> modelVol1) {
        this.modelVol1 = modelVol1;
    }

    public void setModelVol2(ArrayList<ModelVol> modelVol2) {
        this.modelVol2 = modelVol2;
    }

}
