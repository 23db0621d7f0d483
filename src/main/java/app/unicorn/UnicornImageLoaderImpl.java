package app.unicorn;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import e.e.a.d_2;
import e.e.a.v.k.m_2;
import e.e.a.v.l.f_2;

/**
 * Adapter the chat SDK calls to load images. Only asynchronous loading is done; the width and
 * height arguments are ignored.
 */
public class UnicornImageLoaderImpl implements UnicornImageLoader {

    private Context context;

    public UnicornImageLoaderImpl(Context context) {
        // Keeps the application context, so the loader never holds an Activity alive.
        this.context = context.getApplicationContext();
    }


    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        d_2.D(context)
                .t()
                .q(uri)
                .w(new m_2<Bitmap>() {
                    @Override
                    public void j(@NonNull Bitmap resource, @Nullable f_2<? super Bitmap> transition) {
                        // A null listener is allowed; the loaded bitmap is then dropped.
                        if(listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }
                });
    }

    /**
     * Callers always get null here, so they must use loadImage instead.
     */
    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
