/*
 * Dialog that lists ear tags that failed a check, with one row per EarErrorBean and a title giving
 * the total number of failing tags. initView attaches an adapter with an empty list.
 * setErrorTagList needs that adapter and the title view, so it can only be called once the view
 * has been set up; it then replaces the rows and counts the tags across all groups. Each row joins
 * its group's tags into one multi-line text, and the single button closes the dialog.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorLabel;

import java.util.ArrayList;
import java.util.List;

public class ErrorEarTagDialog extends BaseDialogView {

    private ErrorLabelListAdapter errorLabelListAdapter;

    private RecyclerView errorLabelRecycler;
    private TextView tvErrTitle;

    public ErrorEarTagDialog(@NonNull Context context) {
        super(context);

        // The window is centred and fixed at 300dp wide, with its height following the content.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = SizeUtils.dp2px(300);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void initView() {
        tvErrTitle = get(R.id.tvErrTitle);
        errorLabelRecycler = get(R.id.errorLabelRecycler);
        errorLabelRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        get(R.id.tvReturnToModify).setOnClickListener(this::onViewClick);

        // The adapter starts empty so that setErrorTagList can later swap in real data with
        // setNewData.
        errorLabelListAdapter = new ErrorLabelListAdapter(new ArrayList<>());
        errorLabelRecycler.setAdapter(errorLabelListAdapter);
    }

    public void setErrorTagList(List<EarErrorBean> errorBeanList) {
        // An empty list returns early, leaving any earlier rows and title as they were.
        if (errorBeanList.isEmpty())
            return;

        errorLabelListAdapter.setNewData(errorBeanList);

        // The title counts tags, not groups. For example, two groups holding 3 and 2 labels give a
        // count of 5.
        int count = 0;
        for (EarErrorBean errorBean : errorBeanList) {
            List<EarErrorLabel> labelErrorList = errorBean.getLabelCheckList();
            count = count + labelErrorList.size();
        }

        tvErrTitle.setText(StringUtils.getString(R.string.the_ear_tag_is_abnormal, count));
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_ear_tag_abnormal_dialog;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvReturnToModify:
                dismiss();
                break;
        }
    }

    public class ErrorLabelListAdapter extends BaseQuickAdapter<EarErrorBean, BaseViewHolder> {

        public ErrorLabelListAdapter(List<EarErrorBean> data) {
            super(R.layout.include_error_label_item_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EarErrorBean item) {
            List<String> labelNumber = new ArrayList<>();
            StringBuilder errorInfo = new StringBuilder();

            List<EarErrorLabel> labelErrorList = item.getLabelCheckList();

            // A group with a null or empty label list produces an empty row text.
            if (labelErrorList != null && !labelErrorList.isEmpty()) {
                for (int i = 0; i < labelErrorList.size(); i++) {
                    labelNumber.add(labelErrorList.get(i).getLabelNumber());

                    // Without a column name only the tag number is shown. With one, each line
                    // reads column, tag and message joined by " - ", for example "A1 - 123 -
                    // message".
                    if (TextUtils.isEmpty(item.getColumnName())) {
                        errorInfo.append(labelErrorList.get(i).getLabelNumber());
                    } else {
                        errorInfo.append(item.getColumnName()+ " - " +labelErrorList.get(i).getLabelNumber() + " - " + labelErrorList.get(i).getErrorMessage());
                    }

                    // The separator goes between lines but not after the last one, so three labels
                    // give three lines joined by two newlines.
                    if ((labelErrorList.size() - 1) != i) {
                        errorInfo.append("\n");
                    }
                }
            }

            helper.setText(R.id.tvErColumnName, errorInfo.toString());
        }
    }

}
