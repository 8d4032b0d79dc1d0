/*
 * Builds a year, month and day picker dialog on top of the shared title-and-buttons builder. The
 * constructor fixes the ranges and seeds today through setValues, and setDate may replace that
 * date. Any year or month change re-runs updateDays so the day picker's maximum matches the month.
 * Confirm reports the three picker values with a 1-based month, and any other button reports
 * cancel.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

import java.util.Calendar;

/**
 * 日期选择对话框：年、月、日三列，默认今天
 */
public final class DateDialog {

    public static final class Builder extends CommonDialog.Builder<Builder>
            implements NumberPicker.OnValueChangeListener {

        private final NumberPicker mYearView;
        private final NumberPicker mMonthView;
        private final NumberPicker mDayView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context, R.layout.date_dialog);
            mYearView = findViewById(R.id.rv_date_year);
            mMonthView = findViewById(R.id.rv_date_month);
            mDayView = findViewById(R.id.rv_date_day);

            Calendar today = Calendar.getInstance();
            mYearView.setMinValue(1970);
            // Years run from 1970 to the current year; the day range is left to updateDays.
            mYearView.setMaxValue(today.get(Calendar.YEAR));
            mMonthView.setMinValue(1);
            mMonthView.setMaxValue(12);
            mDayView.setMinValue(1);
            mYearView.setOnValueChangedListener(this);
            mMonthView.setOnValueChangedListener(this);
            // Calendar months are zero-based, hence +1 to match the 1 to 12 picker.
            setValues(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        }

        /**
         * 默认日期，格式 "2023-5-8"；空或无法识别时保持今天
         */
        public Builder setDate(String date) {
            // Splits on '-': "2023-5-8" gives 2023, 5 and 8, while any other part count skips the
            // update. All three numbers are parsed before setValues runs, so one bad part leaves
            // every picker untouched.
            String[] parts = date == null ? new String[0] : date.split("-");
            if (parts.length == 3) {
                try {
                    setValues(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                            Integer.parseInt(parts[2].trim()));
                } catch (NumberFormatException ignored) {
                    // keeps today
                }
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void setValues(int year, int month, int day) {
            mYearView.setValue(year);
            mMonthView.setValue(month);
            // Runs between month and day so the day maximum already fits the chosen month; for
            // year 2024 and month 2, the maximum becomes 29 before day 29 is set.
            updateDays();
            mDayView.setValue(day);
        }

        /**
         * 日的上限随年、月变化
         */
        private void updateDays() {
            Calendar calendar = Calendar.getInstance();
            // clear drops the current time fields, and day 1 exists in every month, so
            // getActualMaximum sees exactly the chosen year and month: 2023 month 2 gives 28, and
            // 2024 month 2 gives 29.
            calendar.clear();
            calendar.set(mYearView.getValue(), mMonthView.getValue() - 1, 1);
            mDayView.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            updateDays();
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (mListener == null) {
                return;
            }
            if (view == mConfirmView) {
                mListener.onSelected(getDialog(), mYearView.getValue(), mMonthView.getValue(), mDayView.getValue());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, int year, int month, int day);

        void onCancel(BaseDialog dialog);
    }
}
