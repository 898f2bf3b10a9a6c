package io.dorteno.sdk.Core.Helpers.Validation;

import io.dorteno.sdk.R;

import java.util.regex.Pattern;

/**
 * Detects the card scheme from a card number given as digits only (spaces and dashes removed).
 */
public class CardValidator {

    /**
     * The supported schemes. The full pattern matches a complete number, the short pattern only
     * its leading digits, which is enough while typing or for a masked number.
     */
    public enum Cards {
        VISA("^4[0-9]{12}(?:[0-9]{3})?$", "^4", R.drawable.ic_card_visa),
        MASTERCARD("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$", "^(?:5[1-5]|2[2-7])", R.drawable.ic_card_mastercard),
        AMEX("^3[47][0-9]{13}$", "^3[47]", R.drawable.ic_card_amex);

        private final Pattern fullPattern;
        private final Pattern shortPattern;
        private final int cardImage;

        Cards(String fullPattern, String shortPattern, int cardImage) {
            this.fullPattern = Pattern.compile(fullPattern);
            this.shortPattern = Pattern.compile(shortPattern);
            this.cardImage = cardImage;
        }

        /**
         * Drawable shown for this scheme.
         */
        public Integer getCardImage() {
            return cardImage;
        }
    }

    /**
     * Returns the scheme whose full pattern matches the whole number, or null.
     */
    public static Cards getCardType(String cardNumber) {
        if (cardNumber == null)
            return null;
        for (Cards card : Cards.values()) {
            if (card.fullPattern.matcher(cardNumber).matches())
                return card;
        }
        return null;
    }

    /**
     * Returns the scheme whose prefix the number starts with, or null.
     */
    public static Cards getCardTypeByShortPattern(String cardNumber) {
        if (cardNumber == null)
            return null;
        for (Cards card : Cards.values()) {
            if (card.shortPattern.matcher(cardNumber).lookingAt())
                return card;
        }
        return null;
    }
}
