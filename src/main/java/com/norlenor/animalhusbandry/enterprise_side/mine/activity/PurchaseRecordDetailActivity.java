/*
 * Shows one purchase record fetched by the label number and purchaser from the launching intent,
 * lets the user edit weight, age, purchaser name and total price, and submits those edits back.
 * initView reads the intent keys and wires the views. onResume fetches the record and updateUI
 * binds it, keeping the result in detailInfo for the later submit. The server sends weight scaled
 * by 1000 and price scaled by 100 as whole numbers; updateUI divides them for display and
 * updateDetailInfo multiplies the typed text back before sending. Tapping a picture previews its
 * stored URL, and the buyer picker fills the name field from the staff list.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import cn.hutool.json.JSONUtil;

import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.view.ExtendedEditText;
import com.norlenor.animalhusbandry.common.view.RoundProgressImageView;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.common.widget.LimitDecimalInputFilter;
import com.norlenor.animalhusbandry.common.widget.NumberInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseRecordDetailInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.UpdateRecordParam;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QueryAllStaffList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class PurchaseRecordDetailActivity extends BaseActivity {

    //采购人、标签号
    private String purchaser, labelNumber;

    private AppCompatTextView eartag1;
    private AppCompatTextView eartag2;
    private AppCompatTextView animalBreed;
    private AppCompatTextView animalType;
    private AppCompatTextView animalVaccine;
    private AppCompatTextView animalSerum;
    private AppCompatTextView animalAi;
    private AppCompatTextView buyerDate;
    private AppCompatTextView chooseHouse;
    private AppCompatTextView chooseBar;
    private AppCompatEditText editBuyerName;
    private AppCompatTextView chooseBuyerName;
    private ShapeTextView submitbtn;
    private RoundProgressImageView photo1;
    private RoundProgressImageView photo2;
    private AppCompatTextView animalWeight;
    private ClearEditText mEditCattleYear;
    private ClearEditText mEditCattleMonth;
    private ExtendedEditText editMoney;
    private ExtendedEditText editWeight;

    //是否有两张图片
    private boolean hasTwoImage;

    //保存的图片
    private String imageStr1 = "", imageStr2 = "";

    //加载到的详情信息
    private PurchaseRecordDetailInfo detailInfo;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_record_detail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("采购记录");
        initView();
    }

    /**
     * The purchaser and labelNumber read here are the keys that onLoadRecordInfo sends.
     */
    private void initView() {

        //采购人、标签
        purchaser = getIntent().getStringExtra("purchaser");
        labelNumber = getIntent().getStringExtra("labelNumber");

        eartag1 = findViewById(R.id.eartag1);
        eartag2 = findViewById(R.id.eartag2);
        animalWeight = findViewById(R.id.animalWeight);
        animalBreed = findViewById(R.id.animalBreed);
        animalType = findViewById(R.id.animalType);
        animalVaccine = findViewById(R.id.animalVaccine);
        animalSerum = findViewById(R.id.animalSerum);
        animalAi = findViewById(R.id.animalAi);
        buyerDate = findViewById(R.id.buyerDate);
        chooseHouse = findViewById(R.id.chooseHouse);
        chooseBar = findViewById(R.id.chooseBar);
        editWeight = findViewById(R.id.editWeight);
        mEditCattleYear = findViewById(R.id.mEditCattleYear);
        mEditCattleMonth = findViewById(R.id.mEditCattleMonth);
        //限制输入的范围及长度
        mEditCattleYear.setFilters(new InputFilter[]{new NumberInputFilter(99)});
        mEditCattleMonth.setFilters(new InputFilter[]{new NumberInputFilter(11)});

        //采购总金额 输入以后 保留两位小数
        editMoney = findViewById(R.id.editMoney);
        editMoney.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2, 9)});

        //采购人姓名 输入不能包含表情等
        editBuyerName = findViewById(R.id.editBuyerName);
        // Filters run in array order, so emoji are dropped before the 20-character cap is applied.
        editBuyerName.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});

        chooseBuyerName = findViewById(R.id.chooseBuyerName);
        chooseBuyerName.setOnClickListener(onClickListener);
        //两张图片
        photo1 = findViewById(R.id.photo1);
        photo2 = findViewById(R.id.photo2);
        photo1.setOnClickListener(onClickListener);
        photo2.setOnClickListener(onClickListener);



        //提交按钮
        submitbtn = findViewById(R.id.submitbtn);
        submitbtn.setOnClickListener(onClickListener);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so each return to this screen fetches the record
        // again and updateUI rewrites the fields with the server values.
        onLoadRecordInfo();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){

            //采购人列表下拉框
            case R.id.chooseBuyerName:
                onShowBuyerListPopup();
                break;

            //点击图片放大
            case R.id.photo1:
                // imageStr1 stays empty until updateUI stores a URL, so a tap before the record
                // loads, or on a record with an empty picture string, does nothing.
                if (imageStr1.length() > 0){
                    PictureSelectorUtils.previewOnePictureOfActivity(mActivity,imageStr1);
                }
                break;
            case R.id.photo2:
                // imageStr2 is set only in the two-picture branch of updateUI.
                if (imageStr2.length() > 0){
                    PictureSelectorUtils.previewOnePictureOfActivity(mActivity,imageStr2);
                }
                break;

                //提交按钮
            case R.id.submitbtn:
                updateDetailInfo();
                break;
        }
    }

    //弹出采购人列表弹窗
    private void onShowBuyerListPopup() {
        // Fetches the full staff list on every tap; a null list shows nothing, and a failure only
        // shows the server message.
        EnterpriseSideRequestUtils.onQueryAllStaff(mActivity, new MyObserver<List<QueryAllStaffList>>(mActivity) {
            @Override
            public void onSuccess(List<QueryAllStaffList> data) {
                if (data != null) {
                    // The wheel opens at index 0. Picking an item copies its name into the
                    // editable field and moves the cursor to the end, so the name can still be
                    // changed by hand.
                    WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, data, 0,
                            "采购人列表", new OnWheelDataSelectListener() {
                                @Override
                                public void onWheelDataSelect(int position, Object item) {
                                    if (item != null) {
                                        QueryAllStaffList bean = (QueryAllStaffList) item;
                                        editBuyerName.setText(bean.getName());
                                        editBuyerName.setSelection(bean.getName().length());
                                    }
                                }

                                @Override
                                public void onClickViewDismiss() {

                                }
                            });
                }
            }

            @Override
            public void onFailure(int msgCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    //获取采购记录详情
    private void onLoadRecordInfo() {
        // On success the result is kept in detailInfo, because updateDetailInfo needs its id to
        // submit.
        EnterpriseSideRequestUtils.getPurchaseRecordDetail(mActivity, labelNumber, purchaser,new MyObserver<PurchaseRecordDetailInfo>(mActivity) {
            @Override
            public void onSuccess(PurchaseRecordDetailInfo data) {
                ZhoLogUtils.i("采购记录详情 " + JSONUtil.toJsonStr(data));
                detailInfo = data;
                updateUI(detailInfo);
            }

            @Override
            public void onFailure(int msgCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }
    //绑定UI
    private void updateUI(PurchaseRecordDetailInfo detailInfo) {
        // All binding sits in one try block, so the first exception, such as a null picture string
        // reaching the contains check, skips every step after it and is only logged.
        try {

            eartag1.setText(detailInfo.getLabelNumber());
            eartag2.setText(detailInfo.getOldLabelNumber());
            animalBreed.setText(detailInfo.getBreedName());
            animalType.setText(detailInfo.getTypeName());
            animalVaccine.setText(detailInfo.getTreatmentNames());

            //是否检测血清
            if (detailInfo.getSerumTestFlag() == null || detailInfo.getSerumTestFlag() == 0) {
                animalSerum.setText("未检测");
            } else {
                animalSerum.setText("已检测");
            }

            // Only the strings 1, 2 and 3 map to first, second and third grade. Any other non-null
            // value leaves the previous text in place, while null clears it.
            if (detailInfo.getQualityLevel() != null) {
                if (detailInfo.getQualityLevel().equals("1")) {
                    animalAi.setText("一等");
                } else if (detailInfo.getQualityLevel().equals("2")) {
                    animalAi.setText("二等");
                } else if (detailInfo.getQualityLevel().equals("3")) {
                    animalAi.setText("三等");
                }
            } else {
                animalAi.setText("");
            }


            buyerDate.setText(detailInfo.getCreateTime());
            chooseHouse.setText(detailInfo.getHouseName());
            chooseBar.setText(detailInfo.getColumnName());
            editBuyerName.setText(detailInfo.getPurchaser());
            // Weight is held in thousandths of the shown value: 12500 divided by 1000 gives 12.50,
            // shown as 12.5. Zero or a negative value clears the field.
            if (detailInfo.getWeight() > 0){
                editWeight.setText(divideBy100AndFormat(detailInfo.getWeight(), 1000));
            }else{
                editWeight.setText("");
            }
            // Price is held in hundredths: 1999 shows as 19.99 and 30000 as 300.
            if (detailInfo.getPurchaseTotalPrice() > 0){
                editMoney.setText(divideBy100AndFormat(detailInfo.getPurchaseTotalPrice(), 100));
            }else{
                editMoney.setText("");
            }


            if (detailInfo.getAgeMonths() !=null && detailInfo.getAgeMonths() > 0){
                // An age above 12 months is split into years and months, e.g. 27 gives 2 and 3.
                // Ages of 1 to 12 go into the month field alone, so 12 stays as 12 months.
                if (detailInfo.getAgeMonths() > 12){
                    //大于12个月 自动转为年+月
                    int newYear = detailInfo.getAgeMonths() / 12;
                    int newMonth = detailInfo.getAgeMonths() % 12;
                    mEditCattleYear.setText(String.valueOf(newYear));
                    mEditCattleMonth.setText(String.valueOf(newMonth));
                }else{
                    mEditCattleMonth.setText(String.valueOf(detailInfo.getAgeMonths()));
                }
            }else {
                mEditCattleYear.setText("");
                mEditCattleMonth.setText("");
            }




            //判断图片
            if (detailInfo.getBodyImgUrl().contains(",")) {
                hasTwoImage = true;

                String[] tempArray = detailInfo.getBodyImgUrl().split(",");
                String tempImage1 = tempArray[0].trim();
                String tempImage2 = tempArray[1].trim();

                // 添加图片
                ImageLoadUtil.loadSelectPicCommon(mActivity, tempImage1, photo1);
                ImageLoadUtil.loadSelectPicCommon(mActivity, tempImage2, photo2);

                //设置保存的添加图片链接
                imageStr1 = tempImage1;
                imageStr2 = tempImage2;

            } else {
                // 添加一张图片
                ImageLoadUtil.loadSelectPicCommon(mActivity, detailInfo.getBodyImgUrl(), photo1);
                hasTwoImage = false;
                imageStr1 = detailInfo.getBodyImgUrl();
            }

        } catch (Exception e) {
            Log.e("解析失败", e.getMessage());
        }
    }
    //提交修改后的详情
    private void updateDetailInfo() {

        // detailInfo is null until the first load succeeds, so a submit before then throws here
        // and is only logged. A number that cannot be parsed, such as a lone decimal point, ends
        // the same way and nothing is sent.
        try {
            String id = detailInfo.getId();
            String strWeight = editWeight.getText().toString().trim();
            String strPurchaser = editBuyerName.getText().toString().trim();
            String strAmount = editMoney.getText().toString().trim();

            UpdateRecordParam param = new UpdateRecordParam();
            param.setId(id);
            // Converts the shown weight back to thousandths: 12.5 times 1000 is 12500. The int
            // cast drops any fraction, and an empty field sends 0.
            param.setWeight((int) (strWeight.length() > 0?Double.parseDouble(strWeight) * 1000:0));

            // Age is rebuilt as years times 12 plus months, so 2 and 3 give 27; either field may
            // be empty and then counts as 0.
            int month = 0;
            if (mEditCattleYear.getText().length() > 0) {
                month = Integer.valueOf(mEditCattleYear.getText().toString().trim()) * 12;
            }
            if (mEditCattleMonth.getText().length() > 0) {
                month += Integer.valueOf(mEditCattleMonth.getText().toString().trim());
            }

            param.setAgeMonths(month);



            param.setPurchaser(strPurchaser);
            // Converts the price back to hundredths the same way, so 12.5 becomes 1250. The int
            // cast drops any remainder, and an empty field sends 0.
            param.setPurchaseTotalPrice((int) (strAmount.length() > 0?(Double.parseDouble(strAmount) * 100):0.00));



            ZhoLogUtils.i("采购记录详情参数 " + JSONUtil.toJsonStr(param));

            // Only id, weight, age, purchaser and total price are sent. On success the screen
            // closes; on failure it stays open and shows the server message.
            EnterpriseSideRequestUtils.updatePurchaseRecordDetail(mActivity, param, new MyObserver<Object>(mActivity) {
                @Override
                public void onSuccess(Object data) {
                    ZhoRonToast.getInstance().showCenterText("提交成功");
                    //完成并销毁界面
                    finish();
                }
                @Override
                public void onFailure(int msgCode, Throwable e, String errorMsg) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg);
                }

                @Override
                public void onPageBean(PageBean bean) {

                }
            });

        } catch (Exception e) {
            Log.e("解析失败", e.getMessage());
        }
    }


    //除法函数
    public static String divideBy100AndFormat(Object obj, Integer divisor) {
        // The divisor is a parameter despite the name. The value's string form is divided to two
        // decimals with half-up rounding, so 12345 over 1000 gives 12.35. Non-numeric input, a
        // null value or a null divisor returns 0.
        try {
            BigDecimal num = new BigDecimal(obj.toString()); // 将Object转换为字符串表示并创建BigDecimal对象
            BigDecimal result = num.divide(new BigDecimal(divisor),
                    2, RoundingMode.HALF_UP); // 保留两位小数，四舍五入
            // 去掉多余的0
            result = result.stripTrailingZeros();
            // stripTrailingZeros can leave a negative scale, e.g. 300.00 becomes 3E+2, and
            // toPlainString writes that as 300 instead of in exponent form.
            return result.toPlainString(); // 转换为普通的浮点数形式
        } catch (Exception e) {
            return "0"; // 如果转换失败，返回"0"
        }
    }

}
