/*
 * Callback through which the file adapters report the position of a tapped row.
 */
package file.picker.ui;

public interface OnItemClickListener {
    public void onItemClick(int position);
}
