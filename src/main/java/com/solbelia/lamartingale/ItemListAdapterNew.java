/*
 * Shows the sub-items of one ModelVol as rows in a RecyclerView, and each row's eye button opens
 * PdfActivity for that entry's file. The constructor takes the sub-item list from the parent, puts
 * non-premium entries first and starts collapsed, so getItemCount exposes at most one row until
 * isExpand(true) is called. onBindViewHolder fills each row from the list by position and picks
 * colours from the volume number. Each successful open adds one to a count in the "Menu_unlock"
 * preferences, keyed by the parent's getLongdes().
 */
package com.solbelia.lamartingale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbelia.lamartingale.activities.PdfActivity;
import com.solbelia.lamartingale.databinding.MenuItemSubitemBinding;
import com.solbelia.lamartingale.models.ModelVol;
import com.solbelia.lamartingale.models.ModelVolData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ItemListAdapterNew extends RecyclerView.Adapter<ItemListAdapterNew.ViewHolder> {

    /**
     * Backing list for every position; both bound rows and click handlers index into it.
     */
    private List<ModelVolData> modelVolumeItemList;
    private ModelVol parentItem;
    private Activity mActivity;
    private String parentItemCode;
    private int volume;
    /**
     * Passed unchanged to PdfActivity as the "is_premium" extra.
     */
    Boolean ispremium;

    /**
     * value, fileName and fileName1 are shared by all rows and are overwritten on every bind, so
     * they hold data for the most recently bound position only.
     */
    private String value;
    private String fileName;
    private String fileName1;
    /**
     * When false, getItemCount is capped at one row; it starts false.
     */
    private boolean isExpand;
    private List<ModelVolData> modelVolumeItemList1;

    ItemListAdapterNew(Activity activity, ModelVol modelVolumeItem, int volume,Boolean ispremium) {
        mActivity = activity;
        this.volume = volume;
        parentItem = modelVolumeItem;
        this.ispremium=ispremium;
        modelVolumeItemList = modelVolumeItem.getSub_item();

        try {
            // Boolean.compare orders false before true, so non-premium entries come first, and
            // Collections.sort is stable, so entries keep their order within each group; premium
            // flags [true, false, true, false] become [false, false, true, true].
            Collections.sort(modelVolumeItemList, new Comparator<ModelVolData>() {
                @Override
                public int compare(final ModelVolData object1, final ModelVolData object2) {
                    return Boolean.compare(object1.isPremium(), object2.isPremium());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


        isExpand=false;
    }

    /**
     * A full refresh is used because the item count itself changes between one row and the whole
     * list.
     */
    public void isExpand(boolean expand){

        isExpand=expand;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemListAdapterNew.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_item_subitem, parent, false);
        return new ViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemListAdapterNew.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder always inflates menu_item_subitem, whose
        // generated binding class is MenuItemSubitemBinding.
        final MenuItemSubitemBinding menuItemSubitemBinding = (MenuItemSubitemBinding) holder.getBinding();


        if (position % 2 == 0) { //Changing color for alternate viewHolder
            menuItemSubitemBinding.constraintLayout.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
        else {
            menuItemSubitemBinding.constraintLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Keeps the part after the last slash, then strips ".pdf" and the "lamartingale_b2c_"
        // prefix: "docs/lamartingale_b2c_intro.pdf" gives fileName1 "lamartingale_b2c_intro.pdf"
        // and fileName "intro". With no slash, lastIndexOf gives -1 and the whole name is kept.
        fileName1 = modelVolumeItemList.get(position).getFilename().substring(modelVolumeItemList.get(position).getFilename().lastIndexOf("/") + 1);
        value = modelVolumeItemList.get(position).getFilename();
        fileName = fileName1.replace(".pdf", "");
        fileName = fileName.replaceAll("lamartingale_b2c_", "");
        menuItemSubitemBinding.textView.setText(String.format("%s - %s", modelVolumeItemList.get(position).getTitle_digit(), modelVolumeItemList.get(position).getTitle()));
//Only the first item shows the free label
        if(position==0){
            menuItemSubitemBinding.txtFree.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the label's layout space in the other rows.
            menuItemSubitemBinding.txtFree.setVisibility(View.INVISIBLE);
        }


        // The filename is read again at click time because the shared value field may by then hold
        // another row's data; position is the one captured when this row was bound.
        menuItemSubitemBinding.menuButtonEyeView.setOnClickListener(view -> {
            value = modelVolumeItemList.get(position).getFilename();
            // An empty filename shows a toast instead of opening the viewer.
            if (value.length() > 0) {
                fileName = fileName1.replace(".pdf", "");

                Intent intent = new Intent(mActivity, PdfActivity.class);
                intent.putExtra("name", value);
                intent.putExtra("id", modelVolumeItemList.get(position).getId());
                intent.putExtra("old_filename", modelVolumeItemList.get(position).getOld_filename());
                intent.putExtra("noteid", modelVolumeItemList.get(position).getNote_id());
                intent.putExtra("note", modelVolumeItemList.get(position).getNote());
                intent.putExtra("is_premium", ispremium);


                mActivity.startActivity(intent);

                // Reads the per-parent open count with a default of 0 and writes it back plus one,
                // so the first open stores 1. This uses the "Menu_unlock" file, not
                // SessionManager's preferences.
                SharedPreferences preferences = mActivity.getSharedPreferences("Menu_unlock", Context.MODE_PRIVATE);
                int count = preferences.getInt("MenuCode_" + parentItem.getLongdes() + "_view", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("MenuCode_" + parentItem.getLongdes() + "_view", count + 1);
                editor.apply();

            } else {
                Toast.makeText(mActivity, "Ce PDF est introuvable.", Toast.LENGTH_SHORT).show();
            }
        });

        // Volume 1 uses blue for the free label and the eye icon tint; any other volume value uses
        // red.
        if (volume == 1) {

            int colorBlue = ContextCompat.getColor(mActivity, R.color.colorVolume1Blue);
            menuItemSubitemBinding.txtFree.setBackgroundColor(colorBlue);
            ImageViewCompat.setImageTintList(menuItemSubitemBinding.menuButtonEyeView, ColorStateList.valueOf(colorBlue));

        } else {

            int colorRed = ContextCompat.getColor(mActivity, R.color.colorVolume2Red);
            menuItemSubitemBinding.txtFree.setBackgroundColor(colorRed);
            ImageViewCompat.setImageTintList(menuItemSubitemBinding.menuButtonEyeView, ColorStateList.valueOf(colorRed));
        }
    }

    @Override
    public int getItemCount() {
        // Expanded shows every entry, while collapsed shows min(size, 1): 5 entries give 1 row and
        // 0 entries give 0. A null list gives 0 in both states.
        if (isExpand){
            Log.e("cont",String.valueOf(modelVolumeItemList));
            return modelVolumeItemList != null ? modelVolumeItemList.size() : 0;
        }else {
            Log.e("cont",String.valueOf(modelVolumeItemList));
            return modelVolumeItemList != null ? modelVolumeItemList.size()<=1 ? modelVolumeItemList.size():1 : 0;

        }

    }



    /**
     * Keeps the row's data binding so onBindViewHolder can reach its views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Applies any pending binding right away when the holder is created.
            this.binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
