/*
 * Each static helper builds a single Glide request from a URL, a resource id or a Bitmap into the
 * given ImageView. Optional placeholders, rounded corners, a circle crop or full-size decoding are
 * added per helper. Every helper resolves its Glide context through of().
 */
package com.torvifen.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/** Image loading through Glide; a null context falls back to the view's own. */
public class ImageLoadUtils {

    private static Context of(Context context, ImageView iv) {
        // The ImageView must not be null, since its context is the fallback; Glide ties the
        // request to the lifecycle of whichever context is chosen.
        return context != null ? context : iv.getContext();
    }

    public static void loadImg(Context context, String url, ImageView iv) {
        Glide.with(of(context, iv)).load(url).into(iv);
    }

    public static void loadImg(Context context, String url, int placeholder, ImageView iv) {
        // The same drawable is shown while loading and again if the load fails.
        Glide.with(of(context, iv)).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    public static void loadImg(Context context, int resId, ImageView iv) {
        Glide.with(of(context, iv)).load(resId).into(iv);
    }

    public static void loadCornerImg(Context context, String url, ImageView iv, int radius) {
        // RoundedCorners rejects a radius below 1, so 0 or a negative radius is raised to 1.
        // bitmapTransform also replaces the crop that Glide would otherwise pick from the view's
        // scaleType, so the corners are cut on the decoded image before the view scales it.
        Glide.with(of(context, iv)).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1)))).into(iv);
    }

    public static void loadCornerImg(Context context, String url, ImageView iv, int radius, int placeholder) {
        Glide.with(of(context, iv)).load(url).placeholder(placeholder).error(placeholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1)))).into(iv);
    }

    public static void loadCornerImg(Context context, Bitmap bitmap, ImageView iv, int radius) {
        // Goes through the same Glide pipeline as a URL, so the Bitmap is rounded into a new
        // bitmap and the one passed in is left as it was.
        Glide.with(of(context, iv)).load(bitmap).apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1)))).into(iv);
    }

    public static void loadCircleImg(Context context, String url, ImageView iv) {
        Glide.with(of(context, iv)).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
    }

    public static void loadCircleImg(Context context, String url, int placeholder, ImageView iv) {
        Glide.with(of(context, iv)).load(url).placeholder(placeholder).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
    }

    /** The whole image at its own size, for the zoomable big-image screen. */
    public static void loadBigImg(Context context, String url, ImageView iv) {
        // SIZE_ORIGINAL decodes at the image's own pixel size whatever the view's size, so a very
        // large picture costs memory in proportion to its full resolution.
        Glide.with(of(context, iv)).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(iv);
    }
}
