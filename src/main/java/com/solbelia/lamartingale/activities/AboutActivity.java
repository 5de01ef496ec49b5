/*
 * Shows a web page in a WebView with JavaScript on, taking the address from the "url" intent extra
 * or a built-in default. A progress bar is shown while pages load. With no connection it shows a
 * network alert instead of loading anything.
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
import com.solbelia.lamartingale.databinding.ActivityAboutBinding;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.utils.StatusBarWork;

public class AboutActivity extends AppCompatActivity {

    ActivityAboutBinding mbinding;
    /**
     * It starts empty so the isEmpty check selects the default page when no "url" extra was
     * passed.
     */
    String URL = "";
    String Subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mbinding = DataBindingUtil.setContentView(this,R.layout.activity_about);
        BaseActivity.setStatusBarGradient(AboutActivity.this, R.drawable.add_document_bg);
        new StatusBarWork(this).statusBarTransparent();

        // Progress is shown before loading, and the client hides it when a page finishes or fails.
        if (NetworkAlertUtility.isInternetConnection(AboutActivity.this)) {

            mbinding.progressbarId.setVisibility(View.VISIBLE);

            mbinding.webview.getSettings().setJavaScriptEnabled(true);
            mbinding.webview.setWebViewClient(new MyWebViewClient());
            if (getIntent().hasExtra("url")) {
                URL = getIntent().getStringExtra("url");
            }
            if (URL.isEmpty()){
                mbinding.webview.loadUrl("https://web.example//aboutus");
            }else {
                mbinding.webview.loadUrl(URL);
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(AboutActivity.this);
            mbinding.progressbarId.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the screen for any view it is called with.
     */
    public void onClick(View view) {
        finish();
    }

    /**
     * Keeps navigation inside this WebView and drives the progress bar from page events.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            mbinding.progressbarId.setVisibility(View.VISIBLE);


            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            mbinding.progressbarId.setVisibility(View.GONE);


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mbinding.progressbarId.setVisibility(View.GONE);

        }
    }
}
