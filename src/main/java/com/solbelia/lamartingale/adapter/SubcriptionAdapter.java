/*
 * Lists ModelSubscriptionData titles in a RecyclerView, showing a star image on every row except
 * the last. The list passed to the constructor is kept by reference and its size sets the item
 * count. The adapter shows no description and handles no clicks.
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
import com.solbelia.lamartingale.databinding.RowSubscribeBinding;
import com.solbelia.lamartingale.models.ModelSubscriptionData;

import java.util.ArrayList;

public class SubcriptionAdapter extends RecyclerView.Adapter<SubcriptionAdapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<ModelSubscriptionData> subscriptionList;


    public SubcriptionAdapter(Activity activity, ArrayList<ModelSubscriptionData> subscriptionList1) {
        this.mActivity = activity;
        this.subscriptionList = subscriptionList1;

    }

    @NonNull
    @Override
    public SubcriptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_subscribe, parent, false);
        return new SubcriptionAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SubcriptionAdapter.ViewHolder holder, int position) {
        RowSubscribeBinding binding = (RowSubscribeBinding) holder.getBinding();
      // An empty title skips setText, leaving any text a recycled row already shows.
      if (!subscriptionList.get(position).getTitle().isEmpty()) {
            binding.tvSubscription.setText(subscriptionList.get(position).getTitle().toString());
        }

        // the last row has no star separator
        if (position==subscriptionList.size()-1){
            binding.imgStar.setVisibility(View.GONE);
        } else {
            // The star is set back to visible because a holder recycled from the last row arrives
            // with it gone. With four items, positions 0 to 2 show the star and position 3 hides
            // it; a single item hides it at position 0.
            binding.imgStar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return subscriptionList.size();
    }


    /**
     * Keeps the binding untyped; onBindViewHolder casts it to RowSubscribeBinding.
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
