/*
 * Top-level holder for a master-data response: an error code and message, lists of advertisements
 * and master data entries, and single app version, emergency and timeslot entries. It only stores
 * what is set on it and has no logic of its own.
 */
package com.obsatix.fastfast.entitties;

import java.util.List;

public class MasterData
{

    /**
     * The two lists are returned as the same object that was stored, so changes made through a
     * getter show up in this holder.
     */
    private List<AdvertisementEntity> advertisement;
    private AppVersionEntity app_version;
    private EmergencyEntity emergency;
    /**
     * An int field defaults to 0 when never set, so 0 cannot by itself tell a set value from a
     * missing one.
     */
    private int errorCode;
    private List<MasterDataEntity> master_data;
    /**
     * All object fields stay null until their setters are called.
     */
    private String message;
    private TimeslotEntity timeslot;



    public List<AdvertisementEntity> getAdvertisement() {
        return advertisement;
    }

    public AppVersionEntity getApp_version() {
        return app_version;
    }

    public EmergencyEntity getEmergency() {
        return emergency;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public List<MasterDataEntity> getMaster_data() {
        return master_data;
    }

    public String getMessage() {
        return message;
    }

    public TimeslotEntity getTimeslot() {
        return timeslot;
    }

    public void setAdvertisement(List<AdvertisementEntity> advertisement) {
        this.advertisement = advertisement;
    }

    public void setApp_version(AppVersionEntity app_version) {
        this.app_version = app_version;
    }

    public void setEmergency(EmergencyEntity emergency) {
        this.emergency = emergency;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMaster_data(List<MasterDataEntity> master_data) {
        this.master_data = master_data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimeslot(TimeslotEntity timeslot) {
        this.timeslot = timeslot;
    }


}
