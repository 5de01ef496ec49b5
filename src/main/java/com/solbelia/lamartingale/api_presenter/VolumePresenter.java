/*
 * Requests the volume chapter lists with the given multipart fields and forwards a parsed reply to
 * onVolumeSuccess; loading and failures go through ApiCallback.
 */
package com.solbelia.lamartingale.api_presenter;

import android.content.Context;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.models.ModelVolumeDefault;
import com.solbelia.lamartingale.views.IVolumeView;

import java.util.Map;

import okhttp3.RequestBody;

public class VolumePresenter {

    private IVolumeView view;

    public void setView(IVolumeView view) {
        this.view = view;
    }

    public void volumeList(Context context, Map<String, RequestBody> map) {
        // This overload takes the field map, unlike the PDF list request without parameters;
        // setView must already have been called.
        AppController.getInstance().getApiInterface().pdfList(map).enqueue(new ApiCallback<ModelVolumeDefault>(context, view) {
            @Override
            void onSuccess(ModelVolumeDefault body) {
                view.onVolumeSuccess(body);
            }
        });
    }
}
