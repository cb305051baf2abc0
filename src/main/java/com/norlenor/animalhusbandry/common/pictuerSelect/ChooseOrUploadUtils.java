/*
 * Lets a screen pick a photo from the album or take one, shrinks it with Luban and hands the
 * compressed file to OssUploadUtils for upload; it also passes single files and lists of photos or
 * animal records straight to OssUploadUtils. The two dialog methods are the entry points. A tap on
 * option 1 or 2 asks for storage or camera permission, gets a picture, then runs
 * onPictureCompression, whose success callback calls onStartUploadImage with the caller's
 * OnUploadListener. Each step runs inside the previous step's callback, so the chain stops quietly
 * if permission is denied, nothing is chosen or compression fails. The one instance from
 * getInstance keeps mAnimalPathList of album photos already used for animals; onDeleteAnimalPath
 * trims it, and after onReleaseUtil the next getInstance starts with an empty list.
 */
package com.norlenor.animalhusbandry.common.pictuerSelect;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnChoosePictureClickListener;
import com.norlenor.animalhusbandry.common.dialog.ChoosePictureDialog;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.oss.OnMultipleUploadListener;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.oss.OssUploadUtils;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale.AnimalCameraActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.ScaleAnimalTagList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitAnimalItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * 选择图片或拍照上传工具类
 *
 */
public class ChooseOrUploadUtils {

    /**
     * Shared instance. It is public, so code outside getInstance can read or replace it.
     */
    public static ChooseOrUploadUtils chooseOrUploadUtils;

    /**
     * Callback for onPictureCompression. It is called only with the path of a compressed file and
     * never on failure.
     */
    public interface OnImageCompressListener{
        void onCompressSuccess(String compressPath);
    }

    /**
     * Album photos chosen through onGetMeatYieldAnimalPicture, each stored with the caller's type.
     * It is used to refuse the same local file again until onDeleteAnimalPath or a new instance
     * removes the entry.
     */
    private List<UploadPhotoList> mAnimalPathList = new ArrayList<>();

    /**
     * 单例模式，保证只有一次实例
     *
     * @return
     */
    public static ChooseOrUploadUtils getInstance() {
        // Checks once without the lock and again inside it, so later callers skip synchronization
        // and two threads racing on the first call don't each build an instance.
        if (chooseOrUploadUtils == null) {
            synchronized (ChooseOrUploadUtils.class) {
                if (chooseOrUploadUtils == null) {
                    chooseOrUploadUtils = new ChooseOrUploadUtils();
                }
            }
        }
        return chooseOrUploadUtils;
    }

    /**
     * 图片压缩工具
     * @param activity
     * @param path
     * @param onImageCompressListener
     */
    public void onPictureCompression(Context activity, String path, OnImageCompressListener onImageCompressListener){

        // Luban leaves files under 100 KB uncompressed (ignoreBy), and the filter limits
        // compression to paths that look like images and are not http URLs.
        Luban.with(activity)
                .load(path)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path);
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Keeps the extension from the last dot in the full path, e.g.
                        // /sdcard/DCIM/cow.png gives the CMP_ name from DateUtils plus .png; a
                        // path with no dot gets .jpg.
                        int indexOf = filePath.lastIndexOf(".");
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int index, File compressFile) {
                // Both checks must pass before the caller hears anything; with a null listener the
                // compressed file is written but unused.
                if (compressFile != null){
                    String fileSize = FileUtils.getSize(compressFile);
                    if (onImageCompressListener != null){
                        ZhoLogUtils.i("压缩成功:" + compressFile + "  --  大小："+fileSize);
                        onImageCompressListener.onCompressSuccess(String.valueOf(compressFile));
                    }
                }
            }

            @Override
            public void onError(int index, Throwable e) {
                // Failure is only logged. The caller's listener is not called, so the upload that
                // follows compression never starts and the caller gets no callback.
                ZhoLogUtils.i("压缩失败~~~");
            }
        }).launch();
    }

    /**
     * selectType 1 picks one album image after storage permission; 2 opens AnimalCameraActivity
     * after the permissions from onGetPermissionChooseOrUpload; other values do nothing. type goes
     * to the camera screen and is stored with album picks in mAnimalPathList.
     */
    private void onRequestCameraPermission(BaseActivity mActivity, int selectType, int type, OnUploadListener onUploadListener){
        if (1 == selectType) {
            XXPermissionsUtils.getInstance().onGetStoragePermission(mActivity, new OnSinglePermissionListener() {
                @Override
                public void onRequestResult(boolean isAllSuccess) {
                    if (isAllSuccess){
                        PictureSelectorUtils.onSelectOneImageOfActivity(mActivity, new OnChooseResultListener() {
                            @Override
                            public void onChooseResult(List<LocalMedia> localMedias) {

                                // An empty result ends the flow with no callback.
                                if (!localMedias.isEmpty()){
                                    String photoPath = PictureSelectorUtils.getPhotoPath(localMedias.get(0));
                                    // Compares the chosen local path with every recorded path. A
                                    // match shows a toast and returns before compression, so a
                                    // recorded album file is not uploaded again through this flow.
                                    if(!mAnimalPathList.isEmpty()) {
                                        for (UploadPhotoList uploadPhotoList : mAnimalPathList) {
                                            if (TextUtils.equals(photoPath, uploadPhotoList.getLocalUrl())) {
                                                ZhoRonToast.getInstance()
                                                        .showCenterText(StringUtils.getString(R.string.Uploading_the_same_photo_is_not_allowed));
                                                return;
                                            }
                                        }
                                    }
                                    // The path counts as used from here on, whatever the outcome
                                    // of compression and upload.
                                    mAnimalPathList.add(new UploadPhotoList(type, photoPath));
                                    onPictureCompression(mActivity, photoPath, new OnImageCompressListener() {
                                        @Override
                                        public void onCompressSuccess(String compressPath) {

                                            onStartUploadImage(mActivity,compressPath,onUploadListener);

                                        }
                                    });
                                }
                            }
                        });
                    }else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.read_permission_was_denied));
                    }
                }
            });
        }else if (2 == selectType){
            XXPermissionsUtils.getInstance().onGetPermissionChooseOrUpload(mActivity, new OnSinglePermissionListener() {
                @Override
                public void onRequestResult(boolean isAllSuccess) {
                    if (isAllSuccess){
                        // Camera shots are neither checked against nor added to mAnimalPathList;
                        // only album picks are.
                        AnimalCameraActivity.start(mActivity, type, new AnimalCameraActivity.OnAnimalCameraListener() {
                            @Override
                            public void onAnimalPicture(String path) {
                                onPictureCompression(mActivity, path, new OnImageCompressListener() {
                                    @Override
                                    public void onCompressSuccess(String compressPath) {

                                        onStartUploadImage(mActivity,compressPath,onUploadListener);

                                    }
                                });
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 相册或拍照上传图片判定选择弹窗
     */
    public void onGainOrPreviewPictureDialog(Activity mActivity, String photoPath, OnUploadListener onUploadListener){

        // Option 3, previewing the current photo, is offered only when photoPath is non-empty.
        new ChoosePictureDialog.Builder(mActivity)
                .setTypeOneText(StringUtils.getString(R.string.Open_album))
                .setTypeTwoText(StringUtils.getString(R.string.Take_pictures))
                .setTypeThreeText(StringUtils.getString(R.string.zoom_in_to_see))
                .isShowThreeText(!TextUtils.isEmpty(photoPath))
                .setCancelText(StringUtils.getString(R.string.cancel))
                .setOnChoosePictureClickListener(new OnChoosePictureClickListener() {
                    @Override
                    public void onChooseTypeClick(int type) {
                        // Type 3 previews. Types 1 and 2 go to onRequestPermission, which uploads
                        // without the duplicate tracking of the animal flow.
                        if (3 == type){
                            PictureSelectorUtils.previewOnePictureOfActivity(mActivity,photoPath);
                        }else {
                            onRequestPermission(type,mActivity,onUploadListener);
                        }
                    }
                })
                .create().show();
    }

    /**
     * 动物拍照上传图片判定选择弹窗
     */
    public void onGetMeatYieldAnimalPicture(BaseActivity mActivity, String photoPath, int type, OnUploadListener onUploadListener){

        // Same dialog as onGainOrPreviewPictureDialog, but album and camera choices go through
        // onRequestCameraPermission, which records album paths and takes shots with
        // AnimalCameraActivity.
        new ChoosePictureDialog.Builder(mActivity)
                .setTypeOneText(StringUtils.getString(R.string.Open_album))
                .setTypeTwoText(StringUtils.getString(R.string.Take_pictures))
                .setTypeThreeText(StringUtils.getString(R.string.zoom_in_to_see))
                .isShowThreeText(!TextUtils.isEmpty(photoPath))
                .setCancelText(StringUtils.getString(R.string.cancel))
                .setOnChoosePictureClickListener(new OnChoosePictureClickListener() {
                    @Override
                    public void onChooseTypeClick(int selectType) {
                        if (3 == selectType){
                            PictureSelectorUtils.previewOnePictureOfActivity(mActivity,photoPath);
                        }else {
                            onRequestCameraPermission(mActivity,selectType,type,onUploadListener);
                        }
                    }
                })
                .create().show();
    }

    /**
     * 删除所有或指定项列表图片路径
     * @param isAllOrOne
     * @param id
     */
    public void onDeleteAnimalPath(boolean isAllOrOne,int id){
        // true clears every entry and ignores id; false removes each entry whose getId() equals
        // id.
        if (isAllOrOne){
            mAnimalPathList.clear();
        }else {
            for (int i = 0; i < mAnimalPathList.size(); i++) {
                if (id == mAnimalPathList.get(i).getId()){
                    mAnimalPathList.remove(i);
                    // Steps back after a removal because the next entry has moved into index i.
                    // For example, ids [3,3,5] with id 3 remove both 3s and leave [5].
                    i--;
                }
            }
        }
    }

    /**
     * 申请相册或相机权限
     * @param type
     * @param mActivity
     */
    private void onRequestPermission(int type, Activity mActivity, OnUploadListener onUploadListener){

        // Type 1 gets storage permission and then one album image; type 2 gets camera permission
        // and then a capture from PictureSelectorUtils. Both end in compression and
        // onStartUploadImage, and a denial shows a toast naming the permission.
        if (1 == type) {
            XXPermissionsUtils.getInstance().onGetStoragePermission(mActivity, new OnSinglePermissionListener() {
                @Override
                public void onRequestResult(boolean isAllSuccess) {
                    if (isAllSuccess){
                        PictureSelectorUtils.onSelectOneImageOfActivity(mActivity, new OnChooseResultListener() {
                            @Override
                            public void onChooseResult(List<LocalMedia> localMedias) {

                                if (!localMedias.isEmpty()){
                                    String photoPath = PictureSelectorUtils.getPhotoPath(localMedias.get(0));

                                    onPictureCompression(mActivity, photoPath, new OnImageCompressListener() {
                                        @Override
                                        public void onCompressSuccess(String compressPath) {

                                            onStartUploadImage(mActivity,compressPath,onUploadListener);

                                        }
                                    });
                                }
                            }
                        });
                    }else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.read_permission_was_denied));
                    }
                }
            });
        }else if (2 == type){
            XXPermissionsUtils.getInstance().onGetPermissionChooseOrUpload(mActivity, new OnSinglePermissionListener() {
                @Override
                public void onRequestResult(boolean isAllSuccess) {
                    if (isAllSuccess){
                        PictureSelectorUtils.onTakingPicturesOfActivity(mActivity, new OnChooseResultListener() {
                            @Override
                            public void onChooseResult(List<LocalMedia> localMedias) {

                                if (!localMedias.isEmpty()){
                                    String photoPath = PictureSelectorUtils.getPhotoPath(localMedias.get(0));

                                    onPictureCompression(mActivity, photoPath, new OnImageCompressListener() {
                                        @Override
                                        public void onCompressSuccess(String compressPath) {

                                            onStartUploadImage(mActivity,compressPath,onUploadListener);

                                        }
                                    });
                                }
                            }
                        });
                    }else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.photo_access_has_been_denied));
                    }
                }
            });
        }

    }

    /**
     * 开始上传图片
     * @param photoPath
     */
    public void onStartUploadFile(Activity mActivity, String photoPath, boolean isHasLogo, OnUploadListener onUploadListener){

        /** 加载提示 */
        String message = StringUtils.getString(R.string.have_loading);

        /** 上传 */
        new OssUploadUtils(mActivity, photoPath, isHasLogo).getOssConfigAndUpload(onUploadListener);

        /** 开启展示 */
        LoadingDialog.getInstance(mActivity, message).onDialogShow();

    }

    /**
     * 开始上传图片
     * @param photoPath
     */
    public void onStartUploadImage(Activity mActivity, String photoPath, OnUploadListener onUploadListener){

        /** 上传 */
        new OssUploadUtils(mActivity, photoPath).getOssConfigAndUpload(onUploadListener);

    }

    /**
     * 开始上传多张图片
     * @param photoList
     */
    public void onUploadMultiple(Activity mActivity, List<String> photoList, OnMultipleUploadListener onMultipleUploadListener){
        // An empty list returns at once and onMultipleUploadListener is never called, so callers
        // must not wait for it in that case.
        if (photoList.isEmpty()) return;

        /** 上传 */
        new OssUploadUtils(mActivity).getOssConfigAndMultiple(photoList, onMultipleUploadListener);

    }

    /**
     * 上传动物数据多张图片
     */
    public void onUploadAnimalMultiple(Activity mActivity, List<SubmitAnimalItem> itemList, OssUploadUtils.OnAnimalMultipleUploadListener onAnimalMultipleUploadListener){
        // Same early return on an empty list: no upload and no callback.
        if (itemList.isEmpty()) return;

        /** 上传 */
        new OssUploadUtils(mActivity).onUploadAnimalMultiple(itemList, onAnimalMultipleUploadListener);

    }

    /**
     * 秤管理-上传动物数据多张图片
     */
    public void onScaleUploadAnimalMultiple(Activity mActivity, List<ScaleAnimalTagList> itemList, OssUploadUtils.OnAnimalMultipleUploadListener onAnimalMultipleUploadListener){
        // An empty list returns without calling the listener.
        if (itemList.isEmpty()) return;

        /** 上传 */
        new OssUploadUtils(mActivity).onScaleUploadAnimalMultiple(itemList, onAnimalMultipleUploadListener);

    }

    /**
     * 清空实例
     */
    public void onReleaseUtil(){
        // Only clears the static reference. The old instance and its mAnimalPathList stay usable
        // by anyone still holding it, and the next getInstance builds a new, empty one.
        if (chooseOrUploadUtils != null){
            chooseOrUploadUtils = null;
        }
    }

}
