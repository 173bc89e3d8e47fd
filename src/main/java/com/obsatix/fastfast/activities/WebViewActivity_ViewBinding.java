/*
 * Generated ButterKnife binder that fills the activity's web view, close icon and progress bar
 * fields from the inflated layout and nulls them on unbind.
 */
package com.obsatix.fastfast.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class WebViewActivity_ViewBinding implements Unbinder {

  protected WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so the layout and the
    // field types must stay in step.
    target.webView = Utils.findRequiredViewAsType(source, R.id.faq_webview, "field 'webView'", WebView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }



  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.closeIv = null;
    target.progressBar = null;
  }
}
