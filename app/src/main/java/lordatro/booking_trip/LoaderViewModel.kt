/*
 * Exposes loader text, animation state and button visibility as LiveData. startLoader sets the
 * text from StatusHelper, hides the button and turns the animation on. stopLoader turns the
 * animation off only after a 1.5 second delay. isLoaderActive makes repeated stopLoader calls
 * during that delay start a single timer. The values are set with setValue, which must run on the
 * main thread.
 */
package lordatro.booking_trip

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quatenex.appmall.StatusHelper

class LoaderViewModel : ViewModel() {
    private var isLoaderActive = false
    private val _loaderText = MutableLiveData<String>()
    private val _loadingAnimationState: MutableLiveData<Boolean> = MutableLiveData()
    private val _isButtonVisible: MutableLiveData<Boolean> = MutableLiveData()
    val loaderText: LiveData<String> get() = _loaderText
    val loadingAnimationState: LiveData<Boolean> get() = _loadingAnimationState
    val isButtonVisible: LiveData<Boolean> get() = _isButtonVisible

    fun setLoaderText(text: String) {
        _loaderText.value = text
    }
    fun startLoader() {
        _loaderText.value = StatusHelper.getTextByCode("APP_RIDE_START_LOADER_MESSAGE")
        _isButtonVisible.value = false
        _loadingAnimationState.value = true
    }

    fun stopLoader() {
        if (!isLoaderActive) {
            isLoaderActive = true
            // The interval equals the duration, so onTick does no useful work and only onFinish
            // matters.
            object : CountDownTimer(1500, 1500) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    _loadingAnimationState.value = false
                    // The flag is cleared here so that a later stopLoader call can schedule a new
                    // delay.
                    isLoaderActive = false

                }
            }.start()
        }
    }

    fun buttonClick() {
    }

}
