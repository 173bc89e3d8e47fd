/*
 * Activity base that implements the selection and status listener interfaces with empty bodies and
 * offers two hooks, setupLayout and showMessage, which do nothing here. Its only behavior is
 * calling setupLayout from the two-argument onCreate.
 */
package com.obsatix.fastfast.activities;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;

public class SelectionCallbackActivity extends AppCompatActivity implements SelectionListener, StatusListener {

    public void setupLayout(){

    }

    public void showMessage(String message){
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Called after the superclass step, so an override runs once the base activity has been
        // created.
        setupLayout();
    }

    @Override
    public void onSelectionChanged(Object object, int position, Object identity, int status, int permissions) {

    }

    @Override
    public void onStatusChanged(String message, int status) {

    }

    @Override
    public void onStatusChangedDetailed(String title, int status, int message) {

    }
}
