// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): the dialog shared by its pickers,
// written for this project from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog holding a row of wheels (android.widget.NumberPicker), each optionally followed by a
 * label, with a confirm ("确定") and a cancel ("取消") button. The picker's listener is called on
 * confirm with what the wheels show at that moment.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    protected boolean cycleDisable = true;
    private LinearLayout mRow;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** true: a wheel stops at its first and last items instead of wrapping around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** The wheels always draw their own divider lines here. */
    public void setLineVisible(boolean lineVisible) {
    }

    /** The wheels always show one item above and one below the selection here. */
    public void setOffset(int offset) {
    }

    public void show() {
        mRow = new LinearLayout(activity);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        mRow.setGravity(Gravity.CENTER);
        addWheels();
        new AlertDialog.Builder(activity)
                .setView(mRow)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Adds the wheels with addWheel, filled and selected. */
    protected abstract void addWheels();

    /** Reports the wheels' current items to the listener. */
    protected abstract void onConfirm();

    protected android.widget.NumberPicker addWheel(String label) {
        android.widget.NumberPicker wheel = new android.widget.NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mRow.addView(wheel);
        if (label != null && label.length() > 0) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            labelView.setPadding(8, 0, 16, 0);
            mRow.addView(labelView);
        }
        return wheel;
    }

    /** Shows these items on the wheel and selects the item at this index (clamped). */
    protected void fill(android.widget.NumberPicker wheel, List<String> items, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(items.size() - 1, 0));
        wheel.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        wheel.setValue(clamp(selected, items.size()));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    /** The index limited to 0..size-1 (0 for an empty list). */
    protected static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }
}
