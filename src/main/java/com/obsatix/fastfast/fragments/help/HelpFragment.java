/*
 * Shows the help screen as two tappable rows whose clicks reach this fragment's onClick: one
 * starts the web viewer activity, the other shows the contact dialog. The root is inflated, bound
 * and wired once, then reused on later onCreateView calls after being detached from any old
 * parent; back on key-up calls goBack and onResume resets the action bar title.
 */
package com.obsatix.fastfast.fragments.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.WebViewActivity;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.dialogs.ContactDialog;
import com.obsatix.fastfast.utlities.AppUtils;

/**
 * The help screen: the questions page, shown in the in-app web viewer
 * (which opens the app's Q&A address when given none), and the contact sheet with e-mail and
 * phone.
 */
public class HelpFragment extends BaseFragment {

    RelativeLayout RelQuestions;
    RelativeLayout RelContact;

    private View rootView;
    private Context context;

    public HelpFragment() {
    }

    @Override
    public void onClick(View v) {
        if (v == RelQuestions) {
            startActivity(new Intent(context, WebViewActivity.class));
        } else if (v == RelContact) {
            new ContactDialog(context).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        setActivity(getActivity());
        // Listeners are set only on first inflation; a reused root keeps the ones it already has.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_help, null);
            ButterKnife.bind(this, rootView);
            RelQuestions.setOnClickListener(this);
            RelContact.setOnClickListener(this);
            showMessage("HELP");
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Consumes only the key-up of back; the key-down returns false.
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return false;
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the title returns after other screens change the bar.
        AppUtils.setupActionBar(context, getString(R.string.side_nav_help), true, false, true, false, null, 0);
    }
}
