// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.LinkagePicker): written for this project from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

/**
 * Two (or three) linked wheels whose items come from the DataProvider: turning a wheel asks the
 * provider for the items of the wheels after it. Reports the shown items (third is null with two).
 */
public class LinkagePicker extends WheelPicker {
    private final DataProvider mProvider;
    private String mFirstLabel;
    private String mSecondLabel;
    private int mFirstIndex;
    private int mSecondIndex;
    private OnStringPickListener mListener;
    private NumberPicker mFirstWheel;
    private NumberPicker mSecondWheel;
    private NumberPicker mThirdWheel;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        mProvider = provider;
    }

    public void setLabel(String firstLabel, String secondLabel) {
        mFirstLabel = firstLabel;
        mSecondLabel = secondLabel;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        mFirstIndex = firstIndex;
        mSecondIndex = secondIndex;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        mListener = listener;
    }

    @Override
    protected void addWheels() {
        mFirstWheel = addWheel(mFirstLabel);
        mSecondWheel = addWheel(mSecondLabel);
        if (!mProvider.isOnlyTwo()) {
            mThirdWheel = addWheel(null);
        }
        fill(mFirstWheel, nonNull(mProvider.provideFirstData()), mFirstIndex);
        fillSecond(mSecondIndex);
        mFirstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(mSecondWheel.getValue());
            }
        });
        mSecondWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird(0);
            }
        });
    }

    private void fillSecond(int selected) {
        fill(mSecondWheel, nonNull(mProvider.provideSecondData(mFirstWheel.getValue())), selected);
        fillThird(mThirdWheel == null ? 0 : mThirdWheel.getValue());
    }

    private void fillThird(int selected) {
        if (mThirdWheel != null) {
            fill(mThirdWheel, nonNull(mProvider.provideThirdData(mFirstWheel.getValue(), mSecondWheel.getValue())), selected);
        }
    }

    private static List<String> nonNull(List<String> items) {
        return items == null ? Collections.<String>emptyList() : items;
    }

    private static String itemAt(List<String> items, int index) {
        return items.isEmpty() ? null : items.get(clamp(index, items.size()));
    }

    @Override
    protected void onConfirm() {
        int first = mFirstWheel.getValue();
        int second = mSecondWheel.getValue();
        String third = null;
        if (mThirdWheel != null) {
            third = itemAt(nonNull(mProvider.provideThirdData(first, second)), mThirdWheel.getValue());
        }
        if (mListener != null) {
            mListener.onPicked(itemAt(nonNull(mProvider.provideFirstData()), first),
                    itemAt(nonNull(mProvider.provideSecondData(first)), second), third);
        }
    }

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }
}
