/*
 * Turns accelerometer readings into a shake callback while the owning lifecycle is resumed. The
 * instance must be added as a lifecycle observer: ON_RESUME registers it for accelerometer events
 * and ON_PAUSE unregisters it. Each reading must pass a one-second cooldown, and then its
 * magnitude minus gravity must exceed the threshold before shakeListener runs.
 */
package com.cylario.home.utils

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.math.pow
import kotlin.math.sqrt

class ShakeManager(application: Application, private val shakeListener: () -> Unit) : SensorEventListener,
    LifecycleObserver {
    private val sensorMgr: SensorManager
    /**
     * Starts at zero, so the first reading always clears the cooldown. It is updated only when a
     * shake fires, so ordinary readings never restart the one-second window.
     */
    private var lastShakeTime: Long = 0

    init {
        sensorMgr = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor = event.sensor

        if (sensor.type == Sensor.TYPE_ACCELEROMETER) {

            val now = System.currentTimeMillis()

            if (now - lastShakeTime > MIN_TIME_BETWEEN_SHAKES_MILLISECS) {

                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                // Acceleration magnitude minus standard gravity
                val forceG = sqrt(x.toDouble().pow(2.0) + y.toDouble().pow(2.0) + z.toDouble().pow(2.0)) - 9.80665f

                // A device at rest reads about 9.81, so forceG is near 0. The total magnitude must
                // exceed about 19.06 m/s² (9.80665 + 9.25) to fire.
                if (forceG > SHAKE_THRESHOLD) {
                    lastShakeTime = now
                    shakeListener()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val accel = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Without an accelerometer nothing is registered, so the callback never runs.
        if (accel != null)
            sensorMgr.registerListener(this, accel, SensorManager.SENSOR_DELAY_NORMAL)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        sensorMgr.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Empty block. Required by interface.
        // But not implemented.
    }

    companion object {
        private const val SHAKE_THRESHOLD = 9.25f // m/S**2
        private const val MIN_TIME_BETWEEN_SHAKES_MILLISECS = 1000
    }
}
