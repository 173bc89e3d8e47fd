/*
 * Shows one remote image full-screen, with a progress bar while Glide loads it and a close icon
 * that dismisses the dialog. The constructor sets the layout and binds views, then starts a load
 * only when url is non-null and non-empty. The request listener switches visibility when the image
 * arrives, or hides the spinner and shows a toast on failure. Both callbacks return false, so
 * Glide still does its default handling of the target.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.obsatix.fastfast.R;

public class DialogImage extends Dialog {
    protected AppCompatImageView close_iv;

    protected ImageView imageView;
    protected ProgressBar progressBar;

    public DialogImage(Context context, String url) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_image);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(73)));
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;

        // Binding must precede the Glide request and the close listener, which both use the bound
        // views.
        ButterKnife.bind(this);

        // A null or empty url skips loading entirely, leaving the views as the layout defines
        // them, with only the close icon active.
        if (url != null && !url.isEmpty()) {

            // the current time as signature keeps the image from being served from cache
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).signature(new ObjectKey(Long.toString(System.currentTimeMillis())));
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    progressBar.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    // Returning false lets Glide put the drawable into imageView itself; returning
                    // true would mean the listener had handled it.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    // On failure only the spinner is hidden; imageView keeps its layout visibility
                    // and the dialog stays open until closed.
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(context, "Error loading image", Toast.LENGTH_SHORT).show();

                    return false;
                }
            });
            // into starts the load, so the listener has to be attached before this call to see
            // either outcome.
            requestBuilder.into(imageView);

        }
        close_iv.setOnClickListener(view -> dismiss());
    }
}
