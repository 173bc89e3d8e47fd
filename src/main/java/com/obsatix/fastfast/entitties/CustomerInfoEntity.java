/*
 * Holds a customer profile as eleven string fields: identity, contact numbers, email, photo
 * reference, token, membership and payment type, and registration date, each with a plain getter
 * and setter and no validation. Every field starts null, and nothing here converts types, so the
 * registration date and photo stay as whatever text was set. Unlike AddressEntity it does not
 * implement Serializable, so it cannot go through Java serialization as it stands.
 */
package com.obsatix.fastfast.entitties;

public class CustomerInfoEntity {
    private String company_name;
    private String customer_code;
    private String customer_email;
    private String customer_mobile;
    private String customer_name;
    private String customer_office_phone;
    private String customer_photo;
    /**
     * Kept as an ordinary string field; toString is not overridden, so the default Object form is
     * printed and this value does not appear through that call.
     */
    private String customer_token;
    private String member_type;
    private String payment_type;
    private String reg_date;

    public String getCompany_name() {
        return company_name;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_office_phone() {
        return customer_office_phone;
    }

    public String getCustomer_photo() {
        return customer_photo;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_office_phone(String customer_office_phone) {
        this.customer_office_phone = customer_office_phone;
    }

    public void setCustomer_photo(String customer_photo) {
        this.customer_photo = customer_photo;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }
}
