/*
 * Unwraps BaseResponse envelopes for RxJava subscribers. A code of 200 hands the data to onSuccess
 * and then, only when a page object is present, to onPageBean. Any other code calls onFailure with
 * a null throwable and the server message. onResultData then sees every envelope. Transport errors
 * reach onFailure with code 0 and a message built by RxExceptionUtil.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava;

import com.norlenor.animalhusbandry.common.model.PageBean;

import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        if (baseResponse.getCode() == 200) {
            onSuccess(baseResponse.getData());
            if (baseResponse.getPage() != null) {
                onPageBean(baseResponse.getPage());
            }
        } else {
            onFailure(baseResponse.getCode(), null, baseResponse.getMessage());
        }
        onResultData(baseResponse.getCode(), baseResponse, baseResponse.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        onFailure(0, e, RxExceptionUtil.handleException(e));
    }

    public abstract void onSuccess(T data);

    public void onResultData(int code, BaseResponse<T> success, String msg) {

    }

    public abstract void onPageBean(PageBean pageBean);

    public abstract void onFailure(int code, Throwable e, String errorMsg);


}
