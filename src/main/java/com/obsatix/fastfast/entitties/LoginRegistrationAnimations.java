/*
 * Drives short YoYo fade animations on three views handed in by the host: an overlay
 * RelativeLayout, a header text view and a back button. The fade-in and fade-out methods for the
 * overlay both switch its visibility right after starting the animation, and setTextAndFadeIn
 * swaps the header title before fading the header and back button in together.
 */
package com.obsatix.fastfast.entitties;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Fades the overlay layout and header views in and out, using animationDurationMs as the animation
 * duration.
 */
public class LoginRegistrationAnimations
{
    private RelativeLayout RelTrans;
    private CustomTextView tvHeader;
    private ImageButton ibtnBack;

    public LoginRegistrationAnimations(CustomTextView tvHeader, ImageButton ibtnBack, RelativeLayout RelTrans) {
        this.tvHeader = tvHeader;
        this.ibtnBack = ibtnBack;
        this.RelTrans = RelTrans;
    }

    public void setFadeInReltrans() {
        YoYo.with(Techniques.FadeIn)
                .duration(AppConstants.animationDurationMs)
                .playOn(RelTrans);
        // Visibility is set right after playOn starts the animation, not from an end listener, so
        // the view is marked VISIBLE while the fade is still running.
        RelTrans.setVisibility(View.VISIBLE);
    }

    public void setFadeOutRelTrans() {
        YoYo.with(Techniques.FadeOut)
                .duration(AppConstants.animationDurationMs)
                .playOn(RelTrans);
        // GONE is also set right after the fade starts, so the view's visibility state changes at
        // once rather than when the fade ends.
        RelTrans.setVisibility(View.GONE);
    }
    public void setTextAndFadeIn(String title){
        // The new title is set first, so the text that fades in is the new one.
        tvHeader.setText(title);
        YoYo.with(Techniques.FadeIn)
                .duration(AppConstants.animationDurationMs)
                .playOn(tvHeader);
        // Starts on the back button straight after the header with the same duration, so the two
        // fades run side by side.
        YoYo.with(Techniques.FadeIn)
                .duration(AppConstants.animationDurationMs)
                .playOn(ibtnBack);
    }
}
