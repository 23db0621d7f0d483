package file.picker.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of picker rows.
 */
public class DateUtils {

    /**
     * Milliseconds since the epoch as "yyyy-MM-dd HH:mm".
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
