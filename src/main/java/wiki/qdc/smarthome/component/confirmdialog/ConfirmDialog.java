/*
 * Shows a modal agreement dialog whose message carries one tappable span and two buttons. Callers
 * set optional OK and cancel callbacks through the setters, then call show. Each button forwards
 * to its callback only when one is set. The span starts WebViewActivity through the stored
 * context, passing url and title extras.
 */
package wiki.qdc.smarthome.component.confirmdialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import wiki.qdc.smarthome.ui.webview.WebViewActivity;

/**
 * First-run agreement prompt. It cannot be dismissed without a choice; the agreement title in the
 * message opens license.html.
 */
public class ConfirmDialog {
    private static final String LICENSE_TITLE = "软件许可及服务协议";

    /**
     * Used both to build the AlertDialog and to start WebViewActivity, so it needs to be a context
     * that can host a dialog and launch an activity, such as an Activity.
     */
    private final Context mContext;
    private OnOkClick mOnOkClick;
    private OnCancelClick mOnCancelClick;

    public ConfirmDialog(Context context) {
        mContext = context;
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.mOnOkClick = onOkClick;
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.mOnCancelClick = onCancelClick;
    }

    public void show() {
        String message = "欢迎使用智能家居！请您仔细阅读《" + LICENSE_TITLE + "》，点击“同意”即表示您已阅读并同意该协议。";
        SpannableString text = new SpannableString(message);
        // The span starts one character before the title and ends one after it, so the characters
        // wrapping the title are tappable too; for a title at index 10 of length 8, start is 9 and
        // the end is 9 + 8 + 2 = 19. The title is always present because the message is built from
        // it, so indexOf never returns -1 here.
        int start = message.indexOf(LICENSE_TITLE) - 1;
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "license.html");
                intent.putExtra("title", LICENSE_TITLE);
                mContext.startActivity(intent);
            }
        }, start, start + LICENSE_TITLE.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Both button lambdas read the callback fields when clicked, not when the dialog is built,
        // so setters called after show still take effect.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("用户协议")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    if (mOnOkClick != null) {
                        mOnOkClick.onClick();
                    }
                })
                .setNegativeButton("不同意", (d, which) -> {
                    if (mOnCancelClick != null) {
                        mOnCancelClick.onClick();
                    }
                })
                .show();
        // The link in the message only reacts to taps with a movement method set.
        TextView tvMessage = dialog.findViewById(android.R.id.message);
        // If the dialog layout has no view with this id, the span stays in the text but taps on it
        // do nothing.
        if (tvMessage != null) {
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public interface OnOkClick {
        void onClick();
    }

    public interface OnCancelClick {
        void onClick();
    }
}
