/*
 * Checks that favourite-destination rows written through the DAO read back field for field, and
 * that deleting by one customer token leaves another token's rows in place. Every DAO call goes
 * through onDisk, which wraps it in a FutureTask on the app's disk executor and blocks for the
 * result, so the test reads top to bottom. Rows are built by record, which fixes the street
 * suffix, coordinates and expand flag, so only the ordering id, token, name and postal code vary
 * between rows.
 */
package com.obsatix.fastfast.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.obsatix.fastfast.database.dao.FavouriteDestinationDao;
import com.obsatix.fastfast.database.entity.DestinationRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The local favourite-destinations table (J42), reached as the app reaches it: getDatabase, and
 * the DAO run on AppExecutors' disk executor.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteDestinationsTableTest {

    @Test
    public void savedRowsReadBackAndClearingOneCustomerKeepsTheOther() throws Exception {
        // The DAO is reached through the app's own getDatabase on the Robolectric application, not
        // through a database built just for the test.
        FavouriteDestinationDao dao = FastFastCustomerDatabase
                .getDatabase(RuntimeEnvironment.getApplication()).getFavouriteDestinationDao();

        // The three inserts run as a single task on the disk executor; the lambda returns null
        // only because a Callable must return something.
        onDisk(() -> {
            dao.insert(record(1, "token-A", "Home", 49145));
            dao.insert(record(2, "token-A", "Office", 18956));
            dao.insert(record(3, "token-B", "Gym", 238801));
            return null;
        });

        DestinationRecord home = onDisk(() -> dao.getFavouriteDestination(1, "token-A"));
        assertEquals("token-A", home.getCustomerTokenKey());
        assertEquals("Home", home.getDestAddressDisplayName());
        // The stored address is the name plus " street", as record builds it.
        assertEquals("Home street", home.getDestAddress());
        assertEquals(49145, home.getDestPostalCode());
        assertEquals(1.3, home.getDestAddressLatitude(), 0);
        assertEquals(1, home.getIsExpandForView());
        // Row 3 exists but belongs to token-B, so looking it up under token-A finds nothing: a
        // lookup must match both the ordering id and the token.
        assertNull(onDisk(() -> dao.getFavouriteDestination(3, "token-A")));

        onDisk(() -> {
            dao.deleteByToken("token-A");
            return null;
        });

        // After deleteByToken("token-A"), both of that token's rows are gone, while the token-B
        // row below is still found with its name.
        assertNull(onDisk(() -> dao.getFavouriteDestination(1, "token-A")));
        assertNull(onDisk(() -> dao.getFavouriteDestination(2, "token-A")));
        DestinationRecord gym = onDisk(() -> dao.getFavouriteDestination(3, "token-B"));
        assertNotNull(gym);
        assertEquals("Gym", gym.getDestAddressDisplayName());
    }

    private static DestinationRecord record(int orderingId, String token, String name, int postalCode) {
        DestinationRecord record = new DestinationRecord();
        record.setOrderingId(orderingId);
        record.setCustomerTokenKey(token);
        record.setDestAddressDisplayName(name);
        record.setDestAddress(name + " street");
        record.setDestPostalCode(postalCode);
        record.setDestAddressLatitude(1.3);
        record.setDestAddressLongitude(103.8);
        record.setIsExpandForView(1);
        return record;
    }

    /** Runs the work on the app's disk executor (Room refuses the main thread) and waits for it. */
    private static <T> T onDisk(Callable<T> work) throws Exception {
        // FutureTask carries the result, or the exception thrown by the work, back to the test
        // thread. get wraps a failure in ExecutionException and throws TimeoutException if nothing
        // arrives within ten seconds.
        FutureTask<T> task = new FutureTask<>(work);
        AppExecutors.getInstance().getDiskIO().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
