/*
 * Sends login, register, settings edit and verification requests as JSON bodies. The first three
 * expect the same user response and share send, which forwards to the view's onSuccess.
 * Verification expects a plain response and goes to onSuccessVerify. ApiCallback handles loading
 * and failures for all four, so setView must be called first.
 */
package com.solbelia.lamartingale.api_presenter;

import android.content.Context;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.models.LoginRegisterResponse;
import com.solbelia.lamartingale.views.ILoginView;
import com.solbelia.lamartingale.webservices.ApiInterface;
import com.solbelia.lamartingale.webservices.RestService;

import org.json.JSONObject;

import okhttp3.RequestBody;

import retrofit2.Call;

public class LoginPresenter {

    private ILoginView view;

    public void setView(ILoginView view) {
        this.view = view;
    }

    public void login(Context context, JSONObject jsonObject) {
        send(context, api().login(body(jsonObject)));
    }

    public void register(Context context, JSONObject jsonObject) {
        send(context, api().register(body(jsonObject)));
    }

    public void editSetting(Context context, JSONObject jsonObject) {
        send(context, api().editSetting(body(jsonObject)));
    }

    public void verifySetting(Context context, JSONObject jsonObject) {
        // Kept separate from send because its reply type is different.
        api().verifycode(body(jsonObject)).enqueue(new ApiCallback<DefaultResponse>(context, view) {
            @Override
            void onSuccess(DefaultResponse body) {
                view.onSuccessVerify(body);
            }
        });
    }

    private void send(Context context, Call<LoginRegisterResponse> call) {
        call.enqueue(new ApiCallback<LoginRegisterResponse>(context, view) {
            @Override
            void onSuccess(LoginRegisterResponse body) {
                view.onSuccess(body);
            }
        });
    }

    /**
     * Looked up on each call instead of being stored, so the presenter keeps no reference to the
     * API client.
     */
    private static ApiInterface api() {
        return AppController.getInstance().getApiInterface();
    }

    private static RequestBody body(JSONObject jsonObject) {
        // A null object becomes the text null here, and that text is still sent as the body.
        return RestService.requestBodyJsonObject(String.valueOf(jsonObject));
    }
}
