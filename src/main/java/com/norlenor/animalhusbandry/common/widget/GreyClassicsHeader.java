/*
 * Pull-to-refresh header for SmartRefreshLayout, laid out as a row with a 20 dp progress icon, a
 * 20 dp gap and a status text. The refresh layout drives it through onStateChanged and onFinish.
 * onStateChanged swaps the text and shows the icon while refreshing. onFinish stops the spinner,
 * shows a success or failure message and returns a 500 ms delay before the header retracts. Drag,
 * color and horizontal callbacks are left empty, so the header does not react to pull distance.
 */
package com.norlenor.animalhusbandry.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class GreyClassicsHeader extends LinearLayout implements RefreshHeader {

    /**
     * The same drawable is shown by mProgressView and stopped in onFinish.
     */
    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;
    private TextView mHeaderText;

    public GreyClassicsHeader(Context context) {
        this(context, null);
    }

    public GreyClassicsHeader(Context context, AttributeSet attrs) {
        // attrs only reach LinearLayout, and the row's contents are built here in code.
        super(context, attrs, 0);

        //初始化布局
        setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mProgressDrawable = new ProgressDrawable();
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        addView(mProgressView, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        addView(new Space(context), SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Children are only 20 dp tall, so the 50 dp minimum sets the header's height.
        setMinimumHeight(SmartUtil.dp2px(50));
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {}

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {}

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {}

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {}

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stopping the drawable halts its animation, and hiding the icon leaves only the result
        // text during the 500 ms hold.
        mProgressDrawable.stop();
        mProgressView.setVisibility(GONE);
        if (success) {
            mHeaderText.setText(StringUtils.getString(R.string.data_refreshed));
        } else {
            mHeaderText.setText(StringUtils.getString(R.string.refresh_failure));
        }
        //延迟500毫秒之后再弹回
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

        // Only these four states are handled, and any other state leaves the text and icon as they
        // were. ReleaseToRefresh changes just the text, so the icon keeps its previous visibility.
        switch (newState) {
            case None:
                mHeaderText.setText(StringUtils.getString(R.string.start_refresh));
                mProgressView.setVisibility(GONE);
                break;
            case PullDownToRefresh:
                mHeaderText.setText(StringUtils.getString(R.string.start_refresh));
                mProgressView.setVisibility(GONE);
                break;
            case Refreshing:
                mHeaderText.setText(StringUtils.getString(R.string.loading_refresh));
                mProgressView.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(StringUtils.getString(R.string.release_refresh_data));
                break;

        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
