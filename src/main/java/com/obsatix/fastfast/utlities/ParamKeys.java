package com.obsatix.fastfast.utlities;

import org.apache.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The request-key helper: the ordered keys of the booking form and a
 * GET URL built from a base URL and name/value pairs.
 */
public final class ParamKeys {

    private ParamKeys() {
    }

    /**
     * The booking form's keys, in the field order of CreateBookingRequest.
     */
    public static ArrayList<String> getKeys() {
        // A new list on each call, so a caller may change it without affecting later calls; the
        // order follows CreateBookingRequest's fields.
        return new ArrayList<>(Arrays.asList("customer_token", "type", "cash_payment_from_point",
                "delivery_date", "delivery_time_id", "pick_up_date", "pick_up_time_id", "pick_up_from",
                "pick_up_instructions", "src_address", "src_address_latitude", "src_address_longitude",
                "src_display_name", "parcel_image_list", "mobile", "description", "weight_id", "parcel_id",
                "vehicle_list", "promotion_code", "src_postal_code", "destination_list", "src_unit_number",
                "show_fragile", "push_type"));
    }

    /**
     * Appends the pairs as a URL-encoded query string. With no pairs (null or empty) the base URL
     * is returned as it is.
     */
    public static String buildUrl(String baseUrl, List<NameValuePair> params) {
        if (params == null || params.isEmpty()) {
            return baseUrl;
        }
        StringBuilder url = new StringBuilder(baseUrl);
        // E.g. baseUrl "base" with a=1 and b="c d" gives "base?a=1&b=c+d"; URLEncoder turns spaces
        // into '+'.
        url.append('?');
        for (int i = 0; i < params.size(); i++) {
            if (i > 0) {
                url.append('&');
            }
            url.append(encode(params.get(i).getName())).append('=').append(encode(params.get(i).getValue()));
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            // A null name or value is sent as empty, e.g. "a=".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this exception is not expected.
            throw new IllegalStateException(e);
        }
    }
}
