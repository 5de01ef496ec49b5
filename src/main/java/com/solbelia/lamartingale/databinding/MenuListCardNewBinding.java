/*
 * Gives one inflated layout twelve final view fields, among them two rating bars, a progress bar,
 * a nested RecyclerView and five text views, so code reaching into it uses fields rather than
 * repeated lookups.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// What the data-binding compiler generates for layout/menu_list_card_new.xml.
public abstract class MenuListCardNewBinding extends ViewDataBinding {
    public final ImageView ivLock;
    public final LinearLayout llBuy;
    public final LinearLayout llTopHeader;
    public final ProgressBar progressbar;
    public final RatingBar rate;
    public final RatingBar rateB;
    /**
     * RecyclerView inside the layout; it shows nothing until an adapter and a layout manager are
     * set on it.
     */
    public final RecyclerView recyclerViewSubItem;
    public final TextView txtBuy;
    public final TextView txtChapterName;
    public final TextView txtChapterTitle;
    public final TextView txtRateDes;
    public final TextView txtViewCount;

    /**
     * The twelve views arrive in the order MenuListCardNewBindingImpl passes them; rate and rateB,
     * or any two of the five TextViews, could be swapped without a compile error.
     */
    protected MenuListCardNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLock, LinearLayout llBuy, LinearLayout llTopHeader, ProgressBar progressbar, RatingBar rate, RatingBar rateB, RecyclerView recyclerViewSubItem, TextView txtBuy, TextView txtChapterName, TextView txtChapterTitle, TextView txtRateDes, TextView txtViewCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLock = ivLock;
        this.llBuy = llBuy;
        this.llTopHeader = llTopHeader;
        this.progressbar = progressbar;
        this.rate = rate;
        this.rateB = rateB;
        this.recyclerViewSubItem = recyclerViewSubItem;
        this.txtBuy = txtBuy;
        this.txtChapterName = txtChapterName;
        this.txtChapterTitle = txtChapterTitle;
        this.txtRateDes = txtRateDes;
        this.txtViewCount = txtViewCount;
    }
}
