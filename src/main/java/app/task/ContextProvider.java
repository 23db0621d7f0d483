/*
 * Supplies an Android Context on demand to whoever holds it.
 */
package app.task;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
