/*
 * Names the bookmark to remove and the customer it belongs to. Both strings are stored unchanged,
 * and the setters can replace them.
 */
package com.obsatix.fastfast.network.request;

public class RemoveBookmarkRequest {
    private String bookmark_id;
    private String customer_token;

    /**
     * The bookmark id comes first here, the reverse of RemoveFavouriteDriverRequest, where the
     * token comes first.
     */
    public RemoveBookmarkRequest(String bookmark_id, String customer_token) {
        this.bookmark_id = bookmark_id;
        this.customer_token = customer_token;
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
