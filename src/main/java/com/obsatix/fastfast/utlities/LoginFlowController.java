package com.obsatix.fastfast.utlities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.ForgetPasswordActivity;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.entitties.FacebookLoginRegistration;
import com.obsatix.fastfast.entitties.LoginRegistrationAnimations;
import com.obsatix.fastfast.entitties.LoginRegistrationDialogs;
import com.obsatix.fastfast.views.CustomTextView;
import com.facebook.login.widget.LoginButton;

import org.apache.http.NameValuePair;

import java.util.ArrayList;

/**
 * The login-flow controller, which lets a guest log in or register
 * inside a screen (the order summary) instead of leaving it: the login, register and OTP sheets,
 * the overlay with its header, and the Facebook button, driven by the results the sheets report.
 * The host forwards those results to handleDialogResult and its activity results to
 * forwardActivityResult.
 */
public class LoginFlowController implements FacebookLoginRegistration.FacebookLoginRegistrationCallback {

    /**
     * Each helper stays null until its init method runs; only dismissAllDialogs and
     * forwardActivityResult tolerate that.
     */
    private Context context;
    private LoginRegistrationDialogs dialogs;
    private LoginRegistrationAnimations animations;
    private FacebookLoginRegistration facebookLogin;

    public LoginFlowController(Context context) {
        this.context = context;
    }

    public void initFacebookLogin(LoginButton loginButton, ArrayList<NameValuePair> params, StatusListener statusListener) {
        facebookLogin = new FacebookLoginRegistration(loginButton, params, context, statusListener, this);
    }

    public void initAnimations(CustomTextView header, ImageButton back, RelativeLayout overlay) {
        animations = new LoginRegistrationAnimations(header, back, overlay);
    }

    public void initDialogs(SelectionListener listener) {
        dialogs = new LoginRegistrationDialogs(context, listener);
    }

    public void showDialog(int state) {
        // Requires initDialogs to have run.
        dialogs.showDialog(state);
    }

    public void dismissAllDialogs() {
        if (dialogs != null) {
            dialogs.dismissAll();
        }
    }

    public void fadeInRelTrans() {
        // This and showMessage require initAnimations to have run.
        animations.setFadeInReltrans();
    }

    public void showMessage(String message) {
        animations.setTextAndFadeIn(message);
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (facebookLogin != null) {
            facebookLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Called when the Facebook login has succeeded and the registration is on its way.
     */
    @Override
    public void setFadeOutRelTrans() {
        // Requires initAnimations to have run.
        animations.setFadeOutRelTrans();
    }

    /**
     * id is the sheet that reports and position what was pressed in it. The codes are those the
     * sheets send: 500 Facebook, 400 forgotten password, 300 back, 600 "login here", registerState
     * to register, 0 to the OTP sheet after registering, and firstDialogId for a completed login.
     */
    public void handleDialogResult(int id, int position) {
        // Every result from the login sheet closes it first, before the next step opens.
        if (id == AppConstants.loginState) {
            dialogs.dismissDialog(AppConstants.loginState);
            if (position == 500) {
                // Requires initFacebookLogin to have run.
                facebookLogin.performClick();
            } else if (position == 400) {
                // The overlay fades out before ForgetPasswordActivity opens over this screen.
                animations.setFadeOutRelTrans();
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.animator.activity_lef_right, R.animator.activity_lef_right_vica).toBundle());
            } else if (position == AppConstants.registerState) {
                // The header text changes before the register sheet opens, so both appear
                // together.
                animations.setTextAndFadeIn(context.getString(R.string.Label_Register));
                dialogs.showDialog(AppConstants.registerState);
            } else if (position == 0) {
                animations.setTextAndFadeIn("");
                dialogs.showDialog(AppConstants.otpState);
            } else {
                // Back, or the login went through: the overlay closes over the summary.
                animations.setFadeOutRelTrans();
            }
        } else if (id == AppConstants.registerState) {
            // "Login here" and back both return to the login sheet.
            if (position == 600 || position == 300) {
                dialogs.dismissDialog(AppConstants.registerState);
                animations.setTextAndFadeIn(context.getString(R.string.label_login));
                dialogs.showDialog(AppConstants.loginState);
            } else if (position == 0) {
                dialogs.dismissDialog(AppConstants.registerState);
                animations.setTextAndFadeIn("");
                dialogs.showDialog(AppConstants.otpState);
            } else if (position == 500) {
                // Any position not handled below leaves the register sheet and overlay as they
                // are.
                dialogs.dismissDialog(AppConstants.registerState);
                facebookLogin.performClick();
            }
        } else if (id == AppConstants.otpState) {
            // The OTP sheet is closed for every result.
            dialogs.dismissDialog(AppConstants.otpState);
            if (position == 300) {
                animations.setTextAndFadeIn(context.getString(R.string.label_login));
                dialogs.showDialog(AppConstants.loginState);
            } else if (position == AppConstants.registerState) {
                animations.setTextAndFadeIn(context.getString(R.string.Label_Register));
                dialogs.showDialog(AppConstants.registerState);
            }
        }
    }
}
