/*
 * Shows loading dialogs that cannot be cancelled, with an optional message on a transparent
 * window, and closes them all at once. Each show adds a new dialog to a static set, and dismiss
 * closes every dialog in it, so stacked calls need only one dismiss.
 */
package wiki.qdc.smarthome.component.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.HashSet;
import java.util.Set;

import wiki.qdc.smarthome.R;

public class LoadingDialog {
    private static final Set<AppCompatDialog> sAppCompatDialogSet = new HashSet<>();

    public static void show(Context context) {
        show(context, "加载中...");
    }

    public static void show(Context context, String text) {
        AppCompatDialog appCompatDialog = new AppCompatDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
        TextView tvText = view.findViewById(R.id.tv_dialog_loading_text);
        // Passing null hides the label and leaves only the rest of the layout.
        if (text == null) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setText(text);
        }
        appCompatDialog.setContentView(view);
        // Back presses and outside taps do not close it; only dismiss does.
        appCompatDialog.setCancelable(false);

        Window window = appCompatDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);

        appCompatDialog.show();
        // dismiss empties the set, so no dialog or its context is kept after it is closed.
        sAppCompatDialogSet.add(appCompatDialog);
    }

    public static void dismiss() {
        for (AppCompatDialog appCompatDialog : sAppCompatDialogSet)
            appCompatDialog.dismiss();
        sAppCompatDialogSet.clear();
    }
}
