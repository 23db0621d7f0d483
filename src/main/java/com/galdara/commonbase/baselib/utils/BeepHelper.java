/*
 * Plays a bundled beep sound and can also vibrate. One static MediaPlayer is prepared from the raw
 * beep resource and reused across calls. The ringer mode, read on every call, decides whether that
 * player is started or rebuilt, and the caller's flag alone decides vibration.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.galdara.commonbase.R;

import java.io.IOException;

public class BeepHelper {
    private static final float VOLUME = 0.5f;
    private static final int VIBRATE_MS = 200;
    private static boolean soundEnabled;//音效是否开启
    private static MediaPlayer mediaPlayer;

    public static void playBeep(Activity activity, boolean _soundEnabled) {


        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Set from the ringer mode on each call; the parameter plays no part in it.
        soundEnabled = audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        // Sound plays only when the ringer is normal and a player already exists; otherwise the
        // player is rebuilt and prepared but not started, so the first call, or a call in silent
        // or vibrate mode, makes no sound.
        if (soundEnabled && mediaPlayer != null) {
            mediaPlayer.start();
        } else {
            // 设置通道
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // 设置声音输出类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 播放完成监听器
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Rewinds so the next start() plays from the beginning.
                    player.seekTo(0);
                }
            });

            AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(),
                        file.getLength());
                file.close();
                mediaPlayer.setVolume(VOLUME, VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // Dropping the player means the next call with a normal ringer builds a new one.
                mediaPlayer = null;
            }
        }
        // Vibrates for VIBRATE_MS (200 ms) whenever the flag is true, whatever the ringer mode.
        if (_soundEnabled) {
            // 振动
            VibrateUtils.vibrate(activity, VIBRATE_MS);
        }
    }
}
