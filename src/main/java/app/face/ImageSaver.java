/*
 * Saves an image to the device's DCIM/Camera folder, then broadcasts a media-scanner request for
 * the new file and reports the outcome through SaveCallback and a short toast. It is a lazily
 * created singleton that keeps the context from the first getInstance call and a save directory
 * computed once in the constructor. Input starting with "http" is downloaded through the shared
 * network service and written as a millisecond-timestamped .jpg file. The optional LoadingDialog
 * is shown before that request and dismissed on either result. Any other non-empty input goes to
 * BitmapUtils.saveBase64Image, and release drops both the singleton and its context.
 */
package app.face;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.BitmapUtils;
import com.galdara.commonbase.baselib.utils.FileUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import io.reactivex.Observer;

import java.io.File;
import java.io.IOException;

import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import okhttp3.ResponseBody;

public class ImageSaver {
    private static ImageSaver instance;
    /**
     * Context of the first getInstance caller; later callers' contexts are ignored until release
     * clears this.
     */
    private Context context;
    private String saveDirectory;

    public interface SaveCallback {
        void onSuccess(String message);

        void onError(String errorMessage);
    }

    private ImageSaver(Context context) {
        this.context = context;
        // Built once as the external storage root plus "/DCIM/Camera/"; the trailing separator
        // matters because file names are appended directly to it.
        this.saveDirectory = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
    }

    /**
     * Double-checked locking creates one instance, and the context argument is used only on that
     * first creation.
     */
    public static ImageSaver getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageSaver.class) {
                if (instance == null) {
                    instance = new ImageSaver(context);
                }
            }
        }
        return instance;
    }

    /**
     * After this, a download still in flight sees a null context in onNext and reports no success;
     * the next getInstance builds a new saver.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
        if (context != null) {
            context = null;
        }
    }

    public void saveImage(final String imageUrl, final LoadingDialog loadingDialog, final SaveCallback callback) {
        // Null or empty input fails at once, before any dialog is shown.
        if (TextUtils.isEmpty(imageUrl)) {
            if (callback != null) {
                callback.onError("图片链接不能为空");
            }
            return;
        }
        // Any string beginning with "http", https included, is downloaded; everything else is
        // treated as inline image data.
        if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            RetrofitClient.getInstance().createService()
                    .downloadFile(imageUrl)
                    .compose(SchedulerTransformers.ioToIo())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            if (loadingDialog != null) {
                                // Dismissed before writing, so the dialog closes even if writing
                                // the file fails.
                                loadingDialog.dismiss();
                            }
                            try {
                                // Reads the whole body into memory; the file name is the current
                                // time in milliseconds, for example <dir>/<millis>.jpg.
                                File file = FileUtils.writeBytesToFile(body.bytes(), saveDirectory + System.currentTimeMillis() + ".jpg");
                                // Success is reported only when the file exists and context is
                                // still set; otherwise, and on an IOException, neither callback is
                                // invoked.
                                if (file != null && file.exists() && context != null) {
                                    // Asks the media scanner to index the file so it shows up in
                                    // the gallery.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(file));
                                    context.sendBroadcast(intent);
                                    ToastTextUtils.showShortText("保存成功");
                                    if (callback != null) {
                                        callback.onSuccess("保存成功");
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Network or stream errors end here: the dialog is closed and the
                            // caller gets an error message.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            if (callback != null) {
                                callback.onError("下载图片失败");
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            String base64Str = imageUrl;
            // This branch runs on the calling thread and never uses the loading dialog; an empty
            // returned path counts as failure.
            String path = BitmapUtils.saveBase64Image(base64Str);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                context.sendBroadcast(intent);
                ToastTextUtils.showShortText("保存成功");
                if (callback != null) {
                    callback.onSuccess("保存成功");
                }
            } else {
                ToastTextUtils.showShortText("保存失败");
                if (callback != null) {
                    callback.onError("保存失败");
                }
            }
        }
    }
}
