/*
 * Gets a page position both on selection and on page change.
 */
package app.ui.listener;

public interface IndexListener {
    //    position 页面位置
    public void onSelected(int position);

    public void onPageChanged(int position);

}
