/*
 * Holds one promotion's code, title, description, discount value and discount type, and lets it
 * travel between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor form a pair, and the static CREATOR is what the platform calls to rebuild an
 * instance or an array on the receiving side.
 */
package com.obsatix.fastfast.entitties.APIentities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The promotion model: the promotion_info of a booking, a cost quote
 * and a ValidatePromotion reply. discount_type is "SGD" for a flat amount or "percent".
 */
public class PromotionInfoEntity implements Parcelable {

    private String code;
    private String title;
    private String description;
    private double discount;
    private String discount_type;

    public PromotionInfoEntity() {
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getDiscount() {
        return discount;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    @Override
    public int describeContents() {
        // Zero because none of the fields is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor.
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeDouble(this.discount);
        dest.writeString(this.discount_type);
    }

    /**
     * Reads three strings, a double and a string; reading in any other order would put, say, the
     * description into title.
     */
    protected PromotionInfoEntity(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.discount = in.readDouble();
        this.discount_type = in.readString();
    }

    public static final Creator<PromotionInfoEntity> CREATOR = new Creator<PromotionInfoEntity>() {
        @Override
        public PromotionInfoEntity createFromParcel(Parcel source) {
            return new PromotionInfoEntity(source);
        }

        @Override
        public PromotionInfoEntity[] newArray(int size) {
            return new PromotionInfoEntity[size];
        }
    };
}
