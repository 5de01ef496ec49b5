/*
 * Shows a list of Volume2Bean items; each row gets the item's title and description, and the
 * imgStar image is made visible on every bind. The constructor stores the caller's list itself,
 * not a copy, and getItemCount reads its size, so the list must be non-null.
 */
package com.solbelia.lamartingale.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.databinding.ListSubscription2Binding;
import com.solbelia.lamartingale.models.PremiumModel;

import java.util.ArrayList;

public class Subcription2Adapter extends RecyclerView.Adapter<Subcription2Adapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<PremiumModel.DataBean.Volume2Bean> subscriptionList2;

    public Subcription2Adapter(Activity activity, ArrayList<PremiumModel.DataBean.Volume2Bean> subscriptionList2Arraylist) {
        this.mActivity = activity;
        this.subscriptionList2 = subscriptionList2Arraylist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_subscription2, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cast matches list_subscription2, the layout inflated in onCreateViewHolder.
        ListSubscription2Binding binding = (ListSubscription2Binding) holder.getBinding();

        // The title is written only when non-empty; otherwise a recycled row keeps its earlier
        // title text.
        if (!subscriptionList2.get(position).getTitle().isEmpty()) {
            binding.tvSubscription.setText ( subscriptionList2.get(position).getTitle().toString());
        }

        binding.tvDesc.setText(subscriptionList2.get(position).getDescription().toString());

        binding.imgStar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return subscriptionList2.size();
    }

    /**
     * Stores the binding as the generic type; onBindViewHolder casts it back to
     * ListSubscription2Binding.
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
}
