package com.obsatix.fastfast;

import static org.junit.Assert.assertEquals;

import com.obsatix.fastfast.adapters.FriendAutoCompleteAdapter;
import com.obsatix.fastfast.entitties.Friend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The contacts offered while a receiver's name is typed: the filter works on its own thread, and
 * the customer may type on before a pass's matches are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendFilterTest {

    @Test
    public void aPassTypedOverStillShowsItsOwnMatches() {
        ArrayList<Friend> contacts = new ArrayList<>(Arrays.asList(
                new Friend("Dan Lee", "91110000"), new Friend("Bob Ng", "92220000"), new Friend("Anna Koh", "93330000")));
        FriendAutoCompleteAdapter adapter = new FriendAutoCompleteAdapter(RuntimeEnvironment.getApplication(), R.layout.row_friend, contacts);
        // The filter the adapter builds, as a subclass only because FilterResults is open to filters
        // alone: "an" is filtered, then "bo" is typed and filtered before "an"'s matches are shown.
        new FriendFilter(adapter, adapter.originalItems) {
            {
                // In the app, filtering runs on the filter's own thread. Here both passes run on
                // this thread, in the order a quick typist would cause.
                FilterResults an = performFiltering("an");
                performFiltering("bo");
                // This publishes the older pass after the newer one has already run.
                publishResults("an", an);
            }
        };

        // Of the three contacts, only Dan Lee and Anna Koh contain "an". They must be shown in the
        // list's order, with nothing from the "bo" pass.
        assertEquals(Arrays.asList(contacts.get(0), contacts.get(2)), adapter.getItems());
    }
}
