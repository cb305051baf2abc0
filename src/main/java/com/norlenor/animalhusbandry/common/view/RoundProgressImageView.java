/*
 * Draws upload-state overlays on top of a rounded-corner image. When the status is loading, it
 * dims the view with a rounded rectangle, outlines a centred circle and fills a pie slice sized by
 * progress over max. When the status is failed, it draws a centred icon above the centre line and
 * a label below it. Other statuses show only the image. setStatus and setProgress update shared
 * state and call postInvalidate, so the next onDraw picks up the change.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlenor.animalhusbandry.R;

/**
 *
 *环形进度视图
 */
public class RoundProgressImageView extends RoundedImageView {

    public static final int NOT_START_STATUS = 0;//未开始
    public static final int LOADING_STATUS = 1;//加载中
    public static final int SUCCESS_STATUS = 2;//加载成功
    public static final int FAILED_STATUS = 3;//加载失败

    private Paint paint;//画笔

    /**
     * Starts as success, so a new view shows no overlay until setStatus switches it.
     */
    private int curStatus = SUCCESS_STATUS;

    private int roundColor;//圆圈颜色
    private int roundProgressColor;//进度条颜色
    private float roundWidth;//圆圈宽度
    private int radius;//半径
    private int progress;//当前进度
    private int maxProgress;//最大进度

    /**
     * 获得最大进度
     */
    public synchronized int getMaxProgress() {
        return maxProgress;
    }

    /**
     * 设置最大进度，默认为100
     *
     * @param maxProgress 最大进度，不能小于0
     */
    public synchronized void setMaxProgress(int maxProgress) {
        // Zero is accepted. Changing the max does not re-clamp a progress value that is already
        // stored.
        if (maxProgress < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.maxProgress = maxProgress;

    }

    /**
     * 获得当前进度
     */
    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置当前进度，不能超过最大进度
     *
     * @param progress 当前进度，不能小于0
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped rather than rejected. For example, with max 100,
        // setProgress(150) stores 100, so the later check passes after clamping.
        int max = maxProgress;
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public RoundProgressImageView(Context context) {
        this(context, null);
    }

    public RoundProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Defaults are dp converted to pixels: a 1dp ring stroke and a 16dp radius. Progress runs from
     * 0 to 100.
     */
    public RoundProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();

        //默认值
        roundColor = ColorUtils.getColor(R.color.logo_interval_bg);
        roundProgressColor = ColorUtils.getColor(R.color.logo_bg);
        roundWidth = SizeUtils.dp2px( 1);
        radius = SizeUtils.dp2px( 16);
        maxProgress = 100;
        progress = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer halves of the view size give the shared centre that every overlay element is
        // placed around.
        int centre = getWidth() / 2; //获取圆心的x坐标
        int centre2 = getHeight() / 2; //获取圆心的y坐标

        if (curStatus == LOADING_STATUS) {
            paint.setColor(ColorUtils.getColor( R.color.ear_image_bg));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setAntiAlias(true);
            // The dim background is inset by the ring width on each side and uses 5dp corner
            // radii.
            canvas.drawRoundRect(new RectF(roundWidth, roundWidth, getWidth() - roundWidth, getHeight() - roundWidth)
                    , SizeUtils.dp2px( 5), SizeUtils.dp2px( 5),paint);

            paint.setColor(roundColor); //设置圆环的颜色
            paint.setStyle(Paint.Style.STROKE); //设置空心
            paint.setStrokeWidth(roundWidth); //设置圆环的宽度
            paint.setAntiAlias(true);  //消除锯齿
            canvas.drawCircle(centre, centre2, radius, paint); //画出圆环

            paint.setStrokeWidth(roundWidth); //设置圆环的宽度
            paint.setColor(roundProgressColor);  //设置进度的颜色
            RectF oval = new RectF(centre - radius, centre2 - radius, centre + radius, centre2 + radius);  //用于定义的圆弧的形状和大小的界限

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (progress != 0) {
                // The sweep is computed in integers, multiplying before dividing. For example,
                // progress 25 of 100 gives 360*25/100 = 90 degrees. A start angle of 90 points
                // straight down, and useCenter true fills the slice as a sector.
                canvas.drawArc(oval, 90, 360 * progress / maxProgress, true, paint);  //根据进度画扇形
            }
        } else if (curStatus == FAILED_STATUS) {
            paint.setColor(ColorUtils.getColor( R.color.ear_image_bg));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(roundWidth, roundWidth, getWidth() - roundWidth, getHeight() - roundWidth)
                    , SizeUtils.dp2px( 5), SizeUtils.dp2px( 5), paint);


            // Replaces the shared paint field with a new anti-aliased, filtered paint. The icon
            // below is drawn at its natural size, centred horizontally, with its bottom edge on
            // the centre line.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            //上传失败部分
            Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.icon_load_failed);
            //src为null时绘制整张图片，并缩放到dst区域内

            canvas.drawBitmap(bitmap, null, new RectF(centre - bitmap.getWidth() / 2, centre2 - bitmap.getHeight(), centre + bitmap.getWidth() / 2, centre2), paint);


            Paint tvPaint = new Paint();
            tvPaint.setStyle(Paint.Style.FILL);
            tvPaint.setAntiAlias(true);

            tvPaint.setTextSize(SizeUtils.dp2px( 12));//设置字体大小

            tvPaint.setColor(ColorUtils.getColor( R.color.white));  //设置文字的颜色
            Rect rect = new Rect();

            String txt = "重新上传";
            tvPaint.getTextBounds(txt, 0, txt.length(), rect);

            // x centres the measured text width. The baseline sits 1.5 text heights below the
            // centre, so 16px-high text has its baseline 24px below centre, just under the icon.
            canvas.drawText(txt, centre - rect.width() / 2, centre2 + rect.height() + rect.height() / 2, tvPaint);
        }
    }

    /**
     * Resets the paint so styles set by the previous branch do not carry over, then requests a
     * redraw.
     */
    public synchronized void setStatus(int curStatus) {
        this.curStatus = curStatus;
        if (paint != null) {
            paint.reset();
            postInvalidate();
        }
    }

    public int getRoundColor() {
        return roundColor;
    }

    /**
     * The color, radius and width setters do not invalidate the view, so changes show on the next
     * redraw triggered elsewhere.
     */
    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }

    public int getRoundProgressColor() {
        return roundProgressColor;
    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}
