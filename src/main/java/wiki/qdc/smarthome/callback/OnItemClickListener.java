package wiki.qdc.smarthome.callback;

import android.view.View;

/**
 * Click and long click on a list item, with the item's data and position.
 */
public interface OnItemClickListener<T> {

    /**
     * Called on a plain tap; data is the item shown at position.
     */
    void onClick(View view, T data, int position);

    /**
     * Returns true when the long click was consumed.
     */
    boolean onLongClick(View view, T data, int position);
}
