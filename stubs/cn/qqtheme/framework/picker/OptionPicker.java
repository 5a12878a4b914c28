// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.OptionPicker): written for this project from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Arrays;

/** One wheel over the given items; reports the chosen index and item. */
public class OptionPicker extends WheelPicker {
    private final String[] mItems;
    private int mSelectedIndex;
    private OnOptionPickListener mListener;
    private NumberPicker mWheel;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        mItems = items;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    @Override
    protected void addWheels() {
        mWheel = addWheel(null);
        fill(mWheel, Arrays.asList(mItems), mSelectedIndex);
    }

    @Override
    protected void onConfirm() {
        int index = clamp(mWheel.getValue(), mItems.length);
        if (mListener != null && mItems.length > 0) {
            mListener.onOptionPicked(index, mItems[index]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
