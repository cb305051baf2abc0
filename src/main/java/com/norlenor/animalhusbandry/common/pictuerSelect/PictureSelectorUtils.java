/*
 * Wraps the PictureSelector library for this app: converting between plain path strings and
 * LocalMedia entries, opening previews of images or a video, and opening the gallery or camera for
 * picking. The gallery pickers share the look built by getPictureStyle. Most pickers hand the
 * picked list to an OnChooseResultListener, but selectMoreImageOfActivity returns through the
 * calling activity's result under PictureConfig.CHOOSE_REQUEST. getPhotoPath and getVideoPath
 * choose which of a LocalMedia's several paths to read back, and getStringPhotoList applies
 * getPhotoPath across a list. Cancelling any picker does nothing.
 */
package com.norlenor.animalhusbandry.common.pictuerSelect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorUtils {

    /**
     * 根据本地图片地址List<String>转换成LocalMedia对象
     */
    public static List<LocalMedia> getLocalPhotoList(List<String> photoList) {
        // Each string becomes one entry holding the same value as both path and compress path;
        // order is kept, an empty input gives an empty list, and a null list throws in the loop.
        List<LocalMedia> mList = new ArrayList<>();
        for (String path : photoList) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressPath(path);
            mList.add(media);
        }
        return mList;
    }

    public static List<String> getStringPhotoList(List<LocalMedia> photoImages) {
        // Every entry is resolved through getPhotoPath, so a null element becomes an empty string
        // instead of failing; the output keeps the input's order and size.
        List<String> strings = new ArrayList<>();
        for (LocalMedia media : photoImages) {
            strings.add(getPhotoPath(media));
        }
        return strings;
    }

    /**
     * 预览一张本地图片
     */
    public static void previewOnePictureOfFragment(Fragment fragment, String path) {
        // Wraps the single path in a one-item list and opens the preview at index 0, its only
        // entry.
        ArrayList<LocalMedia> mList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(path);
        localMedia.setCompressPath(path);
        mList.add(localMedia);
        PictureSelector.create(fragment)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(0, true, mList);
    }

    /**
     * 预览一张本地图片
     */
    public static void previewOnePictureOfActivity(Activity fragment, String path) {
        // Same as the fragment version but started from an Activity; the parameter named fragment
        // holds that Activity.
        ArrayList<LocalMedia> mList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(path);
        localMedia.setCompressPath(path);
        mList.add(localMedia);
        PictureSelector.create(fragment)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(0, true, mList);
    }

    /**
     * 预览多张图片
     */
    public static void previewPictureOfActivity(Activity fragment,
                                                int position, List<LocalMedia> images) {
        // The list is cast to ArrayList, so callers must pass an ArrayList or a ClassCastException
        // is thrown; position must be a valid index into images.
        PictureSelector.create(fragment)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, true, (ArrayList<LocalMedia>) images);
    }


    /**
     * 预览本地视频
     */
    public static void onPreviewVideoOfFragment(Fragment fragment, String path) {
        // Besides path and compress path, this also sets the original path, which getVideoPath
        // falls back to when no real path is present.
        ArrayList<LocalMedia> mList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(path);
        localMedia.setCompressPath(path);
        localMedia.setOriginalPath(path);
        localMedia.setChooseModel(SelectMimeType.ofAudio());
        mList.add(localMedia);
        // Opens a fragment-based preview rather than a new activity, with playback starting on its
        // own, looping, full screen and pausable.
        PictureSelector.create(fragment)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .isAutoVideoPlay(true)//是否自动播放
                .isLoopAutoVideoPlay(true)//是否循环播放
                .isPreviewFullScreenMode(true)//是否全屏预览
                .isVideoPauseResumePlay(true)//是否支持视频暂停与继续播放
                .startFragmentPreview(0, true, mList);
    }

    public static void chooseVideoOfFragment(Fragment activity, OnChooseResultListener onChooseResultListener) {
        // Opens the gallery for videos only, with the shared style and the original-file toggle;
        // the picked list is passed on unchanged, and a null listener means the result is dropped.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(getPictureStyle())
                .isOriginalControl(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> data) {
                        if (onChooseResultListener != null) {
                            onChooseResultListener.onChooseResult(data);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 选择多张图片，结果通过请求码188返回
     */
    public static void selectMoreImageOfActivity(Activity activity, int number,
                                                 boolean isGif, List<LocalMedia> stringLocalMedia) {
        // The result is not delivered by callback: it arrives in the activity's onActivityResult
        // under PictureConfig.CHOOSE_REQUEST. At least 1 and at most number images may be picked,
        // and files below the minimum size of 100 are left out.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMinSelectNum(1)
                .setSelectorUIStyle(getPictureStyle())
                .setMaxSelectNum(number)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .setSelectMinFileSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选择多张图片
     */
    public static void onSelectMoreImageOfActivity(Activity activity, int number,
                                                   boolean isGif, OnChooseResultListener onChooseResultListener) {
        // Same limits and style as selectMoreImageOfActivity, but the picked list goes straight to
        // the listener.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMinSelectNum(1)
                .setSelectorUIStyle(getPictureStyle())
                .setMaxSelectNum(number)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .setSelectMinFileSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> data) {
                        if (onChooseResultListener != null) {
                            onChooseResultListener.onChooseResult(data);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public static void onSelectOneImageOfActivity(Activity activity, OnChooseResultListener onChooseResultListener) {
        // A maximum of 1 in multiple-selection mode lets the user check one image and confirm it,
        // so the listener gets a list of at most one; the camera tile is hidden from the grid.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectorUIStyle(getPictureStyle())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayCamera(false)
                .isPreviewImage(true)
                .setSelectMinFileSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> data) {
                        if (onChooseResultListener != null) {
                            onChooseResultListener.onChooseResult(data);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public static void onTakingPicturesOfActivity(Activity activity, OnChooseResultListener onChooseResultListener) {
        // Opens the camera directly for one photo. The sandbox engine copies the captured file
        // into the app's own storage, and the tips listener shows the minimum-count warnings. No
        // image engine or style is set on this path.
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                .setSelectLimitTipsListener(new MeOnSelectLimitTipsListener()) //设置选择数量限制提示
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .isOriginalControl(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> data) {
                        if (onChooseResultListener != null) {
                            onChooseResultListener.onChooseResult(data);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * 获取全路径（实际处理的、沙盒地址、原图、跟随开关设置走）
     */
    public static String getPhotoPath(LocalMedia media) {
        // A null entry yields an empty string rather than throwing.
        if (media == null) {
            return "";
        }
        // A non-empty real path takes priority over every other path.
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        // Cut but not compressed gives the cut path; neither cut nor compressed gives the
        // available path; compressed gives the compress path whether or not it was cut.
        return media.isCut() && !media.isCompressed() ? media.getCutPath() : !media.isCompressed() && (!media.isCut() || !media.isCompressed()) ? media.getAvailablePath() : media.getCompressPath();
    }

    /**
     * 获取视频全路径（实际处理的、原图）
     */
    public static String getVideoPath(LocalMedia media) {
        // There is no null check here, so a null media throws; without a real path this returns
        // the original path.
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getOriginalPath();
    }

    /**
     * Shows a centered toast for the three minimum-count limits and returns true for them; any
     * other limit type returns false and is not handled here.
     */
    private static class MeOnSelectLimitTipsListener implements OnSelectLimitTipsListener {

        @Override
        public boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType) {
            // Each matched case reads its own minimum from the config, so the toast shows the
            // limit the picker was actually given.
            if (limitType == 5) {
                // 图片最小选择数量判断
                ZhoRonToast.getInstance().showCenterText("图片最少不能低于" + config.minSelectNum + "张");
                return true;
            }
            if (limitType == 7) {
                // 视频最小选择数量判断
                ZhoRonToast.getInstance().showCenterText("视频最少不能低于" + config.minVideoSelectNum + "个");
                return true;
            }
            if (limitType == 12) {
                // 音频最小选择数量判断
                ZhoRonToast.getInstance().showCenterText("音频最少不能低于" + config.minAudioSelectNum + "个");
                return true;
            }
            return false;
        }
    }

    /**
     * Copies the source into the app sandbox on the calling thread, then reports the source path
     * and the new path as a key/value pair; with a null callback no copy is made.
     */
    private static class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType,
                                              OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }

    //修改ps样式
    public static PictureSelectorStyle getPictureStyle() {
        // A new style object is built on each call, so changing it at one call site cannot affect
        // another picker.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ColorUtils.getColor(R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ColorUtils.getColor(R.color.ps_color_9b));
        // This call replaces the select text color set two lines above, so color_00B306 is the one
        // that takes effect.
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ColorUtils.getColor(R.color.color_00B306));
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomEditorTextColor(ColorUtils.getColor(R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomOriginalTextColor(ColorUtils.getColor(R.color.ps_color_53575e));
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ColorUtils.getColor(R.color.white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ColorUtils.getColor(R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ColorUtils.getColor(R.color.color_00B306));
        selectMainStyle.setPreviewSelectBackground(R.drawable.picture_check_selector);
        selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        // The done-button text comes from the string resource ps_done_front_num.
        selectMainStyle.setSelectText(StringUtils.getString(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(ColorUtils.getColor(R.color.white));
        //底部
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        //中间的主要内容
        selectorStyle.setSelectMainStyle(selectMainStyle);
        // Only the bottom bar and main selection styles are set; every other part of the style
        // keeps the library defaults.
        return selectorStyle;
    }
}
