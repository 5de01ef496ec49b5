/*
 * Sends the ads and unread-count requests through the shared ApiCallback flow and forwards each
 * parsed body to the attached view. setView must be called first, because creating the callback
 * calls the view's loading bar right away.
 */
package com.solbelia.lamartingale.api_presenter;

import android.content.Context;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.models.ResponseAds;
import com.solbelia.lamartingale.models.UnreadCountModel;
import com.solbelia.lamartingale.views.IAdView;

import java.util.Map;

import okhttp3.RequestBody;

public class AdPresenter {

    private IAdView view;

    public void setView(IAdView view) {
        this.view = view;
    }

    public void adsList(Context context, Map<String, RequestBody> map) {
        // The same map can be passed to both requests, and each request shows and hides the view's
        // loading bar on its own.
        AppController.getInstance().getApiInterface().adslist(map).enqueue(new ApiCallback<ResponseAds>(context, view) {
            @Override
            void onSuccess(ResponseAds body) {
                view.onSuccess(body);
            }
        });
    }

    public void unreadCount(Context context, Map<String, RequestBody> map) {
        AppController.getInstance().getApiInterface().unreadcount(map).enqueue(new ApiCallback<UnreadCountModel>(context, view) {
            @Override
            void onSuccess(UnreadCountModel body) {
                view.onUnreadcountUpdateSuccess(body);
            }
        });
    }
}
