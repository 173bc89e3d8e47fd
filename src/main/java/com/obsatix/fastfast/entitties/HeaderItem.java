/*
 * Plain holder for a header's customer name, guest description text and two int visibility values.
 * The constructor sets all four fields and setters can change each one afterwards.
 */
package com.obsatix.fastfast.entitties;

public class HeaderItem
{
    private String customerName;
    private String guestDescription;
    /**
     * Both visibility ints are stored exactly as given, with no range check, so whoever applies
     * them to views decides which values are valid.
     */
    private int guestDescriptionVisibility;
    private int loginBtnVisibility;

    public HeaderItem(String customerName, String guestDescription, int guestDescriptionVisibility, int loginBtnVisibility) {
        this.customerName = customerName;
        this.guestDescription = guestDescription;
        this.guestDescriptionVisibility = guestDescriptionVisibility;
        this.loginBtnVisibility = loginBtnVisibility;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getGuestDescription() {
        return guestDescription;
    }

    public int getGuestDescriptionVisibility() {
        return guestDescriptionVisibility;
    }

    public int getLoginBtnVisibility() {
        return loginBtnVisibility;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setGuestDescription(String guestDescription) {
        this.guestDescription = guestDescription;
    }

    public void setGuestDescriptionVisibility(int guestDescriptionVisibility) {
        this.guestDescriptionVisibility = guestDescriptionVisibility;
    }

    public void setLoginBtnVisibility(int loginBtnVisibility) {
        this.loginBtnVisibility = loginBtnVisibility;
    }
}
