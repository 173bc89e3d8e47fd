/*
 * Owns the bottom-sheet dialogs for login, registration and OTP entry, and picks one by an int
 * state from AppConstants. Each dialog is created the first time showDialog asks for it and is
 * reused after that, so its state survives later show calls. dismissDialog and dismissAll ignore
 * dialogs that were never created, and an unknown state makes both show and dismiss do nothing.
 */
package com.obsatix.fastfast.entitties;

import android.app.Dialog;
import android.content.Context;

import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.dialogs.DialogBottomLogIn;
import com.obsatix.fastfast.dialogs.DialogBottomOTP;
import com.obsatix.fastfast.dialogs.DialogBottomReigster;
import com.obsatix.fastfast.utlities.AppConstants;

public class LoginRegistrationDialogs
{
    /**
     * Fields are package-private, so other classes in this package can reach the dialog instances
     * directly.
     */
    Context context;
    DialogBottomLogIn dialogBottomLogIn;
    DialogBottomReigster dialogBottomRegister;
    DialogBottomOTP dialogBottomOTP;
    SelectionListener callback;

    public LoginRegistrationDialogs(Context context, SelectionListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Safe to call before any dialog exists, because dismissDialog returns early for each one that
     * is still null.
     */
    public void dismissAll(){
        dismissDialog(AppConstants.loginState);
        dismissDialog(AppConstants.registerState);
        dismissDialog(AppConstants.otpState);


    }
    /**
     * A state that matches none of the three constants falls through every branch and does
     * nothing.
     */
    public void dismissDialog(int state) {
        if (state == AppConstants.loginState) {
            if (dialogBottomLogIn == null) {
                return;
            }
            dialogBottomLogIn.dismiss();
        } else if (state == AppConstants.registerState) {
            if (dialogBottomRegister == null) {
                return;
            }
            dialogBottomRegister.dismiss();

        } else if (state == AppConstants.otpState) {
            if (dialogBottomOTP == null) {
                return;
            }
            dialogBottomOTP.dismiss();
        }
    }

    /**
     * Builds each dialog lazily with the same context and callback, then keeps it; for example,
     * showing login twice creates DialogBottomLogIn once and calls show on that same object both
     * times.
     */
    public void showDialog(int state) {
        Dialog dialog = null;
        if (state == AppConstants.loginState) {
            if (dialogBottomLogIn == null) {
                dialogBottomLogIn = new DialogBottomLogIn(context, AppConstants.loginState, callback);
            }
            dialog = dialogBottomLogIn;
        } else if (state == AppConstants.registerState) {
            if (dialogBottomRegister == null) {
                dialogBottomRegister = new DialogBottomReigster(context, AppConstants.registerState, callback);
            }
            dialog = dialogBottomRegister;
        } else if (state == AppConstants.otpState) {
            if (dialogBottomOTP == null) {
                dialogBottomOTP = new DialogBottomOTP(context, AppConstants.otpState, callback);
            }
            dialog = dialogBottomOTP;
        } else {
            // Returning here keeps the null dialog from reaching show() when the state is unknown.
            return;
        }
        dialog.show();
    }
}
