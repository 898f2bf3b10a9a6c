/*
 * Collects a card holder name, card number, expiry date and CVV on one screen, validates them and
 * starts a payment through the Dorteno API, reporting the outcome to a caller-supplied callback.
 * Callers use a static startPaymentActivity overload, which keeps the callback in a static field
 * (and hands it to the OTP screen) and passes the order id, amount, shopper reference, optional
 * config and optional prefilled card as Intent extras. onCreate reads those values, then
 * setupViews builds the form, its text watchers and its validation helpers in that order. Pressing
 * pay runs onPay, which either shows field errors or sends the card down one of two network paths;
 * any failure hides the progress bar and closes the screen.
 */
package io.dorteno.sdk.UserDailogUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import io.dorteno.sdk.Core.Helpers.OTP_3DS.OTPVerificationActivity;
import io.dorteno.sdk.Core.Helpers.Validation.CardValidator;
import io.dorteno.sdk.Core.Helpers.Validation.InputValidationHelper;
import io.dorteno.sdk.Core.Helpers.Validation.ValidationHelper;
import io.dorteno.sdk.Core.Helpers.Validation.ValidationHelperInterface;
import io.dorteno.sdk.Core.Services.Payment.PaymentHelper;
import io.dorteno.sdk.Core.model.Card.Card;
import io.dorteno.sdk.Core.model.Request.Tokenization.TOKEN_VALIDITY;
import io.dorteno.sdk.Core.model.Response.Error.ERROR_TYPE;
import io.dorteno.sdk.Core.model.Response.Error.ErrorData;
import io.dorteno.sdk.Core.model.Response.Payment.PaymentResponse;
import io.dorteno.sdk.Core.model.Response.Tokenization.TokenizationResponse;
import io.dorteno.sdk.Core.model.Response.UserCallback;
import io.dorteno.sdk.Core.model.validation.ValidationResult;
import io.dorteno.sdk.Dorteno;
import io.dorteno.sdk.R;

import java.util.ArrayList;

import retrofit2.Response;

public class PaymentActivity extends AppCompatActivity {

    /**
     * Form fields and their wrapping layouts are found in setupViews; the validation helpers and
     * watchers rely on them being set first.
     */
    EditText NameOfCardHolder, NumCard, Cvv, ExpDate;
    TextInputLayout lyt_NameOfCardHolder, lyt_NumCard, lyt_Cvv, lyt_ExpDate;
    /**
     * Static, so it is shared by every instance and keeps the last value read in setupExtras.
     */
    private static Card passedCardData;
    private GridLayout availableCardsList;
    private String orderID, amount, shopperReference;
    Toolbar toolbar;
    private View pgsBar;
    private boolean shouldSaveCard;
    /**
     * Request code that onActivityResult matches before closing the screen.
     */
    private static int OTPActivityRequestCode = 500;
    private CheckBox chkbox_saveCard;
    /**
     * Static, so only one payment callback is held at a time; each launch replaces the previous
     * one.
     */
    private static UserCallback<PaymentResponse> responseUserCallback;
    /**
     * Whether the expiry text held a "/" just before the current edit, used to avoid re-inserting
     * a slash the user just deleted.
     */
    boolean hasDash = false;
    /**
     * Static and Serializable so it can travel in the Intent; null means default title and button
     * label.
     */
    private static PaymentActivityConfig paymentActivityConfig;
    /**
     * Kept in field order (name, number, expiry, CVV), which is the order onPay checks and reports
     * errors.
     */
    ArrayList<InputValidationHelper> inputValidationHelpers = new ArrayList<>();

    public UserCallback<PaymentResponse> getResponseUserCallback() {
        return responseUserCallback;
    }

    public static void setResponseUserCallback(UserCallback<PaymentResponse> responseUserCallback) {
        PaymentActivity.responseUserCallback = responseUserCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Restored state takes precedence over the launching Intent; if neither exists the order
        // fields stay null.
        if (savedInstanceState != null) {
            setupExtras(savedInstanceState);
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            setupExtras(getIntent().getExtras());
        }

        // view setup and init.
        setupViews();
    }

    /**
     * Passes null as the config, which goes through the six-argument overload and then to the full
     * one with no prefilled card.
     */
    public static void startPaymentActivity(Context activateContext, String shopperReference, String orderId, String amount, UserCallback<PaymentResponse> userCallback) {
        startPaymentActivity(activateContext, shopperReference, orderId, amount, userCallback, null);
    }

    public static void startPaymentActivity(Context activateContext, String shopperReference, String orderId, String amount, UserCallback<PaymentResponse> userCallback,
                                            Card passedCardData, PaymentActivityConfig paymentActivityConfig) {
        Intent PaymentActivityIntent = new Intent(activateContext, PaymentActivity.class);
        // Needed so the screen can be started from a non-Activity Context such as an application
        // context.
        PaymentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PaymentActivityIntent.putExtra(PaymentActivity.ORDER_ID_KEY, orderId);
        PaymentActivityIntent.putExtra(PaymentActivity.AMOUNT_KEY, amount);
        PaymentActivityIntent.putExtra(PaymentActivity.SHOPPER_REFERENCE_KEY, shopperReference);

        // Optional extras are only added when present, so setupExtras reads null for them
        // otherwise.
        if (paymentActivityConfig != null)
            PaymentActivityIntent.putExtra(PaymentActivity.PAYMENT_ACTIVITY_CONFIG, paymentActivityConfig);

        if (passedCardData != null)
            PaymentActivityIntent.putExtra(PaymentActivity.PASSED_CARD_DATA, passedCardData);

        // The same callback is registered with the OTP screen, so a payment finished there reaches
        // the caller too.
        OTPVerificationActivity.setUserCallback(userCallback);
        PaymentActivity.setResponseUserCallback(userCallback);
        activateContext.startActivity(PaymentActivityIntent);
    }

    public static void startPaymentActivity(Context activateContext, String shopperReference, String orderId, String amount, UserCallback<PaymentResponse> userCallback, PaymentActivityConfig paymentActivityConfig) {
        startPaymentActivity(activateContext, shopperReference, orderId, amount, userCallback, null, paymentActivityConfig);
    }

    /**
     * The three strings come from the given bundle, but the config and card are always read from
     * the launching Intent and written to the static fields.
     */
    private void setupExtras(Bundle extras) {
        orderID = extras.getString(PaymentActivity.ORDER_ID_KEY);
        amount = extras.getString(PaymentActivity.AMOUNT_KEY);
        shopperReference = extras.getString(PaymentActivity.SHOPPER_REFERENCE_KEY);
        paymentActivityConfig = (PaymentActivityConfig) getIntent().getSerializableExtra(PaymentActivity.PAYMENT_ACTIVITY_CONFIG);
        passedCardData = (Card) getIntent().getSerializableExtra(PaymentActivity.PASSED_CARD_DATA);
    }

    /**
     * Only the three strings are saved; the config and card are recovered from the Intent on
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString(PaymentActivity.ORDER_ID_KEY, orderID);
        savedInstanceState.putString(PaymentActivity.AMOUNT_KEY, amount);
        savedInstanceState.putString(PaymentActivity.SHOPPER_REFERENCE_KEY, shopperReference);
        super.onSaveInstanceState(savedInstanceState);
    }

    private void makePayment() {
        // Make Payment call to finish the payment.
        onPay(shopperReference, orderID, amount);
    }

    /**
     * Inserts the month/year slash automatically: typing "12" gives "12/", and a pasted or fast
     * "123" with no slash gives "12/3".
     */
    private void setupExpDateInput() {
        ExpDate.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Recording the state before the edit lets backspacing over the slash ("12/" to
                // "12") leave the text alone instead of adding the slash back.
                hasDash = s.toString().contains("/");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches insert at index 2, right after a two-digit month; the edit
                // re-triggers this watcher, but the text then contains "/" so nothing more
                // happens.
                if (editable.toString().length() == 2 && !editable.toString().contains("/") && !hasDash) {
                    editable.insert(2, "/");
                } else if (editable.toString().length() == 3 && !editable.toString().contains("/") && !hasDash) {
                    editable.insert(2, "/");
                }
            }
        });
    }

    /**
     * Must run after setContentView and setupExtras, because the pay label uses amount and the
     * prefill uses passedCardData.
     */
    void setupViews() {
        availableCardsList = (GridLayout) findViewById(R.id.availableCardsList);
        toolbar = (Toolbar) findViewById(R.id.paymentActivityToolbar);

        // set available cards list based on supported cards
        CardValidator.Cards[] cardsList = CardValidator.Cards.values();
        // One row with a column for every card type, though only types with an image add a view.
        availableCardsList.setColumnCount(cardsList.length);
        availableCardsList.setRowCount(1);

        for (CardValidator.Cards card : cardsList) {
            if (card.getCardImage() != null) {
                ImageView cardImage = new ImageView(this);
                cardImage.setImageResource(card.getCardImage());
                availableCardsList.addView(cardImage);
            }
        }

        // view setup and init.
        pgsBar = findViewById(R.id.pBar);
        NameOfCardHolder = (EditText) findViewById(R.id.nameOfCardHolder);
        lyt_NameOfCardHolder = (TextInputLayout) findViewById(R.id.lyt_nameOfHolder);
        NumCard = (EditText) findViewById(R.id.cardNum);
        lyt_NumCard = (TextInputLayout) findViewById(R.id.lyt_NumCard);

        // Bounds are set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws nothing without them.
        Drawable defaultValue = ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_card_default);
        if (defaultValue != null)
            defaultValue.setBounds(0, 0, 65, 42);

        NumCard.setCompoundDrawables(null, null, defaultValue, null);

        ExpDate = (EditText) findViewById(R.id.expDate);
        lyt_ExpDate = (TextInputLayout) findViewById(R.id.lyt_ExpDate);
        // Formats the number into dash-separated groups and swaps the card brand icon as the user
        // types.
        NumCard.addTextChangedListener(new FourDigitCardFormatWatcher() {
        });

        setupExpDateInput();
        Cvv = (EditText) findViewById(R.id.cvvNum);
        lyt_Cvv = (TextInputLayout) findViewById(R.id.lyt_Cvv);
        chkbox_saveCard = (CheckBox) findViewById(R.id.chkBox_saveCardData);

        Button btnPay = (Button) findViewById(R.id.PaymentButton);
        // Default label is "<pay> <amount> <currency>", for example "Pay 100 EGP" when amount is
        // "100".
        btnPay.setText(String.format("%s %s %s", getString(R.string.lbl__pay), amount, Dorteno.getCurrency()));

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makePayment();
            }
        });

        if (PaymentActivity.paymentActivityConfig != null) {
            if (PaymentActivity.paymentActivityConfig.getActivityTitle() != null)
                toolbar.setTitle(PaymentActivity.paymentActivityConfig.getActivityTitle());

            // The configured label is used as a format string with amount then currency as its
            // arguments, replacing the default label.
            if (PaymentActivity.paymentActivityConfig.getButtonLabel() != null)
                btnPay.setText(String.format(PaymentActivity.paymentActivityConfig.getButtonLabel(), amount, Dorteno.getCurrency()));
        }

        // Prefill runs before the validation helpers are attached, and setting the number triggers
        // the card watcher so its icon matches.
        if (passedCardData != null) {
            NameOfCardHolder.setText(passedCardData.getCardHolderName());
            NumCard.setText(passedCardData.getCardNumber());
            ExpDate.setText(passedCardData.getCardExpiryDate());
            Cvv.setText(passedCardData.getCardCcv());
        }

        setupValidationHelpers();
    }

    /**
     * Each helper ties a field to its layout and a ValidationHelper check; focus listeners are
     * attached right away, text listeners only after a failed pay attempt.
     */
    void setupValidationHelpers() {
        inputValidationHelpers.add(new InputValidationHelper(NameOfCardHolder, lyt_NameOfCardHolder, new ValidationHelperInterface() {
            @Override
            public ValidationResult checkInputTypeValidity(String text) {
                return ValidationHelper.checkCardHolderName(text);
            }
        }));

        inputValidationHelpers.add(new InputValidationHelper(NumCard, lyt_NumCard, new ValidationHelperInterface() {
            @Override
            public ValidationResult checkInputTypeValidity(String text) {
                return ValidationHelper.checkCardNumber(text);
            }
        }));

        inputValidationHelpers.add(new InputValidationHelper(ExpDate, lyt_ExpDate, new ValidationHelperInterface() {
            @Override
            public ValidationResult checkInputTypeValidity(String text) {
                return ValidationHelper.checkExpiryDate(text);
            }
        }));

        inputValidationHelpers.add(new InputValidationHelper(Cvv, lyt_Cvv, new ValidationHelperInterface() {
            @Override
            public ValidationResult checkInputTypeValidity(String text) {
                return ValidationHelper.checkCVV(text);
            }
        }));

        for (InputValidationHelper input : inputValidationHelpers)
            input.setOnFocusListener();
    }

    /**
     * The cast is unchecked, so errors of other response types, such as tokenization errors, reach
     * the payment callback unchanged; the screen is then closed.
     */
    private void onPaymentError(ErrorData<?> errorData) {
        if (getResponseUserCallback() != null)
            getResponseUserCallback().onFailure((ErrorData<PaymentResponse>) errorData);

        setProgressBarVisible(false);
        finish();
    }

    /**
     * Runs on the UI thread from the pay button; the network calls return through callbacks, and
     * the progress bar is shown right after the call is started.
     */
    public void onPay(String shopperReferenceKey, final String orderId, final String amount) {
        boolean isValidData = true;

        // Stops at the first invalid field, so only fields up to that one are checked here.
        for (InputValidationHelper input : inputValidationHelpers) {
            if (!input.handleValidityError().isValid()) {
                isValidData = false;
                break;
            }
        }

        // Read once per press; the stored value picks the token validity below.
        final boolean shouldSaveCard = this.shouldSaveCard = chkbox_saveCard.isChecked();
        if (!isValidData) {
            // Re-checks every field so all errors show at once, and live text checking is attached
            // so errors clear as the user corrects them.
            for (InputValidationHelper input : inputValidationHelpers) {
                input.addTextChangeListener();
                input.handleValidityError();
            }
        } else {
            // Built from the raw field text once it is valid, so the number keeps its dashes and the expiry its slash.
            final Card cardData = new Card(NameOfCardHolder.getText().toString(), NumCard.getText().toString(), Cvv.getText().toString(), ExpDate.getText().toString());

            // In the else branch below shouldSaveCard is false, so the tokenization call there
            // always receives TEMPORARY.
            final TOKEN_VALIDITY tokenValidity = this.shouldSaveCard ? TOKEN_VALIDITY.PERMANENT : TOKEN_VALIDITY.TEMPORARY;
            final String shopperReference = shopperReferenceKey;

            if (shouldSaveCard) {
                // save card then pay
                Dorteno.callPaymentAPI(cardData, orderId, amount, shopperReference, shouldSaveCard, new UserCallback<PaymentResponse>() {
                    @Override
                    public void onResponse(Response<PaymentResponse> response) {
                        setProgressBarVisible(false);
                        // Result handling for the payment is delegated to PaymentHelper together
                        // with the stored callback and this screen.
                        PaymentHelper.handlePaymentResponse(response, responseUserCallback, PaymentActivity.this);
                    }

                    @Override
                    public void onFailure(ErrorData<PaymentResponse> errorData) {
                        onPaymentError(errorData);
                        setProgressBarVisible(false);
                    }
                });
            } else {
                // save card data
                Dorteno.saveShopperCard(cardData, shopperReference, tokenValidity, new UserCallback<TokenizationResponse>() {
                    @Override
                    public void onResponse(Response<TokenizationResponse> tokenizationResponse) {

                        // Any null in the chained response body throws here and is caught below,
                        // becoming an EXCEPTION error that carries the exception text.
                        try {
                            final String cardToken = tokenizationResponse.body().getBody().getResponse().getCardToken();
                            final String ccvToken = tokenizationResponse.body().getBody().getResponse().getCcvToken();

                            // Second step: the card and CVV tokens from tokenization are used to
                            // pay the order.
                            Dorteno.payWithTempToken(shopperReference, orderId, amount, cardToken, ccvToken, new UserCallback<PaymentResponse>() {
                                @Override
                                public void onResponse(Response<PaymentResponse> response) {
                                    setProgressBarVisible(false);
                                    PaymentHelper.handlePaymentResponse(response, getResponseUserCallback(), PaymentActivity.this);
                                }

                                @Override
                                public void onFailure(ErrorData<PaymentResponse> errorData) {
                                    setProgressBarVisible(false);
                                    onPaymentError(errorData);
                                }
                            });
                        } catch (Exception ex) {
                            onPaymentError(
                                    (ErrorData<PaymentResponse>) new ErrorData<PaymentResponse>().setErrorType(ERROR_TYPE.EXCEPTION).setErrorMessage(ex.toString()));
                        }
                    }

                    @Override
                    public void onFailure(ErrorData<TokenizationResponse> errorData) {
                        onPaymentError(errorData);
                    }
                });
            }
            // Set progress bar visible
            setProgressBarVisible(true);
        }
    }

    /**
     * this method set progress bar visible.
     *
     * @param value boolean value True/False.
     */
    private void setProgressBarVisible(final boolean value) {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so
        // callbacks can call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pgsBar.setVisibility(value ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or results, such as a cancelled OTP screen, leave this screen open.
        if (requestCode == OTPActivityRequestCode && resultCode == Activity.RESULT_OK) {
            // close activity, payment is finished.
            finish();
        }
    }

    /**
     * Keys shared by the launching Intent extras and the saved instance state bundle.
     */
    public static final String SHOPPER_REFERENCE_KEY = "SHOPPER_REFERENCE_KEY";
    public static final String AMOUNT_KEY = "AMOUNT_KEY";
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    public static final String PASSED_CARD_DATA = "PASSED_CARD_DATA";
    public static final String PAYMENT_ACTIVITY_CONFIG = "PAYMENT_ACTIVITY_CONFIG";

    /**
     * Inner class so it can reach NumCard, lyt_NumCard and getBaseContext to update the icon and
     * error.
     */
    public class FourDigitCardFormatWatcher implements TextWatcher {
        private final static char dash = '-';
        boolean hasSpace = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            hasSpace = s.toString().contains("-");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Removes a trailing dash left after backspacing, for example "1234-5" to "1234-"
            // becomes "1234".
            if (s.length() > 0 && (s.length() % 5) == 0) {
                final char c = s.charAt(s.length() - 1);

                //noinspection ResultOfMethodCallIgnored
                if (dash == c)
                    s.delete(s.length() - 1, s.length());

            }

            // A digit landing at positions 5, 10, 15 gets a dash before it: "12345" becomes
            // "1234-5"; once the text already has three dashes (four parts) no more are inserted,
            // so a 17th digit is appended without one.
            if (s.length() > 0 && (s.length() % 5) == 0) {
                char c = s.charAt(s.length() - 1);

                // Only if its a digit where there should be a space we insert a dash
                if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(dash)).length <= 3)
                    s.insert(s.length() - 1, String.valueOf(dash));
            }

            // Spaces, dashes and parentheses are stripped so the card type check sees only digits.
            String cardNumber = s.toString().replaceAll("[\\s\\-()]", "");
            CardValidator.Cards card = CardValidator.getCardType(cardNumber);
            if (card == null) {
                // Falls back to a shorter prefix pattern so the icon can change before the full
                // number is typed.
                card = CardValidator.getCardTypeByShortPattern(cardNumber);
            }

            Drawable cardImage;

            if (card != null && card.getCardImage() != null)
                cardImage = ContextCompat.getDrawable(getBaseContext(), card.getCardImage());
            else {
                cardImage = ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_card_default);
                // An empty number also shows the required-field error on its layout, even before
                // pay is pressed.
                if (cardNumber.equals("")) {
                    lyt_NumCard.setError(getString(R.string.err_card_number__required));
                }
            }

            if (cardImage != null) {
                cardImage.setBounds(0, 0, 65, 42);
            }

            NumCard.setCompoundDrawables(null, null, cardImage, null);
        }
    }

}
