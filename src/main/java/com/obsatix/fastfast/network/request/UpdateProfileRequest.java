package com.obsatix.fastfast.network.request;

/**
 * The body of updateProfile. customer_phone is the office phone,
 * which replies carry as customer_office_phone.
 */
public class UpdateProfileRequest {
    private String customer_token;
    private String customer_name;
    private String customer_mobile;
    private String customer_phone;
    private String company_name;

    /**
     * All five arguments are Strings. The token comes first, and the office phone is fourth, after
     * the mobile, so a swap still compiles.
     */
    public UpdateProfileRequest(String customer_token, String customer_name, String customer_mobile, String customer_phone, String company_name) {
        this.customer_token = customer_token;
        this.customer_name = customer_name;
        this.customer_mobile = customer_mobile;
        this.customer_phone = customer_phone;
        this.company_name = company_name;
    }
}
