package com.galdara.commonbase.baselib.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.activity.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;


import java.util.List;

import api.endpoints.ServerEnvironment;
import app.config.GlobalConfig;

/**
 * Job 69: with the developer switch on, a shake offers the server environments; the choice is stored, the app
 * restarts, and the next start takes it up. The environments' own addresses are never called: the server
 * setting of the tests keeps every request on the local server.
 */
public class EnvironmentSwitchTest extends AppTestCase {
    private ShadowSensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void developerBuildWithAnAccelerometer() {
        System.setProperty(GlobalConfig.DEV_PROPERTY, "true");
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
    }

    @Test
    public void theShakenChoiceIsStoredAndTakenUpAtTheNextStart() throws Exception {
        startApp();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.8f}).build());
        Thread.sleep(100);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{90f, 90f, 99.8f}).build());
        waitUntil("the environment switch", () -> ShadowDialog.getLatestDialog() instanceof EnvironmentSwitchDialog);

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(List.of("开发环境", "测试环境", "预发布环境", "生产环境"), visibleTexts(dialog));
        // the app's System.exit of its restart
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> clickText(dialog, "测试环境")));
        // The switch also logs out on the server, which ends by offering the login page.
        waitUntil("the logout", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("test", MmkvStore.getInstance().getString("work_environment", null));
        assertNull(MmkvStore.getInstance().getString("Hall-Id", null));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(LaunchActivity.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());

        // The restarted process: the Application starts again.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("test", ServerEnvironment.getEnvironment());
        assertTrue(ServerEnvironment.currentHeader.startsWith(server.baseUrl()));
    }

    @After
    public void releaseBuild() {
        System.clearProperty(GlobalConfig.DEV_PROPERTY);
    }
}
