package com.obsatix.fastfast.utlities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obsatix.fastfast.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's static helpers: the progress dialog of the API calls, the
 * network check, the app's fonts from assets, the action bar and status bar of each screen, form
 * field errors and the floating hint labels, the letters of the stops, the price range and the
 * postal code of a place.
 */
public final class AppUtils {

    /**
     * True while the screen shows a back arrow instead of the drawer toggle; MainActivity then
     * lets the fragment handle the home button.
     */
    public static boolean backButtonEnabled = false;
    /**
     * Cleared when the login dialog opens from the drawer, set again when it closes.
     */
    public static boolean flagEnabled = true;
    /**
     * While true the drawer shows the action bar again once it is closed; a login sets it.
     */
    public static boolean showActionBarAfterDrawer = true;

    private static final String BOOK_FONT = "fonts/Avenir-Book.ttf";
    private static final String LIGHT_FONT = "fonts/Avenir-Light.ttf";
    private static final String MEDIUM_FONT = "fonts/Avenir-Medium.ttf";
    private static final int RED_STATUS_BAR = Color.parseColor("#B71C1C");
    private static final long HINT_ANIMATION_MS = 200;

    private static final Map<String, Typeface> fonts = new HashMap<>();
    /**
     * Only one dialog is tracked at a time, the one opened last.
     */
    private static ProgressDialog progressDialog;

    private AppUtils() {
    }

    public static void showProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        // Back and outside taps do not close it; only dismissProgressDialog does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static boolean isProgressDialogShowing(Context context) {
        return progressDialog != null && progressDialog.isShowing();
    }

    public static void dismissProgressDialog(Context context) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that a second dismiss does nothing and isProgressDialogShowing reports
            // false.
            progressDialog = null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline rather than throwing.
        NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // True only when connected, not while still connecting.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * True when Google Play services is available on the device. The request code is the one the
     * caller would use for a resolution screen; no such screen is shown here.
     */
    public static boolean checkPlayServices(Activity activity, int requestCode) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        return resultCode == ConnectionResult.SUCCESS;
    }

    public static void openUrl(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static Typeface loadHeavyFont(Context context) {
        // The heavy font's path comes from a string resource, and that string is its cache key.
        return loadFont(context, context.getString(R.string.Avenir_Heavy));
    }

    public static Typeface loadMediumFont(Context context) {
        return loadFont(context, MEDIUM_FONT);
    }

    public static Typeface loadBookFont(Context context) {
        return loadFont(context, BOOK_FONT);
    }

    public static Typeface loadLightFont(Context context) {
        return loadFont(context, LIGHT_FONT);
    }

    // Each font file is read once; the views of every screen share the Typeface.
    private static Typeface loadFont(Context context, String path) {
        Typeface typeface = fonts.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            fonts.put(path, typeface);
        }
        return typeface;
    }

    public static int dpToPixels(int dp, Context context) {
        // Rounded to the nearest pixel. At density 1.5, 10 dp gives 15 and 3 dp gives 4.5, which
        // rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Sets up the window's action bar: the title (in titleColor when it is not 0), whether the
     * title shows, a back arrow (showBackButton) or the drawer's menu icon (showHomeButton) at the
     * home position, the logo, and the background (null restores the theme's colorPrimary).
     */
    public static void setupActionBar(Context context, String title, boolean showTitle, boolean showBackButton,
                                      boolean showHomeButton, boolean showLogo, Drawable background, int titleColor) {
        // The context must be an AppCompatActivity, or the cast throws ClassCastException.
        ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
        if (actionBar == null) {
            // Without a support action bar nothing changes, and backButtonEnabled keeps its old
            // value.
            return;
        }
        backButtonEnabled = showBackButton;

        // titleColor is a colour resource id; 0, or a null title, leaves the title uncoloured.
        if (titleColor != 0 && title != null) {
            SpannableString coloredTitle = new SpannableString(title);
            coloredTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, titleColor)), 0,
                    coloredTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionBar.setTitle(coloredTitle);
        } else {
            actionBar.setTitle(title);
        }
        actionBar.setDisplayShowTitleEnabled(showTitle);

        // Either flag shows and enables the home button; with both false it is hidden.
        actionBar.setDisplayHomeAsUpEnabled(showBackButton || showHomeButton);
        actionBar.setHomeButtonEnabled(showBackButton || showHomeButton);
        // When both flags are set, the back arrow wins over the menu icon.
        if (showBackButton) {
            // 0 restores the theme's up arrow
            actionBar.setHomeAsUpIndicator(0);
        } else if (showHomeButton) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp_with_left_padding);
        }
        actionBar.setDisplayUseLogoEnabled(showLogo);

        if (background != null) {
            actionBar.setBackgroundDrawable(background);
        } else {
            TypedValue colorPrimary = new TypedValue();
            // Resolving references makes data hold the colour itself, not a resource id.
            context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, colorPrimary, true);
            actionBar.setBackgroundDrawable(new ColorDrawable(colorPrimary.data));
        }
    }

    public static void applyTransparentStatusBar(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public static void setRedStatusBar(Activity activity) {
        setStatusBarColor(activity, RED_STATUS_BAR);
    }

    private static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system-bar drawing enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Floating label: while the field is empty it shows the hint and the label is hidden; once
     * text is typed the hint goes and the label fades in above the field.
     */
    public static void attachHintAnimator(Context context, final TextView label, final EditText field, final String hint) {
        // The starting state follows the current text, so a prefilled field shows its label at
        // once.
        final boolean empty = field.getText().length() == 0;
        label.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        field.setHint(empty ? hint : null);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The visibility checks make each change run once per transition, not on every
                // keystroke.
                if (s.length() > 0 && label.getVisibility() != View.VISIBLE) {
                    field.setHint(null);
                    // Starts from transparent so the fade shows, even if an earlier fade was cut
                    // short.
                    label.setAlpha(0f);
                    label.setVisibility(View.VISIBLE);
                    label.animate().alpha(1f).setDuration(HINT_ANIMATION_MS).start();
                } else if (s.length() == 0 && label.getVisibility() == View.VISIBLE) {
                    field.setHint(hint);
                    // Stops a fade still running when the text is cleared quickly.
                    label.animate().cancel();
                    label.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static boolean isNotEmpty(EditText field) {
        // Text of spaces only counts as empty.
        return field.getText().toString().trim().length() > 0;
    }

    public static boolean isNotBlank(String text) {
        // null counts as blank.
        return text != null && text.trim().length() > 0;
    }

    /**
     * Marks the field with the message when it is empty, and clears its mark otherwise.
     */
    public static void showEmptyError(Context context, EditText field, String message) {
        // A field of spaces only is marked too.
        field.setError(isNotEmpty(field) ? null : message);
    }

    public static void showFieldError(Context context, EditText field, String message) {
        field.setError(message);
    }

    /**
     * Marks the field with the message unless it holds a valid mobile number.
     */
    public static void validateMobileField(Context context, EditText field, String message) {
        field.setError(isValidMobile(field) ? null : message);
    }

    /**
     * A local mobile number: 8 digits.
     */
    public static boolean isValidMobile(EditText field) {
        // Surrounding spaces are ignored, but a +65 prefix or an inner space fails: "9123 4567" is
        // rejected.
        return field.getText().toString().trim().matches("\\d{8}");
    }

    /**
     * A code of 6 digits.
     */
    public static boolean isValidOtp(EditText field) {
        return field.getText().toString().trim().matches("\\d{6}");
    }

    /**
     * A phone book number as a local number: digits only, without the country code 65.
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        // phoneNumber must not be null. For example, "+65 9123-4567" becomes "6591234567" here, 10
        // digits, and then "91234567".
        String digits = phoneNumber.replaceAll("[^0-9]", "");
        // Only for more than 8 digits, so an 8-digit local number that starts with 65 is kept
        // whole.
        if (digits.length() > 8 && digits.startsWith("65")) {
            digits = digits.substring(2);
        }
        return digits;
    }

    public static int getMinutes(int totalSeconds) {
        // 125 gives 2; with integer division, -65 gives -1.
        return totalSeconds / 60;
    }

    public static int getSeconds(int totalSeconds) {
        // 125 gives 5; -65 gives -5, since Java's remainder keeps the sign.
        return totalSeconds % 60;
    }

    /**
     * The letter of a stop: 0 is the pick-up point A, 1 the first destination B, and so on.
     */
    public static String letterAt(int index) {
        // Valid for 0 to 25 (A to Z); larger indexes run past Z.
        return String.valueOf((char) ('A' + index));
    }

    /**
     * The range from the minimum to the maximum, each in the app's dollar format.
     */
    public static String formatPriceRange(Context context, double max, double min) {
        // The arguments are max then min, but the text shows min first: (30, 12) gives 12 in the
        // dollar format, a dash, then 30.
        return context.getString(R.string.dollar, min) + " - " + context.getString(R.string.dollar, max);
    }

    /**
     * Shows the text followed by the highlighted part in the given colour.
     */
    public static void highlightText(TextView textView, String text, String highlightedPart, int colorRes) {
        SpannableString spannable = new SpannableString(text + " " + highlightedPart);
        // The +1 skips the joining space, so only the highlighted part is coloured; for text
        // "Total" the span starts at 6.
        int start = text.length() + 1;
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorRes)), start,
                spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * The postal code of the address at the coordinates, or "" when none is found.
     */
    public static String getPostalCode(Context context, double latitude, double longitude) {
        // The lookup runs on the calling thread and may wait on the network.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getPostalCode() != null) {
                return addresses.get(0).getPostalCode();
            }
        } catch (IOException e) {
            // A failed lookup and an empty result both give "", so callers cannot tell them apart.
            return "";
        }
        return "";
    }
}
