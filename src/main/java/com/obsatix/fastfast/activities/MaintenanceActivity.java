/*
 * Shows a maintenance notice with the action bar hidden. The message comes from the
 * "maintenance_message" extra, and the title and message get the heavy and medium fonts.
 */
package com.obsatix.fastfast.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomTextView;

public class MaintenanceActivity extends AppCompatActivity {

    CustomTextView tvTitle;

    CustomTextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);

        // Binding fills tvTitle and tvMessage, which setupViews uses, so it must run first.
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        // getSupportActionBar is null when the theme has no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (getIntent() != null) {
            String message = getIntent().getExtras().getString("maintenance_message");
            tvMessage.setText(message);
        }

        tvTitle.setTypeface(AppUtils.loadHeavyFont(this));
        tvMessage.setTypeface(AppUtils.loadMediumFont(this));
    }
}
