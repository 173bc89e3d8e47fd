package com.obsatix.fastfast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import com.obsatix.fastfast.api.ApiClient;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubs.backend.BackendServer;

/**
 * The backend's replacement as the tests reach it: started once for the whole run (ApiClient and
 * RequestCodes read their hosts once, when they load), with the app pointed at it by the settings
 * the README names, and replies handed to the main thread as Retrofit does on a phone.
 */
public final class TestBackend {

    /**
     * This stays null until start runs. Once set, it is kept for the rest of the run.
     */
    private static String url;

    private TestBackend() {
    }

    /**
     * synchronized, so two callers cannot both see null and start two servers.
     */
    public static synchronized String start() {
        if (url == null) {
            // Facebook's servers can't be reached: the SDK's background work is dropped.
            FacebookSdk.setExecutor(command -> { });
            url = BackendServer.start();
            // These properties must be set before ApiClient and RequestCodes load. Set after that,
            // they would never be read.
            System.setProperty("fastfast.api.url", url);
            System.setProperty("fastfast.places.url", url + "/maps/api/place/nearbysearch/json");
            // Retrofit takes the device's way (replies on the main thread) when the VM says
            // Dalvik; OkHttp, asked first, keeps the plain JVM's.
            okhttp3.internal.platform.Platform.get();
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            // Building the Retrofit.Builder is what makes Retrofit read the VM name, so it has to
            // sit between the two setProperty calls.
            new Retrofit.Builder();
            System.setProperty("java.vm.name", vm);
        }
        return url;
    }

    /**
     * As on a phone, Facebook's init provider (declared in the manifest) starts the SDK before the
     * first activity; Robolectric creates no providers by itself. Call it in a @Before, once the
     * application exists.
     */
    public static void startFacebookSdk() {
        // Calling this before each test starts the SDK only once.
        if (!FacebookSdk.isInitialized()) {
            Robolectric.setupContentProvider(FacebookInitProvider.class,
                    "com.obsatix.fastfast.FacebookInitProvider");
        }
    }

    /** Runs what reaches the main thread until the condition holds, for 10 s at most. */
    public static void idleUntil(BooleanSupplier condition) {
        // The limit is measured on the wall clock, not on Robolectric's main-looper clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A real sleep gives OkHttp's threads time to deliver, because main-looper time
                // does not move here.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before failing, so the runner still sees it.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the requests on their way land and their replies run now. Robolectric clears the main
     * thread's queue between tests, which ends the screens' polls, but OkHttp's threads go on: a
     * reply still on its way would start a poll again in the next test, for a booking that the
     * next customer does not hold.
     */
    public static void settle() {
        Dispatcher dispatcher;
        try {
            // Reflection is used because ApiClient keeps its Retrofit in a private static field
            // named retrofit. Renaming that field turns this into an AssertionError.
            java.lang.reflect.Field client = ApiClient.class.getDeclaredField("retrofit");
            client.setAccessible(true);
            dispatcher = ((OkHttpClient) ((Retrofit) client.get(null)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // This loops because a reply run on the main thread may send a new request. It ends only
        // when a full idle leaves no call running.
        do {
            idleUntil(() -> dispatcher.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() > 0);
    }
}
