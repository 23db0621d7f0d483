package wheelview.callback;

import androidx.annotation.j0;

public interface TextFormatter {
    /**
     * The item arrives as Object, so implementations must check or cast its type themselves.
     */
    String format(@j0 Object item);
}
