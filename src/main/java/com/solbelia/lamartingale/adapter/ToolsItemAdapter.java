/*
 * Lists tool titles in a RecyclerView and reports a tap on a title to the onItemClickListener
 * given at construction, together with the position and the ModelTool. setToolList replaces the
 * content with a copy of the given list and redraws every row. The line1 divider is shown only on
 * the first row.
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
import com.solbelia.lamartingale.databinding.RowToolsBinding;
import com.solbelia.lamartingale.models.ModelTool;

import java.util.ArrayList;
import java.util.List;

public class ToolsItemAdapter extends RecyclerView.Adapter<ToolsItemAdapter.ViewHolder> {
    private Activity mActivity;
    private onItemClickListener onItemClickListener;
    private List<ModelTool> toolList;

    public ToolsItemAdapter(Activity activity, onItemClickListener onItemClickListener) {
        this.mActivity = activity;
        this.onItemClickListener = onItemClickListener;
        toolList = new ArrayList<>();
    }

    /**
     * Null leaves the list empty. The caller's list is copied, not kept, so later changes to it do
     * not reach the adapter until setToolList is called again.
     */
    public void setToolList(List<ModelTool> addList) {
        if (toolList == null) {
            toolList = new ArrayList<>();
        } else {
            toolList.clear();
        }
        if (addList != null) {
            toolList.addAll(addList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_tools, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RowToolsBinding binding = (RowToolsBinding) holder.getBinding();
        // Both branches are set because recycled holders keep line1's previous visibility; only
        // position 0 shows it.
        if (position == 0)
            binding.line1.setVisibility(View.VISIBLE);
        else
            binding.line1.setVisibility(View.GONE);


        binding.text1.setText(toolList.get(position).getTitle());
        // Only text1 is clickable, not the whole row. The model is read from toolList at tap time
        // using the position captured at bind time.
        binding.text1.setOnClickListener(v -> {

            onItemClickListener.onItemClick(v, position, toolList.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return toolList.size();
    }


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

    /**
     * Implemented by ToolsActivity, which starts PdfActivity for tools that have a file name.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position, ModelTool modelTool);
    }
}
