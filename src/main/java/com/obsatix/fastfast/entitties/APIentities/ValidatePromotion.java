package com.obsatix.fastfast.entitties.APIentities;

/**
 * Stands in for the missing reply of ValidatePromotion: errorCode, message and the promotion found
 * for the code.
 */
public class ValidatePromotion extends Entity {
    private PromotionInfoEntity promotion_info;

    public PromotionInfoEntity getPromotion_info() {
        return promotion_info;
    }
}
