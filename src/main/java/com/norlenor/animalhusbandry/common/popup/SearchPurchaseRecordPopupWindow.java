/*
 * Shows a purchase-record filter panel as a popup at the top of an Activity, dims the Activity
 * while it is open, and turns the panel's inputs into a PurchaseScreenModel that it hands to a
 * listener. onShowPurchaseRecordScreenPopupWindow inflates the layout, builds and shows the popup,
 * creates a fresh model and wires every control. The breed and type pickers, the quality radio
 * group and the price and weight fields all write into that one model. Submitting or closing goes
 * through onPopupWindowDismiss, which restores the Activity's alpha and drops the popup. The popup
 * and the dimmed Window live in static fields, and the class is reached through a lazily created
 * singleton, so one panel is tracked at a time.
 */
package com.norlenor.animalhusbandry.common.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ExtendedEditText;
import com.norlenor.animalhusbandry.common.widget.LimitDecimalInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.health.model.PurchaseScreenModel;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.BreedBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.ChooseWheelViewUtils;

/**
 * Implements the radio group listener itself, so the quality level choice is written into
 * screenModel by onCheckedChanged.
 */
public class SearchPurchaseRecordPopupWindow implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * Static, so it is shared through the singleton; each create overwrites it, and
     * onPopupWindowDismiss nulls it.
     */
    private static PopupWindow mPopupWindow;
    /**
     * The Activity window whose alpha was lowered on show, kept so that dismiss can set it back to
     * 1.
     */
    private static Window mWindow;

    private static SearchPurchaseRecordPopupWindow recordPopupWindow;

    /**
     * Set through setOnItemClickListener and read only by onSubmit; the submit button reports
     * instead to the listener passed to onShowPurchaseRecordScreenPopupWindow.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * The filter being built. It is recreated on each show and on reset, so values from an earlier
     * panel do not carry over, and the listener receives this same object.
     */
    private PurchaseScreenModel screenModel;

    private ShapeTextView chooseBreed, chooseType;
    private RadioGroup rgSelectLevelLayout;
    private ExtendedEditText editMoneyLeft;
    private ExtendedEditText editMoneyRight;
    private ExtendedEditText editWeightLeft;
    private ExtendedEditText editWeightRight;

    public interface OnItemClickListener {
        void onItemClick(PurchaseScreenModel screenModel);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Creates the instance on first call and returns that same one until onReleasePopupWindow
     * clears the reference.
     */
    public static SearchPurchaseRecordPopupWindow getInstance() {
        if (recordPopupWindow == null) {
            synchronized (SearchPurchaseRecordPopupWindow.class) {
                if (recordPopupWindow == null) {
                    recordPopupWindow = new SearchPurchaseRecordPopupWindow();
                }
            }
        }
        return recordPopupWindow;
    }

    /**
     * Only forgets the singleton. It neither dismisses a showing popup nor restores the alpha, so
     * run onPopupWindowDismiss first if a panel may still be open.
     */
    public void onReleasePopupWindow() {
        if (recordPopupWindow != null) {
            recordPopupWindow = null;
        }
    }

    /**
     * Default size is the full app screen width and a fixed 380 dp height.
     */
    private void onCreatePopupWindow(View v) {
        int windowWidth = ScreenUtils.getAppScreenWidth();
        int windowHeight = SizeUtils.dp2px(380);
        onCreatePopupWindow(v, windowWidth, windowHeight);
    }

    private void onCreatePopupWindow(View v, int width, int height) {

        // Each call overwrites the static reference, so only the most recently created popup can
        // be dismissed through this class.
        mPopupWindow = new PopupWindow(v, width, height);
        //设置可以响应点击事件
        mPopupWindow.setTouchable(true);
        //设置可以获取焦点
        mPopupWindow.setFocusable(true);
        //设置区域被覆盖
        mPopupWindow.setClippingEnabled(false);
        //点击窗口外边不响应触摸
        mPopupWindow.setOutsideTouchable(false);

        ColorDrawable colorDrawable = new ColorDrawable(ColorUtils.getColor(R.color.wanrning_toast_bg));
        mPopupWindow.setBackgroundDrawable(colorDrawable);
        //设置弹出窗体需要软键盘
        v.setFocusableInTouchMode(true);
        // Any dismissal, including the Back key on this focusable popup, runs onPopupWindowDismiss
        // so that the dimmed Activity returns to full alpha.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                onPopupWindowDismiss();
            }
        });
    }

    /**
     * With a null Activity nothing is shown and mWindow stays unset, so a later dismiss skips the
     * alpha restore.
     */
    private void onShowPopupWindow(Activity mActivity) {
        if (mActivity != null) {
            //获取当前Activity所在的窗体
            mWindow = mActivity.getWindow();
            //设置Activity的透明度
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.alpha = 0.7f;
            mWindow.setAttributes(layoutParams);
            //设置依赖的父布局
            View rootView = mActivity.getWindow().getDecorView();

            // Anchored to the top of the decor view, with the navigation bar height used as the y
            // offset.
            mPopupWindow.showAtLocation(rootView, Gravity.TOP, 0, BarUtils.getNavBarHeight());
        }
    }

    /**
     * Order matters here: the popup is created and shown before the controls are wired, and
     * screenModel is replaced so that each opening starts empty. The onItemClickListener parameter
     * shadows the field, so the submit button below reports to this argument rather than to one
     * set through setOnItemClickListener.
     */
    public void onShowPurchaseRecordScreenPopupWindow(final Activity mActivity,
                                                      final SearchPurchaseRecordPopupWindow.OnItemClickListener onItemClickListener) {
        View mView = ViewUtils.layoutId2View(R.layout.common_purchase_record_screen_layout);
        onCreatePopupWindow(mView);

        onShowPopupWindow(mActivity);

        screenModel = new PurchaseScreenModel();

        ImageView ivCloseView = mView.findViewById(R.id.ivCloseView);
        chooseBreed = mView.findViewById(R.id.chooseBreed);
        chooseType = mView.findViewById(R.id.chooseType);
        rgSelectLevelLayout = mView.findViewById(R.id.rgAILevelLayout);
        // This class receives the check changes; see onCheckedChanged for how an id maps to a
        // level.
        rgSelectLevelLayout.setOnCheckedChangeListener(this);

        editMoneyLeft = mView.findViewById(R.id.editMoneyLeft);
        // The same decimal-limiting filter goes on all four amount fields before any text is read
        // on submit.
        editMoneyLeft.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2,9)});
        editMoneyRight = mView.findViewById(R.id.editMoneyRight);
        editMoneyRight.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2,9)});
        editWeightLeft = mView.findViewById(R.id.editWeightLeft);
        editWeightLeft.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2,9)});
        editWeightRight = mView.findViewById(R.id.editWeightRight);
        editWeightRight.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2,9)});
        ShapeTextView rvReset = mView.findViewById(R.id.rvReset);
        ShapeTextView rvSubmit = mView.findViewById(R.id.rvSubmit);

        ivCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing uses the same dismiss path as submit but delivers nothing to the
                // listener.
                onPopupWindowDismiss();
            }
        });

        // Both pickers write the chosen id into screenModel and the chosen name into the button
        // text.
        chooseBreed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择品种（true） 品类（false）
                onShowCattleBreedTypesDialogView(true, mActivity);
            }
        });

        chooseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowCattleBreedTypesDialogView(false, mActivity);
            }
        });

        rvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every visible control and then swaps in a new model, which also drops the
                // breed, type and level values held only in the model.
                chooseBreed.setText("");
                chooseType.setText("");
                // clearCheck reports an id of -1, which matches no case in onCheckedChanged, so
                // the old model is left as it is just before it is replaced.
                rgSelectLevelLayout.clearCheck();
                editMoneyLeft.setText("");
                editMoneyRight.setText("");
                editWeightLeft.setText("");
                editWeightRight.setText("");
                screenModel = new PurchaseScreenModel();
            }
        });

        rvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String moneyLeft = editMoneyLeft.getText().toString();
                String moneyRight = editMoneyRight.getText().toString();
                // A range is accepted only when both ends are filled or both are empty. Filling
                // one end shows a toast and returns without calling the listener or dismissing.
                if (moneyLeft.length() > 0) {
                    if (moneyRight.length() == 0) {
                        ZhoRonToast.getInstance().showCenterText("请输入完整总价范围");
                        return;
                    }
                    // Values are scaled to hundredths and truncated, as in onSubmit, so "12.5"
                    // gives 1250.
                    screenModel.setLeftPrice((int) (Double.parseDouble(moneyLeft) * 100));
                }
                if (moneyRight.length() > 0) {
                    if (moneyLeft.length() == 0) {
                        ZhoRonToast.getInstance().showCenterText("请输入完整总价范围");
                        return;
                    }
                    screenModel.setRightPrice((int) (Double.parseDouble(moneyRight) * 100));
                }

                String weightLeft = editWeightLeft.getText().toString();
                String weightRight = editWeightRight.getText().toString();
                // Weight follows the same both-or-neither rule and the same scaling, so "350.5"
                // gives 35050. Price values already written above stay in screenModel if this
                // check returns early.
                if (weightLeft.length() > 0) {
                    if (weightRight.length() == 0) {
                        ZhoRonToast.getInstance().showCenterText("请输入完整重量范围");
                        return;
                    }
                    screenModel.setLeftWeight((int) (Double.parseDouble(weightLeft) * 100));
                }
                if (weightRight.length() > 0) {
                    if (weightLeft.length() == 0) {
                        ZhoRonToast.getInstance().showCenterText("请输入完整重量范围");
                        return;
                    }
                    screenModel.setRightWeight((int) (Double.parseDouble(weightRight) * 100));
                }

                // Logs the model as JSON before it is handed over.
                ZhoLogUtils.i("筛选数据" + JSONUtil.toJsonStr(screenModel));
                // This is the method parameter, not the field.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(screenModel);
                }
                onPopupWindowDismiss();
            }
        });

    }

    /****
     * 显示品种或者品类的数据
     * @param isBreedVarieties
     * @param mActivity
     */
    private void onShowCattleBreedTypesDialogView(boolean isBreedVarieties, Activity mActivity) {
        // isBreedVarieties selects which list the picker loads and which bean type its results
        // carry. Both callbacks go into setCattleBreedDataToView, with the first-item callback
        // passing position 0.
        ChooseWheelViewUtils.getInstance()
                .getCattleBreedVarietiesOrBreedType(isBreedVarieties, mActivity, 0,
                        "2", new ChooseWheelViewUtils.OnChooseResultListener() {
                            @Override
                            public void onReturnFirstItem(Object model) {
                                setCattleBreedDataToView(isBreedVarieties, 0, model);
                            }

                            @Override
                            public void onWheelSelect(int position, Object model) {
                                setCattleBreedDataToView(isBreedVarieties, position, model);
                            }
                        });
    }

    /***
     * 将滚轮选择器选中的数据添加至页面
     * @param isBreedVarieties
     * @param position
     * @param model
     */
    private void setCattleBreedDataToView(boolean isBreedVarieties, int position, Object model) {
        // The flag must match the picker that produced model: true casts to BreedBean and fills
        // breedId, false casts to TypeBean and fills typeConfId, and a mismatch throws
        // ClassCastException. A null model changes nothing, and an empty name clears the label
        // while the id is still stored.
        if (isBreedVarieties) {
            //品种
            BreedBean date = (BreedBean) model;
            if (date != null) {
                screenModel.setBreedId(date.getId());
                chooseBreed.setText(TextUtils.isEmpty(date.getName()) ? "" : date.getName());
            }
        } else {
            //品类
            TypeBean date = (TypeBean) model;
            if (date != null) {
                screenModel.setTypeConfId(date.getId());
                chooseType.setText(TextUtils.isEmpty(date.getName()) ? "" : date.getName());
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the three radio buttons to levels 1 to 3. Any other id, including -1 from
        // clearCheck, leaves the current level in place.
        switch (checkedId) {
            case R.id.rbLevel1:
                screenModel.setQualityLevel(1);
                break;
            case R.id.rbLevel2:
                screenModel.setQualityLevel(2);
                break;
            case R.id.rbLevel3:
                screenModel.setQualityLevel(3);
                break;
        }

    }

    /**
     * Like the submit button, this path scales to hundredths and truncates, for example "12.34"
     * gives 1234, but unlike it, it allows one-sided ranges. Values above about 21474836.47 overflow the int
     * cast, which then clamps to Integer.MAX_VALUE.
     */
    public void onSubmit() {
        String moneyLeft = editMoneyLeft.getText().toString();
        // Each field is handled on its own, and an empty field leaves its model value as it was,
        // whatever set it earlier.
        if (moneyLeft.length() > 0){
            double v = Double.parseDouble(moneyLeft) * 100;
            screenModel.setLeftPrice((int) v);
        }

        String moneyRight = editMoneyRight.getText().toString();
        if (moneyRight.length() > 0){
            double v = Double.parseDouble(moneyRight) * 100;
            screenModel.setRightPrice((int) v);
        }

        String weightLeft = editWeightLeft.getText().toString();
        if (weightLeft.length() > 0){
            double v = Double.parseDouble(weightLeft) * 100;
            screenModel.setLeftWeight((int) v);
        }

        String weightRight = editWeightRight.getText().toString();
        if (weightRight.length() > 0){
            double v = Double.parseDouble(weightRight) * 100;
            screenModel.setRightWeight((int) v);
        }

        ZhoLogUtils.i("筛选数据" + JSONUtil.toJsonStr(screenModel));
        // Reports to the listener set through setOnItemClickListener, not to the one passed when
        // the panel was shown.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(screenModel);
        }
        onPopupWindowDismiss();
    }

    /***
     * 弹出窗口消失
     */
    public void onPopupWindowDismiss() {
        // Alpha is restored whenever a window was dimmed, even if the popup is already gone.
        if (mWindow != null) {
            //设置Activity的透明度
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.alpha = 1f;
            mWindow.setAttributes(layoutParams);
        }

        // The dismiss listener re-enters this method during dismiss(). Both static references are
        // cleared only when the popup is still showing at this check.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mWindow = null;
            mPopupWindow = null;
        }
    }


}
