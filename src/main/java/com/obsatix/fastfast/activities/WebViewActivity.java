/*
 * Shows one web page with a progress indicator and a close button. onCreate inflates the layout,
 * binds the views through the generated binding and attaches a WebViewClient. It then loads the
 * URL from the launching intent, or a string resource when that extra is absent or empty. The
 * client's page callbacks toggle the progress bar, and a load error also shows a short toast.
 */
package com.obsatix.fastfast.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;

import timber.log.Timber;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Intent extra key for the page to open; it resolves to "WebViewActivity_URL" because it is
     * built from the simple class name.
     */
    public static final String EXTRA_URL = WebViewActivity.class.getSimpleName() + "_URL";

    /**
     * Package-private so the generated binding in this package can assign it; it stays null until
     * ButterKnife.bind runs.
     */
    WebView webView;

    protected AppCompatImageView closeIv;

    protected ProgressBar progressBar;

    private String url;

    /**
     * Does nothing when the bar has not been bound, so page callbacks cannot dereference a null
     * view.
     */
    private void setProgressVisibility(int visibility){
        if(progressBar != null){
            progressBar.setVisibility(visibility);
        }
    }

    private void initWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // This must be in place before loadUrl in onCreate so the first page's start and finish
        // events reach the progress bar.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setProgressVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setProgressVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The bar is hidden here as well, because a failed load would otherwise leave it
                // showing.
                Toast.makeText(WebViewActivity.this, "Cannot load page", Toast.LENGTH_SHORT).show();
                setProgressVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Needs the content view to be set first, since the binding looks the views up inside it.
        ButterKnife.bind(this);

        initWebView();

        Intent intent = getIntent();
        // A missing extra, a null value and an empty string all fall through to the qa_url
        // resource.
        if(intent.hasExtra(EXTRA_URL)){
            url = intent.getStringExtra(EXTRA_URL);
            if(url != null && !url.equals("")){
                Timber.d("url: " + url);
                webView.loadUrl(url);
            }else{
                webView.loadUrl(getString(R.string.qa_url));
            }
        }else{
            webView.loadUrl(getString(R.string.qa_url));
        }

        closeIv.setOnClickListener(v -> finish());
    }
}
