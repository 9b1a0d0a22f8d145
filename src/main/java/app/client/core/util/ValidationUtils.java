/*
 * Static helpers used across screens for keyboard hiding, required-field checks, device and user
 * checks, media type detection, image loading, permission checks and a date/time picker that fills
 * a text field. Image loading picks its source by the link's form (http URL, content Uri or file
 * path) and decodes it with BitmapFactory on a new thread. The result comes back through a
 * main-thread Handler. No state is held here; user settings are read from PreferenceUtils keys
 * written elsewhere, such as pref_user_type by SessionUtils.login.
 */
package app.client.core.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.MediaEntity;

import common.app.core.utils.PreferenceUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Input, media and device checks shared by every screen.
 */
public class ValidationUtils {

    /** Hides the soft keyboard from whatever view of the activity holds it. */
    public static void hideKeyboard(Activity activity) {
        // A window token is needed; with nothing focused, the decor view supplies the same
        // window's token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isValidInput(EditText input) {
        // Only the required check applies, so a field of spaces fails.
        return validateRequired(input);
    }

    /** An empty field gets the required error and gives false. */
    public static boolean validateRequired(EditText field) {
        // Trimming makes a field of only spaces count as empty, e.g. "  " fails.
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(field.getContext().getString(R.string.error_field_required));
            // Focus moves to the field so its error is shown to the user.
            field.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean isTablet(Context context) {
        // Read from the is_tablet bool resource, so the answer follows whichever resource variant
        // the device selects.
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    public static void loadLogo(ImageView imageView, Context context) {
        imageView.setImageResource(R.drawable.ic_pin_logo);
    }

    /** The signed-in user is a parent (user type kept at sign-in). */
    public static boolean isParent() {
        // Exact, case-sensitive match; with no type stored, the answer is false.
        return "parent".equals(PreferenceUtils.getString("pref_user_type", ""));
    }

    /** Staff messaging is on unless the "pref_staff_messaging_disabled" setting says otherwise. */
    public static boolean isStaffMessagingDisabled() {
        return PreferenceUtils.getBoolean("pref_staff_messaging_disabled", false);
    }

    /** "video", "audio", "pdf" or "image" by the extension of the link, query and fragment ignored. */
    public static String getMediaType(String link) {
        // Cuts everything from the first ? or #, e.g. "clip.MP4?t=1" becomes "clip.MP4".
        String path = link.replaceAll("[?#].*", "");
        // Takes the text after the last dot, lowercased; "clip.MP4" gives mp4, so video. With no
        // dot the whole path is used, and "/dir.v2/file" yields "v2/file"; both match no case and
        // give image.
        switch (path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "mp4": case "mov": case "3gp": case "mkv": case "webm": case "avi": case "m4v":
                return "video";
            case "mp3": case "wav": case "m4a": case "aac": case "ogg": case "amr":
                return "audio";
            case "pdf":
                return "pdf";
            default:
                // Unknown or missing extensions land here together with real image types.
                return "image";
        }
    }

    /** The link to load for a media url at a size; size 0 asks for the original, the url itself. */
    public static String getMediaUrl(String url, int size) {
        return url;
    }

    /**
     * Loads the image of a web URL, file path or content Uri off the main thread and shows it. Back on
     * the main thread the listener (if any) hears onResourceReady once it is shown, or onLoadFailed
     * when it cannot be loaded.
     */
    public static void loadImage(Context context, ImageView view, String url, Object placeholder, RequestListener listener) {
        // Bound to the main looper, so posted work runs on the UI thread whichever thread called.
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts a new thread; reading from the network on the main thread would throw
        // NetworkOnMainThreadException.
        new Thread(() -> {
            Bitmap bitmap = null;
            // Same source choice as MediaDownloader, except content links are detected by the
            // "content:" prefix rather than the parsed scheme.
            try (InputStream in = url.startsWith("http") ? new URL(url).openStream()
                    : url.startsWith("content:") ? context.getContentResolver().openInputStream(Uri.parse(url))
                    : new FileInputStream(Uri.parse(url).getPath())) {
                // decodeStream returns null for data it cannot decode, which is then handled like
                // a failed load.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            // Effectively final copy so the posted lambda can capture it; bitmap itself is
            // reassigned.
            Bitmap image = bitmap;
            main.post(() -> {
                // A null image covers both an exception and undecodable data.
                if (image == null) {
                    if (listener != null) {
                        // Failure is reported as a GlideException naming the url, with a null
                        // target and isFirstResource true.
                        listener.onLoadFailed(new GlideException("Failed to load " + url), url, null, true);
                    }
                    return;
                }
                // The bitmap is set before the listener hears of success, so it is already on
                // screen then.
                view.setImageBitmap(image);
                if (listener != null) {
                    // The data source is REMOTE for http links and LOCAL for files and content
                    // Uris.
                    listener.onResourceReady(image, url, null, url.startsWith("http") ? DataSource.REMOTE : DataSource.LOCAL, true);
                }
            });
        }).start();
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder, int error) {
        // Delegates with no listener, so neither success nor failure is reported.
        loadImage(context, view, url, null, (RequestListener) null);
    }

    /** The avatar of item id in folder; the backend serves none, so the placeholder is shown. */
    public static void loadImage(Context context, ImageView view, String id, String folder, boolean circle) {
        view.setImageResource(android.R.drawable.ic_menu_myplaces);
    }

    /** Shows a media item: its data when original is set or it has no thumbnail, else the thumbnail. */
    public static void loadMedia(Context context, ImageView view, MediaEntity media, boolean original, boolean centerCrop) {
        if (centerCrop) {
            // The scale type changes only when centerCrop is set; otherwise the view keeps its
            // current one.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        loadImage(context, view, original || media.getThumbnail() == null ? media.getData() : media.getThumbnail(), null, null);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array gives true.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A date picker, then (withTime) a time picker; the chosen value is written into field. */
    public static void showDateTimePicker(Activity activity, EditText field, Date minDate, Date maxDate,
            boolean withTime, boolean is24Hour, String pattern) {
        // One Calendar starting at now is shared by both pickers, so the time picker opens at the
        // current time and keeps the date set just before.
        Calendar calendar = Calendar.getInstance();
        // Default patterns give day/month/year, with a 12-hour clock and AM/PM when withTime is
        // set; Locale.US keeps the marker as AM or PM.
        SimpleDateFormat format = new SimpleDateFormat(pattern != null ? pattern
                : withTime ? "dd/MM/yyyy hh:mm a" : "dd/MM/yyyy", Locale.US);
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            // month is zero-based in both the picker and Calendar, so it passes straight through.
            calendar.set(year, month, day);
            // In date-only mode the time fields keep the moment the picker was opened.
            if (!withTime) {
                field.setText(format.format(calendar.getTime()));
                return;
            }
            new TimePickerDialog(activity, (timePicker, hour, minute) -> {
                // HOUR_OF_DAY takes the picker's 0–23 hour whether or not is24Hour is set, since
                // that flag only changes the picker's display.
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                field.setText(format.format(calendar.getTime()));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
