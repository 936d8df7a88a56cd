/*
 * Presents a bottom sheet with two labelled string wheels side by side and reports the chosen
 * indexes on confirm. Each wheel's selection listener stores its index in a field. The confirm
 * button hands both fields to the listener and then closes the sheet; cancel closes it without
 * reporting. The setters return the dialog, so setup can be chained before show.
 */
package wiki.qdc.smarthome.component.pickerdialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

import wiki.qdc.smarthome.R;

public class PickerDialog {
    private final BottomSheetDialog mBottomSheetDialog;
    private final WheelView<String> mWheelView1;
    private final WheelView<String> mWheelView2;

    private final TextView tvLabel1;
    private final TextView tvLabel2;

    /**
     * Indexes start at 0 and change only when a wheel's listener fires, so confirming with both
     * wheels untouched reports 0 and 0.
     */
    private int selectedPos1;
    private int selectedPos2;

    private OnSelectedListener mOnSelectedListener;

    public interface OnSelectedListener {
        void onSelected(int pos1, int pos2);
    }

    public PickerDialog(Context context) {
        mBottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_picker_view, null);
        View btnCancel = view.findViewById(R.id.btn_dialog_picker_cancel);
        View btnConfirm = view.findViewById(R.id.btn_dialog_picker_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets indexes into the lists given to setData, not the strings
                // themselves; with no listener set, confirm only closes the sheet.
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onSelected(selectedPos1, selectedPos2);
                }
                dismiss();
            }
        });

        mWheelView1 = view.findViewById(R.id.wheel_dialog_picker1);
        mWheelView2 = view.findViewById(R.id.wheel_dialog_picker2);

        tvLabel1 = view.findViewById(R.id.tv_dialog_picker_label1);
        tvLabel2 = view.findViewById(R.id.tv_dialog_picker_label2);

        // The same styling is repeated for the second wheel below, so the two wheels stay alike
        // only if an edit is made in both places.
        mWheelView1.setDividerColor(Color.parseColor("#dddddd"));
        mWheelView1.setDividerHeight(1.0F, true);
        mWheelView1.setShowDivider(true);
        mWheelView1.setTextSize(24.0F, true);
        mWheelView1.setLineSpacing(2.0F, true);
        mWheelView1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(WheelView<String> wheelView, String s, int pos) {
                selectedPos1 = pos;
            }
        });

        mWheelView2.setDividerColor(Color.parseColor("#dddddd"));
        mWheelView2.setDividerHeight(1.0F, true);
        mWheelView2.setShowDivider(true);
        mWheelView2.setTextSize(24.0F, true);
        mWheelView2.setLineSpacing(2.0F, true);
        mWheelView2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(WheelView<String> wheelView, String s, int pos) {
                selectedPos2 = pos;
            }
        });

        mBottomSheetDialog.setContentView(view);
    }

    /**
     * Both lists are set together, but the wheels are independent: moving the first one does not
     * change the second one's list or index.
     */
    public PickerDialog setData(List<String> data1, List<String> data2) {
        mWheelView1.setData(data1);
        mWheelView2.setData(data2);
        return this;
    }

    public PickerDialog setLabels(String label1, String label2) {
        tvLabel1.setText(label1);
        tvLabel2.setText(label2);
        return this;
    }

    public PickerDialog setOnSelectedListener(OnSelectedListener listener) {
        this.mOnSelectedListener = listener;
        return this;
    }

    /**
     * The same sheet and wheels are reused, so labels, data and listener set earlier remain on
     * later shows.
     */
    public void show() {
        mBottomSheetDialog.show();
    }

    public void dismiss() {
        mBottomSheetDialog.dismiss();
    }
}
