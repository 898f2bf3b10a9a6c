package io.dorteno.sdk.Core.Helpers.Validation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import io.dorteno.sdk.Core.model.validation.ValidationResult;

/**
 * Ties one input field to its check and shows the check's message on the field's layout.
 */
public class InputValidationHelper {

    private final EditText editText;
    private final TextInputLayout inputLayout;
    private final ValidationHelperInterface validationHelperInterface;
    private boolean hasTextChangeListener = false;

    public InputValidationHelper(EditText editText, TextInputLayout inputLayout, ValidationHelperInterface validationHelperInterface) {
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.validationHelperInterface = validationHelperInterface;
    }

    /**
     * Checks the field each time it loses focus.
     */
    public void setOnFocusListener() {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus)
                    handleValidityError();
            }
        });
    }

    /**
     * Checks the field on every edit. Calling it again adds no second listener.
     */
    public void addTextChangeListener() {
        if (hasTextChangeListener)
            return;
        hasTextChangeListener = true;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handleValidityError();
            }
        });
    }

    /**
     * Runs the check on the current text, shows its message on the layout or clears it, and
     * returns the result.
     */
    public ValidationResult handleValidityError() {
        ValidationResult result = validationHelperInterface.checkInputTypeValidity(editText.getText().toString());
        if (result.isValid()) {
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        } else {
            inputLayout.setError(result.getErrorMessage());
        }
        return result;
    }
}
