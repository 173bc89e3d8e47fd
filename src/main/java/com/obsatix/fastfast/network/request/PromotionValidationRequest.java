/*
 * Wraps a single promotion code to be validated. Unlike most of the other requests, it carries no
 * customer token.
 */
package com.obsatix.fastfast.network.request;

public class PromotionValidationRequest {
    private String promotion_code;


    public PromotionValidationRequest(String promotion_code) {
        this.promotion_code = promotion_code;
    }

    public String getPromotion_code() {
        return promotion_code;
    }

    public void setPromotion_code(String promotion_code) {
        this.promotion_code = promotion_code;
    }
}
