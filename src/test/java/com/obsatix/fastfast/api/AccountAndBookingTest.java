/*
 * Makes the account and booking calls through ApiClient's static methods and the data classes'
 * loaders, against the local backend started by TestBackend. Replies reach a listener on the main
 * thread, which runs only while the test idles the paused main looper, so awaitOnMainThread idles
 * it and polls a queue in turn. Changes on the backend's side, such as the activation code and
 * each driver step, are made through BackendServer's static methods. The order matters: a customer
 * is registered and activated before logging in, and the customer is saved in SessionManager
 * before a loader runs, since the loaders read the token from the session.
 */
package com.obsatix.fastfast.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.BookingInitializer;
import com.obsatix.fastfast.data.BookingStatusLoader;
import com.obsatix.fastfast.data.ProfileRepository;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.CustomerInfoEntity;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.entitties.APIentities.Booking_Details;
import com.obsatix.fastfast.entitties.APIentities.CreateBooking;
import com.obsatix.fastfast.entitties.APIentities.RegisterEmailInfo;
import com.obsatix.fastfast.network.request.ActivateAccountRequest;
import com.obsatix.fastfast.network.request.CreateBookingRequest;
import com.obsatix.fastfast.network.request.EmailRegistrationRequest;
import com.obsatix.fastfast.network.request.LoginRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.RequestCodes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/**
 * The account and booking calls (issue 5) made as the app makes them, through ApiClient and the
 * data classes, against the backend's replacement. ApiClient reads fastfast.api.url once, when it
 * loads, so the backend is started before that.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndBookingTest {

    /**
     * One password for all accounts, so each login matches the registration made before it.
     */
    private static final String PASSWORD = "secret12";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the replies for this test's calls; Replies.next takes them in the order they arrived.
     */
    private final Replies replies = new Replies();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void registerActivateAndLogInWhileAWrongPasswordIsRefused() throws Exception {
        String email = "ann@example.com";
        ApiClient.registerEmail(context, RequestCodes.emailRegistration, replies,
                new EmailRegistrationRequest("Ann Tan", email, PASSWORD, "91234567", "Acme", "device-1", "Android"), false);
        RegisterEmailInfo registered = replies.next(RequestCodes.emailRegistration, RegisterEmailInfo.class);
        // The reply's message is passed as the failure text, so a refused call shows the backend's
        // reason; an error code of 0 means success.
        assertEquals(registered.getMessage(), 0, registered.getErrorCode());
        assertEquals(email, registered.getCustomer_info().getCustomer_email());

        // Not yet activated: the backend does not let the customer in.
        ApiClient.login(context, RequestCodes.login, replies, new LoginRequest(email, PASSWORD, "device-1", "Android"), false);
        // Logging in before activation must fail with a non-zero error code.
        assertNotEquals(0, replies.next(RequestCodes.login, RegisterEmailInfo.class).getErrorCode());

        ApiClient.activateAccount(context, RequestCodes.activateAccount, replies,
                new ActivateAccountRequest(email, BackendServer.activationCode(email)), false);
        RegisterEmailInfo activated = replies.next(RequestCodes.activateAccount, RegisterEmailInfo.class);
        assertEquals(activated.getMessage(), 0, activated.getErrorCode());

        ApiClient.login(context, RequestCodes.login, replies, new LoginRequest(email, PASSWORD, "device-1", "Android"), false);
        RegisterEmailInfo loggedIn = replies.next(RequestCodes.login, RegisterEmailInfo.class);
        assertEquals(loggedIn.getMessage(), 0, loggedIn.getErrorCode());
        // Logging in returns the same token that registration issued.
        assertEquals(registered.getCustomer_info().getCustomer_token(), loggedIn.getCustomer_info().getCustomer_token());

        ApiClient.login(context, RequestCodes.login, replies, new LoginRequest(email, "wrong-password", "device-1", "Android"), false);
        RegisterEmailInfo refused = replies.next(RequestCodes.login, RegisterEmailInfo.class);
        assertNotEquals(0, refused.getErrorCode());
        // A refused login carries no customer info.
        assertNull(refused.getCustomer_info());
    }

    @Test
    public void aCreatedBookingIsReadBackWithItsStatusAsTheDriverMovesIt() throws Exception {
        CustomerInfoEntity customer = activeCustomer("ben@example.com");
        // Saved so BookingStatusLoader can read the customer's token from the session.
        new SessionManager(context).saveCustomerInfo(customer);

        ApiClient.createBooking(context, RequestCodes.CREATE_BOOKING_EXPRESS, replies, expressBooking(customer), false);
        CreateBooking created = replies.next(RequestCodes.CREATE_BOOKING_EXPRESS, CreateBooking.class);
        assertEquals(created.getMessage(), 0, created.getErrorCode());
        String bookingId = created.getBooking_info().getBooking_id();
        // The driver steps on the backend are addressed by this code, while the app polls by the
        // booking id.
        String code = created.getBooking_info().getCode();

        // The loader polls getBookingStatus every pollIntervalMs, with the token it reads from
        // the session, and hands each reply to its callback.
        BlockingQueue<Booking_Details> statuses = new LinkedBlockingQueue<>();
        BookingStatusLoader loader = new BookingStatusLoader(context);
        loader.load(context, bookingId, statuses::add);
        // The first reply comes before any driver step, so the booking is still pending.
        assertEquals("pending", status(statuses));

        // Each change on the backend is followed by nextPoll, which runs the loader's next
        // scheduled poll and waits for the reply that shows the change.
        BackendServer.driverTakes(code, "D1");
        Booking_Details assigned = nextPoll(statuses);
        assertEquals("assigned", assigned.getBooking_info().getStatus());
        assertEquals("D1", assigned.getBooking_info().getDriver_info().getDriver_id());

        BackendServer.driverConfirms(code);
        assertEquals("confirmed", nextPoll(statuses).getBooking_info().getStatus());
        BackendServer.driverDelivers(code);
        assertEquals("delivering", nextPoll(statuses).getBooking_info().getStatus());
        BackendServer.driverCompletes(code);
        Booking_Details completed = nextPoll(statuses);
        assertEquals("completed", completed.getBooking_info().getStatus());
        assertEquals(bookingId, completed.getBooking_info().getBooking_id());
        // Stops the loader's polling, so it does not go on into the next test.
        loader.cancel();
    }

    @Test
    public void theBookingPollsStopWhenTheScreenCancelsOrClearsThem() throws Exception {
        CustomerInfoEntity customer = activeCustomer("cai@example.com");
        new SessionManager(context).saveCustomerInfo(customer);
        ApiClient.createBooking(context, RequestCodes.CREATE_BOOKING_EXPRESS, replies, expressBooking(customer), false);
        String bookingId = replies.next(RequestCodes.CREATE_BOOKING_EXPRESS, CreateBooking.class).getBooking_info().getBooking_id();

        // The details loader is cancelled while its next request is on its way.
        BlockingQueue<Booking_Details> details = new LinkedBlockingQueue<>();
        BookingInitializer initializer = new BookingInitializer(context);
        initializer.load(context, bookingId, details::add);
        awaitOnMainThread(details);
        // Advances one poll interval so the loader's next request is sent, then cancels it while
        // that request is still on its way.
        shadowOf(Looper.getMainLooper()).idleFor(AppConstants.pollIntervalMs, TimeUnit.MILLISECONDS);
        initializer.cancel();
        // settle lets the reply still on its way land and run; a Duration.ZERO next task time
        // means nothing is left on the main looper, so the late reply did not start another poll.
        TestBackend.settle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // The status loader's booking is cleared while its next poll is scheduled.
        BlockingQueue<Booking_Details> statuses = new LinkedBlockingQueue<>();
        BookingStatusLoader loader = new BookingStatusLoader(context);
        loader.load(context, bookingId, statuses::add);
        awaitOnMainThread(statuses);
        // Clears the booking after the first reply, while the next poll is still only scheduled;
        // that poll must then stop without scheduling more.
        loader.clearData();
        shadowOf(Looper.getMainLooper()).idleFor(AppConstants.pollIntervalMs, TimeUnit.MILLISECONDS);
        TestBackend.settle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void anErrorStatusReachesTheListenerAsItsBodysText() throws Exception {
        // The nearby search is called by full URL; the backend has no such image and answers 404.
        ApiClient.getNearbyPlaces(context, RequestCodes.NEARBY_REQUEST, replies, TestBackend.start() + "/images/none.png",
                "1.2834,103.8607", "500", "key", false);
        // Gson parses the 404 reply's body text to null, so a null result shows the error reached
        // the listener as a body rather than as a failure.
        assertNull(replies.next(RequestCodes.NEARBY_REQUEST, Object.class));
        // An empty body parses to nothing, which the user-info cache takes for no reply.
        new ProfileRepository(context).onStatusChangedDetailed("", RequestCodes.USER_INFO, 0);
    }

    /**
     * Registers and activates an account, and returns the customer info from the activation reply,
     * which holds the token used for bookings.
     */
    private CustomerInfoEntity activeCustomer(String email) throws InterruptedException {
        ApiClient.registerEmail(context, RequestCodes.emailRegistration, replies,
                new EmailRegistrationRequest("Ben Lim", email, PASSWORD, "98765432", "", "device-2", "Android"), false);
        replies.next(RequestCodes.emailRegistration, RegisterEmailInfo.class);
        ApiClient.activateAccount(context, RequestCodes.activateAccount, replies,
                new ActivateAccountRequest(email, BackendServer.activationCode(email)), false);
        return replies.next(RequestCodes.activateAccount, RegisterEmailInfo.class).getCustomer_info();
    }

    /** An express booking of a document by motorbike, one destination, as Step 3 sends it. */
    public static CreateBookingRequest expressBooking(CustomerInfoEntity customer) {
        return expressBooking(customer, "One Raffles Place", 1);
    }

    /** The same booking to a stop of this name, for this vehicle. */
    public static CreateBookingRequest expressBooking(CustomerInfoEntity customer, String stop, int vehicle) {
        Destination destination = new Destination("1 Raffles Place", stop);
        destination.setDest_address_latitude(1.2840);
        destination.setDest_address_longitude(103.8514);
        destination.setAttention_to("Cheng");
        destination.setReceiver_mobile("93334444");
        CreateBookingRequest request = new CreateBookingRequest();
        request.setCustomer_token(customer.getCustomer_token());
        request.setType("oneway");
        request.setSrc_address("10 Bayfront Avenue");
        request.setSrc_display_name("Marina Bay Sands");
        request.setSrc_address_latitude("1.2834");
        request.setSrc_address_longitude("103.8607");
        request.setMobile(customer.getCustomer_mobile());
        request.setParcel_id("1");
        request.setWeight_id("1");
        // Built by concatenation: vehicle 1 gives the text [{"vehicle_id":1}].
        request.setVehicle_list("[{\"vehicle_id\":" + vehicle + "}]");
        // Only the destination fields marked with @Expose go into the JSON list.
        request.setDestination_list(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .toJson(Collections.singletonList(destination)));
        request.setCash_payment_from_point("A");
        request.setPromotion_code("");
        return request;
    }

    private static String status(BlockingQueue<Booking_Details> statuses) throws InterruptedException {
        return awaitOnMainThread(statuses).getBooking_info().getStatus();
    }

    /** Lets the loader's next poll run, then waits for its reply. */
    private static Booking_Details nextPoll(BlockingQueue<Booking_Details> statuses) throws InterruptedException {
        // Advances the looper's clock by one poll interval, which runs the poll the loader
        // scheduled after its last reply.
        shadowOf(Looper.getMainLooper()).idleFor(AppConstants.pollIntervalMs, TimeUnit.MILLISECONDS);
        return awaitOnMainThread(statuses);
    }

    /** Runs what reaches the main thread (the replies) until one lands in the queue, for 10 s at most. */
    private static <T> T awaitOnMainThread(BlockingQueue<T> queue) throws InterruptedException {
        // Ten seconds of real time, since the reply comes from an OkHttp thread and not from the
        // looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Waits 20 ms each round, giving the network threads time to post the reply before the
            // looper is idled again.
            T item = queue.poll(20, TimeUnit.MILLISECONDS);
            if (item != null) {
                return item;
            }
        }
        throw new AssertionError("no reply arrived");
    }

    /** Collects ApiClient's replies. */
    private static class Replies implements StatusListener {
        /**
         * Each entry is a pair: the request code, then the body text or an exception for a failed
         * call.
         */
        private final BlockingQueue<Object[]> queue = new LinkedBlockingQueue<>();

        @Override
        public void onStatusChanged(String msg, int id) {
            // A failure is queued as an exception so that next rethrows it on the test's thread,
            // where it fails the test.
            queue.add(new Object[]{id, new IllegalStateException("request failed: " + msg)});
        }

        @Override
        public void onStatusChangedDetailed(String msg, int type, int position) {
            // The type argument carries the request code that ApiClient was called with.
            queue.add(new Object[]{type, msg});
        }

        <T> T next(int requestCode, Class<T> type) throws InterruptedException {
            Object[] reply = awaitOnMainThread(queue);
            if (reply[1] instanceof IllegalStateException) {
                throw (IllegalStateException) reply[1];
            }
            // Checks that the oldest reply belongs to the call the test expects, since replies are
            // taken in order.
            assertEquals(requestCode, reply[0]);
            // The body text is JSON, parsed into the type the caller asks for.
            return new Gson().fromJson((String) reply[1], type);
        }
    }
}
