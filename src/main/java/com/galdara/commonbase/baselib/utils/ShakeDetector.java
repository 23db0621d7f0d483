/*
 * Listens to the accelerometer and, when readings change fast enough, notifies an optional
 * listener and shows an EnvironmentSwitchDialog. The constructor registers the listener at once,
 * so a detector starts working as soon as it is created; unregisterSensor stops it. Readings
 * closer than 70 ms to the last accepted one are skipped, and each accepted reading becomes the
 * baseline for the next comparison.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.galdara.commonbase.baselib.dialog.EnvironmentSwitchDialog;

/**
 * 摇动检测器：使用加速度传感器检测用户摇一摇手机的动作
 * 当检测到摇动时触发回调，同时弹出对话框
 */
public class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private long lastShakeTime = 0;                          // 上次检测时间（毫秒）
    private static final int SHAKE_THRESHOLD = 3000;         // 摇动灵敏度阈值（速度值）
    private static final int MIN_INTERVAL_MS = 70;           // 检测最小间隔（毫秒）
    private float lastX, lastY, lastZ;                       // 上次加速度各轴数值：用于对比判断移动距离
    private Context context;
    /** 摇动回调监听器 */
    public interface OnShakeListener {
        void onShake();
    }
    private OnShakeListener onShakeListener;
    private EnvironmentSwitchDialog shakeDialog;             // 摇动时弹出的对话框
    public ShakeDetector(Context context) {
        this.context = context;
        registerSensor();
    }
    /**
     * 设置摇动回调
     *
     * @param listener 摇动回调监听器
     */
    public void setOnShakeListener(OnShakeListener listener) {
        this.onShakeListener = listener;
    }
    /**
     * 初始化传感器
     */
    public void registerSensor() {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // On a device without an accelerometer nothing is registered, and no shake is ever
        // reported.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }
    /**
     * 释放传感器资源
     */
    public void unregisterSensor() {
        sensorManager.unregisterListener(this);
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        // 计算与上次检测的时间差，若不足最小间隔则忽略
        long timeDiff = currentTime - lastShakeTime;
        if (timeDiff < MIN_INTERVAL_MS) {
            return;
        }
        // The timestamp moves only for accepted readings, so timeDiff is always at least 70 ms.
        // The first reading is measured from time 0 against zero baselines, which makes its speed
        // tiny, so it only seeds the baseline.
        lastShakeTime = currentTime;
        // 获取当前加速度各轴数值
        float currentX = event.values[0];
        float currentY = event.values[1];
        float currentZ = event.values[2];
        // 计算与上一次各轴加速度的差值
        float deltaX = currentX - lastX;
        float deltaY = currentY - lastY;
        float deltaZ = currentZ - lastZ;
        // 更新记录的加速度数值
        lastX = currentX;
        lastY = currentY;
        lastZ = currentZ;
        // 计算当前移动速度（基于三轴变化的平方根 / 时间差，并乘以加权系数）
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeDiff * 10000;
        // 判断是否达到摇动阈值
        if (speed >= SHAKE_THRESHOLD) {
            // For example, an axis change of magnitude 21 over 70 ms gives 21 / 70 * 10000 = 3000,
            // just reaching the threshold; the same change over 140 ms gives 1500 and is ignored.
            if (onShakeListener != null) {
                onShakeListener.onShake();
            }
            // 显示对话框（如果未显示）
            if (shakeDialog == null) {
                // The dialog is created once on first use and reused; it is shown only when not
                // already visible, so repeated shakes do not stack dialogs.
                shakeDialog = new EnvironmentSwitchDialog(context);
            }
            if (!shakeDialog.isShowing()) {
                shakeDialog.show();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 传感器精度变化时无需处理
    }
}
