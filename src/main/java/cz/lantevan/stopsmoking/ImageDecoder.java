/*
 * Converts a Bitmap to a string and back: encode compresses to PNG then Base64, and decode
 * reverses both steps.
 */
package cz.lantevan.stopsmoking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns the profile picture into text that fits a preference (PNG bytes as Base64), and back.
 */
class ImageDecoder {

    static String encode(Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so decode gives back the same pixels.
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    static Bitmap decode(String image) {
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
