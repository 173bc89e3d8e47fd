/*
 * Holds a customer token and an id for the favourite to remove. The id field is named bookmark_id,
 * not driver_id as in AddFavouriteDriverRequest, so callers use getBookmark_id and setBookmark_id.
 */
package com.obsatix.fastfast.network.request;

public class RemoveFavouriteDriverRequest {
    private String customer_token;
    private String bookmark_id;

    public RemoveFavouriteDriverRequest(String customer_token, String bookmark_id) {
        this.customer_token = customer_token;
        this.bookmark_id = bookmark_id;
    }

    public String getBookmark_id() {
        return bookmark_id;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public void setBookmark_id(String bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }
}
