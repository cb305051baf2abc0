/*
 * Builds the views of a Bluetooth ear-tag reading screen in code and fills a caller's LinearLayout
 * with them according to a status number from 1 to 6. createViewOfStatus clears the layout, then
 * assembles it from the private factory methods; the connect button, the instructions link and the
 * list states report back through OnViewStatusClickListener. One shared instance is handed out by
 * getInstance and dropped by onDestroyView, which also cancels the countdown that status 2 starts.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.RxTimerTaskUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.scwang.smart.drawable.ProgressDrawable;

public class BatchOperationHelper {

    /**
     * Shared slot; it keeps the Context from the first getInstance call until onDestroyView clears
     * it, so later calls passing another Context still get the first one.
     */
    private static BatchOperationHelper batchOperationHelper;
    private Context mContext;
    private OnViewStatusClickListener onViewStatusClickListener;

    /**
     * onUIViewStatus receives either a freshly built RecyclerView (states 4 and 5, on build) or
     * null (button taps), which lets the listener tell the two cases apart.
     */
    public interface OnViewStatusClickListener {
        void onClickInstructions();

        void onUIViewStatus(int uiStatus, RecyclerView recyclerView);
    }

    /**
     * Public, so a directly constructed instance is separate from the one getInstance returns.
     */
    public BatchOperationHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Creates the instance on the first call under the class lock; while an instance exists the
     * context argument is ignored.
     */
    public static BatchOperationHelper getInstance(Context context) {
        if (batchOperationHelper == null) {
            synchronized (BatchOperationHelper.class) {
                if (batchOperationHelper == null) {
                    batchOperationHelper = new BatchOperationHelper(context);
                }
            }
        }
        return batchOperationHelper;
    }

    /**
     * 释放操作
     */
    public void onDestroyView() {
        // Acts only while a shared instance exists: it cancels the RxTimerTaskUtils countdown and
        // drops the Context, so the next getInstance builds a fresh helper and this object must
        // not build views afterwards.
        if (batchOperationHelper != null) {
            RxTimerTaskUtils.getInstance().onCancelDisposable();
            this.mContext = null;
            batchOperationHelper = null;
        }
    }

    /**
     * 点击事件
     */
    public void setOnViewStatusClickListener(OnViewStatusClickListener onViewStatusClickListener) {
        // The listener may stay null; every callback site checks it before calling.
        this.onViewStatusClickListener = onViewStatusClickListener;
    }

    /**
     * 创建出来视图
     */
    public void createViewOfStatus(LinearLayout layout, int viewStatus) {
        // A null layout is ignored.
        if (layout == null) {
            return;
        }

        // Clearing first makes each call replace the previous status's views instead of stacking
        // them.
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }

        // Statuses 1 and 6 both show the logo, a connect button dimmed to alpha 0.6 and the
        // instructions block; 1 adds a red hint on top and uses smaller margins (logo 20dp down
        // versus 100dp). Any value outside 1 to 6 leaves the layout empty.
        if (1 == viewStatus) {
            layout.addView(createHitTextView("请确保蓝牙设备处于开机状态", 54));
            layout.addView(createBluetoothLogo(20));
            layout.addView(createConnectTextView(viewStatus, "连接蓝牙设备", 30, 2, 0.6f));
            layout.addView(createBleOperatingView());
        } else if (2 == viewStatus) {
            // Status 2 shows the start-reading button at full opacity, then a red warning that
            // hides itself once the 3-count RxTimerTaskUtils countdown finishes.
            layout.addView(createConnectTextView(viewStatus, "点击开始读耳标", 100, 20, 1.0f));
            TextView tvBleStatus = createHitTextView("请勿退出界面，否则断开读取", 2);
            layout.addView(tvBleStatus);
            RxTimerTaskUtils.getInstance().onCountdownTime(3, new RxTimerTaskUtils.OnDisposableListener() {
                @Override
                public void onCountingDown(int count) {
                }

                @Override
                public void onCountdownFinish() {
                    // INVISIBLE rather than GONE keeps the hint's space, so the instructions below
                    // do not jump up when it disappears.
                    tvBleStatus.setVisibility(View.INVISIBLE);
                }
            });
            layout.addView(createBleOperatingView());
        } else if (3 == viewStatus) {
            // Status 3 pairs the start-reading button with the spinning loading row.
            layout.addView(createConnectTextView(viewStatus, "点击开始读耳标", 100, 2, 1.0f));
            layout.addView(createBottomLoadingUI());
        } else if (4 == viewStatus) {
            // Status 4 is a two-column grid with 12dp side margins plus the loading row; the
            // listener receives the RecyclerView because this class sets no adapter on it.
            RecyclerView recyclerView = createRecyclerView(false, 12, 2);
            layout.addView(recyclerView);
            layout.addView(createBottomLoadingUI());
            if (onViewStatusClickListener != null) {
                onViewStatusClickListener.onUIViewStatus(viewStatus, recyclerView);
            }
        } else if (5 == viewStatus) {
            // Status 5 is a vertical list with a 40dp bottom margin and no loading row.
            RecyclerView recyclerView = createRecyclerView(true, 12, 40);
            layout.addView(recyclerView);
            if (onViewStatusClickListener != null) {
                onViewStatusClickListener.onUIViewStatus(viewStatus, recyclerView);
            }
        } else if (6 == viewStatus) {
            layout.addView(createBluetoothLogo(100));
            layout.addView(createConnectTextView(viewStatus, "连接蓝牙设备", 50, 20, 0.6f));
            layout.addView(createBleOperatingView());
        }
    }

    /**
     * isVerticalLinear chooses a vertical LinearLayoutManager or a 2-span grid; size sets the left
     * and right margins and bsize the bottom margin, both in dp converted by SizeUtils.dp2px.
     */
    private RecyclerView createRecyclerView(boolean isVerticalLinear, int size, int bsize) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        if (isVerticalLinear) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        // With no item animator, list updates redraw without change animations.
        recyclerView.setItemAnimator(null);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lps.gravity = Gravity.CENTER;
        lps.leftMargin = SizeUtils.dp2px(size);
        lps.rightMargin = SizeUtils.dp2px(size);
        lps.bottomMargin = SizeUtils.dp2px(bsize);
        recyclerView.setLayoutParams(lps);
        return recyclerView;
    }

    /**
     * Builds a centered red 14sp hint; topMargin is given in dp.
     */
    private TextView createHitTextView(String text, int topMargin) {
        TextView tvHit = new TextView(mContext);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lps.gravity = Gravity.CENTER;
        lps.topMargin = SizeUtils.dp2px(topMargin);
        tvHit.setLayoutParams(lps);
        tvHit.setGravity(Gravity.CENTER);
        tvHit.setText(text);
        tvHit.setTextColor(ColorUtils.getColor(R.color.refuse_red));
        tvHit.setTextSize(14f);
        return tvHit;
    }

    /**
     * Builds a 200 by 46 dp rounded button in the theme color. viewClickStatus is captured, so a
     * tap reports the status the button was built for, together with a null RecyclerView.
     */
    private TextView createConnectTextView(final int viewClickStatus, String text, int tmargin, int bmargin, float alpha) {
        TextView tvConnect = new TextView(mContext);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(SizeUtils.dp2px(200), SizeUtils.dp2px(46));
        lps.gravity = Gravity.CENTER;
        lps.topMargin = SizeUtils.dp2px(tmargin);
        lps.bottomMargin = SizeUtils.dp2px(bmargin);
        tvConnect.setLayoutParams(lps);
        tvConnect.setGravity(Gravity.CENTER);
        tvConnect.setText(text);
        tvConnect.setTextColor(ColorUtils.getColor(R.color.white));
        tvConnect.setTextSize(18f);
        tvConnect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvConnect.setBackground(ZhoDrawableUtils.getShapeDrawable(23, R.color.theme_color));
        // Alpha only dims the button; at 0.6 it still accepts taps.
        tvConnect.setAlpha(alpha);
        tvConnect.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onViewStatusClickListener != null) {
                    onViewStatusClickListener.onUIViewStatus(viewClickStatus, null);
                }
            }
        });
        return tvConnect;
    }

    private ImageView createBluetoothLogo(int topMargin) {
        ImageView imageView = new ImageView(mContext);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lps.gravity = Gravity.CENTER;
        lps.topMargin = SizeUtils.dp2px(topMargin);
        imageView.setLayoutParams(lps);
        imageView.setImageResource(R.mipmap.icon_bluetooth_big);
        return imageView;
    }

    /**
     * Builds the instructions block: a small text with a question-mark icon that calls
     * onClickInstructions on tap, above a 320 by 160 dp hint image.
     */
    private View createBleOperatingView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        TextView tvBleTop = new TextView(mContext);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lps.gravity = Gravity.CENTER;
        lps.topMargin = SizeUtils.dp2px(12);
        tvBleTop.setLayoutParams(lps);
        tvBleTop.setGravity(Gravity.CENTER);
        tvBleTop.setText("蓝牙设备操作说明");
        tvBleTop.setTextColor(ColorUtils.getColor(R.color.refuse_text));
        tvBleTop.setTextSize(12f);
        ZhoDrawableUtils.setLeftResource(mContext, tvBleTop, true, 6, R.mipmap.question_mark, R.mipmap.question_mark);
        tvBleTop.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onViewStatusClickListener != null) {
                    onViewStatusClickListener.onClickInstructions();
                }
            }
        });

        ImageView iamgeFl = new ImageView(mContext);
        iamgeFl.setBackgroundResource(R.mipmap.icon_ble_fl_hit);
        FrameLayout.LayoutParams lpsfl = new FrameLayout.LayoutParams(SizeUtils.dp2px(320), SizeUtils.dp2px(160));
        lpsfl.gravity = Gravity.CENTER;
        lpsfl.topMargin = SizeUtils.dp2px(42);
        lpsfl.bottomMargin = SizeUtils.dp2px(20);
        iamgeFl.setLayoutParams(lpsfl);

        layout.addView(tvBleTop);
        layout.addView(iamgeFl);

        return layout;
    }

    /**
     * 加载正常进行读取耳标
     */
    public View createBottomLoadingUI() {
        // Builds a row with a 16dp spinner and grey 18sp text; it is public, so it can also be
        // used outside createViewOfStatus.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // The 18dp top and bottom margins separate the row from the views around it.
        layoutParams.topMargin = SizeUtils.dp2px(18);
        layoutParams.bottomMargin = SizeUtils.dp2px(18);
        linearLayout.setLayoutParams(layoutParams);
        ImageView im = new ImageView(mContext);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(SizeUtils.dp2px(16), SizeUtils.dp2px(16));
        lps.gravity = Gravity.CENTER;
        lps.rightMargin = SizeUtils.dp2px(10);
        im.setLayoutParams(lps);
        ProgressDrawable progressDrawable = new ProgressDrawable();
        im.setImageDrawable(progressDrawable);
        linearLayout.addView(im);
        // The spinner animates from the moment the row is built, before it is attached.
        progressDrawable.start();
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setText("正在读取耳标，请稍等");
        textView.setTextColor(ColorUtils.getColor(R.color.line_999999));
        textView.setTextSize(18);
        linearLayout.addView(textView);
        return linearLayout;
    }
}
