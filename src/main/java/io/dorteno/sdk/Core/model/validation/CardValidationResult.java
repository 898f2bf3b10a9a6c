/*
 * Pairs an overall card-validity flag with the ValidationResult list passed to the constructor.
 * The list reference is kept as given, not copied, and may be null.
 */
package io.dorteno.sdk.Core.model.validation;

import java.util.List;

public class CardValidationResult {

    private boolean isCardValid;
    private List<ValidationResult> validationErrors;


    public CardValidationResult(boolean isCardValid, List<ValidationResult> validationErrors) {
        this.isCardValid = isCardValid;
        this.validationErrors = validationErrors;
    }

    public boolean isCardValid() {
        return isCardValid;
    }

    public List<ValidationResult> getValidationErrors() {
        return validationErrors;
    }

}
