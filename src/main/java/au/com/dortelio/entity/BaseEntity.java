/*
 * Base of API answers, holding the result string that callers such as MedicationSaveCallback
 * check. DateEntity turns the server's date text into a Date or a formatted string.
 */
package au.com.dortelio.entity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Common answer of the API: result carries the server's verdict ("success", "deleted" ...).
 */
public class BaseEntity implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    /**
     * A server date, sent as {"date": "yyyy-MM-dd'T'HH:mm:ss"}.
     */
    public static class DateEntity implements Serializable {
        private String date;

        public Date getDate() {
            try {
                // A new formatter is made on each call and parses in the device's default time
                // zone; parse reads only as much leading text as the pattern needs.
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date);
            } catch (ParseException e) {
                // Text that cannot be parsed gives null.
                return null;
            }
        }

        public String getDateString(String pattern) {
            // format needs the Date from getDate to be non-null; pattern HH:mm turns text ending
            // T14:30:00 into 14:30.
            return new SimpleDateFormat(pattern, Locale.US).format(getDate());
        }
    }
}
