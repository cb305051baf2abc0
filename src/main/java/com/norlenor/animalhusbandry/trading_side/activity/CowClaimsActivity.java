/*
 * Lets a user build a list of ear tags to claim for one trading order and then submit it. A tag
 * comes from the search box or the scanner, is checked against the list, and is sent with the
 * order number to the server. The returned bean is appended to the adapter, and that data list is
 * the state that submit, delete, count and photo upload all read. Each entry needs three uploaded
 * photos. A photo pick records its row and slot in fields so the asynchronous upload callback
 * knows where to write the result.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.CenteringPromptDialog;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimSubmitSuccessActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SamplePhotoDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.adapter.CowClaimsAdapter;
import com.norlenor.animalhusbandry.trading_side.model.AddressSendBaseStationBean;
import com.norlenor.animalhusbandry.trading_side.model.ClaimLabelBean;
import com.norlenor.animalhusbandry.trading_side.model.SubmitConpensationBean;

import java.util.ArrayList;
import java.util.List;

public class CowClaimsActivity extends BaseActivity implements CowClaimsAdapter.OnCowClaimsItemClickListener {

    /**
     * Order number read from the launching intent. It is sent with every tag lookup and with the
     * final submission, and is passed on to the success screen.
     */
    private String orderNum;
    private RecyclerView recyclerView;
    private CowClaimsAdapter cowClaimsAdapter;
    private LinearLayout linearLayoutBottom;
    private TextView tvTotalClaimsNumber, tvStepTwo;
    private ClearEditText etEditLabel;

    /**
     * The order number travels under the "orderNum" key, which initViewsAndEvents reads back.
     */
    public static void start(Context context, String orderNum) {
        Intent intent = new Intent(context, CowClaimsActivity.class);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cow_claims;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("发起理赔");
        orderNum = getIntent().getStringExtra("orderNum");
        tvStepTwo = findViewById(R.id.tvStepTwo);
        tvStepTwo.setText("等待理赔");
        etEditLabel = findViewById(R.id.etEditLabel);
        linearLayoutBottom = findViewById(R.id.linearLayoutBottom);
        tvTotalClaimsNumber = findViewById(R.id.tvTotalClaimsNumber);
        findViewById(R.id.tvSubmit).setOnClickListener(onClickListener);
        findViewById(R.id.tvSearchLabel).setOnClickListener(onClickListener);
        findViewById(R.id.ivScanQrCode).setOnClickListener(onClickListener);
        findViewById(R.id.tvSamplePhoto).setOnClickListener(onClickListener);
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with an empty list, so the bound empty view with its scan-or-type
        // prompt shows until the first tag is added.
        cowClaimsAdapter = new CowClaimsAdapter(new ArrayList<>());
        recyclerView.setAdapter(cowClaimsAdapter);
        cowClaimsAdapter.setOnCowClaimsItemClickListener(this);
        EmptyViewUtils.bindEmptyView(mActivity, cowClaimsAdapter, "请扫描或输入耳标号，发起理赔", true);
    }

    @Override
    public void onRightTitleClickListener() {
        // The right toolbar action opens the list of claims waiting to be processed.
        ActivityUtils.startActivity(WaitingCattleClaimsActivity.class);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tvSubmit:
                // An empty list is refused with a toast before any photo check runs.
                List<ClaimLabelBean> labelBeans = cowClaimsAdapter.getData();
                if (labelBeans.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText("添加理赔耳标");
                } else {
                    // Every entry must have all three photo URLs. The loop stops at the first
                    // entry missing any of them, and the submit is refused.
                    boolean isUploadPic = false;
                    for (ClaimLabelBean labelBean : labelBeans) {
                        String heightPhoto = labelBean.getHeightPhoto();
                        String earTagPhoto = labelBean.getEarTagPhoto();
                        String epidemicPreventionPhoto = labelBean.getEpidemicPreventionPhoto();
                        if (TextUtils.isEmpty(heightPhoto) || TextUtils.isEmpty(earTagPhoto) || TextUtils.isEmpty(epidemicPreventionPhoto)) {
                            isUploadPic = true;
                            break;
                        } else {
                            // Joins the three URLs in the order height, ear tag, epidemic
                            // prevention, so "a.jpg", "b.jpg" and "c.jpg" become
                            // "a.jpg,b.jpg,c.jpg". Entries before a rejected one keep this value,
                            // and it is rebuilt on the next submit.
                            labelBean.setApplyPhotoUrl(heightPhoto + "," + earTagPhoto + "," + epidemicPreventionPhoto);
                        }
                    }
                    if (isUploadPic) {
                        ZhoRonToast.getInstance().showCenterText("请上传对应图片");
                    } else {
                        // Only reached when every entry has all three photos; the whole list is
                        // sent together with the order number.
                        SubmitConpensationBean bean = new SubmitConpensationBean();
                        bean.setOrderNum(orderNum);
                        bean.setMallCompensateList(labelBeans);
                        submitCompensation(bean);
                    }
                }
                break;
            case R.id.tvSearchLabel:
                // The input is trimmed before the empty check, so text made only of spaces counts
                // as empty.
                String labelNumber = etEditLabel.getText().toString().trim();
                if (TextUtils.isEmpty(labelNumber)) {
                    ZhoRonToast.getInstance().showCenterText("请输入或扫描耳标编号");
                    return;
                }
                addLabelNumberClaim(labelNumber);
                break;
            case R.id.ivScanQrCode:
                // 2019 is the request code. The scan result comes back through onHandleEvent,
                // which acts only on events carrying this same code.
                goToScanQRCodeActivity(2019);
                break;
            case R.id.tvSamplePhoto:
                new SamplePhotoDialog(mActivity).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHandleEvent(MessageEvent event) {
        super.onHandleEvent(event);
        if (event.getEventCode() == 2019) {
            // The scanned tag is shown in the edit box and then goes through the same duplicate
            // check and server lookup as a typed one. A successful lookup clears the box again.
            String labelNumber = (String) event.getData();
            etEditLabel.setText(labelNumber);
            addLabelNumberClaim(labelNumber);
        }
    }

    /**
     * Adds one tag to the claim list. An exact, case-sensitive match with any existing entry's
     * label number stops it with a toast and sends no request. Otherwise the server is asked for
     * the tag's claim data under this order.
     */
    private void addLabelNumberClaim(String labelNumber) {
        List<ClaimLabelBean> list = cowClaimsAdapter.getData();
        for (ClaimLabelBean bean : list) {
            if (labelNumber.equals(bean.getLabelNumber())) {
                ZhoRonToast.getInstance().showCenterText("该耳标信息已存在");
                return;
            }
        }
        TradingSideRequestUtils.addLabelNumberClaim(mActivity, orderNum, labelNumber, new MyObserver<ClaimLabelBean>(mActivity) {
            @Override
            public void onSuccess(ClaimLabelBean labelBean) {
                // A null result leaves the list, the input box and the count unchanged.
                if (labelBean != null) {
                    etEditLabel.setText("");
                    cowClaimsAdapter.addData(labelBean);
                    cowClaimsAdapter.notifyDataSetChanged();
                    // The count is refreshed after each add so the bottom bar appears with the
                    // first entry.
                    setClaimsNumber();
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int i, Throwable throwable, String s) {
                // The server's message is shown as is. The tag stays in the box, so it can be
                // retried.
                ZhoRonToast.getInstance().showCenterText(s);
            }
        });
    }

    @Override
    public void onDeleteLabel(int position) {
        // The entry is removed only after the user confirms in the dialog.
        showDeleteEarTagDialog(position);
    }

    @Override
    public void onPreviewCertificatePhoto(String heightPhoto) {
        PictureSelectorUtils.previewOnePictureOfActivity(mActivity, heightPhoto);
    }

    /**
     * Row and photo slot of the pending pick. They are written before the picker opens and read in
     * the upload callback, so a second pick made before an upload finishes overwrites them.
     */
    private int pictureParentPosition = 0;
    private int pictureChildPosition = 0;

    @Override
    public void onChooseAnimalPhoto(boolean isObligatory, String picturePath, int parentPosition, int childPosition) {
        this.pictureParentPosition = parentPosition;
        this.pictureChildPosition = childPosition;
        onStartChoosePicture(picturePath);
    }

    /**
     * 选择或预览图片，上传后写入对应耳标的照片
     */
    public void onStartChoosePicture(String mImagePath) {
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, mImagePath, new OnUploadListener() {
            @Override
            public void onUploadProgress(int progress) {
            }

            @Override
            public void onUploadSuccess(String imagePath) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                // An empty returned path leaves the entry unchanged, but the loading dialog is
                // still dismissed above.
                if (!TextUtils.isEmpty(imagePath)) {
                    // The row is chosen by the stored parent position. Slot 0 is the height photo,
                    // 1 the ear tag photo and 2 the epidemic prevention photo. Any other slot
                    // value changes nothing but still refreshes the row.
                    ClaimLabelBean labelBean = cowClaimsAdapter.getData().get(pictureParentPosition);
                    switch (pictureChildPosition) {
                        case 0:
                            labelBean.setHeightPhoto(imagePath);
                            break;
                        case 1:
                            labelBean.setEarTagPhoto(imagePath);
                            break;
                        case 2:
                            labelBean.setEpidemicPreventionPhoto(imagePath);
                            break;
                    }
                    cowClaimsAdapter.notifyItemChanged(pictureParentPosition);
                }
            }

            @Override
            public void onUploadFailure(String imagePath, String errorMsg) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                // On failure the entry keeps whatever photo it had, and the user can pick again.
                ZhoRonToast.getInstance().showCenterText("图片上传失败,请稍后再试");
            }
        });
    }

    /**
     * 设置共理赔数量
     */
    private void setClaimsNumber() {
        // The count is the adapter's list size. Three entries fill the format to show a total of 3
        // head. With zero entries the bottom bar is hidden instead, which happens after the last
        // delete.
        int claimsNumber = cowClaimsAdapter.getData().size();
        if (claimsNumber == 0) {
            linearLayoutBottom.setVisibility(View.GONE);
        } else {
            linearLayoutBottom.setVisibility(View.VISIBLE);
            tvTotalClaimsNumber.setText(String.format("理赔总数：%s头", claimsNumber));
        }
    }

    /**
     * 显示删除耳标弹窗
     *
     * @param position 删除对应的Position
     */
    private void showDeleteEarTagDialog(final int position) {
        new CenteringPromptDialog(mActivity).setContent("是否删除耳标号")
                .setShowTitle(false).setNegativeButton("取消").setPositiveButton("确认").
                setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // The position is the one captured when the dialog opened. The entry is
                        // removed from the adapter data, the removal is animated, and the count is
                        // refreshed, which hides the bar once the list is empty.
                        cowClaimsAdapter.getData().remove(position);
                        cowClaimsAdapter.notifyItemRemoved(position);
                        setClaimsNumber();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 确认提交理赔耳标
     */
    private void submitCompensation(SubmitConpensationBean bean) {
        TradingSideRequestUtils.submitCompensation(mActivity, bean, new MyObserver<AddressSendBaseStationBean>(mActivity) {
            @Override
            public void onSuccess(AddressSendBaseStationBean response) {
                // Success opens the success screen with true and the order number. It then
                // finishes any open TradingIntentionDetailActivity and this screen, so going back
                // skips both.
                ClaimSubmitSuccessActivity.start(mActivity, true, orderNum);
                ActivityUtils.finishActivity(TradingIntentionDetailActivity.class);
                finish();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int i, Throwable throwable, String s) {
                // On failure the screen stays open with the list and photos intact for another
                // submit.
                ZhoRonToast.getInstance().showCenterText(s);
            }
        });
    }
}
