package com.obsatix.fastfast.database.mapper;

import com.obsatix.fastfast.database.entity.DestinationRecord;
import com.obsatix.fastfast.entitties.Destination;

public class DestinationMapper {

    /**
     * Builds a new record from a destination field by field. A null destination throws
     * NullPointerException.
     */
    public static DestinationRecord toRecord(Destination destination){
        DestinationRecord destinationRecord=new DestinationRecord();
        destinationRecord.setOrderingId(destination.getOrdering_id());
        destinationRecord.setCustomerTokenKey(destination.getCustomerToken());
        destinationRecord.setAttentionTo(destination.getAttention_to());
        destinationRecord.setReceiverMobile(destination.getReceiver_mobile());
        destinationRecord.setNote(destination.getNote());
        destinationRecord.setDestAddressDisplayName(destination.getDest_address_display_name());
        destinationRecord.setDestAddress(destination.getDest_address());
        destinationRecord.setDestUnitNumber(destination.getDest_unit_number());
        // Integer.parseInt throws NumberFormatException on a null, empty or non-numeric postal
        // code, so the whole conversion fails. The table keeps the number: "049145" is stored as
        // 49145 and read back with its six digits.
        destinationRecord.setDestPostalCode(Integer.parseInt(destination.getDest_postal_code()));
        destinationRecord.setDestAddressLatitude(destination.getDest_address_latitude());
        destinationRecord.setDestAddressLongitude(destination.getDest_address_longitude());
        // Booleans are stored as 1 for true and 0 for false.
        destinationRecord.setIsExpandForLayoutDetails(destination.isExpandForLayoutDeatils()?1:0);
        destinationRecord.setIsExpandForView(destination.isExpandForView()?1:0);

        return destinationRecord;
    }
}
