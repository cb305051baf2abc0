/*
 * Builds and shows the app's prompt, tip, input and bottom-sheet dialogs through the
 * CenterTipDialog, CenteringPromptDialog, ChoosePictureDialog and CreateDialog builders, wrapping
 * caller listeners so a null listener is ignored. It also runs the H5 asset update chain: a
 * confirm prompt leads to a storage permission request, then a version-file download, then a
 * comparison with the code saved in SPUtils, then an optional zip download and unzip. SPUtils keys
 * "version_code", "is_download_finish" and "head" carry that state between runs. The flag is
 * cleared before a zip download and set only after a successful unzip.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.callback.OnChoosePictureClickListener;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.download.DownloadConstants;
import com.norlenor.animalhusbandry.common.download.FileDownloadUtils;
import com.norlenor.animalhusbandry.common.download.OnFileDownloaderListener;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.WeightEditText;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.AddFarmActivity;
import com.norlenor.animalhusbandry.slaughter_side.activity.AddSlaughterActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.blankj.utilcode.util.StringUtils.getString;

/**
 * Holds no state of its own beyond the singleton slot, so every dialog method can be called on any
 * instance in any order.
 */
public class DialogUtils {
    
    /**
     * Lazily filled by getInstance and cleared by onDestroyInstance.
     */
    private static DialogUtils dialogUtils;
    
    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both passed the outer test from each building one.
     */
    public static DialogUtils getInstance() {
        if (dialogUtils == null) {
            synchronized (DialogUtils.class) {
                if (dialogUtils == null) {
                    dialogUtils = new DialogUtils();
                }
            }
        }
        return dialogUtils;
    }
    
    /**
     * Only drops the shared reference; the next getInstance builds a fresh object, and since the
     * class keeps no other fields nothing else needs resetting.
     */
    public void onDestroyInstance() {
        if (dialogUtils != null) {
            dialogUtils = null;
        }
    }
    
    /**
     * 弹出自定义底部Dialog
     *
     * @param mActivity          当前Activity
     * @param strTypeOne         第一条提示信息
     * @param strTypeTwo         第二条提示信息
     * @param onBottomDialogItem 条目选择回调
     */
    public void onShowBottomDialog(Activity mActivity, String strTypeOne, String strTypeTwo, final OnBottomDialogItemClickListener onBottomDialogItem) {
        // The third option row is hidden, so only the two given texts plus the cancel row appear.
        // The click position from ChoosePictureDialog is forwarded unchanged, and with a null
        // listener clicks go nowhere.
        new ChoosePictureDialog.Builder(mActivity).setTypeOneText(strTypeOne)
                .setTypeTwoText(strTypeTwo)
                .isShowThreeText(false)
                .setCancelText(getString(R.string.cancel))
                .setOnChoosePictureClickListener(new OnChoosePictureClickListener() {
                    @Override
                    public void onChooseTypeClick(int clickPosition) {
                        if (onBottomDialogItem != null) {
                            onBottomDialogItem.onBottomItemClick(clickPosition);
                        }
                    }
                })
                .create()
                .show();
    }
    
    /**
     * The button listener is an empty body, so a press does only what CenterTipDialog itself does
     * on a press.
     */
    public void onShowHitCenterDialog(Activity activity, CharSequence hitText, CharSequence sureText) {
        new CenterTipDialog.Builder(activity).setHitCenterText(hitText)
                .setHitBottomText(sureText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .create()
                .show();
    }
    
    /**
     * Same tip dialog as above, but the press is forwarded to the caller's listener when one is
     * given.
     */
    public void showDialogInputError(Activity activity, CharSequence hitText, CharSequence sureText, View.OnClickListener onClickListener) {
        new CenterTipDialog.Builder(activity).setHitCenterText(hitText)
                .setHitBottomText(sureText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                    }
                })
                .create()
                .show();
    }
    
    /**
     * 通用提示框（带标题），只提供一个按钮
     *
     * @param activity        Context
     * @param hitCenterTitle  标题
     * @param hitCenterText   提示文字
     * @param sureText        按钮文字
     * @param onClickListener 按钮点击监听器
     */
    public void showCenterTipDialog(Activity activity, CharSequence hitCenterTitle, CharSequence hitCenterText, CharSequence sureText, View.OnClickListener onClickListener) {
        // Turns the title row on, which the untitled tip dialogs above leave at the builder's
        // default.
        new CenterTipDialog.Builder(activity).isShowCenterTitle(true)
                .setHitCenterTitle(hitCenterTitle)
                .setHitCenterText(hitCenterText)
                .setHitBottomText(sureText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                    }
                })
                .create()
                .show();
    }
    
    /**
     * Title and button text are fixed resources; only the body text varies, and the button press
     * runs no extra code.
     */
    public void showDenialReasonDialog(Activity mActivity, String hitCenterText) {
        new CenterTipDialog.Builder(mActivity).isShowCenterTitle(true)
                .setHitCenterTitle(getString(R.string.Grounds_for_refusal))
                .setHitCenterText(hitCenterText)
                .setHitBottomText(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .create()
                .show();
    }
    
    /**
     * Made non-cancelable so the back key cannot skip it, leaving the button, which sends the user
     * to login, as the way through.
     */
    public void showOutLoginDialog(Activity mActivity) {
        new CenterTipDialog.Builder(mActivity).setHitCenterText(getString(R.string.Offline_notification))
                .setHitBottomText(getString(R.string.guide2), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserInfoUtils.gotoLogin();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }
    
    /**
     * Cancel runs nothing; the positive button opens AddFarmActivity through ActivityUtils rather
     * than through the activity passed in.
     */
    public void showNotFarmDialog(Activity activity) {
        new CenteringPromptDialog(activity).setShowTitle(false)
                .setContent(getString(R.string.no_farm))
                .setNegativeButton(getString(R.string.cancel))
                .setPositiveButton(getString(R.string.farm_add))
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                    
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        ActivityUtils.startActivity(AddFarmActivity.class);
                    }
                })
                .show();
    }
    
    /**
     * The flag picks both the message and the action. True opens AddSlaughterActivity. False posts
     * a MessageEvent with code 220 and the given tag, and whichever EventBus subscriber handles
     * that event decides what happens.
     */
    public void showNotSlaughterhouseDialog(Activity activity, boolean isClickEmployeeManagement) {
        new CenterTipDialog.Builder(activity).isShowCenterTitle(false)
                .setHitCenterText(isClickEmployeeManagement ? "当前无屠宰场信息，请先添加屠宰场" : "暂无屠宰场，请到“我的”页面创建屠宰")
                .setHitBottomText(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isClickEmployeeManagement) {
                            ActivityUtils.startActivity(AddSlaughterActivity.class);
                        } else {
                            EventBus.getDefault().post(new MessageEvent<>(220, "jumpSlaughterMeFragment"));
                        }
                    }
                })
                .create()
                .show();
    }
    
    /**
     * 提示弹窗（左右各一个按钮）【无标题】
     *
     * @param context Activity的上下文
     */
    public void onShowCenterPromptDialog(Context context, CharSequence content, final OnCenteringPromptClickListener onClickListener) {
        // Passes empty button texts, which the overload below replaces with the cancel and confirm
        // resources.
        onShowCenterPromptDialog(context, content, "", "", onClickListener);
    }
    
    /**
     * 提示弹窗（左右各一个按钮）【无标题】
     *
     * @param context  Activity的上下文
     * @param content  提示的内容描述
     * @param cancel   左侧按钮文字
     * @param sure     右侧按钮文字
     * @param onClickListener 点击监听器
     */
    public void onShowCenterPromptDialog(Context context, CharSequence content, String cancel, String sure, final OnCenteringPromptClickListener onClickListener) {
        // TextUtils.isEmpty treats both null and "" as missing. For example, cancel "" and sure
        // "OK" give buttons reading the cancel resource and "OK".
        new CenteringPromptDialog(context).setShowTitle(false)
                .setContent(content)
                .setNegativeButton(TextUtils.isEmpty(cancel) ? getString(R.string.cancel) : cancel)
                .setPositiveButton(TextUtils.isEmpty(sure) ? getString(R.string.confirm) : sure)
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        if (onClickListener != null) {
                            onClickListener.onNegativeClick(dialog);
                        }
                    }
                    
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        if (onClickListener != null) {
                            onClickListener.onPositiveClick(dialog);
                        }
                    }
                })
                .show();
    }
    
    /**
     * 提示弹窗（左右各一个按钮）
     *
     * @param context  Activity的上下文
     * @param title    提示框标题
     * @param content  提示的内容描述
     * @param cancel   左侧按钮文字
     * @param sure     右侧按钮文字
     * @param onClickListener 点击监听器
     */
    public void onShowCenterPromptDialog(Activity context, String title, CharSequence content, String cancel, String sure, final OnCenteringPromptClickListener onClickListener) {
        // The only prompt overload that calls setCancelableThat(false); the others leave that
        // setting at CenteringPromptDialog's default.
        new CenteringPromptDialog(context).setShowTitle(true)
                .setCancelableThat(false)
                .setHitTitle(title)
                .setContent(content)
                .setNegativeButton(TextUtils.isEmpty(cancel) ? getString(R.string.cancel) : cancel)
                .setPositiveButton(TextUtils.isEmpty(sure) ? getString(R.string.confirm) : sure)
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        if (onClickListener != null) {
                            onClickListener.onNegativeClick(dialog);
                        }
                    }
                    
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        if (onClickListener != null) {
                            onClickListener.onPositiveClick(dialog);
                        }
                    }
                }).show();
    }
    
    /**
     * Titled variant with fixed cancel and confirm texts.
     */
    public void onShowCenterPromptDialog(Activity context, String title, CharSequence content, OnCenteringPromptClickListener onClickListener) {
        new CenteringPromptDialog(context).setShowTitle(true)
                .setHitTitle(title)
                .setContent(content)
                .setNegativeButton(getString(R.string.cancel))
                .setPositiveButton(getString(R.string.confirm))
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        if (onClickListener != null) {
                            onClickListener.onNegativeClick(dialog);
                        }
                    }
                    
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        if (onClickListener != null) {
                            onClickListener.onPositiveClick(dialog);
                        }
                    }
                })
                .show();
    }
    
    /**
     * 撤销贷款的确认弹窗（左右各一个按钮）
     *
     * @param context  Activity的上下文
     * @param listener 按钮点击监听器
     */
    public void showCancelLoanDialog(Activity context, final OnCenteringPromptClickListener listener) {
        // The listener is handed over directly, with no null-checking wrapper, so whatever
        // CenteringPromptDialog does with a null listener applies here.
        new CenteringPromptDialog(context).setShowTitle(true)
                .setHitTitle(getString(R.string.loan_cancel))
                .setContent(getString(R.string.loan_cancel_hint))
                .setNegativeButton(getString(R.string.cancel))
                .setPositiveButton(getString(R.string.confirm)).setOnCenteringPromptClickListener(listener)
                .show();
    }
    
    /**
     * 退回理由填写框
     *
     * @param context               Context
     * @param onInputContentListener 提交理由回调
     */
    public void onCreateFillTheReasonDialog(Activity context, final OnReturnRefuseReasonListener onInputContentListener) {
        // Inflated with the caller's activity; the title and text views are looked up before the
        // dialog takes over the view.
        View contentView = View.inflate(context, R.layout.include_such_review_fill_in_the_reason_layout, null);
        TextView tvHitTitle = contentView.findViewById(R.id.tvHitTitle);
        EditText editFillTheReason = contentView.findViewById(R.id.editFillTheReason);
        
        // 300 is in dp and converted to pixels for the window width; an outside touch or the back
        // key also closes it.
        final Dialog dialog = new CreateDialog.Builder(context).setContentView(contentView)
                .setGravity(Gravity.CENTER)
                .setOutsideTouchable(true)
                .setCancelable(true)
                .setWindowWidth(SizeUtils.dp2px(300.0f))
                .create();
        // Shown before the button listeners are attached; they only fire on user clicks, so this
        // order has no effect on them.
        dialog.show();
        
        // Cancel only dismisses and never calls the caller's listener.
        contentView.findViewById(R.id.tvCancel).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                dialog.dismiss();
            }
        });
        
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // Trimmed first, so whitespace-only input such as "   " becomes "" and gets the
                // toast, and the dialog stays open for another try.
                String content = editFillTheReason.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ZhoRonToast.getInstance().showCenterText(getString(R.string.Please_enter_the_rejection_reason));
                } else {
                    // The listener gets the trimmed text, and the dialog closes whether or not a
                    // listener was given.
                    if (onInputContentListener != null) {
                        onInputContentListener.onReturnReason(content);
                    }
                    dialog.dismiss();
                }
            }
        });
    }
    
    /**
     * Receives the non-empty, trimmed reason typed into the refusal dialog.
     */
    public interface OnReturnRefuseReasonListener {
        void onReturnReason(String reason);
    }
    
    public void onInputMeatWeightDialog(Activity context, final OnInputMeatWeightListener onInputMeatWeightListener) {
        // Inflated through ViewUtils by layout id, not with the activity passed in; the activity
        // is only used to build the dialog.
        View contentView = ViewUtils.layoutId2View(R.layout.include_input_meat_weight_dialog);
        WeightEditText editMeatWeight = contentView.findViewById(R.id.editMeatWeight);
        
        final Dialog dialog = new CreateDialog.Builder(context).setContentView(contentView)
                .setGravity(Gravity.CENTER)
                .setOutsideTouchable(true)
                .setCancelable(true)
                .setWindowWidth(SizeUtils.dp2px(300.0f))
                .create();
        dialog.show();
        
        contentView.findViewById(R.id.tvCancel).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                dialog.dismiss();
            }
        });
        
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // Unlike the reason dialog, this text is not trimmed, and it reaches the listener
                // as a raw string, so any number parsing is up to the caller.
                String content = editMeatWeight.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ZhoRonToast.getInstance().showCenterText("请填写净肉重量");
                } else {
                    if (onInputMeatWeightListener != null) {
                        onInputMeatWeightListener.onInputMeatWeight(content);
                    }
                    dialog.dismiss();
                }
            }
        });
    }
    
    /**
     * Receives the non-empty weight text exactly as typed.
     */
    public interface OnInputMeatWeightListener {
        void onInputMeatWeight(String weight);
    }
    
    /**
     * Entry to the H5 update chain. Refusing the prompt reports false straight away, while
     * accepting goes on to the storage permission request.
     */
    public void onShowDownloadH5OssFileDialog(Activity mActivity, final OnDecompressionCompletionListener completionListener) {
        String downloadInstructions = getString(R.string.download_instructions);
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, getString(R.string.login_privacy_agreement_title), downloadInstructions, getString(R.string.no_sure), getString(R.string.sure), new OnCenteringPromptClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                completionListener.onDownloadCompleted(false);
            }
            
            @Override
            public void onPositiveClick(Dialog dialog) {
                // The download starts only when the permission result is a success.
                XXPermissionsUtils.getInstance().onGetStoragePermission(mActivity, new OnSinglePermissionListener() {
                    @Override
                    public void onRequestResult(boolean isSuccess) {
                        if (isSuccess) {
                            //第一步下载version.txt文件，当下载成功了判断version是否需要更新，需要更新则下载animal-h5.zip与解压到指定路径
                            onStartDownLoadFile("https://h5-assets.example/animal-h5/https-pro/version.txt", DownloadConstants.SAVE_VERSION_FILE_PATH, true, completionListener);
                        }
                    }
                });
            }
        });
    }
    
    public interface OnDecompressionCompletionListener {
        void onDownloadCompleted(boolean isSuccess);
    }
    
    /**
     * Used twice in a chain: first with isVersionText true for the version file, then from
     * onCompleted with false for the zip. The existing file at savePath is deleted first so each
     * run writes a fresh copy.
     */
    public void onStartDownLoadFile(String requestUrl, String savePath, boolean isVersionText, OnDecompressionCompletionListener completionListener) {
        if (FileUtils.isFileExists(savePath)) {
            FileUtils.delete(savePath);
        }
        FileDownloadUtils.getInstance().startDownLoadFileSingle(requestUrl, savePath, new OnFileDownloaderListener() {
            @Override
            public void onStart() {
                ZhoLogUtils.w("下载Url:" + requestUrl);
                ZhoLogUtils.w(isVersionText ? "开始下载version" + "Code" : "开始下载H5的内容");
            }
            
            @Override
            public void onProgress(int progress) {
                ZhoLogUtils.w("下载进度=" + progress + "%");
            }
            
            @Override
            public void onCompleted(BaseDownloadTask task) {
                ZhoLogUtils.w("下载完成   保存路径：--->" + task.getPath());
                // The version branch decides whether a zip download is needed; the zip branch goes
                // straight to unzipping.
                if (isVersionText) {
                    String versionText = FileIOUtils.readFile2String(task.getPath());
                    if (!TextUtils.isEmpty(versionText)) {
                        // The file must hold only an integer once trimmed: text "12\n" becomes 12.
                        int strOssVersionCode = Integer.parseInt(versionText.trim());
                        int localVersionCode = SPUtils.getInstance().getInt("version_code");
                        ZhoLogUtils.w("versionText:" + versionText + "--" + "localVersionCode:" + localVersionCode);
                        // Any difference, not only a higher remote code, triggers an update. With
                        // 12 downloaded and 11 stored, 12 is saved and the finish flag is set to
                        // false before the zip download starts.
                        if (strOssVersionCode != localVersionCode) {
                            ZhoLogUtils.w("需要更新H5");
                            SPUtils.getInstance().put("version_code", strOssVersionCode);
                            SPUtils.getInstance().put("is_download_finish", false);
                            //启动下载
                            onStartDownLoadFile("https://h5-assets.example/animal-h5/https-pro/animal-h5.zip", DownloadConstants.SAVE_FILE_FILE_PATH, false, completionListener);
                        } else {
                            // The flag stays false if an earlier zip download or unzip did not
                            // finish. With equal codes, that false sends the flow back to the zip
                            // download instead of reporting success.
                            boolean isDownloadFinish = SPUtils.getInstance().getBoolean("is_download_finish");
                            if (!isDownloadFinish) {
                                ZhoLogUtils.w("上一次H5内容没有下载成功，继续下载");
                                //启动下载
                                onStartDownLoadFile("https://h5-assets.example/animal-h5/https-pro/animal-h5.zip", DownloadConstants.SAVE_FILE_FILE_PATH, false, completionListener);
                            } else {
                                ZhoLogUtils.w("上一次H5内容下载成功了，直接去加载");
                                if (completionListener != null) {
                                    completionListener.onDownloadCompleted(true);
                                }
                            }
                        }
                    }
                } else {
                    // The zip's saved path goes to the unzip step, which sends the final callback.
                    onUnzipH5File(task.getPath(), completionListener);
                }
            }
            
            @Override
            public void onError(String msg) {
                // Reached for a failure of either file, so the caller gets false whether the
                // version file or the zip failed.
                ZhoLogUtils.w("下载失败：" + msg);
                if (completionListener != null) {
                    completionListener.onDownloadCompleted(false);
                }
            }
        });
    }
    
    /**
     * Unzips into UNZIP_FILE_PATH and treats a non-empty file list as success.
     */
    private void onUnzipH5File(String path, OnDecompressionCompletionListener completionListener) {
        File zipFile = new File(path);
        try {
            List<File> files = ZipUtils.unzipFile(zipFile, new File(DownloadConstants.UNZIP_FILE_PATH));
            if (files != null && !files.isEmpty()) {
                ZhoLogUtils.w("解压成功   解压路径：--->" + DownloadConstants.UNZIP_FILE_PATH);
                // The page address is the unzip directory plus "animal-h5/index.html", saved under
                // "head" for later loading.
                String urlHead = "file://" + DownloadConstants.UNZIP_FILE_PATH + "animal-h5/index.html";
                ZhoLogUtils.w("url Head:" + urlHead);
                SPUtils.getInstance().put("head", urlHead);
                // The flag is set and "head" stored before the callback, so a listener that reads
                // either value already sees the new ones.
                SPUtils.getInstance().put("is_download_finish", true);
                if (completionListener != null) {
                    completionListener.onDownloadCompleted(true);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Receives the clicked row position from the bottom choice dialog.
     */
    public interface OnBottomDialogItemClickListener {
        void onBottomItemClick(int clickPosition);
    }
}
