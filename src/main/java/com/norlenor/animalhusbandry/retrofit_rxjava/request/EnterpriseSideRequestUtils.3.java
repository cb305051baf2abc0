package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;
import com.norlenor.animalhusbandry.common.model.ContactService;
import com.norlenor.animalhusbandry.common.oss.OSSClientModel;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AddBreddingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CauseOfDeath;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnRecord;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmSignature;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathRegisterBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.InsuranceAnimalTypeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.InsuranceFarmList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanNextBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ManualTransFerOutBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PictureBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PlaceLabelPictureEntitiesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationDetail;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ReviewEarTag;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RouteTrajectoryData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SaveTransferInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SetUpFenceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.TransferAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimStatusList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimsList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.LabelStatusOfClaim;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.SubmitClaimInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.AnimalColorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.BreedBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredInfoBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.CheckFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanBankProduct;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanSubmitFirstBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.ColumnApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.AllFarmList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TextSelectBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every method here is a static, fire-and-forget wrapper around one endpoint of the
 * enterprise-side API. It takes the service from the RetrofitUtils singleton, applies the
 * RxHelper.observableIO2Main transformer bound to the given Activity, and subscribes the caller's
 * MyObserver. Nothing is returned. Results, errors and any cancellation reach the caller only
 * through that observer or through the Activity-bound transformer. The generic type given to
 * observableIO2Main must match both the API method's element type and the observer's type
 * parameter, or the chain will not compile.
 */
public class EnterpriseSideRequestUtils {

    /**
     * 新增养殖舍
     *
     * @param mActivity
     * @param addBreddingHouse
     * @param observer
     */
    public static void addBreedingHouse(final Activity mActivity, AddBreddingHouse addBreddingHouse, MyObserver<BreedingHouse> observer) {
        // The request is subscribed as soon as this method runs. Calling it twice sends two
        // separate requests, with nothing here to merge or drop the duplicate.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .addAnimalFarmPlace(addBreddingHouse)
                .compose(RxHelper.<BreedingHouse>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 提交预取申请
     *
     * @param mActivity
     * @param columnApplicationBean
     * @param observer
     */
    public static void submitApplication(final Activity mActivity, ColumnApplicationBean columnApplicationBean, MyObserver<List<String>> observer) {
        // Submitting and editing a pre-take application send the same ColumnApplicationBean type
        // and both deliver a list of strings. They differ only in which API method is called.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .submitApplication(columnApplicationBean)
                .compose(RxHelper.<List<String>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 编辑预取申请
     *
     * @param mActivity
     * @param columnApplicationBean
     * @param observer
     */
    public static void updateApplication(final Activity mActivity, ColumnApplicationBean columnApplicationBean, MyObserver<List<String>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .updateApplication(columnApplicationBean)
                .compose(RxHelper.<List<String>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 死亡登记无耳标
     *
     * @param mActivity
     * @param farmId
     * @param observer
     */
    public static void getDeathRecordData(final Activity mActivity, String farmId, MyObserver<List<DeathRecordBean>> observer) {
        // The farm id is passed through unchanged. An empty or null id is not checked here, so any
        // handling of it is left to the API layer.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getDeathRecordData(farmId)
                .compose(RxHelper.<List<DeathRecordBean>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 查询贷款中的银行产品
     *
     * @param mActivity
     * @param enterpriseCode
     * @param observer
     */
    public static void getLoanBankProducts(final Activity mActivity, LoanBankProduct enterpriseCode, MyObserver<List<LoanApplicationBean>> observer) {
        // The parameter is named enterpriseCode but is a whole LoanBankProduct object, which is
        // sent as the request argument.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getLoanBankProducts(enterpriseCode)
                .compose(RxHelper.<List<LoanApplicationBean>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 死亡查询
     *
     * @param mActivity
     * @param earTag
     * @param observer
     */
    public static void deathAnimal(final Activity mActivity, String earTag, MyObserver<DeathAnimalBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .deathAnimal(earTag)
                .compose(RxHelper.<DeathAnimalBean>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 死亡登记
     *
     * @param mActivity
     * @param earTag
     * @param observer
     */
    public static void deathRegistration(final Activity mActivity, DeathRegisterBean earTag, MyObserver<RegistrationRecordList> observer) {
        // The DeathRegisterBean parameter is named earTag. The response is typed as a single
        // RegistrationRecordList, not a list of them.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .deathRegistration(earTag)
                .compose(RxHelper.<RegistrationRecordList>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取死因集合
     *
     * @param mActivity
     * @param observer
     */
    public static void getCauseOfDeath(final Activity mActivity, MyObserver<List<CauseOfDeath>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getCauseOfDeath()
                .compose(RxHelper.<List<CauseOfDeath>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取贷款使用收益的集合
     *
     * @param mActivity
     * @param observer
     */
    public static void loanUseProceeds(final Activity mActivity, MyObserver<List<TextSelectBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loanUseProceeds()
                .compose(RxHelper.<List<TextSelectBean>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 登记录入死亡
     *
     * @param mActivity
     * @param farmId
     * @param recordNo
     * @param deathCode
     * @param observer
     */
    public static void registeredDeath(final Activity mActivity, String farmId, String recordNo, String deathCode, MyObserver<Object> observer) {
        // The three strings are passed positionally in the order farmId, recordNo, deathCode.
        // Swapping two arguments still compiles, because all three are Strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .registeredDeath(farmId, recordNo, deathCode)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 是否点亮耳标
     *
     * @param mActivity
     * @param farmId
     * @param recordNo
     * @param observer
     */
    public static void setLightUpTheEarTag(final Activity mActivity, String farmId, String recordNo, MyObserver<Object> observer) {
        // The arguments are positional in the order farmId, recordNo. The result is an untyped
        // Object, so the observer gets whatever the API layer deserialises.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .setLightUpTheEarTag(farmId, recordNo)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取登记记录
     *
     * @param mActivity
     * @param observer
     */
    public static void getRegistrationRecordList(final Activity mActivity, Map<String, Object> map, MyObserver<List<RegistrationRecordList>> observer) {
        // The query map is handed over as is. Its keys and values define the filters and paging,
        // and this method adds nothing to them.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getRegistrationRecordList(map)
                .compose(RxHelper.<List<RegistrationRecordList>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 耳标建档
     *
     * @param mActivity
     * @param farmId
     * @param observer
     */
    public static void getRegistrationDetails(final Activity mActivity, String farmId, MyObserver<RegistrationDetail> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getRegistrationDetail(farmId)
                .compose(RxHelper.<RegistrationDetail>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 扫码提示确保离栏的牲畜没被保险
     *
     * @param mActivity
     * @param farmId
     * @param observer
     */
    public static void checkHasinsurance(final Activity mActivity, String farmId, MyObserver<PictureBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .checkHasinsurance(farmId)
                .compose(RxHelper.<PictureBean>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 审核在登时判断是否是一条形码的
     *
     * @param mActivity
     * @param farmId
     * @param recordNo
     * @param reviewStatus
     * @param observer
     */
    public static void judgeLikeNumber(final Activity mActivity, String farmId, String recordNo, String reviewStatus,
                                       String isInsuranceReview, MyObserver<ArrayList<ColumnEarTagInfo>> observer) {
        // Four String arguments are passed in the fixed order farmId, recordNo, reviewStatus,
        // isInsuranceReview. They must keep matching the API method's order, because the compiler
        // cannot catch a swap between Strings. The result is an ArrayList rather than a List, as
        // the API method declares it.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .judgeLikeNumber(farmId, recordNo, reviewStatus, isInsuranceReview)
                .compose(RxHelper.<ArrayList<ColumnEarTagInfo>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 耳标建档提交数据
     *
     * @param mActivity
     * @param observer
     */
    public static void submitRegistrationDate(final Activity mActivity, SubmitRegistration submitRegistration, MyObserver<Object> observer) {
        // The registration payload is sent whole. The response type is Object, so callers should
        // only rely on whether onNext or onError fires.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .submitRegistrationDate(submitRegistration)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 请求通话记录
     *
     * @param mActivity
     * @param observer
     */
    public static void getContactService(final Activity mActivity, MyObserver<ContactService> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getContactService()
                .compose(RxHelper.<ContactService>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 列出去向类型
     *
     * @param mActivity
     * @param observer
     */
    public static void destinationType(final Activity mActivity, MyObserver<List<TypeBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .destinationType()
                .compose(RxHelper.<List<TypeBean>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 耳标登记的牲畜去向类型
     *
     * @param mActivity
     * @param animalType
     * @param observer
     */
    public static void getEarRegisterDestinationType(final Activity mActivity, String animalType, MyObserver<List<TypeBean>> observer) {
        // Destination types here depend on animalType. The parameterless destinationType above
        // returns the same TypeBean list without that filter.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .earRegisterDestinationType(animalType)
                .compose(RxHelper.<List<TypeBean>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取动物颜色数据
     *
     * @param mActivity
     * @param observer
     */
    public static void onGetAnimalColorList(final Activity mActivity, MyObserver<List<AnimalColorList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .onGetAnimalColorList()
                .compose(RxHelper.<List<AnimalColorList>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 耳标登记查询对应的牲畜品种
     *
     * @param mActivity
     * @param animalTypeCode
     * @param observer
     */
    public static void getEarRegisterBreeds(final Activity mActivity, String animalTypeCode, MyObserver<List<BreedBean>> observer) {
        // Breeds are looked up by animal type code. They are delivered as BreedBean items, not
        // TypeBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .earRegisterBreeds(animalTypeCode)
                .compose(RxHelper.<List<BreedBean>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获得阿里云ossClient的配置
     *
     * @param mActivity
     * @param observer
     */
    public static void getOssConfig(final Activity mActivity, MyObserver<OSSClientModel> observer) {
        // Fetches the OSS client configuration through the same observer chain as the other
        // requests, so it follows the same Activity-bound transformer.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getOssConfig()
                .compose(RxHelper.<OSSClientModel>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获得预取申请记录
     *
     * @param mActivity
     * @param isSHZ
     * @param pageNo
     * @param pageSize
     * @param observer
     */
    public static void getColumnApplicationList(final Activity mActivity, boolean isSHZ, int pageNo, int pageSize, MyObserver<List<ColumnApplicationList>> observer) {
        // isSHZ selects one of two listing endpoints with identical paging parameters and result
        // type. True calls the SHZ list and false calls the YSh list, so the observer cannot tell
        // from the data which one answered.
        if (isSHZ) {
            // This branch and the next are the same chain except for the API method. A change to
            // the transformer or the subscription has to be made in both.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .getColumnApplicationSHZList(pageNo, pageSize)
                    .compose(RxHelper.<List<ColumnApplicationList>>observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .getColumnApplicationYShList(pageNo, pageSize)
                    .compose(RxHelper.<List<ColumnApplicationList>>observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    /**
     * 取消预取申请的记录
     *
     * @param mActivity
     * @param recordNo
     * @param observer
     */
    public static void cancelColumnApplication(final Activity mActivity, String recordNo, MyObserver<Object> observer) {
        // Cancelling is keyed only by recordNo, and the response is untyped.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .cancelColumnApplication(recordNo)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取审核通过机构的牲畜出栏数据
     * @param mActivity
     * @param recordNo
     * @param observer
     */
    public static void getOutColumnData(final Activity mActivity, String recordNo, MyObserver<OutColumnDetails> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getOutColumnData(recordNo)
                .compose(RxHelper.<OutColumnDetails>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取牲畜出栏数据审核通过的耳标数据
     *
     * @param mActivity
     * @param recordNo
     * @param observer
     */
    public static void getOutColumnEarList(final Activity mActivity, String recordNo, MyObserver<Object> observer) {
        // Unlike getOutColumnData, this delivers an untyped Object, so callers parse the result
        // themselves.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getOutColumnEarList(recordNo)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取对应的圈舍牲畜耳标
     *
     * @param mActivity
     * @param farmId
     * @param buildingCode
     * @param pageNo
     * @param pageSize
     * @param observer
     */
    public static void getThisAnimalFarmPlaceList(final Activity mActivity, String farmId, String buildingCode, int pageNo, int pageSize,
                                                  MyObserver<List<PlaceLabelPictureEntitiesBean>> observer) {
        // This method takes pageNo before pageSize, but the API call receives them as pageSize,
        // pageNo. Both are ints, so the compiler will not flag a mismatch. Any change to either
        // signature must keep the positions aligned with the API method's declared order. For
        // example, a call for page 2 with size 20 reaches the API method as (…, 20, 2).
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getThisAnimalFarmPlaceList(farmId, buildingCode, pageSize, pageNo)
                .compose(RxHelper.<List<PlaceLabelPictureEntitiesBean>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取转圈的牲畜
     *
     * @param mActivity
     * @param farmId
     * @param buildingCode
     * @param observer
     */
    public static void getPlaceAnimal(final Activity mActivity, String farmId, String buildingCode, MyObserver<List<TransferAnimalBean>> observer) {
        // Both ids are passed positionally in the order farmId, buildingCode. The result is the
        // list of animals available to move from that building.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getPlaceAnimal(farmId, buildingCode)
                .compose(RxHelper.<List<TransferAnimalBean>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /***
     * 点击出栏报废按钮
     * @param mActivity
     * @param observer
     */
    public static void transferOut(final Activity mActivity, ManualTransFerOutBean manualTransFerOutBean, MyObserver<OutColumnDetails> observer) {
        // The response is a single OutColumnDetails, the same type returned by getOutColumnData.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .transferOut(manualTransFerOutBean)
                .compose(RxHelper.<OutColumnDetails>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 单个耳标审核在栏
     *
     * @param mActivity
     * @param placeId
     * @param observer
     */
    public static void singleReviewEarTag(final Activity mActivity, String placeId, MyObserver<Object> observer) {
        // One placeId per request. For many tags, batchReviewEarTag sends them all in a single
        // call.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .singleReviewEarTag(placeId)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 圈舍转出牲畜审核在栏
     *
     * @param mActivity
     * @param earTagNum
     * @param observer
     */
    public static void checkCattleLabel(final Activity mActivity, String earTagNum, MyObserver<Object> observer) {
        // This is the same chain as the others, written with the API call on one line. The
        // behaviour does not differ.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkCattleLabel(earTagNum)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 耳标批量审核在栏
     *
     * @param mActivity
     * @param list
     * @param observer
     */
    public static void batchReviewEarTag(final Activity mActivity, List<String> list, MyObserver<ReviewEarTag> observer) {
        // The whole list goes in one request with a single ReviewEarTag result. An empty list is
        // not checked here and is forwarded as is.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .batchReviewEarTag(list)
                .compose(RxHelper.<ReviewEarTag>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 保存转入转出信息
     *
     * @param mActivity
     * @param saveTransferInfo
     * @param observer
     */
    public static void saveTransferInformation(final Activity mActivity, SaveTransferInfo saveTransferInfo, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .saveTransferInformation(saveTransferInfo)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 提交贷款申请第一步
     *
     * @param mActivity
     * @param loanNextBean
     * @param observer
     */
    public static void submitLoanApplyFirst(final Activity mActivity, LoanNextBean loanNextBean, MyObserver<LoanSubmitFirstBean.LoanBean> observer) {
        // Step one of the loan application delivers the nested LoanSubmitFirstBean.LoanBean. Step
        // two delivers the outer LoanSubmitFirstBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .submitLoanApplyFirst(loanNextBean)
                .compose(RxHelper.<LoanSubmitFirstBean.LoanBean>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 提交贷款申请第二步
     *
     * @param mActivity
     * @param submitDataBean
     * @param observer
     */
    public static void submitLoanApplySecond(final Activity mActivity, SubmitDataBean submitDataBean, MyObserver<LoanSubmitFirstBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .submitLoanApplySecond(submitDataBean)
                .compose(RxHelper.<LoanSubmitFirstBean>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取圈舍集合
     *
     * @param mActivity
     * @param id
     * @param farmId
     * @param observer
     */
    public static void getAllFarmList(final Activity mActivity, String id, String farmId, String status, MyObserver<ArrayList<AllFarmList>> observer) {
        // The arguments are positional Strings in the order id, farmId, status.
        // getEarTagExcFarmList uses the same order for both of its endpoints.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getAllFarmList(id, farmId, status)
                .compose(RxHelper.<ArrayList<AllFarmList>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 一般耳标入栏圈舍集合或者耳标审核异常圈舍集合
     *
     * @param mActivity
     * @param requestType
     * @param id
     * @param farmId
     * @param status
     * @param observer
     */
    public static void getEarTagExcFarmList(final Activity mActivity, int requestType, String id, String farmId, String status, MyObserver<ArrayList<AllFarmList>> observer) {
        // Only requestType 1 selects the ear-tag exception list. Every other value, including 0
        // and negatives, falls through to the farm list record endpoint. Both return
        // ArrayList<AllFarmList> and take id, farmId, status in the same order.
        if (1 == requestType) {
            // The two branches differ only in the API method. Keep the transformer and
            // subscription identical in both.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .getEarTagExcFarmList(id, farmId, status)
                    .compose(RxHelper.<ArrayList<AllFarmList>>observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .getFarmListRecord(id, farmId, status)
                    .compose(RxHelper.<ArrayList<AllFarmList>>observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    /**
     * 贷款审核养殖场在栏标签
     *
     * @param mActivity
     * @param id
     * @param observer
     */
    public static void loanCheckFarm(final Activity mActivity, String id, MyObserver<CheckFarmBean> observer) {
        // The single id argument is forwarded unchanged. The result arrives as a CheckFarmBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loanCheckFarm(id)
                .compose(RxHelper.<CheckFarmBean>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 贷款婚姻状态集合
     *
     * @param mActivity
     * @param observer
     */
    public static void loanMarriage(final Activity mActivity, MyObserver<List<TextSelectBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loanMarriage()
                .compose(RxHelper.<List<TextSelectBean>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 贷款教育程度集合
     *
     * @param mActivity
     * @param observer
     */
    public static void loanEducation(final Activity mActivity, MyObserver<List<TextSelectBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loanEducation()
                .compose(RxHelper.<List<TextSelectBean>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取不一致的挂单数量
     *
     * @param mActivity
     * @param observer
     */
    public static void getTheNumberOfInconsistentListings(final Activity mActivity, String farmId, MyObserver<List<OutColumnDetails>> observer) {
        // Despite the name suggesting a count, the result is a list of OutColumnDetails. Any count
        // is derived by the caller.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getTheNumberOfInconsistentListings(farmId)
                .compose(RxHelper.<List<OutColumnDetails>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 通知后台签名确认
     * @param mActivity
     * @param confirmSignature
     * @param observer
     */
    public static void confirmSignature(final Activity mActivity, ConfirmSignature confirmSignature, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .confirmSignature(confirmSignature)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取出栏记录
     * @param mActivity
     * @param pageNo
     * @param pageSize
     * @param observer
     */
    public static void outColumnApplication(final Activity mActivity, int pageNo, int pageSize, MyObserver<List<ColumnRecord>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .outColumnApplication(pageNo, pageSize)
                .compose(RxHelper.<List<ColumnRecord>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取健康保险的理赔记录
     * @param mActivity
     * @param earTag
     * @param buildingId
     * @param pageNum
     * @param pageSize
     * @param observer
     */
    public static void getClaimsList(final Activity mActivity, String earTag, String buildingId, int pageNum, int pageSize, MyObserver<List<ClaimsList>> observer) {
        // The arguments are positional in the order earTag, buildingId, pageNum, pageSize. This
        // matches this method's own parameter order, unlike getThisAnimalFarmPlaceList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getClaimsList(earTag,buildingId,pageNum, pageSize)
                .compose(RxHelper.<List<ClaimsList>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 理赔中心获取保险企业的养殖场集合
     * @param mActivity
     * @param observer
     */
    public static void getInsuranceFarmList(final Activity mActivity,MyObserver<List<InsuranceFarmList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getInsuranceFarmList()
                .compose(RxHelper.<List<InsuranceFarmList>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 理赔中心根据耳标查询保险认证信息
     * @param mActivity
     * @param earTag
     * @param observer
     */
    public static void insuredInfo(final Activity mActivity, String earTag, MyObserver<InsuredInfoBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .insuredInfo(earTag)
                .compose(RxHelper.<InsuredInfoBean>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 理赔中心获取保险认证牲畜类型
     * @param mActivity
     * @param farmId
     * @param observer
     */
    public static void getAnimalTypeList(final Activity mActivity, String farmId,MyObserver<List<InsuranceAnimalTypeList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getAnimalTypeList(farmId)
                .compose(RxHelper.<List<InsuranceAnimalTypeList>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 检查理赔牲畜状态
     * @param mActivity
     * @param guaranteeCode
     * @param earTagNumber
     */
    public static void checkStatusOfClaim(final Activity mActivity, String guaranteeCode, String earTagNumber,MyObserver<LabelStatusOfClaim> observer) {
        // Both ids are Strings passed in the order guaranteeCode, earTagNumber. A swap would
        // compile but query the wrong pair.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .checkStatusOfClaim(guaranteeCode,earTagNumber)
                .compose(RxHelper.<LabelStatusOfClaim>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 提交或许更新理赔资料
     * @param mActivity
     * @param isUpdate
     * @param submitClaimInfo
     * @param observer
     */
    public static void onSubmitOrUpdateClaimInfo(final Activity mActivity,boolean isUpdate ,SubmitClaimInfo submitClaimInfo, MyObserver<Object> observer) {
        // isUpdate chooses between the update endpoint and the first-time submit endpoint. Both
        // take the same SubmitClaimInfo and return Object. Passing the wrong flag sends the data
        // to the other endpoint, and nothing here checks that choice.
        if (isUpdate){
            // Both branches build the same chain, so changes to threading or subscription must be
            // repeated in each.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .updateClaimData(submitClaimInfo)
                    .compose(RxHelper.<Object>observableIO2Main(mActivity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .onSubmitClaimInfo(submitClaimInfo)
                    .compose(RxHelper.<Object>observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    /**
     * 获取理赔状态列表
     * @param mActivity
     * @param status
     * @param pageNum
     * @param pageSize
     * @param observer
     */
    public static void getClaimStatusList(final Activity mActivity, int status, int pageNum, int pageSize, MyObserver<List<ClaimStatusList>> observer) {
        // status is an int passed before the paging values. The status is forwarded unchanged, so
        // its meaning and range come from the API layer.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getClaimStatusList(status,pageNum, pageSize)
                .compose(RxHelper.<List<ClaimStatusList>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取理赔状态详细信息
     * @param mActivity
     * @param applyNum
     * @param observer
     */
    public static void getClaimDetails(final Activity mActivity, String applyNum,MyObserver<ClaimDetails> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getClaimDetails(applyNum)
                .compose(RxHelper.<ClaimDetails>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 取消理赔录入申请
     * @param mActivity
     * @param applyCode
     * @param observer
     */
    public static void onCancelClaim(final Activity mActivity, String applyCode,MyObserver<Object> observer) {
        // The cancel is keyed by applyCode. getClaimDetails is keyed by applyNum instead, so the
        // two identifiers should not be assumed to be interchangeable.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .onCancelClaim(applyCode)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 设置牲畜的围栏距离
     * @param mActivity
     * @param setUpFenceInfo
     * @param observer
     */
    public static void onSetUpFenceOfAnimal(final Activity mActivity, SetUpFenceInfo setUpFenceInfo,MyObserver<Object> observer) {
        // The fence settings travel as one SetUpFenceInfo object. The response is untyped.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .onSetUpFenceOfAnimal(setUpFenceInfo)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 根据耳标查询历史轨迹信息
     * @param mActivity
     * @param earTag
     * @param observer
     */
    public static void getRouteTrajectoryData(final Activity mActivity, String earTag, MyObserver<RouteTrajectoryData> observer) {
        // The history track is fetched by a single ear tag. The whole RouteTrajectoryData arrives
        // in one onNext.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getRouteTrajectoryData(earTag)
                .compose(RxHelper.<RouteTrajectoryData>observableIO2Main(mActivity))
                .subscribe(observer);
    }
}
