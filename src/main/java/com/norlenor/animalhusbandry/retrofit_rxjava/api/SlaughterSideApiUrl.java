/*
 * Retrofit endpoints for the slaughterhouse side: farm lookup and setup, slaughter, entry and
 * outbound registration, label printing records, registrant and buyer lists, history, and the
 * daily home statistics. Every call returns an Observable of BaseResponse, so results flow through
 * BaseObserver or MyObserver by code. Relative paths have no leading slash and are appended to the
 * base URL path of whichever Retrofit instance creates this interface. The farm add and update
 * calls use absolute URLs instead, which Retrofit sends to their own host whatever the base. Query
 * parameters go into the URL, while @Body objects are serialized by that instance's converter.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava.api;

import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;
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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Some paths are named constants and others are inline literals in the annotations. Annotation
 * values must be compile-time constants, so moving an endpoint means editing the constant or the
 * literal itself. History paging is by pageNo and pageSize. getSlaughterRecordList and
 * getSlaughterMainDataList pass their times, dates and farm id as plain strings, and no format is
 * enforced here.
 */
public interface SlaughterSideApiUrl {

    //获取标签信息
    String PRINT_SEARCH_LABEL = "registerAndPrint/searchData";

    //获取采购方列表
    String GET_BUYER_LIST_URL = "registerAndPrint/purchaseList";

    //判断是否有屠宰厂信息
    String CHECK_HAVE_SLAUGHTER_URL = "slaughter/index/isHas";


    //获取屠宰榣列表
    String GET_SLAUGHTER_LIST = "slaughter/slaughterList";

    //获取屠宰厂首页数据
    String GET_SLAUGHTER_MAIN_DATA_LIST = "slaughter/index/getTodayStat";

    //获取屠宰记录的日期，是为了获取屠宰记录
    String SLAUGHTER_RECORD_URL = "registerAndPrint/getSlaughterRecordList";

    //登记人列表
    String SLAUGHTER_REGISTRANT = "registerAndPrint/slaughterRegistrant";

    //打印保存
    String PRINT_SAVE = "registerAndPrint/printSave";

    //打印更新
    String PRINT_UPDATE = "registerAndPrint/printUpdate";

    //打印详情
    String REGISTER_AND_PRINT_DETAIL = "registerAndPrint/getDetail";
    /**
     * This holds the same path as REGISTER_AND_PRINT_DETAIL. getRegisterPrintDetail uses it with
     * POST and passes recordId as a query parameter rather than a body, while
     * getRegisterAndPrintDetail uses the other constant with GET; both expect a
     * SlaughterRecordList. Each method follows only its own constant, so changing one leaves the
     * other on the old path.
     */
    String REGISTER_PRINT_DETAIL = "registerAndPrint/getDetail";


    //- 根据标签编号获取标签信息 - Get
    @GET(PRINT_SEARCH_LABEL)
    Observable<BaseResponse<Object>> getPrintSearchLabel(@Query("labelNumber") String number);

    //- 获取采购方列表 - Get
    @GET(GET_BUYER_LIST_URL)
    Observable<BaseResponse<List<BuyerInformation>>> getBuyerList(@Query("farmId") String farmId, @Query("purchaseName") String fullName);

    //- 新增屠宰记录 - 页面进入时候，判断是否有屠宰明细 - Get
    @GET(CHECK_HAVE_SLAUGHTER_URL)
    Observable<BaseResponse<Boolean>> checkHaveSlaughter();

    //- 判断是有屠宰厂权限,屠宰信息 - Get
    @GET("slaughter3345/getSlaughterFarm")
    Observable<BaseResponse<SlaughterFarm>> getSlaughterFarm();


    //- 首次开通添加屠宰厂 - Post
    @POST("https://app.animal-app.example/animal/app/sysFarm/addFarmFromApp")
    Observable<BaseResponse<UpdateSlaughter>> addSlaughter(@Body UpdateSlaughter updateSlaughter);

    //- 修改屠宰厂 - Post
    @POST("https://app.animal-app.example/animal/app/sysFarm/update")
    Observable<BaseResponse<UpdateSlaughter>> updateSlaughterInfo(@Body UpdateSlaughter updateSlaughter);

    //- 新增屠宰记录 - 屠宰登记 - Post
    @POST("slaughter3345/slaughterRegister")
    Observable<BaseResponse<Object>> onSubmitSlaughterData(@Body SubmitSlaughterData data);

    //- 新增进场登记 - Post
    @POST("slaughter3345/enterFactoryRegister")
    Observable<BaseResponse<Object>> SubmitAdmissionData(@Body SubmitAdmissionData data);

    //- 新增屠宰记录 - 出库登记 - Post
    @POST("slaughter3345/outStockRegister")
    Observable<BaseResponse<Object>> onOutboundRegistration(@Body SubmitOutboundData data);


    //- 打印保存 - Post
    @POST(PRINT_SAVE)
    Observable<BaseResponse<String>> setPrintSave(@Body SlaughterRecordList list);

    //- 打印更新 - Post
    @POST(PRINT_UPDATE)
    Observable<BaseResponse<String>> setPrintUpdate(@Body SlaughterRecordList list);

    //- 打印详情 - 进入页面时候加载数据 - Post
    @POST(REGISTER_PRINT_DETAIL)
    Observable<BaseResponse<SlaughterRecordList>> getRegisterPrintDetail(@Query("recordId") String recordId);


    //- 获取竹签打印登记数据 - Get
    @GET(REGISTER_AND_PRINT_DETAIL)
    Observable<BaseResponse<SlaughterRecordList>> getRegisterAndPrintDetail(@Query("recordId") String recordId);

    //- 获取登记人列表 - Get
    @GET(SLAUGHTER_REGISTRANT)
    Observable<BaseResponse<List<String>>> getSlaughterRegistrant(@Query("farmId") String farmId);

    //- 获取屠宰榣列表 - Get
    @GET(GET_SLAUGHTER_LIST)
    Observable<BaseResponse<List<SlaughterList>>> getSlaughterList();

    //- 获取屠宰厂管理列表 - Get
    @GET("sysFarm/farmListWithPage")
    Observable<BaseResponse<List<SlaughterList>>> getSlaughterManagementList();

    //- 查询登记信息key - Get
    @GET(SLAUGHTER_RECORD_URL)
    Observable<BaseResponse<List<SlaughterRecordList>>> getSlaughterRecordList(@Query("beginTime") String begin, @Query("endTime") String end, @Query("farmId") String farmId);

    //- 历史屠宰记录 - Get
    @GET("slaughter3345/slaughterRecord")
    Observable<BaseResponse<List<SlaughterHistoryList>>> getSlaughterRegistrationRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //- 历史屠宰记录详情 - Get
    @GET("slaughter3345/slaughterRecordDetail")
    Observable<BaseResponse<SlaughterHistoryList>> getSlaughterRecordDetails(@Query("id") String id);

    //- 查询首页数据 - Get
    @GET(GET_SLAUGHTER_MAIN_DATA_LIST)
    Observable<BaseResponse<SlaughterMainData>> getSlaughterMainDataList(@Query("date") String date);

}
