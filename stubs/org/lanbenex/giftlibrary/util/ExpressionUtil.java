// Stands in for the gift library's picture helper (org.lanbenex.giftlibrary.util.ExpressionUtil, a
// library no registry serves): where the gift pictures lie in the app's assets, and showing one.
package org.lanbenex.giftlibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import org.lanbenex.giftlibrary.R;

import java.io.InputStream;

public class ExpressionUtil {
    /** The gift pictures, {@code <giftId>.png}, in the folder the chat's gift bubbles read too. */
    public static final String ASSETS_ROOT = "file:///android_asset/p/";

    /** Shows the asset a gift's local name points at, or the placeholder when the app has none. */
    public static void showGiftImage(ImageView view, String localName) {
        Bitmap bitmap = null;
        String prefix = "file:///android_asset/";
        if (localName != null && localName.startsWith(prefix)) {
            try (InputStream in = view.getContext().getAssets().open(localName.substring(prefix.length()))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(R.drawable.loading);
        }
    }
}
