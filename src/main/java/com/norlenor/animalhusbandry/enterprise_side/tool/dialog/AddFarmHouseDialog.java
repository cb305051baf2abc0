/*
 * Shows a dialog that asks for a single name and keeps emoji out of the field. On confirm, it
 * hands the trimmed text to an OnItemClickListener only if the length is between 2 and 50. Callers
 * set the title and hint after construction and register the listener, and cancel just closes the
 * dialog.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeEditText;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;

public class AddFarmHouseDialog extends BaseDialogView {

    private OnItemClickListener onItemClickListener;
    private ShapeEditText mEditName;
    private TextView tvDialogTitle;
    private TextView tvHouseNameError;
    /**
     * Inclusive bounds on the trimmed name length; both numbers are also passed into the error
     * message, so the toast shows the same limits the check uses.
     */
    private final int minLength = 2, maxLength = 50;

    public AddFarmHouseDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        tvDialogTitle = get(R.id.tvDialogTitle);
        mEditName = get(R.id.etFarmName);
        tvHouseNameError = get(R.id.tvHouseNameError);

        get(R.id.tvCancel).setOnClickListener(this::onClick);
        get(R.id.tvConfirm).setOnClickListener(this::onClick);

        // setFilters replaces the whole filter array, so EmojiInputFilter becomes the only filter
        // on the field, including any set in the layout.
        mEditName.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    @Override
    public void initData() {

    }

    public void onSetTitleName(boolean isTitleShow,String title){
        // The text is applied whether or not the title is shown; passing false only hides the
        // view.
        tvDialogTitle.setVisibility(isTitleShow?View.VISIBLE:View.GONE);
        tvDialogTitle.setText(title);
    }

    public void onHitContent(String hitContent) {
        // A null or empty hint is ignored, leaving the layout's own hint in place.
        if (!TextUtils.isEmpty(hitContent)){
            mEditName.setHint(hitContent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_farm;
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id==R.id.tvCancel){
            dismiss();
        }else if (id==R.id.tvConfirm){
            String houseNameStr = mEditName.getText().toString().trim();
            // Length is checked after trimming, so "  a  " counts as 1 and is rejected with the
            // toast, while a 50-character name passes and 51 does not.
            if (houseNameStr.length() < minLength || houseNameStr.length() > maxLength) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.error_hit_message, minLength, maxLength));
                return;
            }
            // Without a listener a valid name does nothing: the keyboard stays up and the dialog
            // stays open.
            if (onItemClickListener!=null){
                onItemClickListener.onAddContentName(houseNameStr);
                // The keyboard is hidden before the dialog is dismissed, while rootView is still
                // attached.
                KeyboardUtils.hideSoftInput(rootView);
                dismiss();
            }
        }
    }

    public void setOnItemClickListener(AddFarmHouseDialog.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onAddContentName(String contentName);
    }
}
