/*
 * Lets a user fill in and submit a transport departure: driver and buyer contacts, shipping
 * quantity, terminal device code, plate, start and end locations, and a list of ear tags. Without
 * an order number, the form starts from the first locally cached draft for the logged-in mobile
 * and tries to write itself back to that cache whenever the screen pauses. With an order number,
 * it loads the order from the server, hides local saving and sends its submit as an edit. Ear tags
 * arrive by typing or from a scan result event, get debounced server suggestions while typed, and
 * join the list only after a server existence check. Every save and submit goes through
 * onCheckData, which builds one TransportOutCar and either stores it locally or passes it through
 * a confirm dialog to the registration request.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.view.ZpPhoneEditText;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.AutoSuggestAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transport.TransportAnimalListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectAddressListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectAddressDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ScanEarTagList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOutCar;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransportSupervisionActivity extends BaseActivity {
    /**
     * Message code that the debounce runnable sends to mHandler; handleMessage acts only on this
     * value.
     */
    private static final int START_SEARCH = 32;
    private TextView tvDispatched;
    private TextView tvSave;

    /**
     * Shows the tag count set by changeScanLabelNumber; it is hidden when the list is empty and is
     * also toggled by the soft keyboard listener.
     */
    private TextView tvScanNumber;
    /**
     * 中间的数据
     */
    private ClearEditText etTransportSupervisionDriverName;
    private ZpPhoneEditText etTransportSupervisionDriverPhone;
    private ClearEditText etShippingQuantity;
    private ClearEditText etTransportSupervisionShipperName;
    private ZpPhoneEditText etTransportSupervisionShipperPhone;
    private ClearEditText etShippingQuantityTerminalNumber;
    private ClearEditText etTransportSupervisionNumberPlate;
    private TextView tvSelectTransportSupervisionDeparture;
    private TextView tvSelectTransportSupervisionDestination;
    private ConstraintLayout constraintLayoutAddEar;
    private AutoCompleteTextView editAddEarNumber;
    private ShapeTextView tvConfirmAdd;
    /**
     * rv
     */
    private RecyclerView mTransportRecycler;
    /**
     * Its data is replaced with scanEarTagLists through setNewData whenever tags are added, and
     * shrinks through adapter.remove on delete.
     */
    private TransportAnimalListAdapter mTransportAnimalListAdapter;
    /**
     * 关联数据的加载
     */
    private AutoSuggestAdapter autoSuggestAdapter;
    /**
     * 发货时传递的
     */
    private String mStartGroupCode;
    /**
     * Region group codes for departure and destination, kept as text. They are set from the
     * address dialog callbacks or from a loaded record, and copied unchanged into every
     * TransportOutCar built by onCheckData, so they stay null when no address was picked.
     */
    private String mEndGroupCode;
    /**
     * 耳标列表
     */
    private List<String> totalScanEarStringList;
    /**
     * 是否为缓存
     */
    private boolean isCache = false;
    /**
     * 添加耳标
     */
    private boolean isAddEar = false;
    /**
     * Rows handed to the adapter, kept in step with totalScanEarStringList: each tag added by
     * showDetailMsg or by a successful existence check goes into both. The string list is what the
     * duplicate check and the submitted tag list use.
     */
    private List<ScanEarTagList> scanEarTagLists = new ArrayList<>();
    /**
     * 从上个页面传递过来的
     */
    private String orderNum;

    /**
     * Opens this screen with the order number under the extra key transportOutCar; passing null or
     * an empty string gives a new registration that works from the local draft instead of a server
     * order.
     */
    public static void start(Context context, String orderNum) {
        Intent starter = new Intent(context, TransportSupervisionActivity.class);
        starter.putExtra("transportOutCar", orderNum);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transport_supervision;
    }

    /**
     * Binds the views, picks the mode from the order number, and wires the ear tag input: button
     * colours, debounced suggestions, and the layout changes that follow the soft keyboard.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        KeyboardUtils.fixAndroidBug5497(mActivity);
        initToolbar(StringUtils.getString(R.string.transport_supervision_title), StringUtils.getString(R.string.registration_record));
        // Empty or missing means a new registration; a non-empty value switches to edit mode below
        // and also stops onPause from saving a draft.
        orderNum = getIntent().getStringExtra("transportOutCar");
        findViewById(R.id.ivScanEar).setOnClickListener(onClickListener);
        tvDispatched = (TextView) findViewById(R.id.tvDispatched);
        tvDispatched.setOnClickListener(onClickListener);
        tvSave = (TextView) findViewById(R.id.tvSave);
        tvSave.setOnClickListener(onClickListener);
        constraintLayoutAddEar = (ConstraintLayout) findViewById(R.id.constraintLayoutAddEar);
        tvScanNumber = (TextView) findViewById(R.id.tvScanNumber);
        mTransportRecycler = (RecyclerView) findViewById(R.id.bleScanEarRecycler);
        tvConfirmAdd = (ShapeTextView) findViewById(R.id.tvConfirmAdd);
        editAddEarNumber = (AutoCompleteTextView) findViewById(R.id.editAddEarNumber);
        etTransportSupervisionDriverName = (ClearEditText) findViewById(R.id.etTransportSupervisionDriverName);
        etTransportSupervisionDriverPhone = (ZpPhoneEditText) findViewById(R.id.etTransportSupervisionDriverPhone);
        etShippingQuantity = (ClearEditText) findViewById(R.id.etShippingQuantity);
        etTransportSupervisionShipperName = (ClearEditText) findViewById(R.id.etTransportSupervisionShipperName);
        etTransportSupervisionShipperPhone = (ZpPhoneEditText) findViewById(R.id.etTransportSupervisionShipperPhone);
        etShippingQuantityTerminalNumber = (ClearEditText) findViewById(R.id.etShippingQuantityTerminalNumber);
        etTransportSupervisionNumberPlate = (ClearEditText) findViewById(R.id.etTransportSupervisionNumberPlate);
        tvSelectTransportSupervisionDeparture = (TextView) findViewById(R.id.tvSelectTransportSupervisionDeparture);
        tvSelectTransportSupervisionDestination = (TextView) findViewById(R.id.tvSelectTransportSupervisionDestination);
        tvSelectTransportSupervisionDestination.setOnClickListener(onClickListener);
        tvSelectTransportSupervisionDeparture.setOnClickListener(onClickListener);
        tvConfirmAdd.setOnClickListener(onClickListener);
        // Starts the add button in its disabled colours; checkInputContent then recolours it on
        // each edit.
        changeEditStatus(tvConfirmAdd, "");
        // 监听按钮状态
        checkInputContent(editAddEarNumber);
        totalScanEarStringList = new ArrayList<>();
        // The address dialog is a shared singleton; onDestroy releases it, so this setting stays on
        // this screen.
        SelectAddressDialog.getInstance().setMunicipal(true);
        mTransportRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mTransportAnimalListAdapter = new TransportAnimalListAdapter(new ArrayList<>());
        mTransportRecycler.setAdapter(mTransportAnimalListAdapter);
        // 首先查询本地数据库
        List<TransportOutCar> transportOutCars = DaoManagerUtils.queryTransportOutCarDataOfMobile(UserInfoUtils.getUserLoginInfo().getMobile());
        // Edit mode: the record list entry and local save are hidden, the submit button is
        // relabelled, and the fields fill in once the detail request returns.
        if (!TextUtils.isEmpty(orderNum)) {
            // 去详情中
            tvRightTitle.setVisibility(View.GONE);
            tvDispatched.setText(StringUtils.getString(R.string.confirm_change));
            tvSave.setVisibility(View.GONE);
            getTransportDetail(orderNum);
        } else if (transportOutCars != null && !transportOutCars.isEmpty()) {
            // Marks the data as a local draft, which makes showDetailMsg leave the quantity,
            // terminal number and add-tag area editable. Only the first cached record is shown.
            isCache = true;
            showDetailMsg(transportOutCars.get(0));
        }
        // Each of these fields accepts at most 20 characters of typed input.
        etTransportSupervisionDriverName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etShippingQuantity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etTransportSupervisionShipperName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etTransportSupervisionNumberPlate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etShippingQuantityTerminalNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etTransportSupervisionNumberPlate.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The key listener limits typed characters to those listed in the alphabet_and_number
        // resource; the same pair is applied to the terminal number and ear tag fields below.
        etTransportSupervisionNumberPlate.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        etShippingQuantityTerminalNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        etShippingQuantityTerminalNumber.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        editAddEarNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        editAddEarNumber.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        changeScanLabelNumber();
        autoSuggestAdapter = new AutoSuggestAdapter(mActivity,
                android.R.layout.simple_list_item_1);
        // Suggestions can drop down after a single typed character.
        editAddEarNumber.setThreshold(1);
        // 设置联想适配器
        editAddEarNumber.setAdapter(autoSuggestAdapter);
        mTransportAnimalListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDeleteTagNumber:
                        // The row's tag drives removal from the string list, and the position
                        // drives removal from the adapter.
                        ScanEarTagList delBean = (ScanEarTagList) adapter.getData().get(position);
                        onDeleteEarLabel(adapter, position, delBean);
                        break;
                    default:
                        break;
                }
            }
        });
        editAddEarNumber.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: each non-empty edit cancels the pending search and schedules a new one
                // 800 ms later. Typing 1, 12, 123 in quick succession therefore sends one search,
                // for whatever the field holds when mRunnable fires.
                if (!TextUtils.isEmpty(editAddEarNumber.getText().toString().trim())) {
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 800);
                }
            }
        });
        /**
         * 监听键盘变动
         */
        KeyboardUtils.registerSoftInputChangedListener(mActivity, height -> {
            // The bottom bar hides while the soft keyboard is open. The count label hides only
            // when the list is empty with the keyboard open, and reappears only when tags exist
            // with the keyboard closed; other combinations leave it as it was.
            findViewById(R.id.constraint_bottom).setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            int size = mTransportAnimalListAdapter.getData().size();
            if (size == 0 && height > 0) {
                tvScanNumber.setVisibility(View.GONE);
            } else if (size != 0 && height == 0) {
                tvScanNumber.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRightTitleClickListener() {
        // The toolbar's right title opens the registration record list; it is hidden in edit mode.
        ActivityUtils.startActivity(TransportRegistrationRecordActivity.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Autosave: only a new registration is written to the local draft, without a toast and
        // without the submit checks. After a successful submit orderNum is non-empty, so closing
        // the screen does not recreate the draft that was just deleted.
        if (TextUtils.isEmpty(orderNum)) {
            onCheckData(true, false);
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ivScanEar:
                // 跳转到扫耳标的界面
                goToScanQRCodeActivity(2002);
                break;
            case R.id.tvConfirmAdd:
                // 这里就是添加到 recycler中去显示
                String earNumber = editAddEarNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(earNumber)) {
                    // Duplicates are caught locally before any request; only a new tag goes to the
                    // server existence check, which adds it on success.
                    if (totalScanEarStringList.contains(earNumber)) {
                        ZhoRonToast.getInstance().showCenterText("耳标已存在，不需要添加。");
                        return;
                    }
                    // 成功了再去添加数据
                    transportLabelNumberExist(earNumber);
                }
                break;
            case R.id.tvDispatched:
                // 确认发车
                onCheckData(false, false);
                break;
            case R.id.tvSave:
                // 保存本地
                onCheckData(true, true);
                break;
            case R.id.tvSelectTransportSupervisionDeparture:
                // 出发地
                SelectAddressDialog.getInstance().addViewAndSetListener(mActivity, v, new OnSelectAddressListener() {
                    @Override
                    public void onSelectAddressData(String getAddress, int groupCode) {
                        if (!TextUtils.isEmpty(getAddress)) {
                            // An empty address from the dialog is ignored, so the previous code
                            // and text stay.
                            mStartGroupCode = String.valueOf(groupCode);
                            tvSelectTransportSupervisionDeparture.setText(getAddress);
                        }
                    }
                });
                break;
            case R.id.tvSelectTransportSupervisionDestination:
                // 目的地
                SelectAddressDialog.getInstance().addViewAndSetListener(mActivity, v, new OnSelectAddressListener() {
                    @Override
                    public void onSelectAddressData(String getAddress, int groupCode) {
                        if (!TextUtils.isEmpty(getAddress)) {
                            mEndGroupCode = String.valueOf(groupCode);
                            tvSelectTransportSupervisionDestination.setText(getAddress);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getEventCode()) {
            // Result from the scan screen started with request 2002. Setting the text fires the
            // text watchers, so the add button turns active and a suggestion search is scheduled.
            case 2002:
                String qrCodeResult = (String) messageEvent.getData();
                editAddEarNumber.setText(qrCodeResult);
                break;
            default:
                break;
        }
    }

    /**
     * 显示详情数据
     *
     * @param transportOutCar 详情，切记 设备code 不能修改！
     */
    private void showDetailMsg(TransportOutCar transportOutCar) {
        // A null record leaves the form untouched.
        if (transportOutCar != null) {
            String driverNameString = transportOutCar.getDriverName();
            String driverPhone = transportOutCar.getDriverPhone();
            int transportCount = transportOutCar.getTransportCount();
            String buyerName = transportOutCar.getBuyerName();
            String buyerPhone = transportOutCar.getBuyerPhone();
            String startLocationString = transportOutCar.getStartLocation();
            mStartGroupCode = transportOutCar.getStartGroupCode();
            String endLocation = transportOutCar.getEndLocation();
            String truckNum = transportOutCar.getTruckNum();
            String deviceCode = transportOutCar.getDeviceCode();
            mEndGroupCode = transportOutCar.getEndGroupCode();
            List<String> tagList = transportOutCar.getTagList();
            etTransportSupervisionDriverName.setText(driverNameString);
            etTransportSupervisionDriverPhone.setText(driverPhone);
            // A count of 0 leaves the quantity field empty rather than showing 0.
            if (transportCount != 0) {
                etShippingQuantity.setText("" + transportCount);
            }
            etTransportSupervisionShipperName.setText(buyerName);
            etTransportSupervisionShipperPhone.setText(buyerPhone);
            tvSelectTransportSupervisionDeparture.setText(startLocationString);
            tvSelectTransportSupervisionDestination.setText(endLocation);
            etTransportSupervisionNumberPlate.setText(truckNum);
            etShippingQuantityTerminalNumber.setText(deviceCode);
            // Tags go into both totalScanEarStringList and scanEarTagLists, appended to whatever
            // those lists already hold, with no duplicate check here.
            if (tagList != null && !tagList.isEmpty()) {
                for (String tag : tagList) {
                    totalScanEarStringList.add(tag);
                    ScanEarTagList scanEarTagList = new ScanEarTagList(tag);
                    if (scanEarTagLists != null) {
                        scanEarTagLists.add(scanEarTagList);
                    }
                }
                mTransportAnimalListAdapter.setNewData(scanEarTagLists);
                changeScanLabelNumber();
                // The field isCache is still false for a server order, so a loaded order's
                // quantity is locked whenever it has tags.
                if (!isCache) {
                    etShippingQuantity.setFocusable(false);
                }
            }
            // For a server order the terminal number is locked and greyed and the add-tag area is
            // hidden, so its device code and tags cannot be changed here.
            if (!isCache) {
                etShippingQuantityTerminalNumber.setFocusable(false);
                constraintLayoutAddEar.setVisibility(View.GONE);
                etShippingQuantityTerminalNumber.setTextColor(ColorUtils.getColor(R.color.login_line));
            }
        }
    }

    /**
     * 关键逻辑，校验数据是否合格
     *
     * @param isCache 是否存缓存中去
     */
    private void onCheckData(boolean isCache, boolean showToast) {
        // The parameter isCache shadows the field of the same name; here it means store as a local
        // draft instead of submitting. Every value is read trimmed, and the phone fields are read
        // through getPhoneText.
        String driverNameString = etTransportSupervisionDriverName.getText().toString().trim();
        String driverPhone = etTransportSupervisionDriverPhone.getPhoneText().trim();
        String shippingQuantity = etShippingQuantity.getText().toString().trim();
        String buyerName = etTransportSupervisionShipperName.getText().toString().trim();
        String buyerPhone = etTransportSupervisionShipperPhone.getPhoneText().trim();
        String numberPlate = etTransportSupervisionNumberPlate.getText().toString().trim();
        String numberPlateId = etShippingQuantityTerminalNumber.getText().toString().trim();
        String departure = tvSelectTransportSupervisionDeparture.getText().toString().trim();
        String destination = tvSelectTransportSupervisionDestination.getText().toString().trim();
        // Submit-only checks, in order: driver name, driver phone present, driver phone passing
        // RegexUtils.isMobileExact, quantity, terminal number. The first failure shows its hint
        // and stops the method.
        if (!isCache) {
            if (TextUtils.isEmpty(driverNameString)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.transport_supervision_driver_name_hint));
                return;
            }
            if (TextUtils.isEmpty(driverPhone)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.transport_supervision_driver_phone_hint));
                return;
            }
            if (!RegexUtils.isMobileExact(driverPhone)) {
                ZhoRonToast.getInstance().showCenterText("请输入正确的司机联系电话");
                return;
            }
            if (TextUtils.isEmpty(shippingQuantity)) {
                // 发货数量
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.shipping_quantity_hint));
                return;
            }
            if (TextUtils.isEmpty(numberPlateId)) {
                // 终端编码，存储时的不需要检验！
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.shipping_quantity_terminal_number_hint));
                return;
            }
        }
        TransportOutCar mTransportOutCar = new TransportOutCar();
        mTransportOutCar.setDriverName(driverNameString);
        mTransportOutCar.setDriverPhone(driverPhone);
        // Integer.parseInt throws NumberFormatException if the text is not a plain integer, or is
        // longer than int allows. The field takes up to 20 characters, so a value such as
        // 99999999999 is caught here: a draft keeps no count and a departure is refused.
        if (!TextUtils.isEmpty(shippingQuantity)) {
            try {
                mTransportOutCar.setTransportCount(Integer.parseInt(shippingQuantity));
            } catch (NumberFormatException e) {
                if (!isCache) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.shipping_quantity_hint));
                    return;
                }
            }
        }
        mTransportOutCar.setBuyerName(buyerName);
        // Unlike the checks above, this one runs for drafts as well. A non-empty buyer phone that
        // fails the mobile check stops the method, so nothing is saved, including the silent save
        // in onPause. An empty buyer phone is never set on the record.
        if (!TextUtils.isEmpty(buyerPhone)) {
            mTransportOutCar.setBuyerPhone(buyerPhone);
            if (!RegexUtils.isMobileExact(buyerPhone)) {
                ZhoRonToast.getInstance().showCenterText("请输入正确的货主联系电话");
                return;
            }
        }
        mTransportOutCar.setStartGroupCode(mStartGroupCode);
        mTransportOutCar.setStartLocation(departure);
        mTransportOutCar.setEndGroupCode(mEndGroupCode);
        mTransportOutCar.setEndLocation(destination);
        mTransportOutCar.setTruckNum(numberPlate);
        mTransportOutCar.setDeviceCode(numberPlateId);
        // Edit mode always sends an empty tag list, whatever the screen shows.
        if (!TextUtils.isEmpty(orderNum)) {
            mTransportOutCar.setOrderNum(orderNum);
            mTransportOutCar.setTagList(new ArrayList<>());
        }
        // Only a new registration with at least one tag carries a list, and the record holds the
        // same list object that this screen keeps editing.
        if (!totalScanEarStringList.isEmpty() && TextUtils.isEmpty(orderNum)) {
            // 是否有添加耳标
            mTransportOutCar.setTagList(totalScanEarStringList);
        }
        if (!isCache) {
            // 确认发车
            confirmDeparture(mTransportOutCar);
        } else {
            // 存入本地缓存
            mTransportOutCar.setPhone(UserInfoUtils.getUserLoginInfo().getMobile());
            DaoManagerUtils.insertTransportModel(mTransportOutCar);
            if (showToast) {
                ZhoRonToast.getInstance().showCenterText("保存成功");
            }
        }
    }

    /**
     * 确认发车对话框
     *
     * @param mTransportOutCar 要注册发车的对象
     */
    private void confirmDeparture(final TransportOutCar mTransportOutCar) {
        // 可以是发车，也可修改
        String content = "是否确认发车？";
        // Only the dialog text differs between modes; cancelling does nothing, so the form stays
        // as it is.
        if (!TextUtils.isEmpty(orderNum)) {
            // 不为空，是要去修改内容
            content = "是否确认修改发货信息？";
        }
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, content, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                transportRegister(mTransportOutCar);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    /**
     * 修改添加耳标按钮的状态
     */
    private void changeEditStatus(ShapeTextView shape, String accountString) {
        // Only the look changes: an empty value gives the disabled colours, anything else the
        // theme colours. The click handler still checks for empty text itself.
        boolean isEmpty = TextUtils.isEmpty(accountString);
        shape.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(isEmpty ? R.color.disable_verification_code : R.color.theme_color))
                .intoBackground();
        shape.setTextColor(ColorUtils.getColor(isEmpty ? R.color.line_999999 : R.color.white));
    }

    /**
     * 检测输入框内容
     */
    private void checkInputContent(EditText editText) {
        // Recolours tvConfirmAdd on every text change using the trimmed text, so spaces alone keep
        // the disabled look.
        editText.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String accountString = editText.getText().toString().trim();
                changeEditStatus(tvConfirmAdd, accountString);
            }
        });
    }

    /**
     * 检验耳标 添加发车中
     */
    private void transportLabelNumberExist(String earNumber) {
        // On success the tag joins both lists, the adapter receives scanEarTagLists, the count
        // refreshes, and the field is cleared. Clearing fires the watchers with empty text, which
        // disables the button and schedules no search. On failure the server message is shown and
        // the typed text stays.
        EnterpriseSideRequestUtils.transportLabelNumberExist(mActivity, earNumber, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                totalScanEarStringList.add(earNumber);
                ScanEarTagList scanEarTagList = new ScanEarTagList(earNumber);
                if (scanEarTagLists != null) {
                    scanEarTagLists.add(scanEarTagList);
                }
                mTransportAnimalListAdapter.setNewData(scanEarTagLists);
                // 更新耳标数量
                changeScanLabelNumber();
                editAddEarNumber.setText("");
            }

            @Override
            public void onFailure(int StatusCode, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * 请求运输详情
     */
    private void getTransportDetail(String orderId) {
        // Called only in edit mode, where the field isCache is still false, so showDetailMsg locks
        // the terminal number and hides the add-tag area. A failure shows the server message and
        // leaves the form empty.
        EnterpriseSideRequestUtils.getTransportDetail(mActivity, orderId, new MyObserver<TransportOutCar>(mActivity) {
            @Override
            public void onSuccess(TransportOutCar transportOutCar) {
                if (transportOutCar != null) {
                    showDetailMsg(transportOutCar);
                }
            }

            @Override
            public void onFailure(int StatusCode, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * 关联搜寻数据
     */
    private void getTransportSearch(String keyword) {
        // Results replace the suggestion adapter's data; failures are ignored, which leaves
        // earlier suggestions in place.
        EnterpriseSideRequestUtils.getTransportSearch(mActivity, keyword, new MyObserver<ArrayList<String>>(mActivity, false) {
            @Override
            public void onSuccess(ArrayList<String> transportOutCars) {
                autoSuggestAdapter.setData(transportOutCars);
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {

            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * 注册发车
     */
    private void transportRegister(TransportOutCar transportOutCar) {
        // The same request serves new and edited orders, with isEditOrder telling them apart.
        boolean isEditOrder = !TextUtils.isEmpty(orderNum);
        EnterpriseSideRequestUtils.transportRegister(mActivity, transportOutCar, isEditOrder, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterImage("操作成功", true);
                // After success the local drafts are cleared and orderNum gets a non-empty marker,
                // so the onPause that follows finish does not save the form again; the screen
                // closes 1000 ms later.
                DaoManagerUtils.deleteTransportByPhone();
                orderNum = "notSaveCache";
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(int StatusCode, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * Posted with a delay by the text watcher; it only sends START_SEARCH, so the search itself
     * runs from handleMessage.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(START_SEARCH);
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so handleMessage reads the view and starts the request there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_SEARCH:
                    // 请求数据
                    getTransportSearch(editAddEarNumber.getText().toString().trim());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 删除耳标
     */
    private void onDeleteEarLabel(BaseQuickAdapter adapter, int position, ScanEarTagList delBean) {
        // List.remove(Object) drops the first equal string, while the adapter removes its row by
        // position.
        totalScanEarStringList.remove(delBean.getLabelNumber());
        adapter.remove(position);
        changeScanLabelNumber();
        ZhoRonToast.getInstance().showCenterText("删除成功");
    }

    /**
     * 修改耳标数量
     */
    private void changeScanLabelNumber() {
        // Puts the adapter's row count into the number_of_transport_detail format; for example,
        // three rows format the string with 3. With zero rows the label is hidden.
        String format = getString(R.string.number_of_transport_detail);
        int size = mTransportAnimalListAdapter.getData().size();
        String number = String.format(format, String.valueOf(size));
        if (size == 0) {
            tvScanNumber.setVisibility(View.GONE);
        } else {
            tvScanNumber.setVisibility(View.VISIBLE);
        }
        tvScanNumber.setText(number);
    }

    @Override
    protected void onDestroy() {
        // Removes the soft keyboard listener and releases the shared address dialog, matching the
        // setup done when the screen opened.
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.getWindow());
        SelectAddressDialog.getInstance().onViewDestroy();
    }
}
