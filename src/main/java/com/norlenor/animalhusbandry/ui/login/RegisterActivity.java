/*
 * Runs the registration screen: it checks contact name, phone, company name and detailed address
 * as the user types, lets the user pick a region, and sends a RegisterBean through
 * RequestUtils.register. initViewsAndEvents binds the views, attaches a TextWatcher and a focus
 * listener to each field, and builds the clickable agreement text. It then either shows a
 * CityPickerDialog or starts an InitAreaTask. Region picking is a chain: tapping the area field
 * fetches top-level entries and opens a bottom popup, and each tab pick in the AddressSelector
 * fetches the next level through getAddressData, until the fourth pick writes the area text. A
 * successful registration opens InputPhoneActivity; a failure with code 700 opens it after a delay
 * on the shared Timer, which onDestroy cancels.
 */
package com.norlenor.animalhusbandry.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.addresspicker.huichao.addresspickerlibrary.CityPickerDialog;
import com.addresspicker.huichao.addresspickerlibrary.InitAreaTask;
import com.addresspicker.huichao.addresspickerlibrary.address.City;
import com.addresspicker.huichao.addresspickerlibrary.address.County;
import com.addresspicker.huichao.addresspickerlibrary.address.Province;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.RegisterBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.common.utils.NoLineClickSpan;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.ui.WebViewActivity;
import com.norlenor.animalhusbandry.view.AddressSelectView;
import com.norlenor.animalhusbandry.common.view.AddressSelector;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements three callback interfaces so one instance handles view clicks, area-loading progress
 * and popup view setup. The select* beans keep the entry chosen at each AddressSelector tab, and
 * later tabs read them back.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, InitAreaTask.onLoadingAddressListener, CommonPopWindow.ViewClickListener {
    /**
     * Toggled by the protocol image in onClick; a registration attempt stops with a toast while
     * this is false.
     */
    private Boolean isAgreeProtocol = false;
    private ImageView iv_select_protocol;
    private TextView tv_protocol;
    private EditText contact, phone;
    private EditText address;
    private ImageView contactDel, phoneDel, addressDel, nameDel;
    private TextView area;
    private TextView tv_company_name_err;
    private EditText et_company_name;
    private Button complete;
    private TextView erContact, erPhone, erArea, erAddress;
    /**
     * Inflated in getContentViewLayoutID without being attached. dealWithAddressSelector passes
     * this field, not a clicked view, on to getAddressData.
     */
    private View view;
    /**
     * Each per-level list is cleared and refilled in place by getAddressData, so the
     * AddressSelector keeps receiving the same list object for that level.
     */
    private ArrayList<AddressBean> provincesCitiesBeanList = new ArrayList<>();
    private ArrayList<AddressBean> areaesBeanList = new ArrayList<>();
    private ArrayList<AddressBean> citiesBeanList = new ArrayList<>();

    /**
     * Holds the entry chosen at tabs 0 to 3. The name goes into the area text, and the item's id
     * is kept as pid so that reselecting a tab can refetch that level's children.
     */
    private AddressBean selectCountry = new AddressBean();
    private AddressBean selectProvinces = new AddressBean();
    private AddressBean selectCity = new AddressBean();
    private AddressBean selectArea = new AddressBean();
    /**
     * Set by getChildView when the address popup is built; getAddressData modes 2 to 5 push new
     * lists into it, so those modes need the popup to exist first.
     */
    AddressSelector addressSelector;
    /**
     * Top-level regions from the fetch with parent "0"; getChildView configures the selector only
     * when this list is non-empty.
     */
    private ArrayList<AddressBean> spacesBeanList;
    private String[] saveId = new String[3];
    /**
     * Null until initViewsAndEvents replaces it with an empty list, which InitAreaTask is given to
     * fill.
     */
    private ArrayList<Province> provinces;


    @Override
    protected int getContentViewLayoutID() {
        // The layout is inflated with attachToRoot false only to keep a View in the field; the
        // returned id is what BaseActivity receives.
        view = LayoutInflater.from(this).inflate(R.layout.activity_register, (ViewGroup) findViewById(android.R.id.content), false);

        return R.layout.activity_register;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Views must be bound before the listeners, watchers and spans below are attached, because
        // those read these fields.
        initToolbar(getResources().getString(R.string.register_title));
        iv_select_protocol = findViewById(R.id.iv_select_protocol);
        et_company_name = (EditText) findViewById(R.id.et_company_name);
        tv_company_name_err = findViewById(R.id.tv_company_name_err);
        contact = (EditText) findViewById(R.id.et_contact_number);
        phone = (EditText) findViewById(R.id.et_phone);
        phone.setVisibility(View.VISIBLE);
        area = (TextView) findViewById(R.id.tv_area);
        tv_protocol = findViewById(R.id.tv_protocol);
        address = (EditText) findViewById(R.id.et_address);
        erContact = (TextView) findViewById(R.id.tv_error_contact);
        erPhone = (TextView) findViewById(R.id.tv_error_phone);
        erArea = (TextView) findViewById(R.id.tv_error_area);
        erAddress = (TextView) findViewById(R.id.tv_error_address);
        complete = (Button) findViewById(R.id.btn_register);
        contactDel = (ImageView) findViewById(R.id.iv_contact_delete);
        phoneDel = (ImageView) findViewById(R.id.iv_phone_delete);
        nameDel = (ImageView) findViewById(R.id.iv_name_delete);
        addressDel = (ImageView) findViewById(R.id.iv_address_delete);
        contactDel.setOnClickListener(this);
        addressDel.setOnClickListener(this);
        area.setOnClickListener(this);
        nameDel.setOnClickListener(this);
        phoneDel.setOnClickListener(this);
        iv_select_protocol.setOnClickListener(this);
        complete.setOnClickListener(this);
        // Created before any click can reach getAddressData, whose mode 1 clears and fills this
        // list.
        spacesBeanList = new ArrayList<>();

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(R.dimen.text_12);
        // Characters 7 to 12 are 《用户协议》 and 14 to 19 are 《隐私协议》; span ends are exclusive, hence
        // the end values 13 and 20.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("我已阅读并同意《用户协议》和《隐私协议》");
        // Each click span opens WebViewActivity on a bundled asset page chosen by the URL
        // fragment, and passes the page title as webview_title.
        spannableStringBuilder.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent();
                String url = "file:///android_asset/animalAPP/index.html#" + "userAgreement";
                intent.setClass(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra("URL_JUST", url + "?token=" + 111);
                intent.putExtra("webview_title", "用户协议");
                startActivity(intent);
            }
        }, 7, 13, 33);
        spannableStringBuilder.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent();
                String url = "file:///android_asset/animalAPP/index.html#" + "userAgreementcopy";
                intent.setClass(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra("URL_JUST", url + "?token=" + 111);
                intent.putExtra("webview_title", "隐私协议");
                startActivity(intent);
            }
        }, 14, 20, 33);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE for the click spans and 34 is
        // SPAN_EXCLUSIVE_INCLUSIVE for these colour spans, which recolour the same two ranges.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code)), 7, 13, 34);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code)), 14, 20, 34);
        // Without LinkMovementMethod the TextView would not pass taps on to the click spans.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        tv_protocol.setText(spannableStringBuilder);
        // The tag picks which check the watcher runs: 1 contact, 2 phone, 3 company name, 4
        // detailed address.
        checkInputContent(contact, 1);
        checkInputContent(phone, 2);
        checkInputContent(et_company_name, 3);
        checkInputContent(address, 4);
        isShowDeleteIcon();
        // On first creation provinces is null and then empty, so the else branch runs and
        // InitAreaTask loads into the list; showAddressDialog runs only when the list already has
        // entries.
        if (provinces == null) {
            provinces = new ArrayList<Province>();
        }
        if (provinces.size() > 0) {
            showAddressDialog();
        } else {
            InitAreaTask initAreaTask = new InitAreaTask(this, provinces);
            initAreaTask.execute(0);
            initAreaTask.setOnLoadingAddressListener(this);
        }
        // The timer is created once here and a task is only scheduled after a registration failure;
        // java.util.Timer runs the task on a background thread, not the UI thread.
        timer = new java.util.Timer();
        // Gives task a value here so that onDestroy can cancel it even when no failure has
        // replaced it.
        task = new java.util.TimerTask() {
            public void run() {
                startActivity(new Intent(RegisterActivity.this, InputPhoneActivity.class));
            }
        };
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id because one listener serves the register button, four delete
        // icons, the area field and the protocol image.
        switch (view.getId()) {
            case R.id.btn_register:
                // Every value is trimmed before its length is checked, so for example " ab "
                // counts as 2 characters.
                String contactNumber = contact.getText().toString().trim();
                String name = et_company_name.getText().toString().trim();
                String phoneNumber = phone.getText().toString().trim();
                String addressArea = area.getText().toString().trim();
                String detailedAddress = address.getText().toString().trim();
                boolean companyNameEmpty = TextTools.isEmpty(name);
                boolean contactEmpty = TextTools.isEmpty(contactNumber);
                // Phone emptiness is judged on the value returned by TextTools.isRemoveEmpty, the
                // same form that is sent to the server.
                boolean phoneEmpty = TextTools.isEmpty(TextTools.isRemoveEmpty(phoneNumber));
                boolean areaEmpty = TextTools.isEmpty(addressArea);
                boolean addressEmpty = TextTools.isEmpty(detailedAddress);
                boolean namePass, phonePass, areaPass, AddressPass, companyNamePass;
                // Only the contact field has its own empty check; an empty company name or address
                // fails its length-below-2 rule instead.
                if (contactEmpty) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.contact_hint), R.mipmap.login_error);
                    return;
                }
                // Contact must be 2 to 25 characters and pass Utils.checkChineseName, the same
                // rule checkContact applies while typing.
                if (contactNumber.length() < 2 || contactNumber.length() > 25 || !Utils.checkChineseName(contactNumber)) {
                    namePass = false;

                } else {
                    namePass = true;
                }
                // Spaces added by the phone watcher are stripped first, so "138 1234 5678" gives
                // 11 and passes. Unlike checkPhone, this check does not call Utils.isMobilePhone.
                if (phoneNumber.replace(" ", "").trim().length() != 11) {
                    phonePass = false;

                } else {
                    phonePass = true;

                }
                // Company name allows 2 to 50 characters, double the contact limit, and must pass
                // Utils.checkChineseName.
                if (name.length() < 2 || name.length() > 50 || !Utils.checkChineseName(name)) {
                    companyNamePass = false;
                } else {
                    companyNamePass = true;
                }

                // Detailed address must be 2 to 25 characters, and Utils.isSpecialChar must return
                // false for it.
                if (detailedAddress.length() < 2 || detailedAddress.length() > 25 || Utils.isSpecialChar(detailedAddress)) {
                    AddressPass = false;

                } else {
                    AddressPass = true;
                }

                // Failures are reported one at a time in a fixed order (name, phone, company,
                // address, area, protocol), and each one returns before any request is made.
                if (!namePass) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.check_name), R.mipmap.login_error);
                    return;
                }


                if (!phonePass) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.input_phone_hint), R.mipmap.login_error);
                    return;
                }

                if (!companyNamePass) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.company_name_error), R.mipmap.login_error);
                    return;
                }

                if (!AddressPass) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.address_error), R.mipmap.login_error);
                    return;
                }
                if (areaEmpty) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.area_hint2), R.mipmap.login_error);
                    return;
                }

                if (!isAgreeProtocol) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.protocol_hint), R.mipmap.login_error);
                    return;
                }
                // The area text is sent as the simple address, so its form depends on which picker
                // filled it, e.g. "A-B-C-D" from the AddressSelector.
                RegisterBean registerBean = new RegisterBean();
                registerBean.setMobile(TextTools.isRemoveEmpty(phoneNumber));
                registerBean.setName(name);
                registerBean.setPerson(contactNumber);
                registerBean.setSimpleAddress(addressArea);
                registerBean.setDetailAddress(detailedAddress);
                // Results arrive through MyObserver. onSuccess shows a toast and opens
                // InputPhoneActivity without finishing this activity.
                RequestUtils.register(this, registerBean, new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onSuccess(UserDataBean dataBean) {
                        CustomImageToast.INSTANCE.phoneToast(RegisterActivity.this, getString(R.string.register_success), R.mipmap.login_right);
                        startActivity(new Intent(RegisterActivity.this, InputPhoneActivity.class));
                    }

                    @Override
                    public void onFailure(int i, Throwable throwable, String msg) {
                        // The server message is toasted for every failure, whatever the code.
                        CustomImageToast.INSTANCE.phoneToast(RegisterActivity.this, msg, R.mipmap.login_error);
                        if (!TextTools.isEmpty(msg) && i==700 && msg.contains("已注册")) {
                            // Runs only for code 700 with a message containing "已注册", opening
                            // InputPhoneActivity after 1600 ms so the toast can be seen first. A
                            // TimerTask can be scheduled only once, so a new one is created for
                            // each such failure.
                            task = new java.util.TimerTask() {
                                public void run() {
                                    startActivity(new Intent(RegisterActivity.this, InputPhoneActivity.class));
                                }
                            };
                            timer.schedule(task, 1600);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
                break;
            case R.id.iv_contact_delete:
                // Clearing the field fires its TextWatcher, which then shows that field's error
                // label, since an empty value fails the length rule.
                contact.setText("");
                break;
            case R.id.iv_phone_delete:
                phone.setText("");
                break;
            case R.id.iv_name_delete:
                et_company_name.setText("");
                break;
            case R.id.iv_address_delete:
                address.setText("");
                break;
            case R.id.tv_area:
                // Starts the region chain at mode 1 with parent "0". The popup appears only after
                // that fetch succeeds, anchored to this tapped view.
                getAddressData("0", 1, view);
                break;

            case R.id.iv_select_protocol:
                // The image and the flag change together, so the checkbox picture always matches
                // what registration will check.
                if (!isAgreeProtocol) {
                    iv_select_protocol.setImageResource(R.mipmap.register_select);
                    isAgreeProtocol = true;
                } else {
                    iv_select_protocol.setImageResource(R.mipmap.register_unselect);
                    isAgreeProtocol = false;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Attaches a watcher that reruns the chosen check on every edit, so the error labels follow
     * the text live; beforeTextChanged and afterTextChanged do nothing.
     */
    private void checkInputContent(EditText et, int tag) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s, trimmed, so a trailing space added by the
                // phone formatter is not counted.
                String content = et.getText().toString().trim();
                if (tag == 1) {
                    checkContact(content);
                } else if (tag == 2) {
                    checkPhone(TextTools.isRemoveEmpty(content));
                    // while typing, insert a space after the 3rd and 7th digit
                    if (count == 1) {
                        int length = content.toString().length();
                        // Length 8 is the 7th digit plus the earlier space: "1381234" typed as
                        // "138 1234" has 8 characters and becomes "138 1234 ".
                        if (length == 3 || length == 8) {

                            phone.setText(content + " ");

                            // setText puts the cursor at the start, so it is moved back to the end
                            // for the next digit.
                            phone.setSelection(phone.getText().toString().length());

                        }

                    }
                } else if (tag == 3) {
                    checkConpanyName(content);
                } else if (tag == 4) {
                    checkAddress(content);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Shows the in-layout AddressSelectView and writes its confirmed string straight into the area
     * field.
     */
    private void showAddressDialog2() {
        AddressSelectView addressSelect = (AddressSelectView) findViewById(R.id.addressSelect);
        addressSelect.setVisibility(View.VISIBLE);
        addressSelect.setOnSelectConfirmListEner(new AddressSelectView.OnSelectConfirmListEner() {
            @Override
            public void onConfirm(String address) {
                area.setText(address);
            }
        });
    }

    /**
     * Builds the region text by joining the province, city and county names with no separator,
     * skipping any null part; for example, names A, B and C give "ABC".
     */
    private void showAddressDialog() {
        CityPickerDialog cityPickerDialog = new CityPickerDialog(this, provinces, null, null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province province, City city, County county) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(province != null ? province.getAreaName() : "");
                stringBuilder.append(city != null ? city.getAreaName() : "");
                if (null != county) {
                    String areaName = county.getAreaName();
                    if (null != areaName) {

                        stringBuilder.append(areaName);
                    }

                }
                area.setText(stringBuilder.toString());

            }
        });
        cityPickerDialog.show();
    }

    /**
     * Same 2-to-25 character and checkChineseName rule that onClick applies on submit; the label
     * hides as soon as the text passes.
     */
    private void checkContact(String content) {
        if (content.length() < 2 || content.length() > 25 || !Utils.checkChineseName(content)) {
            erContact.setVisibility(View.VISIBLE);
            erContact.setText(R.string.check_name);
        } else {
            erContact.setVisibility(View.GONE);
        }
    }

    /**
     * The caller passes the phone text through TextTools.isRemoveEmpty first; the value must be 11
     * characters and pass Utils.isMobilePhone.
     */
    private void checkPhone(String content) {
        if (content.length() != 11 || !Utils.isMobilePhone(content)) {
            erPhone.setVisibility(View.VISIBLE);
            erPhone.setText(R.string.input_phone_hint);

        } else {
            erPhone.setVisibility(View.GONE);

        }
    }

    /**
     * Mirrors the company-name rule used on submit: 2 to 50 characters and checkChineseName.
     */
    private void checkConpanyName(String content) {
        if (content.length() < 2 || content.length() > 50 || !Utils.checkChineseName(content)) {
            tv_company_name_err.setVisibility(View.VISIBLE);
            tv_company_name_err.setText(R.string.company_name_error);
        } else {
            tv_company_name_err.setVisibility(View.GONE);
        }
    }


    /**
     * Mirrors the submit rule for the detailed address: 2 to 25 characters and no special
     * character according to Utils.isSpecialChar.
     */
    private void checkAddress(String content) {

        if (content.length() < 2 || content.length() > 25 || Utils.isSpecialChar(content)) {
            erAddress.setVisibility(View.VISIBLE);
            erAddress.setText(R.string.address_error);
        } else {
            erAddress.setVisibility(View.GONE);

        }
    }

    /**
     * Each delete icon is visible only while its own field has focus, so the icon always clears
     * the field being edited.
     */
    private void isShowDeleteIcon() {
        contact.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    contactDel.setVisibility(View.VISIBLE);
                } else {
                    contactDel.setVisibility(View.GONE);
                }
            }
        });
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneDel.setVisibility(View.VISIBLE);
                } else {
                    phoneDel.setVisibility(View.GONE);
                }
            }
        });
        et_company_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameDel.setVisibility(View.VISIBLE);
                } else {
                    nameDel.setVisibility(View.GONE);
                }
            }
        });
        address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    addressDel.setVisibility(View.VISIBLE);
                } else {
                    addressDel.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * InitAreaTask progress callbacks are empty, so a finished province load does not open a
     * picker by itself.
     */
    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onRightTitleClickListener() {

    }

    /**
     * The popup spans the full width and 60% of the screen height; for example, 2000 px gives
     * Math.round(1200.0f) = 1200. This activity is the view-click listener, so getChildView
     * receives the inflated layout.
     */
    private void setAddressSelectorPopup2(View anchorView) {
        int windowH = getResources().getDisplayMetrics().heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_address_selector_bottom)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(windowH * .6f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(anchorView);
    }


    /**
     * Handles only the address popup layout: it keeps the AddressSelector and configures it if
     * top-level data has already arrived.
     */
    @Override
    public void getChildView(PopupWindow view, View layoutResId, int layoutId) {
        switch (layoutId) {

            case R.layout.pop_address_selector_bottom:
                addressSelector = (AddressSelector) layoutResId.findViewById(R.id.address);
                TextView mTv_cancel = layoutResId.findViewById(R.id.tv_cancel);
                if (spacesBeanList.size() != 0) {
                    dealWithAddressSelector(addressSelector, spacesBeanList, view);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets four tabs over the top-level list. The parameter and this.spacesBeanList are the same
     * list when called from getChildView.
     */
    private void dealWithAddressSelector(AddressSelector addressSelector, ArrayList<AddressBean> spacesBeanList, PopupWindow mPopupWindow) {
        addressSelector.setmTabAmount(4);
        addressSelector.setmCities(this.spacesBeanList);
        addressSelector.setLineColor(R.color.login_get_sms_code);
        addressSelector.setmTextEmptyColor(R.color.black);

        addressSelector.setmListTextSelectedColor(R.color.color_36BE98);
        addressSelector.setmTextSelectedColor(R.color.color_36BE98);
        addressSelector.setOnItemClickListener(new AddressSelector.OnItemClickListener() {

            @Override
            public void itemClick(AddressSelector selector, AddressBean item, int tabCount, int position) {

                // A pick in tab n stores that entry and fetches its children with mode n+2, which
                // supplies the list for tab n+1; a pick in tab 3 ends the chain.
                switch (tabCount) {
                    case 0:

                        // The item's id is kept as pid so that onTabSelected can refetch this
                        // level's children later.
                        selectCountry.setName(item.getName());
                        selectCountry.setPid(item.getId());
                        getAddressData(item.getId() + "", 2, view);

                        break;
                    case 1:
                        selectProvinces.setName(item.getName());
                        selectProvinces.setPid(item.getId());
                        getAddressData(item.getId() + "", 3, view);

                        break;
                    case 2:
                        selectCity.setName(item.getName());
                        selectCity.setPid(item.getId());
                        getAddressData(item.getId() + "", 4, view);

                        break;

                    case 3:
                        selectArea.setName(item.getName());
                        // Joins the four chosen names with "-", e.g. "A-B-C-D", then closes the
                        // popup.
                        area.setText(selectCountry.getName() + "-" + selectProvinces.getName() + "-" + selectCity.getName() + "-" + selectArea.getName());
                        mPopupWindow.dismiss();


                        break;
                    default:
                        break;

                }
            }
        });
        // Going back to an earlier tab refetches that tab's list and resets the choices below it,
        // so an old lower-level name cannot reach the final area text.
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.TabItem tab) {
                switch (tab.getIndex()) {


                    case 1:
                        // Tab 1 lists the children of the tab-0 choice, so its saved pid is the
                        // parent for the fetch.
                        getAddressData(selectCountry.getPid() + "", 2, view);
                        selectCity = new AddressBean();
                        selectArea.setName("");
                        break;
                    case 2:
                        getAddressData(selectProvinces.getPid() + "", 3, view);
                        selectArea.setName("");
                        break;
                    case 0:
                        // Reloads the top-level entries with parent "0" in mode 5, which puts them
                        // into areaesBeanList rather than spacesBeanList.
                        getAddressData("0", 5, view);
                        selectProvinces = new AddressBean();
                        selectCity = new AddressBean();
                        selectArea.setName("");
                        break;

                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.TabItem tab) {

            }
        });
    }

    /**
     * Fetches the children of parentId and uses mode i to pick the list to refill: mode 1 fills
     * spacesBeanList and opens the popup, and modes 2 to 5 swap the selector's list. Failures do
     * nothing, so the current list stays on screen.
     */
    private void getAddressData(String parentId, int i, View view) {
        RequestUtils.getAddressList(this, parentId, new MyObserver<List<AddressBean>>(this) {
            @Override
            public void onSuccess(List<AddressBean> addressBeans) {
                if (i == 1) {
                    spacesBeanList.clear();
                    spacesBeanList.addAll(addressBeans);
                    setAddressSelectorPopup2(view);
                } else if (i == 2) {
                    citiesBeanList.clear();
                    citiesBeanList.addAll(addressBeans);
                    addressSelector.setmCities(citiesBeanList);
                } else if (i == 3) {
                    provincesCitiesBeanList.clear();
                    provincesCitiesBeanList.addAll(addressBeans);
                    addressSelector.setmCities(provincesCitiesBeanList);

                } else if (i == 4) {
                    areaesBeanList.clear();
                    areaesBeanList.addAll(addressBeans);
                    addressSelector.setmCities(areaesBeanList);

                } else if (i == 5) {
                    areaesBeanList.clear();
                    areaesBeanList.addAll(addressBeans);
                    addressSelector.setmCities(areaesBeanList);

                }

            }

            @Override
            public void onFailure(int i, Throwable throwable, String s) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * Created once in initViewsAndEvents; its background thread runs the delayed jump that
     * onFailure schedules.
     */
    private java.util.Timer timer;
    private java.util.TimerTask task;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer drops any pending delayed start of InputPhoneActivity, so it cannot
        // fire after this activity is destroyed.
        timer.cancel();
        task.cancel();

    }
}
