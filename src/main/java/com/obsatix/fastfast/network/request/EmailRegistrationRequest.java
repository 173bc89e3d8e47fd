/*
 * Carries one email sign-up: the constructor stores its seven string arguments in the matching
 * fields without checking them, so null or empty values are kept as given.
 */
package com.obsatix.fastfast.network.request;

/**
 * The body of registerEmail. Argument order is name, email,
 * password, mobile, company_name, device_id, device_type.
 */
public class EmailRegistrationRequest {
    private String name;
    private String email;
    private String password;
    private String mobile;
    private String company_name;
    private String device_id;
    private String device_type;

    /**
     * Nothing in the class writes the fields after this, so values are fixed once built.
     */
    public EmailRegistrationRequest(String name, String email, String password, String mobile, String company_name, String device_id, String device_type) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.mobile = mobile;
        this.company_name = company_name;
        this.device_id = device_id;
        this.device_type = device_type;
    }
}
