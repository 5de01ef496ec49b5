/*
 * Sends password-reset and account-deletion requests as JSON bodies. Both share one callback path,
 * so the view's onSuccess cannot tell which request answered.
 */
package com.solbelia.lamartingale.api_presenter;

import android.content.Context;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.views.IForgotPassView;
import com.solbelia.lamartingale.webservices.RestService;

import org.json.JSONObject;

import retrofit2.Call;

public class ForgotPassPresenter {

    private IForgotPassView view;

    public void setView(IForgotPassView view) {
        this.view = view;
    }

    public void forgotpassword(Context context, JSONObject jsonObject) {
        send(context, AppController.getInstance().getApiInterface()
                .forgotpassword(RestService.requestBodyJsonObject(String.valueOf(jsonObject))));
    }

    public void deleteAccount(Context context, JSONObject jsonObject) {
        send(context, AppController.getInstance().getApiInterface()
                .deleteAccount(RestService.requestBodyJsonObject(String.valueOf(jsonObject))));
    }

    /**
     * Creating the ApiCallback shows the view's loading bar before the call is queued, so setView
     * must come first; a reply without a body goes to onError.
     */
    private void send(Context context, Call<DefaultResponse> call) {
        call.enqueue(new ApiCallback<DefaultResponse>(context, view) {
            @Override
            void onSuccess(DefaultResponse body) {
                view.onSuccess(body);
            }
        });
    }
}
