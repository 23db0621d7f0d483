/*
 * Renders a view into a white-backed ARGB_8888 bitmap and inserts it into MediaStore's external
 * images under Pictures, returning the new content uri or null. saveScreenshot draws the window's
 * decor view at its current size. saveWebScreenshot first measures the view at its width with
 * unbounded height. save recycles the bitmap once it has written it, so callers get only the uri.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

/**
 * Saves what is on screen, or a whole web page, as a JPEG in the pictures collection.
 */
public class ScreenshotUtils {

    public static Uri saveScreenshot(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        return save(activity, draw(decorView, decorView.getWidth(), decorView.getHeight()));
    }

    /**
     * The web view's full content height is drawn, not only its visible part.
     */
    public static Uri saveWebScreenshot(Activity activity, View webView) {
        // Math.max keeps at least the on-screen height when the measure reports less.
        int height = Math.max(webView.getHeight(), computeContentHeight(webView));
        return save(activity, draw(webView, webView.getWidth(), height));
    }

    private static int computeContentHeight(View view) {
        // An EXACTLY width and an UNSPECIFIED height let the view report its full wanted height;
        // this remeasures the live view.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private static Bitmap draw(View view, int width, int height) {
        // A view that has not been laid out has zero size. Returning null here keeps createBitmap
        // from throwing, and save then returns null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps transparent areas from turning black in the JPEG, which has no
        // alpha.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static Uri save(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "screenshot_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is a MediaStore column only from API 29 on.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return uri;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after any attempted write, whether it succeeds or fails, so the bitmap is no
            // longer usable afterwards.
            bitmap.recycle();
        }
    }
}
