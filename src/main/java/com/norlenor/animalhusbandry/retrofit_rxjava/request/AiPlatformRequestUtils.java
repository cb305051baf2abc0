/*
 * Sends one request to the AI platform API and passes its decoded AiMeatYield result straight to a
 * caller-supplied observer.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;
import android.content.Context;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.AiMeatYield;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;

import io.reactivex.Observer;

public class AiPlatformRequestUtils {

    /**
     * The observer is a plain RxJava Observer typed on AiMeatYield itself, so the caller sees no
     * response envelope. The four strings go to aiCalculateTheMeatRate in the order shown, after a
     * fixed first argument.
     */
    public static void getAnimalInfoOfLabel(Activity context, String orderId, String labelCodeType, String labelNumber, Observer<AiMeatYield> observer) {
        RetrofitUtils.getInstance(true).getAiPlatformApiUrl().aiCalculateTheMeatRate("YOUR_APP_KEY", orderId, labelCodeType, labelNumber)
                // The result is no BaseResponse, so the untyped Context form of RxHelper is used.
                .compose(RxHelper.observableIO2Main((Context) context))
                .subscribe(observer);
    }

}
