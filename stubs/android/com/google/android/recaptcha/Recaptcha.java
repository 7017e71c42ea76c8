// Stands in for Google's reCAPTCHA Enterprise client (com.google.android.recaptcha), which no
// registry serves here: only the calls the app makes.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * Entry point: hands out a tasks client for a site key.
 */
public final class Recaptcha {

    private static final SecureRandom random = new SecureRandom();
    private static volatile boolean bot;

    /** For tests: tokens then tell the assessment they came from an automated client ("bot"). */
    public static void actAsBot(boolean automated) {
        bot = automated;
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, final String siteKey) {
        return Tasks.forResult((RecaptchaTasksClient) new RecaptchaTasksClient() {
            @Override
            public Task<String> executeTask(RecaptchaAction action) {
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder(action.getAction()).append(bot ? ".bot." : ".");
                for (byte b : bytes) {
                    token.append(String.format("%02x", b));
                }
                return Tasks.forResult(token.toString());
            }
        });
    }

    private Recaptcha() {
    }
}
