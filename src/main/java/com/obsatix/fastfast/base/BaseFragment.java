/*
 * Gives fragments one place to reach their hosting activity: each action method checks the
 * activity stored by setActivity and forwards the call only when it is a MainActivity, or a
 * SelectionCallbackActivity for the selection, status and message callbacks. When no activity has
 * been set, or it is of another type, the instanceof test fails and the call does nothing without
 * any error. So setActivity must run before these methods have an effect. The fragment itself
 * implements the status, selection, click and window-focus callbacks, so it can be handed anywhere
 * a listener is expected and relay the result to its host.
 */
package com.obsatix.fastfast.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.activities.SelectionCallbackActivity;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.callbacks.WindowFocusCallback;

public class BaseFragment extends Fragment implements StatusListener, SelectionListener, View.OnClickListener, WindowFocusCallback {

    /**
     * Host used for all forwarding. It is set only through setActivity, not taken from
     * Fragment.getActivity(), and stays null until then.
     */
    private Activity activity;

    public BaseFragment() {

    }

    public void setupLayout() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setupLayout();
        }
    }

    /**
     * The id and name are passed on to the host's replaceFragment, while tag is accepted but not used.
     */
    public void replaceFragment(int id, String tag, Fragment fragment, String name, int transition, boolean addToBackStack, boolean doCommit) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).replaceFragment(id, fragment, name, transition, addToBackStack, doCommit);
        }
    }

    /**
     * Must be called before any forwarding method, or those methods silently do nothing.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void checkContactsPermission(Context context) {

        if (activity instanceof MainActivity) {
            ((MainActivity) activity).checkContactsPermission(context);
        }
    }

    /**
     * Registration is done by handing the listener to the host's onResultReceived. Nothing is kept
     * in this fragment.
     */
    public void registerListener(StatusListener statusListener) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onResultReceived(statusListener);
        }
    }

    public void requestCameraAccess(SelectionListener selectionListener, int requestCode) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).requestCameraAccess(selectionListener, requestCode);
        }
    }

    public void requestCallPermission(SelectionListener selectionListener, int requestCode, String phoneNumber) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).requestCallPermission(selectionListener, requestCode, phoneNumber);
        }
    }

    @Override
    public void onSelectionChanged(Object object, int requestCode, Object data, int resultCode, int type) {

        // Selection and status results go to a SelectionCallbackActivity host rather than a
        // MainActivity one, so a host of another type drops them.
        if (activity instanceof SelectionCallbackActivity) {
            ((SelectionCallbackActivity) activity).onSelectionChanged(object, requestCode, data, resultCode, type);
        }

    }

    public void showMessage(String msg) {
        if (activity instanceof SelectionCallbackActivity) {
            ((SelectionCallbackActivity) activity).showMessage(msg);
        }
    }

    @Override
    public void onStatusChanged(String status, int errCode) {
        if (activity instanceof SelectionCallbackActivity) {
            ((SelectionCallbackActivity) activity).onStatusChanged(status, errCode);
        }
    }

    @Override
    public void onStatusChangedDetailed(String status, int errCode, int requestCode) {
        if (activity instanceof SelectionCallbackActivity) {
            ((SelectionCallbackActivity) activity).onStatusChangedDetailed(status, errCode, requestCode);
        }
    }

    /**
     * As in replaceFragment, tag is not forwarded. The host receives only the fragment, its name,
     * the transition and the two flags.
     */
    public void showFragment(String tag, Fragment fragment, String fragmentName, int transition, boolean addToBackStack, boolean doCommit) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showFragment(fragment, fragmentName, transition, addToBackStack, doCommit);
        }
    }

    /**
     * For a MainActivity host, a short toast is shown first and then the host fetches active
     * bookings. For any other host, neither happens.
     */
    public void checkActiveBooking() {
        if (activity instanceof MainActivity) {
            Toast.makeText(activity, "Base Fragment checkactivebooking", Toast.LENGTH_SHORT).show();
            ((MainActivity) activity).fetchActiveBookings();
        }
    }

    /**
     * The host opens the gallery once storage access is granted.
     */
    public void requestStoragePermission(SelectionListener selectionListener, int requestCode) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).requestStoragePermission(selectionListener, requestCode);
        }


    }

    /**
     * Returns the activity given to setActivity, which may be null or not a MainActivity.
     */
    public Activity getHostActivity() {
        return activity;
    }

    public void logout() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).logout();
        }
    }

    /**
     * Uses the activity's own back handling, but only when the host is a MainActivity.
     */
    public void goBack() {
        if (activity instanceof MainActivity) {
            activity.onBackPressed();
        }
    }

    public void clearCurrentStack() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).clearCurrentStack();
        }
    }

    public void popFragment() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).popFragment();
        }
    }

    public void showStepOne() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showStepOne();
        }
    }

    public void showStepTwo() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showStepTwo();
        }
    }

    /**
     * The toast is shown whatever the host type, while the session reload runs only for a
     * MainActivity host.
     */
    public void onProfileUpdated() {
        Toast.makeText(activity, "Profile updated successfully!", Toast.LENGTH_SHORT).show();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).reloadSession();
        }
    }

    /**
     * Empty, so a subclass that does not override it ignores clicks.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Empty, so focus changes are ignored unless a subclass overrides this.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }
}
