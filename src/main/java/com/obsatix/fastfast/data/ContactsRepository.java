/*
 * Reads the device contacts through the ContentResolver and builds one Friend for each phone
 * number of each contact that has one. getFriends wraps this read in an RxJava Observable that
 * runs it on subscription and keeps the list in the instance. clear makes the next subscription
 * read the contacts again.
 */
package com.obsatix.fastfast.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.obsatix.fastfast.entitties.Friend;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class ContactsRepository {

    private List<Friend> cachedFriends;
    private Context context;

    public ContactsRepository(Context context) {
        this.context = context;
    }

    private List<Friend> loadContacts() {
        ArrayList<Friend> friends = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        Cursor phones, cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        // A null cursor, or one with no rows, skips the loop and returns an empty list.
        if ((cur != null ? cur.getCount() : 0) > 0) {
            while (cur != null && cur.moveToNext()) {

                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {

                    // Runs one phone query per contact, filtered by its _ID. A contact with two
                    // numbers gives two Friend entries that share its display name.
                    phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                    while (phones != null && phones.moveToNext()) {
                        String phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        Friend friend = new Friend(name, phoneNo);
                        friends.add(friend);
                    }

                    if (phones != null) {
                        phones.close();
                    }
                }
            }
        }
        if (cur != null) {
            cur.close();
        }
        return friends;
    }

    public void clear() {
        cachedFriends = null;
    }

    public Observable<List<Friend>> getFriends() {
        return Observable.fromCallable(() -> {
            // An empty list counts as not loaded, so on a device with no numbered contacts every
            // subscription queries the provider again.
            if (cachedFriends == null || cachedFriends.isEmpty()) {
                cachedFriends = loadContacts();
            }
            return cachedFriends;
        });
    }
}
