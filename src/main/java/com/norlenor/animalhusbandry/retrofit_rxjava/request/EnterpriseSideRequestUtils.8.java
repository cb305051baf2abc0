package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;
import com.norlenor.animalhusbandry.common.model.LivingWarrant;
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.LaborReminderList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.ObtainDeliveryTime;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.BreedingRegisterList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.BreedingRegistrationSubmit;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.ChangeEventStatus;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.EstrusProcessingList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.IgnoreEstrus;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.JZOestrusReminderList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.OestrusReminderList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FeedingMethod;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.breed.BreedBatchSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.breed.BreedMultipleSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneBatchRegisterRecord;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneBatchRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneRegistrationSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus.EstrusRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus.EstrusRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyResult;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.PushConfigList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.AddEmployeesInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.BelongsFarmList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.EmployeeRoleInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffInfoList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentBatchSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentMultipleSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightManageList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;

import java.util.ArrayList;
import java.util.List;

// Static request helpers for enterprise-side farm API calls. Each helper sends one request
// through the shared API client, binds it to the activity and passes the result to an observer.
public class EnterpriseSideRequestUtils {

    /**
     * @method 事件类型列表
     */
    public static void getEventTypeList(Activity mActivity, MyObserver<List<EventTypeList>> observer) {
        // Every helper in this class follows the same three steps: get the shared API client from
        // the singleton, apply the transformer built from the calling activity, then subscribe the
        // given observer. The transformer must be applied before subscribe, because it only
        // affects the chain it is composed into. This request takes no arguments, and the list
        // result goes straight to the observer.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEventTypeList()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 推送配置详情
     */
    public static void getPushConfigDetails(Activity mActivity, String farmId, MyObserver<PushConfigList> observer) {
        // The farm id is passed through unchanged. No null or empty check happens here, so what an
        // empty id returns depends on the server.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPushConfigDetails(farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 根据事件类型获取繁殖登记列表
     */
    public static void getBreedingRegisterListByEvent(Activity mActivity, String eventType, MyObserver<List<BreedingRegisterList>> observer) {
        // This list is filtered by event type, while the next helper filters by farm. Both return
        // the same list type, so one screen can reuse a single observer for either call.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBreedingRegisterListByEvent(eventType)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 根据农场信息获取繁殖登记列表
     */
    public static void getBreedingRegisterList(Activity mActivity, String farmId, MyObserver<List<BreedingRegisterList>> observer) {
        // This is the farm-scoped variant of the breeding register list. The observer type is
        // identical to the event-type variant above.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBreedingRegisterList(farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 忽略摄像头发情提醒
     */
    public static void onNeglectingCameraEstrus(Activity mActivity, String recordId, MyObserver<Object> observer) {
        // The record id is forwarded as given. The result is typed Object, so the observer should
        // only treat it as success or failure and not read any fields from it.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onNeglectingCameraEstrus(recordId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method AI 发情提醒列表
     */
    public static void getAiOestrusReminderList(Activity mActivity, String farmId, String startTime, String endTime, String status, String deviceId, String materialCode, int pageNum, int pageSize, MyObserver<List<OestrusReminderList>> observer) {
        // The arguments must stay in the same order as the API method's parameters. All the
        // filters are Strings, so mixing up two of them still compiles but sends the wrong filter.
        // pageNum and pageSize are passed through with no range check.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAiOestrusReminderList(farmId, startTime, endTime, status, deviceId, materialCode, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method JZ 发情提醒列表
     */
    public static void getJZEstrusReminderList(Activity mActivity, String farmId, String startTime, String endTime, String status, String deviceId, int pageNum, int pageSize, MyObserver<List<JZOestrusReminderList>> observer) {
        // This has the same order as the AI variant minus materialCode, so the argument positions
        // after deviceId differ between the two. Keep that in mind when switching a caller from
        // one variant to the other.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getJZEstrusReminderList(farmId, startTime, endTime, status, deviceId, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method JZ 发情提醒处理记录列表
     */
    public static void getJZOestrusReminderProcessingRecord(Activity mActivity, String farmId, String startTime, String endTime, String status, String deviceId, int pageNum, int pageSize, MyObserver<List<JZOestrusReminderList>> observer) {
        // The helper name and the API method name differ: this helper calls
        // getJZOestrusReminderProcessingRecordList. It shares its parameter order and its result
        // type with the JZ reminder list above.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getJZOestrusReminderProcessingRecordList(farmId, startTime, endTime, status, deviceId, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method Ai发情提醒处理记录列表
     */
    public static void getAiOestrusReminderProcessingRecordList(Activity mActivity, String farmId, String startTime, String endTime, String status, String deviceId, String materialCode, int pageNum, int pageSize, MyObserver<List<OestrusReminderList>> observer) {
        // This mirrors the AI reminder list, including materialCode, but calls the
        // processing-record endpoint. The result type is the same as the AI reminder list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAiOestrusReminderProcessingRecordList(farmId, startTime, endTime, status, deviceId, materialCode, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交繁殖登记
     */
    public static void onSubmitBreedingRegistration(Activity mActivity, BreedingRegistrationSubmit submit, MyObserver<Object> observer) {
        // The helper is named onSubmit... but calls onSingleBreedingRegistration. Searching for
        // the endpoint by the helper's name will not find it.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSingleBreedingRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 改变事件处理状态
     */
    public static void onChangeEventProcessingStatus(Activity mActivity, ChangeEventStatus status, MyObserver<Object> observer) {
        // The status object is sent as the request argument. Its fields are built by the caller.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeEventProcessingStatus(status)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 忽略 JZ 发情提醒
     */
    public static void onJZEroticReminderIgnored(Activity mActivity, String id, MyObserver<Object> observer) {
        // This ignores a single JZ reminder by its id. The AI camera reminder uses
        // onNeglectingCameraEstrus instead.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onJZEroticReminderIgnored(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取全部发情现象
     */
    public static void onGetOestrusPhenomenon(Activity mActivity, MyObserver<List<String>> observer) {
        // This takes no arguments and returns a list of plain strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetOestrusPhenomenon()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取发情登记信息
     */
    public static void getEstrusRegistrationInfoByLabel(Activity mActivity, String materialCode, MyObserver<EstrusRegistrationInfo> observer) {
        // The helper is named ByLabel but passes materialCode to getEstrusRegistrationInfo.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEstrusRegistrationInfo(materialCode)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交发情登记数据
     */
    public static void onSubmitEstrusRegistration(Activity mActivity, List<EstrusRegistration> registrations, MyObserver<Object> observer) {
        // The whole list goes in one request, so the server receives every registration in a
        // single call. An empty list is forwarded unchanged.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitEstrusRegistration(registrations)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取妊检结果
     */
    public static void onGetPregnancyResults(Activity mActivity, MyObserver<List<PregnancyResult>> observer) {
        // This takes no parameters and returns the list of possible pregnancy results.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetPregnancyResults()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取妊检登记信息
     */
    public static void getPregnancyRegistrationInfoByLabel(Activity mActivity, String materialCode, MyObserver<PregnancyRegistrationInfo> observer) {
        // This looks up pregnancy registration info by materialCode.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPregnancyRegistrationInfoByLabel(materialCode)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交妊检登记数据
     */
    public static void onSubmitPregnancyRegistration(Activity mActivity, List<PregnancyRegistration> registrations, MyObserver<Object> observer) {
        // The list is sent in one request, in the same way as the estrus submission above.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitPregnancyRegistration(registrations)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取免疫登记信息
     */
    public static void getImmuneRegistrationInfoByLabel(Activity mActivity, String materialCode, MyObserver<ImmuneRegistrationInfo> observer) {
        // This looks up immune registration info by materialCode.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getImmuneRegistrationInfoByLabel(materialCode)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交免疫登记数据
     */
    public static void onSubmitImmuneMultipleRegistrationData(Activity mActivity, ImmuneRegistrationSubmit submit, MyObserver<Object> observer) {
        // The helper name ends in Data, but the endpoint is onSubmitImmuneMultipleRegistration.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitImmuneMultipleRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取批量免疫登记记录
     */
    public static void onGetImmunizationBatchRecordByFarmId(Activity mActivity, String farmId, MyObserver<List<ImmuneBatchRegisterRecord>> observer) {
        // This fetches the batch immune records for one farm.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetImmunizationBatchRecordByFarmId(farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 保存批量免疫登记
     */
    public static void onSubmitImmunizationBatchRegistration(Activity mActivity, ImmuneBatchRegistrationInfo info, MyObserver<Object> observer) {
        // This saves one batch immune registration.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitImmunizationBatchRegistration(info)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取治疗登记信息
     */
    public static void getTreatmentRegistrationInfoByLabel(Activity mActivity, String materialCode, MyObserver<TreatmentRegistrationInfo> observer) {
        // This looks up treatment registration info by materialCode.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTreatmentRegistrationInfoByLabel(materialCode)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交治疗登记数据
     */
    public static void onSubmitTreatmentMultipleRegistrationData(Activity mActivity, TreatmentMultipleSubmit submit, MyObserver<Object> observer) {
        // This is the multiple-animal treatment submission. The batch variant is separate.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitTreatmentMultipleRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取批量治疗登记记录
     */
    public static void onGetTreatmentBatchRecordByFarmId(Activity mActivity, String farmId, MyObserver<List<TreatmentBatchSubmit>> observer) {
        // The records come back as TreatmentBatchSubmit, which is the same type that
        // onSubmitTreatmentBatchRegistration sends.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetTreatmentBatchRecordByFarmId(farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 保存批量治疗登记
     */
    public static void onSubmitTreatmentBatchRegistration(Activity mActivity, TreatmentBatchSubmit submit, MyObserver<Object> observer) {
        // This sends the same type that the batch record list returns.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitTreatmentBatchRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取繁殖登记信息
     */
    public static void getBreedRegistrationInfoByLabel(Activity mActivity, String materialCode, MyObserver<BreedingRegisterList> observer) {
        // The single-label lookup returns one BreedingRegisterList, not a list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBreedRegistrationInfoByLabel(materialCode)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交多物料繁殖登记数据
     */
    public static void onSubmitBreedMultipleRegistration(Activity mActivity, BreedMultipleSubmit submit, MyObserver<Object> observer) {
        // This is the multiple-material breeding submission.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitBreedMultipleRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取批量繁殖登记记录
     */
    public static void onGetBreedBatchRecordByFarmId(Activity mActivity, String farmId, MyObserver<List<BreedBatchSubmit>> observer) {
        // This returns records typed BreedBatchSubmit, which matches the batch save below.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetBreedBatchRecordByFarmId(farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 保存批量繁殖登记
     */
    public static void onSubmitBreedBatchRegistration(Activity mActivity, BreedBatchSubmit submit, MyObserver<Object> observer) {
        // This saves one batch breeding registration.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitBreedBatchRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 配种数量统计
     */
    public static void onBreedAnimalCountByFarmId(Activity mActivity, String date, String farmId, String type, MyObserver<String> observer) {
        // The count comes back as a String, not a number. The argument order is date, farmId,
        // type.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onBreedAnimalCountByFarmId(date, farmId, type)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取体重管理列表
     */
    public static void onGetWeightManageList(Activity mActivity, String farmId, String startTime,String endTime,String status,String deviceNo,String keyWord,int pageNum,int pageSize, MyObserver<List<WeightManageList>> observer) {
        // The argument order must match the API method: farmId, startTime, endTime, status,
        // deviceNo, keyWord, then paging.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightManageList(farmId, startTime, endTime, status, deviceNo, keyWord,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取体重详情
     */
    public static void onGetWeightDetails(Activity mActivity, String id, MyObserver<WeightDetails> observer) {
        // This fetches the details of one weight record by its id.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightDetails(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取饲养方式列表
     */
    public static void getFeedingMethodList(Activity mActivity, MyObserver<List<FeedingMethod>> observer) {
        // This takes no parameters and returns the feeding method list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFeedingMethodList()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 忽略/确认发情
     */
    public static void onIgnoreOrConfirmationEstrus(Activity mActivity, boolean flag , IgnoreEstrus info, ArrayList<IgnoreEstrus> ids, MyObserver<Object> observer) {
        // The flag picks the endpoint. When it is true, only the ids list is sent to the ignore
        // call and info is not read. When it is false, only info is sent to the confirm call and
        // ids is not read. A caller therefore only needs to fill the argument that matches the
        // flag, and both calls report to the same observer.
        if (flag){
            //忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIgnoreEstrus(ids)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }else {
            //确认发情
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onConfirmationEstrus(info)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }

    }

    /**
     * 发情处理记录
     */
    public static void onEstrusProcessingRecords(Activity mActivity, String farmId,String keyWord ,String deviceNo, int pageNum, int pageSize, MyObserver<List<EstrusProcessingList>> observer) {
        // Note that keyWord comes before deviceNo here, which is the reverse of the order used in
        // the weight list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEstrusProcessingRecords(farmId, keyWord,deviceNo,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 忽略配种提醒
     */
    public static void onIgnoreBreedingReminder(Activity mActivity, ArrayList<String> ids, MyObserver<Object> observer) {
        // All the ids go in one request.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIgnoreBreedingReminder(ids)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 助产管理分娩提醒列表
     */
    public static void getLaborReminderList(Activity mActivity, String farmId, String startDate, String endDate,int pageNum,int pageSize, MyObserver<List<LaborReminderList>> observer) {
        // The date range and paging are forwarded unchanged.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLaborReminderList(farmId,startDate,endDate,pageNum,pageSize).compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 忽略助产提醒
     */
    public static void onIgnoreLaborReminder(Activity mActivity, String id, MyObserver<Object> observer) {
        // This ignores one labor reminder by its id.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIgnoreLaborReminder(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 转入信息列表
     */
    public static void getAnimalInColumnList(Activity mActivity, String farmId,String startTime,String endTime,String status, MyObserver<List<CattleTransitionsBean>> observer) {
        // This returns the list of animals transferred in, filtered by farm, time range and
        // status.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalInColumnList(farmId,startTime,endTime,status).compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 转入数量
     */
    public static void getAnimalInColumnCount(Activity mActivity, String farmId,String startTime,String endTime, MyObserver<Integer> observer) {
        // The count is typed Integer, and it takes no status filter, unlike the list above.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalInColumnCount(farmId,startTime,endTime).compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取分娩时间
     */
    public static void getObtainDeliveryTime(Activity mActivity, String id, MyObserver<ObtainDeliveryTime> observer) {
        // This fetches the delivery time for one record id.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getObtainDeliveryTime(id).compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取员工列表
     */
    public static void onGetEmployeeList(Activity mActivity, String farmId, MyObserver<List<StaffInfoList>> observer) {
        // This returns the employee list for one farm.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetEmployeeList(farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 搜索员工信息
     */
    public static void onSearchEmployeeByName(Activity mActivity, String data, MyObserver<List<StaffInfoList>> observer) {
        // The search text is forwarded as given.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchEmployeeByName(data)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     *  添加或编辑员工信息
     */
    public static void onAddOrEditEmployee(Activity mActivity, boolean flag,AddEmployeesInfo info, MyObserver<Object> observer) {
        // When the flag is true, the info object goes to the edit endpoint. When it is false, the
        // same object goes to the add endpoint. Passing the wrong flag sends the record to the
        // other endpoint, and nothing else in this method tells the two cases apart.
        if (flag){
            //编辑
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEditEmployee(info)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }else {
            //添加
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onAddEmployee(info)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    /**
     * 删除员工信息
     */
    public static void onDeleteEmployee(Activity mActivity, String id, MyObserver<Object> observer) {
        // This deletes an employee by id, and the result is typed Object.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeleteEmployee(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 员工角色
     */
    public static void onGetEmployeeRole(Activity mActivity, String id, MyObserver<EmployeeRoleInfo> observer) {
        // The role is looked up by the id passed in.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetEmployeeRole(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 员工所属农场
     */
    public static void onStaffBelongsFarmList(Activity mActivity, String id, MyObserver<List<BelongsFarmList>> observer) {
        // This returns the farms that the given employee belongs to.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onStaffBelongsFarmList(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取员工详情
     */
    public static void onStaffDetailsByUserId(Activity mActivity, String id, MyObserver<StaffDetails> observer) {
        // The detail lookup uses the id passed in as a user id.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onStaffDetailsByUserId(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 逆地理编码
     */
    public static void onLongAndlatToAddress(Activity mActivity, String longitude ,String latitude, MyObserver<String> observer) {
        // Longitude comes first and latitude second. Both are passed as Strings, so swapping them
        // still compiles.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onLongAndlatToAddress(longitude,latitude)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取活体凭证标题
     */
    public static void onGetTheWarrantTitle(Activity mActivity, MyObserver<LivingWarrant> observer) {
        // This takes no parameters and returns the living warrant title.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetTheWarrantTitle()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }


}
