/*
 * Receives push messages, turns their data payload into a CustomNotifications object and delivers
 * it in one of two ways. For a logged-in user the message is stored in NotificationCache first. It
 * is then broadcast inside the app if the app's process is in the foreground, or otherwise posted
 * as a system notification that opens MainActivity. A new push token starts
 * RegistrationIntentService, which registers the token with the backend.
 */
package com.obsatix.fastfast.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.data.NotificationCache;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.CustomNotifications;
import com.obsatix.fastfast.utlities.AppConstants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.CancellationException;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Created lazily on the first data message and kept for the service's lifetime.
     */
    private SessionManager sessionManager;
    private CompositeDisposable cleanupHelper = new CompositeDisposable();

    /**
     * Posts a system notification for a message received while the app is not in the foreground.
     * Tapping it opens MainActivity with the notification, a BACKGROUND flag and the booking id as
     * extras.
     */
    private void showNotification(CustomNotifications notifications) {

        Timber.d("sending Notification: " + notifications.getData().getMessage());

        String contentTitle = getString(R.string.app_name);
        long when = System.currentTimeMillis();
        String soundResUri = "android.resource://com.obsatix.fastfast/2131689472";
        Uri sound = Uri.parse(soundResUri);
        String contentText = notifications.getData().getMessage();

        NotificationCompat.Builder mBuilder;
        mBuilder = new NotificationCompat.Builder(getApplicationContext());

        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle(contentTitle);
        mBuilder.setContentText(contentText);
        // PRIORITY_HIGH only matters below Android O; from O on, the channel's importance decides
        // how the notification is shown.
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setWhen(when);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(sound);
        mBuilder.setShowWhen(true);

        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("customNotification", notifications);
        bundle.putBoolean("BACKGROUND", true);
        bundle.putString("VALUE_BOOKING_ID", notifications.getData().getBooking_id());
        i.putExtras(bundle);

        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
        // addParentStack adds the parent activities declared for MainActivity in the manifest, so
        // Back from the opened screen follows that hierarchy.
        stackBuilder.addParentStack(MainActivity.class);

        stackBuilder.addNextIntent(i);

        // The fixed request code together with FLAG_UPDATE_CURRENT makes every notification reuse
        // one PendingIntent, whose extras are replaced by those of the latest message.
        int requestID = 333;
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(requestID, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager mNotificationManager;

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating the channel again on each message keeps the
        // existing one, so its sound and importance are fixed when it is first created.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String CHANNEL_ID = "fastfast_channel_1";
            CharSequence name = "FastFast Channel One";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);

            mBuilder.setChannelId(CHANNEL_ID);
        }

        // A constant id makes each new notification replace the previous one instead of stacking.
        mNotificationManager.notify(AppConstants.NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Returns true only if a running process named after this package has foreground importance. A
     * null process list counts as background, which sends the message down the system notification
     * path.
     */
    private boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {

                return true;
            }
        }
        return false;
    }

    /**
     * Ignores messages with an empty data payload, and messages that arrive when no user is logged
     * in. Otherwise it copies the data into a JSONObject, reads the known keys and delivers the
     * result.
     */
    private void handleMessage(RemoteMessage remoteMessage) {

        if (!remoteMessage.getData().isEmpty()) {

            if (sessionManager == null) {
                sessionManager = new SessionManager(getApplicationContext());
            }
            if (sessionManager.isLoggedIn()) {

                try {
                    JSONObject json = new JSONObject();

                    for (String k : remoteMessage.getData().keySet()) {
                        try {
                            json.put(k, JSONObject.wrap(remoteMessage.getData().get(k)));
                        } catch (JSONException ex) {
                            // values that cannot be stored are skipped
                        }
                    }

                    CustomNotifications customNotifications = new CustomNotifications();
                    CustomNotifications.DataEntity data = new CustomNotifications.DataEntity();

                    // Missing keys fall back to defaults: "0" for the booking and driver ids and
                    // an empty string for the rest. For example, a payload of only
                    // {"message":"Hi"} yields booking id "0", driver id "0" and type "".
                    String bookingId = json.has("booking_id") ? json.getString("booking_id") : "0";
                    String driverId = json.has("driver_id") ? json.getString("driver_id") : "0";
                    String type = json.has("type") ? json.getString("type") : "";
                    String message = json.has("message") ? json.getString("message") : "";
                    String sound = json.has("sound") ? json.getString("sound") : "";
                    String timestamp = json.has("timestamp") ? json.getString("timestamp") : "";

                    data.setBooking_id(bookingId);
                    data.setDriver_id(driverId);
                    data.setType(type);
                    data.setMessage(message);
                    data.setSound(sound);
                    data.setTimestamp(timestamp);

                    customNotifications.setData(data);
                    // Caching happens before the foreground check, so the message is stored on
                    // both delivery paths.
                    NotificationCache.put(customNotifications);

                    if (isAppInForeground(getApplicationContext())) {
                        NotificationBroadcaster.broadcastNotification(getApplicationContext(), customNotifications);
                    } else {
                        showNotification(customNotifications);
                    }

                } catch (CancellationException e) {
                    if (AppConstants.isLoggingEnabled) {
                        Timber.e(" CancellationException: " + e.toString());
                    }
                } catch (Exception e) {
                    if (AppConstants.isLoggingEnabled) {
                        Timber.e(" Exception: " + e.toString());
                    }
                }
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Timber.d("Message Received: " + remoteMessage.getData().toString());

        handleMessage(remoteMessage);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        Timber.d("New Token received.");

        // Token registration runs in RegistrationIntentService, which fetches the current token
        // itself instead of receiving s.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }

    @Override
    public void onDestroy() {
        cleanupHelper.clear();

        super.onDestroy();
    }

}
