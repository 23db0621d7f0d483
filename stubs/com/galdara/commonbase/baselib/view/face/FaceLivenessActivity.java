// Stand-in for the face-liveness capture module, which is not in the tree and which no registry
// serves. It checks no liveness: it takes one picture with the system camera (it is a CameraActivity)
// and posts ErrorCodes(100049) with a FaceLivenessResultBean of the picture as Base64 JPEG (none
// without a picture) and the liveness type asked for (extra "type").
package com.galdara.commonbase.baselib.view.face;

import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.galdara.commonbase.baselib.bean.userBean.FaceLivenessResultBean;
import com.galdara.commonbase.baselib.view.ocr.camera.CameraActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.holder.ErrorCodes;

public class FaceLivenessActivity extends CameraActivity {

    private File picture;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        picture = new File(getCacheDir(), "face-liveness.jpg");
        if (savedInstanceState == null) {
            picture.delete();
        }
        getIntent().putExtra("outputFilePath", picture.getPath());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        String base64 = null;
        try {
            base64 = picture.isFile() ? Base64.encodeToString(Files.readAllBytes(picture.toPath()), Base64.NO_WRAP) : null;
        } catch (IOException ignored) {
            // no picture to hand on
        }
        EventBus.getDefault().post(new ErrorCodes(100049, new FaceLivenessResultBean(base64, getIntent().getIntExtra("type", 0))));
        super.finish();
    }
}
