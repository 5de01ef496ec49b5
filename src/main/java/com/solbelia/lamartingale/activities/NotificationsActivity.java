/*
 * Lists the notifications for this device, and for the saved user when there is one, and opens a
 * tapped notification in the PDF screen. The adapter starts empty and one request fills it. The
 * empty-state view is updated after both success and failure, so an empty list is always paired
 * with it.
 */
package com.solbelia.lamartingale.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.SessionManager;
import com.solbelia.lamartingale.adapter.NotificationsAdapter;
import com.solbelia.lamartingale.api_presenter.NotificationPresenter;
import com.solbelia.lamartingale.databinding.FragmentNotificationsBinding;
import com.solbelia.lamartingale.models.ModelNotification;
import com.solbelia.lamartingale.models.ResponseNotificationList;
import com.solbelia.lamartingale.models.Userlist;
import com.solbelia.lamartingale.utils.Utility;
import com.solbelia.lamartingale.views.INotificationListView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The saved user's notifications for this device; a tap opens the notification's PDF.
 */
public class NotificationsActivity extends BaseActivity implements INotificationListView, NotificationsAdapter.OnItemClickListener {

    private FragmentNotificationsBinding binding;
    private NotificationsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_notifications);
        binding.back.setOnClickListener(v -> finish());
        // The activity serves as both the context and the click listener for the rows.
        adapter = new NotificationsAdapter(this, this);
        binding.listNotifications.setAdapter(adapter);

        Map<String, RequestBody> map = new HashMap<>();
        Userlist user = SessionManager.getUserInfo(this);
        // A guest sends only the device id; a saved user adds user_id, even when that id is 0.
        if (user != null) {
            map.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), user.getId() + ""));
        }
        map.put("device_id", RequestBody.create(MediaType.parse("multipart/form-data"), Utility.getAndroidId(this)));
        NotificationPresenter presenter = new NotificationPresenter();
        presenter.setView(this);
        presenter.notificationList(this, map);
    }

    @Override
    public void onNotifiactionSuccess(ResponseNotificationList response) {
        // Replaces the adapter's list with the response data, and the empty view then follows the
        // new item count.
        adapter.setNotificationList(response.getData());
        binding.empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(View view, int position, ModelNotification modelNotification) {
        Intent intent = new Intent(this, PdfActivity.class);
        // The whole notification is passed to the PDF screen under the key notification.
        intent.putExtra("notification", modelNotification);
        startActivity(intent);
    }

    @Override
    public void onError(String errorMessage) {
        // On failure the list keeps whatever it already showed; if it showed nothing, the empty
        // view appears.
        binding.empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorToast(String message) {
    }

    @Override
    public void enableLoadingBar(Context context, boolean enable, String message) {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
