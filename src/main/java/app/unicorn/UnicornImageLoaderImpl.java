/*
 * Adapts Glide to the customer-service SDK's image loader interface. Asynchronous loads decode the
 * URI to a Bitmap and pass the outcome to the SDK's listener.
 */
package app.unicorn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class UnicornImageLoaderImpl implements UnicornImageLoader {

    /**
     * Holds the application context rather than the caller's, so the loader keeps no reference to
     * a passed Activity.
     */
    private Context context;

    public UnicornImageLoaderImpl(Context context) {
        this.context = context.getApplicationContext();
    }


    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // asBitmap makes Glide decode to a Bitmap, the type the SDK listener takes; the anonymous
        // target receives the result or the failure.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The listener may be null, in which case the loaded bitmap is dropped.
                        if(listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if(listener != null) {
                            // Glide hands over only an error drawable here, so an Exception naming
                            // the URI is built for the listener.
                            listener.onLoadFailed(new Exception("Image load failed: " + uri));
                        }
                    }
                });
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
