/*
 * Shows an about screen whose address, website, phone and email views open other apps through
 * implicit intents built from string resources. onCreateView inflates and binds the layout once
 * and reuses that root later. onResume refreshes the shared pending message and the action bar.
 * onClick picks the intent by comparing the clicked view with the bound fields, and launchIntent
 * starts it only if some activity can handle it.
 */
package com.obsatix.fastfast.fragments.aboutus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomTextView;

public class AboutUsFragment extends BaseFragment {


    CustomTextView tvAddress;
    CustomTextView tvWebsite;

    CustomTextView tvPhoneContact;

    CustomTextView tvEmailContact;

    private Context context;
    private View rootView;


    /**
     * Skipping the start when resolveActivity returns null avoids ActivityNotFoundException on a
     * device with no app for the intent; context must already be set by onCreateView.
     */
    private void launchIntent(Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void composeEmail() {
        // The mailto: data with ACTION_SENDTO limits handlers to email apps, and the recipient
        // goes in EXTRA_EMAIL as a one-element array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.label_sample_email)});
        launchIntent(intent);

    }

    private void openMap() {
        // The address is URL-encoded into a geo query so spaces and commas survive; with 0,0 and
        // q=, the map app searches for the text.
        Uri location = Uri.parse("geo:0,0?q=" + Uri.encode(getString(R.string.label_address)));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
        launchIntent(mapIntent);

    }

    private void dialPhone() {

        // All whitespace is stripped, so a formatted number such as "12 34 56" becomes "123456" in
        // the tel: URI.
        String phone = getString(R.string.label_fastfast_contact).replaceAll("\\s", "");
        Uri number = Uri.parse("tel:" + phone);
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, number);
        launchIntent(dialIntent);
    }

    private void openWebsite() {

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority(getString(R.string.label_sample_website));
        Uri websiteUri = builder.build();

        Intent websiteIntent = new Intent(Intent.ACTION_VIEW, websiteUri);
        launchIntent(websiteIntent);
    }

    @Override
    public void onSelectionChanged(Object object, int code, Object data, int position, int type) {
    }


    @Override
    public void onStatusChanged(final String apiResponse, final int requestCode) {

    }

    @Override
    public void onStatusChangedDetailed(final String apiResponse, final int requestCode, final int statusCode) {

    }


    public void setupToolbar() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AppUtils.setupActionBar(context, getString(R.string.label_about), true, false, true, false
                , new ColorDrawable(Color.TRANSPARENT), 0);
    }


    @Override
    public void onClick(View v) {
        if(v == tvAddress){
            openMap();
        }
        if(v == tvWebsite){
            openWebsite();
        }

        if(v == tvPhoneContact){
            dialPhone();
        }
        if(v == tvEmailContact){
            composeEmail();
        }

    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items added to the menu before this fragment's call.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        context = getActivity();
        setActivity(getActivity());

        // The root is inflated and bound only once; on later calls the cached root is detached
        // from its old parent, because a view can have only one parent and attaching it again
        // would throw.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_about_us, null);
            ButterKnife.bind(this, rootView);

        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        setHasOptionsMenu(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener((v, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {


                goBack();
                return true;

            } else {

                return false;
            }
        });

        tvAddress.setOnClickListener(this);
        tvWebsite.setOnClickListener(this);
        tvPhoneContact.setOnClickListener(this);
        tvEmailContact.setOnClickListener(this);

        return rootView;


    }


    @Override
    public void onResume() {
        super.onResume();

        AppConstants.pendingMessage = getString(R.string.label_about);
        setupToolbar();
    }



}
