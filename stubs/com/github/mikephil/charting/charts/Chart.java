// Stand-in for MPAndroidChart's Chart: a view that keeps its data, legend, description, no-data text, marker and selection listener; tapping selects the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mTouchEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected MarkerView mMarker;
    protected Highlight mHighlight;
    protected final float[] mExtraOffsets = new float[4];
    protected final float mDensity;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12 * mDensity);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // Only redraws; this stub recomputes ranges on every draw, where MPAndroidChart
        // recalculates its min, max and offsets in this call.
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /** Drag deceleration is not simulated: the chart shows all its data at once. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /**
     * Empty; MPAndroidChart by default moves the highlight as a finger drags across the chart.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** Drawn at once, without animation. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** True when the data has something to draw. */
    protected boolean hasEntries() {
        return mData != null && mData.getDataSetCount() > 0;
    }

    /** The highlight for the entry nearest a tap, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** The entry of a highlight. */
    protected abstract com.github.mikephil.charting.data.Entry entryFor(Highlight highlight);

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasEntries()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Tapping the entry that is already selected selects it again here, where
            // MPAndroidChart clears the selection and reports that nothing is selected.
            mHighlight = highlightAt(event.getX(), event.getY());
            if (mSelectionListener != null) {
                if (mHighlight != null) {
                    mSelectionListener.onValueSelected(entryFor(mHighlight), mHighlight);
                } else {
                    mSelectionListener.onNothingSelected();
                }
            }
            invalidate();
        }
        return true;
    }
}
