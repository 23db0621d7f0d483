/*
 * Int constants for the curtain shape, kept only in source: rectangle, rounded rectangle and oval.
 */
package wheelview.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 幕布形状
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CurtainShape {
    int RECT = 0;
    int ROUND_RECT = 1;
    int OVAL = 2;
}
