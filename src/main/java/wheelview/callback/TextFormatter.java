/*
 * Converts a non-null item object into its String form.
 */
package wheelview.callback;

import androidx.annotation.NonNull;

public interface TextFormatter {
    String format(@NonNull Object item);
}
