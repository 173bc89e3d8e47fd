/*
 * Represents one drop-off point of a delivery: address text, unit and postal code, coordinates,
 * recipient name and phone, a note, an ordering position, and display, status and
 * proof-of-delivery fields. Its fields fall into three groups by Gson @Expose setting: sent and
 * read, sent only, and neither, which only matters when Gson is built to require @Expose.
 * Separately, Parcelable carries exactly nine fields through writeToParcel and the Parcel
 * constructor in the same order, so any other field comes back with its initializer value after a
 * Parcel round trip. Each constructor fills a different subset and leaves the rest at those
 * initializers.
 */
package com.obsatix.fastfast.entitties;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Destination implements Parcelable {

    @Expose(deserialize = true, serialize = true)
    private String attention_to="" ;
    @Expose(deserialize = true, serialize = true)
    private String receiver_mobile="";
    @Expose(deserialize = false, serialize = true)
    private String note ="";
    @Expose(deserialize = false, serialize = true)
    private String dest_address="";
    @Expose(deserialize = false, serialize = true)
    private String dest_address_display_name = "";
    @Expose(deserialize = false, serialize = true)
    private String dest_unit_number="";
    @Expose(deserialize = false, serialize = true)
    private String dest_postal_code="";
    @Expose(deserialize = false, serialize = false)
    private String receiver_by ="";
    @Expose(deserialize = false, serialize = false)
    private String received_phone = "" ;
    @Expose(deserialize = false, serialize = false)
    private String instruction_for_driver = "" ;
    @Expose(deserialize = false, serialize = false)
    private String img_signature_recipient = "";
    @Expose(deserialize = false, serialize = false)
    private String img_dest_address = "";
    @Expose(deserialize = false, serialize = false)
    private String dest_venue = "";
    @Expose(deserialize = false, serialize = false)
    private double dest_venue_latitude = 0.0;
    @Expose(deserialize = false, serialize = false)
    private double dest_venue_longitude= 0.0;
    @Expose(deserialize = false, serialize = false)
    private String character = "";
    @Expose(deserialize = false, serialize = false)
    private boolean isExpandForLayoutDeatils;
    @Expose(deserialize = false, serialize = false)
    private boolean isExpandForView;

    /**
     * Starts at 1, so a Destination built by any constructor other than the ten-argument one, or
     * by setters alone, reports position 1 until setOrdering_id runs. It is sent in JSON but not
     * read back from it.
     */
    @Expose(deserialize = false, serialize = true)
    private int ordering_id = 1;
    /**
     * Coordinates default to 0.0 and no constructor takes them, so they are set only through the
     * setters or from a Parcel.
     */
    @Expose(deserialize = false, serialize = true)
    private double dest_address_latitude = 0.0;
    @Expose(deserialize = false, serialize = true)
    private double dest_address_longitude = 0.0;
    @Expose(deserialize = false, serialize = false)
    private String dest_status ="";

    /**
     * This id and dest_id default to 0 and are kept out of JSON and Parcels, so they last only as
     * long as this object in memory.
     */
    @Expose(deserialize = false, serialize = false)
    private int dest_bookmark_id;
    @Expose(deserialize = false, serialize = false)
    private int dest_id;

    /**
     * Has no initializer, so unlike the string fields above it is null rather than "" until
     * setCustomerToken runs.
     */
    @Expose(deserialize = false, serialize = false)
    private String customerToken;

    /**
     * Leaves every field at its initializer: strings "", ordering_id 1, coordinates 0.0, flags
     * false, ids 0 and customerToken null.
     */
    public Destination() {
    }

    /**
     * The only constructor that sets ordering_id; it leaves dest_postal_code at "".
     */
    public Destination(int ordering_id, String dest_address, String dest_address_display_name, String dest_unit_number, String attention_to, String receiver_mobile, String note, boolean isExpandForLayoutDeatils, boolean isExpandForView, String character) {
        this.ordering_id = ordering_id;
        this.dest_address = dest_address;
        this.dest_address_display_name = dest_address_display_name;
        this.dest_unit_number = dest_unit_number;
        this.attention_to = attention_to;
        this.receiver_mobile = receiver_mobile;
        this.note = note;
        this.isExpandForLayoutDeatils = isExpandForLayoutDeatils;
        this.isExpandForView = isExpandForView;
        this.character = character;
    }

    /**
     * Field initializers run before this body, so fields it does not read keep their defaults;
     * after a round trip ordering_id is back to 1, character and dest_status are "", and
     * isExpandForView is false. The nine reads must match writeToParcel in order and type, seven
     * strings then two doubles, or values shift into the wrong fields.
     */
    protected Destination(Parcel in) {
        attention_to = in.readString();
        receiver_mobile = in.readString();
        note = in.readString();
        dest_address = in.readString();
        dest_address_display_name = in.readString();
        dest_unit_number = in.readString();
        dest_postal_code = in.readString();
        dest_address_latitude = in.readDouble();
        dest_address_longitude = in.readDouble();
    }

    /**
     * Required by Parcelable; Android finds this static field by name to rebuild Destination
     * objects and arrays from a Parcel.
     */
    public static final Creator<Destination> CREATOR = new Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel in) {
            return new Destination(in);
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };

    /**
     * The one-, two- and three-argument forms set only address strings and, in the last,
     * character, so recipient fields and note stay "".
     */
    public Destination(String dest_address) {
        this.dest_address = dest_address;
    }

    public Destination(String dest_address, String dest_address_display_name) {
        this.dest_address = dest_address;
        this.dest_address_display_name = dest_address_display_name;
    }

    public Destination(String dest_address,String dest_address_display_name ,String character) {
        this.dest_address = dest_address;
        this.dest_address_display_name = dest_address_display_name;
        this.character = character;
    }

    /**
     * Takes dest_postal_code as the fourth argument, between unit number and attention_to, while
     * the eight-argument form below has no postal code; all these arguments are Strings, so a
     * swapped position compiles without error.
     */
    public Destination (String dest_address, String dest_address_display_name,String dest_unit_number, String dest_postal_code, String attention_to, String receiver_mobile, String note) {
        this.dest_address = dest_address;
        this.dest_address_display_name = dest_address_display_name;
        this.dest_unit_number = dest_unit_number;
        this.attention_to = attention_to;
        this.receiver_mobile = receiver_mobile;
        this.dest_postal_code = dest_postal_code;
        this.note = note;
    }

    //    constructor with param
    public Destination(String dest_address, String dest_address_display_name, String dest_unit_number, String attention_to, String receiver_mobile, String note,
                       boolean isExpandForLayoutDeatils, boolean isExpandForView) {
        this.dest_address = dest_address;
        this.dest_address_display_name = dest_address_display_name;
        this.dest_unit_number = dest_unit_number;
        this.attention_to = attention_to;
        this.receiver_mobile = receiver_mobile;
        this.note = note;
        this.isExpandForLayoutDeatils = isExpandForLayoutDeatils;
        this.isExpandForView = isExpandForView;
    }

    /**
     * Same as the eight-argument form with dest_postal_code added as the fourth argument.
     */
    public Destination(String dest_address,String dest_address_display_name,String dest_unit_number,String dest_postal_code,
                       String attention_to, String receiver_mobile, String note,
                       boolean isExpandForLayoutDeatils, boolean isExpandForView) {
        this.dest_address = dest_address;
        this.dest_address_display_name = dest_address_display_name;
        this.dest_unit_number = dest_unit_number;
        this.dest_postal_code = dest_postal_code;
        this.attention_to = attention_to;
        this.receiver_mobile = receiver_mobile;
        this.note = note;
        this.isExpandForLayoutDeatils = isExpandForLayoutDeatils;
        this.isExpandForView = isExpandForView;
    }

    public String getAttention_to() {
        return attention_to;
    }

    public String getCharacter() {
        return character;
    }

    public String getCustomerToken() {
        return customerToken;
    }

    public String getDest_address() {
        return dest_address;
    }

    public String getDest_address_display_name() {
        return dest_address_display_name;
    }

    public double getDest_address_latitude() {
        return dest_address_latitude;
    }

    public double getDest_address_longitude() {
        return dest_address_longitude;
    }

    public int getDest_bookmark_id() {
        return dest_bookmark_id;
    }

    public int getDest_id() {
        return dest_id;
    }

    public String getDest_postal_code() {
        return dest_postal_code;
    }

    public String getDest_status() {
        return dest_status;
    }

    public String getDest_unit_number() {
        return dest_unit_number;
    }

    public String getDest_venue() {
        return dest_venue;
    }

    public double getDest_venue_latitude() {
        return dest_venue_latitude;
    }

    public double getDest_venue_longitude() {
        return dest_venue_longitude;
    }

    public String getImg_dest_address() {
        return img_dest_address;
    }

    public String getImg_signature_recipient() {
        return img_signature_recipient;
    }

    public String getInstruction_for_driver() {
        return instruction_for_driver;
    }

    public String getNote() {
        return note;
    }

    public int getOrdering_id() {
        return ordering_id;
    }

    public String getReceived_phone() {
        return received_phone;
    }

    public String getReceiver_by() {
        return receiver_by;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public boolean isExpandForLayoutDeatils() {
        return isExpandForLayoutDeatils;
    }

    public boolean isExpandForView() {
        return isExpandForView;
    }

    public void setAttention_to(String attention_to) {
        this.attention_to = attention_to;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public void setDest_address(String dest_address) {
        this.dest_address = dest_address;
    }

    public void setDest_address_display_name(String dest_address_display_name) {
        this.dest_address_display_name = dest_address_display_name;
    }

    public void setDest_address_latitude(double dest_address_latitude) {
        this.dest_address_latitude = dest_address_latitude;
    }

    public void setDest_address_longitude(double dest_address_longitude) {
        this.dest_address_longitude = dest_address_longitude;
    }

    public void setDest_bookmark_id(int dest_bookmark_id) {
        this.dest_bookmark_id = dest_bookmark_id;
    }

    public void setDest_id(int dest_id) {
        this.dest_id = dest_id;
    }

    public void setDest_postal_code(String dest_postal_code) {
        this.dest_postal_code = dest_postal_code;
    }

    public void setDest_status(String dest_status) {
        this.dest_status = dest_status;
    }

    public void setDest_unit_number(String dest_unit_number) {
        this.dest_unit_number = dest_unit_number;
    }

    public void setDest_venue(String dest_venue) {
        this.dest_venue = dest_venue;
    }

    public void setDest_venue_latitude(double dest_venue_latitude) {
        this.dest_venue_latitude = dest_venue_latitude;
    }

    public void setDest_venue_longitude(double dest_venue_longitude) {
        this.dest_venue_longitude = dest_venue_longitude;
    }

    public void setExpandForLayoutDeatils(boolean expandForLayoutDeatils) {
        isExpandForLayoutDeatils = expandForLayoutDeatils;
    }

    /**
     * setIsExpandForView below writes the same isExpandForView field, so either name changes the
     * same state.
     */
    public void setExpandForView(boolean expandForView) {
        isExpandForView = expandForView;
    }

    public void setImg_dest_address(String img_dest_address) {
        this.img_dest_address = img_dest_address;
    }

    public void setImg_signature_recipient(String img_signature_recipient) {
        this.img_signature_recipient = img_signature_recipient;
    }

    public void setInstruction_for_driver(String instruction_for_driver) {
        this.instruction_for_driver = instruction_for_driver;
    }

    public void setIsExpandForView(boolean isClick) {
        this.isExpandForView = isClick;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrdering_id(int ordering_id) {
        this.ordering_id = ordering_id;
    }

    public void setReceived_phone(String received_phone) {
        this.received_phone = received_phone;
    }

    public void setReceiver_by(String receiver_by) {
        this.receiver_by = receiver_by;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    /**
     * Prints the same nine fields that travel in a Parcel, so the UI flags, status, ids and token
     * do not appear.
     */
    @Override
    public String toString() {
        return "Destination{" +
                "  attention_to='" + attention_to + '\'' +
                ", receiver_mobile='" + receiver_mobile + '\'' +
                ", note='" + note + '\'' +
                ", dest_address='" + dest_address + '\'' +
                ", dest_address_display_name='" + dest_address_display_name + '\'' +
                ", dest_unit_number='" + dest_unit_number + '\'' +
                ", dest_postal_code='" + dest_postal_code + '\'' +
                ", dest_address_latitude=" + dest_address_latitude +
                ", dest_address_longitude=" + dest_address_longitude +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings then two doubles; this order is the contract read back by
     * Destination(Parcel), so a new field has to be added at the same position in both. The flags
     * argument does not change what is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.attention_to);
        parcel.writeString(this.receiver_mobile);
        parcel.writeString(this.note);
        parcel.writeString(this.dest_address);
        parcel.writeString(this.dest_address_display_name);
        parcel.writeString(this.dest_unit_number);
        parcel.writeString(this.dest_postal_code);
        parcel.writeDouble(this.dest_address_latitude);
        parcel.writeDouble(this.dest_address_longitude);
    }
}
