package com.obsatix.fastfast.database.dao;

import com.obsatix.fastfast.database.entity.DestinationRecord;

/**
 * Access to saved favourite destinations. Rows are matched on ordering ID plus customer token key,
 * so the same ordering ID under another token is not found, updated or deleted.
 */
public interface FavouriteDestinationDao {
    /**
     * @param orderingID
     * @param token_key
     * @return DestinationRecord
     * Select Destination from favourite by ordering ID and customer token key
     */
    DestinationRecord getFavouriteDestination(int orderingID, String token_key);

    /**
     * @param record
     * @return void
     * Insert Destination to favourite
     */
    void insert(DestinationRecord record);

    /**
     * @param orderingID
     * @param token_key
     * @param attentionTo
     * @param receiverMobile
     * @param note
     * @param displayName
     * @param destinationAddress
     * @param unitNumber
     * @param postalCode
     * @param latitude
     * @param longitude
     * @param expandForLayoutDetails
     * @param expandForView
     * @return void
     * Update Destination to favourite
     */
    void update(int orderingID, String token_key, String attentionTo, String receiverMobile, String note,
                String displayName, String destinationAddress, String unitNumber, int postalCode, double latitude,
                double longitude, int expandForLayoutDetails, int expandForView);

    /**
     * @param orderingID
     * @param token_key
     * @return void
     * Delete Destination from favourite
     */
    void delete(int orderingID, String token_key);

    /**
     * @param token_key
     * @return void
     * Delete Destination by token from favourite
     */
    void deleteByToken(String token_key);
}
