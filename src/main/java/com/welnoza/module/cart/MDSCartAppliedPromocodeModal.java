package com.welnoza.module.cart;

/**
 * Gson model for the promo code result of one cart item. status is "true" when the code applies to
 * that item; list holds the discount. Stored on the cart item as JSON.
 */
public class MDSCartAppliedPromocodeModal {

    private String status;
    private AppliedPromo list;

    public String getStatus() {
        return status;
    }

    public AppliedPromo getList() {
        return list;
    }

    /**
     * The discount: discount_type is "percentage" or a flat amount; discounted_amount is the
     * price after the discount.
     */
    public static class AppliedPromo {

        private String discount_type;
        private String discount_percentage;
        private String discounted_amount;

        public String getDiscount_type() {
            return discount_type;
        }

        public String getDiscount_percentage() {
            return discount_percentage;
        }

        public String getDiscounted_amount() {
            return discounted_amount;
        }
    }
}
