/*
 * Requests the notification list with the given multipart fields and forwards the parsed list to
 * onNotifiactionSuccess, while ApiCallback handles loading and failures.
 */
package com.solbelia.lamartingale.api_presenter;

import android.content.Context;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.models.ResponseNotificationList;
import com.solbelia.lamartingale.views.INotificationListView;

import java.util.Map;

import okhttp3.RequestBody;

public class NotificationPresenter {

    private INotificationListView view;

    public void setView(INotificationListView view) {
        this.view = view;
    }

    public void notificationList(Context context, Map<String, RequestBody> map) {
        // setView must be called first, because the callback uses the view while it is being
        // constructed.
        AppController.getInstance().getApiInterface().notification(map).enqueue(new ApiCallback<ResponseNotificationList>(context, view) {
            @Override
            void onSuccess(ResponseNotificationList body) {
                view.onNotifiactionSuccess(body);
            }
        });
    }
}
