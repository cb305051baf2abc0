/*
 * Builds the views of a Bluetooth device panel in code and swaps them into a caller-supplied
 * LinearLayout according to a numeric status from 1 to 4. Each createViewOfStatus call clears the
 * container and adds the logo, device list, detail card or buttons for that status. Buttons and
 * the device list report back through OnViewStatusClickListener.onUIViewStatus with the status
 * they were built for, so the caller chooses the next status. Every view is created with the
 * Context held by the helper; onDestroyView cancels the RxTimerTaskUtils task and drops that
 * context and the shared instance.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.widget;

import android.bluetooth.BluetoothDevice;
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
import com.blankj.utilcode.util.SpanUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.RxTimerTaskUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;

public class DevicePositionOperationHelper {
    /**
     * Shared instance built with the context of the first getInstance call; later calls ignore
     * their context argument until onDestroyView clears this field.
     */
    private static DevicePositionOperationHelper devicePositionOperationHelper;
    /**
     * Used to construct every view; onDestroyView sets it to null, so the builders must not run on
     * this object afterwards.
     */
    private Context mContext;
    private OnViewStatusClickListener onViewStatusClickListener;

    /**
     * The constructor is public, so an instance created directly is separate from the shared one
     * that getInstance and onDestroyView manage.
     */
    public DevicePositionOperationHelper(Context context) {
        this.mContext = context;
    }

    public static DevicePositionOperationHelper getInstance(Context context) {
        if (devicePositionOperationHelper == null) {
            synchronized (DevicePositionOperationHelper.class) {
                if (devicePositionOperationHelper == null) {
                    devicePositionOperationHelper = new DevicePositionOperationHelper(context);
                }
            }
        }
        return devicePositionOperationHelper;
    }

    /**
     * Acts only while a shared instance exists: cancels the shared timer task, then clears this
     * object's context and the shared reference so the next getInstance builds anew.
     */
    public void onDestroyView() {
        if (devicePositionOperationHelper != null) {
            RxTimerTaskUtils.getInstance().onCancelDisposable();
            mContext = null;
            devicePositionOperationHelper = null;
        }
    }

    /**
     * 设置ui点击监听
     **/
    public interface OnViewStatusClickListener {
        /**
         * position carries the status number; recyclerView is non-null only when the status-3
         * device list has just been created, and null for button clicks.
         */
        void onUIViewStatus(int position, RecyclerView recyclerView);

        /**
         * Not called anywhere in this class.
         */
        void onClickInstructions();
    }

    /**
     * 设置ui点击监听
     */
    public void setOnViewStatusClickListener(OnViewStatusClickListener onViewStatusClickListener) {
        this.onViewStatusClickListener = onViewStatusClickListener;
    }

    /**
     * 创建每个按钮点击监听的状态不同
     *
     * @param viewOfStatus 状态 1：打开蓝牙 2： 扫描设备 3： 选择设备连接 4：位置上报中
     */
    public void createViewOfStatus(LinearLayout mViewOfResult, int viewOfStatus) {
        // A null container is ignored.
        if (mViewOfResult == null) {
            return;
        }
        // Old views are removed first, so the container only ever holds the views of the newest
        // status.
        if (mViewOfResult.getChildCount() > 0) {
            mViewOfResult.removeAllViews();
        }
        // A status outside 1 to 4 leaves the container empty; for status 3 the listener is called
        // at once, without a click, so the caller can attach an adapter to the new list.
        switch (viewOfStatus) {
            case 1://打开蓝牙
                mViewOfResult.addView(createBluetoothLogo(20, R.mipmap.icon_bluetooth_big));
                mViewOfResult.addView(createConnectTextView(viewOfStatus, "打开蓝牙", 30, 2, 0.6f));
                break;
            case 2://扫描设备
                mViewOfResult.addView(createBluetoothLogo(20, R.mipmap.ear_bluetooth_));
                mViewOfResult.addView(createConnectTextView(viewOfStatus, "连接设备", 30, 2, 0.6f));
                break;
            case 3://选择设备连接
                // true selects a vertical list; it gets 12 dp side margins and a 40 dp bottom
                // margin.
                RecyclerView recyclerView = createRecyclerView(true, 12, 40);
                mViewOfResult.addView(recyclerView);
                if (onViewStatusClickListener != null) {
                    onViewStatusClickListener.onUIViewStatus(viewOfStatus, recyclerView);
                }
                break;
            case 4://位置上报中
                // This overload shows only a button for status 4; the three-argument overload
                // shows the device details for that status.
                mViewOfResult.addView(createConnectTextView(viewOfStatus, "连接设备", 30, 2, 0.6f));
                break;

        }
    }


    /**
     * 创建每个按钮点击监听的状态不同
     *
     * @param viewOfStatus 状态 1：打开蓝牙 2： 扫描设备 3： 选择设备连接 4：位置上报中
     */
    public void createViewOfStatus(LinearLayout mViewOfResult, int viewOfStatus, BluetoothDevice bluetoothDevice) {
        // Clears the container like the two-argument version but builds only status 4; any other
        // status leaves it empty, and bluetoothDevice must be non-null for status 4.
        if (mViewOfResult == null) {
            return;
        }
        if (mViewOfResult.getChildCount() > 0) {
            mViewOfResult.removeAllViews();
        }
        switch (viewOfStatus) {
            case 4://位置上报中
                TextView mTvOfDeviceDetail = createDeviceTv(0);
                ShapeLinearLayout msll = createDeviceDetailTextView();
                // The base station name is a fixed literal; the device number and MAC address are
                // read from bluetoothDevice.
                SpanUtils.with(mTvOfDeviceDetail)
                        .append("基站名称：").setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                        .appendLine("oasig").setForegroundColor(ColorUtils.getColor(R.color.login_text))
                        .append("设备号：").setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                        .appendLine(bluetoothDevice.getName()).setForegroundColor(ColorUtils.getColor(R.color.login_text))
                        .append("设备MAC地址：").setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                        .appendLine(bluetoothDevice.getAddress()).setForegroundColor((ColorUtils.getColor(R.color.login_text)))
                        .setFontSize(14, true)
                        .create();
                // The text goes into the card, and the card is added before the two buttons, so
                // the details sit above them.
                msll.addView(mTvOfDeviceDetail);
                mViewOfResult.addView(msll);

                // Both buttons are built with status 4, so either click reports the same position
                // value to onUIViewStatus.
                mViewOfResult.addView(createConnectTextView(viewOfStatus, "断开连接", 30, 2, 0.6f));
                mViewOfResult.addView(createConnectTextView(viewOfStatus, "上报基站位置", 30, 2, 0.6f));
                break;

        }
    }

    /**
     * 创建设备列表
     */
    private RecyclerView createRecyclerView(boolean type, int paddingStartAndEnd, int paddingBottom) {
        // true gives a single-column vertical list and false a two-column grid; item animations
        // are turned off.
        RecyclerView mRyCcStatus = new RecyclerView(mContext);
        if (type) {
            mRyCcStatus.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mRyCcStatus.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        mRyCcStatus.setItemAnimator(null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Margin arguments are in dp and converted to pixels here.
        layoutParams.leftMargin = SizeUtils.dp2px(paddingStartAndEnd);
        layoutParams.rightMargin = SizeUtils.dp2px(paddingStartAndEnd);
        layoutParams.bottomMargin = SizeUtils.dp2px(paddingBottom);
        mRyCcStatus.setLayoutParams(layoutParams);
        return mRyCcStatus;
    }


    /**
     * 连接（打开）蓝牙、扫描设备...
     */
    private TextView createConnectTextView(int viewOfStatus, String text, int topMargin, int marginBottom, float alpha) {
        TextView textView = new TextView(mContext);
        // Each button is a fixed 200 x 46 dp; for example, topMargin 30 becomes
        // SizeUtils.dp2px(30) pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(200), SizeUtils.dp2px(46));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(topMargin);
        layoutParams.bottomMargin = SizeUtils.dp2px(marginBottom);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(ColorUtils.getColor(R.color.white));
        textView.setTextSize(17);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setBackground(ZhoDrawableUtils.getShapeDrawable(23, R.color.theme_color));
        // Every caller here passes 0.6, so all buttons are drawn partly transparent.
        textView.setAlpha(alpha);
        textView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onViewStatusClickListener != null) {
                    // Passes null for the list so the listener can tell a button click from the
                    // status-3 list creation.
                    onViewStatusClickListener.onUIViewStatus(viewOfStatus, null);
                }
            }
        });
        return textView;
    }


    /**
     * 基站信息
     */
    private ShapeLinearLayout createDeviceDetailTextView() {
        ShapeLinearLayout mSll = new ShapeLinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The card gets 20 dp side margins, a 30 dp top margin and a 2 dp bottom margin.
        layoutParams.setMargins(SizeUtils.dp2px(20), SizeUtils.dp2px(30), SizeUtils.dp2px(20), SizeUtils.dp2px(2));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mSll.setLayoutParams(layoutParams);
        // Rounded 2 dp background filled and stroked in farm_bg, with a 2 dp shadow.
        mSll.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(2))
                .setSolidColor(ColorUtils.getColor(R.color.farm_bg))
                .setStrokeColor(ColorUtils.getColor(R.color.farm_bg))
                .setShadowSize(SizeUtils.dp2px(2))
                .intoBackground();
        return mSll;
    }

    /**
     * 创建基站信息
     */
    private TextView createDeviceTv(int color) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView mTvOfDeviceDetail = new TextView(mContext);
        mTvOfDeviceDetail.setLayoutParams(layoutParams);
        // 14 sp bold white text with 4 dp extra line spacing; SpanUtils later sets the colors and
        // size of each segment.
        mTvOfDeviceDetail.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mTvOfDeviceDetail.setTextColor(ColorUtils.getColor(R.color.white));
        mTvOfDeviceDetail.setTextSize(14);
        mTvOfDeviceDetail.setLineSpacing(SizeUtils.dp2px(4), 1f);
        mTvOfDeviceDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return mTvOfDeviceDetail;
    }

    /**
     * 蓝牙logo
     */
    private ImageView createBluetoothLogo(int topMargin, int iconId) {
        ImageView logo = new ImageView(mContext);
        // The logo keeps its image size, is centered, and takes its top margin in dp.
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoLayoutParams.gravity = Gravity.CENTER;
        logoLayoutParams.topMargin = SizeUtils.dp2px(topMargin);
        logo.setLayoutParams(logoLayoutParams);
        logo.setImageResource(iconId);
        return logo;
    }
}
