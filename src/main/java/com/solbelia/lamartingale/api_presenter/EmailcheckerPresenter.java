/*
 * Sends the given JSON as the body of the mail recheck request and forwards a parsed reply to
 * onSuccessEmailcheck.
 */
package com.solbelia.lamartingale.api_presenter;

import android.content.Context;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.views.IEmailCheckView;
import com.solbelia.lamartingale.webservices.RestService;

import org.json.JSONObject;

public class EmailcheckerPresenter {

    private IEmailCheckView view;

    public void setView(IEmailCheckView view) {
        this.view = view;
    }

    public void emailcheck(Context context, JSONObject jsonObject) {
        // String.valueOf turns a null object into the text null, so a missing object still sends a
        // body; setView must already have been called.
        AppController.getInstance().getApiInterface().reCheckMail(RestService.requestBodyJsonObject(String.valueOf(jsonObject))).enqueue(new ApiCallback<DefaultResponse>(context, view) {
            @Override
            void onSuccess(DefaultResponse body) {
                view.onSuccessEmailcheck(body);
            }
        });
    }
}
