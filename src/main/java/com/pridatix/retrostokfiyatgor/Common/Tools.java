/*
 * Static helpers for date formatting, collection filtering, Base64 image conversion, and showing a
 * toast or a bottom dialog.
 */
package com.pridatix.retrostokfiyatgor.Common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.pridatix.retrostokfiyatgor.App;
import com.pridatix.retrostokfiyatgor.R;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Tools {

    public static String GetRandomUUIDToString() {
        return UUID.randomUUID().toString();
    }

    /**
     * Formats the current time in the device's default zone. An empty format falls back to
     * day-month-year with seconds, and "yyyyMMddHHmmss" gives 14 digits.
     */
    public static String GetDateTimeFormatNowToString(String format) {
        String dateFormat = format.isEmpty() ? "dd-MM-yyyy HH:mm:ss" : format;
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat(dateFormat);
        return dateFormatGmt.format(new Date());
    }

    public static String GetDateTimeFormatToString(Date date, String format) {
        String dateFormat = format.isEmpty() ? "dd-MM-yyyy HH:mm:ss" : format;
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat(dateFormat);
        return dateFormatGmt.format(date);
    }

    public interface IPredicate<T> {
        boolean apply(T type);
    }

    /**
     * Returns a new ArrayList of the elements the predicate accepts, in iteration order, and
     * leaves the source unchanged.
     */
    public static <T> Collection<T> filter(Collection<T> target, IPredicate<T> predicate) {
        Collection<T> result = new ArrayList<T>();
        for (T element : target) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public static <T> ArrayList<T> ListToArrayList(List<T> list) {
        // A null list gives null, not an empty list.
        return list != null ? new ArrayList<T>(list) : null;
    }

    /**
     * Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which wraps lines. Any
     * exception is printed and null is returned.
     */
    public static String ToBase64String(Bitmap bitmap) {
        String encode = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream =
                    new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] b = byteArrayOutputStream.toByteArray();
            encode = Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encode;
    }

    public static Bitmap FromBase64String(String encodedImage) {
        byte[] byteArray = Base64.decode(encodedImage, Base64.DEFAULT);
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    public static void ShowTostMessage(String msg) {
        // Uses the application context, so no activity is needed.
        Toast.makeText(App.appContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows an empty, title-less dialog at full width and content height, pinned to the bottom
     * edge with an up-down animation.
     */
    public static void ShowBottomSheetDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Layout, animation and gravity are set after show(), once the window exists.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpDown;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


}
