/*
 * Uploads picked media to a caller-given URL through a fluent builder: the setters fill an
 * UploadListener, start runs processAndUpload, and the result goes to the multi-file or the
 * single-file callback. Images are sent together in one multipart request, while a video is sent
 * with a frame taken from it, after compression when its size is over 15. Video compression works
 * through shared fields: resolveVideoSize writes resultWidth, resultHeight and bitrate, and
 * compressVideo reads them; on failure it retries once at a larger size and then falls back to the
 * original file. activity, mediaList and uploadUrl must be set before start, since the upload
 * steps read them.
 */
package app.cityservice.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.myBean.PictureSelectsBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.BitmapUtils;
import com.galdara.commonbase.baselib.utils.FileUtils;
import com.galdara.commonbase.baselib.utils.ListUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.PathUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.video.compress.core.VideoCompressor;
import com.galdara.commonbase.baselib.video.compress.core.VideoController;
import com.galdara.commonbase.baselib.video.compress.file.VideoStorage;

import net.jalvovia.MimeTypes;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PictureUploader {

    /**
     * Each call returns a fresh UploadListener, so state such as mediaType, currentPath and the
     * target sizes does not carry over between uploads started from separate builders.
     */
    public static UploadListener builder() {
        return new UploadListener();
    }

    public static class UploadListener {
        private Activity activity;
        private LoadingDialog loadingDialog;
        private OnUploadListener callback;
        private OnSingleUploadListener singleCallback;
        /**
         * Path of the last uncompressed item that processAndUpload saw; it is the video that gets
         * uploaded when mediaType ends as 2.
         */
        private String currentPath;
        private List<LocalMedia> mediaList;
        /**
         * 1 for an image and 2 for a video; it is set for each item, so the last item decides
         * which branch the whole upload takes.
         */
        private int mediaType;
        private String videoType;
        private String TAG = "";
        private String uploadUrl;
        /**
         * Target size and bitrate for video compression: resolveVideoSize writes them and
         * compressVideo reads them. They keep their previous values, 0 on a fresh builder, when
         * the size cannot be read.
         */
        private int resultWidth;
        private int resultHeight;
        private int bitrate;

        /**
         * Uploads the file at destPath unchanged, paired with a frame taken from it.
         */
        private void compressImage(String destPath) {
            Bitmap bitmap = BitmapUtils.getVideoFrame(destPath);
            uploadVideo(destPath, bitmap);
        }

        private void compressAndUpload(String output){
            // The compressed file goes to a path named by the current time in milliseconds under
            // the video storage directory, so each run writes a new output.
            String outputDir = VideoStorage.getStorageDir() + "/" + System.currentTimeMillis() + "";
            // The frame is taken from the original before any compression and is uploaded with
            // whichever file ends up being sent.
            Bitmap bitmap = BitmapUtils.getVideoFrame(output);
            long longFileSize = FileUtils.getFileSizeInMegabytes(output);
            LogUtils.error("longFileSize = " + longFileSize);
            // For example, a file measured at 12 is sent as is, while one measured at 40 goes
            // through prepareVideoCompression.
            boolean need = longFileSize > 15L;
            if (!need){  //若该视频大小不超过15，则不进行视频压缩。
                uploadVideo(output,bitmap);
            }else {
                prepareVideoCompression(output,bitmap,outputDir);
            }
        }

        /**
         * Compresses input to output at the current target size and bitrate. On failure it deletes
         * the partial output; when isEnsureCompression is true, both dimensions grow by 16 and it
         * retries once with the flag false, and a second failure uploads the uncompressed input.
         * For example, a failed 624x1120 run retries at 640x1136 with the same bitrate. On success
         * the output is uploaded.
         */
        private void compressVideo(final String input,
                                   Bitmap bitmap,
                                   final String output,
                                   final boolean isEnsureCompression) {
            VideoCompressor.compress(input, output, this.resultWidth, this.resultHeight, this.bitrate, new VideoController.VideoCompressCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(boolean isSuc) {
                    if (!isSuc) {
                        boolean mExists;
                        File fileCompress = new File(output);
                        if (fileCompress.exists()) {
                            mExists = fileCompress.delete();
                            Log.d(TAG, "delete:" + mExists);
                        }
                        if (isEnsureCompression) {
                            resultWidth += 16;
                            resultHeight += 16;
                            compressVideo(input, bitmap,output,false);
                        } else {
                            uploadVideo(input,bitmap);
                        }
                    }
                    Log.e("", FileUtils.formatFileSize(output) + "");

                    // Reached only on success, so the failure branch above and this upload never
                    // both run for one callback.
                    if (isSuc){
                        uploadVideo(output,bitmap);
                    }

                }

                @Override
                public void onProgress(float percent) {

                }
            });
        }

        /**
         * Reads width, height and rotation from the file's metadata and derives the compression
         * target. If the source cannot be opened or any of the three values is empty, it returns
         * without touching the target fields.
         */
        private void resolveVideoSize(String videoPath) {
            int originWidth;
            int originHeight;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
                return;
            }

            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height) || TextUtils.isEmpty(rotation)) {
                return;
            }
            int rotationValue = Integer.valueOf(rotation);
            originWidth = Integer.valueOf(width);
            originHeight = Integer.valueOf(height);

            Log.d(TAG, "Resolution of origin width is " + originWidth);
            Log.d(TAG, "Resolution of origin height is " + originHeight);
            Log.d(TAG, "Origin rotation value is " + rotationValue);

            // Both dimensions are rounded down to a multiple of 16, so 1080 becomes 1072 while
            // 1920 stays 1920.
            if ((originWidth % 16) != 0) {
                originWidth = (originWidth / 16) * 16;
            }

            if ((originHeight % 16) != 0) {
                originHeight = (originHeight / 16) * 16;
            }

            // Portrait or square input must fit 704 wide by 1120 high. If only the width is over
            // the limit, the width becomes 704 and the height is scaled and rounded down to 16; if
            // the height is over, the height becomes 1120 and the width is scaled. Example:
            // 1072x1920 gives width (int)(1072/1920*1120) = 625, rounded to 624, so the target is
            // 624x1120.
            if (originHeight >= originWidth) {
                if (originHeight <= 1120 && originWidth <= 704) {
                    resultWidth = originWidth;
                    resultHeight = originHeight;
                } else if (originHeight <= 1120 && originWidth > 704) {
                    resultWidth = 704;
                    resultHeight = (((int) ((double) originHeight / originWidth * 704)) / 16) * 16;
                } else {
                    resultHeight = 1120;
                    resultWidth = (((int) ((double) originWidth / originHeight * 1120)) / 16) * 16;
                }

                // An exact 704x1120 source is shrunk by 16 each way below API 18 and kept as is
                // otherwise.
                if (originHeight == 1120 && originWidth == 704) {
                    if (Build.VERSION.SDK_INT < 18) {
                        resultWidth = resultWidth - 16;
                        resultHeight = resultHeight - 16;
                    } else {
                        resultWidth = originWidth;
                        resultHeight = originHeight;
                    }
                }
            } else {
                // Landscape input mirrors the portrait limits with 1120 wide by 704 high, so
                // 1920x1072 becomes 1120x624.
                if (originWidth <= 1120 && originHeight <= 704) {
                    resultWidth = originWidth;
                    resultHeight = originHeight;
                } else if (originWidth <= 1120 && originHeight > 704) {
                    resultHeight = 704;
                    resultWidth = (((int) ((double) originWidth / originHeight * 704)) / 16) * 16;
                } else {
                    resultWidth = 1120;
                    resultHeight = (((int) ((double) originHeight / originWidth * 1120)) / 16) * 16;
                }
            }
            // Ten times the pixel count at half width and half height: 1120x624 gives 560*312*10 =
            // 1,747,200. Swapping the dimensions below leaves this product unchanged.
            bitrate = (resultWidth / 2) * (resultHeight / 2) * 10;

            int render = 180;
            // From API 18 up this branch is always taken. Above API 20, a rotation of 90 or 270
            // swaps the target width and height: a file stored as 1920x1080 with rotation 90 gives
            // 1120x624 above and then 624x1120 here.
            if (Build.VERSION.SDK_INT >= 18 || resultHeight <= resultWidth || resultWidth == originWidth || resultHeight == originHeight) {
                if (Build.VERSION.SDK_INT > 20) {
                    if (rotationValue == 90) {
                        int temp = resultHeight;
                        resultHeight = resultWidth;
                        resultWidth = temp;
                        rotationValue = 0;
                        render = 270;
                    } else if (rotationValue == 180) {
                        rotationValue = 0;
                    } else if (rotationValue == 270) {
                        int temp = resultHeight;
                        resultHeight = resultWidth;
                        resultWidth = temp;
                        rotationValue = 0;
                        render = 90;
                    } else {
                        render = 0;
                    }
                } else {
                    render = 0;
                }
            } else {
                // Reached only below API 18 for a portrait target whose width and height both
                // differ from the rounded source; the dimensions are swapped.
                int temp = resultHeight;
                resultHeight = resultWidth;
                resultWidth = temp;
                rotationValue = 90;
                render = 270;
            }

            Log.d(TAG, "Resolution of result width is " + resultWidth);
            Log.d(TAG, "Resolution of result height is " + resultHeight);
            Log.d(TAG, "Result rotation value is " + rotationValue);
            Log.d(TAG, "Result render value is " + render);
        }

        /**
         * Turns a content URI into a file path first, then derives the target size. It returns
         * before compressing when no size was found or below API 18; isEnsureCompression being
         * true allows one retry in compressVideo.
         */
        private void prepareVideoCompression(String input, Bitmap bitmap, String output){
            Log.e("", FileUtils.formatFileSize(input) + "");
            final boolean isEnsureCompression = true;
            Uri videoURI = Uri.parse(input);
            if (videoURI != null && "content".equals(videoURI.getScheme())) {
                input = FileUtils.getFilePathFromUri(CommonApplication.getInstance(), videoURI);
            }
            resolveVideoSize(input);
            if (resultWidth == 0 || resultHeight == 0) {
                return;
            }

            if (Build.VERSION.SDK_INT < 18) {
                return;
            }

            try {
                compressVideo(input, bitmap, output, isEnsureCompression);
            } catch (Exception e) {
                Log.e(TAG, "compress fail", e);
            }
        }

        /**
         * Saves the frame to a cache file and sends it together with the video in one multipart
         * request. On code "0" the joined URL string and the URL list go to singleCallback only;
         * any other code shows the server message. The loading dialog is dismissed on every reply
         * and on error.
         */
        private void uploadVideo(String path, Bitmap bitmap) {
            File fileScreenshot = PathUtils.saveBitmapToCache(activity, bitmap);
            File fileCompress = new File(path);
            List<File> mList = new ArrayList<>();
            mList.add(fileCompress);
            mList.add(fileScreenshot);
            LogUtils.error("mList = " + mList.size());
            Map<String, RequestBody> params = new HashMap<>();
            for (File file : mList) {
                RequestBody requestBody =
                        RequestBody.create(
                                MimeTypes.getMimeType(file.getName()),
                                file);
                // The key puts the file name after the field name file, in the form of a multipart
                // Content-Disposition header. Since the map is keyed by that text, two files with
                // the same name keep only the later one.
                params.put("file\";filename=\"" + file.getName(), requestBody);
            }

            RetrofitClient.getInstance().createService().uploadFiles(uploadUrl, params)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new Observer<PictureSelectsBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PictureSelectsBean value) {
                            if (value.getCode().equals("0")) {
                                List<String> urlList = value.getData();
                                String url = ListUtils.joinUrls(urlList);
                                LogUtils.error("UploadImageEntity url : " + url);
                                if (singleCallback != null) {
                                    singleCallback.onSingleUploaded(url, urlList);
                                }
                            } else {
                                ToastTextUtils.showShortText(value.getMsg());
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastTextUtils.showShortText("上传视频失败，请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


        /**
         * Sends every file in one request, keyed the same way as uploadVideo. Code "0" passes the
         * joined URLs and the list to callback, not singleCallback, and leaves the loading dialog
         * showing; other codes and errors dismiss it and show a message.
         */
        private void uploadImages(List<File> files) {
            Map<String, RequestBody> params = new HashMap<>();
            for (File file : files) {
                RequestBody requestBody =
                        RequestBody.create(
                                MimeTypes.getMimeType(file.getName()),
                                file);
                params.put("file\";filename=\"" + file.getName(), requestBody);
            }
            RetrofitClient.getInstance().createService().uploadFiles(uploadUrl, params)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new Observer<PictureSelectsBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PictureSelectsBean value) {
                            if (value.getCode().equals("0")) {
                                List<String> urlList = value.getData();
                                String url = ListUtils.joinUrls(urlList);
                                if (callback != null) {
                                    callback.onUploaded(url, urlList);
                                }
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                ToastTextUtils.showShortText(value.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastTextUtils.showShortText("上传图片失败，请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        public UploadListener setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public UploadListener setCallback(OnUploadListener callback) {
            this.callback = callback;
            return this;
        }

        public UploadListener setSingleCallback(OnSingleUploadListener singleCallback) {
            this.singleCallback = singleCallback;
            return this;
        }

        /**
         * Sorts each item. A compressed item uses its compressed file, or its original path for a
         * GIF. An uncompressed item with choose model 1 is loaded as an image file; with model 2
         * it is recorded as a video in currentPath and adds a null entry, and files is only read
         * on the image branch.
         */
        public void processAndUpload() {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < this.mediaList.size(); i++) {
                LocalMedia media = mediaList.get(i);
                int type = media.getChooseModel();
                File file = null;
                LogUtils.error("LocalMedia isCompressed : " + media.isCompressed());
                if (media.isCompressed()) {
                    String path;
                    if (PictureMimeType.isGif(media.getMimeType())) {
                        path = media.getPath();
                    } else {
                        path = media.getCompressPath();
                    }
                    LogUtils.error("path gif : " + path);
                    file = new File(path);
                    mediaType = 1;
                } else {
                    currentPath = media.getPath();
                    if (type == 1) {
                        mediaType = 1;
                        file = PathUtils.getFileFromPath(activity, currentPath);
                    } else if (type == 2) {
                        mediaType = 2;
                    }
                }
                files.add(file);
            }
            // Only the final mediaType counts: if the last item is a video, only currentPath goes
            // through the video path, and an empty list leaves mediaType at 0 and sends a request
            // with no files.
            if (mediaType == 2) {
                LogUtils.error("mVideoType : " + videoType);
                compressAndUpload(currentPath);
            } else {
                uploadImages(files);
            }
        }

        public UploadListener setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public UploadListener setLoadingDialog(LoadingDialog loadingDialog) {
            this.loadingDialog = loadingDialog;
            return this;
        }

        public UploadListener setMediaList(List<LocalMedia> mediaList) {
            this.mediaList = mediaList;
            return this;
        }

        public UploadListener setVideoType(String type) {
            this.videoType = type;
            return this;
        }

        /**
         * Starts the upload at once and returns the same builder; its callbacks fire later, from
         * the network responses.
         */
        public UploadListener start() {
            processAndUpload();
            return this;
        }

        /**
         * Receives the joined URL string and the raw URL list after an image upload answered with
         * code 0.
         */
        public interface OnUploadListener {
            void onUploaded(String joinUrl, List<String> urlList);
        }

        /**
         * Receives the same two values after a video upload answered with code 0.
         */
        public interface OnSingleUploadListener {
            void onSingleUploaded(String joinUrl, List<String> urlList);
        }
    }
}
