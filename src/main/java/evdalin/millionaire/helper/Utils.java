package evdalin.millionaire.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;

import evdalin.millionaire.app.Application;
import evdalin.millionaire.data.SessionManager;

public class Utils {

    /**
     * A second click within this many milliseconds of the previous one is a double click.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    /**
     * Neither side of a compressed picture is longer than this.
     */
    private static final int MAX_IMAGE_SIZE = 1024;
    private static final int IMAGE_QUALITY = 90;

    private static long sLastClickTime = -DOUBLE_CLICK_INTERVAL;

    public static boolean isInternetOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Ends the player's session: token, email and avatar are removed.
     */
    public static void logout(Context context) {
        SessionManager.getInstance(context).clear();
    }

    /**
     * This device's Settings.Secure.ANDROID_ID.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(Application.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The field's text without leading and trailing spaces.
     */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * True for null, "" and a string of spaces only.
     */
    public static boolean isEmptyString(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * True when the previous call was less than DOUBLE_CLICK_INTERVAL ago, so a repeated tap can be
     * dropped. Time is read from SystemClock.elapsedRealtime.
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - sLastClickTime;
        sLastClickTime = now;
        return elapsed >= 0 && elapsed < DOUBLE_CLICK_INTERVAL;
    }

    /**
     * Keeps each comma separated item once, in the order of its first appearance: "3,7,3" gives
     * "3,7".
     */
    public static String avoidDuplicateItemInString(String items) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (String item : items.split(",")) {
            set.add(item);
        }
        return TextUtils.join(",", set);
    }

    /**
     * Makes every lifeline available again for a new game: fifty-fifty, author and people, with
     * no answer hidden.
     */
    public static void resetOptionPlayGame(Context context) {
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.setFiftyFifty(true);
        sessionManager.setOptionAuthor(true);
        sessionManager.setOptionPeople(true);
        sessionManager.setOption("");
        sessionManager.setOptionOther("");
    }

    /**
     * Enables or disables the group and every view inside it, nested groups included.
     */
    public static void enableDisableViewGroup(ViewGroup viewGroup, boolean enabled) {
        viewGroup.setEnabled(enabled);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            view.setEnabled(enabled);
            if (view instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) view, enabled);
            }
        }
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * True when both the camera and the external storage permissions are granted.
     */
    public static boolean checkFullPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A new empty jpg file in the image folder, for the camera to write into.
     */
    public static File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = getAlbumStorageDir(Constants.IMAGE_FOLDER);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    /**
     * The folder of that name on the external storage; it is not created here.
     */
    public static File getAlbumStorageDir(String albumName) {
        return new File(Environment.getExternalStorageDirectory(), albumName);
    }

    /**
     * Deletes the image folder with every file in it.
     */
    public static void deleteImageFolder(Activity activity) {
        File folder = getAlbumStorageDir(Constants.IMAGE_FOLDER);
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        folder.delete();
    }

    /**
     * Writes the bitmap as a jpg into the image folder and gives that file's Uri; null when there
     * is no bitmap or the file cannot be written.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File storageDir = getAlbumStorageDir(Constants.IMAGE_FOLDER);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File file = new File(storageDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, out);
            out.close();
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * The file path the media store keeps for a picked image; null when it has none.
     */
    public static String getRealPathFromURI(Uri uri, Activity activity) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = null;
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (cursor.moveToFirst()) {
            path = cursor.getString(columnIndex);
        }
        cursor.close();
        return path;
    }

    /**
     * Turns a decoded camera picture upright as its file's EXIF orientation says.
     */
    public static Bitmap fixOrientationBugOfProcessedBitmap(Context context, Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        int orientation;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return bitmap;
        }

        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales the picture down until neither side is longer than MAX_IMAGE_SIZE, then compresses
     * it as a jpg and decodes it again.
     */
    public static Bitmap resizeAndCompressImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longerSide = Math.max(width, height);
        if (longerSide > MAX_IMAGE_SIZE) {
            float scale = (float) MAX_IMAGE_SIZE / longerSide;
            width = Math.max(1, Math.round(width * scale));
            height = Math.max(1, Math.round(height * scale));
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The bitmap as a round drawable.
     */
    public static RoundedBitmapDrawable setRoundedBitmapImg(Bitmap bitmap, Activity activity) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
        drawable.setCircular(true);
        return drawable;
    }
}
