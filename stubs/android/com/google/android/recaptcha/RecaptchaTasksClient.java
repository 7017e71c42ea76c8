// Stands in for Google's reCAPTCHA Enterprise client (com.google.android.recaptcha), which no
// registry serves here: only the calls the app makes.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

/**
 * Produces a token for an action; the stand-in's token is "<action>.<32 random hex digits>" (".bot." in the middle when Recaptcha.actAsBot).
 */
public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
