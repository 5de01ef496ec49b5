/*
 * Binds notifications to RecyclerView rows. Unread ones get a visible marker and a bold title;
 * read ones get the marker hidden and a medium-weight title. setNotificationList replaces the
 * whole content and redraws every row. Each row shows title, description and a date reformatted
 * from year-month-day into day, full month name and year. A tap clears the unread styling on that
 * row at once and forwards the view, position and model to the listener; the model's own read flag
 * is not changed here.
 */
package com.solbelia.lamartingale.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.databinding.RowNotificationBinding;
import com.solbelia.lamartingale.models.ModelNotification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    private List<ModelNotification> notificationList;

    public NotificationsAdapter(Activity activity, OnItemClickListener onItemClickListener) {
        this.mActivity = activity;
        this.onItemClickListener = onItemClickListener;
        notificationList = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's list.
     * Null clears it, so passing null after five items leaves zero rows.
     */
    public void setNotificationList(List<ModelNotification> addList) {
        if (notificationList == null) {
            notificationList = new ArrayList<>();
        } else {
            notificationList.clear();
        }
        if (addList != null) {
            notificationList.addAll(addList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_notification, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RowNotificationBinding binding = (RowNotificationBinding) holder.getBinding();
        ModelNotification modelNotification = notificationList.get(position);
        // Both branches set visibility and font because a recycled holder keeps the previous row's
        // styling.
        if (modelNotification.isRead()) {
            binding.viewNew.setVisibility(View.INVISIBLE);
            binding.txtTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.helvetica_neue_medium));
        } else {
            binding.viewNew.setVisibility(View.VISIBLE);
            binding.txtTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.helvetica_neue_bold));
        }
        binding.txtTitle.setText(modelNotification.getTitle());
        binding.txtDescription.setText(modelNotification.getDescription());
        // Cleared first so a recycled row does not keep an older date when this one has none or it
        // fails to parse.
        binding.txtDate.setText("");
        if (modelNotification.getDate() != null && !modelNotification.getDate().isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            Date inputDate = null;
            try {
                inputDate = simpleDateFormat.parse(modelNotification.getDate().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // inputDate is still null when parsing failed, and the date field then stays blank.
            if (inputDate != null) {
                // MMMM yields the full month name in the device's default locale.
                SimpleDateFormat displayDateForMat = new SimpleDateFormat("dd MMMM yyyy");
                displayDateForMat.setTimeZone(TimeZone.getDefault());
                String date = displayDateForMat.format(inputDate);
                binding.txtDate.setText(date);
            }
        }
        // The lambda captures the bind-time position; setNotificationList calls
        // notifyDataSetChanged, which rebinds rows so that position is refreshed after each list
        // change.
        binding.layoutMain.setOnClickListener(v ->
        {
            binding.viewNew.setVisibility(View.INVISIBLE);
            binding.txtTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.helvetica_neue_medium));
            onItemClickListener.onItemClick(v, position, modelNotification);
        });


    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }


    /**
     * Holds the generic binding; onBindViewHolder casts it to RowNotificationBinding, which
     * matches the row_notification layout inflated in onCreateViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        ViewHolder(ViewDataBinding v) {
            super(v.getRoot());
            binding = v;
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ModelNotification modelNotification);
    }
}
