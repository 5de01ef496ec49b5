/*
 * Response holding a message and the "data" array of ModelTool items.
 */
package com.solbelia.lamartingale.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseToolsPdf {
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<ModelTool> toolList;

    public String getMessage() {
        return message;
    }

    public List<ModelTool> getToolList() {
        // A missing list yields a fresh empty list each call, so additions to it are not kept in
        // this object.
        return toolList == null ? new ArrayList<>() : toolList;
    }
}
