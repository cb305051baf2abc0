/*
 * Wraps the slaughter-side Retrofit API in static helpers that take the calling Activity and a
 * typed MyObserver. Each helper gets the API from RetrofitUtils.getInstance() and calls the
 * matching method with its arguments unchanged. It then applies RxHelper.observableIO2Main bound
 * to that Activity and subscribes the observer. Subscribing is what starts the request, and
 * results and errors reach the caller only through the observer. No helper returns a value or
 * keeps state.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;

import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;
import com.norlenor.animalhusbandry.slaughter_side.model.BuyerInformation;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterFarm;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterHistoryList;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterList;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterMainData;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterRecordList;
import com.norlenor.animalhusbandry.slaughter_side.model.SubmitAdmissionData;
import com.norlenor.animalhusbandry.slaughter_side.model.SubmitOutboundData;
import com.norlenor.animalhusbandry.slaughter_side.model.SubmitSlaughterData;
import com.norlenor.animalhusbandry.slaughter_side.model.UpdateSlaughter;

import java.util.List;

public class SlaughterSideRequestUtils {
    /**
     * The param string is forwarded unchanged, and the result arrives as a single
     * SlaughterMainData.
     */
    public static void getSlaughterMainDataList(Activity context, String param, MyObserver<SlaughterMainData> observer) {
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getSlaughterMainDataList(param)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * This uses MyObserver of Object, so the caller gets no typed payload, only the outcome.
     */
    public static void getPrintSearchLabel(Activity context, String param, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getPrintSearchLabel(param)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * page, rows and map are passed as Strings unchanged, so any numeric formatting or map
     * encoding must be done by the caller.
     */
    public static void getSlaughterRecordList(Activity context, String page, String rows, String map, MyObserver<List<SlaughterRecordList>> observer) {
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getSlaughterRecordList(page, rows, map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 获取屠宰场列表
     *
     * @param context
     * @param observer
     */
    public static void getSlaughterList(Activity context, MyObserver<List<SlaughterList>> observer) {
        // The request has no parameters, and each subscription sends a fresh request.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getSlaughterList()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }


    /**
     * 获取屠宰场管理列表
     *
     * @param context
     * @param observer
     */
    public static void getSlaughterManagementList(Activity context, MyObserver<List<SlaughterList>> observer) {
        // This yields the same SlaughterList type as getSlaughterList but calls a different
        // endpoint.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getSlaughterManagementList()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }


    /**
     * 屠宰场 增加 更新
     *
     * @param context
     * @param isUpdate
     * @param slaughter
     * @param observer
     */
    public static void addOrUpdateSlaughter(Activity context, boolean isUpdate, UpdateSlaughter slaughter, MyObserver<UpdateSlaughter> observer) {
        // isUpdate alone picks the endpoint. True sends the object to updateSlaughterInfo, and
        // false sends it to addSlaughter. Both branches take the same UpdateSlaughter and report
        // to the same observer.
        if (isUpdate) {
            RetrofitUtils.getInstance().getSlaughterSideApiUrl().updateSlaughterInfo(slaughter)
                    .compose(RxHelper.observableIO2Main(context))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getSlaughterSideApiUrl().addSlaughter(slaughter)
                    .compose(RxHelper.observableIO2Main(context))
                    .subscribe(observer);

        }
    }


    /**
     * 打印页面的 保存 和 更新
     *
     * @param context
     * @param isUpdate
     * @param list
     * @param observer
     */
    public static void setPrintSaveOrUpdate(Activity context, boolean isUpdate, SlaughterRecordList list, MyObserver<String> observer) {
        // isUpdate works the same way here: true calls setPrintUpdate and false calls
        // setPrintSave. Both send the same SlaughterRecordList body and yield a String result.
        if (isUpdate) {
            RetrofitUtils.getInstance().getSlaughterSideApiUrl().setPrintUpdate(list)
                    .compose(RxHelper.observableIO2Main(context))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getSlaughterSideApiUrl().setPrintSave(list)
                    .compose(RxHelper.observableIO2Main(context))
                    .subscribe(observer);
        }
    }


    /**
     * 获取 屠宰入场登记  管理员数据
     *
     * @param context
     * @param queryParams
     * @param observer
     */
    public static void getSlaughterRegistrant(Activity context, String queryParams, MyObserver<List<String>> observer) {
        // queryParams is forwarded as one String, and the result is a list of Strings.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getSlaughterRegistrant(queryParams)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }


    public static void getRegisterAndPrintDetail(Activity context, String params, MyObserver<SlaughterRecordList> observer) {
        // This and getRegisterPrintDetail take the same String and result type but call different
        // endpoints, so a caller must choose deliberately.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getRegisterAndPrintDetail(params)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }


    public static void getRegisterPrintDetail(Activity context, String params, MyObserver<SlaughterRecordList> observer) {
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getRegisterPrintDetail(params)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void getBuyerList(Activity context, String page, String pageSize, MyObserver<List<BuyerInformation>> observer) {
        // Paging values are Strings here, unlike getSlaughterRegistrationRecord, which takes ints.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getBuyerList(page, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void checkHaveSlaughter(Activity context, MyObserver<Boolean> observer) {
        // The observer receives a Boolean from the server.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().checkHaveSlaughter()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }


    public static void SubmitAdmissionData(Activity context, SubmitAdmissionData admissionData, MyObserver<Object> observer) {
        // The whole SubmitAdmissionData object is handed to the API method of the same name. The
        // Object result means only success or failure matters to the caller.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().SubmitAdmissionData(admissionData)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void getSlaughterRegistrationRecord(Activity context, int pageNo, int pageSize, MyObserver<List<SlaughterHistoryList>> observer) {
        // pageNo and pageSize are ints and are passed through without any range check.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getSlaughterRegistrationRecord(pageNo, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void getSlaughterRecordDetails(Activity context, String id, MyObserver<SlaughterHistoryList> observer) {
        // The id selects one record, which is delivered as a single SlaughterHistoryList.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getSlaughterRecordDetails(id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void onSubmitSlaughterData(Activity context, SubmitSlaughterData admissionData, MyObserver<Object> observer) {
        // The parameter is named admissionData but holds a SubmitSlaughterData. It is forwarded to
        // onSubmitSlaughterData.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().onSubmitSlaughterData(admissionData)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void getSlaughterFarm(Activity context, MyObserver<SlaughterFarm> observer) {
        // This takes no parameters and yields one SlaughterFarm.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().getSlaughterFarm()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void onOutboundRegistration(Activity context, SubmitOutboundData outboundData, MyObserver<Object> observer) {
        // The SubmitOutboundData object is forwarded as given, and the result is typed Object.
        RetrofitUtils.getInstance().getSlaughterSideApiUrl().onOutboundRegistration(outboundData)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }
}
