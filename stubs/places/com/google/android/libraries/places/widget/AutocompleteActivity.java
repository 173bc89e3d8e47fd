package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.libraries.places.api.Places;

// Stands in for the Google Places SDK's autocomplete screen. Google's search cannot be had here, so the
// user enters the place itself (name, address, latitude, longitude) and OK hands it back with RESULT_OK,
// as Autocomplete hands back a chosen place; back hands back RESULT_CANCELED. Without Places.initialize
// it hands back RESULT_ERROR with a status.
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private EditText nameField;
    private EditText addressField;
    private EditText latitudeField;
    private EditText longitudeField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "Places must be initialized first."));
            finish();
            return;
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        nameField = addField(form, "Name", InputType.TYPE_CLASS_TEXT);
        addressField = addField(form, "Address", InputType.TYPE_CLASS_TEXT);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        latitudeField = addField(form, "Latitude", number);
        longitudeField = addField(form, "Longitude", number);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> handBack());
        form.addView(ok);
        setContentView(form);
    }

    private EditText addField(LinearLayout form, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }

    private void handBack() {
        Intent data = new Intent()
                .putExtra(Autocomplete.EXTRA_NAME, nameField.getText().toString())
                .putExtra(Autocomplete.EXTRA_ADDRESS, addressField.getText().toString())
                .putExtra(Autocomplete.EXTRA_LATITUDE, parse(latitudeField))
                .putExtra(Autocomplete.EXTRA_LONGITUDE, parse(longitudeField));
        setResult(RESULT_OK, data);
        finish();
    }

    private static double parse(EditText field) {
        try {
            return Double.parseDouble(field.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
