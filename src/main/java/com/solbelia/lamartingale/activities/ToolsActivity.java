/*
 * Shows a list of tools fetched through ToolsPresenter and opens PdfActivity for a tapped tool
 * that has a file name. onCreate binds the layout, attaches this activity to the presenter as its
 * view and installs a ToolsItemAdapter that starts with an empty list. onStart requests the list
 * each time the screen becomes visible, if the device is online. The presenter answers through the
 * IToolsView callbacks: enableLoadingBar toggles the progress bar, onSuccess replaces the
 * adapter's list and onError hides the bar.
 */
package com.solbelia.lamartingale.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.adapter.ToolsItemAdapter;
import com.solbelia.lamartingale.api_presenter.ToolsPresenter;
import com.solbelia.lamartingale.databinding.ActivityToolsBinding;
import com.solbelia.lamartingale.models.ModelTool;
import com.solbelia.lamartingale.models.ResponseToolsPdf;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.utils.StatusBarWork;
import com.solbelia.lamartingale.views.IToolsView;

import java.util.ArrayList;

public class ToolsActivity extends BaseActivity implements ToolsItemAdapter.onItemClickListener, IToolsView {

    ActivityToolsBinding binding;
    Activity mActivity;
    private ToolsItemAdapter toolsItemAdapter;
    private ToolsPresenter toolsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradient(this, R.drawable.add_document_bg);
        StatusBarWork statusBar = new StatusBarWork(this);
        statusBar.statusBarTransparent();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tools);
        toolsPresenter = new ToolsPresenter();
        // Done in onCreate so the presenter already has this activity as its view when onStart
        // calls pdfList.
        toolsPresenter.setView(this);
        mActivity = this;
        // This activity is both the adapter's host and its click listener; taps arrive in
        // onItemClick.
        toolsItemAdapter = new ToolsItemAdapter(this, this);
        binding.recyclerView.setAdapter(toolsItemAdapter);

        setAdapterData();

    }

    @Override
    public void onError(String error) {
        binding.progressbarId.setVisibility(View.GONE);
    }

    /**
     * The message is ignored; no toast is shown here.
     */
    @Override
    public void onErrorToast(String error) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void enableLoadingBar(Context context, boolean isLoading, String msg) {
        // Only isLoading matters; the context and message arguments are unused.
        if (isLoading) {
            binding.progressbarId.setVisibility(View.VISIBLE);
        } else {
            binding.progressbarId.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Any exception from the check or the request is printed and swallowed, so the screen
        // stays open.
        try {
            if (NetworkAlertUtility.isInternetConnection(mActivity)) {
                callToolListAPI();
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(mActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void onClick(View view) {
        finish();
    }

    private void setAdapterData() {
        ArrayList<ModelTool> list = new ArrayList<>();
        toolsItemAdapter.setToolList(list);
    }

    @Override
    public void onItemClick(View view, int position, ModelTool modelTool) {

        // Tools with a null or empty file name are ignored, so tapping them does nothing.
        if (modelTool != null && modelTool.getFilename() != null
                && !modelTool.getFilename().isEmpty()) {
            Intent intent = new Intent(this, PdfActivity.class);
            intent.putExtra("tool", modelTool);
            intent.putExtra("id", modelTool.getId());
            startActivity(intent);
        }
    }

    private void callToolListAPI() {
        if (NetworkAlertUtility.isConnectingToInternet2(this)) {
            toolsPresenter.pdfList(this);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    @Override
    public void onSuccess(ResponseToolsPdf responseToolsPdf) {

        // A null response leaves the current rows; a null tool list inside it clears them, since
        // setToolList treats null as empty.
        if (responseToolsPdf != null) {
            toolsItemAdapter.setToolList(responseToolsPdf.getToolList());
        }


    }


}
