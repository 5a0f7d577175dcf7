/*
 * Wraps Glide to load images into ImageViews, each method starting a request bound to the view's
 * context. Most bitmap loads share getDefaultRequestOptions for placeholder, error image, caching
 * and priority. loadImage applies no options at all, and loadTransformedImage builds its own
 * options with a blur and no placeholder. Holder.INSTANCE offers one shared instance, though the
 * class holds no state, so any instance behaves the same.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ellera.chuangyiyalive.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.File;

public class ImageLoader {

    public static class Holder{
        /**
         * Created with a null target, which the constructor ignores; the field is not final, so it
         * can be reassigned.
         */
        public static ImageLoader INSTANCE = new ImageLoader(null);
    }

    public interface LoadCallback{
        void onLoaded(Bitmap bitmap);
    }

    /**
     * The argument is not stored, and no method reads a target.
     */
    public ImageLoader(BitmapCallbackTarget bitmapCallbackTarget) {

    }


    public void loadImage(ImageView imageView, String url) {

        // A plain load with Glide's defaults, so no placeholder, error image or cache settings
        // from getDefaultRequestOptions apply.
        Glide.with(imageView.getContext())
                .load(url)

                .into(imageView);
    }


    public void loadCircleImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(getDefaultRequestOptions())

                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // Glide hands the decoded bitmap here instead of setting it directly;
                        // wrapping it in a circular RoundedBitmapDrawable crops the image to a
                        // circle when it is drawn.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);

                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    public void loadImageWithFade(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(getDefaultRequestOptions())

                .transition(BitmapTransitionOptions.withCrossFade())
                .into(imageView);
    }


    public void loadTransformedImage(ImageView imageView, String url) {


        Transformation[] trs = new Transformation[1];
        // The blur is applied through a MultiTransformation holding this single entry; in this
        // library's constructor the first argument is the blur radius and the second the sampling
        // factor.
        trs[0] = new BlurTransformation(
                300, 1);

        MultiTransformation<Bitmap> multi = new MultiTransformation<>(trs);


        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)

                .apply(RequestOptions.bitmapTransform(multi)
                        .error(R.mipmap.b4y)

                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(false)
                        .priority(Priority.NORMAL))

                .into(imageView);
    }


    public void loadLocalImage(ImageView imageView, String path) {

        Glide.with(imageView.getContext())
                .asBitmap()
                .load(Uri.fromFile(new File(path)))
                .apply(getDefaultRequestOptions())

                .transition(BitmapTransitionOptions.withCrossFade())


                .into(imageView);
    }


    public final RequestOptions getDefaultRequestOptions() {
        // Returns a new RequestOptions on each call, so a caller that changes the returned options
        // does not affect other loads.
        return new RequestOptions()

                .placeholder(R.mipmap.b4y)
                .error(R.mipmap.b4y)


                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .priority(Priority.NORMAL);
    }
}
