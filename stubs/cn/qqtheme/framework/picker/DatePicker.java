// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.DatePicker): written for this project from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels limited to the range (months 1-based); turning the year or month
 * wheel refills the wheels after it. Reports year, month and day as text, month and day
 * two-digit ("1985", "01", "09").
 */
public class DatePicker extends WheelPicker {
    private int[] mStart = {1900, 1, 1};
    private int[] mEnd;
    private int[] mSelected;
    private OnYearMonthDayPickListener mListener;
    private NumberPicker mYearWheel;
    private NumberPicker mMonthWheel;
    private NumberPicker mDayWheel;
    private int mFirstMonth;
    private int mFirstDay;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        mEnd = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
        mSelected = mEnd.clone();
    }

    public void setRangeStart(int year, int month, int day) {
        mStart = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        mEnd = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        mSelected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    @Override
    protected void addWheels() {
        mYearWheel = addWheel("年");
        mMonthWheel = addWheel("月");
        mDayWheel = addWheel("日");
        List<String> years = new ArrayList<>();
        for (int y = mStart[0]; y <= mEnd[0]; y++) {
            years.add(String.valueOf(y));
        }
        fill(mYearWheel, years, mSelected[0] - mStart[0]);
        fillMonths(mSelected[1]);
        fillDays(mSelected[2]);
        mYearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillMonths(month());
                fillDays(day());
            }
        });
        mMonthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(day());
            }
        });
    }

    private int year() {
        return mStart[0] + mYearWheel.getValue();
    }

    private int month() {
        return mFirstMonth + mMonthWheel.getValue();
    }

    private int day() {
        return mFirstDay + mDayWheel.getValue();
    }

    /** Fills the month wheel with the shown year's months, selecting this month or the nearest. */
    private void fillMonths(int selectedMonth) {
        mFirstMonth = year() == mStart[0] ? mStart[1] : 1;
        int last = year() == mEnd[0] ? mEnd[1] : 12;
        List<String> months = new ArrayList<>();
        for (int m = mFirstMonth; m <= last; m++) {
            months.add(twoDigits(m));
        }
        fill(mMonthWheel, months, selectedMonth - mFirstMonth);
    }

    /** Fills the day wheel with the shown month's days, selecting this day or the nearest. */
    private void fillDays(int selectedDay) {
        mFirstDay = year() == mStart[0] && month() == mStart[1] ? mStart[2] : 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year(), month() - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year() == mEnd[0] && month() == mEnd[1]) {
            last = Math.min(last, mEnd[2]);
        }
        List<String> days = new ArrayList<>();
        for (int d = mFirstDay; d <= last; d++) {
            days.add(twoDigits(d));
        }
        fill(mDayWheel, days, selectedDay - mFirstDay);
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    protected void onConfirm() {
        // Wheels set without a scroll event have not refilled the ones after them: do it now.
        fillMonths(month());
        fillDays(day());
        if (mListener != null) {
            mListener.onDatePicked(String.valueOf(year()), twoDigits(month()), twoDigits(day()));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
