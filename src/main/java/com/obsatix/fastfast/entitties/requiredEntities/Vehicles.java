/*
 * Wraps a single vehicle id in a Parcelable so vehicle choices can be passed through Intents and
 * Bundles; CREATOR rebuilds an instance from the parcel.
 */
package com.obsatix.fastfast.entitties.requiredEntities;

import android.os.Parcel;
import android.os.Parcelable;

public class Vehicles implements Parcelable
{
    public static final Creator<Vehicles> CREATOR = new Creator<Vehicles>() {
        @Override
        public Vehicles createFromParcel(Parcel in) {
            return new Vehicles(in);
        }

        @Override
        public Vehicles[] newArray(int size) {
            return new Vehicles[size];
        }
    };
    private int vehicle_id;

    protected Vehicles(Parcel in) {
        // Must read fields in the same order writeToParcel writes them; today that is just the one
        // int.
        this.vehicle_id = in.readInt();
    }

    public Vehicles(int id) {
        this.vehicle_id = id;
    }

    public Vehicles() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return vehicle_id;
    }

    public void setId(int id) {
        this.vehicle_id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.vehicle_id);

    }

}
