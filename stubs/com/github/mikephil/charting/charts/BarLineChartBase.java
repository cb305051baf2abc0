// Stand-in for MPAndroidChart's BarLineChartBase: draws the x axis, the left and right value axes, grid lines, legend, bars or lines, values and the marker plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private final float[] leftRange = new float[2];
    private final float[] rightRange = new float[2];

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The grid background is not drawn. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** This stand-in neither zooms nor drags: the whole data range is shown. */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Empty, like the zoom and drag switches below; MPAndroidChart turns those gestures on or off
     * with them.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    /**
     * Only redraws, and the whole x range still shows; MPAndroidChart limits the visible span to
     * these bounds and lets the rest scroll.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        invalidate();
    }

    /** Bars run left to right instead of bottom up. */
    protected boolean isHorizontal() {
        return false;
    }

    protected float barWidth() {
        return mData instanceof BarData ? ((BarData) mData).getBarWidth() : 0f;
    }

    @SuppressWarnings("unchecked")
    private static List<? extends Entry> entries(Object set) {
        return set instanceof IBarDataSet ? ((IBarDataSet) set).getEntries() : ((DataSet<Entry>) set).getEntries();
    }

    private static YAxis.AxisDependency dependency(Object set) {
        return set instanceof IBarDataSet ? ((IBarDataSet) set).getAxisDependency() : ((DataSet<?>) set).getAxisDependency();
    }

    private static int color(Object set) {
        return set instanceof IBarDataSet ? ((IBarDataSet) set).getColor() : ((DataSet<?>) set).getColor();
    }

    private static String label(Object set) {
        return set instanceof IBarDataSet ? ((IBarDataSet) set).getLabel() : ((DataSet<?>) set).getLabel();
    }

    @Override
    protected boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (Object set : mData.getDataSets()) {
            if (!entries(set).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Works out the x range and each value axis's range from the data and the axes' fixed ends. */
    private void computeRanges() {
        float half = barWidth() > 0 ? 0.5f : 0f;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float[][] ranges = {leftRange, rightRange};
        for (float[] range : ranges) {
            range[0] = barWidth() > 0 ? 0 : Float.MAX_VALUE;
            range[1] = barWidth() > 0 ? 0 : -Float.MAX_VALUE;
        }
        for (Object set : mData.getDataSets()) {
            float[] range = dependency(set) == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
            for (Entry e : entries(set)) {
                xMin = Math.min(xMin, e.getX() - half);
                xMax = Math.max(xMax, e.getX() + half);
                range[0] = Math.min(range[0], e.getY());
                range[1] = Math.max(range[1], e.getY());
            }
        }
        float[] xRange = {xMin, xMax};
        applyAxis(mXAxis, xRange);
        xMin = xRange[0];
        xMax = xRange[1];
        applyAxis(mAxisLeft, leftRange);
        applyAxis(mAxisRight, rightRange);
    }

    /** Puts the axis's fixed ends (where set) into the range and keeps the range non-empty. */
    private static void applyAxis(AxisBase axis, float[] range) {
        // Ends come straight from the data or the fixed values with no added headroom, unlike
        // MPAndroidChart's y axes, which by default leave 10 percent space above and below the
        // data.
        range[0] = axis.isAxisMinCustom() ? axis.getAxisMinimum() : range[0] == Float.MAX_VALUE ? 0 : range[0];
        range[1] = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : range[1] == -Float.MAX_VALUE ? 1 : range[1];
        if (range[1] <= range[0]) {
            range[1] = range[0] + 1;
        }
    }

    /** Pixel position of (x, y) on the given value axis. */
    private PointF toPixel(float x, float y, YAxis.AxisDependency dependency) {
        float[] range = dependency == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        float fx = (x - xMin) / (xMax - xMin);
        float fy = (y - range[0]) / (range[1] - range[0]);
        if (isHorizontal()) {
            return new PointF(content.left + fy * content.width(), content.bottom - fx * content.height());
        }
        return new PointF(content.left + fx * content.width(), content.bottom - fy * content.height());
    }

    private float textPx(float dp) {
        return dp * mDensity;
    }

    private float labelWidth(YAxis axis, float[] range) {
        if (!axis.isEnabled()) {
            return 0;
        }
        paint.setTextSize(textPx(axis.getTextSize()));
        float width = 0;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(labelValue(axis, range, i))));
        }
        return width + textPx(4);
    }

    private static float labelValue(YAxis axis, float[] range, int i) {
        // Labels split the range into exactly label-count equal steps, where MPAndroidChart rounds
        // the interval to a tidy number, so its labels and their count can differ; a range of 0 to
        // 7 with 6 labels gives 0, 1.4, 2.8, 4.2, 5.6 and 7 here.
        return range[0] + i * (range[1] - range[0]) / (axis.getLabelCount() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            return;
        }
        computeRanges();
        content.set(getPaddingLeft() + textPx(mExtraOffsets[0]), getPaddingTop() + textPx(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - textPx(mExtraOffsets[2]), getHeight() - getPaddingBottom() - textPx(mExtraOffsets[3]));
        float legendHeight = mLegend.isEnabled() ? textPx(mLegend.getTextSize()) * 2 : 0;
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        RectF legendBand = legendTop ? new RectF(content.left, content.top, content.right, content.top + legendHeight)
                : new RectF(content.left, content.bottom - legendHeight, content.right, content.bottom);
        if (legendTop) {
            content.top += legendHeight;
        } else {
            content.bottom -= legendHeight;
        }
        float xLabelSize = mXAxis.isEnabled() ? textPx(mXAxis.getTextSize()) * 1.8f : 0;
        float leftSize = labelWidth(mAxisLeft, leftRange);
        float rightSize = labelWidth(mAxisRight, rightRange);
        if (isHorizontal()) {
            content.left += mXAxis.isEnabled() ? textPx(mXAxis.getTextSize()) * 5 : 0;
            content.top += mAxisLeft.isEnabled() ? textPx(mAxisLeft.getTextSize()) * 1.8f : 0;
            content.bottom -= mAxisRight.isEnabled() ? textPx(mAxisRight.getTextSize()) * 1.8f : 0;
        } else {
            content.left += leftSize;
            content.right -= rightSize;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                content.top += xLabelSize;
            } else {
                content.bottom -= xLabelSize;
            }
        }
        drawValueAxis(canvas, mAxisLeft, leftRange, YAxis.AxisDependency.LEFT);
        drawValueAxis(canvas, mAxisRight, rightRange, YAxis.AxisDependency.RIGHT);
        drawXAxis(canvas);
        drawData(canvas);
        drawLegend(canvas, legendBand);
        // Only the marker shows a selection here; MPAndroidChart also draws highlight lines on
        // line charts and tints the chosen bar.
        drawMarker(canvas);
    }

    /**
     * No axis line is drawn for a value axis, whatever isDrawAxisLineEnabled says, unlike
     * MPAndroidChart, which draws it by default.
     */
    private void drawValueAxis(Canvas canvas, YAxis axis, float[] range, YAxis.AxisDependency dependency) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTextSize(textPx(axis.getTextSize()));
        paint.setTypeface(axis.getTypeface());
        boolean left = dependency == YAxis.AxisDependency.LEFT;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = labelValue(axis, range, i);
            PointF p = toPixel(xMin, value, dependency);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                if (isHorizontal()) {
                    canvas.drawLine(p.x, content.top, p.x, content.bottom, paint);
                } else {
                    canvas.drawLine(content.left, p.y, content.right, p.y, paint);
                }
            }
            paint.setColor(axis.getTextColor());
            String text = axis.getFormattedLabel(value);
            if (isHorizontal()) {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, p.x, left ? content.top - textPx(4) : content.bottom + paint.getTextSize() + textPx(2), paint);
            } else {
                paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(text, left ? content.left - textPx(2) : content.right + textPx(2), p.y + paint.getTextSize() / 3, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && range[0] < 0 && range[1] > 0) {
            PointF zero = toPixel(xMin, 0, dependency);
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, zero.y, content.right, zero.y, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        paint.setTextSize(textPx(mXAxis.getTextSize()));
        paint.setTypeface(mXAxis.getTypeface());
        // The axis's granularity is ignored here, unlike MPAndroidChart, where it is the smallest
        // step between labels; bar data always gets one label per whole x.
        float step = Math.max(1f, (float) Math.ceil((xMax - xMin) / Math.max(1, mXAxis.getLabelCount())));
        if (barWidth() > 0) {
            step = 1f;
        }
        for (float x = (float) Math.ceil(xMin); x <= xMax; x += step) {
            PointF p = toPixel(x, leftRange[0], YAxis.AxisDependency.LEFT);
            if (mXAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                if (isHorizontal()) {
                    canvas.drawLine(content.left, p.y, content.right, p.y, paint);
                } else {
                    canvas.drawLine(p.x, content.top, p.x, content.bottom, paint);
                }
            }
            paint.setColor(mXAxis.getTextColor());
            String text = mXAxis.getFormattedLabel(x);
            if (isHorizontal()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(text, content.left - textPx(2), p.y + paint.getTextSize() / 3, paint);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
                canvas.drawText(text, p.x, top ? content.top - textPx(4) : content.bottom + paint.getTextSize() + textPx(2), paint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            if (isHorizontal()) {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            } else {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }
    }

    private void drawData(Canvas canvas) {
        paint.setTypeface(null);
        float barWidth = barWidth();
        for (Object set : mData.getDataSets()) {
            YAxis.AxisDependency dependency = dependency(set);
            float[] range = dependency == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
            float base = Math.max(range[0], Math.min(0, range[1]));
            Path path = new Path();
            boolean first = true;
            for (Entry e : entries(set)) {
                PointF p = toPixel(e.getX(), e.getY(), dependency);
                paint.setColor(color(set));
                paint.setStyle(Paint.Style.FILL);
                if (barWidth > 0) {
                    PointF a = toPixel(e.getX() - barWidth / 2, base, dependency);
                    PointF b = toPixel(e.getX() + barWidth / 2, e.getY(), dependency);
                    canvas.drawRect(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y), paint);
                } else {
                    LineDataSet line = (LineDataSet) set;
                    if (first) {
                        path.moveTo(p.x, p.y);
                    } else {
                        path.lineTo(p.x, p.y);
                    }
                    paint.setColor(line.getCircleColor());
                    canvas.drawCircle(p.x, p.y, textPx(line.getCircleRadius()), paint);
                    if (line.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(p.x, p.y, textPx(line.getCircleRadius()) / 2, paint);
                    }
                }
                first = false;
                if (mData.isDrawValuesEnabled()) {
                    paint.setColor(mData.getValueTextColor());
                    paint.setTextSize(textPx(mData.getValueTextSize()));
                    paint.setTextAlign(isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
                    String text = mData.getFormattedValue(e.getY());
                    if (isHorizontal()) {
                        canvas.drawText(text, p.x + textPx(3), p.y + paint.getTextSize() / 3, paint);
                    } else {
                        canvas.drawText(text, p.x, p.y - textPx(3), paint);
                    }
                }
            }
            if (barWidth <= 0) {
                LineDataSet line = (LineDataSet) set;
                paint.setColor(line.getColor());
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(textPx(line.getLineWidth()));
                canvas.drawPath(path, paint);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }

    private void drawLegend(Canvas canvas, RectF band) {
        if (!mLegend.isEnabled()) {
            return;
        }
        paint.setTextSize(textPx(mLegend.getTextSize()));
        paint.setTypeface(mLegend.getTypeface());
        paint.setTextAlign(Paint.Align.LEFT);
        float form = paint.getTextSize();
        float gap = textPx(6);
        float total = 0;
        for (Object set : mData.getDataSets()) {
            total += form + gap / 2 + paint.measureText(String.valueOf(label(set))) + gap;
        }
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? band.right - total
                : mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? band.centerX() - total / 2 : band.left;
        float cy = band.centerY();
        for (Object set : mData.getDataSets()) {
            paint.setColor(color(set));
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, cy, form / 2, paint);
            } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, cy - textPx(1), x + form, cy + textPx(1), paint);
            } else {
                canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, paint);
            }
            x += form + gap / 2;
            paint.setColor(mLegend.getTextColor());
            String text = String.valueOf(label(set));
            canvas.drawText(text, x, cy + paint.getTextSize() / 3, paint);
            x += paint.measureText(text) + gap;
        }
    }

    private void drawMarker(Canvas canvas) {
        Entry e = mHighlight == null ? null : entryFor(mHighlight);
        if (mMarker == null || e == null) {
            return;
        }
        PointF p = toPixel(e.getX(), e.getY(), dependency(mData.getDataSets().get(mHighlight.getDataSetIndex())));
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, p.x, p.y);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        Highlight best = null;
        // A tap farther than 48 dp across from every entry selects nothing; MPAndroidChart's
        // default limit is 500 dp.
        float bestDistance = textPx(48);
        List<?> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : entries(sets.get(i))) {
                PointF p = toPixel(e.getX(), e.getY(), dependency(sets.get(i)));
                float distance = isHorizontal() ? Math.abs(p.y - y) : Math.abs(p.x - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        if (mData == null || highlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        for (Entry e : entries(mData.getDataSets().get(highlight.getDataSetIndex()))) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }
}
