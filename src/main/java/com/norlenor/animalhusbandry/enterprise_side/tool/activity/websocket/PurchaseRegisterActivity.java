/*
 * Registers a purchased animal against a weighing device whose board code arrives in the launching
 * intent, driven by messages pushed over a WebSocket. The first message of the connection supplies
 * the farm id, and each later message carries one scanned animal; it is copied into defaultData
 * and then shown by setDefaultData, which also rebuilds submitData from it. Pickers, dialogs and
 * radio groups then edit submitData and the flag fields. onSubmitClick reads submitData and the
 * form into a request, and on success resetUI clears everything until the next scan arrives.
 * Socket callbacks come in off the main thread and reach the views only through a post to the UI
 * thread.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.websocket;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.view.ExtendedEditText;
import com.norlenor.animalhusbandry.common.websocket.WebSocketApiResponse;
import com.norlenor.animalhusbandry.common.websocket.WebSocketManager;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.common.widget.LimitDecimalInputFilter;
import com.norlenor.animalhusbandry.common.widget.NumberInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.AddFarmHouseDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectBuyerVaccineDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AddBreddingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BuyerInfoSubmitData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QueryAllStaffList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.BreedBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.ChooseWheelViewUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.WebSocket;

public class PurchaseRegisterActivity extends BaseActivity implements WebSocketManager.onMessageBlock, RadioGroup.OnCheckedChangeListener{

    /**
     * Farm id taken from the connection message in updateUI; it stays null until that message
     * arrives and is what the house picker queries with.
     */
    private String mFarmId;
    private String mQueryKeyWord;
    /**
     * 1 means the entered money is a unit price and 2 means a total price; onSubmitClick uses it
     * to choose which request field gets the amount.
     */
    private int priceTag;
    private AppCompatTextView eartag1, eartag2, animalWeight;
    private ShapeTextView chooseBreed, chooseType, chooseVaccineType, chooseHouse, chooseBar;
    private ClearEditText mEditCattleYear, mEditCattleMonth;
    private RadioGroup rgSelectLayout, rgSelectLevelLayout;
    private LinearLayout llSearchLayout;
    private AppCompatEditText editBuyerName;
    private ShapeTextView choosePriceType;
    private ExtendedEditText editMoney;
    private TextView moneyText;

    private WebSocketManager webManager;
    /**
     * Working copy of the animal being registered: setDefaultData rebuilds it from defaultData,
     * and every picker writes its choice here.
     */
    private WebSocketApiResponse.Data submitData;
    /**
     * Last scan received from the socket, kept unchanged so reset can restore it; a null markId
     * here means no animal has been scanned yet.
     */
    private WebSocketApiResponse.Data defaultData;
    private String boardCode;
    /**
     * 0 or 1, set by the diagnosis radio group or by setDefaultData, and sent as is on submit.
     */
    private int serumTestFlag = 0; //抗体检测
    /**
     * 0 means no level chosen, which onSubmitClick leaves out of the request; 1 to 3 match the
     * three level buttons.
     */
    private int qualityLevel = 0; // 等级
    private Boolean isPushBuyerName;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.purchase_register));
        initView();
        submitData = new WebSocketApiResponse.Data();
        defaultData = new WebSocketApiResponse.Data();

        boardCode = getIntent().getStringExtra("boardCode");
        // The device's board code is appended as the deviceCode query parameter, so each screen
        // listens only to its own device.
        String wsUrl = "ws://app.livestock.example:18983/animal/app/ws?deviceCode=" + boardCode;
        ZhoLogUtils.i("websocket连接 路径" + wsUrl);

        webManager = new WebSocketManager();
        webManager.setOnMessageBlock(this);
        webManager.setWsUrl(wsUrl);
        webManager.connect();
    }

    private void initView(){
        eartag1 = findViewById(R.id.eartag1);
        eartag2 = findViewById(R.id.eartag2);
        animalWeight = findViewById(R.id.animalWeight);
        chooseBreed = findViewById(R.id.chooseBreed);
        chooseBreed.setOnClickListener(onClickListener);
        chooseType = findViewById(R.id.chooseType);
        chooseType.setOnClickListener(onClickListener);
        chooseVaccineType = findViewById(R.id.chooseVaccineType);
        chooseVaccineType.setOnClickListener(onClickListener);
        chooseHouse = findViewById(R.id.chooseHouse);
        chooseHouse.setOnClickListener(onClickListener);
        chooseBar = findViewById(R.id.chooseBar);
        chooseBar.setOnClickListener(onClickListener);
        mEditCattleYear = findViewById(R.id.mEditCattleYear);
        mEditCattleMonth = findViewById(R.id.mEditCattleMonth);
        // Limits passed are 99 for years and 11 for months, matching the 0 to 11 remainder range
        // that setDefaultData produces when it splits an age.
        mEditCattleYear.setFilters(new InputFilter[]{new NumberInputFilter(99)});
        mEditCattleMonth.setFilters(new InputFilter[]{new NumberInputFilter(11)});
        //采购人员
        editBuyerName = findViewById(R.id.editBuyerName);
        llSearchLayout = findViewById(R.id.llSearchLayout);

        //采购价格
        choosePriceType = findViewById(R.id.tvChoosePriceType);
        choosePriceType.setOnClickListener(onClickListener);
        editMoney = findViewById(R.id.editMoney);
        editMoney.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2,9)});

        moneyText = findViewById(R.id.tvMoneyText);

        // The purchaser name can be typed as well as picked from the staff list, so it is filtered
        // here and capped at 20 characters.
        editBuyerName.setFilters(new InputFilter[]{ new EmojiInputFilter(), new InputFilter.LengthFilter(20)});

        // 抗体检测
        rgSelectLayout = findViewById(R.id.rgDiagnosisLayout);
        // One listener serves both radio groups, since their button ids are distinct.
        rgSelectLayout.setOnCheckedChangeListener(this::onCheckedChanged);

        ShapeTextView resetBtn = findViewById(R.id.resetbtn);
        resetBtn.setOnClickListener(onClickListener);
        ShapeTextView submitBtn = findViewById(R.id.submitbtn);
        submitBtn.setOnClickListener(onClickListener);
        AppCompatTextView chooseBuyerName = findViewById(R.id.chooseBuyerName);
        chooseBuyerName.setOnClickListener(onClickListener);
        // 等级
        rgSelectLevelLayout = findViewById(R.id.rgAILevelLayout);
        rgSelectLevelLayout.setOnCheckedChangeListener(this::onCheckedChanged);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbDiagnosisYes:
                serumTestFlag = 1;
                break;
            case R.id.rbDiagnosisNo:
                serumTestFlag = 0;
                break;
            case R.id.rbLevel1:
                qualityLevel = 1;
                break;
            case R.id.rbLevel2:
                qualityLevel = 2;
                break;
            case R.id.rbLevel3:
                qualityLevel = 3;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onViewClick(View screenView) {
        super.onViewClick(screenView);
        int id = screenView.getId();
        if (id == R.id.chooseBreed) {
            // 牛品种
            onShowCattleBreedTypesDialogView(true);
        } else if (id == R.id.chooseType) {
            // 牛类型
            onShowCattleBreedTypesDialogView(false);
        } else if (id == R.id.chooseVaccineType) {
            // 疫苗选择
            getVaccineType();
        } else if (id == R.id.chooseBar) {
            // 栏号
            onShowBarView();
        } else if (id == R.id.chooseHouse) {
            // 牛舍
            onShowHouseView();
        } else if (id == R.id.chooseBuyerName) {
            // 采购人员
            onShowBuyerListPopup();
        } else if (id == R.id.tvChoosePriceType) {
            onShowBuyerPrice();
        } else if (id == R.id.resetbtn) {
            onResetClick();
        } else if (id == R.id.submitbtn) {
            onSubmitClick();
        }
    }

    /***
     * 加载 采购价选择
     */
    private void onShowBuyerPrice() {
        // The first wheel item and any later wheel selection both go through the same setter, so
        // the label and priceTag match what the wheel shows.
        ChooseWheelViewUtils.getInstance().onChoosePriceType(mActivity, 0, new ChooseWheelViewUtils.OnChooseResultListener() {
            @Override
            public void onReturnFirstItem(Object firstItem) {
                onSetDateToViews(firstItem);
            }

            @Override
            public void onWheelSelect(int position, Object selectItem) {
                onSetDateToViews(selectItem);
            }

            private void onSetDateToViews(Object data) {
                // Only the exact text "采购单价" selects unit price (priceTag 1); any other non-null
                // string counts as a total price (priceTag 2), and null changes nothing.
                String priceType = (String) data;
                if (priceType != null) {
                    if (priceType.equals("采购单价")) {
                        choosePriceType.setText("采购单价");
                        moneyText.setText(StringUtils.getString(R.string.unit_price_per_kilogram));
                        priceTag = 1; // 单价
                    } else {
                        choosePriceType.setText("采购总价");
                        moneyText.setText(StringUtils.getString(R.string.buyerYuan));
                        priceTag = 2; // 总价
                    }
                }
            }
        });
    }

    /***
     * 加载 牛舍选择
     */
    private void onShowHouseView() {
        // Lists houses for mFarmId, so the list depends on the connection message having arrived.
        // Picking a house and adding a new one both write the house id and name into submitData.
        ChooseWheelViewUtils.getInstance().getBreedingHouse(mActivity, mFarmId, 0, new ChooseWheelViewUtils.OnFarmHouseSelectListener() {
            @Override
            public void onFarmHouseSelect(int index, BreedingHouse chooseObject) {
                chooseHouse.setText(chooseObject.getPlaceName());
                submitData.setHouseId(chooseObject.getId());
                submitData.setHouseName(chooseObject.getPlaceName());
            }

            /**
             * 添加牛舍
             * @param addBreedingHouse
             */
            @Override
            public void onAddBreedingHouse(BreedingHouse addBreedingHouse) {
                chooseHouse.setText(addBreedingHouse.getPlaceName());
                submitData.setHouseId(addBreedingHouse.getId());
                submitData.setHouseName(addBreedingHouse.getPlaceName());

            }

        });
    }

    /***
     * 加载 栏号
     */
    private void onShowBarView() {
        // Bars 1 to 20 are fixed labels like "1号栏".
        List<String> values = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            values.add(i + "号栏");
        }
        // A column name from the scan that is not in the list, for example "21号栏", is put at index
        // 0 so the wheel's default position 0 shows it.
        if (defaultData.getColumnName() != null) {
            if (!values.contains(defaultData.getColumnName())) {
                values.add(0, defaultData.getColumnName());
            }
        }

        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, values, 0, "栏号", new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int selectPosition, Object selectItem) {
                if (selectItem != null) {
                    String barItem = (String) selectItem;
                    chooseBar.setText(barItem);
                    submitData.setColumnName(barItem);
                }
            }

            @Override
            public void onClickViewDismiss() {

            }
        });

    }

    /**
     * 添加牛舍
     *
     * @param activity
     * @param placeName
     * @param farmId
     */
    private void addBreedingHouse(Activity activity, String placeName, String farmId, AddFarmHouseDialog addFarmHouseDialog) {
        // farmId must be numeric text, since Long.parseLong throws on null or non-digits.
        AddBreddingHouse addBreddingHouse = new AddBreddingHouse();
        addBreddingHouse.setFarmId(Long.parseLong(farmId));
        addBreddingHouse.setPlaceName(placeName);
        EnterpriseSideRequestUtils.addBreedingHouse(activity, addBreddingHouse, new MyObserver<BreedingHouse>(activity) {
            @Override
            public void onSuccess(BreedingHouse breedingHouse) {
                // The dialog closes only on a non-null success; on failure it stays open with a
                // toast so the user can try again.
                if (breedingHouse != null) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.add_success));
                    chooseHouse.setText(breedingHouse.getPlaceName());
                    submitData.setHouseId(breedingHouse.getId());
                    submitData.setHouseName(breedingHouse.getPlaceName());
                    addFarmHouseDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /***
     * 选择 牛品种或类型
     */
    private void onShowCattleBreedTypesDialogView(boolean type) {
        // true opens the breed list and false opens the type list; the same flag is passed on so
        // setCattleBreedDataToView knows which bean class to cast to.
        ChooseWheelViewUtils.getInstance().getCattleBreedVarietiesOrBreedType(type, mActivity, 0, "2", new ChooseWheelViewUtils.OnChooseResultListener() {
            @Override
            public void onReturnFirstItem(Object firstItem) {
                setCattleBreedDataToView(type, 0, firstItem);
            }

            @Override
            public void onWheelSelect(int position, Object selectItem) {
                setCattleBreedDataToView(type, position, selectItem);
            }

        });
    }

    /***
     * 设置 品种 类型数据
     * @param isBreetype
     * @param position
     * @param chooseObject
     */
    private void setCattleBreedDataToView(boolean isBreetype, int position, Object chooseObject) {
        // The selected object is cast to BreedBean or TypeBean according to the flag. A null name
        // shows as an empty label, while the id is still stored.
        if (isBreetype) {
            // 品种
            BreedBean data = (BreedBean) chooseObject;
            if (data != null) {
                submitData.setBreedId(data.getId());
                chooseBreed.setText(!TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            }
        } else {
            // 类型
            TypeBean data = (TypeBean) chooseObject;
            if (data != null) {
                submitData.setTypeConfId(data.getId());
                chooseType.setText(!TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            }
        }
    }

    /**
     * 疫苗选择
     */
    private void getVaccineType() {
        // The vaccine list is fetched again on every tap. A null or empty list shows a toast and
        // opens no dialog.
        EnterpriseSideRequestUtils.getVaccineListByType(this,"2",new MyObserver<ArrayList<VaccineBean>>(this) {
            @Override
            public void onSuccess(ArrayList<VaccineBean> vaccineBeans) {
                ZhoLogUtils.i("疫苗列表 "+vaccineBeans);
                if(vaccineBeans != null){
                    if (vaccineBeans.size() != 0) {
                        selectType(vaccineBeans);
                    } else {
                        ZhoRonToast.getInstance().showCenterText("当前没有疫苗列表");
                    }
                }else {
                    ZhoRonToast.getInstance().showCenterText("当前没有疫苗列表");
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 疫苗选择弹窗
     *
     * @param vaccineBeans
     */
    private void selectType(ArrayList<VaccineBean> vaccineBeans) {
        // The dialog marks beans through isOnClick on this same list, and the listener below reads
        // those marks back once a click happens.
        SelectBuyerVaccineDialog mSelectBuyerVaccineDialog = SelectBuyerVaccineDialog.newInstance(vaccineBeans);
        mSelectBuyerVaccineDialog.show(getSupportFragmentManager(), "vaccine");
        mSelectBuyerVaccineDialog.setOnItemClickListener(() -> {
            //点击具体某一项时的操作
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer vaccineIds = new StringBuffer();
            int cout = 0;
            //选中的疫苗/药品的数量
            int totalSelectedTag = 0;
            // A first pass counts the selected beans so the second pass can leave the separator
            // off after the last one. For example, with A (id 3) and B (id 7) selected it builds
            // "A,B" and "3,7".
            for (VaccineBean v : vaccineBeans) {
                if (v.isOnClick()) {
                    totalSelectedTag++;
                }
            }
            for (VaccineBean v : vaccineBeans) {
                if (v.isOnClick()) {
                    stringBuffer.append(v.getName());
                    vaccineIds.append(v.getId());
                    cout++;
                    if (cout != totalSelectedTag) {
                        stringBuffer.append(",");
                        vaccineIds.append(",");
                    }

                }
            }

            // With nothing selected both strings are empty; onSubmitClick then leaves the
            // treatments out of the request.
            chooseVaccineType.setText(stringBuffer.toString());
            submitData.setTreatmentIds(vaccineIds.toString());
            submitData.setTreatmentNames(stringBuffer.toString());
            ZhoLogUtils.i("选中的疫苗 " + submitData.getTreatmentIds() + "//" + submitData.getTreatmentNames());
        });
    }

    /***
     * 查询 员工 集合
     */
    private void onShowBuyerListPopup() {
        // Staff are fetched on every tap. A null list opens no picker, and failures only show a
        // toast.
        EnterpriseSideRequestUtils.onQueryAllStaff(mActivity, new MyObserver<List<QueryAllStaffList>>(mActivity) {
            @Override
            public void onSuccess(List<QueryAllStaffList> dtoList) {
                if (dtoList != null) {
                    WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, dtoList, 0, "采购人列表", new OnWheelDataSelectListener() {
                        @Override
                        public void onWheelDataSelect(int selectPosition, Object selectItem) {
                            if (selectItem != null) {
                                QueryAllStaffList staffList = (QueryAllStaffList) selectItem;
                                // The chosen name goes into the edit text with the cursor at its
                                // end. onSubmitClick reads the purchaser from this text, so a
                                // typed name is submitted as well.
                                editBuyerName.setText(staffList.getName());
                                editBuyerName.setSelection(staffList.getName().length());
                                submitData.setPurchaser(staffList.getName());
                            }
                        }

                        @Override
                        public void onClickViewDismiss() {

                        }
                    });


                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });

    }

    private void onResetClick() {
        // With no scan received the form is simply blanked. Otherwise the last scan is shown
        // again, and any picker choices made since then are discarded.
        if (defaultData.getMarkId() == null) {
            ZhoLogUtils.i("空数据 " + defaultData.getMarkId());
            chooseBreed.setText("");
            chooseType.setText("");
            chooseVaccineType.setText("");
            rgSelectLayout.clearCheck();
            mEditCattleYear.setText("");
            mEditCattleMonth.setText("");
            editBuyerName.setText("");
            editMoney.setText("");
            chooseHouse.setText("");
            chooseBar.setText("");
            rgSelectLevelLayout.clearCheck();
            return;
        }
        setDefaultData(defaultData);
    }


    @Override  //回调出来WebSocket连接收到的文本消息
    public void onNewMessage(WebSocket webSocket, String message) {
        ZhoLogUtils.i("回调出来WebSocket连接收到文本消息 " + message);
        try {
            WebSocketApiResponse webSocketApiResponse = WebSocketApiResponse.formJson(message);

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 在主线程（UI线程）上更新UI
                    updateUI(webSocketApiResponse);
                }
            });
        } catch (Exception e) {
            // A message that fails to parse is logged and dropped, so the form keeps what it
            // showed before.
            ZhoLogUtils.i("WebSocket连接 解析失败 " + e);
            Log.e("解析失败", e.getMessage(), e);
        }

    }


    public void updateUI(WebSocketApiResponse webSocketApiResponse) {
        // The connection message is told apart only by its msg text, and it supplies the farm id.
        // Every other message is treated as a scan and must carry data.
        if (Objects.equals(webSocketApiResponse.getMsg(), "连接成功")) {
            mFarmId = webSocketApiResponse.getFarmId();
            ZhoLogUtils.i("WebSocket连接的养殖场id " + mFarmId);

        } else {
            ZhoLogUtils.i("收到的WebSocket连接文本消息 " + webSocketApiResponse);
            ZhoLogUtils.i("json " + JSONUtil.toJsonStr(webSocketApiResponse.getData()));
            // A fresh object is used for every scan, so no field from an earlier animal can
            // survive into this one.
            defaultData = new WebSocketApiResponse.Data();
            defaultData.setBoardCode(webSocketApiResponse.getData().getBoardCode());
            defaultData.setMarkId(webSocketApiResponse.getData().getMarkId());
            defaultData.setLabelNumber(webSocketApiResponse.getData().getLabelNumber());
            defaultData.setOldLabelNumber(webSocketApiResponse.getData().getOldLabelNumber());
            defaultData.setWeight(webSocketApiResponse.getData().getWeight());
            defaultData.setBreedId(webSocketApiResponse.getData().getBreedId());
            defaultData.setBreedName(webSocketApiResponse.getData().getBreedName());
            defaultData.setTypeConfId(webSocketApiResponse.getData().getTypeConfId());
            defaultData.setTypeConfName(webSocketApiResponse.getData().getTypeConfName());
            defaultData.setPurchaser(webSocketApiResponse.getData().getPurchaser());
            defaultData.setTreatmentIds(webSocketApiResponse.getData().getTreatmentIds());
            defaultData.setTreatmentNames(webSocketApiResponse.getData().getTreatmentNames());
            defaultData.setSerumTestFlag(webSocketApiResponse.getData().getSerumTestFlag());
            defaultData.setHouseId(webSocketApiResponse.getData().getHouseId());
            defaultData.setHouseName(webSocketApiResponse.getData().getHouseName());
            defaultData.setColumnName(webSocketApiResponse.getData().getColumnName());
            defaultData.setQualityLevel(webSocketApiResponse.getData().getQualityLevel());
            defaultData.setAgeMonths(webSocketApiResponse.getData().getAgeMonths());
            // Only one price is kept: a positive total price wins; otherwise the unit price is
            // copied, even if it is null or zero. setDefaultData uses whichever price is present
            // to choose the price type.
            if (webSocketApiResponse.getData().getPurchaseTotalPrice() != null && webSocketApiResponse.getData().getPurchaseTotalPrice() > 0) {
                // 总价
                defaultData.setPurchaseTotalPrice(webSocketApiResponse.getData().getPurchaseTotalPrice());
                submitData.setPurchaseTotalPrice(webSocketApiResponse.getData().getPurchaseTotalPrice());
            } else {
                // 单价
                defaultData.setPurchasePrice(webSocketApiResponse.getData().getPurchasePrice());
                submitData.setPurchasePrice(webSocketApiResponse.getData().getPurchasePrice());
            }
            setDefaultData(defaultData);
        }
    }

    /**
     * submitData is replaced by a new copy of the ids and names from data. Prices, weight and
     * labels are shown on screen only, and the submit path reads them from the views or from
     * priceTag.
     */
    public void setDefaultData(WebSocketApiResponse.Data data) {
        submitData = new WebSocketApiResponse.Data();
        submitData.setBoardCode(data.getBoardCode());
        submitData.setMarkId(data.getMarkId());
        submitData.setBreedId(data.getBreedId());
        submitData.setTypeConfId(data.getTypeConfId());
        submitData.setPurchaser(data.getPurchaser());
        submitData.setTreatmentIds(data.getTreatmentIds());
        submitData.setTreatmentNames(data.getTreatmentNames());
        submitData.setHouseId(data.getHouseId());
        submitData.setHouseName(data.getHouseName());
        submitData.setColumnName(data.getColumnName());
        submitData.setQualityLevel(data.getQualityLevel());
        submitData.setAgeMonths(data.getAgeMonths());
        eartag1.setText(data.getLabelNumber());
        eartag2.setText(data.getOldLabelNumber());
        // 处理体重
        animalWeight.setText((Integer.parseInt(data.getWeight()) / 1000 + "kg"));
        chooseBreed.setText(data.getBreedName());
        chooseType.setText(data.getTypeConfName());
        chooseVaccineType.setText(data.getTreatmentNames());

        // A null flag is treated as 0.
        if (data.getSerumTestFlag() == null || data.getSerumTestFlag() == 0) {
            // 抗体检测
            rgSelectLayout.check(R.id.rbDiagnosisNo);
            serumTestFlag = 0;
        } else {
            // check() fires the listener, so the received flag is applied afterwards
            rgSelectLayout.check(R.id.rbDiagnosisYes);
            serumTestFlag = data.getSerumTestFlag();
        }
        // check() fires onCheckedChanged, which sets qualityLevel to 1, 2 or 3. Only the null or 0
        // case has to reset the field by hand, because clearCheck does not.
        if (data.getQualityLevel() != null && data.getQualityLevel() != 0) {
            if (data.getQualityLevel() == 1) {
                rgSelectLevelLayout.check(R.id.rbLevel1);
            } else if (data.getQualityLevel() == 2) {
                rgSelectLevelLayout.check(R.id.rbLevel2);
            } else if (data.getQualityLevel() == 3) {
                rgSelectLevelLayout.check(R.id.rbLevel3);
            }
        } else {
            rgSelectLevelLayout.clearCheck();
            qualityLevel = 0;
        }


        chooseHouse.setText(data.getHouseName());
        chooseBar.setText(data.getColumnName());
        // Stored prices are integers in hundredths, so they are divided by 100 and shown with two
        // decimals: 12345 shows as "123.45". With no positive price the form falls back to total
        // price with an empty amount.
        if (data.getPurchaseTotalPrice() != null && data.getPurchaseTotalPrice() > 0) {
            choosePriceType.setText("采购总价");
            String balance = String.format("%.2f", (double) data.getPurchaseTotalPrice() / 100);
            editMoney.setText(balance);
            priceTag = 2;
        } else if (data.getPurchasePrice() != null && data.getPurchasePrice() > 0) {
            choosePriceType.setText("采购单价");
            String balance = String.format("%.2f", (double) data.getPurchasePrice() / 100);
            editMoney.setText(balance);
            priceTag = 1;
        } else {
            choosePriceType.setText("采购总价");
            editMoney.setText("");
            priceTag = 2;
        }
        editBuyerName.setText(TextUtils.isEmpty(data.getPurchaser()) ? "" : data.getPurchaser());
        // Age is split into whole years and remaining months. For example 27 months shows as 2 and
        // 3, and 7 months shows as a blank year and 7. Null or non-positive values blank both
        // fields.
        if (data.getAgeMonths() == null || data.getAgeMonths() <= 0) {
            mEditCattleYear.setText("");
            mEditCattleMonth.setText("");
        } else {
            if (data.getAgeMonths() >= 12) {
                int year = data.getAgeMonths() / 12;
                int month = data.getAgeMonths() % 12;
                mEditCattleYear.setText(String.valueOf(year));
                mEditCattleMonth.setText(String.valueOf(month));
            } else {
                mEditCattleYear.setText("");
                mEditCattleMonth.setText(String.valueOf(data.getAgeMonths()));
            }
        }


    }

    private void onSubmitClick() {
        // Nothing is sent until a scan has supplied a markId. The purchaser and the amount are
        // checked next, each with its own toast.
        if (defaultData.getMarkId() == null) {
            ZhoLogUtils.i("空数据 " + defaultData.getMarkId());
            return;
        }
        // 采购人员不能为空
        if (editBuyerName.getText().toString().isEmpty()) {
            ZhoRonToast.getInstance().showCenterText("请输入采购人");
            return;
        }
        String alanceMoney = editMoney.getText().toString();
        if (alanceMoney.isEmpty()) {
            ZhoRonToast.getInstance().showCenterText("请输入采购价格");
            return;
        }
        BuyerInfoSubmitData buyerInfoSubmitData = new BuyerInfoSubmitData();
        buyerInfoSubmitData.setBoardCode(submitData.getBoardCode());
        buyerInfoSubmitData.setMarkId(submitData.getMarkId());
        buyerInfoSubmitData.setTypeConfId(submitData.getTypeConfId());
        buyerInfoSubmitData.setBreedId(submitData.getBreedId());
        buyerInfoSubmitData.setPurchaser(editBuyerName.getText().toString().trim());
        // 采购价格传入分,需要转换*100
        double price = 0;
        if (alanceMoney.length() > 0) {
            price = Double.parseDouble(alanceMoney) * 100;
        }
        // 采购价格为0时也需传入，单价或者总价其一赋值即可
        // 单价
        if (priceTag == 1) {
            buyerInfoSubmitData.setPurchasePrice((int) Math.round(price));
        } else {
            // 总价
            buyerInfoSubmitData.setPurchaseTotalPrice((int) Math.round(price));
        }
        // Treatments are sent only when the id string is non-empty, so an empty vaccine selection
        // leaves them out.
        if (submitData.getTreatmentIds() != null && submitData.getTreatmentIds().toString().length() > 0) {
            buyerInfoSubmitData.setTreatmentIds(submitData.getTreatmentIds());
            buyerInfoSubmitData.setTreatmentNames(submitData.getTreatmentNames());
        }
        buyerInfoSubmitData.setSerumTestFlag(serumTestFlag);
        buyerInfoSubmitData.setHouseId(submitData.getHouseId());
        buyerInfoSubmitData.setColumnName(submitData.getColumnName());
        // Level 0 means unset and is left out of the request, unlike serumTestFlag, which is
        // always sent.
        if (qualityLevel > 0) {
            buyerInfoSubmitData.setQualityLevel(qualityLevel);
        }
        // Age is rebuilt as years times 12 plus months, so 2 and 3 give 27. With both fields blank
        // it is sent as 0.
        int alanageMonths = 0;
        if (mEditCattleYear.getText().length() > 0) {
            alanageMonths = Integer.valueOf(mEditCattleYear.getText().toString().trim()) * 12;
        }
        if (mEditCattleMonth.getText().length() > 0) {
            alanageMonths = alanageMonths + Integer.valueOf(mEditCattleMonth.getText().toString().trim());
        }
        buyerInfoSubmitData.setAgeMonths(alanageMonths);

        ZhoLogUtils.i("websocket连接 提交信息 " + JSONUtil.toJsonStr(buyerInfoSubmitData));
        EnterpriseSideRequestUtils.submitBuyerInfo(mActivity, buyerInfoSubmitData, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText("提交成功");
                // After a successful submit the form is cleared and defaultData's markId becomes
                // null, so another submit is blocked until the next scan.
                resetUI();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * Unlike onResetClick, this also clears the ear tags and weight, sets the price type back to
     * total price, zeroes both flag fields and drops the last scan.
     */
    public void resetUI() {
        eartag1.setText("");
        eartag2.setText("");
        animalWeight.setText("");
        chooseBreed.setText("");
        chooseType.setText("");
        chooseVaccineType.setText("");
        rgSelectLayout.clearCheck();
        editBuyerName.setText("");
        choosePriceType.setText("采购总价");
        moneyText.setText(StringUtils.getString(R.string.buyerYuan));
        priceTag = 2;
        editMoney.setText("");
        chooseHouse.setText("");
        chooseBar.setText("");
        mEditCattleYear.setText("");
        mEditCattleMonth.setText("");
        rgSelectLevelLayout.clearCheck();
        qualityLevel = 0;
        serumTestFlag = 0;
        defaultData = new WebSocketApiResponse.Data();
        submitData = new WebSocketApiResponse.Data();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webManager is always set in initViewsAndEvents, so the connection opened there is closed
        // here.
        webManager.close();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_register;
    }
}
