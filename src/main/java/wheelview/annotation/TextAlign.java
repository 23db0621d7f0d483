/*
 * Int constants for item text alignment, kept only in source: left is 0, center is 1 and right is
 * 2.
 */
package wheelview.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TextAlign {
    int LEFT = 0;
    int CENTER = 1;
    int RIGHT = 2;
}
