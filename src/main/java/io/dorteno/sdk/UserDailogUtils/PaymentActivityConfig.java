/*
 * Carries optional screen customisations (toolbar title and pay button label) into PaymentActivity
 * through the Intent; setters return this so calls can be chained.
 */
package io.dorteno.sdk.UserDailogUtils;

import java.io.Serializable;

public class PaymentActivityConfig implements Serializable {

    private String activityTitle, buttonLabel;

    public String getActivityTitle() {
        return activityTitle;
    }

    public PaymentActivityConfig setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
        return this;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    /**
     * Used as a format string with amount and currency as its two arguments.
     */
    public PaymentActivityConfig setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
        return this;
    }
}
