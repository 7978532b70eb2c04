// Stand-in for the NCalendar library's month view (com.necer.ncalendar), which no registry serves.
// Written from this app's calls: one month drawn as a grid, a tap selects a day, a horizontal
// swipe turns the month, and every selection is reported as a joda DateTime.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Month grid of six weeks starting on Sunday. Today's number is drawn in red, the selected day
 * on a filled circle, and the days of {@link #setPointList(List)} get a dot under the number
 * (and a ring around it after {@code setShowCircle(true)}). Days outside
 * {@link #setDateInterval(String, String)} are greyed and cannot be chosen. Right after a listener
 * is set (once the view is attached) the current selection, today at first, is reported.
 */
public class MonthCalendar extends View {

    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#BBBBBB");
    private static final int COLOR_DISABLED = Color.parseColor("#E0E0E0");
    private static final int COLOR_TODAY = Color.parseColor("#FF5A5A");
    private static final int COLOR_SELECTED = Color.parseColor("#3F9BFF");
    private static final int COLOR_POINT = Color.parseColor("#FF9800");

    private LocalDate startDate = new LocalDate(1901, 1, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    private LocalDate selectedDate;
    /** First day of the month shown. */
    private LocalDate shownMonth;
    private final Set<LocalDate> points = new HashSet<>();
    private boolean showCircle;
    private OnMonthCalendarChangedListener listener;
    private boolean initialReportPending;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final float defaultRowHeight;
    private final float pointRadius;
    private float downX;
    private float downY;

    private final Runnable initialReport = new Runnable() {
        @Override
        public void run() {
            if (initialReportPending) {
                report();
            }
        }
    };

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads no styled attributes, so colours and sizes are fixed, whereas the library
     * takes them from the layout XML.
     */
    public MonthCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultRowHeight = dp(44);
        pointRadius = dp(2.5f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp(1));
        ringPaint.setColor(COLOR_POINT);
        selectedDate = clamp(LocalDate.now());
        shownMonth = selectedDate.withDayOfMonth(1);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Limits the days that can be chosen; both dates are "yyyy-MM-dd" and inclusive. */
    public void setDateInterval(String startDateString, String endDateString) {
        startDate = LocalDate.parse(startDateString.trim());
        endDate = LocalDate.parse(endDateString.trim());
        selectedDate = clamp(selectedDate);
        shownMonth = selectedDate.withDayOfMonth(1);
        invalidate();
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        this.listener = listener;
        if (listener != null) {
            initialReportPending = true;
            removeCallbacks(initialReport);
            post(initialReport);
        }
    }

    /** Marks these "yyyy-MM-dd" days with a dot; strings that are not such dates are skipped. */
    public void setPointList(List<String> pointList) {
        points.clear();
        if (pointList != null) {
            for (String s : pointList) {
                if (s == null) {
                    continue;
                }
                try {
                    points.add(LocalDate.parse(s.trim()));
                } catch (IllegalArgumentException e) {
                    // not a date: no mark
                }
            }
        }
        invalidate();
    }

    /** Whether the marked days also get a ring around their number. */
    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
        invalidate();
    }

    /** Selects today, shows its month and reports it. */
    public void toToday() {
        select(clamp(LocalDate.now()));
    }

    private LocalDate clamp(LocalDate date) {
        if (date.isBefore(startDate)) {
            return startDate;
        }
        if (date.isAfter(endDate)) {
            return endDate;
        }
        return date;
    }

    private boolean inInterval(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    private void select(LocalDate date) {
        selectedDate = date;
        shownMonth = date.withDayOfMonth(1);
        invalidate();
        report();
    }

    private void report() {
        initialReportPending = false;
        if (listener != null) {
            listener.onMonthCalendarChanged(selectedDate.toDateTimeAtStartOfDay());
        }
    }

    /** Turns the month by delta, keeping the day of month where that month has it. */
    private void turnMonth(int delta) {
        LocalDate month = shownMonth.plusMonths(delta);
        LocalDate lastDay = month.dayOfMonth().withMaximumValue();
        if (lastDay.isBefore(startDate) || month.isAfter(endDate)) {
            return;
        }
        int day = Math.min(selectedDate.getDayOfMonth(), lastDay.getDayOfMonth());
        select(clamp(month.withDayOfMonth(day)));
    }

    /** The day in the grid's first cell (the Sunday on or before the 1st). */
    private LocalDate firstCell() {
        return shownMonth.minusDays(shownMonth.getDayOfWeek() % 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (defaultRowHeight * 7);
        }
        int wanted = (int) (defaultRowHeight * 6);
        int height;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(wanted, heightSize);
        } else {
            height = wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        LocalDate today = LocalDate.now();
        LocalDate first = firstCell();
        // Every month is drawn as six weeks here, and no lunar dates or holidays are drawn.
        for (int i = 0; i < 42; i++) {
            LocalDate date = first.plusDays(i);
            float cx = (i % 7) * cellWidth + cellWidth / 2f;
            float cy = (i / 7) * cellHeight + cellHeight / 2f;
            boolean selected = date.equals(selectedDate);
            if (selected) {
                fillPaint.setColor(COLOR_SELECTED);
                canvas.drawCircle(cx, cy, radius, fillPaint);
            }
            boolean marked = points.contains(date);
            if (marked && showCircle && !selected) {
                canvas.drawCircle(cx, cy, radius, ringPaint);
            }
            int color;
            if (selected) {
                color = Color.WHITE;
            } else if (!inInterval(date)) {
                color = COLOR_DISABLED;
            } else if (date.equals(today)) {
                color = COLOR_TODAY;
            } else if (date.getMonthOfYear() != shownMonth.getMonthOfYear()) {
                color = COLOR_OTHER_MONTH;
            } else {
                color = COLOR_TEXT;
            }
            textPaint.setColor(color);
            canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy + textOffset, textPaint);
            if (marked) {
                fillPaint.setColor(selected ? Color.WHITE : COLOR_POINT);
                canvas.drawCircle(cx, cy + radius * 0.65f, pointRadius, fillPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    onTap(event.getX(), event.getY());
                    performClick();
                } else if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > getWidth() / 7f) {
                    // The month changes on release with no sliding page between months, whereas
                    // the library swipes through a ViewPager of months.
                    turnMonth(dx < 0 ? 1 : -1);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        int col = Math.max(0, Math.min(6, (int) (x / (getWidth() / 7f))));
        int row = Math.max(0, Math.min(5, (int) (y / (getHeight() / 6f))));
        LocalDate date = firstCell().plusDays(row * 7 + col);
        if (inInterval(date)) {
            select(date);
        }
    }
}
