/*
 * Callback interface that takes a single int index when that index changes.
 */
package app.guide.listener;

public interface OnIndexChangeListener {
	void onIndexChanged(int index);
}
