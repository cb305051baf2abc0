/*
 * Collects one or more animal entries (ear tag or number, weight and three photos) in a list,
 * checks them and submits them together for meat yield analysis. The adapter's data list holds the
 * whole form: the input and photo callbacks from the adapter write straight into its items, and
 * the submit step passes that list to the request. Each photo is uploaded through the
 * ChooseOrUploadUtils singleton, and its URL is stored on the item. When an item has all three
 * photo URLs, the URLs are turned into base64 and sent for an AI meat rate, which is written back
 * onto the item. After a successful upload the form goes back to one blank entry.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.ProcessingImageUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.MeatYieldAnalysisUploadAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisUpload;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeatYieldAnalysisFragment extends BaseFragment implements MeatYieldAnalysisUploadAdapter.OnMeatYieldAnalysisItemClickListener {

    private RecyclerView mMeatRecycler;

    /**
     * The adapter's data list is the only store of form state, so every index passed in by the
     * callbacks is an index into this list.
     */
    private MeatYieldAnalysisUploadAdapter mMeatYieldAnalysisUploadAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_meat_yield_analysis_layout;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        mMeatRecycler = getView().findViewById(R.id.mMeatRecycler);
        getView().findViewById(R.id.tvUploadResult).setOnClickListener(onClickListener);
        mMeatRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The form starts with one blank entry, so the user can fill in the first animal without
        // pressing add.
        List<MeatYieldAnalysisUpload> mOneAnimal = new ArrayList<>();
        mOneAnimal.add(new MeatYieldAnalysisUpload());
        mMeatYieldAnalysisUploadAdapter = new MeatYieldAnalysisUploadAdapter(mOneAnimal);
        mMeatRecycler.setAdapter(mMeatYieldAnalysisUploadAdapter);
        mMeatYieldAnalysisUploadAdapter.setOnAnimalItemClickListener(this);
        // The footer reuses a shared layout, but its button is relabelled to add another entry and
        // gets rounded corners. It uses the same onClickListener as the upload button, and
        // onViewClick tells the two apart by view id.
        View mViewInclude5 = ViewUtils.layoutId2View(R.layout.include_animal_ear_bind_five_item_view);
        ShapeTextView tvRegisterAnimalNext = mViewInclude5.findViewById(R.id.tvRegisterAnimalNext);
        mViewInclude5.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(80f)));
        tvRegisterAnimalNext.setOnClickListener(onClickListener);
        tvRegisterAnimalNext.setText("继续添加");
        tvRegisterAnimalNext.getShapeDrawableBuilder().
                setRadius(SizeUtils.dp2px(15f)).
                intoBackground();
        mMeatYieldAnalysisUploadAdapter.addFooterView(mViewInclude5);
        //软键盘打开和关闭了，改变按钮状态
        KeyboardUtils.registerSoftInputChangedListener(_mActivity, height -> {
            //软键盘打开时隐藏上传按钮
            View view = getView();
            // The keyboard listener is tied to the activity, so it can fire when this fragment has
            // no view; getView() then returns null.
            if (view == null) {
                return;
            }
            // A positive height means the soft keyboard is showing. While it is, the upload button
            // is hidden.
            view.findViewById(R.id.tvUploadResult).setVisibility(height > 0 ? View.GONE : View.VISIBLE);
        });
    }


    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // A new blank entry is added only when every existing entry passes validation, so
            // there is never more than one incomplete entry in the list.
            case R.id.tvRegisterAnimalNext:
                //判断上一个需要的信息是否填写完整
                if (onCheckPreviousOneAnimal()) {
                    //可以继续添加下一个
                    mMeatYieldAnalysisUploadAdapter.addData(new MeatYieldAnalysisUpload());
                    //同时清空，其上传的图片路径
                    ChooseOrUploadUtils.getInstance().onDeleteAnimalPath(true, 0);
                }
                break;
            case R.id.tvUploadResult:
                // This guard is the only thing that stops an empty submission, because
                // onCheckPreviousOneAnimal returns true when the list is empty.
                if (mMeatYieldAnalysisUploadAdapter.getData().isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText("请先录入耳标信息再上传");
                    return;
                }
                //最后再检查一次前面的信息是否完整，需要的信息都填写完整才可以提交
                if (onCheckPreviousOneAnimal()) {
                    //提交结果
                    onUploadResult();
                }
                break;
        }
    }

    /**
     * Walks the entries in list order and checks the fields in a fixed order: label, weight,
     * front, side, back. It stops at the first blank field, shows a toast and returns false. The
     * AI meat rate is not checked, so an entry whose rate is 0 or not yet computed can still be
     * submitted.
     */
    private boolean onCheckPreviousOneAnimal() {
        for (MeatYieldAnalysisUpload item : mMeatYieldAnalysisUploadAdapter.getData()) {
            //录入耳标号
            if (TextUtils.isEmpty(item.getLabelNumber())) {
                ZhoRonToast.getInstance().showCenterText("请输入牛只耳标号/编号");
                return false;
            }
            //录入体重
            if (TextUtils.isEmpty(item.getWeight())) {
                ZhoRonToast.getInstance().showCenterText("请输入牲畜当前体重");
                return false;
            }
            //录入左侧照
            if (TextUtils.isEmpty(item.getFrontImg())) {
                ZhoRonToast.getInstance().showCenterText("请上传牲畜左侧照");
                return false;
            }
            //录入右侧照
            if (TextUtils.isEmpty(item.getSideImg())) {
                ZhoRonToast.getInstance().showCenterText("请上传牲畜右侧照");
                return false;
            }
            //录入正后方照
            if (TextUtils.isEmpty(item.getBackImg())) {
                ZhoRonToast.getInstance().showCenterText("请上传牲畜正后方照");
                return false;
            }
        }
        return true;
    }

    //上传结果
    private void onUploadResult() {
        MeatYieldAnalysisSubmit mMeatYieldAnalysisSubmit = new MeatYieldAnalysisSubmit();
        // Every entry in the adapter is submitted in one request, not only the last one.
        mMeatYieldAnalysisSubmit.setList(mMeatYieldAnalysisUploadAdapter.getData());
        EnterpriseSideRequestUtils.onUploadResultOfMeatYieldAnalysis(_mActivity, mMeatYieldAnalysisSubmit, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object t) {
                ZhoRonToast.getInstance().showCenterText("上传成功");
                // Clearing runs on the UI thread 1000 ms after the success toast is shown.
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    //清空该页面数据
                    onClearData();
                    //新增后通知其他页面刷新数据
                    EventBus.getDefault().post(new MessageEvent<>(396, null, false));
                }, 1000L);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // On failure the form data is left as it was, so the user can submit again without
                // re-entering anything.
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    //上传完成后，清空数据
    private void onClearData() {
        // The list is cleared directly, not through the adapter, so notifyDataSetChanged is needed
        // before a single blank entry is added back. This leaves the same state as initDataHere.
        ChooseOrUploadUtils.getInstance().onDeleteAnimalPath(true, 0);
        mMeatYieldAnalysisUploadAdapter.getData().clear();
        mMeatYieldAnalysisUploadAdapter.notifyDataSetChanged();
        mMeatYieldAnalysisUploadAdapter.addData(new MeatYieldAnalysisUpload());
    }


    @Override
    public void onInputLabelOrWeight(boolean isLabel, int parentPosition, String input) {
        // parentPosition is used as an index into the adapter data as it is, with no bounds check
        // here.
        if (isLabel) {
            //保存耳标号
            mMeatYieldAnalysisUploadAdapter.getItem(parentPosition).setLabelNumber(input);
        } else {
            //保存体重
            mMeatYieldAnalysisUploadAdapter.getItem(parentPosition).setWeight(input);
        }
    }

    @Override
    public void onChooseAnimalPhoto(boolean isChooseImage, String oldPath, int parentPosition, int mCurrentPathPosition) {
        //预览并裁剪选择的图片，在回调中把裁剪完成后的图片上传返回的URL保存
        ChooseOrUploadUtils.getInstance().onGetMeatYieldAnimalPicture((BaseActivity) _mActivity, oldPath, mCurrentPathPosition, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String newSavePath) {
                //关闭Loading
                LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                // An empty URL only closes the loading dialog and leaves the entry unchanged.
                if (TextUtils.isEmpty(newSavePath)) {
                    return;
                }
                MeatYieldAnalysisUpload item = mMeatYieldAnalysisUploadAdapter.getItem(parentPosition);
                //刷新当前图片，展示上传成功的URL图片预览
                ChooseOrUploadUtils.getInstance().onDeleteAnimalPath(false, mCurrentPathPosition);
                // The photo slot picks the field to set: 0 is front, 1 is side and 2 is back. Any
                // other value stores nothing, but the row is still redrawn below.
                if (0 == mCurrentPathPosition) {
                    //左侧照
                    item.setFrontImg(newSavePath);
                } else if (1 == mCurrentPathPosition) {
                    //右侧照
                    item.setSideImg(newSavePath);
                } else if (2 == mCurrentPathPosition) {
                    //正后方照
                    item.setBackImg(newSavePath);
                }
                // The three-photo check runs after every successful upload. Uploading front, then
                // side, then back starts the AI call once, on the back photo. Replacing any photo
                // after all three exist starts the call again.
                mMeatYieldAnalysisUploadAdapter.notifyItemChanged(parentPosition);
                //当三张照片完全上传成功时，再开始进行第三方识别出肉率
                if (!TextUtils.isEmpty(item.getFrontImg()) && !TextUtils.isEmpty(item.getSideImg()) && !TextUtils.isEmpty(item.getBackImg())) {
                    //三张照片，都各自上传完成，将上传得到的URL转成base64，传给AI处理然后获取肉率结果即可
                    onImageUrlConversionBase64(parentPosition, item.getFrontImg(), item.getSideImg(), item.getBackImg());
                }
            }

            @Override
            public void onUploadProgress(int progress) {

            }

            @Override
            public void onUploadFailure(String msg, String pathImage) {
                //关闭Loading
                LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                //上传失败
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * 将当前照片通过图片url转成base64
     *
     * @param parentPosition 当前父级条目
     * @param mFrontImg      左侧
     * @param mSideImg       右侧
     * @param mBackImg       后侧
     */
    private void onImageUrlConversionBase64(int parentPosition, String mFrontImg, String mSideImg, String mBackImg) {
        // The order front, side, back matters, because the base64 result is read back by index 0,
        // 1 and 2.
        List<String> mImageUrlList = new ArrayList<>();
        mImageUrlList.add(mFrontImg);
        mImageUrlList.add(mSideImg);
        mImageUrlList.add(mBackImg);
        ImageLoadUtil.imageUrlToBase64(mImageUrlList, new ImageLoadUtil.OnImageUrlToBase64Listener() {
            // The callback reads three elements, so it relies on the converter returning one
            // base64 string for each URL, in the same order.
            @Override
            public void onBase64UrlList(List<String> mBase64List) {
                //得到三张图片的base64
                onCalculateTheMeatRate(parentPosition, mBase64List.get(0), mBase64List.get(1), mBase64List.get(2));
            }
        });
    }

    //当前页面可见时才算是有必要计算正确肉率
    private boolean userVisibleHint = false;

    /**
     * The flag starts false and only this method changes it. Until it is called with true, every
     * AI result is dropped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleHint = isVisibleToUser;
    }

    /**
     * AI提供第三方进行牲畜出肉率计算
     */
    private void onCalculateTheMeatRate(int parentPosition, String mFrontImg, String mSideImg, String mBackImg) {
        ProcessingImageUtils.onCalculateTheMeatRate(_mActivity, mFrontImg, mSideImg, mBackImg, new ProcessingImageUtils.OnAiCalculateListener() {
            @Override
            public void onCalculateResult(boolean isSuccess, int result) {
                //得到的结果是正确的还是错误的，都保存更新到本地数据中
                if (!userVisibleHint) {
                    //当前页面不可见，直接抛弃结果
                    return;
                }
                // This only rejects a position past the end of the list, for example after entries
                // were deleted while the calculation was running.
                if (parentPosition > mMeatYieldAnalysisUploadAdapter.getData().size() - 1) {
                    return;
                }
                //保存计算结果，调用界面显示进行更新
                MeatYieldAnalysisUpload item = mMeatYieldAnalysisUploadAdapter.getItem(parentPosition);
                if (isSuccess) {
                    // The integer result is scaled down by 100, so 52 is stored as 0.52. A failed
                    // calculation stores 0 rather than leaving the previous value.
                    item.setAiMeatRate(result * 1.0 / 100);
                } else {
                    item.setAiMeatRate(0d);
                }
                mMeatYieldAnalysisUploadAdapter.notifyItemChanged(parentPosition);
            }
        });
    }

    @Override
    public void onDeleteAnimalItem(int position, MeatYieldAnalysisUpload item) {
        // The list never drops below one entry. With more than one entry the item is removed by
        // object and the row at position is animated out. The last remaining entry is reset to
        // blank instead.
        ZhoLogUtils.i("将要删除的 position:" + position);
        //根据当前父级索引，删除本地保存的图片路径
        ChooseOrUploadUtils.getInstance().onDeleteAnimalPath(true, position);
        List<MeatYieldAnalysisUpload> data = mMeatYieldAnalysisUploadAdapter.getData();
        if (data.size() > 1) {
            data.remove(item);
            mMeatYieldAnalysisUploadAdapter.notifyItemRemoved(position);
        } else {
            // Item 0 is fetched again, and every field, the AI rate included, is set back to empty
            // or zero, so the row looks like a new entry.
            item = mMeatYieldAnalysisUploadAdapter.getItem(0);
            if (item != null) {
                item.setLabelNumber("");
                item.setWeight("");
                item.setAiMeatRate(0d);
                item.setFrontImg("");
                item.setSideImg("");
                item.setBackImg("");
                mMeatYieldAnalysisUploadAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Removing a single photo changes no data here. A photo slot changes only through a new upload
     * in onChooseAnimalPhoto.
     */
    @Override
    public void onDeleteImage(int parentPosition, int currentChildPosition, String oldPath) {
    }

    @Override
    public void onDestroy() {
        // Releases the upload singleton and removes the keyboard listener that initDataHere
        // registered on the activity window.
        super.onDestroy();
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
        KeyboardUtils.unregisterSoftInputChangedListener(_mActivity.getWindow());
    }

}
