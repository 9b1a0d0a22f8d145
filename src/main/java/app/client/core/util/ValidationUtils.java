package app.client.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Input, media and device checks shared by every screen.
 */
public class ValidationUtils {

    // == lead ==

    /** Hides the soft keyboard from whatever view of the activity holds it. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // == pin ==

    /** An empty field gets the "required" error and fails. */
    public static boolean isValidInput(android.widget.EditText input) {
        if (input.getText().toString().trim().isEmpty()) {
            input.setError(input.getContext().getString(au.com.dortelio.dubbocps.R.string.error_field_required));
            return false;
        }
        return true;
    }

    public static boolean isTablet(android.content.Context context) {
        return context.getResources().getBoolean(au.com.dortelio.dubbocps.R.bool.is_tablet);
    }

    public static void loadLogo(android.widget.ImageView imageView, android.content.Context context) {
        imageView.setImageDrawable(context.getDrawable(au.com.dortelio.dubbocps.R.drawable.ic_pin_logo));
    }

    // == push ==

    /** Staff messaging is on unless the "pref_staff_messaging_disabled" setting says otherwise. */
    public static boolean isStaffMessagingDisabled() {
        return common.app.core.utils.PreferenceUtils.getBoolean("pref_staff_messaging_disabled", false);
    }

    // == uploads ==

    /** "video", "audio", "pdf" or "image" by the extension of the link, query and fragment ignored. */
    public static String getMediaType(String link) {
        String path = link.replaceAll("[?#].*", "");
        switch (path.substring(path.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT)) {
            case "mp4": case "mov": case "3gp": case "mkv": case "webm": case "avi": case "m4v":
                return "video";
            case "mp3": case "wav": case "m4a": case "aac": case "ogg": case "amr":
                return "audio";
            case "pdf":
                return "pdf";
            default:
                return "image";
        }
    }

    // == preview ==

    /** The link to load for a media url at a size; size 0 asks for the original, the url itself. */
    public static String getMediaUrl(String url, int size) {
        return url;
    }

    /**
     * Loads the image of a web URL, file path or content Uri off the main thread and shows it. Back on
     * the main thread the listener (if any) hears f once it is shown, or d when it cannot be loaded.
     */
    public static void loadImage(android.content.Context context, android.widget.ImageView view, String url,
            Object placeholder, k.d.a.q.f listener) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        new Thread(() -> {
            android.graphics.Bitmap bitmap = null;
            android.net.Uri uri = android.net.Uri.parse(url);
            try (java.io.InputStream in = url.startsWith("http") ? new java.net.URL(url).openStream()
                    : "content".equals(uri.getScheme()) ? context.getContentResolver().openInputStream(uri)
                    : new java.io.FileInputStream(uri.getPath())) {
                bitmap = android.graphics.BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            android.graphics.Bitmap image = bitmap;
            main.post(() -> {
                if (image == null) {
                    if (listener != null) {
                        listener.d(new k.d.a.m.u.r_2("Failed to load " + url), url, null, true);
                    }
                    return;
                }
                view.setImageBitmap(image);
                if (listener != null) {
                    listener.f(image, url, null, url.startsWith("http") ? k.d.a.m.a.REMOTE : k.d.a.m.a.LOCAL, true);
                }
            });
        }).start();
    }

    /** Shows a media item: its data when original is set or it has no thumbnail, else the thumbnail. */
    public static void loadMedia(android.content.Context context, android.widget.ImageView view,
            au.com.dortelio.entity.MediaEntity media, boolean original, boolean centerCrop) {
        if (centerCrop) {
            view.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        loadImage(context, view, original || media.getThumbnail() == null ? media.getData() : media.getThumbnail(), null, null);
    }

    public static boolean hasPermissions(android.content.Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // == medication ==

    /** The signed-in user is a parent (user type kept at sign-in). */
    public static boolean isParent() {
        return "parent".equals(common.app.core.utils.PreferenceUtils.getString("pref_user_type", ""));
    }

    /** An empty field gets the required error and gives false. */
    public static boolean validateRequired(android.widget.EditText field) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(field.getContext().getString(au.com.dortelio.dubbocps.R.string.error_field_required));
            field.requestFocus();
            return false;
        }
        return true;
    }

    public static void loadImage(android.content.Context context, android.widget.ImageView view, String url,
            int placeholder, int error) {
        loadImage(context, view, url, null, (k.d.a.q.f) null);
    }

    /**
     * A date picker, then (withTime) a time picker; the chosen value is written into field with
     * pattern (default "dd/MM/yyyy hh:mm a" or "dd/MM/yyyy").
     */
    public static void showDateTimePicker(android.app.Activity activity, android.widget.EditText field,
            java.util.Date minDate, java.util.Date maxDate, boolean withTime, boolean is24Hour, String pattern) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern != null ? pattern
                : withTime ? "dd/MM/yyyy hh:mm a" : "dd/MM/yyyy", java.util.Locale.US);
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(activity, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            if (!withTime) {
                field.setText(format.format(calendar.getTime()));
                return;
            }
            new android.app.TimePickerDialog(activity, (timePicker, hour, minute) -> {
                calendar.set(java.util.Calendar.HOUR_OF_DAY, hour);
                calendar.set(java.util.Calendar.MINUTE, minute);
                field.setText(format.format(calendar.getTime()));
            }, calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE), is24Hour).show();
        }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTime());
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTime());
        dialog.show();
    }

    // == reports ==

    /** The avatar of item id in folder; the backend serves none, so the placeholder is shown. */
    public static void loadImage(android.content.Context context, android.widget.ImageView view, String id,
            String folder, boolean circle) {
        view.setImageResource(android.R.drawable.ic_menu_myplaces);
    }
}
