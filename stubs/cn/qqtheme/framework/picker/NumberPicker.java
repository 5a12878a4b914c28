// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.NumberPicker): written for this project from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** One wheel over start, start+step, ... end, followed by a label; reports the index and value. */
public class NumberPicker extends WheelPicker {
    private final List<Integer> mValues = new ArrayList<>();
    private int mSelectedValue;
    private String mLabel;
    private OnNumberPickListener mListener;
    private android.widget.NumberPicker mWheel;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    public void setRange(int start, int end, int step) {
        mValues.clear();
        for (int value = start; value <= end; value += step) {
            mValues.add(value);
        }
    }

    /** Selects the item with this value (the nearest one in range). */
    public void setSelectedItem(int value) {
        mSelectedValue = value;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        mListener = listener;
    }

    @Override
    protected void addWheels() {
        List<String> items = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < mValues.size(); i++) {
            items.add(String.valueOf(mValues.get(i)));
            if (mValues.get(i) <= mSelectedValue) {
                selected = i;
            }
        }
        mWheel = addWheel(mLabel);
        fill(mWheel, items, selected);
    }

    @Override
    protected void onConfirm() {
        int index = clamp(mWheel.getValue(), mValues.size());
        if (mListener != null && !mValues.isEmpty()) {
            mListener.onNumberPicked(index, mValues.get(index));
        }
    }

    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }
}
