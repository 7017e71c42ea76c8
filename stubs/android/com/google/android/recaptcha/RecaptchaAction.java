// Stands in for Google's reCAPTCHA Enterprise client (com.google.android.recaptcha), which no
// registry serves here: only the calls the app makes.
package com.google.android.recaptcha;

/**
 * The user action a token is asked for.
 */
public final class RecaptchaAction {

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    public String getAction() {
        return action;
    }
}
