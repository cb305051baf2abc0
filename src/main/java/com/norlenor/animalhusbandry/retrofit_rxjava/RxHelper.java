package com.norlenor.animalhusbandry.retrofit_rxjava;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在IO线程执行，结果回到主线程；Rx生命周期组件会在销毁时解除订阅。
 * Activity 形式用于业务接口（BaseResponse&lt;T&gt;，T 为业务数据类型），其余形式不限数据类型。
 */
public class RxHelper {

    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> observableIO2Main(final Activity activity) {
        return upstream -> composeContext(activity, io2Main(upstream));
    }

    public static <T> ObservableTransformer<T, T> observableIO2Main(final Context context) {
        return upstream -> composeContext(context, io2Main(upstream));
    }

    public static <T> ObservableTransformer<T, T> observableIO2Main(final RxAppCompatActivity activity) {
        return upstream -> io2Main(upstream).compose(activity.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }

    public static <T> ObservableTransformer<T, T> observableIO2Main(final RxFragment fragment) {
        return upstream -> io2Main(upstream).compose(fragment.<T>bindToLifecycle());
    }

    private static <T> Observable<T> io2Main(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    private static <T> ObservableSource<T> composeContext(Context context, Observable<T> observable) {
        if (context instanceof LifecycleProvider) {
            return observable.compose(((LifecycleProvider<ActivityEvent>) context).<T>bindUntilEvent(ActivityEvent.DESTROY));
        }
        return observable;
    }
}
