package io.dorteno.sdk.Core.Helpers.Validation;

import io.dorteno.sdk.Core.model.Card.Card;
import io.dorteno.sdk.Core.model.validation.CardValidationResult;
import io.dorteno.sdk.Core.model.validation.VALIDATION_ERROR;
import io.dorteno.sdk.Core.model.validation.VALIDATION_FIELD;
import io.dorteno.sdk.Core.model.validation.ValidationResult;
import io.dorteno.sdk.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks for the card fields. Each check returns a result that is valid with NO_ERROR, or invalid
 * with a REQUIRED code for empty input and an INVALID code otherwise. A missing card number reads
 * err_card_number__required; every other failure reads the general err_validation message.
 */
public class ValidationHelper {

    private static final Pattern HOLDER_NAME = Pattern.compile("^[\\p{L} .'-]+$");
    private static final Pattern CVV = Pattern.compile("^[0-9]{3,4}$");
    private static final Pattern EXPIRY_DATE = Pattern.compile("^([0-9]{1,2})/([0-9]{2}|[0-9]{4})$");

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Letters of any alphabet, spaces, dots, apostrophes and hyphens, with at least two letters.
     */
    public static ValidationResult checkCardHolderName(String name) {
        ValidationResult result = new ValidationResult(VALIDATION_FIELD.CARD_HOLDER_NAME);
        if (isNullOrEmpty(name))
            return invalid(result, VALIDATION_ERROR.CARD_HOLDER_NAME_REQUIRED, R.string.err_validation);
        String trimmed = name.trim();
        if (!HOLDER_NAME.matcher(trimmed).matches() || trimmed.replaceAll("[^\\p{L}]", "").length() < 2)
            return invalid(result, VALIDATION_ERROR.CARD_HOLDER_NAME_INVALID, R.string.err_validation);
        return valid(result);
    }

    /**
     * Spaces, dashes and parentheses are ignored. The rest must be 12 to 19 digits of a supported
     * scheme (CardValidator.Cards) and pass the Luhn check.
     */
    public static ValidationResult checkCardNumber(String cardNumber) {
        ValidationResult result = new ValidationResult(VALIDATION_FIELD.CARD_NUMBER);
        if (isNullOrEmpty(cardNumber))
            return invalid(result, VALIDATION_ERROR.CARD_NUMBER_REQUIRED, R.string.err_card_number__required);
        String digits = cardNumber.replaceAll("[\\s\\-()]", "");
        if (!digits.matches("[0-9]{12,19}") || !passesLuhn(digits) || CardValidator.getCardType(digits) == null)
            return invalid(result, VALIDATION_ERROR.CARD_NUMBER_INVALID, R.string.err_validation);
        return valid(result);
    }

    /**
     * "MM/YY" or "MM/YYYY" with a month from 1 to 12; the card stays valid through the end of its
     * expiry month.
     */
    public static ValidationResult checkExpiryDate(String expiryDate) {
        ValidationResult result = new ValidationResult(VALIDATION_FIELD.CARD_EXPIRY_DATE);
        if (isNullOrEmpty(expiryDate))
            return invalid(result, VALIDATION_ERROR.EXPIRY_DATE_REQUIRED, R.string.err_validation);
        Matcher matcher = EXPIRY_DATE.matcher(expiryDate.trim());
        if (!matcher.matches())
            return invalid(result, VALIDATION_ERROR.EXPIRY_DATE_INVALID, R.string.err_validation);

        int month = Integer.parseInt(matcher.group(1));
        int year = Integer.parseInt(matcher.group(2));
        if (matcher.group(2).length() == 2)
            year += 2000;
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < currentYear || (year == currentYear && month < currentMonth))
            return invalid(result, VALIDATION_ERROR.EXPIRY_DATE_INVALID, R.string.err_validation);
        return valid(result);
    }

    /**
     * Three or four digits.
     */
    public static ValidationResult checkCVV(String cvv) {
        ValidationResult result = new ValidationResult(VALIDATION_FIELD.CARD_CVV);
        if (isNullOrEmpty(cvv))
            return invalid(result, VALIDATION_ERROR.CVV_REQUIRED, R.string.err_validation);
        if (!CVV.matcher(cvv.trim()).matches())
            return invalid(result, VALIDATION_ERROR.CVV_INVALID, R.string.err_validation);
        return valid(result);
    }

    /**
     * Runs the four field checks. The returned list holds only the failed results and can be added
     * to by the caller. A null card fails every field as required.
     */
    public static CardValidationResult validateCardData(Card card) {
        List<ValidationResult> errors = new ArrayList<>();
        ValidationResult[] results = {
                checkCardHolderName(card != null ? card.getCardHolderName() : null),
                checkCardNumber(card != null ? card.getCardNumber() : null),
                checkExpiryDate(card != null ? card.getCardExpiryDate() : null),
                checkCVV(card != null ? card.getCardCcv() : null)
        };
        for (ValidationResult result : results) {
            if (!result.isValid())
                errors.add(result);
        }
        return new CardValidationResult(errors.isEmpty(), errors);
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9)
                    digit -= 9;
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    private static ValidationResult valid(ValidationResult result) {
        return result.setIsValid(true).setValidationErrorCode(VALIDATION_ERROR.NO_ERROR);
    }

    private static ValidationResult invalid(ValidationResult result, VALIDATION_ERROR code, int messageRes) {
        result.setIsValid(false);
        return result.setValidationErrorCode(code).setErrorMessage(messageRes);
    }
}
