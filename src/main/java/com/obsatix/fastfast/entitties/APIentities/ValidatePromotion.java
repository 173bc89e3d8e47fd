package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of ValidatePromotion: errorCode, message and the promotion found
 * for the code.
 */
public class ValidatePromotion extends Entity {
    /**
     * There is no setter, so only reflection-based parsing can fill this; otherwise the getter
     * returns null.
     */
    private PromotionInfoEntity promotion_info;

    public PromotionInfoEntity getPromotion_info() {
        return promotion_info;
    }
}
