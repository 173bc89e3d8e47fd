/*
 * Announces an assigned driver by filling the name, driving-since text, vehicle number, rating and
 * photo from DriverInfo. It then closes itself after five seconds and reports
 * AppConstants.codeDriverFound to the listener, with the callback id as the first int. Back press
 * reports the same code early and cancels the pending timer, so the two paths do not both report.
 * When DriverInfo is null nothing is filled and no timer starts, which leaves back press as the
 * way out.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.DriverInfo;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogDriverFound extends Dialog {

    protected CustomTextView tvDescription;
    protected CustomTextView tvDriverName;
    protected CustomTextView tvDrivingSince;
    protected CustomTextView tvCarNo;
    protected RatingBar ratingbar;
    protected CircleImageView ivDriverPhoto;
    protected ProgressBar driverPhotoProgressBar;
    private Handler handler;
    private final Context context;
    /**
     * Used as the Glide signature: a new key makes Glide load the photo URL afresh instead of
     * reusing its cached image.
     */
    private final String cacheKey;
    /**
     * Posted by bindDriverInfo's Handler; it reads listener and dialogType, which the constructor
     * sets before anything is posted.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //execute the task after specific time
            dismiss();
            listener.onSelectionChanged(null, dialogType, null, AppConstants.codeDriverFound, 0);
        }
    };
    private SelectionListener listener;
    private int dialogType;
    private DriverInfo driverInfo;
    private String estimate;

    public DialogDriverFound(Context context, int callbackId, SelectionListener listener, DriverInfo driverInfo, String estimate, String cacheKey) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_driver_found);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        getWindow().setGravity(Gravity.CENTER);
        this.listener = listener;
        this.dialogType = callbackId;
        this.context = context;
        this.driverInfo = driverInfo;
        this.estimate = estimate;
        this.cacheKey = cacheKey;
        ButterKnife.bind(this);
        bindDriverInfo();
    }

    private void bindDriverInfo() {
        LayerDrawable stars = (LayerDrawable) ratingbar.getProgressDrawable();
        // Layer 2 of a RatingBar's progress drawable is the filled-star layer, so tinting it
        // yellow colours only the earned stars.
        stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);

        if (driverInfo != null) {
            // The description string formats the driver name together with the estimate supplied
            // by the caller.
            tvDescription.setText(context.getString(R.string.label_driver_found_des, driverInfo.getDriver_name(), estimate));
            tvDriverName.setText(driverInfo.getDriver_name());
            tvDrivingSince.setText(context.getString(R.string.label_driver_since, driverInfo.getDriver_since()));
            tvCarNo.setText(driverInfo.getDriver_vehicle_number());
            float score = (float) driverInfo.getDriver_score();
            ratingbar.setRating(score);
            // The sample profile placeholder shows while the photo loads, and dontAnimate drops
            // Glide's crossfade.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(driverInfo.getDriver_photo())
                    .dontAnimate()
                    .placeholder(R.drawable.img_sample_profile)
                    .signature(new ObjectKey(cacheKey));
            requestBuilder.listener(new RequestListener<Drawable>() {

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide still put the drawable into ivDriverPhoto; this
                    // listener only swaps the spinner for the image.
                    driverPhotoProgressBar.setVisibility(View.GONE);
                    ivDriverPhoto.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On failure the sample image is set directly and the photo view is shown
                    // anyway, so the spinner never stays up.
                    driverPhotoProgressBar.setVisibility(View.GONE);
                    ivDriverPhoto.setImageResource(R.drawable.img_sample_profile);
                    ivDriverPhoto.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            requestBuilder.into(ivDriverPhoto);
            // close dialog after 5 secomds
            handler = new Handler();
            // 5000 ms after binding, the runnable dismisses the dialog and reports
            // codeDriverFound.
            handler.postDelayed(runnable, 5000);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The handler is null only when driverInfo was null, because in that case no timer was
        // posted.
        if (handler != null) {
            // Removing everything queued on this handler stops the timer from reporting a second
            // time after back press.
            handler.removeCallbacksAndMessages(null);
        }
        listener.onSelectionChanged(null, dialogType, null, AppConstants.codeDriverFound, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
