package com.solbelia.lamartingale.api_presenter;

import android.content.Context;

import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.views.IView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared request flow of the presenters: shows the loading bar, then hides it and hands the parsed
 * body to onSuccess, or the failure text to the view's onError.
 */
abstract class ApiCallback<T> implements Callback<T> {

    private final Context context;
    private final IView target;

    ApiCallback(Context context, IView view) {
        this.context = context;
        this.target = view;
        target.enableLoadingBar(context, true, context.getString(R.string.msg_please_wait));
    }

    abstract void onSuccess(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        target.enableLoadingBar(context, false, null);
        if (response.body() != null) {
            onSuccess(response.body());
        } else {
            target.onError(response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        target.enableLoadingBar(context, false, null);
        target.onError(t.getMessage());
    }
}
