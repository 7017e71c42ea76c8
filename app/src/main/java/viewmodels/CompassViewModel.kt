/*
 * Turns accelerometer and magnetometer readings into a compass bearing in degrees and publishes it
 * as LiveData. registerSensors must be called before unregisterSensors, because it sets the
 * lateinit sensorManager. Each sensor event copies its values into that sensor's reading buffer
 * and then recomputes the orientation from both buffers. A bearing is emitted only when it moves
 * more than accuracyLevel degrees from the last one emitted.
 */
package viewmodels

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quatenex.appmall.App

class CompassViewModel(application: Application) : AndroidViewModel(application),
    SensorEventListener {

    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)

    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    private lateinit var sensorManager: SensorManager
    /**
     * Starts at 0.0, so a first bearing within 4 degrees of north is not emitted.
     */
    private var lastAngle = 0.0
    private val accuracyLevel = 4

    private val _compassBearingAngle = MutableLiveData<Double>()
    val compassBearingAngle: LiveData<Double> get() = _compassBearingAngle

    fun registerSensors() {
        val app = getApplication<App>()
        sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        accelerometer?.let { sensorManager.registerListener(this, it,
            SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI) }

        val magnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        magnetometer?.let { sensorManager.registerListener(this, it,
            SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI) }
    }

    fun unregisterSensors() {
        sensorManager.unregisterListener(this)
    }

    // gets accelerometer or magnetometer sensor data
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {

            System.arraycopy(event.values, 0, accelerometerReading,
                0, accelerometerReading.size)
        } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReading,
                0, magnetometerReading.size)
        }
        updateOrientationAngles()
    }

    // implements accelerometer and magnetometer to get the orientation angle
    private fun updateOrientationAngles() {
        // Both buffers start as zeros, so until each sensor has reported once, one input vector is
        // still all zeros.
        SensorManager.getRotationMatrix(rotationMatrix, null,
            accelerometerReading, magnetometerReading)
        SensorManager.getOrientation(rotationMatrix, orientationAngles)

        // The azimuth is in radians from -π to π, which gives -180 to 180 degrees.
        var angle = Math.toDegrees(orientationAngles[0].toDouble())
        // Maps the bearing into 0 to 360: for example, -90 becomes 270 and 45 becomes 405 % 360 =
        // 45.
        angle = (((angle + 360) % 360))

        // Rounds to two decimals: 123.456 becomes 12345.6, which rounds to 12346 and gives 123.46.
        angle = (Math.rint(angle * 100.0) / 100.0)
        // With lastAngle 100, a bearing of 104 is not emitted but 104.01 is. There is no
        // wraparound, so 359 and 1 count as 358 degrees apart.
        if ((lastAngle - accuracyLevel > angle) || (lastAngle + accuracyLevel < angle)) {
            lastAngle = angle
            _compassBearingAngle.value = angle
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
