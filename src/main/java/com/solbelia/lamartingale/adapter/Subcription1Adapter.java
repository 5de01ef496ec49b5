/*
 * Shows a list of Volume1Bean items. Each row gets its title and description, and the
 * imgAvailablity image is made visible. The adapter keeps the very list passed to its constructor
 * rather than a copy and has no setter, so the row count follows that list's size.
 */
package com.solbelia.lamartingale.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.databinding.ListSubscriptionBinding;
import com.solbelia.lamartingale.models.PremiumModel;

import java.util.ArrayList;

public class Subcription1Adapter extends RecyclerView.Adapter<Subcription1Adapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<PremiumModel.DataBean.Volume1Bean> subscriptionList1;

    public Subcription1Adapter(Activity activity, ArrayList<PremiumModel.DataBean.Volume1Bean> subscriptionList1combinedcard) {
        this.mActivity = activity;
        this.subscriptionList1 = subscriptionList1combinedcard;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListSubscriptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_subscription, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListSubscriptionBinding binding = holder.getBinding();

        // An empty title skips setText, so the row keeps whatever text its view already had,
        // possibly from a recycled row.
        if (!subscriptionList1.get(position).getTitle().isEmpty())
            binding.tvAvailablity.setText (subscriptionList1.get(position).getTitle().toString());

        // The description is set on every bind with no empty check.
        binding.tvDesc.setText(subscriptionList1.get(position).getDescription().toString()) ;

        binding.imgAvailablity.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return subscriptionList1.size();
    }

    /**
     * Holds the typed ListSubscriptionBinding, so onBindViewHolder needs no cast.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ListSubscriptionBinding binding;

        ViewHolder(ListSubscriptionBinding v) {
            super(v.getRoot());
            binding = v;
            binding.executePendingBindings();
        }

        public ListSubscriptionBinding getBinding() {
            return binding;
        }
    }
}
