/*
 * Builds the chapter cards for one of two volumes in a RecyclerView. Each card shows the chapter
 * number and title, a price, a view count and a rating. The price comes from the SKU entry whose
 * productId matches the chapter's getLongdes(). The view count, rating and per-chapter unlock flag
 * come from the "Menu_unlock" SharedPreferences. An unlocked card's button toggles a nested
 * ItemListAdapterNew between expanded and collapsed. A locked card forwards the click to the
 * Adptercliklistener. expandPosition is shared across binds so that an opened card is shown open
 * again when its view is rebound.
 */
package com.solbelia.lamartingale;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.solbelia.lamartingale.databinding.MenuListCardNewBinding;
import com.solbelia.lamartingale.models.ModelVol;
import com.solbelia.lamartingale.utils.Adptercliklistener;

import java.util.List;

public class CardListAdapterNew extends RecyclerView.Adapter<CardListAdapterNew.ViewHolder> {
    private List<ModelVol> volumeList;
    private AppController app;
    private Activity mActivity;
    private Adptercliklistener clickListener;
    /**
     * 1 selects getVolume1() and the blue styling; any other value selects getVolume2() and the
     * red styling.
     */
    private int volume;
    /**
     * -1 means no card is recorded as open; onBindViewHolder compares it with each holder's
     * adapter position.
     */
    private int expandPosition = -1;
    /**
     * Matched against each chapter's getLongdes() by productId; if it is null, size() throws
     * inside the try in onBindViewHolder and the model's own price is used instead.
     */
    private List<SkuDetails> skuDetailsList;
    /**
     * Passed to every nested ItemListAdapterNew; onBindViewHolder sets it to true when it binds an
     * unlocked card, and nothing in this class sets it back to false.
     */
    Boolean ispremium;

    /**
     * The chapter list is taken from app once, here, and getItemCount and every bind read that
     * same list.
     */
    public CardListAdapterNew(Adptercliklistener clickListener, Activity mActivity, AppController app, int volume, List<SkuDetails> skuDetailsList, Boolean ispremium) {
        this.clickListener = clickListener;
        this.app = app;
        this.volume = volume;
        this.mActivity = mActivity;
        this.skuDetailsList = skuDetailsList;
        this.ispremium = ispremium;
        if (volume == 1)
            volumeList = app.getVolume1();
        else
            volumeList = app.getVolume2();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_list_card_new, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return volumeList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MenuListCardNewBinding binding = (MenuListCardNewBinding) holder.getBinding();
        // The chapter number is 1-based, so position 0 is formatted as chapter 1.
        binding.txtChapterTitle.setText(mActivity.getString(R.string.chapter, position+1));
        binding.txtChapterName.setText(volumeList.get(holder.getAdapterPosition()).getTitle());
        // Stays empty when no SKU matches, so a locked card then reads just the buy label followed
        // by a space.
        String isBuyd = "";
        try {
        for (int i = 0; i < skuDetailsList.size(); i++) {
            {
                // The comparison ignores case; if several SKUs match, the last one's price wins,
                // and the spinner is hidden only on a match or on an exception.
                if (volumeList.get(holder.getAdapterPosition()).getLongdes().equalsIgnoreCase(skuDetailsList.get(i).productId + "")) {
                    isBuyd = skuDetailsList.get(i).priceText;
                      binding.progressbar.setVisibility(View.GONE);
                }
            }
        }}
        catch (Exception e)
        {
            e.printStackTrace();
            // Fallback price: every comma in the model price is replaced by the euro symbol
            // string, so "2,99" becomes "2", the symbol, then "99".
            isBuyd = volumeList.get(holder.getAdapterPosition()).getPrice().replace(",", app.getString(R.string.euro_symbol));
             binding.progressbar.setVisibility(View.GONE);
        }
        // Per-chapter keys share the prefix "MenuCode_" plus getLongdes(). For longdes "abc", the
        // unlock flag is MenuCode_abc, the count is MenuCode_abc_view and the rating is
        // MenuCode_abc_rate.
        final SharedPreferences preferencesMenuUnlock = mActivity.getSharedPreferences("Menu_unlock", Context.MODE_PRIVATE);
        int preferencesView = preferencesMenuUnlock.getInt("MenuCode_" + volumeList.get(holder.getAdapterPosition()).getLongdes() + "_view", 0);
        float preferencesRate = preferencesMenuUnlock.getFloat("MenuCode_" + volumeList.get(holder.getAdapterPosition()).getLongdes() + "_rate", 0);
        boolean isMenuUnlocked;
        if (volume == 1) {
            binding.llTopHeader.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.card_header_blue));
            binding.ivLock.setImageResource(R.drawable.lock_blue);
            binding.txtBuy.setTextColor(ContextCompat.getColor(app, R.color.card_header_blue));
            binding.txtRateDes.setTextColor(ContextCompat.getColor(app, R.color.card_header_blue));
            // Volume 1 shows the rateB bar and volume 2 shows the rate bar, but both are filled
            // and wired below.
            binding.rate.setVisibility(View.GONE);
            binding.rateB.setVisibility(View.VISIBLE);
            // A chapter counts as unlocked if the whole volume is unlocked or its own preference
            // flag is true.
            isMenuUnlocked = app.oneUnlocked() || preferencesMenuUnlock.getBoolean("MenuCode_" + volumeList.get(holder.getAdapterPosition()).getLongdes(), false);

        } else {
            binding.llTopHeader.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.card_header_red));
            binding.ivLock.setImageResource(R.drawable.lock_red);
            binding.txtBuy.setTextColor(ContextCompat.getColor(app, R.color.card_header_red));
            binding.txtRateDes.setTextColor(ContextCompat.getColor(app, R.color.card_header_red));
            binding.rate.setVisibility(View.VISIBLE);
            binding.rateB.setVisibility(View.GONE);
            isMenuUnlocked = app.twoUnlocked() || preferencesMenuUnlock.getBoolean("MenuCode_" + volumeList.get(holder.getAdapterPosition()).getLongdes(), false);
        }
        // A count of 0 shows the plain eye text; a count of 3 shows the eye_count text followed by
        // " 3 fois.".
        if (preferencesView == 0) {
            binding.txtViewCount.setText(mActivity.getResources().getText(R.string.eye));
        } else {
            String str = mActivity.getResources().getText(R.string.eye_count).toString() + " " + preferencesView + " fois.";
            binding.txtViewCount.setText(str);
        }
        if (isMenuUnlocked) {
            binding.ivLock.setVisibility(View.GONE);
            binding.txtBuy.setText(mActivity.getString(R.string.open));
            ispremium = true;
            binding.progressbar.setVisibility(View.GONE);
            if (volume == 1)
                binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_blue, 0);
            else
                binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_red, 0);
            binding.rate.setRating(preferencesRate);
            binding.rateB.setRating(preferencesRate);
            // Ratings can be changed only on unlocked cards; the locked branch resets them to 0
            // and makes them indicator-only.
            binding.rate.setIsIndicator(false);
            binding.rateB.setIsIndicator(false);
            binding.txtRateDes.setText(mActivity.getResources().getText(R.string.rate));
            if (preferencesRate > 0)
                binding.txtRateDes.setVisibility(View.VISIBLE);
            else
                binding.txtRateDes.setVisibility(View.GONE);
             try {
                 // Saves the new rating under the _rate key of the chapter at the holder's
                 // position at the moment of the change. apply() writes asynchronously, and the
                 // description label shows only while the rating is above 0.
                 binding.rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                     public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        SharedPreferences.Editor editor = preferencesMenuUnlock.edit();
                        editor.putFloat("MenuCode_" + volumeList.get(holder.getAdapterPosition()).getLongdes() + "_rate", rating);
                         editor.apply();
                        if (rating > 0)
                            binding.txtRateDes.setVisibility(View.VISIBLE);
                        else
                            binding.txtRateDes.setVisibility(View.GONE);
                     }
                 });}
                  catch (Exception e){
                    e.printStackTrace();
                }
             // Same handler for the rateB bar, so whichever bar is visible writes the same
             // preference key.
             try { binding.rateB.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                            SharedPreferences.Editor editor = preferencesMenuUnlock.edit();
                             editor.putFloat("MenuCode_" + volumeList.get(holder.getAdapterPosition()).getLongdes() + "_rate", rating);
                             editor.apply();
                            if (rating > 0)
                                binding.txtRateDes.setVisibility(View.VISIBLE);
                            else
                                binding.txtRateDes.setVisibility(View.GONE);

                         }

                    });}
                     catch (Exception e){
                    e.printStackTrace();
                }
        } else {
            // Locked card: the lock icon is shown, the button offers the price, and ratings show
            // the no_rate text instead of a value.
            binding.ivLock.setVisibility(View.VISIBLE);
            binding.txtBuy.setText(app.getString(R.string.buy)+" "+isBuyd);
            binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            binding.rate.setRating(0);
            binding.rateB.setRating(0);
            binding.rate.setIsIndicator(true);
            binding.rateB.setIsIndicator(true);
            binding.txtRateDes.setText(mActivity.getResources().getText(R.string.no_rate).toString());
            binding.txtRateDes.setVisibility(View.VISIBLE);
        }
        // Clearing the adapter first, then creating a fresh one, means a recycled row never keeps
        // the previous chapter's nested items.
        binding.recyclerViewSubItem.setAdapter(null);
        binding.recyclerViewSubItem.setAdapter(new ItemListAdapterNew(mActivity, volumeList.get(holder.getAdapterPosition()), volume,ispremium));
        final ItemListAdapterNew itemListAdapter = (ItemListAdapterNew) binding.recyclerViewSubItem.getAdapter();
        // Restores the open state only for an unlocked card whose position equals the last opened
        // one; other unlocked cards are drawn collapsed.
        if (isMenuUnlocked && expandPosition == holder.getAdapterPosition()) {
            binding.txtBuy.setText(mActivity.getString(R.string.close));
            if (volume == 1)
                binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up_blue, 0);
            else
                binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up_red, 0);
            if (itemListAdapter != null) itemListAdapter.isExpand(true);
            expandPosition = holder.getAdapterPosition();
        } else if (isMenuUnlocked) {
            binding.txtBuy.setText(mActivity.getString(R.string.open));
            if (volume == 1)
                binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_blue, 0);
            else
                binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_red, 0);
            if (itemListAdapter != null) itemListAdapter.isExpand(false);
        }
        // The anonymous click listener can capture only a final local, so the unlock result is
        // copied here.
        final boolean finalIsMenuUnlocked = isMenuUnlocked;
        binding.llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalIsMenuUnlocked) {
                    ItemListAdapterNew itemListAdapter = (ItemListAdapterNew) binding.recyclerViewSubItem.getAdapter();
                    // The open or closed state is read back from the button label, so the label
                    // must equal the open string exactly for a tap to expand.
                    if (binding.txtBuy.getText().toString().equals(mActivity.getString(R.string.open))) {
                        binding.txtBuy.setText(mActivity.getString(R.string.close));
                        if (volume == 1)
                            binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up_blue, 0);
                        else
                            binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up_red, 0);
                        if (itemListAdapter != null) itemListAdapter.isExpand(true);
                        expandPosition = holder.getAdapterPosition();
                        // The scroll is posted so it runs after the nested list has applied the
                        // isExpand change.
                        binding.recyclerViewSubItem.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.recyclerViewSubItem.smoothScrollToPosition(0);
                            }
                        });
                    } else {
                        binding.txtBuy.setText(mActivity.getString(R.string.open));
                        if (volume == 1)
                            binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_blue, 0);
                        else
                            binding.txtBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_red, 0);
                        if (itemListAdapter != null) itemListAdapter.isExpand(false);
                        // Collapsing clears the record, so a later rebind draws this card closed.
                        expandPosition = -1;
                    }
                } else
                    clickListener.getClclListner(volumeList.get(holder.getAdapterPosition()).getTitle(), holder.getAdapterPosition(), volumeList.get(holder.getAdapterPosition()).getLongdes(), false);

            }
        });
    }

    /**
     * Keeps the generic binding; onBindViewHolder casts it to MenuListCardNewBinding, so rows must
     * come from onCreateViewHolder's layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Applies any pending binding expressions at once, so the view is complete before its
            // first bind.
            this.binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
