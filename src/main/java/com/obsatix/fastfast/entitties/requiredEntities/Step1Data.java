/*
 * Holds the first-step input for a parcel request as plain mutable state, read and written through
 * getters and setters: an id, a parcel kind ("what"), a weight, photos, extra text, chosen
 * vehicles and a fragile flag.
 */
package com.obsatix.fastfast.entitties.requiredEntities;

import com.obsatix.fastfast.entitties.APIentities.ParcelImageListEntity;

import java.util.ArrayList;
import java.util.List;

public class Step1Data {

    /**
     * Defaults used by the no-argument constructor: the numeric fields start at 1, moreInfo is
     * empty and fragile is false, while photoList and vehicleList stay null until set.
     */
    private int id = 1;
    private int what = 1;
    private int weight = 1;
    private List<ParcelImageListEntity> photoList;

    private String moreInfo = "";
    private List<Vehicles> vehicleList;
    private boolean fragile  = false;

    public Step1Data()
    {

    }

    public Step1Data(int job_id, int parcel, int weight, List<ParcelImageListEntity> selectedImages, String moreInfo, ArrayList<Vehicles> vehicleList, boolean fragile) {
        this.id = job_id;
        this.what = parcel;
        this.weight = weight;
        // The lists are stored by reference, so later changes to the caller's lists show through
        // the getters.
        this.photoList = selectedImages;
        this.moreInfo = moreInfo;
        this.vehicleList = vehicleList;
        this.fragile = fragile;
    }


    public boolean getFragile() {
        return fragile;
    }

    public int getId() {
        return id;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public List<ParcelImageListEntity> getPhotoList() {
        return photoList;
    }

    public List<Vehicles> getVehicleList() {
        return vehicleList;
    }

    public int getWeight() {
        return weight;
    }

    public int getWhat() {
        return what;
    }

    public void setFragile(boolean fragile) {
        this.fragile = fragile;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setPhotoList(List<ParcelImageListEntity> photoList) {
        this.photoList = photoList;
    }

    public void setVehicleList(List<Vehicles> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWhat(int what) {
        this.what = what;
    }
}
