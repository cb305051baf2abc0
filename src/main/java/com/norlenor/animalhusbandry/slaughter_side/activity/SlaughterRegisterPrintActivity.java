/*
 * Registers a slaughter record and prints its QR-code labels on a Bluetooth printer. Depending on
 * the launch extras, the same screen can instead edit an existing record or reprint its labels.
 * Form input is checked by checkData, saved through setPrintSaveOrUpdate, and the returned QR URL
 * is printed by printQrNumber. Printer state comes back as EventBus events handled in
 * onHandleEvent and as messages to mHandler. Both update the status views and isConnPrintBlue,
 * which the print button reads. Printer work runs as ThreadPool serial tasks against slot id of
 * DeviceConnFactoryManager, and multi-label runs are paced by printReceiver broadcasts.
 */
package com.norlenor.animalhusbandry.slaughter_side.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.BleOperatingInstructionActivity;
import com.norlenor.animalhusbandry.common.bluetooth.BluetoothUtils;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.CenterTipDialog;
import com.norlenor.animalhusbandry.common.dialog.CenteringPromptDialog;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.dialog.SlaughterBuyerSearchDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.utils.DoubleClickHelper;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.NoNestedScrollview;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSearchBluetoothListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SearchBluetoothDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BluetoothDeviceList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils;
import com.norlenor.animalhusbandry.slaughter_side.adapter.SlaughterBuyerAdapter;
import com.norlenor.animalhusbandry.slaughter_side.model.BuyerInformation;
import com.norlenor.animalhusbandry.slaughter_side.model.DetailRecordBean;
import com.norlenor.animalhusbandry.slaughter_side.model.SearchLabelBean;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterList;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterRecordList;
import com.norlenor.animalhusbandry.slaughter_side.print.DeviceConnFactoryManager;
import com.norlenor.animalhusbandry.slaughter_side.print.PrintContent;
import com.norlenor.animalhusbandry.slaughter_side.print.PrinterCommand;
import com.norlenor.animalhusbandry.slaughter_side.print.ThreadFactoryBuilder;
import com.norlenor.animalhusbandry.slaughter_side.print.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlaughterRegisterPrintActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    public static final String ACTION_QUERY_PRINTER_STATE = "action_query_printer_state";

    /**
     * Codes for mHandler messages. printQr posts CONN_PRINTER, PRINTER_COMMAND_NORMAL and
     * PRINTER_COMMAND_ERROR from a pool thread, and mRunnable posts START_SEARCH.
     */
    public static final int MESSAGE_UPDATE_PARAMETER = 9;
    public static final int TIP = 16;
    private static final int CONN_PRINTER = 18;
    private static final int PRINTER_COMMAND_ERROR = 8;
    private static final int PRINTER_COMMAND_NORMAL = 24;
    private static final int CONN_STATE_DISCONN = 7;
    private static final int START_SEARCH = 32;

    /**
     * Opens the screen in new-registration mode. No isReprintQRCode extra is put, so
     * initViewsAndEvents reads false; with no slaughterRecordList it loads the slaughterhouse list
     * and fills in defaults.
     */
    public static void start(Context context, SearchLabelBean slaughterBean) {
        Intent intent = new Intent(context, SlaughterRegisterPrintActivity.class);
        intent.putExtra("slaughterBean", slaughterBean);
        context.startActivity(intent);
    }

    /**
     * @param isReprintQRCode true 代表补打二维码  false    修改屠宰数据
     */
    public static void start(Context context, SlaughterRecordList slaughterRecordList, boolean isReprintQRCode) {
        Intent intent = new Intent(context, SlaughterRegisterPrintActivity.class);
        intent.putExtra("slaughterRecordList", slaughterRecordList);
        intent.putExtra("isReprintQRCode", isReprintQRCode);
        context.startActivity(intent);
    }

    private SlaughterBuyerAdapter adapter;
    private TextView tvSelectSlaughterName;
    private NoNestedScrollview contentView;
    private TextView tvSelectSlaughterTime;
    private RecyclerView recyclerBuyer;
    private TextView tvCancel;
    private TextView tvRegisterPrint;
    private EditText etWeightName;
    private TextView tvLabelNumber;
    private EditText etSelectSlaughterPeople;
    private EditText etCountPrint;
    private TextView tvAddPrint;
    private TextView tvSubPrint;
    private ImageView ivSelectCertificateConformity;
    private TextView tvOperatingInstruction;
    /**
     * Slot index into the DeviceConnFactoryManager array. Every port open, close, status query and
     * print in this class uses this slot, and event 144 resets the status only when its payload
     * equals it.
     */
    private int id = 0;
    /**
     * Starts as an empty SlaughterList so getId and getName can be read before any slaughterhouse
     * is loaded. checkData and the buyer search treat empty values as nothing chosen.
     */
    private SlaughterList slaughterBean = new SlaughterList();
    private BlueBroadcastReceiver blueBroadcastReceiver;
    private String labelNumber;
    private String markId;
    private TextView tvTypeName;
    private TextView tvConnStatus;
    private LinearLayout llQr;
    private View QrBottomView;
    private ShapeTextView tvShowStatus;
    private boolean isOpenBluetooth;
    private TextView tvAddBuyer;
    /**
     * Text, row position and view of the latest buyer-name search. buyerNameSearchListener
     * overwrites them on each change and START_SEARCH reads them 800 ms later, so only the last
     * change's values are used.
     */
    private String searchBuyerMsg;
    private int searchBuyerPosition;
    private View searchBuyerView;
    private SlaughterBuyerSearchDialog slaughterBuyerSearchDialog;
    private String registerPeople;
    private boolean haveBuyer = false;
    private LinearLayout llBleStatus;
    private boolean isUpdateSlaughterData = false;
    private String slaughterRecordId;
    private String certificatePicture = "";
    /**
     * Printer state written by onHandleEvent: 0 at start or after event 144, 1 after 1152, 2 after
     * 576, 3 after 2304, and 5 after 4608 or 9216. The print button refuses 0 and 2 and lets the
     * others through to a status query.
     */
    private int isConnPrintBlue = 0;
    private ImageView tvSelectSlaughterClick;
    private boolean isReprintQRCode = false;
    /**
     * Buyer row that opened BuyerListActivity; event 239 writes the chosen buyer back into this
     * row.
     */
    private int buyerCallbackPosition = 0;
    /**
     * URL printed on the labels. It is set from the detail request in reprint mode and from the
     * save response in registration mode.
     */
    private String qrCodeUrl = "";
    /**
     * Labels still to print in a multi-label run. printQrNumber sets it to the requested count,
     * each scheduled job in sendContinuityPrint subtracts one before sending, and printReceiver
     * stops once it reaches 0.
     */
    private int countinuityCounts = 0;
    private boolean continuityprint = false;
    private boolean isPrintCheck = false;
    /**
     * Counts automatic status queries sent after a connect. The 1152 handler caps it at one, and
     * nothing in this class resets it.
     */
    private int firstConnCheckStatus = 0;
    private ThreadPool threadPool;
    /**
     * Paces multi-label printing: each ACTION_QUERY_PRINTER_STATE broadcast queues the next label
     * while labels remain. Example with 3: printQrNumber sets 3 and sends, and the job drops it to
     * 2 and prints. Two broadcasts then print with 1 and 0 left, and the broadcast after that sees
     * 0 and closes the screen.
     */
    private BroadcastReceiver printReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_QUERY_PRINTER_STATE:
                    LogUtils.d("多张打印   ACTION_QUERY_PRINTER_STATE" + action);
                    // A negative count is ignored: nothing is sent and the screen stays open.
                    if (countinuityCounts < 0) {
                        return;
                    }
                    if (countinuityCounts != 0) {
                        sendContinuityPrint(qrCodeUrl);
                    } else {
                        continuityprint = false;
                        // isClickPrint is set only by printQrNumber. A broadcast that arrives with
                        // a zero count before any print has started therefore does not close the
                        // screen.
                        if (isClickPrint) {
                            finish();
                            isPrintCheck = false;
                        }
                    }
                    break;
            }
        }
    };
    private boolean isManuallyConnect = false;
    private boolean isClickPrint = false;
    private boolean isConning = false;

    /**
     * Debounce target for the buyer-name search. buyerNameSearchListener removes and reposts it,
     * so the request runs 800 ms after the last change.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            mHandler.sendEmptyMessage(START_SEARCH);
        }
    };

    /**
     * Created with the looper of the thread that builds the activity, the main thread. This lets
     * pool threads in printQr post here so that views are updated on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Builds a Wi-Fi connection in slot id from the Ip and Port strings in the message
                // bundle and opens it on the serial pool. Integer.parseInt throws if Port is
                // missing or not numeric.
                case MESSAGE_UPDATE_PARAMETER:
                    /* 初始化话DeviceConnFactoryManager */
                    String Ip = msg.getData().getString("Ip");
                    String Port = msg.getData().getString("Port");
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp(Ip).setId(id).setPort(Integer.parseInt(Port)).build();
                    /* 打开端口 */
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addSerialTask(new Runnable() {
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
                // Sent by printQr when the connected printer does not use the TSC command set. The
                // button shows a fault and the status line drops its red suffix.
                case PRINTER_COMMAND_ERROR:
                    isConning = false;
                    changeConnStatus("硬件故障", R.color.refuse_red, R.color.white, 14);
                    changeConnStatus(false);
                    break;
                // Closes the port and returns the button to its connect state only when slot id
                // exists and reports a connection; otherwise only isConning is cleared.
                case CONN_STATE_DISCONN:
                    isConning = false;
                    DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
                    if (deviceConnFactoryManager != null && deviceConnFactoryManager.getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);

                        changeConnStatus("连接蓝牙打印机", R.color.white, R.color.color_36BE98, 16);
                        changeConnStatus(true);
                    }
                    break;
                // Posted by printQr when slot id is empty or not connected; resets the button so
                // the user can connect again.
                case CONN_PRINTER:
                    changeConnStatus("连接蓝牙打印机", R.color.white, R.color.color_36BE98, 16);
                    changeConnStatus(true);
                    break;
                case PRINTER_COMMAND_NORMAL:
                    LogUtils.d("单张打印 PRINTER_COMMAND_NORMAL ");
                    changeConnStatus("已连接", R.color.color_36BE98, R.color.white, 14);
                    changeConnStatus(false);
                    break;
                case TIP:
                    String tip = (String) msg.obj;
                    changeConnStatus(tip, R.color.refuse_red, R.color.white, 14);
                    changeConnStatus(false);
                    break;
                // Runs the debounced buyer search with type 0. getBuyerList then opens the result
                // dialog anchored to the stored row view.
                case START_SEARCH:
                    getBuyerList(slaughterBean.getId(), searchBuyerMsg, searchBuyerPosition, searchBuyerView, 0);
                    break;
                // Any other message value builds a Wi-Fi connection to a fixed address and port in
                // slot id. It opens that connection on the threadPool field as last assigned,
                // without fetching the pool again.
                default:
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp("192.168.2.227").setId(id).setPort(9100).build();
                    threadPool.addSerialTask(new Runnable() {
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
            }
        }
    };
    private int slaughterSelectPosition = 0;
    private int registerPeopleSelectPosition = 0;

    /**
     * Status query bytes, one array per printer command set. checkPrintStatus sends the array that
     * matches getCurrentPrinterCommand.
     */
    private byte[] esc = new byte[]{0x10, 0x04, 0x02};
    private byte[] cpcl = new byte[]{0x1b, 0x68};
    private byte[] tsc = new byte[]{0x1b, 0x21, 0x3f};


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.slaughter_activity_register_print;
    }

    /**
     * Picks one of three modes from the launch extras. A SearchLabelBean means new registration; a
     * SlaughterRecordList with isReprintQRCode true means reprint; with it false, it means edit.
     * initBlue runs last, after isUpdateSlaughterData is set, so edit mode skips the automatic
     * Bluetooth scan.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        tvRegisterPrint.setText("登记打印");
        recyclerBuyer.setLayoutManager(new LinearLayoutManager(this));
        recyclerBuyer.requestDisallowInterceptTouchEvent(true);
        SearchLabelBean slaughterBean1 = getIntent().getParcelableExtra("slaughterBean");
        isReprintQRCode = getIntent().getBooleanExtra("isReprintQRCode", false);
        if (slaughterBean1 != null) {
            labelNumber = slaughterBean1.getLabelNumber();
            tvLabelNumber.setText(slaughterBean1.getLabelNumber());
            markId = slaughterBean1.getMarkId();
            tvTypeName.setText(slaughterBean1.getTypeConfName());
        }
        // The list is new, so the check always passes and the form starts with one blank buyer
        // row.
        List<BuyerInformation> listData = new ArrayList<>();
        if (listData.isEmpty()) {
            listData.add(new BuyerInformation());
        }
        adapter = new SlaughterBuyerAdapter(listData, isReprintQRCode);
        recyclerBuyer.setAdapter(adapter);


        /*
         *
         *   编辑记录或者补打二维码
         * */
        SlaughterRecordList slaughterRecordList = getIntent().getParcelableExtra("slaughterRecordList");
        // Reprint mode locks the registrant, the weight and adding buyers. The other click
        // handlers also return early on isReprintQRCode, so printing is the only action left
        // active.
        if (isReprintQRCode && slaughterRecordList != null) {
            initToolbar("补打二维码");
            tvRegisterPrint.setText("打印");
            etSelectSlaughterPeople.setEnabled(false);
            etWeightName.setEnabled(false);
            tvAddBuyer.setVisibility(View.GONE);
            getRegisterAndPrintDetail(slaughterRecordList.getId(), slaughterRecordList.getSlaughtername(),
                    slaughterRecordList.getLabelNumber(), slaughterRecordList.getTypename(), slaughterRecordList.getRegistrant());
        } else if (slaughterRecordList != null) {
            initToolbar("修改记录");
            tvRegisterPrint.setText("修改");
            // Edit mode hides the printer and QR controls. isUpdateSlaughterData then blocks
            // connect attempts, skips the scan in initBlue, ignores event 576 and makes the main
            // button save without printing.
            setGoneBleUI(View.GONE);
            isUpdateSlaughterData = true;
            slaughterRecordId = slaughterRecordList.getId();
            getRegisterAndPrintDetail(slaughterRecordList.getId(), slaughterRecordList.getSlaughtername(),
                    slaughterRecordList.getLabelNumber(), slaughterRecordList.getTypename(), slaughterRecordList.getRegistrant());
        } else {
            // New registration: loads the slaughterhouse list and selects its first entry, which
            // in turn loads that entry's buyers and registrants.
            getSlaughterList(true);
        }


        etCountPrint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemFocusChangeListener(new SlaughterBuyerAdapter.OnItemFocusClickListener() {
            @Override
            public void etFocusChangeListener(int position, String text, View focusView, int type) {//type:1  商贩姓名  2  商贩联系地址  3   商贩联系电话
                // A position at or past the list end is ignored rather than indexed. Otherwise the
                // edited text is written into the matching field of the row's BuyerInformation,
                // which checkData and setSlaughterData read later.
                if (position < adapter.getData().size()) {
                    BuyerInformation buyerInformation = adapter.getData().get(position);
                    switch (type) {
                        case 1:
                            buyerInformation.setBuyer(text);
                            break;
                        case 2:
                            buyerInformation.setAddress(text);
                            break;
                        case 3:
                            buyerInformation.setPhone(text);
                            break;
                    }
                    adapter.getData().set(position, buyerInformation);
                }
            }

            @Override
            public void buyerNameSearchListener(int pos, String text, View view, int type) {
                BuyerInformation buyerInformation1 = adapter.getData().get(pos);
                String buyer = buyerInformation1.getBuyer();
                // Searches only when a slaughterhouse is chosen, the text is non-empty and it
                // differs from the name already stored for the row. Example: typing three letters,
                // each within 800 ms of the last, sends one request with the full text.
                if (!TextUtils.isEmpty(slaughterBean.getId()) && !TextUtils.isEmpty(text) && !text.equals(buyer)) {
                    searchBuyerPosition = pos;
                    searchBuyerView = view;
                    searchBuyerMsg = text;
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 800);
                }
            }
        });
        initBlue();
    }

    /**
     * Binds the views and routes every tappable control through the shared onClickListener. It
     * also sets the weight filter, the weight focus check and the touch handler that clears focus.
     */
    private void initView() {
        initToolbar("登记打印");
        contentView = findViewById(R.id.contentView);
        llQr = (LinearLayout) findViewById(R.id.llQr);
        llBleStatus = (LinearLayout) findViewById(R.id.llBleStatus);
        QrBottomView = findViewById(R.id.QrBottomView);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        etWeightName = (EditText) findViewById(R.id.etWeightName);
        tvTypeName = (TextView) findViewById(R.id.tvType);
        etCountPrint = (EditText) findViewById(R.id.etCountPrint);
        tvAddPrint = (TextView) findViewById(R.id.tvAdd);
        tvSubPrint = (TextView) findViewById(R.id.tvSub);
        tvLabelNumber = (TextView) findViewById(R.id.tvLabelNumber);
        etSelectSlaughterPeople = (EditText) findViewById(R.id.etSelectSlaughterPeople);
        tvSelectSlaughterName = (TextView) findViewById(R.id.tvSelectSlaughterName);
        tvSelectSlaughterClick = (ImageView) findViewById(R.id.tvSelectSlaughterClick);
        tvShowStatus = (ShapeTextView) findViewById(R.id.tvShowStatus);
        tvRegisterPrint = (TextView) findViewById(R.id.tvRegisterPrint);
        tvConnStatus = (TextView) findViewById(R.id.tvConnStatus);
        tvAddBuyer = (TextView) findViewById(R.id.tvAddBuyer);
        recyclerBuyer = (RecyclerView) findViewById(R.id.mRecyclerView);
        tvSelectSlaughterTime = (TextView) findViewById(R.id.tvSelectSlaughterTime);
        ivSelectCertificateConformity = (ImageView) findViewById(R.id.ivSelectCertificateConformity);
        tvOperatingInstruction = (TextView) findViewById(R.id.tvOperatingInstruction);
        tvOperatingInstruction.setOnClickListener(onClickListener);

        tvConnStatus.setOnClickListener(onClickListener);
        tvSelectSlaughterName.setOnClickListener(onClickListener);
        tvAddPrint.setOnClickListener(onClickListener);
        tvSubPrint.setOnClickListener(onClickListener);
        tvShowStatus.setOnClickListener(onClickListener);
        tvAddBuyer.setOnClickListener(onClickListener);
        tvSelectSlaughterClick.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
        tvRegisterPrint.setOnClickListener(onClickListener);
        tvSelectSlaughterTime.setOnClickListener(onClickListener);
        // The slaughter time defaults to now in TimeUtils' default format; the picker later
        // refuses any time after now.
        tvSelectSlaughterTime.setText(TimeUtils.millis2String(System.currentTimeMillis()));
        ivSelectCertificateConformity.setOnClickListener(onClickListener);
        // MoneyInputFilter limits typing to a number with a non-zero first digit, at most two
        // decimals and a value up to 1500.
        etWeightName.setFilters(new InputFilter[]{new MoneyInputFilter()});
        etWeightName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocusable) {
                // On focus loss the weight is checked against 1 to 1500 kg and only a toast is
                // shown. The value stays, and checkData rejects it again on submit.
                if (!hasFocusable) {
                    String weightName = etWeightName.getText().toString().trim();
                    if (!TextUtils.isEmpty(weightName)) {
                        double weight = Double.parseDouble(weightName);
                        if (weight < 1 || weight > 1500) {
                            ZhoRonToast.getInstance().showCenterText("净重范围为 1 至 1500 公斤");
                        }
                    }
                }
            }
        });
        // Any touch on the scroll area clears focus from the field being edited and hides the
        // keyboard. Returning false lets the scroll view still handle the touch.
        contentView.setOnTouchListener((v, event) -> {
            if (getCurrentFocus() != null) {
                adapterEditChangeFocusable();
            }
            return false;
        });
    }


    /**
     * Moves focus to the scroll container, which pulls it away from any EditText so that
     * focus-loss listeners such as the weight range check run. It then hides the soft keyboard.
     */
    private void adapterEditChangeFocusable() {
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.requestFocus();
        KeyboardUtils.hideSoftInput(mActivity);
    }


    /**
     * Registers printReceiver for the USB permission, printer state query and connect state
     * actions; only ACTION_QUERY_PRINTER_STATE has a branch in its switch.
     */
    private void initPrintBroadcast() {
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(ACTION_QUERY_PRINTER_STATE);
        filter.addAction("action_connect_state");
        registerReceiver(printReceiver, filter);
    }

    @Override
    protected void onViewClick(View v) {
        // Clicks within 1000 ms of the previous one are dropped, so a double tap on the print
        // button does not save a record twice.
        if (DoubleClickHelper.isOnDoubleClick(1000)) {
            return;
        }
        // Clearing focus first lets pending edits in the form finish before any handler below
        // reads them.
        adapterEditChangeFocusable();
        String countStr = etCountPrint.getText().toString().trim();
        List<BuyerInformation> data = adapter.getData();
        switch (v.getId()) {
            case R.id.tvShowStatus:
                // Manual connect is ignored in edit mode and while a connection is being opened.
                // isManuallyConnect makes later events show the connecting dialog and the
                // no-device toast.
                if (isUpdateSlaughterData || isConning) {
                    return;
                }
                isManuallyConnect = true;
                if (isOpenBluetooth) {
                    if (PermissionUtils.isGranted("LOCATION")) {
                        onShowSearchLoadingDialog();
                        BluetoothUtils.getInstance(mActivity).onStartLeScan();
                    } else {
                        requestLocalPermission(true, true);
                        LogUtils.d("扫描搜索蓝牙");
                    }
                } else {
                    showOpenBluetoothDialog();
                }
                break;
            case R.id.tvAdd:
                // The print count stays within 1 to 100. Plus does nothing at 100, minus does
                // nothing at 1, and both do nothing on an empty field. Example: 2 minus gives 1,
                // and pressing minus again keeps 1.
                if (!TextUtils.isEmpty(countStr)) {
                    int i = Integer.parseInt(countStr);
                    if (i >= 100) {
                        return;
                    }
                    etCountPrint.setText(i + 1 + "");
                }
                break;
            case R.id.tvSub:
                if (!TextUtils.isEmpty(countStr)) {
                    int i = Integer.parseInt(countStr);
                    if (i <= 1) {
                        return;
                    }
                    etCountPrint.setText(i - 1 + "");
                }
                break;
            case R.id.tvCancel:
                this.finish();
                break;
            case R.id.tvAddBuyer:
                if (isReprintQRCode) {
                    return;
                }
                // Allows at most three buyer rows. Adding is refused at three, every existing row
                // needs a buyer name first, and the add button hides once the third row appears.
                // Example: two named rows give a third blank row and the button disappears.
                if (data.size() >= 3) {
                    return;
                }
                boolean failureVerification = false;
                for (BuyerInformation bean : data) {
                    String address = bean.getAddress();
                    String buyer = bean.getBuyer();
                    String phone = bean.getPhone();

                    if (TextUtils.isEmpty(buyer)) {
                        failureVerification = true;
                        break;
                    }
                }
                if (failureVerification) {
                    ZhoRonToast.getInstance().showCenterText("请填写购货方姓名");
                    return;
                }
                adapter.getData().add(new BuyerInformation());
                if (adapter.getData().size() >= 3) {
                    tvAddBuyer.setVisibility(View.GONE);
                }
                adapter.notifyItemChanged(adapter.getData().size() - 1);
                break;
            // Loads the chosen slaughterhouse's registrants with isDefaultData false, so one
            // result fills the field and several open a wheel picker.
            case R.id.tvSelectSlaughterClick:
                if (isReprintQRCode) {
                    return;
                }
                if (TextUtils.isEmpty(slaughterBean.getId())) {
                    ZhoRonToast.getInstance().showCenterText("请选择屠宰场名称");
                    return;
                }
                getSlaughterRegistrant(slaughterBean.getId(), false);
                break;
            case R.id.tvSelectSlaughterName:
                if (isReprintQRCode) {
                    return;
                }
                // Reloads slaughterhouses in choose mode: a single result is taken directly and
                // several open the wheel picker.
                getSlaughterList(false);
                break;
            case R.id.tvRegisterPrint:
                // Print path: checkData, then the Bluetooth and printer state gate, then
                // isPrintCheck and a status query. The save and print happen later in
                // onHandleEvent when event 1152 arrives with isPrintCheck set; fault events open
                // dialogs instead.
                if (!checkData()) {
                    return;
                }
                // Edit mode saves at once with result false, so the save response closes the
                // screen without printing.
                if (isUpdateSlaughterData) {
                    String netWeight = etWeightName.getText().toString().trim();
                    String registrant = etSelectSlaughterPeople.getText().toString().trim();
                    setSlaughterData(registrant, netWeight, false);
                    return;
                }
                if (isReprintQRCode) {//判断蓝牙是否打开，打印机是否连接打印只有两个情况都成立才判定为打印机连接
                    if (!isOpenBluetooth) {
                        showOpenBluetoothDialog();
                        return;
                    }
                    // Nothing can be saved in reprint mode, so states 0 and 2, set by events 144
                    // and 576, only show an error.
                    if (isConnPrintBlue == 0 || isConnPrintBlue == 2) {
                        showPrintErrDialog("打印机未连接，请先连接蓝牙打印机");
                        return;
                    }
                } else {
                    // In registration mode the same gate opens a dialog whose Yes saves the record
                    // without printing.
                    if (isConnPrintBlue == 0 || isConnPrintBlue == 2 || !isOpenBluetooth) {
                        showPrintRegisterErrDialog(getStringText(R.string.slaughter_print_not_connected));
                        return;
                    }
                }
                // States 1, 3 and 5 reach here. Events 1152, 2304, 4608 and 9216 read isPrintCheck
                // to decide whether to print or show a fault dialog.
                isPrintCheck = true;
                checkPrintStatus();
                break;
            case R.id.tvSelectSlaughterTime:
                if (isReprintQRCode) {
                    return;
                }
                PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 3, new OnSelectTimeClickListener() {
                    @Override
                    public void onDateTime(String time) {
                        // timeCompare returning true is treated as a time after now, and the field
                        // keeps its previous value.
                        if (PickerViewTimeHelper.timeCompare(time, System.currentTimeMillis())) {
                            ZhoRonToast.getInstance().showCenterText("时间不能大于当前时间");
                            return;
                        } else {
                            tvSelectSlaughterTime.setText(time);
                        }
                    }

                    @Override
                    public void onViewDismiss() {
                    }
                });
                break;
            case R.id.ivSelectCertificateConformity:
                if (isReprintQRCode) {
                    return;
                }
                onStartChoosePicture(certificatePicture);
                break;
            case R.id.tvOperatingInstruction:
                BleOperatingInstructionActivity.start(mActivity, 3);
                break;
            default:
                break;
        }
    }


    /**
     * Opens the picture choose or preview dialog for the certificate. On upload success the
     * returned path goes into certificatePicture, which checkData requires and setSlaughterData
     * sends as the certificate URL. The loading dialog is dismissed on both success and failure,
     * and an empty path keeps the old picture.
     */
    public void onStartChoosePicture(String picturePath) {
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, picturePath, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String filePath) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                if (!TextUtils.isEmpty(filePath)) {
                    certificatePicture = filePath;
                    ImageLoadUtil.loadSelectPicCommon(mActivity, filePath, ivSelectCertificateConformity);
                }
            }

            @Override
            public void onUploadFailure(String errorCode, String errorInfo) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText("图片上传失败,请稍后再试");
            }

            @Override
            public void onUploadProgress(int percent) {
            }
        });
    }


    /* *
     *
     *  二维码打印数量
     * */
    private void printQrNumber() {
        // Prints the count typed in etCountPrint. A count of 1 goes through printQr, which sends
        // one label and closes the screen; any other value starts a paced run through
        // sendContinuityPrint. Both set isClickPrint so printReceiver may close the screen when
        // the run ends.
        String countStr = etCountPrint.getText().toString();
        if (countStr != null && !TextUtils.isEmpty(countStr)) {
            int anInt = Integer.parseInt(countStr);
            if (anInt == 1) {
                countinuityCounts = 0;
                isClickPrint = true;
                printQr(qrCodeUrl);
            } else {
                countinuityCounts = anInt;
                continuityprint = true;
                isClickPrint = true;
                sendContinuityPrint(qrCodeUrl);
            }
        } else {
            ZhoRonToast.getInstance().showCenterText("请填写二维码打印张数");
        }
    }


    /**
     * Validates in order and stops at the first failure with a toast. The checks are:
     * slaughterhouse chosen, registrant of 2 to 20 chars, weight 1 to 1500, certificate picture,
     * each non-empty buyer phone 7 to 14 chars, and print count present. Example: registrant "A"
     * fails the length rule and focus moves to that field.
     */
    private boolean checkData() {
        boolean isRange;
        String slaughterName = slaughterBean.getName();
        if (TextUtils.isEmpty(slaughterName)) {
            ZhoRonToast.getInstance().showCenterText("请选择屠宰场名称");
            return false;
        }
        String registrant = etSelectSlaughterPeople.getText().toString().trim();
        isRange = registrant.length() > 20 || registrant.length() < 2;
        if (TextUtils.isEmpty(registrant)) {
            etSelectSlaughterPeople.requestFocus();
            ZhoRonToast.getInstance().showCenterText("请输入屠宰登记人");
            return false;
        } else if (isRange) {
            etSelectSlaughterPeople.requestFocus();
            ZhoRonToast.getInstance().showCenterText("屠宰登记人长度为2~20个字符");
            return false;
        }
        String netWeight = etWeightName.getText().toString().trim();
        if (!TextUtils.isEmpty(netWeight)) {
            double weight = Double.parseDouble(netWeight);
            if (weight < 1 || weight > 1500) {
                etWeightName.requestFocus();
                ZhoRonToast.getInstance().showCenterText("净重范围为 1 至 1500 公斤");
                return false;
            }
        } else {
            etWeightName.requestFocus();
            ZhoRonToast.getInstance().showCenterText("请输入净重");
            return false;
        }
        if (TextUtils.isEmpty(certificatePicture)) {
            ZhoRonToast.getInstance().showCenterText("请选择肉品品质检验合格证");
            return false;
        }


        List<BuyerInformation> data = adapter.getData();
        if (!data.isEmpty()) {
            for (BuyerInformation registerBuyerBean : data) {
                String phone = registerBuyerBean.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    // Only the phone's length is checked, not its characters, and an empty phone
                    // is allowed.
                    isRange = phone.length() < 7 || phone.length() > 14;
                    if (isRange) {
                        ZhoRonToast.getInstance().showCenterText("请输入正确购货方联系电话");
                        return false;
                    }
                }

            }
        }
        if (TextUtils.isEmpty(etCountPrint.getText().toString().trim())) {
            etCountPrint.requestFocus();
            ZhoRonToast.getInstance().showCenterText("请输入二维码打印张数");
            return false;
        }
        return true;
    }

    /**
     * Builds the record to save from the form and from the fields set at launch, then hands it to
     * setPrintSaveOrUpdate. result is passed through unchanged and decides whether printing
     * follows the save.
     */
    private void setSlaughterData(String registrant, String netWeight, boolean result) {
        SlaughterRecordList slaughterRecordList = new SlaughterRecordList();
        slaughterRecordList.setMarkId(markId);
        slaughterRecordList.setSlaughterRecordId(slaughterRecordId);
        slaughterRecordList.setLabelNumber(labelNumber);
        slaughterRecordList.setFarmId(slaughterBean.getId());
        slaughterRecordList.setSlaughterRegistrant(registrant);
        slaughterRecordList.setNetWeight(netWeight);
        slaughterRecordList.setCertificateUrl(certificatePicture);
        slaughterRecordList.setSlaughterTime(tvSelectSlaughterTime.getText().toString().trim());
        String trim = etCountPrint.getText().toString().trim();
        // Integer.valueOf throws on an empty string. The print button and the Yes dialog both run
        // checkData first, which requires this field to be non-empty.
        slaughterRecordList.setQrCodePage(Integer.valueOf(trim));
        List<BuyerInformation> buyerInformationList = new ArrayList<>();
        List<BuyerInformation> data = adapter.getData();
        for (BuyerInformation bean : data) {
            String address = bean.getAddress();
            String buyer = bean.getBuyer();
            String phone = bean.getPhone();

            // Rows without a buyer name are dropped, and the buyer list stays unset when none
            // remain, so blank rows never reach the request.
            if (!TextUtils.isEmpty(buyer)) {
                buyerInformationList.add(bean);
            }
        }
        if (!buyerInformationList.isEmpty()) {
            slaughterRecordList.setBuyerList(buyerInformationList);
        }
        setPrintSaveOrUpdate(slaughterRecordList, result);
    }

    /**
     * Releases the buyer search dialog and the picture helper and clears mActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (slaughterBuyerSearchDialog != null) {
            slaughterBuyerSearchDialog.onViewDestroy();
        }
        mActivity = null;
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
    }

    /**
     * Ignored in reprint mode. Delete removes the row and shows the add button again when fewer
     * than three rows remain. The list button opens the buyer list only when haveBuyer is set, and
     * it remembers the row for event 239.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (isReprintQRCode) {
            return;
        }
        if (view.getId() == R.id.ivDelete) {
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
            if (adapter.getData().size() < 3) {
                tvAddBuyer.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.ivGoBuyerList) {
            if (haveBuyer) {
                buyerCallbackPosition = position;
                BuyerListActivity.start(mActivity, slaughterBean.getId());
            }
        }
    }

    /**
     * Restyles the connect button with the given text, text colour and size, plus a solid 5 dp
     * rounded background in the given colour.
     */
    private void changeConnStatus(String connName, int textColorId, int bgColorId, int textSize) {
        tvShowStatus.setText(connName);
        tvShowStatus.setTextColor(ColorUtils.getColor(textColorId));
        tvShowStatus.setTextSize(textSize);
        tvShowStatus.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(bgColorId))
                .setRadius(SizeUtils.dp2px(5))
                .intoBackground();
    }

    /**
     * Redraws the status line. true appends a red not-connected label after the prefix; false
     * shows the prefix alone, leaving the state to the button text.
     */
    private void changeConnStatus(boolean isConnStatus) {
        if (isConnStatus) {
            SpanUtils.with(tvConnStatus)
                    .append("打印机状态：").setForegroundColor(ColorUtils.getColor(R.color.login_text)).setFontSize(14, true)
                    .append("未连接").setFontSize(14, true).setForegroundColor(ColorUtils.getColor(R.color.refuse_red))
                    .create();
        } else {
            SpanUtils.with(tvConnStatus)
                    .append("打印机状态：").setForegroundColor(ColorUtils.getColor(R.color.login_text)).setFontSize(14, true)
                    .create();
        }

    }


    /**
     * Each code is handled as its inline note says. The codes that set isConnPrintBlue feed the
     * print gate in onViewClick, and 1152 also continues a pending print.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    protected void onHandleEvent(MessageEvent event) {
        super.onHandleEvent(event);
        int eventCode = event.getEventCode();
        if (eventCode == 239) {//购货方列表选择回调
            BuyerInformation data = (BuyerInformation) event.getData();
            // Replaces the row that opened BuyerListActivity with the selected buyer.
            adapter.getData().set(buyerCallbackPosition, data);
            adapter.notifyItemChanged(buyerCallbackPosition);
        } else if (eventCode == 237) {//蓝牙没有搜索到设备，无法连接，重新连接
            // Only a user-started scan that is not already connecting closes the search dialog and
            // shows the no-device toast; automatic scans stay silent.
            if (!isConning && isManuallyConnect) {
                SearchBluetoothDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText("没有搜索到可用设备，请检查打印机是否开机，并处于连接有效范围内！");
            }
        } else if (eventCode == 236) {//搜索到蓝牙设备，开始连接
            // isConning blocks another manual connect until a later event clears it. The scan is
            // stopped, the old port is closed, and a Bluetooth connection to the found MAC address
            // is built in slot id and opened on the serial pool.
            isConning = true;
            BluetoothDeviceList data = (BluetoothDeviceList) event.getData();
            SearchBluetoothDialog.getInstance(mActivity).onDialogDismiss();
            BluetoothUtils.getInstance(mActivity).onStopLeScan();
            LogUtils.d("停止扫描搜索蓝牙");
            if (isManuallyConnect) {
                showLoadDialog("正在连接");
            }
            String macAdd = data.getBluetoothDevice().getAddress();
            // Closing first stops the reader and port still held by slot id before the new
            // connection is opened.
            closeport();
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
                    .setMacAddress(macAdd)//设置连接的蓝牙mac地址
                    .build();
            threadPool = ThreadPool.getInstantiation();
            threadPool.addSerialTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                }
            });
        } else if (eventCode == 576) {//连接失败
            // Failures are ignored in edit mode, where no printer is used. Otherwise state 2 makes
            // the print button refuse until a new connection succeeds.
            if (!isUpdateSlaughterData) {
                if (isManuallyConnect) {
                    dismissLoadDialog();
                }
                isConning = false;
                ZhoRonToast.getInstance().showCenterText("连接失败，重新连接");
                changeConnStatus(true);
                changeConnStatus("连接蓝牙打印机", R.color.white, R.color.theme_color, 14);
                isConnPrintBlue = 2;
            }
        } else if (eventCode == 144) {//打印机连接断开
            int anyInt = (int) event.getData();
            // Only a disconnect for this screen's slot resets the state; other slots are ignored.
            if (id == anyInt) {
                changeConnStatus("连接蓝牙打印机", R.color.white, R.color.color_36BE98, 16);
                changeConnStatus(true);
                isConnPrintBlue = 0;
            }
        } else if (eventCode == 1152) {//打印机连接正常
            if (isManuallyConnect) {
                dismissLoadDialog();
            }
            changeConnStatus("已连接", R.color.color_36BE98, R.color.white, 14);
            changeConnStatus(false);
            // State 1 lets the print button proceed. With isPrintCheck set, reprint mode prints at
            // once and registration mode saves with result true, so the save response starts
            // printing.
            isConnPrintBlue = 1;
            LogUtils.d("连接状态  " + "  是否点击       " + isPrintCheck
                    + "  打印多少张   " + countinuityCounts + "            firstConnCheckStatus    " + firstConnCheckStatus);
            if (isPrintCheck) {
                if (isReprintQRCode) {
                    printQrNumber();
                } else {
                    String netWeight = etWeightName.getText().toString().trim();
                    String registrant = etSelectSlaughterPeople.getText().toString().trim();
                    setSlaughterData(registrant, netWeight, true);
                }
            } else {
                // With no pending print, one status query is sent 600 ms after the first connect.
                // The counter stops further automatic queries if the reply arrives as this event
                // again.
                if (firstConnCheckStatus < 1) {
                    firstConnCheckStatus += 1;
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkPrintStatus();
                        }
                    }, 600);
                }
            }

        } else if (eventCode == 2304) {//打印机无纸
            changeConnStatus("无纸", R.color.low_temperature, R.color.white, 14);
            // With isPrintCheck set, reprint mode shows an error, while registration mode asks
            // whether to save without printing.
            isConnPrintBlue = 3;
            if (isPrintCheck) {
                if (isReprintQRCode) {
                    LogUtils.d("上下文   " + mActivity);
                    showPrintErrDialog("打印机无纸，请安装打印纸");
                } else {
                    showPrintRegisterErrDialog("\t\t\t打印机此时无纸，不能自动打印溯源二维码，是否需要继续登记？");
                }
            }
        } else if (eventCode == 4608) {//打印机开盖
            // Events 4608 and 9216 both set state 5 and show a fault. During a print check,
            // registration offers to save without printing.
            isConnPrintBlue = 5;
            if (isPrintCheck) {
                if (isReprintQRCode) {
                    showPrintErrDialog("请关闭打印机盖子，才能继续打印");
                } else {
                    showPrintRegisterErrDialog("\t\t\t打印机此时故障，不能自动打印溯源二维码，是否需要继续登记？");
                }
            }
            changeConnStatus("硬件故障", R.color.refuse_red, R.color.white, 14);
        } else if (eventCode == 9216) {//打印机硬件故障
            isConnPrintBlue = 5;
            changeConnStatus("硬件故障", R.color.refuse_red, R.color.white, 14);
            if (isPrintCheck) {
                if (isReprintQRCode) {
                    showPrintErrDialog("硬件故障，请检查打印机");
                } else {
                    showPrintRegisterErrDialog("\t\t\t打印机此时故障，不能自动打印溯源二维码，是否需要继续登记？");
                }
            }
        }
    }

    /**
     * Stops the reader of slot id, then closes and clears its port; does nothing when the slot or
     * its port is null.
     */
    private void closeport() {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null &&
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    /**
     * Sends one TSC label with the URL on the serial pool. A missing or disconnected slot resets
     * the connect button through CONN_PRINTER, and a printer not in TSC mode gets
     * PRINTER_COMMAND_ERROR. After sending, the status shows connected and the screen closes.
     */
    private void printQr(String qrCodeUrl) {
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(new Runnable() {
            @Override
            public void run() {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                    return;
                }
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                    LogUtils.d("单张打印  ");
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getLabel(qrCodeUrl));
                    mHandler.obtainMessage(PRINTER_COMMAND_NORMAL).sendToTarget();
                    SlaughterRegisterPrintActivity.this.finish();
                } else {
                    mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                }
            }
        });
    }


    /**
     * Queues one label of a multi-label run. If the slot is missing or disconnected, the pool task
     * returns without sending and the count stays the same. Otherwise a one-thread scheduler sends
     * one label after 1000 ms, with receipt, TSC label or CPCL content chosen by command set. Only
     * the TSC branch carries the QR URL.
     */
    private void sendContinuityPrint(String qrCodeUrl) {
        LogUtils.d("多张打印    " + countinuityCounts);
        ThreadPool.getInstantiation().addSerialTask(new Runnable() {
            @Override
            public void run() {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    return;
                }
                ThreadFactoryBuilder builder1 = new ThreadFactoryBuilder("MainActivity_sendContinuity_Timer");
                ScheduledExecutorService scheduledExecutorService = new ScheduledThreadPoolExecutor(1, builder1);
                scheduledExecutorService.schedule(builder1.newThread(new Runnable() {
                    @Override
                    public void run() {
                        // The count drops before sending, so printReceiver sees how many labels
                        // are left after this one.
                        countinuityCounts -= 1;
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getReceipt());
                        } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getLabel(qrCodeUrl));
                        } else {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getCPCL());
                        }
                    }
                }), 1000, TimeUnit.MILLISECONDS);
                // shutdown refuses new tasks, but by ScheduledThreadPoolExecutor's default policy
                // the job already scheduled still runs.
                scheduledExecutorService.shutdown();
            }
        });
    }


    /**
     * Asks to turn Bluetooth on. Allow goes through the location permission and then opens
     * Bluetooth; Deny does nothing.
     */
    public void showOpenBluetoothDialog() {
        String app_name = StringUtils.getString(R.string.app_name);
        String text = app_name + "想要开启蓝牙";
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, text, "拒绝", "允许",
                new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        requestLocalPermission(false, false);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                });
    }

    /**
     * Requests location permission, then either starts a scan, showing the search dialog when
     * isShow is set, or turns Bluetooth on. A refusal only shows a toast.
     */
    private void requestLocalPermission(boolean isScan, boolean isShow) {
        onGetLocationPermission(new OnSinglePermissionListener() {
            @Override
            public void onRequestResult(boolean isSuccess) {
                if (isSuccess) {
                    if (isScan) {
                        if (isShow) {
                            onShowSearchLoadingDialog();
                        }
                        BluetoothUtils.getInstance(mActivity).onStartLeScan();
                    } else {
                        BluetoothUtils.getInstance(mActivity).onOpenBlueTooth();
                    }
                } else {
                    ZhoRonToast.getInstance().showCenterText("请同意使用定位权限，否则部分功能可能无法正常使用");
                }
            }
        });
    }

    /**
     * Loads slaughterhouses; a null or empty list changes nothing. In default mode the first entry
     * is taken and its buyers and registrants are loaded. In choose mode a single entry is taken
     * directly and several open a wheel picker.
     */
    private void getSlaughterList(boolean isDefaultData) {
        SlaughterSideRequestUtils.getSlaughterList(mActivity, new MyObserver<List<SlaughterList>>(mActivity) {
            @Override
            public void onSuccess(List<SlaughterList> data) {
                if (data != null) {
                    if (data.isEmpty()) {
                        return;
                    }
                    if (isDefaultData) {
                        slaughterBean = data.get(0);
                        tvSelectSlaughterName.setText(slaughterBean.getName());
                        getBuyerList(slaughterBean.getId(), "", 0, null, 1);
                        getSlaughterRegistrant(slaughterBean.getId(), isDefaultData);
                    } else {
                        if (data.size() == 1) {
                            // Buyers and registrants reload only when the id differs from the
                            // current one, so choosing the same slaughterhouse keeps the rows
                            // already typed.
                            if (!TextUtils.equals(slaughterBean.getId(), data.get(0).getId())) {
                                getSlaughterRegistrant(data.get(0).getId(), true);
                                getBuyerList(data.get(0).getId(), "", 0, null, 1);
                            }
                            slaughterBean = data.get(0);
                            tvSelectSlaughterName.setText(slaughterBean.getName());
                        } else {
                            selectDialog(data, "屠宰场选择", 1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * Fills the form from a saved record in edit or reprint mode. Name, label number, type and
     * registrant come from the passed list item, and the rest comes from the response record. A
     * non-empty buyer list replaces the rows; in reprint mode the buyer links and delete icons are
     * turned off.
     */
    private void getRegisterAndPrintDetail(String id, String slaughtername, String labelNumber1, String typename, String registrant) {
        SlaughterSideRequestUtils.getRegisterAndPrintDetail(mActivity, id, new MyObserver<SlaughterRecordList>(mActivity) {
            @Override
            public void onSuccess(SlaughterRecordList data) {
                if (data != null) {
                    DetailRecordBean record = data.getRecord();
                    qrCodeUrl = data.getQRCodeUrl();
                    if (record != null) {
                        tvSelectSlaughterClick.setColorFilter(ColorUtils.getColor(R.color.slaughter_print_blue_conn_success));
                        markId = record.getMarkId();
                        slaughterBean.setId(record.getFarmId());
                        slaughterBean.setName(slaughtername);
                        tvSelectSlaughterName.setText(slaughtername);
                        labelNumber = labelNumber1;
                        tvLabelNumber.setText(labelNumber);
                        tvTypeName.setText(typename);
                        tvSelectSlaughterTime.setText(record.getSlaughterTime());
                        etSelectSlaughterPeople.setText(registrant);
                        etWeightName.setText(record.getNetWeight() + "");
                        etCountPrint.setText(record.getQrCodePage() + "");
                        certificatePicture = record.getCertificateUrl();
                        ImageLoadUtil.loadSelectPicCommon(mActivity, record.getCertificateUrl(), ivSelectCertificateConformity);
                        // Edit mode calls getBuyerList with type 2, which sets haveBuyer when the
                        // slaughterhouse has saved buyers and so enables the list link in the
                        // rows.
                        if (isUpdateSlaughterData) {
                            getBuyerList(slaughterBean.getId(), "", 0, null, 2);
                        }
                        if (isReprintQRCode) {
                            // Reprint mode replaces the tint set above with the tint used when no
                            // registrants are found.
                            tvSelectSlaughterClick.setColorFilter(ColorUtils.getColor(R.color.slaughter_print_not_have_buyer));
                        }
                    }
                    List<BuyerInformation> buyerList = data.getBuyerList();
                    if (buyerList != null && !buyerList.isEmpty()) {
                        adapter.getData().clear();
                        if (isReprintQRCode) {
                            haveBuyer = false;
                        } else {
                            haveBuyer = true;
                        }
                        adapter.setHaveBuyer(haveBuyer);
                        if (isReprintQRCode) {
                            adapter.setGoneDeleteIcon(true);
                        }
                        adapter.setNewData(buyerList);
                        if (adapter.getData().size() >= 3) {
                            tvAddBuyer.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });

    }

    private void setPrintSaveOrUpdate(SlaughterRecordList slaughterRecordList, boolean result) {//result true  代表打印机已连接   false  反之
        SlaughterSideRequestUtils.setPrintSaveOrUpdate(mActivity, isUpdateSlaughterData, slaughterRecordList, new MyObserver<String>(mActivity) {
            @Override
            public void onSuccess(String data) {
                // Edit mode closes after saving. Registration stores the returned string as the QR
                // URL, then prints when result is true and closes otherwise.
                if (isUpdateSlaughterData) {
                    ZhoRonToast.getInstance().showCenterText("修改成功");
                    finish();
                } else {
                    ZhoRonToast.getInstance().showCenterText("登记成功");
                    if (result) {
                        qrCodeUrl = data;
                        printQrNumber();
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * Loads registrants for a slaughterhouse and tints the picker icon by whether any exist. In
     * default mode the first one is filled in, and an empty list clears the field. In choose mode
     * a single one is filled in and several open a wheel picker.
     */
    private void getSlaughterRegistrant(String id, boolean isDefaultData) {
        SlaughterSideRequestUtils.getSlaughterRegistrant(mActivity, id, new MyObserver<List<String>>(mActivity) {
            @Override
            public void onSuccess(List<String> data) {
                if (data != null) {
                    if (!data.isEmpty()) {
                        tvSelectSlaughterClick.setColorFilter(ColorUtils.getColor(R.color.slaughter_print_blue_conn_success));
                        if (isDefaultData) {
                            registerPeople = data.get(0);
                            etSelectSlaughterPeople.setText(registerPeople);
                        } else {
                            if (data.size() == 1) {
                                registerPeople = data.get(0);
                                etSelectSlaughterPeople.setText(registerPeople);
                            } else {
                                selectDialog(data, "屠宰登记人选择", 2);
                            }
                        }
                    } else {
                        if (isDefaultData) {
                            etSelectSlaughterPeople.setText("");
                            tvSelectSlaughterClick.setColorFilter(ColorUtils.getColor(R.color.slaughter_print_not_have_buyer));
                        } else {
                            tvSelectSlaughterClick.setColorFilter(ColorUtils.getColor(R.color.slaughter_print_not_have_buyer));
                        }
                    }
                } else {
                    tvSelectSlaughterClick.setColorFilter(ColorUtils.getColor(R.color.slaughter_print_not_have_buyer));
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * Shows a wheel picker over data, with tag 1 for slaughterhouses and 2 for registrants,
     * starting at the index last chosen for that tag. Picking a different slaughterhouse reloads
     * its buyers and registrants before it becomes current.
     */
    private void selectDialog(List<?> data, String title, int tag) {
        int choosePos = 0;
        choosePos = tag == 1 ? slaughterSelectPosition : registerPeopleSelectPosition;
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, data, choosePos, title, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int select, Object data) {
                if (tag == 1) {
                    SlaughterList bean = (SlaughterList) data;
                    if (!TextUtils.equals(slaughterBean.getId(), bean.getId())) {
                        getBuyerList(bean.getId(), "", 0, null, 1);
                        getSlaughterRegistrant(bean.getId(), true);
                    }
                    slaughterBean = bean;
                    slaughterSelectPosition = select;
                    tvSelectSlaughterName.setText(slaughterBean.getName());
                } else {
                    registerPeople = (String) data;
                    etSelectSlaughterPeople.setText(registerPeople);
                    registerPeopleSelectPosition = select;
                }
            }

            @Override
            public void onClickViewDismiss() {
            }
        });

    }

    /**
     * Shows the disconnected state, listens for Bluetooth turning on and off, and scans at once
     * when Bluetooth is on and the screen is not in edit mode. Without location permission it asks
     * first and scans without the search dialog once permission is granted.
     */
    private void initBlue() {
        changeConnStatus("连接蓝牙打印机", R.color.white, R.color.color_36BE98, 16);
        changeConnStatus(true);
        registerBlueBroadcast();  //注册广播
        isOpenBluetooth = BluetoothUtils.getInstance(mActivity).isBluetoothOpen();
        BluetoothUtils.getInstance(mActivity).setDeviceName("Printer_3660_");
        if (isOpenBluetooth && !isUpdateSlaughterData) {
            if (PermissionUtils.isGranted("LOCATION")) {
                BluetoothUtils.getInstance(mActivity).onStartLeScan();
            } else {
                requestLocalPermission(true, false);
                LogUtils.d("扫描搜索蓝牙");
            }
        }
        initPrintBroadcast();
    }

    public void registerBlueBroadcast() {
        blueBroadcastReceiver = new BlueBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(blueBroadcastReceiver, filter);
    }

    /**
     * Tracks the adapter state for the print gate. Turning on only sets the flag; turning off also
     * resets the button and clears isConning, so a manual connect is possible again.
     */
    private class BlueBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:
                        isOpenBluetooth = true;
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        isOpenBluetooth = false;
                        changeConnStatus("连接蓝牙打印机", R.color.white, R.color.color_36BE98, 16);
                        changeConnStatus(true);
                        isConning = false;
                        break;
                }
            }
        }
    }

    private void getBuyerList(String farmId, String purchaserName, int position, View focusView, int type) {//type:0 搜索购货方  1 重置购货方列表  2 刷新购货方状态  3 更新添加按钮
        // Loads buyers for a slaughterhouse, filtered by purchaserName. A non-empty name with
        // results opens a search dialog under the row view; a pick copies name, address and phone
        // into that row, with missing values as empty strings. An empty name with results sets
        // haveBuyer and applies type; empty or null results go to showAdapterStatus.
        SlaughterSideRequestUtils.getBuyerList(mActivity, farmId, purchaserName, new MyObserver<List<BuyerInformation>>(mActivity, false) {
            @Override
            public void onSuccess(List<BuyerInformation> data) {
                if (data != null) {
                    if (!data.isEmpty()) {
                        if (!TextUtils.isEmpty(purchaserName)) {
                            KeyboardUtils.hideSoftInput(mActivity);
                            slaughterBuyerSearchDialog = new SlaughterBuyerSearchDialog(focusView, mActivity, new SlaughterBuyerSearchDialog.OnSlaughterBuyerSearchDialogClickListener() {
                                @Override
                                public void onSearchDialogSuccess(BuyerInformation bean) {
                                    BuyerInformation buyerInformation = adapter.getItem(position);
                                    buyerInformation.setBuyer(TextUtils.isEmpty(bean.getBuyer()) ? "" : bean.getBuyer());
                                    buyerInformation.setAddress(TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
                                    buyerInformation.setPhone(!TextUtils.isEmpty(bean.getPhone()) ? bean.getPhone() : "");
                                    adapter.getData().set(position, buyerInformation);
                                    adapter.notifyItemChanged(position);
                                }
                            });
                            slaughterBuyerSearchDialog.setBuyerInformationList(data);
                        } else {
                            haveBuyer = true;
                            // Type 3 shows the add button only when fewer than three buyers came
                            // back.
                            if (type == 3) {
                                if (data.size() >= 3) {
                                    tvAddBuyer.setVisibility(View.GONE);
                                } else {
                                    tvAddBuyer.setVisibility(View.VISIBLE);
                                }
                            } else if (type == 1) {
                                adapter.setHaveBuyer(haveBuyer);
                                adapter.getData().clear();
                                List<BuyerInformation> buyerInformationList = new ArrayList<>();
                                buyerInformationList.add(data.get(0));
                                adapter.setNewData(buyerInformationList);
                                adapter.notifyDataSetChanged();
                            } else if (type == 2) {
                                adapter.setHaveBuyer(haveBuyer);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        showAdapterStatus(purchaserName, type);
                    }
                } else {
                    showAdapterStatus(purchaserName, type);
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });

    }

    /**
     * Handles the case where no buyers are found. A search only clears haveBuyer. A type 1 reset
     * also clears the rows, shows the add button and leaves one blank row; other types only log.
     */
    private void showAdapterStatus(String purchaserName, int type) {
        if (!TextUtils.isEmpty(purchaserName)) {
            haveBuyer = false;
        } else {
            LogUtils.d("购货方列表更新   " + type);
            if (type == 1) {
                haveBuyer = false;
                adapter.getData().clear();
                adapter.setHaveBuyer(haveBuyer);
                tvAddBuyer.setVisibility(View.VISIBLE);
                List<BuyerInformation> buyerListData = new ArrayList<>();
                buyerListData.add(new BuyerInformation());
                adapter.setNewData(buyerListData);
            }
        }
    }

    /**
     * Input filter for the weight field. It builds the text as it would read after the edit and
     * keeps the edit only if that text matches mPattern and its value is at most maxValue.
     * Otherwise it returns an empty string, which drops the typed characters.
     */
    public class MoneyInputFilter implements InputFilter {

        /**
         * String.format fills in the decimal limit. With 2, the text needs a non-zero first digit
         * and at most two digits after the point, and a trailing point with no digits is allowed.
         */
        final String FORMAT = "^([1-9]\\d*)(\\.\\d{0,%s})?$";

        // 除数字 小数点外 内容
        final Pattern SOURCE_PATTERN = Pattern.compile("[^0-9.]");

        Pattern mPattern;

        double maxValue;

        public MoneyInputFilter() {
            mPattern = Pattern.compile(String.format(FORMAT, 2));
            maxValue = 1500;
        }

        /**
         * 设置小数位精度
         */
        public void setDecimalLength(int decimalLength) {
            mPattern = Pattern.compile(String.format(FORMAT, decimalLength));
        }

        /**
         * 设置 最大值
         */
        public void setMaxValue(double maxValue) {
            this.maxValue = maxValue;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if (TextUtils.isEmpty(source)) {
                // An empty source is a deletion, and returning null keeps it, so the text left
                // after a deletion is not checked again.
                return null;
            }

            // 除数字 小数点外 内容
            if (SOURCE_PATTERN.matcher(source).find()) {
                return "";
            }

            // Example with dest "12.3" and source "4" at the end: the built text is "12.34", which
            // matches and is at most 1500, so it is kept. A further "5" gives "12.345", and "0"
            // typed into an empty field gives "0"; both are refused.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(dest);
            stringBuilder.replace(dstart, dend, source, start, end);

            // 验证格式
            Matcher matcher = mPattern.matcher(stringBuilder);
            if (!matcher.find()) {
                LogUtils.w("不匹配的字符串=%s", stringBuilder.toString());
                return "";
            }

            // 拿到匹配到的字符串
            String matchNums = matcher.group();
            LogUtils.d("匹配到的字符串=%s", matchNums);

            // 最大值验证
            if (Double.parseDouble(matchNums) > maxValue) {
                return "";
            }

            return source;
        }
    }


    /**
     * Closes the port of slot id only when the slot exists and reports a connection.
     */
    private void disConn() {
        DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
        if (deviceConnFactoryManager != null && deviceConnFactoryManager.getConnState()) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
        }

    }

    /**
     * Yes/no dialog, set not cancelable, used in registration when the printer cannot print. Yes
     * reruns checkData on the current form and saves with result false, so the screen closes
     * without printing. No has an empty handler.
     */
    private void showPrintRegisterErrDialog(String message) {
        LogUtils.e("上下文   " + mActivity);
        new CenteringPromptDialog(mActivity)
                .setContent(message)
                .setCancelableThat(false)
                .setShowTitle(false)
                .setPositiveButton("是")
                .setNegativeButton("否")
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        if (!checkData()) {
                            return;
                        }
                        String netWeight = etWeightName.getText().toString().trim();
                        String registrant = etSelectSlaughterPeople.getText().toString().trim();
                        setSlaughterData(registrant, netWeight, false);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * Single-button notice used in reprint mode; the button's click listener is empty.
     */
    public void showPrintErrDialog(String err) {
        new CenterTipDialog.Builder(mActivity)
                .isShowCenterTitle(false)
                .setHitCenterText(err)
                .setHitBottomText("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .create()
                .show();
    }

    /**
     * Shows the scan dialog; dismissing it stops the Bluetooth scan.
     */
    private void onShowSearchLoadingDialog() {
        SearchBluetoothDialog.getInstance(mActivity).onDialogShow(new OnSearchBluetoothListener() {
            @Override
            public void OnViewDismiss() {
                BluetoothUtils.getInstance(mActivity).onStopLeScan();
                LogUtils.d("停止扫描搜索蓝牙");
            }
        });
    }

    /**
     * Accepts an edit only when the text before it, dest, matches the pattern; the incoming
     * characters themselves are not checked. Example with digits 4 and decimal 3: dest may hold up
     * to three integer digits and up to two decimals, so once dest is "1234" further input is
     * refused.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        Pattern mPattern;

        /**
         * @param digits 控制输入的有效长度
         */
        public DecimalDigitsInputFilter(int digits, int decimal) {
            mPattern = Pattern.compile("[0-9]{0," + (digits - 1) + "}+((\\.[0-9]{0," + (decimal - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    }

    /**
     * Queues a status query on the serial pool, sending the esc, tsc or cpcl bytes according to
     * the printer's current command set. Any other command set sends nothing.
     */
    private void checkPrintStatus() {
        ThreadPool.getInstantiation().addSerialTask(() -> {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendByteDataImmediately(esc);
            } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendByteDataImmediately(tsc);
            } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.CPCL) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendByteDataImmediately(cpcl);
            }
        });
    }

    /**
     * Shows or hides the QR count row, the Bluetooth status row, the divider and the instructions
     * link together; edit mode passes View.GONE.
     */
    public void setGoneBleUI(int visible) {
        QrBottomView.setVisibility(visible);
        llBleStatus.setVisibility(visible);
        llQr.setVisibility(visible);
        tvOperatingInstruction.setVisibility(visible);

    }

}
