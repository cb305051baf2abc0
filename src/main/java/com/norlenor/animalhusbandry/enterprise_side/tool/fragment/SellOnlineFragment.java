/*
 * Runs an online-sale form: the user picks a farm, attaches a promotional video, fills one or more
 * animal rows (three photos, an ear label, weight and price) and publishes them in one request.
 * Loading the farm list can lock in a single farm, and choosing a farm loads that farm's existing
 * video and resets the rows. A picked video has its length checked, then is cropped or compressed
 * before upload, and the returned URL becomes the preview source; photos upload slot by slot, and
 * once a row has all three they are sent for an AI meat-rate estimate. Recording results and
 * scanned labels arrive through EventBus handlers, and the server's validation lists are mapped
 * back onto rows as label errors. The asynchronous paths share mFarmId, mParentPosition and the
 * boolean flags, and most actions are refused while no farm is chosen.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.callback.OnChoosePictureClickListener;
import com.norlenor.animalhusbandry.common.dialog.ChoosePictureDialog;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.permission.OnGroupPermissionListener;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.OnChooseResultListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.ProcessingImageUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale.VideoCroppingActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale.VideoPreviewActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale.VideoRecordingActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.online_sale.SellOnlineAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.AnimalInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.FarmHaveVideo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.LabelDataValidation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.ReleaseForSaleData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.SaleAnimalData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.VideoRecord;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.ChooseWheelViewUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.dalravex.camera.util.ExtractVideoInfoUtil;
import com.dalravex.camera.util.VideoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives row events from SellOnlineAdapter. The adapter has a header view, so a data index i
 * sits at adapter position i + 1. Callbacks subtract 1 before calling getItem or touching the
 * list, and add 1 back for notifyItemChanged.
 */
public class SellOnlineFragment extends BaseFragment implements SellOnlineAdapter.OnAnimalItemClickListener {
    private TextView tvChooseFarm, tvVideoHitText, tvUploadAgain;
    private RecyclerView mAnimalItemRecycler;
    private SellOnlineAdapter mSellOnlineAdapter;
    /**
     * mParentPosition is the data index (adapter position minus the header) of the row last tapped
     * for a photo, scan or label edit. Asynchronous callbacks read it when they finish, so they
     * update whichever row was set last. mFarmSelectPosition is the wheel index handed back to the
     * farm picker so it opens on the previous choice.
     */
    private int mParentPosition, mFarmSelectPosition;
    private ShapeFrameLayout mFlChooseVideo;
    private ImageView ivVideoCover, ivUploadVideo;
    /**
     * An empty mFarmId means no farm has been chosen yet; the click and edit handlers test it
     * before doing anything. ossFileVideoUrl holds the uploaded or already existing video URL,
     * which is sent on release and used for preview.
     */
    private String mFarmId, ossFileVideoUrl;
    /**
     * isInputData decides whether changing farm first shows a confirmation. isPreviewVideo
     * switches the video box between preview and pick mode. isVideoVerticalScreen chooses the
     * cover size after upload. isOnlyOneFarm disables the farm picker and keeps the farm and video
     * when the form is cleared.
     */
    private boolean isInputData, isPreviewVideo, isVideoVerticalScreen, isOnlyOneFarm;


    @Override
    public boolean registerEventBus() {
        return true;
    }

    /**
     * Sets up the form in a fixed order: the list gets one empty row, then the header (farm and
     * video controls) and the footer (add button) are attached, and only then does the farm
     * request run. That request may fill tvChooseFarm and the video views, which must already
     * exist at that point.
     */
    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        //下方recyclerview容器
        mAnimalItemRecycler = getView().findViewById(R.id.animalItemRecycler);
        getView().findViewById(R.id.tvReleaseSale).setOnClickListener(onClickListener);

        mAnimalItemRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The list starts with exactly one default row, so the form is never empty; the delete and
        // clear paths keep the same rule.
        List<SaleAnimalData> animalPhotoList = new ArrayList<>();
        animalPhotoList.add(onDefaultSaleAnimalItem());
        mSellOnlineAdapter = new SellOnlineAdapter(animalPhotoList);
        mAnimalItemRecycler.setAdapter(mSellOnlineAdapter);
        mSellOnlineAdapter.setOnAnimalItemClickListener(this);

        //adapter头布局
        View headView = ViewUtils.layoutId2View(R.layout.include_sell_online_animal_head_view);
        tvChooseFarm = headView.findViewById(R.id.tvChooseFarm);
        tvChooseFarm.setOnClickListener(onClickListener);
        tvVideoHitText = headView.findViewById(R.id.tvVideoHitText);
        tvUploadAgain = headView.findViewById(R.id.tvUploadAgain);
        tvUploadAgain.setOnClickListener(onClickListener);

        mFlChooseVideo = headView.findViewById(R.id.flChooseVideo);
        mFlChooseVideo.setOnClickListener(onClickListener);
        ivVideoCover = headView.findViewById(R.id.ivVideoCover);
        ivUploadVideo = headView.findViewById(R.id.tvUploadVideo);
        //adapter 脚布局
        View footView = ViewUtils.layoutId2View(R.layout.include_sell_online_foot_view);
        ShapeTextView tvContinueToAdd = footView.findViewById(R.id.tvContinueToAdd);
        // Gives the footer a fixed 80dp height so the add button keeps its size at the bottom of
        // the list.
        footView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(80)));
        tvContinueToAdd.setOnClickListener(onClickListener);

        // From here on, data index 0 is shown at adapter position 1.
        mSellOnlineAdapter.addHeaderView(headView);
        mSellOnlineAdapter.addFooterView(footView);
        // If the account has exactly one farm, this selects it and loads its video without any
        // user action.
        getCattleFarmList();
    }

    /**
     * Builds an empty row with three photo slots in a fixed order: left, right and rear. Slot
     * indexes 0, 1 and 2 map to frontImg, sideImg and backImg in onChooseAnimalPhoto and
     * onDeleteImage. An empty local URL marks a slot as not yet filled.
     */
    private SaleAnimalData onDefaultSaleAnimalItem() {
        SaleAnimalData saleAnimalData = new SaleAnimalData();
        List<UploadPhotoList> animalPhoto = new ArrayList<>();
        animalPhoto.add(new UploadPhotoList("", "左侧照片"));
        animalPhoto.add(new UploadPhotoList("", "右侧照片"));
        animalPhoto.add(new UploadPhotoList("", "正后方照片"));
        saleAnimalData.setAnimalPhoto(animalPhoto);
        return saleAnimalData;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvChooseFarm:
                // With a single farm, tapping the farm field does nothing. Otherwise, if the user
                // has already entered data, onChooseFarm asks before the rows are cleared; if not,
                // the picker opens directly.
                if (!isOnlyOneFarm) {
                    if (isInputData) {
                        onChooseFarm();
                    } else {
                        onChooseFarmDialog();
                    }
                }
                break;
            case R.id.tvUploadAgain:
                // The video actions need a farm, because choosing a farm replaces the video state
                // with that farm's video.
                if (TextUtils.isEmpty(mFarmId)) {
                    ZhoRonToast.getInstance().showCenterText("请先选择养殖场");
                } else {
                    //上传视频
                    onShowSelectVideoDialog();
                }
                break;
            case R.id.tvContinueToAdd:
                // A new row is only appended after every existing row has all three photos.
                if (onCheckTheLastData()) {
                    //继续新增
                    mSellOnlineAdapter.addData(onDefaultSaleAnimalItem());
                    ChooseOrUploadUtils.getInstance().onDeleteAnimalPath(true, mParentPosition);
                }
                break;
            case R.id.tvReleaseSale:
                // Release uses the same photo check; the label, weight and price are checked later
                // by parsing and by the server.
                if (onCheckTheLastData()) {
                    //开始上传数据
                    onStartReleaseForSaleData();
                }
                break;
            case R.id.flChooseVideo:
                if (TextUtils.isEmpty(mFarmId)) {
                    ZhoRonToast.getInstance().showCenterText("请先选择养殖场");
                } else {
                    // When a video is present, tapping the box plays ossFileVideoUrl; otherwise it
                    // opens the shoot-or-album dialog.
                    if (isPreviewVideo) {
                        //预览
                        Intent intent = new Intent(_mActivity, VideoPreviewActivity.class);
                        intent.putExtra("path", ossFileVideoUrl);
                        ActivityUtils.startActivity(intent);
                    } else {
                        //上传视频
                        onShowSelectVideoDialog();
                    }
                }
                break;
        }
    }

    /********************************************** 视频上传发布****************************************************************/
    //开始上传发布数据
    private void onStartReleaseForSaleData() {
        // Builds one ReleaseForSaleData: the farm, the video URL, and one AnimalInfo per row in
        // list order. If any row fails number parsing, nothing is sent.
        ReleaseForSaleData releaseForSaleData = new ReleaseForSaleData();
        releaseForSaleData.setFarmId(mFarmId);//养殖场id
        releaseForSaleData.setPromotionalVideo(ossFileVideoUrl);//视频
        //牲畜信息
        List<AnimalInfo> labelList = new ArrayList<>();
        List<SaleAnimalData> saleAnimalDataList = mSellOnlineAdapter.getData();
        for (SaleAnimalData saleAnimalData : saleAnimalDataList) {
            AnimalInfo animalInfo = new AnimalInfo();
            animalInfo.setFarmId(mFarmId);
            animalInfo.setMarkId(saleAnimalData.getMarkId());
            animalInfo.setLabelNumber(saleAnimalData.getLabelNumber());
            animalInfo.setTypeConfName(saleAnimalData.getTypeConfName());
            animalInfo.setBreedName(saleAnimalData.getBreedName());
            // Empty age and weight are sent as 0. A non-numeric age throws NumberFormatException
            // from parseInt; a non-numeric weight or price stops the release with a prompt.
            if (!TextUtils.isEmpty(saleAnimalData.getAgeDays())) {
                animalInfo.setAgeDays(Integer.parseInt(saleAnimalData.getAgeDays()));
            } else {
                animalInfo.setAgeDays(0);
            }

            try {
                if (!TextUtils.isEmpty(saleAnimalData.getWeight())) {
                    animalInfo.setWeight(Double.parseDouble(saleAnimalData.getWeight()));
                } else {
                    animalInfo.setWeight(0d);
                }

                if (!TextUtils.isEmpty(saleAnimalData.getUnitPrice())) {
                    //单价*10000后传给后台
                    double multiply = Double.parseDouble(saleAnimalData.getUnitPrice()) * 10000;
                    animalInfo.setForecastPrice(NumberUtils.format(multiply, 0));
                } else {
                    animalInfo.setForecastPrice("0");
                }
            } catch (NumberFormatException e) {
                ZhoRonToast.getInstance().showCenterText("请输入正确的数字");
                // Returning here abandons the whole release, including rows that were already
                // converted.
                return;
            }

            animalInfo.setFrontImg(saleAnimalData.getFrontImg());
            animalInfo.setSideImg(saleAnimalData.getSideImg());
            animalInfo.setBackImg(saleAnimalData.getBackImg());
            // The AI rate is stored as a percentage and sent as a fraction: 85 becomes 0.85. Zero
            // means there is no estimate and is sent as 0.
            if (saleAnimalData.getAiMeatRate() != 0d) {
                //转成小数传给后台
                animalInfo.setAiMeatRate(saleAnimalData.getAiMeatRate() / 100);
            } else {
                animalInfo.setAiMeatRate(0D);
            }

            labelList.add(animalInfo);
        }
        releaseForSaleData.setLabelList(labelList);
        //发布数据
        EnterpriseSideRequestUtils.startReleaseForSaleData(_mActivity, releaseForSaleData, new MyObserver<LabelDataValidation>(_mActivity) {
            @Override
            public void onSuccess(LabelDataValidation bean) {
                if (bean != null) {
                    onCheckResultRelease(bean);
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

    //验证数据
    private void onCheckResultRelease(LabelDataValidation labelDataValidation) {
        // Each list the server returns holds the ear labels rejected for one reason.
        List<String> errList = labelDataValidation.getErrList();
        List<String> deathList = labelDataValidation.getDeathList();
        List<String> outList = labelDataValidation.getOutList();
        List<String> leaveList = labelDataValidation.getLeaveList();
        List<String> otherFarmList = labelDataValidation.getOtherFarmList();
        List<String> otherFarmAcctList = labelDataValidation.getOtherFarmAcctList();
        List<String> beforeAddList = labelDataValidation.getBeforeAddList();
        List<String> errorPriceList = labelDataValidation.getErrorPriceList();

        // Success needs all eight lists to be non-null and empty. A null list leads to the error
        // branch, where changeLabelStatus skips it.
        if (errList != null && errList.isEmpty() && deathList != null && deathList.isEmpty() && outList != null && outList.isEmpty() &&
                leaveList != null && leaveList.isEmpty() && otherFarmList != null && otherFarmList.isEmpty() && otherFarmAcctList != null
                && otherFarmAcctList.isEmpty() && beforeAddList != null && beforeAddList.isEmpty() && errorPriceList != null && errorPriceList.isEmpty()) {
            ZhoRonToast.getInstance().showCenterText("发布成功");
            // Tells other subscribers, through event code 2017, that a sale was published, then
            // resets the form.
            EventBus.getDefault().post(new MessageEvent<>(2017));
            onClearDefaultData();
        } else {
            //耳标号集合：1
            changeLabelStatus(errList, 1);
            //牲畜已死亡集合：2
            changeLabelStatus(deathList, 2);
            //牲畜正在出栏：3
            changeLabelStatus(outList, 3);
            //牲畜非法离开：4
            changeLabelStatus(leaveList, 4);
            //牲畜属于其他养殖场：5
            changeLabelStatus(otherFarmList, 5);
            //牲畜账号不属于管理范围：6
            changeLabelStatus(otherFarmAcctList, 6);
            //牲畜已上架：7
            changeLabelStatus(beforeAddList, 7);
            //牲畜价格不符合：8
            changeLabelStatus(errorPriceList, 8);
        }
    }

    //把返回的错误耳标号标记到对应的牲畜上
    private void changeLabelStatus(List<String> list, int eventCode) {
        List<SaleAnimalData> saleAnimalDataList = mSellOnlineAdapter.getData();
        if (!saleAnimalDataList.isEmpty() && list != null && !list.isEmpty()) {
            for (int position = 0; position < saleAnimalDataList.size(); position++) {
                SaleAnimalData saleAnimalData = saleAnimalDataList.get(position);
                for (int i = 0; i < list.size(); i++) {
                    String errLabelId = list.get(i);
                    if (TextUtils.equals(errLabelId, saleAnimalData.getLabelNumber())) {
                        saleAnimalData.setLabelError(true);
                        // Writes back the same value it just matched, so the stored label is
                        // unchanged.
                        saleAnimalData.setLabelNumber(errLabelId);
                        saleAnimalData.setLabelErrorMessage(getErrorText(eventCode));
                    }
                }
            }
            mSellOnlineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a validation code from 1 to 8 to the message shown under the row. Any other code throws
     * IllegalStateException; onCheckResultRelease only passes 1 to 8.
     */
    public String getErrorText(int eventCode) {
        switch (eventCode) {
            case 1:
                return "耳标号错误";
            case 2:
                return "牲畜已死亡，不允许售卖";
            case 3:
                return "牲畜正在出栏申请，不允许售卖";
            case 4:
                return "牲畜发生非法离开，不允许售卖";
            case 5:
                return "牲畜属于其他养殖场，不允许售卖";
            case 6:
                return "牲畜不属于管理范围，不允许售卖";
            case 7:
                return "牲畜已上架，不允许发布";
            case 8:
                return "请输入合理价格";
            default:
                throw new IllegalStateException("Unexpected value: " + eventCode);
        }
    }

    //清空数据
    private void onClearDefaultData() {
        ChooseOrUploadUtils.getInstance().onDeleteAnimalPath(true, 0);
        List<SaleAnimalData> saleAnimalDataList = mSellOnlineAdapter.getData();
        if (!saleAnimalDataList.isEmpty()) {
            saleAnimalDataList.clear();
        }
        saleAnimalDataList.add(onDefaultSaleAnimalItem());
        mSellOnlineAdapter.setNewData(saleAnimalDataList);
        // With a single locked farm, the farm, video and isInputData are all kept, so the next
        // sale reuses them; otherwise everything returns to the no-farm state.
        if (!isOnlyOneFarm) {
            mFarmId = "";
            mFarmSelectPosition = 0;
            tvChooseFarm.setText("");
            isPreviewVideo = false;
            ivVideoCover.setImageResource(0);
            // isPreviewVideo was just set to false, so these lines choose the no-video state:
            // "upload again" hidden, the select-video hint, and the upload icon.
            tvUploadAgain.setVisibility(isPreviewVideo ? View.VISIBLE : View.GONE);
            tvVideoHitText.setText(StringUtils.getString(isPreviewVideo ? R.string.farm_video_text : R.string.select_video_text));
            tvVideoHitText.setTextSize(16);
            ivUploadVideo.setImageResource(isPreviewVideo ? R.mipmap.icon_video_pause : R.mipmap.icon_upload_video);
            isInputData = false;
        }
    }


    /********************************************** end视频上传发布****************************************************************/


    /********************************************** 视频选择****************************************************************/

    private void onShowSelectVideoDialog() {
        //选择视频的dialog
        new ChoosePictureDialog.Builder(_mActivity).setTypeOneText(StringUtils.getString(R.string.Shoot_video))
                .setTypeTwoText(StringUtils.getString(R.string.Get_from_phone_album))
                .setCancelText(StringUtils.getString(R.string.cancel))
                .setOnChoosePictureClickListener(new OnChoosePictureClickListener() {
                    @Override
                    public void onChooseTypeClick(int position) {
                        //权限申请
                        if (1 == position) {
                            onGetVideoPermission(new OnGroupPermissionListener() {
                                @Override
                                public void onPermissionGranted(boolean granted, String errorMsg) {
                                    if (granted) {
                                        //申请成功
                                        ActivityUtils.startActivity(VideoRecordingActivity.class);
                                    } else {
                                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                                    }
                                }
                            });
                        } else {
                            XXPermissionsUtils.getInstance().onGetStoragePermission(_mActivity, new OnSinglePermissionListener() {
                                @Override
                                public void onRequestResult(boolean plantState) {
                                    if (plantState) {
                                        //从手机相册选择视频
                                        onStartChooseVideo();
                                    }
                                }
                            });
                        }
                    }
                }).create().show();
    }

    //从手机相册选择视频
    private void onStartChooseVideo() {
        PictureSelectorUtils.chooseVideoOfFragment(this, new OnChooseResultListener() {
            @Override
            public void onChooseResult(List<LocalMedia> list) {
                // Only the first selected item is used. An empty or null selection changes
                // nothing.
                if (list != null && !list.isEmpty()) {
                    String videoPath = PictureSelectorUtils.getVideoPath(list.get(0));
                    changeVideoCoverStatus(true);
                    //获取视频时长
                    getVideoTime(videoPath);
                    isInputData = true;
                }
            }
        });
    }

    //切换封面布局
    private void changeVideoCoverStatus(boolean isPreviewVideo) {
        mFlChooseVideo.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setRadius(SizeUtils.dp2px(8))
                .intoBackground();
    }

    private void getVideoTime(String path) {
        ExtractVideoInfoUtil.getInstance().getVideoTimeLength(path, (isYes, data) -> {
            if (isYes) {
                // The length is in milliseconds. Anything over 60000 goes to the cropping screen:
                // 75 s is cropped, while exactly 60 s is compressed and uploaded here.
                if (data > 60 * 1000) {
                    //去裁剪
                    Log.e("xy", "超过60s,去裁剪");
                    Intent intent = new Intent(_mActivity, VideoCroppingActivity.class);
                    intent.putExtra("path", path);
                    ActivityUtils.startActivity(intent);
                } else {
                    Log.e("xy", "不超过60s,先压缩，后上传");
                    onVideoCompress(path);
                }
            } else {
                ZhoRonToast.getInstance().showCenterText("获取视频时长失败");
            }
        });
    }


    /**
     * Shows a loading dialog that the compression callback closes. The orientation is stored
     * before compressing because the upload callback reads isVideoVerticalScreen to size the
     * cover.
     */
    private void onVideoCompress(String path) {
        showLoadDialog("视频处理中...");
        //获取视频宽高
        int videoWidth = ExtractVideoInfoUtil.getInstance().getVideoWidth(path);
        int videoHeight = ExtractVideoInfoUtil.getInstance().getVideoHeight(path);
        isVideoVerticalScreen = ExtractVideoInfoUtil.getInstance().getVideoOrientation(path);
        //视频压缩
        VideoUtil.onCompressVideo(_mActivity, path, videoWidth, videoHeight, new VideoUtil.OnCompressVideoStatus() {
            @Override
            public void onCompressVideo(boolean success, String path) {
                dismissLoadDialog();
                if (success) {
                    //oss上传
                    onStartUpload(path, true);
                } else {
                    ZhoRonToast.getInstance().showCenterText("视频压缩失败..");
                }
            }
        });
    }

    //开始上传
    private void onStartUpload(String path, boolean isVideo) {
        ChooseOrUploadUtils.getInstance().onStartUploadFile(_mActivity, path, isVideo, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String url) {
                //文件上传成功后返回的文件地址
                dismissLoadDialog();
                if (!TextUtils.isEmpty(url) && isVideo) {
                    ossFileVideoUrl = url;
                    //上传视频成功
                    isPreviewVideo = true;
                    ivUploadVideo.setImageResource(isPreviewVideo ? R.mipmap.icon_video_pause : R.mipmap.icon_upload_video);
                    FrameLayout.LayoutParams videoCoverParams;
                    // The cover is 126dp high: 112dp wide for portrait and 214dp wide for
                    // landscape, centered in the box.
                    if (isVideoVerticalScreen) {
                        //视频是竖屏
                        videoCoverParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(112), SizeUtils.dp2px(126));
                    } else {
                        //视频是横屏
                        videoCoverParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(214), SizeUtils.dp2px(126));
                    }
                    videoCoverParams.gravity = Gravity.CENTER;
                    ivVideoCover.setLayoutParams(videoCoverParams);
                    ImageLoadUtil.loadCoverImage(_mActivity, ossFileVideoUrl, ivVideoCover);
                    tvUploadAgain.setVisibility(isPreviewVideo ? View.VISIBLE : View.GONE);
                    tvVideoHitText.setText(StringUtils.getString(isPreviewVideo ? R.string.farm_video_text : R.string.select_video_text));
                }
            }

            @Override
            public void onUploadFailure(String code, String msg) {
                dismissLoadDialog();
                // The toast shows the failure code, not msg.
                ZhoRonToast.getInstance().showCenterText(code);
            }

            @Override
            public void onUploadProgress(int progress) {
            }
        });
    }

    /********************************************** end视频选择****************************************************************/

    /********************************************** 肉质预测****************************************************************/

    //待肉质照片是否均已上传
    private boolean isAllUpload(List<UploadPhotoList> animalPhoto) {
        if (!animalPhoto.isEmpty()) {
            for (UploadPhotoList photoList : animalPhoto) {
                if (TextUtils.isEmpty(photoList.getLocalUrl())) {
                    return false;
                }
            }
        }
        return true;
    }

    //图片转base64
    private void onImageUrlConversionBase64(SaleAnimalData saleAnimalData,int parentPosition, String frontImg, String sideImg, String backImage) {
        List<String> pathList = new ArrayList<>();
        pathList.add(frontImg);
        pathList.add(sideImg);
        pathList.add(backImage);
        ImageLoadUtil.imageUrlToBase64(pathList, new ImageLoadUtil.OnImageUrlToBase64Listener() {
            @Override
            public void onBase64UrlList(List<String> list) {
                //图片已转base64成功，开始计算肉质占比
                onCalculateTheMeatRate(saleAnimalData,parentPosition, list.get(0), list.get(1), list.get(2));
            }
        });
    }

    //ai智能计算肉质占比
    private void onCalculateTheMeatRate(SaleAnimalData saleAnimalData,int parentPosition,String frontImg, String sideImg, String backImage) {
        ProcessingImageUtils.onCalculateTheMeatRate(_mActivity,frontImg, sideImg, backImage, new ProcessingImageUtils.OnAiCalculateListener() {
            @Override
            public void onCalculateResult(boolean isOk, int scale) {
                //肉质占比返回
                saleAnimalData.setAiMeatRate(isOk ? scale : 0d);
                mSellOnlineAdapter.notifyItemChanged(parentPosition);
            }
        });
    }

    /********************************************** 肉质预测****************************************************************/

    /********************************************** 选择养殖场****************************************************************/
    private void onChooseFarm() {
        if (TextUtils.isEmpty(mFarmId)) {
            onChooseFarmDialog();
        } else {
            DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity, "切换养殖场将清空所有填写好的信息", new OnCenteringPromptClickListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    //确定按钮点击
                    onChooseFarmDialog();
                }

                @Override
                public void onNegativeClick(Dialog dialog) {
                    //取消按钮点击
                }
            });
        }
    }

    //获取所有养殖场信息
    private void getCattleFarmList() {
        // Exactly one farm selects it, locks the picker and loads its video. With zero farms or
        // two or more, nothing is chosen and the user picks through the wheel.
        EnterpriseSideRequestUtils.getCattleFarmList(_mActivity, new MyObserver<List<FarmBean>>(_mActivity) {
            @Override
            public void onSuccess(List<FarmBean> list) {
                if (list != null && !list.isEmpty() && 1 == list.size()) {
                    FarmBean farmBean = list.get(0);
                    if (farmBean != null) {
                        mFarmId = farmBean.getId();
                        tvChooseFarm.setText(farmBean.getName());
                        isOnlyOneFarm = true;
                        checkFarmVideo(mFarmId);
                    }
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
     * Opens the farm wheel at the last chosen index. onReturnFirstItem applies a farm without
     * changing mFarmSelectPosition, while onWheelSelect also records the new index.
     */
    private void onChooseFarmDialog() {
        ChooseWheelViewUtils.getInstance().getCattleFarmList(_mActivity, mFarmSelectPosition, new ChooseWheelViewUtils.OnChooseResultListener() {
            @Override
            public void onReturnFirstItem(Object object) {
                FarmBean farmBean = (FarmBean) object;
                checkFarmVideoAndCleanAnimalList(farmBean);
            }

            @Override
            public void onWheelSelect(int index, Object object) {
                mFarmSelectPosition = index;
                FarmBean farmBean = (FarmBean) object;
                checkFarmVideoAndCleanAnimalList(farmBean);
            }
        });
    }

    /**
     * Applies the chosen farm and loads its video, then always replaces the rows with one default
     * row and clears isInputData. A null farm skips only the farm and video part.
     */
    private void checkFarmVideoAndCleanAnimalList(FarmBean farmBean) {
        if (farmBean != null) {
            tvChooseFarm.setText(farmBean.getName());
            mFarmId = farmBean.getId();
            //请求是否有宣传视频
            checkFarmVideo(mFarmId);
        }
        List<SaleAnimalData> saleAnimalDataList = mSellOnlineAdapter.getData();
        // The list always holds at least one row, so in practice this branch always runs.
        if (!saleAnimalDataList.isEmpty()) {
            //清空数据
            saleAnimalDataList.clear();
            saleAnimalDataList.add(onDefaultSaleAnimalItem());
            mSellOnlineAdapter.setNewData(saleAnimalDataList);
        }
        isInputData = false;
    }

    //检查养殖场是否有视频
    private void checkFarmVideo(String farmId) {
        // Replaces the video state with the farm's stored promotional video. A non-empty URL means
        // preview mode with a cover built from the video URL; an empty one means pick mode with no
        // cover. A null response leaves the previous state in place.
        EnterpriseSideRequestUtils.checkFarmVideo(_mActivity, farmId, new MyObserver<FarmHaveVideo>(_mActivity) {
            @Override
            public void onSuccess(FarmHaveVideo farmHaveVideo) {
                if (farmHaveVideo != null) {
                    ossFileVideoUrl = farmHaveVideo.getPromotionalVideo();
                    isPreviewVideo = !TextUtils.isEmpty(ossFileVideoUrl);
                    tvUploadAgain.setVisibility(isPreviewVideo ? View.VISIBLE : View.GONE);
                    tvVideoHitText.setText(StringUtils.getString(isPreviewVideo ? R.string.farm_video_text : R.string.select_video_text));
                    if (isPreviewVideo) {
                        String videoUrl = ImageLoadUtil.onGetOssVideoCover(ossFileVideoUrl);
                        ImageLoadUtil.onLoadPictureOfDetails(_mActivity, videoUrl, ivVideoCover);
                    } else {
                        //清空视频的封面
                        ivVideoCover.setImageResource(0);
                    }
                    //切换封面布局
                    changeVideoCoverStatus(isPreviewVideo);
                    ivUploadVideo.setImageResource(isPreviewVideo ? R.mipmap.icon_video_pause : R.mipmap.icon_upload_video);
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
     * Checks every row, not only the last one, for all three photos, and stops at the first
     * missing photo in the order left, right, rear. It also refuses when no farm is chosen.
     */
    private boolean onCheckTheLastData() {
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText("请先选择养殖场");
            return false;
        }
        List<SaleAnimalData> saleAnimalDataList = mSellOnlineAdapter.getData();
        for (SaleAnimalData saleAnimalData : saleAnimalDataList) {
            if (TextUtils.isEmpty(saleAnimalData.getFrontImg())) {
                ZhoRonToast.getInstance().showCenterText("请上传牲畜左侧照");
                return false;
            }
            if (TextUtils.isEmpty(saleAnimalData.getSideImg())) {
                ZhoRonToast.getInstance().showCenterText("请上传牲畜右侧照");
                return false;
            }
            if (TextUtils.isEmpty(saleAnimalData.getBackImg())) {
                ZhoRonToast.getInstance().showCenterText("请上传牲畜正后方照");
                return false;
            }
        }
        return true;
    }


    /********************************************** end选择养殖场****************************************************************/


    /********************************************** 拍摄视频返回视频地址****************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent<VideoRecord> event) {
        if (event != null) {
            switch (event.getEventCode()) {
                case 55:
                case 56:
                    //返回的视频
                    VideoRecord data = event.getData();
                    if (data != null) {
                        //1、视频文件路径，2、是否是竖屏
                        String videoPath = data.getVideoPath();
                        //获取视频的封面
                        Bitmap bitmap = ExtractVideoInfoUtil.getInstance().onExtractFrame(videoPath);
                        isVideoVerticalScreen = data.isVideoOrientation();
                        ivVideoCover.setImageBitmap(bitmap);
                        isPreviewVideo = true;
                        ivUploadVideo.setImageResource(R.mipmap.icon_video_pause);
                        onStartUpload(videoPath, true);
                        changeVideoCoverStatus(isPreviewVideo);
                    }
                    break;
                // Code 57 recalculates the meat rate for the row at mParentPosition, but only when
                // all three of its photos are present. The video fields it reads are not used
                // further.
                case 57:
                    VideoRecord saleAnimalData = event.getData();
                    if (saleAnimalData != null) {
                        String path = saleAnimalData.getVideoPath();
                        boolean isVideoOrientation = saleAnimalData.isVideoOrientation();
                        SaleAnimalData animalItem = mSellOnlineAdapter.getItem(mParentPosition);
                        if (animalItem != null) {
                            List<UploadPhotoList> animalPhoto = animalItem.getAnimalPhoto();
                            //判断是否所有照片都已经上传完毕
                            if (isAllUpload(animalPhoto)) {
                                //计算肉质占比 要传base64
                                //左侧面照
                                String frontImg = animalPhoto.get(0).getLocalUrl();
                                //右侧面照
                                String sideImg = animalPhoto.get(1).getLocalUrl();
                                //正后方照片
                                String backImage = animalPhoto.get(2).getLocalUrl();
                                //转base64
                                onImageUrlConversionBase64(animalItem, mParentPosition, frontImg, sideImg, backImage);
                            }
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Releases the listeners held by the two shared utility singletons so that they no longer
     * reach this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放视频监听
        ExtractVideoInfoUtil.getInstance().onRelease();
        //释放上传监听
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
    }

    /********************************************** end拍摄视频返回视频地址****************************************************************/

    /********************************************** RecyclerView中的item点击****************************************************************/
    @Override
    public void onChooseAnimalPhoto(boolean photoOrVideo, String pictureNumber, int parentPosition, int childPosition) {
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText("请先选择养殖场");
        } else {
            ZhoLogUtils.i("clickParentPosition:" + parentPosition + " -- clickChildPosition:" + childPosition);
            mParentPosition = parentPosition - 1;
            //获取牲畜照片
            ChooseOrUploadUtils.getInstance().onGetMeatYieldAnimalPicture((BaseActivity) _mActivity, pictureNumber, childPosition, new OnUploadListener() {
                @Override
                public void onUploadSuccess(String url) {
                    LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                    if (!TextUtils.isEmpty(url)) {
                        SaleAnimalData animalItem = mSellOnlineAdapter.getItem(mParentPosition);
                        if (animalItem != null) {
                            List<UploadPhotoList> animalPhoto = animalItem.getAnimalPhoto();
                            // The same URL fills localUrl (read by isAllUpload), photoUrl (matched
                            // by onDeleteImage) and the matching image field (checked by
                            // onCheckTheLastData), so all three stay in step.
                            animalPhoto.get(childPosition).setLocalUrl(url);
                            animalPhoto.get(childPosition).setPhotoUrl(url);
                            animalPhoto.get(childPosition).setDeletePhoto(true);
                            if (0 == childPosition) {
                                //左侧照
                                animalItem.setFrontImg(url);
                            } else if (1 == childPosition) {
                                //右侧照
                                animalItem.setSideImg(url);
                            } else if (2 == childPosition) {
                                animalItem.setBackImg(url);
                            }
                            isInputData = true;
                            mSellOnlineAdapter.notifyItemChanged(parentPosition);
                            // The third filled slot starts the meat-rate estimate. Replacing a
                            // photo in an already complete row starts it again.
                            if (isAllUpload(animalPhoto)) {
                                //全部照片上传完毕，查询肉质占比
                                //图片转base64 左侧面照
                                String frontImg = animalPhoto.get(0).getLocalUrl();
                                //右侧面照
                                String sideImg = animalPhoto.get(1).getLocalUrl();
                                //正后方照片
                                String backImage = animalPhoto.get(2).getLocalUrl();
                                //转base64
                                onImageUrlConversionBase64(animalItem, parentPosition, frontImg, sideImg, backImage);
                            }
                        }
                    }
                }

                @Override
                public void onUploadFailure(String code, String msg) {
                    LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                    ZhoRonToast.getInstance().showCenterText(code);
                }

                @Override
                public void onUploadProgress(int progress) {
                }
            });
        }
    }

    @Override
    public void onScanAnimalLabel(int parentPosition) {
        ZhoLogUtils.i("onScanAnimalLabel  mParentPosition:" + parentPosition);
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText("请先选择养殖场");
        } else {
            mParentPosition = parentPosition - 1;
            //启动扫码
            goToScanQRCodeActivity(2016);
        }
    }

    @Override
    public void onDeleteAnimal(SaleAnimalData data, int position) {
        ChooseOrUploadUtils.getInstance().onDeleteAnimalPath(true, position);
        List<SaleAnimalData> saleAnimalDataList = mSellOnlineAdapter.getData();
        if (saleAnimalDataList.size() > 1) {
            saleAnimalDataList.remove(position - 1);
            mSellOnlineAdapter.notifyItemRemoved(position);
        } else {
            saleAnimalDataList.set(0, onDefaultSaleAnimalItem());
            mSellOnlineAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDeleteImage(int position, int parentPosition, String url) {
        ChooseOrUploadUtils.getInstance().onDeleteAnimalPath(false, position);
        SaleAnimalData animalItem = mSellOnlineAdapter.getItem(position - 1);
        animalItem.setAiMeatRate(0d);
        List<UploadPhotoList> animalPhoto = animalItem.getAnimalPhoto();
        if (!animalPhoto.isEmpty()) {
            for (int i = 0; i < animalPhoto.size(); i++) {
                if (TextUtils.equals(url, animalPhoto.get(i).getPhotoUrl())) {
                    // photoUrl, localUrl and the matching front/side/back field are cleared, so
                    // isAllUpload sees this slot as empty.
                    animalPhoto.get(i).setPhotoUrl("");
                    animalPhoto.get(i).setLocalUrl("");
                    if (0 == i) {
                        animalItem.setFrontImg("");
                    } else if (1 == i) {
                        animalItem.setSideImg("");
                    } else if (2 == i) {
                        animalItem.setBackImg("");
                    }
                }
            }
        }
        animalItem.setAnimalPhoto(animalPhoto);
        mSellOnlineAdapter.notifyItemChanged(position);
    }

    @Override
    public void onEditLabelNumber(String str, int position) {
        ZhoLogUtils.i("position:" + position + " --- labelNumber:" + str);
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText("请先选择养殖场");
        } else {
            mParentPosition = position - 1;
            SaleAnimalData animalItem = mSellOnlineAdapter.getItem(mParentPosition);
            animalItem.setLabelNumber(str);
            isInputData = true;
            if (15 == str.length()) {
                onRequestCheckLabel(str);
            }
        }
    }

    @Override
    public void onEditWeightNumber(String str, int position) {
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText("请先选择养殖场");
        } else {
            //存在内存中的目的是因为 编辑完成点击完成list要用
            SaleAnimalData animalItem = mSellOnlineAdapter.getItem(position - 1);
            animalItem.setWeight(str);
            isInputData = true;
        }
    }

    @Override
    public void onEditPriceNumber(String str, int position) {
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText("请先选择养殖场");
        } else {
            //存在内存中的目的是因为 编辑完成点击完成list要用
            SaleAnimalData animalItem = mSellOnlineAdapter.getItem(position - 1);
            animalItem.setUnitPrice(str);
            isInputData = true;
        }
    }

    /********************************************** 扫码结果返回****************************************************************/
    //扫描返回后的耳标号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScanLabel(MessageEvent<String> event) {
        if (event != null) {
            if (2016 == event.getEventCode()) {
                String labelNumber = event.getData();
                if (!TextUtils.isEmpty(labelNumber)) {
                    //检查耳标号是否合法
                    onCheckLabelData(labelNumber);
                }
            }
        }
    }

    //检查耳标号是否可以继续使用
    private void onCheckLabelData(String labelNumber) {
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText("请先选择养殖场");
        } else {
            isInputData = true;
            if (!onCheckLabelIsExist(labelNumber)) {
                //检查耳标号是否合法
                onRequestCheckLabel(labelNumber);
            }
        }
    }

    //查询RV中的数据是否存在，存在就不允许下一步操作
    private boolean onCheckLabelIsExist(String labelNumber) {
        List<SaleAnimalData> animalDataList = mSellOnlineAdapter.getData();
        if (!animalDataList.isEmpty()) {
            //查询RV中的数据是否存在，存在就不允许下一步操作
            for (SaleAnimalData saleAnimalData : animalDataList) {
                if (TextUtils.equals(labelNumber, saleAnimalData.getLabelNumber())) {
                    ZhoRonToast.getInstance().showCenterText("不允许输入相同耳标号");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On success, the row at mParentPosition is filled from the server record and its error is
     * cleared. The age is stored as a string and parsed back to int at release. On failure, the
     * row keeps the label and shows the server message as its error. Both branches refresh adapter
     * position mParentPosition + 1.
     */
    private void onRequestCheckLabel(String labelId) {
        EnterpriseSideRequestUtils.getAnimalInfoOfLabel(_mActivity, mFarmId, labelId, new MyObserver<AnimalInfo>(_mActivity) {
            @Override
            public void onSuccess(AnimalInfo animalInfo) {
                if (animalInfo != null) {
                    SaleAnimalData animalItem = mSellOnlineAdapter.getItem(mParentPosition);
                    if (animalItem != null) {
                        animalItem.setFarmId(animalInfo.getFarmId());
                        animalItem.setMarkId(animalInfo.getMarkId());
                        animalItem.setLabelNumber(animalInfo.getLabelNumber());
                        animalItem.setAgeDays(String.valueOf(animalInfo.getAgeDays()));
                        animalItem.setTypeConfName(animalInfo.getTypeConfName());
                        animalItem.setBreedName(animalInfo.getBreedName());
                        animalItem.setLabelError(false);
                        animalItem.setShowAgeLayout(true);
                    }
                    mSellOnlineAdapter.notifyItemChanged(mParentPosition + 1);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
                SaleAnimalData animalItem = mSellOnlineAdapter.getItem(mParentPosition);
                if (animalItem != null) {
                    animalItem.setLabelNumber(labelId);
                    animalItem.setLabelError(true);
                    animalItem.setLabelErrorMessage(errorMsg);
                }
                mSellOnlineAdapter.notifyItemChanged(mParentPosition + 1);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /********************************************** endRV中的item点击****************************************************************/

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_sale_online_fragment;
    }
}
