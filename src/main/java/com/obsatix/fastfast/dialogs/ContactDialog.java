/*
 * Shows a full-screen contact dialog with two buttons: one opens an email app picker for the
 * address string, the other opens the dialer with the contact number string. The constructor sets
 * up the window, keeps the Context for the two intent helpers, and wires each button to run its
 * helper and then dismiss. Tapping the RelMain container dismisses with no action.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.utlities.AppUtils;

public class ContactDialog extends Dialog {
    private Context context;


    public ContactDialog(Context context) {
        // After super, order matters: requestWindowFeature must run before setContentView, because
        // Android rejects feature requests once content has been added.
        super(context);
        // hide the dialog's title bar //
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // initialize custom layout to current dialog //
        this.setContentView(R.layout.dialog_contact);

        // setting up some feature cancellable,etc.. //
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // transparent window background so only the layout itself is drawn //
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // make window fill the screen //
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        getWindow().setGravity(Gravity.CENTER);


        final Typeface typeFace = AppUtils.loadBookFont(context);
        // context is read only by sendEmail and dialPhone, which run later from the click
        // handlers.
        this.context = context;
        final Button emailButton = findViewById(R.id.email_btn);
        final Button phoneButton = findViewById(R.id.phone_btn);
        final ViewGroup relativeLayout = findViewById(R.id.RelMain);
        relativeLayout.setOnClickListener(v -> dismiss());


        phoneButton.setTypeface(typeFace);
        emailButton.setTypeface(typeFace);
        // Each button starts its intent first and dismisses second; if startActivity throws, the
        // dialog stays open.
        emailButton.setOnClickListener(v -> {
            sendEmail();
            dismiss();
        });

        phoneButton.setOnClickListener(v -> {
            dialPhone();
            dismiss();
        });


    }

    //for sending an Email
    private void sendEmail() {

        final String email = context.getString(R.string.label_sample_email);
        // The address travels in the mailto: URI set as data; with ACTION_SENDTO, mail apps match
        // on that scheme.
        final String uriText = "mailto:" + email;
        final String subject = "Subject";
        final String body = "";

        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, email);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        emailIntent.setData(Uri.parse(uriText));


        // createChooser shows a picker titled Send Email instead of opening one default app.
        getContext().startActivity(Intent.createChooser(emailIntent, "Send Email"));


    }

    //dialling a phone number
    private void dialPhone() {
        // Uri.fromParts builds a tel: URI from the number string; ACTION_DIAL fills in the dialer
        // but does not place the call.
        final Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", context.getString(R.string.label_fastfast_contact), null));
        getContext().startActivity(intent);
    }

}
