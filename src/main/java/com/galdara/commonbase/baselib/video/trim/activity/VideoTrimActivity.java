package com.galdara.commonbase.baselib.video.trim.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galdara.commonbase.baselib.utils.FileUtils;

/**
 * The web page's "album" video capture: the user picks a video and its path goes back under
 * "trim_path". No video codec is available to this build, so the clip is returned whole, not
 * trimmed.
 */
public class VideoTrimActivity extends AppCompatActivity {
    private static final int REQUEST_PICK_VIDEO = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("video/*");
            startActivityForResult(pick, REQUEST_PICK_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_VIDEO) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        String path = resultCode == RESULT_OK ? FileUtils.getFilePathFromUri(this, uri) : null;
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra("trim_path", path));
        }
        finish();
    }
}
