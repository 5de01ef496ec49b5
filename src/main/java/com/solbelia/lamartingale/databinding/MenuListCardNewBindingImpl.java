/*
 * Looks up all twelve views of this layout by id in one pass and gives them to
 * MenuListCardNewBinding.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solbelia.lamartingale.R;

public class MenuListCardNewBindingImpl extends MenuListCardNewBinding {
    public MenuListCardNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each lookup searches the root's subtree; an id absent from this layout leaves its field
        // null instead of failing here.
        super(bindingComponent, root, 0, root.findViewById(R.id.iv_lock), root.findViewById(R.id.ll_buy), root.findViewById(R.id.ll_top_header), root.findViewById(R.id.progressbar), root.findViewById(R.id.rate), root.findViewById(R.id.rate_b), root.findViewById(R.id.recycler_view_sub_item), root.findViewById(R.id.txt_buy), root.findViewById(R.id.txt_chapter_name), root.findViewById(R.id.txt_chapter_title), root.findViewById(R.id.txt_rate_des), root.findViewById(R.id.txt_view_count));
        root.setTag(null);
    }
}
