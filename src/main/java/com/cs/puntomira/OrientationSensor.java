/*
 * Reads the rotation-vector sensor and reports pitch and roll, in approximate degrees relative to
 * the current screen rotation, to a single listener. setListener starts sensor updates, and stop
 * ends them and clears the listener. Each event goes through onSensorChanged, which drops it while
 * accuracy is unreliable. It then goes through computeOrientation, which builds a rotation matrix,
 * remaps its axes for the display rotation and extracts the angles.
 */
package com.cs.puntomira;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

public class OrientationSensor implements SensorEventListener {
    private final WindowManager windowManager;
    private final SensorManager sensorManager;
    private final Sensor rotationSensor;
    private OrientationListener listener;
    private int lastAccuracy;

    public OrientationSensor(Activity context) {
        windowManager = context.getWindow().getWindowManager();
        sensorManager = (SensorManager) context.getSystemService(Activity.SENSOR_SERVICE);
        // Null on devices without this sensor; setListener then stores the listener but never
        // registers for updates.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    public void setListener(OrientationListener listener) {
        // Passing the current listener again returns early and does not register a second time.
        if (this.listener == listener) {
            return;
        }
        this.listener = listener;
        if (rotationSensor == null) {
            return;
        }
        // sampling period in microseconds
        sensorManager.registerListener(this, rotationSensor, 16000);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
        listener = null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (lastAccuracy != accuracy) {
            lastAccuracy = accuracy;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // lastAccuracy starts at 0, the same value as SENSOR_STATUS_UNRELIABLE, so events are
        // ignored until onAccuracyChanged reports a better accuracy.
        if (listener == null) {
            return;
        } else if (lastAccuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            return;
        }

        if (event.sensor == rotationSensor) {
            computeOrientation(event.values);
        }
    }

    public interface OrientationListener {
        public void onOrientationChanged(float pitch, float roll);
    }

    private void computeOrientation(float[] rotationVector) {
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
        final int worldAxisX;
        final int worldAxisY;

        // The axis pair chosen for each display rotation remaps the matrix so that the angles
        // follow the screen as shown; an unknown rotation falls back to the natural one.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                worldAxisX = SensorManager.AXIS_Z;
                worldAxisY = SensorManager.AXIS_MINUS_X;
                break;

            case Surface.ROTATION_180:
                worldAxisX = SensorManager.AXIS_MINUS_X;
                worldAxisY = SensorManager.AXIS_MINUS_Z;
                break;

            case Surface.ROTATION_270:
                worldAxisX = SensorManager.AXIS_MINUS_Z;
                worldAxisY = SensorManager.AXIS_X;
                break;

            case Surface.ROTATION_0:
            default:
                worldAxisX = SensorManager.AXIS_X;
                worldAxisY = SensorManager.AXIS_Z;
                break;
        }

        float[] adjustedRotationMatrix = new float[9];
        SensorManager.remapCoordinateSystem(rotationMatrix, worldAxisX, worldAxisY, adjustedRotationMatrix);

        float[] orientation = new float[3];
        SensorManager.getOrientation(adjustedRotationMatrix, orientation);
        // getOrientation returns radians. Multiplying by -57 gives roughly degrees with the sign
        // flipped, matching HorizonDrawer, which treats roll and pitch as degrees.
        float pitch = orientation[1] * -57;
        // Example: a roll of 0.5 radians is reported as -28.5.
        float roll = orientation[2] * -57;

        listener.onOrientationChanged(pitch, roll);
    }
}
