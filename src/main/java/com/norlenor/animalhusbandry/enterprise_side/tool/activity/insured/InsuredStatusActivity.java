/*
 * Shows the details of one insurance application. The record passed in the intent supplies its id,
 * which insuredMsgInfo uses to fetch the current record; setData then turns that record's type
 * code into a status label, a color and optional period or revocation lines, and showMsg writes
 * everything into one multi-line styled text. The change button opens Insure3045Activity with the
 * id plus the farm name, farm id and insurance kind of the record from the intent, not the fetched
 * one.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.insured;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredRecordBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

public class InsuredStatusActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvStatus;
    private RoundedImageView logo;
    private TextView tvInsuranceName;
    private TextView tvChangeInsured;
    private TextView tvLastTitle;
    private TextView tvLastMsg;
    private InsuredRecordBean insuredRecordBean;
    private String id;

    public static void start(Context context,InsuredRecordBean insuredRecordBean) {
        Intent intent = new Intent(context, InsuredStatusActivity.class);
        intent.putExtra("insuredRecordBean",insuredRecordBean);
        context.startActivity(intent);
    }
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("查看详情");
        initView();

    }

    private void initView() {
        tvStatus = findViewById(R.id.tvStatus);
        tvLastTitle = findViewById(R.id.tvLastTitle);
        tvChangeInsured = findViewById(R.id.tvChangeInsured);
        tvLastMsg = findViewById(R.id.tvLastMsg);
        tvChangeInsured.setOnClickListener(this);
        // The intent must carry a parcelable record under this key; the displayed fields come from
        // the fetch, not from this object.
        insuredRecordBean = getIntent().getParcelableExtra("insuredRecordBean");
        logo = findViewById(R.id.ivLogo);
        tvInsuranceName = findViewById(R.id.tvInsuranceName);
        id = insuredRecordBean.getId();
        insuredMsgInfo(id);
    }

    private void setData(InsuredRecordBean insuredRecordBean) {
        tvInsuranceName.setText(insuredRecordBean.getInsuranceCompanyName());
        ImageLoadUtil.loadSelectPicCommon(mActivity, insuredRecordBean.getIconUrl(), logo);
        int nowColor = R.color.theme_color;

        Drawable drawable = ZhoDrawableUtils.getShapeDrawable(30, R.color.theme_color);
        tvChangeInsured.setBackground(drawable);
        String nowStatus = "";
        String nowData = "";
        String lastTime = "";
        int type = insuredRecordBean.getType();
        String useStartStr = insuredRecordBean.getUseStart();
        String useEndStr = insuredRecordBean.getUseEnd();
        String useStart = "";
        String useEnd = "";
        // Only the text before the first space is kept, so a date followed by a time shows just
        // the date; null or empty values give an empty string.
        if (useStartStr != null && !useStartStr.isEmpty()) {
            useStart = useStartStr.split(" ")[0];
        }
        if (useEndStr != null && !useEndStr.isEmpty()) {
            useEnd = useEndStr.split(" ")[0];
        }
        // Type codes map to statuses: 0 pending review, 1 in effect, 2 expired, 3 revoked, 4
        // refused, 5 returned for more material, 6 reviewed and awaiting effect; any other code
        // leaves the status empty.
        switch (type) {
            case 0:
                nowStatus = "待审核";
                nowColor = R.color.dialog_ear_upload_confirm;


                break;
            case 1:
                nowColor = R.color.theme_color;
                nowStatus = "生效中";
                // nowData ends with its own newline because showMsg appends it directly before the
                // application time line.
                nowData = "保险期限：" + useStart + " — " + useEnd + "\n";
                lastTime = "";
                break;
            case 2:
                nowColor = R.color.line_999999;
                nowStatus = "已过期";
                nowData = "保险期限：" + useStart + " — " + useEnd + "\n";
                lastTime = "";
                break;
            case 3:
                nowColor = R.color.line_999999;
                nowStatus = "已撤销";
                // lastTime starts with a newline so it lands on its own line after the application
                // time.
                lastTime = "\n撤销时间：" + insuredRecordBean.getRevocationTime();
                break;
            case 4:
                // Refused and returned records show the reason title and message, the message
                // carrying the decision text in the status color.
                showDecision(View.VISIBLE);
                tvLastTitle.setText("拒绝原因：");
                tvLastMsg.setText(insuredRecordBean.getDecision());
                tvLastMsg.setTextColor(ColorUtils.getColor(R.color.refuse_red));
                nowStatus = "已拒绝";
                nowColor = R.color.refuse_red;

                break;
            case 6:
                nowColor = R.color.light_up;
                nowStatus = "已审核待生效";
                nowData = "保险期限：" + useStart + " — " + useEnd + "\n";
                lastTime = "";
                break;
            case 5:
                showDecision(View.VISIBLE);
                nowColor = R.color.dialog_ear_upload_confirm;
                // Only this case makes the change button visible.
                tvChangeInsured.setVisibility(View.VISIBLE);
                tvLastTitle.setText("退回原因：");
                tvLastMsg.setText(insuredRecordBean.getDecision());
                tvLastMsg.setTextColor(ColorUtils.getColor(R.color.dialog_ear_upload_confirm));
                nowStatus = "退回补充资料";
                break;
            default:
                nowColor = 0;
                break;

        }


        showMsg(insuredRecordBean, nowStatus, nowColor, lastTime, nowData);

    }

    /**
     * Shows or hides the reason title and message together.
     */
    private void showDecision(int visibility) {
        tvLastMsg.setVisibility(visibility);
        tvLastTitle.setVisibility(visibility);
    }


    private void showMsg(InsuredRecordBean insuredRecordBean, String nowStatus, int nowColor, String lastTime, String nowData) {
        // Builds one styled text: only the status value gets nowColor, each field is followed by a
        // line break, and confId 0 reads as policy insurance while any other value reads as
        // commercial insurance.
        SpanUtils.with(tvStatus)
                .append("投保状态：")
                .append(nowStatus + "")
                .setForegroundColor(ColorUtils.getColor(nowColor))
                .appendLine()
                .append("投保养殖场：")
                .append(insuredRecordBean.getFarmName() + "")
                .appendLine()
                .append("保险种类：")
                .append((insuredRecordBean.getConfId() == 0 ? "政策性保险" : "商业性保险"))
                .appendLine()
                .append("投保品种：")
                .append(insuredRecordBean.getTypeName() + "")
                .appendLine()
                .append("投保数量：")
                .append(insuredRecordBean.getInsuredNum() + "头")
                .appendLine()
                .append(nowData)
                .append("申请时间：")
                .append(insuredRecordBean.getCreateTime() != null ? insuredRecordBean.getCreateTime() : "")
                .append(lastTime)
                .create();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insured_status;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvChangeInsured:

                // The insurance kind label follows the same confId rule as the status text, but is
                // taken from the record in the intent.
                String s = insuredRecordBean.getConfId() == 0 ? "政策性保险": "商业性保险";
                Insure3045Activity.start(mActivity,id, insuredRecordBean.getFarmName(),s, insuredRecordBean.getFarmId());
                break;
        }

    }

    /**
     *  保险信息
     */
    private void insuredMsgInfo(String id) {
        // Fetches the record by id; success fills the screen, while failure only shows the error
        // message and leaves the fields as laid out.
        EnterpriseSideRequestUtils.insuredMsgInfo(mActivity, id, new MyObserver<InsuredRecordBean>(mActivity) {
            @Override
            public void onSuccess(InsuredRecordBean data) {

                setData(data);

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterImage(errorMsg, false);
            }

            @Override
            public void onPageBean(PageBean data) {

            }
        });
    }
}
