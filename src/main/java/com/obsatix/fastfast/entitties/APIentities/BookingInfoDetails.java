/*
 * A mutable booking record that carries pickup and delivery scheduling, the source address and
 * venue, parcel details, costs before and after a promotion, driver info, fees, images,
 * destinations, a timeline and vehicles. Android can flatten it into a Parcel and rebuild it.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor reads them back
 * in exactly that order, so the two must always be edited together. Nested objects and lists are
 * handed to their own CREATORs or class loaders. Every getter returns the stored value unchanged
 * except getDescription, which filters the text through PromoCodeParser.
 */
package com.obsatix.fastfast.entitties.APIentities;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.entitties.DriverInfo;
import com.obsatix.fastfast.entitties.Vehicle;
import com.obsatix.fastfast.utlities.PromoCodeParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no logic beyond storage, the description filter and Parcel mapping. Setters accept any
 * value, including null, with no validation or cross-field checks, such as whether the minimum
 * cost stays at or below the maximum.
 */
public class BookingInfoDetails implements Parcelable {

    /**
     * The Parcelable runtime looks up this public static field by name to rebuild instances, so it
     * must keep this name and stay static. createFromParcel delegates all decoding to the
     * protected constructor.
     */
    public static final Creator<BookingInfoDetails> CREATOR = new Creator<BookingInfoDetails>() {
        @Override
        public BookingInfoDetails createFromParcel(Parcel in) {
            return new BookingInfoDetails(in);
        }

        @Override
        public BookingInfoDetails[] newArray(int size) {
            // Returns an array of the requested length with every slot null, as the Parcelable
            // contract expects for typed arrays.
            return new BookingInfoDetails[size];
        }
    };
    /**
     * All String fields start as null after the no-arg constructor. writeString and readString
     * carry null through a Parcel unchanged.
     */
    private String booking_id;
    private String code;
    private String type;
    private String status;
    private String sub_status;
    private String date;
    private String delivery_type;
    private String pick_up_date;
    private String pick_up_time;
    private String pick_up_time_id;
    private String delivery_date;
    private String delivery_time;
    private String delivery_time_id;
    private String src_address_display_name;
    private String src_address;
    /**
     * Coordinates are plain doubles, so an unset location reads as 0.0, 0.0. Code cannot tell "not
     * provided" apart from a real zero coordinate.
     */
    private double src_address_latitude;
    private double src_address_longitude;
    private String src_unit_number;
    private String src_postal_code;
    /**
     * Defaults to 0 when never set. A Parcel round trip keeps whatever int was stored.
     */
    private int src_bookmark_id;
    private String src_mobile;
    private String src_venue;
    private double src_venue_latitude;
    private double src_venue_longitude;
    private String src_venue_note;
    private String pick_up_from;
    private String pick_up_instructions;
    private String payment_type;
    private String parcel_name;
    private String parcel_photo;
    private String parcel_photo_2x;
    private String weight_name;
    /**
     * Booleans have no Parcel writer of their own in this class, so writeToParcel encodes them as
     * single bytes (1 or 0) and the constructor decodes any non-zero byte as true.
     */
    private boolean show_fragile;
    private boolean is_good_condition;
    private String condition_comment;
    /**
     * Stored raw, exactly as set or unparcelled. Only getDescription applies the promo-prefix
     * filter, so the field and the getter can differ.
     */
    private String description;
    private String img_signature_customer;
    private String img_barcode;
    private String cancel_code;
    private double cancellation_fee;
    private String push_type;
    private boolean favorite_drivers;
    /**
     * Distance is kept as text while distance_cost is numeric. Nothing in this class parses or
     * formats it.
     */
    private String distance;
    private double distance_cost;
    private double min_total_cost;
    private double max_total_cost;
    /**
     * May be null. writeParcelable records a null marker in that case, and readParcelable then
     * returns null, so null survives the round trip.
     */
    private PromotionInfoEntity promotion_info;
    private double min_total_cost_after_discount;
    private double max_total_cost_after_discount;
    private double total_amount_after_discount;
    private String cash_payment_from_point;
    private DriverInfo driver_info;
    /**
     * The typed lists may be null. writeTypedList writes a length of -1 for null, and
     * createTypedArrayList turns that back into null rather than an empty list.
     */
    private List<AdditionalFeeEntity> additional_fee;
    private List<ParcelImageListEntity> parcel_image_list;
    private List<Destination> destination_list;
    /**
     * Unlike the other lists, this one is written with writeList, which tags each element with its
     * type. A null timeline is read back as an empty list, not as null, because the constructor
     * always creates the list before filling it.
     */
    private List<TimelineEntity> timeline;
    private int parcel_id;
    private int weight_id;
    private List<Vehicle> vehicle;


    /**
     * Leaves every field at its Java default: null for strings, objects and lists, 0 or 0.0 for
     * numbers, and false for booleans.
     */
    public BookingInfoDetails() {
    }

    /**
     * Must read in the exact order and with the exact types that writeToParcel writes. If one
     * writeDouble were added there without the matching readDouble here, every later field would
     * be decoded from the wrong bytes.
     */
    protected BookingInfoDetails(Parcel in) {
        booking_id = in.readString();
        code = in.readString();
        type = in.readString();
        status = in.readString();
        sub_status = in.readString();
        date = in.readString();
        delivery_type = in.readString();
        pick_up_date = in.readString();
        pick_up_time = in.readString();
        pick_up_time_id = in.readString();
        delivery_date = in.readString();
        delivery_time = in.readString();
        delivery_time_id = in.readString();
        src_address_display_name = in.readString();
        src_address = in.readString();
        src_address_latitude = in.readDouble();
        src_address_longitude = in.readDouble();
        src_unit_number = in.readString();
        src_postal_code = in.readString();
        src_bookmark_id = in.readInt();
        src_mobile = in.readString();
        src_venue = in.readString();
        src_venue_latitude = in.readDouble();
        src_venue_longitude = in.readDouble();
        src_venue_note = in.readString();
        pick_up_from = in.readString();
        pick_up_instructions = in.readString();
        payment_type = in.readString();
        parcel_name = in.readString();
        parcel_photo = in.readString();
        parcel_photo_2x = in.readString();
        weight_name = in.readString();
        // Decodes the byte written by writeToParcel. A stored 1 gives true, and 0 gives false.
        show_fragile = in.readByte() != 0;
        is_good_condition = in.readByte() != 0;
        condition_comment = in.readString();
        description = in.readString();
        img_signature_customer = in.readString();
        img_barcode = in.readString();
        cancel_code = in.readString();
        cancellation_fee = in.readDouble();
        push_type = in.readString();
        favorite_drivers = in.readByte() != 0;
        distance = in.readString();
        distance_cost = in.readDouble();
        min_total_cost = in.readDouble();
        max_total_cost = in.readDouble();
        // The class loader is needed to resolve the concrete class name that writeParcelable
        // stored ahead of the object's data.
        promotion_info = in.readParcelable(PromotionInfoEntity.class.getClassLoader());
        min_total_cost_after_discount = in.readDouble();
        max_total_cost_after_discount = in.readDouble();
        total_amount_after_discount = in.readDouble();
        cash_payment_from_point = in.readString();
        driver_info = in.readParcelable(DriverInfo.class.getClassLoader());
        // Each typed list is rebuilt through its element type's CREATOR. This only works because
        // writeToParcel used writeTypedList for these same fields in the same order.
        additional_fee = in.createTypedArrayList(AdditionalFeeEntity.CREATOR);
        parcel_image_list = in.createTypedArrayList(ParcelImageListEntity.CREATOR);
        destination_list = in.createTypedArrayList(Destination.CREATOR);
        // readList appends into a list it is given and does not create one, so the list must exist
        // first. This is why a null timeline written out comes back as an empty list.
        timeline = new ArrayList<>();
        // The TimelineEntity class loader lets the per-element type tags written by writeList be
        // resolved back into objects.
        in.readList(timeline, TimelineEntity.class.getClassLoader());
        parcel_id = in.readInt();
        weight_id = in.readInt();
        // Must stay the final read, matching the final write in writeToParcel. Anything appended
        // to one method must be appended to the other at the same position.
        vehicle = in.createTypedArrayList(Vehicle.CREATOR);
    }

    public String getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSub_status() {
        return sub_status;
    }

    public void setSub_status(String sub_status) {
        this.sub_status = sub_status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getPick_up_date() {
        return pick_up_date;
    }

    public void setPick_up_date(String pick_up_date) {
        this.pick_up_date = pick_up_date;
    }

    public String getPick_up_time() {
        return pick_up_time;
    }

    public void setPick_up_time(String pick_up_time) {
        this.pick_up_time = pick_up_time;
    }

    public String getPick_up_time_id() {
        return pick_up_time_id;
    }

    public void setPick_up_time_id(String pick_up_time_id) {
        this.pick_up_time_id = pick_up_time_id;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getDelivery_time_id() {
        return delivery_time_id;
    }

    public void setDelivery_time_id(String delivery_time_id) {
        this.delivery_time_id = delivery_time_id;
    }

    public String getSrc_address_display_name() {
        return src_address_display_name;
    }

    public void setSrc_address_display_name(String src_address_display_name) {
        this.src_address_display_name = src_address_display_name;
    }

    public String getSrc_address() {
        return src_address;
    }

    public void setSrc_address(String src_address) {
        this.src_address = src_address;
    }

    public double getSrc_address_latitude() {
        return src_address_latitude;
    }

    public void setSrc_address_latitude(double src_address_latitude) {
        this.src_address_latitude = src_address_latitude;
    }

    public double getSrc_address_longitude() {
        return src_address_longitude;
    }

    public void setSrc_address_longitude(double src_address_longitude) {
        this.src_address_longitude = src_address_longitude;
    }

    public String getSrc_unit_number() {
        return src_unit_number;
    }

    public void setSrc_unit_number(String src_unit_number) {
        this.src_unit_number = src_unit_number;
    }

    public String getSrc_postal_code() {
        return src_postal_code;
    }

    public void setSrc_postal_code(String src_postal_code) {
        this.src_postal_code = src_postal_code;
    }

    public int getSrc_bookmark_id() {
        return src_bookmark_id;
    }

    public void setSrc_bookmark_id(int src_bookmark_id) {
        this.src_bookmark_id = src_bookmark_id;
    }

    public String getSrc_mobile() {
        return src_mobile;
    }

    public void setSrc_mobile(String src_mobile) {
        this.src_mobile = src_mobile;
    }

    public String getSrc_venue() {
        return src_venue;
    }

    public void setSrc_venue(String src_venue) {
        this.src_venue = src_venue;
    }

    public double getSrc_venue_latitude() {
        return src_venue_latitude;
    }

    public void setSrc_venue_latitude(double src_venue_latitude) {
        this.src_venue_latitude = src_venue_latitude;
    }

    public double getSrc_venue_longitude() {
        return src_venue_longitude;
    }

    public void setSrc_venue_longitude(double src_venue_longitude) {
        this.src_venue_longitude = src_venue_longitude;
    }

    public String getSrc_venue_note() {
        return src_venue_note;
    }

    public void setSrc_venue_note(String src_venue_note) {
        this.src_venue_note = src_venue_note;
    }

    public String getPick_up_from() {
        return pick_up_from;
    }

    public void setPick_up_from(String pick_up_from) {
        this.pick_up_from = pick_up_from;
    }

    public String getPick_up_instructions() {
        return pick_up_instructions;
    }

    public void setPick_up_instructions(String pick_up_instructions) {
        this.pick_up_instructions = pick_up_instructions;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getParcel_name() {
        return parcel_name;
    }

    public void setParcel_name(String parcel_name) {
        this.parcel_name = parcel_name;
    }

    public String getParcel_photo() {
        return parcel_photo;
    }

    public void setParcel_photo(String parcel_photo) {
        this.parcel_photo = parcel_photo;
    }

    public String getParcel_photo_2x() {
        return parcel_photo_2x;
    }

    public void setParcel_photo_2x(String parcel_photo_2x) {
        this.parcel_photo_2x = parcel_photo_2x;
    }

    public String getWeight_name() {
        return weight_name;
    }

    public void setWeight_name(String weight_name) {
        this.weight_name = weight_name;
    }

    public boolean isShow_fragile() {
        return show_fragile;
    }

    public void setShow_fragile(boolean show_fragile) {
        this.show_fragile = show_fragile;
    }

    /**
     * Reads the same field as isIs_good_condition further down. Both return identical results, so
     * either can be called.
     */
    public boolean is_good_condition() {
        return is_good_condition;
    }

    public void setIs_good_condition(boolean is_good_condition) {
        this.is_good_condition = is_good_condition;
    }

    public String getCondition_comment() {
        return condition_comment;
    }

    public void setCondition_comment(String condition_comment) {
        this.condition_comment = condition_comment;
    }

    /**
     * Returns the stored text after PromoCodeParser.stripPromoPrefix, so a value passed to
     * setDescription may not read back identically. The unfiltered text is what gets parcelled and
     * printed by toString.
     */
    public String getDescription() {
        return PromoCodeParser.stripPromoPrefix(description);
    }

    /**
     * Stores the text unfiltered. Filtering happens on each read, not here.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg_signature_customer() {
        return img_signature_customer;
    }

    public void setImg_signature_customer(String img_signature_customer) {
        this.img_signature_customer = img_signature_customer;
    }

    public String getImg_barcode() {
        return img_barcode;
    }

    public void setImg_barcode(String img_barcode) {
        this.img_barcode = img_barcode;
    }

    public String getCancel_code() {
        return cancel_code;
    }

    public void setCancel_code(String cancel_code) {
        this.cancel_code = cancel_code;
    }

    public double getCancellation_fee() {
        return cancellation_fee;
    }

    public void setCancellation_fee(double cancellation_fee) {
        this.cancellation_fee = cancellation_fee;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public boolean isFavorite_drivers() {
        return favorite_drivers;
    }

    public void setFavorite_drivers(boolean favorite_drivers) {
        this.favorite_drivers = favorite_drivers;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getDistance_cost() {
        return distance_cost;
    }

    public void setDistance_cost(double distance_cost) {
        this.distance_cost = distance_cost;
    }

    public double getMin_total_cost() {
        return min_total_cost;
    }

    public void setMin_total_cost(double min_total_cost) {
        this.min_total_cost = min_total_cost;
    }

    public double getMax_total_cost() {
        return max_total_cost;
    }

    public void setMax_total_cost(double max_total_cost) {
        this.max_total_cost = max_total_cost;
    }

    public PromotionInfoEntity getPromotion_info() {
        return promotion_info;
    }

    public void setPromotion_info(PromotionInfoEntity promotion_info) {
        this.promotion_info = promotion_info;
    }

    public double getMin_total_cost_after_discount() {
        return min_total_cost_after_discount;
    }

    public void setMin_total_cost_after_discount(double min_total_cost_after_discount) {
        this.min_total_cost_after_discount = min_total_cost_after_discount;
    }

    public double getMax_total_cost_after_discount() {
        return max_total_cost_after_discount;
    }

    public void setMax_total_cost_after_discount(double max_total_cost_after_discount) {
        this.max_total_cost_after_discount = max_total_cost_after_discount;
    }

    public double getTotal_amount_after_discount() {
        return total_amount_after_discount;
    }

    public void setTotal_amount_after_discount(double total_amount_after_discount) {
        this.total_amount_after_discount = total_amount_after_discount;
    }

    public String getCash_payment_from_point() {
        return cash_payment_from_point;
    }

    public void setCash_payment_from_point(String cash_payment_from_point) {
        this.cash_payment_from_point = cash_payment_from_point;
    }

    public DriverInfo getDriver_info() {
        return driver_info;
    }

    public void setDriver_info(DriverInfo driver_info) {
        this.driver_info = driver_info;
    }

    /**
     * Returns the stored list itself rather than a copy. A caller that adds to or removes from it
     * changes this booking's data, and the change is included in the next writeToParcel.
     */
    public List<AdditionalFeeEntity> getAdditional_fee() {
        return additional_fee;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through this object.
     */
    public void setAdditional_fee(List<AdditionalFeeEntity> additional_fee) {
        this.additional_fee = additional_fee;
    }

    public List<ParcelImageListEntity> getParcel_image_list() {
        return parcel_image_list;
    }

    public void setParcel_image_list(List<ParcelImageListEntity> parcel_image_list) {
        this.parcel_image_list = parcel_image_list;
    }

    public List<Destination> getDestination_list() {
        return destination_list;
    }

    public void setDestination_list(List<Destination> destination_list) {
        this.destination_list = destination_list;
    }

    /**
     * Returns the live list. After unparcelling it is never null, but an object built with the
     * no-arg constructor returns null until setTimeline is called.
     */
    public List<TimelineEntity> getTimeline() {
        return timeline;
    }

    public void setTimeline(List<TimelineEntity> timeline) {
        this.timeline = timeline;
    }

    public int getParcel_id() {
        return parcel_id;
    }

    public void setParcel_id(int parcel_id) {
        this.parcel_id = parcel_id;
    }

    public int getWeight_id() {
        return weight_id;
    }

    public void setWeight_id(int weight_id) {
        this.weight_id = weight_id;
    }

    public List<Vehicle> getVehicle() {
        return vehicle;
    }

    public void setVehicle(List<Vehicle> vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * A second accessor for the same field as is_good_condition. The two are interchangeable.
     */
    public boolean isIs_good_condition() {
        return is_good_condition;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(booking_id);
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(status);
        dest.writeString(sub_status);
        dest.writeString(date);
        dest.writeString(delivery_type);
        dest.writeString(pick_up_date);
        dest.writeString(pick_up_time);
        dest.writeString(pick_up_time_id);
        dest.writeString(delivery_date);
        dest.writeString(delivery_time);
        dest.writeString(delivery_time_id);
        dest.writeString(src_address_display_name);
        dest.writeString(src_address);
        dest.writeDouble(src_address_latitude);
        dest.writeDouble(src_address_longitude);
        dest.writeString(src_unit_number);
        dest.writeString(src_postal_code);
        dest.writeInt(src_bookmark_id);
        dest.writeString(src_mobile);
        dest.writeString(src_venue);
        dest.writeDouble(src_venue_latitude);
        dest.writeDouble(src_venue_longitude);
        dest.writeString(src_venue_note);
        dest.writeString(pick_up_from);
        dest.writeString(pick_up_instructions);
        dest.writeString(payment_type);
        dest.writeString(parcel_name);
        dest.writeString(parcel_photo);
        dest.writeString(parcel_photo_2x);
        dest.writeString(weight_name);
        // Encodes each boolean as a byte: true becomes 1 and false becomes 0. The constructor
        // reads these three bytes back at the same positions.
        dest.writeByte((byte) (show_fragile ? 1 : 0));
        dest.writeByte((byte) (is_good_condition ? 1 : 0));
        dest.writeString(condition_comment);
        dest.writeString(description);
        dest.writeString(img_signature_customer);
        dest.writeString(img_barcode);
        dest.writeString(cancel_code);
        dest.writeDouble(cancellation_fee);
        dest.writeString(push_type);
        dest.writeByte((byte) (favorite_drivers ? 1 : 0));
        dest.writeString(distance);
        dest.writeDouble(distance_cost);
        dest.writeDouble(min_total_cost);
        dest.writeDouble(max_total_cost);
        // A null promotion_info writes only a null marker, and readParcelable returns null for it
        // in the constructor.
        dest.writeParcelable(promotion_info, flags);
        dest.writeDouble(min_total_cost_after_discount);
        dest.writeDouble(max_total_cost_after_discount);
        dest.writeDouble(total_amount_after_discount);
        dest.writeString(cash_payment_from_point);
        dest.writeParcelable(driver_info, flags);
        // A null list here writes -1, and createTypedArrayList in the constructor returns null for
        // it. An empty list writes 0 and comes back as an empty list.
        dest.writeTypedList(additional_fee);
        dest.writeTypedList(parcel_image_list);
        dest.writeTypedList(destination_list);
        // Writes a length and then each element with its type tag. This is why the constructor
        // pairs it with readList and a class loader rather than createTypedArrayList.
        dest.writeList(timeline);
        dest.writeInt(parcel_id);
        dest.writeInt(weight_id);
        // The last value written. The constructor's final read of vehicle must keep matching it.
        dest.writeTypedList(vehicle);
    }

    @Override
    public String toString() {
        // Prints the raw description field, not the filtered text from getDescription. Nested
        // objects and lists appear through their own toString, and null references print as null.
        // String fields are wrapped in single quotes, while numbers, booleans, objects and lists
        // are printed without quotes.
        return "BookingInfoDetails{" +
                "booking_id='" + booking_id + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", sub_status='" + sub_status + '\'' +
                ", date='" + date + '\'' +
                ", delivery_type='" + delivery_type + '\'' +
                ", pick_up_date='" + pick_up_date + '\'' +
                ", pick_up_time='" + pick_up_time + '\'' +
                ", pick_up_time_id='" + pick_up_time_id + '\'' +
                ", delivery_date='" + delivery_date + '\'' +
                ", delivery_time='" + delivery_time + '\'' +
                ", delivery_time_id='" + delivery_time_id + '\'' +
                ", src_address_display_name='" + src_address_display_name + '\'' +
                ", src_address='" + src_address + '\'' +
                ", src_address_latitude=" + src_address_latitude +
                ", src_address_longitude=" + src_address_longitude +
                ", src_unit_number='" + src_unit_number + '\'' +
                ", src_postal_code='" + src_postal_code + '\'' +
                ", src_bookmark_id=" + src_bookmark_id +
                ", src_mobile='" + src_mobile + '\'' +
                ", src_venue='" + src_venue + '\'' +
                ", src_venue_latitude=" + src_venue_latitude +
                ", src_venue_longitude=" + src_venue_longitude +
                ", src_venue_note='" + src_venue_note + '\'' +
                ", pick_up_from='" + pick_up_from + '\'' +
                ", pick_up_instructions='" + pick_up_instructions + '\'' +
                ", payment_type='" + payment_type + '\'' +
                ", parcel_name='" + parcel_name + '\'' +
                ", parcel_photo='" + parcel_photo + '\'' +
                ", parcel_photo_2x='" + parcel_photo_2x + '\'' +
                ", weight_name='" + weight_name + '\'' +
                ", show_fragile=" + show_fragile +
                ", is_good_condition=" + is_good_condition +
                ", condition_comment='" + condition_comment + '\'' +
                ", description='" + description + '\'' +
                ", img_signature_customer='" + img_signature_customer + '\'' +
                ", img_barcode='" + img_barcode + '\'' +
                ", cancel_code='" + cancel_code + '\'' +
                ", cancellation_fee=" + cancellation_fee +
                ", push_type='" + push_type + '\'' +
                ", favorite_drivers=" + favorite_drivers +
                ", distance='" + distance + '\'' +
                ", distance_cost=" + distance_cost +
                ", min_total_cost=" + min_total_cost +
                ", max_total_cost=" + max_total_cost +
                ", promotion_info=" + promotion_info +
                ", min_total_cost_after_discount=" + min_total_cost_after_discount +
                ", max_total_cost_after_discount=" + max_total_cost_after_discount +
                ", total_amount_after_discount=" + total_amount_after_discount +
                ", cash_payment_from_point='" + cash_payment_from_point + '\'' +
                ", driver_info=" + driver_info +
                ", additional_fee=" + additional_fee +
                ", parcel_image_list=" + parcel_image_list +
                ", destination_list=" + destination_list +
                ", timeline=" + timeline +
                ", parcel_id=" + parcel_id +
                ", weight_id=" + weight_id +
                ", vehicle=" + vehicle +
                '}';
    }
}
