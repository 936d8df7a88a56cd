/*
 * Wraps an AlertDialog that holds a single text field, with a default title and confirm and cancel
 * buttons. Confirming passes the typed text to the registered callback. The builder and the
 * inflated view are made once and reused by every show.
 */
package wiki.qdc.smarthome.component.inputdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import wiki.qdc.smarthome.R;

public class InputDialog {
    private AlertDialog.Builder builder;

    private OnConfirmClick mOnConfirmClick;
    private AlertDialog mAlertDialog;
    private View mView;

    public InputDialog(Context context) {
        builder = new AlertDialog.Builder(context);

        // The view is inflated once, so text typed earlier is still in the field the next time the
        // dialog is shown.
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null, false);
        EditText editText = mView.findViewById(R.id.et_dialog_input);
        builder.setView(mView);
        builder.setTitle("请输入");
        // The field is read when the button is clicked; with no callback set, confirm just closes
        // the dialog.
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (mOnConfirmClick != null) {
                mOnConfirmClick.onClick(editText.getText().toString());
            }
        });

        builder.setNegativeButton("取消", null);
    }

    /**
     * The title goes to the builder, so only dialogs created by later calls to show get it.
     */
    public void setTitle(String title) {
        builder.setTitle(title);
    }

    /**
     * Each call builds a new dialog from the same builder and view, taking the view out of the
     * previous dialog first; dismiss only reaches the most recently shown one.
     */
    public void show() {
        if (mView.getParent() != null) ((ViewGroup) mView.getParent()).removeView(mView);
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    public void dismiss() {
        if (mAlertDialog != null) mAlertDialog.dismiss();
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.mOnConfirmClick = onConfirmClick;
    }

    public interface OnConfirmClick {
        void onClick(String input);
    }
}
