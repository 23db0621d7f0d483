/*
 * Callback interface that takes a single int state when that state changes.
 */
package app.guide.listener;

public interface OnStateChangeListener {
	void onStateChanged(int state);
}
