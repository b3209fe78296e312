/*
 * Drives QiblaActivity under Robolectric with a fake orientation sensor. The test checks that the
 * map camera is placed at fixed coordinates with zoom 16 and bearing 90. It checks that a
 * compass-status view stays visible until the first reading arrives, and that each heading reading
 * starts a matching rotation animation on two image views. It also checks that pausing the
 * activity removes its sensor listener. assertTurn and angleAt recover a rotation's start and end
 * angles by sampling the animation's transformation matrix.
 */
package com.galnonor.ltech.islamickotha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class QiblaActivityTest {

    @Test
    public void mapOnKaabaAndHeadingTurnsDialAndFrame() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        // The sensor is added before setup so that it already exists when the activity registers
        // its listener during setup, which the hasListener check below confirms.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        ActivityController<QiblaActivity> controller = Robolectric.buildActivity(QiblaActivity.class).setup();
        QiblaActivity activity = controller.get();

        CameraPosition camera = ((SupportMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMap().getCameraPosition();
        assertEquals(21.4225, camera.target.latitude, 0);
        assertEquals(39.8261, camera.target.longitude, 0);
        assertEquals(16, camera.zoom, 0);
        assertEquals(90, camera.bearing, 0);

        View status = activity.findViewById(R.id.compassStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(sensors.hasListener(activity, orientation));

        // A heading of 30 turns the views from 0 to -30 degrees, the opposite sign to the heading,
        // and hides the status view.
        sensors.sendSensorEventToListeners(heading(orientation, 30));
        assertEquals(View.GONE, status.getVisibility());
        assertTurn(activity.findViewById(R.id.compassImage), 0, -30, 166);
        assertTurn(activity.findViewById(R.id.imageView_02), 0, -30, 166);

        // The next turn starts where the last one ended; 2000 ms per full turn.
        sensors.sendSensorEventToListeners(heading(orientation, 90));
        assertTurn(activity.findViewById(R.id.compassImage), -30, -90, 666);
        assertTurn(activity.findViewById(R.id.imageView_02), -30, -90, 666);

        // Pausing must unregister the activity from every sensor, not only from the orientation
        // one.
        controller.pause();
        assertFalse(sensors.hasListener(activity));
    }

    /**
     * Builds an orientation event whose first value is the heading in degrees; the other two axes
     * are zero.
     */
    private static android.hardware.SensorEvent heading(Sensor sensor, float degrees) {
        return SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {degrees, 0, 0}).build();
    }

    /**
     * Besides the duration, fillAfter must be set so that the view keeps its end angle after the
     * animation finishes.
     */
    private static void assertTurn(View view, float from, float to, long duration) {
        Animation turn = view.getAnimation();
        assertEquals(duration, turn.getDuration());
        assertTrue(turn.getFillAfter());
        // Robolectric does not draw the views, so initialize is called here to give the animation
        // sizes for resolving its pivot before it is sampled.
        turn.initialize(100, 100, 100, 100);
        assertEquals(from, angleAt(turn, 0), 0.01);
        assertEquals(to, angleAt(turn, duration), 0.01);
    }

    /**
     * Decodes the rotation from the matrix values, where MSKEW_Y holds sin and MSCALE_X holds cos
     * of the angle. For example, at -30 degrees atan2(-0.5, 0.866) gives -30.
     */
    private static double angleAt(Animation turn, long time) {
        Transformation t = new Transformation();
        turn.getTransformation(time, t);
        float[] v = new float[9];
        t.getMatrix().getValues(v);
        return Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }
}
