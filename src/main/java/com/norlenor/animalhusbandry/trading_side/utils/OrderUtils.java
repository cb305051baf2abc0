/*
 * Builds order-row views in code. The container builders make a right-aligned row, a rounded card
 * with a shadow, and a fixed-height bottom bar. The action builders make submit, contact-buyer and
 * charge-back text views. Each action view reports its click to one shared OnOrderTvClickListener
 * as an integer code: 3 for submit, 2 for contact buyer, 1 for charge back. The class is used as a
 * lazily created singleton. setContext must be given an Activity before any add* method runs,
 * because those build views and read colors through mActivity, while the container builders use
 * the application context instead. onRelease drops the static instance, so the next getInstance
 * returns a new object with no context or listener.
 */
package com.norlenor.animalhusbandry.trading_side.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.trading_side.callback.OnOrderTvClickListener;

public class OrderUtils {
    /**
     * Set only through setContext; the add* methods call mActivity.getResources(), so it must be
     * non-null before they run.
     */
    private Activity mActivity;
    public static OrderUtils orderUtils;
    /**
     * Creates the instance on first use. The second null check inside the lock stops two threads
     * that both passed the first check from each building one.
     */
    public static OrderUtils getInstance(){
        if (orderUtils==null){
            synchronized (OrderUtils.class){
                if (orderUtils==null){
                    orderUtils=new OrderUtils();
                }
            }
        }
        return orderUtils;
    }
    public Activity getContext() {
        return mActivity;
    }

    public void setContext(Activity context) {
        this.mActivity = context;
    }

    /**
     * One listener serves every view built by this instance. The click lambdas read this field
     * when clicked, so replacing it also changes where clicks on views already created go.
     */
    public OnOrderTvClickListener onOrderTvClickListener;
    //-----------------------------回调-------------------------------------
    public void setOnOrderTvClickListener(OnOrderTvClickListener onOrderTvClickListener){
        this.onOrderTvClickListener=onOrderTvClickListener;
    }

    /**
     * Clears only the static reference. This object's context and listener stay set, and views it
     * already built still call back into it.
     */
    public void onRelease(){
        if (orderUtils!=null){
            orderUtils=null;
        }
    }

    //------------------------------------------------------------------
    /**
     *
     * 卖家订单
     * */
    public LinearLayout createLinearLayout(){

        // Uses the application context rather than mActivity, so this works even before
        // setContext.
        LinearLayout linearLayout = new LinearLayout(Utils.getApp());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gravity.RIGHT pushes the buttons to the end of the row.
        linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    public ShapeLinearLayout createStatusLinearLayout(){
        ShapeLinearLayout linearLayout = new ShapeLinearLayout(Utils.getApp());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // These margins are raw pixels, unlike the dp-converted radius and shadow below.
        layoutParams.setMargins(10,10,10,10);
        linearLayout.setLayoutParams(layoutParams);
        // Rounded 5dp corners, a 5dp shadow and a white fill are combined into one drawable, which
        // intoBackground installs as the view's background.
        linearLayout.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(5))
                .setShadowSize(SizeUtils.dp2px(5))
                .setShadowColor(ColorUtils.getColor(R.color.shadowColor))
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .intoBackground();
        return linearLayout;

    }



    public LinearLayout createBottomLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(Utils.getApp());
        // Full width with a fixed 49dp height; children are centered both ways.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(49));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }


    public View addSubmitTv(String content){
        ShapeTextView textView = new ShapeTextView(mActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.rightMargin=SizeUtils.dp2px(20);

        // 30dp side padding and 4dp top and bottom padding, together with the 18dp radius, give
        // the button rounded, pill-like ends.
        textView.setPadding(SizeUtils.dp2px(30),SizeUtils.dp2px(4),SizeUtils.dp2px(30),SizeUtils.dp2px(4));
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(16);
        textView.setText(content);
        textView.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(18))
                .setSolidColor(ColorUtils.getColor(R.color.theme_color))
                .intoBackground();
        textView.setTextColor(mActivity.getResources().getColor(R.color.white));
        // Sends code 3. The null check lets the view exist and be tapped before any listener is
        // set.
        textView.setOnClickListener(v -> {
            if (onOrderTvClickListener!=null){
                onOrderTvClickListener.setTvOnClickListener(3);
            }
        });
        return textView;
    }

    public View addContactBuyerTv(){

        TextView textView = new TextView(mActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.leftMargin  =SizeUtils.dp2px(12);
        textView.setLayoutParams(layoutParams);

        // setCompoundDrawables draws the icon at the bounds it already has, so setBounds must give
        // it its intrinsic size first; with empty bounds the icon would not appear.
        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.buyer_blue_phone);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setTextSize(16);
        textView.setText("联系买家");
        textView.setTextColor(mActivity.getResources().getColor(R.color.login_text));
        // Sends code 2 to the listener, if one is set.
        textView.setOnClickListener(v -> {
            if (onOrderTvClickListener!=null){
                onOrderTvClickListener.setTvOnClickListener(2);
            }
        });
        return textView;
    }
    public View addChargeBackTv(){

        TextView textView = new TextView(mActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.rightMargin=SizeUtils.dp2px(12);
        layoutParams.leftMargin=SizeUtils.dp2px(12);
        textView.setLayoutParams(layoutParams);

        // Uses the same phone icon as the contact-buyer view.
        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.buyer_blue_phone);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setTextSize(16);
        textView.setText("退单");
        textView.setTextColor(mActivity.getResources().getColor(R.color.login_text));
        // Sends code 1 to the listener, if one is set.
        textView.setOnClickListener(v -> {
            if (onOrderTvClickListener!=null){
                onOrderTvClickListener.setTvOnClickListener(1);
            }
        });
        return textView;
    }

    public void addChargeBackTv2(){
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(mActivity);
    }
}
