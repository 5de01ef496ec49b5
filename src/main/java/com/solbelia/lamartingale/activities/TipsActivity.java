/*
 * Displays a remote tips page in a WebView, but only when a connection is available; otherwise it
 * hides the progress bar and shows the network-failure alert, leaving the WebView empty. The
 * nested client keeps followed links inside the same WebView. It shows the progress bar when a new
 * link starts loading and hides it when a page finishes or an error is reported. onClick just
 * finishes the activity.
 */
package com.solbelia.lamartingale.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.databinding.ActivityTipsBinding;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.utils.StatusBarWork;

public class TipsActivity extends AppCompatActivity {

    ActivityTipsBinding mbinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mbinding = DataBindingUtil.setContentView(this, R.layout.activity_tips);

        BaseActivity.setStatusBarGradient(this, R.drawable.add_document_bg);
        StatusBarWork statusBar = new StatusBarWork(this);
        statusBar.statusBarTransparent();
        if (NetworkAlertUtility.isInternetConnection(this)) {
            mbinding.progressbarId.setVisibility(View.VISIBLE);
            // JavaScript and the client are set before loadUrl so that scripts on the first page
            // run and its onPageFinished hides the progress bar.
            mbinding.webview.getSettings().setJavaScriptEnabled(true);
            mbinding.webview.setWebViewClient(new MyWebViewClient());
            mbinding.webview.loadUrl("https://tips.example//bonsplans");
        } else {
            mbinding.progressbarId.setVisibility(View.GONE);
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }


    public void onClick(View view) {
        finish();
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView mWebView, String url) {
            // Returning true tells the WebView the URL was handled here, so the link loads in this
            // same view instead of being handed to another app.
            mWebView.loadUrl(url);
            mbinding.progressbarId.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Hides the bar on error too, so a failed load does not leave it spinning.
            mbinding.progressbarId.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mbinding.progressbarId.setVisibility(View.GONE);
        }
    }
}
