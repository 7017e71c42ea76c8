/*
 * Holds a nullable reCAPTCHA tasks client; the public property copies the flow's value once, so it
 * starts null.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import com.google.android.recaptcha.RecaptchaTasksClient
import kotlinx.coroutines.flow.MutableStateFlow

class RecaptchaViewModel(): ViewModel() {

    private val _recaptchaTasksClient = MutableStateFlow<RecaptchaTasksClient?>(null)
    var recaptchaTasksClient = _recaptchaTasksClient.value
}
