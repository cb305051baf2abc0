/*
 * Shows the detail page for one drug or forage product and keeps a per-user shopping cart for it.
 * The start method packs the product id, the chosen count and the in-memory cart list into the
 * intent, and initViewsAndEvents reads them back. getDetailData then fills the views, the banner
 * and the detail pictures. Each plus or minus tap writes the count to the local database through
 * DaoManagerUtils. onChangeUIFromData then rebuilds the cart bar by matching the in-memory list
 * against the stored rows for this user and product type. The cart dialog and the submit button
 * both read that same matched list.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.drug_forage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ShoppingAmountView;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.db.DrugOrForage;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.MultipleTypesAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ShoppingCartDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BannerList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.video.controller.view.BannerPrepareView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * @description: 药品/饲料需求
 */

public class DrugOrForageDetailActivity extends BaseActivity {

    /**
     * Chooses the drug branch or the forage branch everywhere: the detail request, the field
     * names, the price format, the database filter and whether the cart money is visible.
     */
    private boolean isDrug;//是否是药品
    private String mGoodsId;//商品id
    /**
     * In-memory cart items, shared by the amount listener (which appends to it),
     * getShoppingCarList (which reads it and overwrites counts) and isShoppingCarHaveThisGoods.
     */
    private ArrayList<DrugOrForageList> mDrugOrForageLists;
    private Banner banner;
    private MultipleTypesAdapter bannerAdapter;

    //视频播放
    private VideoView mVideoPlayer;//视频控件
    private ShoppingAmountView amountDetailView;//选择购物车
    private TextView tvNameAndIntroduction;//商品名称和介绍
    private TextView tvProductAmount;//药品/饲料价格
    private TextView tvPriceAndAddress;//设置地址
    private LinearLayout llPhoto;//图片详情

    //购物车
    private TextView tvShoppingSubscript;//购物车角标数量
    private TextView tvShoppingMoney;//购物车中的金额
    private ImageView ivShoppingCart;//购物车控件
    private ShapeTextView tvSubmit;//提交需求按钮

    /**
     * Selected count of this product; it starts from the intent and changes on plus or minus taps
     * and when the cart dialog closes.
     */
    private int mCount;//需要购物车数量
    private String mUserMobile; //手机号码
    /**
     * Substrings that isVideo looks for in a banner URL to decide whether to play it as a video.
     */
    private List<String> videoList = new ArrayList<>();//视频格式
    /**
     * mGoodsCover, mGoodsAmount, mGoodsName and mGoodsTenant are filled by the detail response and
     * copied into a new cart item when this product is first added.
     */
    private String mGoodsCover;//商品封面
    private double mGoodsAmount;//商品金额
    private String mGoodsName;//商品名称
    /**
     * Stays empty for drugs; for forage it takes the contact phone from the response and goes to
     * the dial action and to ConfirmDemandActivity.
     */
    private String mContactMobile = "";//联系电话
    private String mGoodsTenant;//商户信息

    /**
     * Uses the extra keys "drug", "id", "count" and "data", which initViewsAndEvents reads back;
     * the list should be non-null, because it is sized and appended to later.
     */
    public static void start(Context mContext, boolean isDrug, String mGoodsID, int number, ArrayList<DrugOrForageList> list) {
        Intent intent = new Intent(mContext, DrugOrForageDetailActivity.class);
        intent.putExtra("drug", isDrug);
        intent.putExtra("id", mGoodsID);
        intent.putExtra("count", number);
        intent.putParcelableArrayListExtra("data", list);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_drug_or_forage_detail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Missing extras fall back to the forage branch and a zero count.
        isDrug = getIntent().getBooleanExtra("drug", false);
        mGoodsId = getIntent().getStringExtra("id");
        mCount = getIntent().getIntExtra("count", 0);
        mDrugOrForageLists = getIntent().getParcelableArrayListExtra("data");
        // This mobile number is the user key for every cart row written and queried in the
        // database.
        mUserMobile = UserInfoUtils.getUserLoginInfo().getMobile();
        ZhoLogUtils.d("mCount:" + mCount + " -- mDrugOrForageLists: " + mDrugOrForageLists.size());
        // initView must run before getDetailData, because the response callback writes into the
        // views looked up there and isVideo needs the extensions it adds.
        initView();//初始化控件
        initToolbar(isDrug ? "药品需求详情" : "饲料需求详情");
        getDetailData(mGoodsId);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //控件
        banner = findViewById(R.id.banner);
        mVideoPlayer = findViewById(R.id.bannerPlayer);
        amountDetailView = findViewById(R.id.amountDetailView);
        tvNameAndIntroduction = findViewById(R.id.tvNameAndIntroduction);
        tvProductAmount = findViewById(R.id.tvProductAmount);
        tvPriceAndAddress = findViewById(R.id.tvPriceAndAddress);
        llPhoto = findViewById(R.id.llPhoto);

        tvShoppingSubscript = findViewById(R.id.tvShoppingSubscript);
        ivShoppingCart = findViewById(R.id.ivShoppingCart);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvShoppingMoney = findViewById(R.id.tvShoppingMoney);
        ivShoppingCart.setOnClickListener(onClickListener);
        tvSubmit.setOnClickListener(onClickListener);

        //点击加减
        amountDetailView.setOnAmountChangeListener((view, type) -> {
            if (type) {
                mCount++;
            } else {
                mCount--;
            }
            // Appends an item to the in-memory list only the first time. Without it,
            // getShoppingCarList could not match the new database row, and the bar would stay
            // empty.
            if (!isShoppingCarHaveThisGoods()) {
                DrugOrForageList drugOrForageList = new DrugOrForageList();
                drugOrForageList.setId(mGoodsId);
                drugOrForageList.setCount(mCount);
                drugOrForageList.setAmount(mGoodsAmount);
                drugOrForageList.setCoverImage(mGoodsCover);

                if (isDrug) {
                    drugOrForageList.setDrugName(mGoodsName);
                    drugOrForageList.setDrugTenant(mGoodsTenant);
                } else {
                    drugOrForageList.setProductName(mGoodsName);
                    drugOrForageList.setForageTenant(mGoodsTenant);
                }
                mDrugOrForageLists.add(drugOrForageList);
            }

            // Writes an insert-or-update row keyed by user mobile, goods id and type, so the
            // database holds the count that getShoppingCarList and onGetShoppingCount read.
            DrugOrForage mDrugOrForage = new DrugOrForage();
            mDrugOrForage.setMUserMobile(mUserMobile);
            mDrugOrForage.setMGoodsId(mGoodsId);
            mDrugOrForage.setMNumber(mCount);
            mDrugOrForage.setIsDrug(isDrug);
            DaoManagerUtils.onInsertOrUpdateDrugOrForage(mDrugOrForage);
            onChangeUIFromData();

        });
        // Draws the cart bar once before the details arrive, from the intent list and the stored
        // rows.
        onChangeUIFromData();

        videoList.add("avi");
        videoList.add("mp4");
        videoList.add("m4v");
        videoList.add("flv");
    }


    /**
     * 判断购物车里面是否有这个商品
     */
    public boolean isShoppingCarHaveThisGoods() {
        // Matches by id with TextUtils.equals, which also treats two null ids as equal.
        if (!mDrugOrForageLists.isEmpty())
            for (DrugOrForageList mDrugOrForageList : mDrugOrForageLists) {
                if (TextUtils.equals(mGoodsId, mDrugOrForageList.getId())) {
                    return true;
                }
            }
        return false;
    }

    /**
     * 获取产品详情接口
     */
    private void getDetailData(String mGoodsID) {
        // Requests the detail for the current type; the response fills the fields that the amount
        // listener copies into a new cart item.
        EnterpriseSideRequestUtils.getDrugOrForageDetail(mActivity, isDrug, mGoodsID, new MyObserver<DrugOrForageList>(mActivity) {

            @Override
            public void onSuccess(DrugOrForageList bean) {
                // A null bean closes the page. Otherwise the common fields are stored first and
                // then the drug or forage layout is applied.
                if (bean != null) {
                    List<String> detailImageList = bean.getDetailImageList();
                    mGoodsCover = bean.getCoverImage();
                    mGoodsAmount = bean.getAmount();
                    // Drug layout: bold 18sp name, then a tab and the introduction at 16sp. The
                    // price is formatted to two decimals with the unit, so 12.5 and unit box give
                    // ¥12.50/box.
                    if (isDrug) {
                        mGoodsName = bean.getDrugName();
                        mGoodsTenant = bean.getDrugTenant();
                        //名称和介绍
                        SpanUtils.with(tvNameAndIntroduction)
                                .append(bean.getDrugName())
                                .setForegroundColor(ColorUtils.getColor(R.color.black))
                                .setFontSize(18, true)
                                .setBold()
                                .append("\t" + bean.getIntroduction())
                                .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                                .setFontSize(16, true)
                                .create();
                        //价格
                        tvProductAmount.setText("¥" + NumberUtils.format(bean.getAmount(), 2) + "/" + bean.getUnit());
                        //厂家
                        tvPriceAndAddress.setText(!TextUtils.isEmpty(bean.getDrugTenant()) ? bean.getDrugTenant() : "");
                        //banner图片
                        List<String> imageList = new ArrayList<>();
                        // For drugs the banner shows only the cover image.
                        imageList.add(bean.getCoverImage());
                        showBannerUI(imageList);

                    } else {
                        // The contact view is shown and made clickable only when a phone is
                        // present; otherwise it is hidden and mContactMobile keeps its previous
                        // value.
                        if (TextUtils.isEmpty(bean.getContactPhone())) {
                            findViewById(R.id.tvContactTheManufacturer).setVisibility(View.GONE);
                        } else {
                            mContactMobile = bean.getContactPhone();
                            findViewById(R.id.tvContactTheManufacturer).setVisibility(View.VISIBLE);
                            findViewById(R.id.tvContactTheManufacturer).setOnClickListener(onClickListener);
                        }
                        mGoodsName = bean.getProductName();
                        mGoodsTenant = bean.getForageTenant();

                        // Empty or null texts become "" so the spans below never append null; the
                        // spans put type, name and introduction on separate lines, then the unit.
                        String mProductName = TextUtils.isEmpty(bean.getProductName()) ? "" : bean.getProductName();
                        String mConfTypeName = TextUtils.isEmpty(bean.getConfTypeName()) ? "" : bean.getConfTypeName();
                        String mIntroduction = TextUtils.isEmpty(bean.getIntroduction()) ? "" : bean.getIntroduction();
                        String mUnit = TextUtils.isEmpty(bean.getUnit()) ? "" : bean.getUnit();
                        //名称和介绍
                        SpanUtils.with(tvNameAndIntroduction)
                                .appendLine(mConfTypeName)
                                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                                .setFontSize(18, true)
                                .setBold()
                                .appendLine(mProductName)
                                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                                .appendLine(mIntroduction)
                                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                                .setFontSize(16, true)
                                .append(mUnit)
                                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                                .setFontSize(16, true)
                                .create();

                        //价格
                        String price = (-1.0 == bean.getAmount()) ? "价格面议" : "¥" + bean.getAmount();
                        // An amount of exactly -1.0 shows the negotiable-price text. Any other
                        // value is joined raw: 12.5 shows ¥12.5 and 12 shows ¥12.0, without the
                        // drug branch's two-decimal formatting.
                        tvProductAmount.setText(price);
                        tvProductAmount.setTextColor(ColorUtils.getColor(R.color.refuse_red));
                        //厂家
                        tvPriceAndAddress.setText(!TextUtils.isEmpty(bean.getForageTenant()) ? bean.getForageTenant() : "");
                        //banner图片
                        showBannerUI(bean.getBannerImageList());
                    }

                    //图片详情
                    if (detailImageList != null && !detailImageList.isEmpty()) {
                        // Each URL is loaded asynchronously, and its box is added to llPhoto when
                        // loading finishes, so the boxes can appear in finish order rather than
                        // list order.
                        for (String url : detailImageList) {
                            Glide.with(mActivity)
                                    .load(url)
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            int picWidth = resource.getIntrinsicWidth();
                                            int picHeight = resource.getIntrinsicHeight();
                                            LogUtils.d("gilde  picture width-->  " + resource.getIntrinsicWidth() + "       height-->" + resource.getIntrinsicHeight());
                                            boolean status;
                                            // An image counts as tall when its height exceeds 1.2
                                            // times its width: 1000x1300 is tall (1300 > 1200),
                                            // but 1000x1100 is not.
                                            if (resource.getIntrinsicHeight() > resource.getIntrinsicWidth() * 1.2) {
                                                status = true;
                                            } else {
                                                status = false;
                                            }
                                            // Tall images get a wrap-content box; others get a
                                            // fixed 200dp box. Each box holds one picture view.
                                            ShapeLinearLayout mStatusLinearLayout = createStatusLinearLayout(status);
                                            mStatusLinearLayout.addView(addPictureView(url, status));
                                            llPhoto.addView(mStatusLinearLayout);
                                        }
                                    });
                        }
                    }
                    //设置已选数量
                    if (mCount != 0)
                        amountDetailView.setAmount(mCount);
                } else {
                    // A successful call with no body leaves nothing to show, so the page closes.
                    finish();
                }


            }

            @Override
            public void onFailure(int code, Throwable e, String errorString) {
                // Failures only show the server's message; the page stays open with whatever was
                // drawn before.
                ZhoRonToast.getInstance().showCenterText(errorString);

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });

    }


    /**
     * @return 获取购物车数据源
     */
    private ArrayList<DrugOrForageList> getShoppingCarList() {
        // This local list shadows the field, so the field is read through this.mDrugOrForageLists.
        // The result is the in-memory items that also have a database row of the same type for
        // this user, in the in-memory order, each with the count stored in its row.
        ArrayList<DrugOrForageList> mDrugOrForageLists = new ArrayList<>();
        // Rows are filtered by user and type, and the loop below checks the type again.
        List<DrugOrForage> drugOrForageList = DaoManagerUtils.onQueryDrugOrForageList(mUserMobile, isDrug);
        // Either side empty gives an empty result, which onChangeUIFromData treats as an empty
        // cart.
        if (!this.mDrugOrForageLists.isEmpty() && !drugOrForageList.isEmpty()) {
            for (int i = 0; i < this.mDrugOrForageLists.size(); i++) {
                DrugOrForageList drugOrForage = this.mDrugOrForageLists.get(i);

                for (int j = 0; j < drugOrForageList.size(); j++) {
                    DrugOrForage mDrugOrForage = drugOrForageList.get(j);
                    if (isDrug == mDrugOrForage.getIsDrug())
                        if (TextUtils.equals(drugOrForage.getId(), mDrugOrForage.getMGoodsId())) {
                            // Overwrites the count on the shared in-memory object itself, so the
                            // intent list also ends up holding the stored counts. A duplicate row
                            // for one id adds that item twice.
                            drugOrForage.setCount(mDrugOrForage.getMNumber());
                            mDrugOrForageLists.add(drugOrForage);
                        }
                }
            }
        }

        return mDrugOrForageLists;
    }

    /**
     * Sums the stored counts of every row for this user and type, including products not in the
     * in-memory list; rows holding 2 and 3 give 5.
     */
    public int onGetShoppingCount() {
        List<DrugOrForage> drugOrForageList = DaoManagerUtils.onQueryDrugOrForageList(mUserMobile, isDrug);
        int number = 0;
        if (!drugOrForageList.isEmpty()) {
            for (DrugOrForage drugOrForage : drugOrForageList) {
                number += drugOrForage.getMNumber();
            }
        }
        return number;
    }

    /**
     * 根据数据源获取总金额
     */
    public double onGetShoppingCarAmount(ArrayList<DrugOrForageList> mShoppingCar) {
        // Adds each item's getTotalPrice; an empty list gives 0.
        double amount = 0;
        if (!mShoppingCar.isEmpty()) {
            for (DrugOrForageList date : mShoppingCar) {
                amount += date.getTotalPrice();
            }
        }
        return amount;
    }


    /**
     * 图片和视频轮播图
     */
    private void showBannerUI(List<String> bannerList) {
        // A null list draws no banner and leaves any earlier adapter in place.
        if (bannerList == null)
            return;
        ZhoLogUtils.d("banner:" + bannerList.toString());
        List<BannerList> computeDateList = new ArrayList<>();
        //去掉空数据
        if (!bannerList.isEmpty()) {
            // Removes null entries in place from the caller's list. The i-- re-checks the index
            // after the shift, so [a, null, null, b] becomes [a, b].
            for (int i = 0; i < bannerList.size(); i++) {
                String s = bannerList.get(i);
                if (s == null) {
                    bannerList.remove(i);
                    i--;
                }
            }
        }

        // A list left empty after removing null entries shows no banner.
        if (bannerList == null || bannerList.isEmpty())
            return;

        //展示图片和视频轮播图
        for (String bannerUrl : bannerList) {
            // Type 2 marks a URL that isVideo matches and type 1 marks any other URL;
            // MultipleTypesAdapter receives these types.
            BannerList mBannerList = new BannerList(isVideo(bannerUrl) ? 2 : 1, bannerUrl);
            computeDateList.add(mBannerList);
        }

        // The banner auto-loops with a centred circle indicator and is tied to this activity's
        // lifecycle through addBannerLifecycleObserver.
        bannerAdapter = new MultipleTypesAdapter(mActivity, computeDateList);
        bannerAdapter.setIncreaseCount(0);
        banner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter, false).isAutoLoop(true).setIndicator(new CircleIndicator(mActivity)).setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        bannerAdapter.setOnStartPlayerClickListener(position -> {
            // Looks up the URL by position in the typed list. Any current playback is released
            // first, so only one video plays.
            String mData = computeDateList.get(position).getUrl();
            onReleaseVideoView();
            onStartPlayVideo(mData);
        });
    }

    /**
     * 播放视频
     */
    private void onStartPlayVideo(String mData) {
        // Builds a new controller on each play, with the complete and error views restyled through
        // their inner views.
        StandardVideoController controller = new StandardVideoController(mActivity);
        //播放完成控件
        CompleteView completeView = new CompleteView(mActivity);
        ImageView replay = completeView.findViewById(R.id.iv_replay);
        replay.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_play_bg));
        controller.addControlComponent(completeView);

        //加载错误控件
        ErrorView errorView = new ErrorView(mActivity);
        TextView statusBtn = errorView.findViewById(R.id.status_btn);
        statusBtn.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_status_error));
        controller.addControlComponent(errorView);

        //适配屏幕旋转
        controller.setEnableOrientation(true);

        // The controller is attached before the full-screen start below; the title and prepare
        // views are added after playback has begun.
        mVideoPlayer.setVideoController(controller);
        BannerPrepareView prepareView = new BannerPrepareView(mActivity);

        //播放视频
        fullScreenPlayerVideo(mData);

        TitleView titleView = new TitleView(mActivity);
        ImageView back = titleView.findViewById(R.id.back);
        back.setImageResource(R.mipmap.icon_white_back);
        // The back arrow leaves full screen and releases the player only if it is still playing; a
        // paused video keeps its resources until the next release.
        back.setOnClickListener(v -> {
            mVideoPlayer.stopFullScreen();
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.release();
            }
        });
        controller.addControlComponent(titleView);
        controller.addControlComponent(prepareView);
    }


    /**
     * 全屏播放
     */
    private void fullScreenPlayerVideo(String mData) {
        // Enters full screen before the URL is set and playback starts.
        mVideoPlayer.startFullScreen();
        mVideoPlayer.setUrl(mData);
        mVideoPlayer.start();
    }

    /**
     * 释放视频资源
     */
    private void onReleaseVideoView() {
        // The null check covers calls after onDestroy has cleared the field.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback paused in onPause; the null check skips it after onDestroy.
        if (mVideoPlayer != null) {
            mVideoPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            // When getCurrentPlayState() returns 1, the player is released instead of paused.
            if (1 == mVideoPlayer.getCurrentPlayState()) {
                mVideoPlayer.release();
            } else {
                mVideoPlayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放视频播放资源
        onReleaseVideoView();
        // Cleared after release so the lifecycle callbacks above skip the player from now on.
        mVideoPlayer = null;
    }


    /**
     * 绘制展示图
     */
    public View addPictureView(String url, boolean status) {
        // Tall images use wrap-content height with adjustViewBounds, so the full picture scales to
        // the width. Others sit centred in a fixed 200dp box.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                status ? ViewGroup.LayoutParams.WRAP_CONTENT : SizeUtils.dp2px(200));
        params.setMargins(SizeUtils.dp2px(0.5f), SizeUtils.dp2px(0.5f), SizeUtils.dp2px(0.5f), SizeUtils.dp2px(0.5f));
        RoundedImageView mImageView = new RoundedImageView(mActivity);
        mImageView.setLayoutParams(params);
        mImageView.setCornerRadius(SizeUtils.dp2px(5));
        // The status flag comes from the 1.2 height-to-width test in getDetailData.
        if (status) {
            mImageView.setAdjustViewBounds(true);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            mImageView.setAdjustViewBounds(false);
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        }
        //加载图片
        ImageLoadUtil.onLoadPictureOfDetails(mActivity, url, mImageView);
        return mImageView;
    }

    /**
     * 创建一个shapeLinearLayout
     */
    public ShapeLinearLayout createStatusLinearLayout(boolean status) {
        // Built with the application context. Its height rule matches addPictureView, so a tall
        // picture and its box both wrap content.
        ShapeLinearLayout statusLinearLayout = new ShapeLinearLayout(Utils.getApp());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                status ? ViewGroup.LayoutParams.WRAP_CONTENT : SizeUtils.dp2px(200));
        statusLinearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        //左 上 右 下
        params.setMargins(0, 10, 0, 0);
        statusLinearLayout.setLayoutParams(params);
        statusLinearLayout.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(5))
                .setStrokeWidth(SizeUtils.dp2px(0.5f))
                .setStrokeColor(ColorUtils.getColor(R.color.color_ba))
                .intoBackground();
        return statusLinearLayout;
    }


    /**
     * 根据数据动态变化UI
     */
    private void onChangeUIFromData() {
        // The cart counts as empty when no in-memory item has a stored row, even if
        // onGetShoppingCount would be above zero.
        ArrayList<DrugOrForageList> shoppingCarList = getShoppingCarList();
        if (!shoppingCarList.isEmpty()) {
            double shoppingCarAmount = onGetShoppingCarAmount(shoppingCarList);
            //更改购物车图标
            ivShoppingCart.setImageResource(R.mipmap.shopping_cart);
            //改变提交按钮的颜色
            tvSubmit.getShapeDrawableBuilder()
                    .setSolidColor(ColorUtils.getColor(R.color.theme_color))
                    .intoBackground();

            // The badge shows the total of the stored rows, not just the items matched above.
            tvShoppingSubscript.setText(String.valueOf(onGetShoppingCount()));
            //改变购物车金额
            tvShoppingMoney.setText("¥" + NumberUtils.format(shoppingCarAmount, 2));
            tvShoppingSubscript.setVisibility(View.VISIBLE);
        } else {
            ivShoppingCart.setImageResource(R.mipmap.shopping_cart_unselect);
            tvSubmit.getShapeDrawableBuilder()
                    .setSolidColor(ColorUtils.getColor(R.color.color_86D8C1))
                    .intoBackground();
            tvShoppingSubscript.setText("");
            tvShoppingSubscript.setVisibility(View.INVISIBLE);
        }
        // The money text is visible only for drugs; forage prices may be negotiable.
        tvShoppingMoney.setVisibility(isDrug ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Handles the three views whose clicks were registered with onClickListener.
        switch (view.getId()) {
            case R.id.ivShoppingCart://购物车
                ArrayList<DrugOrForageList> shoppingCarList = getShoppingCarList();
                if (!shoppingCarList.isEmpty()) {
                    // The dialog gets a fresh matched list; when it closes,
                    // changeUiForDialogDismiss receives the cart it returns.
                    ShoppingCartDialog mShoppingCartDialog = ShoppingCartDialog.newInstance(getShoppingCarList(), isDrug);
                    mShoppingCartDialog.show(getSupportFragmentManager(), "");

                    mShoppingCartDialog.setOnDialogDismissClickListener((dialogInterface, mShoppingCar) -> changeUiForDialogDismiss(mShoppingCar));
                }
                break;
            case R.id.tvSubmit://提交需求
                ArrayList<DrugOrForageList> shoppingCarList1 = getShoppingCarList();
                if (!shoppingCarList1.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("type", isDrug);
                    // Submitting needs at least one matched item and passes the type, the matched
                    // list and the forage contact phone.
                    intent.putParcelableArrayListExtra("data", getShoppingCarList());
                    intent.putExtra("phone", mContactMobile);
                    intent.setClass(this, ConfirmDemandActivity.class);
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.tvContactTheManufacturer:
                // Only forage pages make this view clickable.
                onContactService(mContactMobile);
                break;
        }
    }


    /**
     * 从弹出的dialog中更改ui
     */
    private void changeUiForDialogDismiss(ArrayList<DrugOrForageList> shoppingCar) {
        // Takes this product's count from the returned cart, or 0 when it is missing or the cart
        // is empty, then syncs the amount view and the bar.
        if (!shoppingCar.isEmpty()) {
            boolean isHas = false;
            for (DrugOrForageList date : shoppingCar) {
                if (TextUtils.equals(date.getId(), mGoodsId)) {
                    mCount = date.getCount();
                    isHas = true;
                }
            }
            if (!isHas)
                mCount = 0;
        } else {
            mCount = 0;
        }
        // Only the view and the bar are updated here; no database write is made.
        amountDetailView.setAmount(mCount);
        onChangeUIFromData();
    }

    /**
     * 判断传入的地址是否为视频
     */
    private boolean isVideo(String url) {
        // Matches anywhere in the URL, so a URL containing mp4 in any position counts as a video.
        for (String s : videoList) {
            if (url.contains(s)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onBackPressedSupport() {
        // In full screen, back leaves the full-screen video and releases it if it is playing,
        // instead of closing the page.
        if (mVideoPlayer.isFullScreen()) {
            mVideoPlayer.stopFullScreen();
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.release();
            }
        } else {
            super.onBackPressedSupport();
        }
    }
}
