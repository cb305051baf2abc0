/*
 * Offers four actions on one phone number: send an SMS, dial, save to contacts or copy to the
 * clipboard, plus cancel. newInstance stores the name under "notice" and the phone number in the
 * fragment arguments, and initData reads them back into fields. initData also styles tvCopyNumber,
 * so it depends on initView having assigned it first. Every click handled by onClick closes the
 * dialog, while the SMS, call and save actions first go through contactRequestPermission, which
 * runs the action chosen by a numeric code.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.dialog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogFragment;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;

public class ContactServiceDialog extends BaseDialogFragment {

    private String contactName;
    private String contactMobile;
    private TextView tvCopyNumber;

    /**
     * The "notice" argument is later used as the contact name when saving to the address book.
     */
    public static ContactServiceDialog newInstance(String notice, String phone) {
        ContactServiceDialog dialog = new ContactServiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("notice", notice);
        bundle.putString("phone", phone);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_send_message_dialog_layout;
    }

    @Override
    public void initView() {
        rootView.findViewById(R.id.tvSendMessage).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tvCallMobile).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tvSaveBook).setOnClickListener(this::onClick);
        tvCopyNumber = rootView.findViewById(R.id.tvCopyNumber);
        tvCopyNumber.setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tvCancel).setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // Arguments exist only when the dialog is created through newInstance; without them
        // getArguments returns null and these reads throw.
        contactName = getArguments().getString("notice");
        contactMobile = getArguments().getString("phone");

        // With an empty number the copy button keeps its layout text; otherwise it reads "复制"
        // followed by the number, which, appended last, gets the theme color.
        if (!TextUtils.isEmpty(contactMobile)) {
            SpanUtils.with(tvCopyNumber).append("复制").append(contactMobile).setForegroundColor(ColorUtils.getColor(R.color.theme_color)).create();
        }
    }

    @Override
    public void onClick(View view) {
        // Action codes passed on are 1 for SMS, 2 for dialing and 3 for saving; they must match
        // the switch cases in contactRequestPermission.
        int viewId = view.getId();
        if (viewId == R.id.tvSendMessage) {
            contactRequestPermission(1, PermissionConstants.SMS);
        } else if (viewId == R.id.tvCallMobile) {
            contactRequestPermission(2, PermissionConstants.PHONE);
        } else if (viewId == R.id.tvSaveBook) {
            contactRequestPermission(3, PermissionConstants.CONTACTS);
        } else if (viewId == R.id.tvCopyNumber) {
            // Copying needs no permission, so it runs directly.
            ClipboardUtils.copyText(contactMobile);
            ZhoRonToast.getInstance().showCenterText("已复制到粘贴板");
        }
        // Runs after every click, cancel included, and before any permission result arrives; the
        // permission callback uses the stored name and number fields rather than the dialog's
        // views.
        dismiss();
    }

    public void saveMobileExist(String name, String mobile) {
        // Opens the system insert-or-edit contact screen prefilled with the name and with the
        // number as a work phone. Each setType call replaces the type set before it, so only the
        // raw_contact item type stays on the intent.
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType("vnd.android.cursor.item/person");
        intent.setType("vnd.android.cursor.item/contact");
        intent.setType("vnd.android.cursor.item/raw_contact");
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobile);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        ActivityUtils.startActivity(intent);
    }

    /**
     * On API 23 and above the permissions are requested at runtime and the action runs only in
     * onGranted, while a denial does nothing. Below 23 permissions are granted at install, so the
     * action runs at once. An unknown code matches the empty default and does nothing.
     */
    public void contactRequestPermission(int type, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    switch (type) {
                        case 1:
                            // Passes the stored number with "#" as the message content.
                            PhoneUtils.sendSms(contactMobile, "#");
                            break;
                        case 2:
                            PhoneUtils.dial(contactMobile);
                            break;
                        case 3:
                            saveMobileExist(contactName, contactMobile);
                            break;
                        default:
                    }
                }

                @Override
                public void onDenied() {
                }
            }).request();
        } else {
            switch (type) {
                case 1:
                    PhoneUtils.sendSms(contactMobile, "#");
                    break;
                case 2:
                    PhoneUtils.dial(contactMobile);
                    break;
                case 3:
                    saveMobileExist(contactName, contactMobile);
                    break;
                default:
            }
        }
    }
}
