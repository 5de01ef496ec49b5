/*
 * Sends a password change as multipart fields and hands a parsed reply to onChangePassSuccess,
 * while the shared ApiCallback handles loading and failures.
 */
package com.solbelia.lamartingale.api_presenter;

import android.content.Context;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.models.ResponseDefault;
import com.solbelia.lamartingale.views.IChangePasswordView;

import java.util.Map;

import okhttp3.RequestBody;

public class ChangePasswordPresenter {

    private IChangePasswordView view;

    public void setView(IChangePasswordView view) {
        this.view = view;
    }

    public void getChangepassword(Context context, Map<String, RequestBody> map) {
        // A reply without a body goes to onError instead, and a null view at this point fails
        // before the request is queued.
        AppController.getInstance().getApiInterface().changePassword(map).enqueue(new ApiCallback<ResponseDefault>(context, view) {
            @Override
            void onSuccess(ResponseDefault body) {
                view.onChangePassSuccess(body);
            }
        });
    }
}
