/*
 * Sends one image path, together with a detection type and user code, to the AI platform request
 * and reports the meat-yield figure through OnAiCalculateListener. A reply marked successful
 * passes its result with true. A reply marked unsuccessful passes its result with false and shows
 * its error message as a toast. A request error only logs, then passes false with 0.
 */
package com.norlenor.animalhusbandry.common.pictuerSelect;

import android.app.Activity;

import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.AiMeatYield;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.AiPlatformRequestUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProcessingImageUtils {

    public static void onCalculateTheMeatRate(Activity activity, String detectionType,
                                              String userCode, String path, OnAiCalculateListener onAiCalculateListener) {
        AiPlatformRequestUtils.getAnimalInfoOfLabel(activity, detectionType, userCode, path, new Observer<AiMeatYield>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AiMeatYield aiMeatYield) {
                ZhoLogUtils.d("AI出肉率计算 结束:" + aiMeatYield.toString());
                // The success flag in the reply, not just getting a reply, decides the state
                // passed on.
                if (aiMeatYield.isSuccess()) {
                    if (onAiCalculateListener != null) {
                        onAiCalculateListener.onCalculateResult(true,aiMeatYield.getResult());
                    }
                } else {
                    if (onAiCalculateListener != null) {
                        onAiCalculateListener.onCalculateResult(false,aiMeatYield.getResult());
                    }
                    ZhoRonToast.getInstance().showCenterText(aiMeatYield.getError_msg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZhoLogUtils.d("AI出肉率计算 :" + e.getMessage());
                if (onAiCalculateListener != null) {
                    // 0 stands in for the result because no reply was received.
                    onAiCalculateListener.onCalculateResult(false, 0);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * state is true only when the platform flagged the reply as successful; result is the figure
     * the platform returned, or 0 after a request error.
     */
    public interface OnAiCalculateListener {
        void onCalculateResult(boolean state,int result);
    }
}
