// Stand-in for the face-liveness capture module, which is not in the tree and which no registry
// serves. It checks no liveness: it takes one picture through the system camera, as CameraActivity
// does, and hands it on as the event the app's pages read, ErrorCodes(100049) with a
// FaceLivenessResultBean of the picture as Base64 JPEG and the liveness type the caller asked for
// (extra "type"). With no camera app, or with no picture taken, the bean carries no image.
package com.galdara.commonbase.baselib.view.face;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.galdara.commonbase.baselib.bean.userBean.FaceLivenessResultBean;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;

import app.holder.ErrorCodes;

public class FaceLivenessActivity extends Activity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;

    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        if (savedInstanceState != null) {
            return;
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getPackageManager()) == null) {
            handOn(null);
            return;
        }
        startActivityForResult(captureIntent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        handOn(bitmap);
    }

    private void handOn(@Nullable Bitmap picture) {
        String base64 = null;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (picture != null && picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg)) {
            base64 = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        }
        setResult(base64 != null ? RESULT_OK : RESULT_CANCELED);
        EventBus.getDefault().post(new ErrorCodes(100049, new FaceLivenessResultBean(base64, type)));
        finish();
    }
}
