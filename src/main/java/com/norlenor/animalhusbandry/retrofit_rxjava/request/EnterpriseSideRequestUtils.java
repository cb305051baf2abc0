/*
 * Wraps each enterprise-side endpoint of the service returned by
 * RetrofitUtils.getInstance().getEnterpriseSideApiUrl() in a static method that takes the calling
 * Activity, the request values and a MyObserver. Every method builds the call, passes it through
 * RxHelper.observableIO2Main with the activity, and subscribes the observer at once. The request
 * therefore starts during the call, and its result or error reaches the caller only through that
 * observer; no method returns anything. The class keeps no state of its own, and submitLoanApply
 * alone also reads a stored "inType" value through SPUtils. Many methods pick one of two or more
 * endpoints from a boolean or int flag, and several int switches have no default branch, so an
 * unmatched value sends nothing and the observer is never called.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.ContactService;
import com.norlenor.animalhusbandry.common.model.FarmAndHouseScreenList;
import com.norlenor.animalhusbandry.common.model.LivingWarrant;
import com.norlenor.animalhusbandry.common.model.LoginBean;
import com.norlenor.animalhusbandry.common.model.OrderStatisticsBean;
import com.norlenor.animalhusbandry.common.model.RegisterBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.oss.OSSClientModel;
import com.norlenor.animalhusbandry.db.CommissionItemInfo;
import com.norlenor.animalhusbandry.db.CommissionSubmit;
import com.norlenor.animalhusbandry.db.MarkRecordModel;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;
import com.norlenor.animalhusbandry.db.column.VerifyShoppingBean;
import com.norlenor.animalhusbandry.enterprise_side.health.model.IgnoreWarning;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.BindCameraDevice;
import com.norlenor.animalhusbandry.enterprise_side.home.model.CameraDeviceList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.HistorySuchReviewList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.PregnancyOrMatingList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingLeftDateList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingRightVideoList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.SuchReviewDetails;
import com.norlenor.animalhusbandry.enterprise_side.home.model.SuchReviewList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.LaborReminderList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.ObtainDeliveryTime;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.AnimalSpeciesList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.AquacultureClassMedia;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankDataBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankOrInsureCountBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.ElectronicFileList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.EstrusReminderList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.FarmTreeBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.HealthWarnBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.InventoryNumberBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainBannerList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainFarmScreenList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainInsureData;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MonitorDataBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.OestrusReminder;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.BreedingRegisterList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.BreedingRegistrationSubmit;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.ChangeEventStatus;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.EstrusProcessingList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.IgnoreEstrus;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.JZOestrusReminderList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.OestrusReminderList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.AverAgeDailyGainList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.TreatmentRegisterList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalDetails;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.ConfirmTheDelivery;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DetailsOfIntentionInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillDetails;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EditFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EditMemberInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EmployeeList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmDetailBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmManagementList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FeedingMethod;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.IntentionalOrdersList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.MemberList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseRecordDetailInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseRecordList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseReportList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.ResetPhone;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.UpdateRecordParam;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.DailyReport;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.RecordScreenInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.SubmitLoanBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AddBreddingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AddressServiceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AnimalSamplingType;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BaseAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BatchResaleSubmitData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BuyerInfoSubmitData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsUpdateBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CauseOfDeath;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ChangeCameraHouseOrLocal;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ChangeSlaimBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnRecord;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfigBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmInsuranceBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmInsuranceUploadBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmSignature;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathRegisterBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeviceBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarMsgBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.HasLocationMenuBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.InsuranceAnimalTypeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.InsuranceFarmList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanNextBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanTermBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LocationFarmDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ManualTransFerOutBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisResultList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MilkYieldList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PictureBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PlaceLabelPictureEntitiesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QuarantineBatchInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QueryAllStaffList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistationRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationDetail;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ReviewEarTag;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RouteTrajectoryData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SaveTransferInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SetUpFenceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SingleInsuranceBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitLoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitManualTransfer;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ToDoListBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.TransferAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.TransitionRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VersionBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VideoBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.breed.BreedBatchSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.breed.BreedMultipleSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimStatusList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimsList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.InventoryCountBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.LabelStatusOfClaim;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.SubmitClaimInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.debug.LabelDataReport;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.BindDeviceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.DeviceAndCameraList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.DeviceOrCameraCount;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.InstallationPurposeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.AlgebraInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.AnimalColorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.BreedBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.LendingBank;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitCollectiveFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitEarTagError;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitScaleFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.FarmCosts;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.HouseOrColumnCost;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.IncomingHistory;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.IncomingRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.StatisticalCost;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.UsageRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.UsageRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneBatchRegisterRecord;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneBatchRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneRegistrationSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.AllowInsuredBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.CattleInventoryBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsurancePassBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuranceRefuseBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsureUpdateBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredCompanyBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredInfoBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredListBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredProductBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.CheckFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanAuditBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanBankProduct;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanSubmitFirstBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus.EstrusRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus.EstrusRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.AnimalInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.FarmHaveVideo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.LabelDataValidation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.ReleaseForSaleData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.WaitingForSaleList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.ColumnApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyResult;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.AddPushConfigInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.PushConfigList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.StopPushInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.AddOrEditSensorInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorScreenList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.AddEmployeesInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.BelongsFarmList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.EmployeeRoleInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffInfoList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.SubmitDrugOrForageOrder;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportDetail;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderCount;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOutCar;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportTrajectoryList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportWarningInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentBatchSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentMultipleSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.AddFeedFormulaInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.BasicWeightInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FeedFormulaList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FormulaInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FormulaList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.QueryParameterWeight;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightManageList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightManagementInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightRegistration;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.AllFarmList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.CharLineBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DepartureWarningList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DeviceWarningCountBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.EnvironmentalControlEarlyWarningBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.HealthDealBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.IllegalDepartureList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.SearchFarmListByDeviceCode;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TemperaturDetail;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TextSelectBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningDealWith;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningProcessing;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningVideoInfo;
import com.norlenor.animalhusbandry.login.model.CheckAccountBean;
import com.norlenor.animalhusbandry.login.model.ResetPasswordBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;
import com.norlenor.animalhusbandry.trading_side.model.CreateOrder;
import com.norlenor.animalhusbandry.wxapi.WxPayReqInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Static helper methods that send the enterprise-side API requests, attach them to the
// IO/main scheduler, and subscribe a given observer to the result.
public class EnterpriseSideRequestUtils {

    /**
     * 登录
     */
    public  static void login(Activity window, LoginBean loginBean, MyObserver<UserDataBean> observer) {
        // Unpacks the LoginBean into four separate values in the fixed order mobile,
        // destinationType, password, code. A null loginBean throws a NullPointerException in the
        // caller before any request exists, so the observer is never notified in that case.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getLogin(loginBean.getMobile(),loginBean.getDestinationType(),loginBean.getPassword(),loginBean.getCode())
                .compose(RxHelper.observableIO2Main(window))
                .subscribe(observer);
    }

    /**
     * 绑定极光id
     */
    public static void onBindJGRegistrationID( Activity activity, String id, MyObserver<Object> observer) {
        // The registration id is the only request value. The observer is typed Object, so the
        // caller gets the body without a dedicated model class.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .onBindJGRegistrationID(id)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }

    /**
     * 修改密码
     */
    public static void resetPwd( Activity activity, ResetPasswordBean  bean, MyObserver<Object> observer) {
        // Unlike login, the ResetPasswordBean is passed whole rather than unpacked, so the API
        // method decides how its fields go out.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .resetPwd( bean)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }

    /**
     * 新保单投保
     */
    public static void submitInsurance3045(Activity activity, InsureUpdateBean data, boolean isFixedOutfit, MyObserver<Object> observer) {
        // isFixedOutfit true sends the bean to resubmitInsurance3045 and false sends it to
        // submitInsurance3045. Both branches take the same InsureUpdateBean and the same Object
        // observer, so the result type does not show which endpoint answered.
        if(isFixedOutfit){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .resubmitInsurance3045( data)
                    .compose(RxHelper.observableIO2Main( activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .submitInsurance3045(data)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 3045贷款提交
     * */
    public static void loanAudit(Activity activity, LoanAuditBean data, MyObserver<Object> observer) {
        // The LoanAuditBean goes out whole as the single argument, and the Object-typed observer
        // receives the reply.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loanAudit( data)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }
    /**
     * 验证码
     */
    public  static void getCaptcha(Activity activity, CaptchaBean captchaBean, MyObserver<UserDataBean> observer) {
        // Unpacks the CaptchaBean into mobile, application and operation, in that order. A null
        // bean throws in the caller before any request is built. The observer is typed
        // UserDataBean, the same type as login and register.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getCaptcha(captchaBean.getMobile(),captchaBean.getApplication(),captchaBean.getOperation())
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }
    /**
     * 注册
     */
    public static  void register( Activity activity, RegisterBean registerBean, MyObserver<UserDataBean> observer) {
        // The RegisterBean is sent whole to getRegister, whose name differs from this method's,
        // and the result arrives as a UserDataBean through the observer.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getRegister(registerBean)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 退出登录
     */
    public static  void loginOut( Activity activity, MyObserver<UserDataBean> observer) {
        // Takes no request values; only the activity and the observer are used, and the reply is
        // typed UserDataBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loginOut()
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }


    /**
     * 待办事项总数
     */
    public static void todoTotalCount( Activity activity, MyObserver<Integer> observer) {
        // The total arrives as a boxed Integer through onNext. Nothing is cached here, so each
        // call issues a new request.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .todoTotalCount()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }



    /**
     *动物保单
     */
    public static void getAnimalInfoDtoList( Activity activity, String id, boolean bean, int pageNum,int pageSize, MyObserver<List<DataBean>> observer) {
        // bean true sends id to getAnimalInfoDtoListByFarmId and false sends it to
        // getAnimalInfoDtoListByLoanId, so the same id string is read as a farm id or a loan id
        // depending on the flag. For example, (activity, "7", true, 1, 20, obs) becomes
        // getAnimalInfoDtoListByFarmId("7", 1, 20).
        if (bean) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .getAnimalInfoDtoListByFarmId(id,pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main( activity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .getAnimalInfoDtoListByLoanId(id,pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }


    /**
     *待办事项列表
     */
    public  static void getToDoList( Activity activity, String queryType, String days, String status, int type, int pageSize,String resource,String risk, MyObserver<List<ToDoListBean>> observer) {
        // Seven values are forwarded positionally as queryType, days, status, type, pageSize,
        // resource, risk. Only a page size is sent, and there is no page-number parameter here.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getToDoList(queryType, days, status, type, pageSize,resource,risk)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 检验手机号是否存在
     */
    public static void checkAccount( Activity activity, String text, MyObserver<CheckAccountBean> observer) {
        // The text is forwarded to checkCount, whose name differs from this method's, and the
        // reply arrives as a CheckAccountBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .checkCount(text)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }

    /**
     * 详细地址列表
     */
    public static  void getAddressList( Activity activity, String parentId, MyObserver<List<AddressBean>> observer) {
        // parentId selects the level of the address tree to load; each call fetches one level, and
        // the caller supplies the next parentId for deeper levels.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getAddressList(parentId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }


    /**
     * 获取养殖场列表
     */
    public static void onGetFarmList( Activity activity, MyObserver<List<FarmBean>> observer) {
        // No filter values are sent. getFarmList further down issues the same onGetFarmList call
        // with the same result type.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .onGetFarmList()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }


    /**
     * 获取地理围栏列表
     */
    public static void getGeoFenceList( Activity activity, MyObserver<List<GeoFenceFarmBean>> observable
    ) {
        // Despite its name, the parameter observable is the MyObserver subscribed to the fence
        // list; no request values are sent.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .geoFenceList()
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observable);

    }

    /**
     * 保险类型
     */
    public static void getInsuranceTypes(Activity activity,String farmId,MyObserver<List<Integer>> observer) {
        // The reply is a list of Integer codes for the farm; this class does not map them to
        // names.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getInsuranceTypes(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }



    /**
     * 3045贷款养殖场查询
     */
    public static void loanCheckFarm3045( Activity activity, String farmId, MyObserver<ArrayList<NumberMortgagesBean>> observer ) {
        // The result is declared as an ArrayList rather than a List, and getFarmMarkType uses the
        // same element type.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loanCheckFarm3045(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * Forwards type to getVaccineListBytype, whose name differs in case from this method's, and
     * delivers an ArrayList of VaccineBean.
     */
    public static void getVaccineListByType(Activity activity, String type, MyObserver<ArrayList<VaccineBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getVaccineListBytype(type)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }


    /**
     * No request values are sent; the device list arrives as an ArrayList of DeviceBean.
     */
    public static void getLaserDeviceList( Activity activity, MyObserver<ArrayList<DeviceBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getLaserDeviceList()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * Uses the same NumberMortgagesBean element type as loanCheckFarm3045, so both replies can be
     * shown by code that takes that model.
     */
    public static void getFarmMarkType(Activity activity, String farmId, MyObserver<ArrayList<NumberMortgagesBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getFarmMarkType(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /*
     * 可以保险品种
     * */
    public static  void getCoverableVarieties(Activity activity, String farmId, MyObserver<List<NumberMortgagesBean>> observer) {
        // Same element type as getFarmMarkType, but the observer is typed List rather than
        // ArrayList, so the two observers are not interchangeable.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getCoverableVarieties(farmId)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }


    /**
     * farmId is the only value sent, and one LocationFarmDataBean comes back.
     */
    public static void getLocateFarmData(Activity activity, String farmId, MyObserver<LocationFarmDataBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getLocateFarmData(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * farmId is forwarded unchanged, and the count comes back as a single InventoryCountBean.
     */
    public static void getRegisterInventory(Activity activity, String farmId, MyObserver<InventoryCountBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getRegisterInventory(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * Forwards earNumber, pageNum, pageSize in that order, so the search text comes before the
     * paging values.
     */
    public static void getLocationSearchList(Activity activity, String earNumber,int pageNum, int pageSize,
                                             MyObserver<List<MarkRecordModel>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLocationSearchList(earNumber, pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * The whole list of register numbers goes out in one call, and the matching label strings come
     * back as an ArrayList of String.
     */
    public static void getHistoryDiscardLabelList(Activity activity ,ArrayList<String> registerNumberList,
                                                  MyObserver<ArrayList<String>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getHistoryDiscardLabelList(registerNumberList)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * No request values are sent; the reply is one HasLocationMenuBean.
     */
    public static void isShowLocateAndSealMenu(Activity activity, MyObserver<HasLocationMenuBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().isShowLocateAndSealMenu()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * @param activity
     * @param beans
     * 表示地理围栏设置
     */
    public static void setGeoFence(Activity activity, List<GeoFenceFarmBean> beans, MyObserver<BaseAnimalBean> observer) {
        // The full list of GeoFenceFarmBean goes out in a single call rather than one request per
        // farm, and the reply is a BaseAnimalBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .setGeoFence(beans)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     *
     *
     * @param activity
     * 表示被保险养殖场列表
     */
    public static void insuredFarm(Activity activity,String name, MyObserver<List<FarmBean>> observer) {
        // name is the only filter and is forwarded unchanged, including when it is null or empty.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredFarm(name)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     *
     *
     * @param activity
     * 贷款养殖场列表
     */
    public static void loanFarm(Activity activity, MyObserver<List<FarmBean>> observer) {
        // No filter values are sent, and the result has the same List of FarmBean type as
        // insuredFarm.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loanFarm()
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }
    //养殖场


    /**
     *
     *
     * @param activity
     *养殖场列表
     */
    public static void getFarmPageList(Activity activity,String name,int pg,int sise, MyObserver<List<FarmManagementList>> observer) {
        // Forwards name, pg, sise in that order, which matches this method's own parameter order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getFarmPageList(name,pg,sise)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }

    /**
     *
     *
     * @param activity
     * 被保险养殖场之下的养殖品种
     */
    public static void insuredCoverableVarieties(Activity activity, String farmId,String type, MyObserver<List<AllowInsuredBean>> observer) {
        // farmId comes before type in the call, matching this method's parameters.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredCoverableVarieties(farmId,type)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     *
     *
     * @param activity
     * 获取栏申请列表
     */
    public static void getAuditList(Activity activity,int pg,int size, MyObserver<List<ColumnApplicationList>> observer) {
        // Forwards pg and size unchanged; the page number comes first.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAuditList(pg,size)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     *
     *
     * @param activity
     *《标记完成动物》
     */
    public static void getMarkedAnimal(Activity activity, MyObserver<List<RegistationRecordBean>> observer) {
        // Takes no request values and returns a list of RegistationRecordBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getMarkedAnimal()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);

    }

    /**
     *
     *
     * @param activity
     *贷款-死亡处理方式
     */
    public static void deathAndDeal(Activity activity, MyObserver<List<TextSelectBean>> observer) {
        // Takes no request values. aiDeathAndDeal below returns the same TextSelectBean list type
        // from a different endpoint.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().deathAndDeal()
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);

    }

    /**
     *
     *
     * @param activity
     *保险-死亡处理方式
     */
    public static void aiDeathAndDeal(Activity activity, MyObserver<List<TextSelectBean>> observer){
        // Calls aiDeathAnddeal, whose capitalization differs from this method's name, and shares
        // its result type with deathAndDeal.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().aiDeathAnddeal()
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);

    }

    //////////////////////////////预警
    /**
     *
     *
     * @param activity
     *获取栏目列表
     */
    public static void getColumnList(Activity activity, String typeid, MyObserver<List<ColumnsBean>> observable) {
        // typeid is the only value forwarded; the parameter named observable is the subscribing
        // observer.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getColumnList(typeid)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }

    /**
     *
     *
     * @param activity
     *根据养殖场获取预警首页信息
     */
    public static void warningIndex(Activity activity,String farmId, MyObserver<WarningBean> observer){
        // farmId is the only value sent, and one WarningBean comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().warningIndex(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);

    }

    /**
     *
     *
     * @param activity
     *根据养殖场id，查询预警数量
     */
    public static void deathNumber(Activity activity,String farmId, MyObserver<DeviceWarningCountBean> observer){
        // Returns the same DeviceWarningCountBean type as deviceWarnCount but calls the
        // deathNumber endpoint.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().deathNumber(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);

    }

    /**
     *
     *
     * @param activity
     *根据养殖场查看枚举类型
     */
    public static void getTypeConfigsByFarmid(Activity activity,String farmId, MyObserver<List<List<TypeBean>>> observer){
        // The result is a list of lists of TypeBean, so each inner list is one group of choices.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTypeConfigsByFarmid(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    //////////////////////////////工具
    /**
     *
     *
     * @param activity
     *安放列表（请求固定使用"0"，不使用pgid）
     */
    public static void getFarmPlaceList(Activity activity,String pgid, MyObserver<List<FarmBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getFarmPlaceList("0")
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }

    /**
     * One VersionBean comes back; checkEarIsBindsion also uses a VersionBean observer.
     */
    public static void getApkVersion(Activity activity, String appName, String appType,
                                     String appVersion,MyObserver<VersionBean> observer) {
        // App name, app type and app version are all sent as strings, in this order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getVersion(appName, appType, appVersion)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * Forwards earNumber to checkEarIsBind, whose name is shorter than this method's, and the
     * reply is typed VersionBean.
     */
    public static void checkEarIsBindsion(Activity activity, String earNumber, MyObserver<VersionBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkEarIsBind(earNumber)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * id is forwarded unchanged, and the observer, named observable, is typed
     * SubmitLoanApplicationBean.
     */
    public static void cancelLoan(Activity activity, String id, MyObserver<SubmitLoanApplicationBean> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().cancelLoan(id)
        .compose(RxHelper.observableIO2Main(activity))
        .subscribe(observable);
    }

    /**
     * id is the only request value, and the reply is a single LoanRecordList.
     */
    public static void loanSuccessDeal(Activity activity, String id, MyObserver<LoanRecordList> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().loanSuccessDeal(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }

    /**
     * id is forwarded unchanged, and the reply uses the same DeviceWarningCountBean type as
     * deathNumber.
     */
    public static void deviceWarnCount(Activity activity, String id, MyObserver<DeviceWarningCountBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().deviceWarnCount(id)
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(observer);
    }

    /**
     * Sends only id. getLoanBankTerm and checkLoanData below return the same LoanTermBean type
     * from other endpoints.
     */
    public static void getLoanTerm(Activity activity, String id, MyObserver<LoanTermBean> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanTerm(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }

    /**
     * farmId comes before productId in the call; both are Strings, so swapping them would still
     * compile.
     */
    public static void getLoanBankTerm(Activity activity, String farmId,String productId, MyObserver<LoanTermBean> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanBankTerm(farmId,productId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }


    /**
     * farmId comes first and startTime second, and startTime is passed as the String the caller
     * gives.
     */
    public static void checkLoanData(Activity activity, String farmId, String startTime, MyObserver<LoanTermBean> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkLoanData(farmId,startTime)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }

    /**
     * id is forwarded unchanged, and the bank entries come back as a list of LoanApplicationBean.
     */
    public static void banList(Activity activity, String id, MyObserver<List<LoanApplicationBean>> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().banList(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }

    /**
     * id is the only request value. The reply is typed LoanTermBean, the same as the loan-term
     * calls above.
     */
    public static void insuredRevoke(Activity activity, String id, MyObserver<LoanTermBean> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredRevoke(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }


    /**
     * id is forwarded unchanged, and one InsuredRecordBean comes back.
     */
    public static void insuredMsgInfo(Activity activity, String id, MyObserver<InsuredRecordBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredMsgInfo(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }


    /**
     * Reorders the arguments: this method takes page, name, pg, but the API gets name, page, pg.
     * For example, getColumns(a, 2, "x", 20, obs) calls getColumns("x", 2, 20).
     */
    public static void getColumns(Activity activity, int page,String name,int pg, MyObserver<List<ColumnsBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getColumns(name,page,pg)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * Forwards farmId, animalType and status in the same order as this method's parameters.
     */
    public static void getOneInsurance(Activity activity, String farmId,String animalType,String status, MyObserver<SingleInsuranceBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getOneInsurance(farmId,animalType,status)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void findInsurances(Activity activity,String farmId,String animalType,String status, String overdue,String earNumber, MyObserver<BaseAnimalBean> observer) {
        // A non-empty earNumber calls findInsurances with all five values. A null or empty
        // earNumber calls findInsurancesTwo with only farmId, animalType, status and overdue, so
        // the ear filter is dropped and not sent as blank.
        if(earNumber!=null&& !TextUtils.isEmpty(earNumber)){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().findInsurances(farmId,animalType,status,overdue,earNumber)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().findInsurancesTwo(farmId,animalType,status,overdue)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * The ChangeSlaimBean is passed whole, and the reply is a BaseAnimalBean.
     */
    public static void updateInsuredClaimsinfo(Activity activity, ChangeSlaimBean bean, MyObserver<BaseAnimalBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().updateInsuredClaimsinfo(bean)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * id is forwarded to getFarmDetail, and one FarmDetailBean comes back.
     */
    public static void getFarmDetail(Activity activity, String id,MyObserver<FarmDetailBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFarmDetail(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);

    }

    /**
     * 视频监控
     */
    public static void getVideoSurveillance(Activity activity, String batchId, int type, int pageSize, MyObserver<List<VideoBean>> myObserver) {
        // batchId, type and pageSize go to videoSurveillance in the same order as this method's
        // parameters.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().videoSurveillance(batchId, type, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 环控预警
     */
    public static void environmentalControlList(Activity activity, int type, int pageSize, String batchId, MyObserver<List<DiseaseBean>> myObserver) {
        // Reorders the arguments: the method takes type, pageSize, batchId, but the API gets
        // batchId, type, pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().environmentalControlList(batchId, type, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 环控预警数据列表
     */
    public static void environmentalControlListNew(Activity activity, String groupCode, String companyId, String farmId, String houseId, String dealFlag, int pageIndex, int pageSize, MyObserver<EnvironmentalControlEarlyWarningBean> myObserver) {
        // Seven values go out in the fixed order groupCode, companyId, farmId, houseId, dealFlag,
        // pageIndex, pageSize. The reply is one EnvironmentalControlEarlyWarningBean, not a list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().environmentalControlListNew(groupCode, companyId, farmId, houseId, dealFlag, pageIndex, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 设备异常数据列表
     */
    public static void getEquipmentAbnormalList(Activity activity, String groupCode, String companyId, String farmId, String houseId, String dealFlag, int pageIndex, int pageSize, MyObserver<List<DiseaseBean>> myObserver) {
        // Uses the same seven-value order as environmentalControlListNew, but the reply is a list
        // of DiseaseBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEquipmentAbnormalList(groupCode, companyId, farmId, houseId, dealFlag, pageIndex, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }


    /**
     * Has the same seven-value order and the same DiseaseBean list result as
     * getEquipmentAbnormalList, but calls onGetDeathList.
     */
    public static void onGetDeathList(Activity activity, String groupCode, String companyId, String farmId, String houseId, String dealFlag, int pageIndex, int pageSize, MyObserver<List<DiseaseBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetDeathList(groupCode, companyId, farmId, houseId, dealFlag, pageIndex, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 清除消息接口
     */
    public static void clearTodoCount(Activity activity, String groupCode, String companyId, String farmId, String todoType, MyObserver<Integer> myObserver) {
        // todoType goes to the API first, ahead of groupCode, companyId and farmId, which is not
        // the order of this method's parameters.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().clearTodoCount(todoType, groupCode, companyId, farmId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 预警详情
     */
    public static void warnDetail(Activity activity,String uid, String token, String id, MyObserver<CharLineBean> myObserver) {
        // Sends uid, token, id in that order. dealDevice below puts token before uid, so the two
        // calls are not in the same order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().warnDetail(uid, token, id)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 设备异常消息处理
     */
    public static void dealDevice(Activity activity,String batchId, String token, String uid, String warnId, String remarks, String pigId, MyObserver<DiseaseBean> myObserver) {
        // Six Strings go out as batchId, token, uid, warnId, remarks, pigId. Here token comes
        // before uid, the reverse of warnDetail.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().dealDevice(batchId, token, uid, warnId, remarks, pigId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 设备异常消息处理新版本
     */
    public static void dealDeviceNew(Activity activity,String id, int type, String deviceStatus, String dealWay, String date, MyObserver<DiseaseBean> myObserver) {
        // The newer handler takes id, an int type, then deviceStatus, dealWay and date, and
        // returns one DiseaseBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().dealDeviceNew(id, type, deviceStatus, dealWay, date)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 死亡预警-处理
     */
    public static void dealAideath(Activity activity,WarningDealWith warningDealWith, MyObserver<DiseaseBean> myObserver) {
        // Reads the request values from the WarningDealWith bean. getLabelNumber feeds earNumber,
        // and getDealRemark feeds info.
        String deathReason = warningDealWith.getDeathReason();
        String earNumber = warningDealWith.getLabelNumber();
        String farmId = warningDealWith.getFarmId();
        String info = warningDealWith.getDealRemark();
        warningDealWith.getDealMethod();
        int status = warningDealWith.getDealFlag();
        // The API order is earNumber, deathReason, farmId, info, status, which differs from the
        // order the getters are read above.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().dealAideath(earNumber, deathReason, farmId, info, status)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 忽略健康预警
     */
    public static void onIgnoringHealthWarnings(Activity activity,String markId, MyObserver<DiseaseBean> myObserver) {
        // Builds a new IgnoreWarning and sets only its markId, so every other field keeps its
        // default value.
        IgnoreWarning ignoreWarning = new IgnoreWarning();
        ignoreWarning.setMarkId(markId);
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIgnoringHealthWarnings(ignoreWarning)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * app点亮耳标
     */
    public static void onLightUpLabel(Activity activity,String appId, MyObserver<String> myObserver) {
        // appId is the only request value, and the reply is a plain String.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onLightUpLabel(appId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 温度详情
     */
    public static void temperaturDetail(Activity activity,String healthId, MyObserver<List<HealthDealBean>> myObserver) {
        // healthId is forwarded unchanged, and the reply is a list of HealthDealBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().temperaturDetail(healthId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 识别预警-详情
     */
    public static void aiDetail(Activity activity,String id, MyObserver<List<TemperaturDetail>> myObserver) {
        // id is forwarded unchanged. The reply is a list of TemperaturDetail, which is a different
        // type from healthRecentList's.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().aiDetail(id)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 最近预警列表
     */
    public static void healthRecentList(Activity activity,String id, MyObserver<List<HealthDealBean>> myObserver) {
        // Sends a single id and returns a list of HealthDealBean, the same type as
        // temperaturDetail.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().healthRecentList(id)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 从app贷款宣传页进入 请求接口
     */
    public static void loanConstant(Activity activity, MyObserver<ConfigBean> myObserver) {
        // Takes no request values, and one ConfigBean comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().loanConstant()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }


    /**
     * 贷款申请时的判断接口
     */
    public static void checkLoanStatus(Activity activity, MyObserver<ConfigBean> myObserver) {
        // Returns the same ConfigBean type as loanConstant but calls checkLoanStatus.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkLoanStatus()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 贷款宣传页信息
     */
    public static void loanIntroductionPage(Activity activity, MyObserver<String> myObserver) {
        // Takes no request values, and the page content arrives as a String.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().loanIntroductionPage()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 入口判断 是否展示保险入口
     */
    public static void insuredCheckEntrance(Activity activity, MyObserver<Boolean> myObserver) {
        // The reply is a boxed Boolean. A null body would reach onNext as null only if the
        // observer chain allows it, and this class does not check for that.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredCheckEntrance()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 贷款申请获取当前状态
     */
    public static void checkCurrentLoanStatus(Activity activity, String farmId, MyObserver<LoanSubmitFirstBean.LoanBean> myObserver) {
        // Calls getLoanInfo with farmId, and the result is the nested type
        // LoanSubmitFirstBean.LoanBean, the same type getLoanApply returns.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanInfo(farmId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险公司列表数据
     */
    public static void insuredCompanyList(Activity activity, MyObserver<List<InsuredCompanyBean>> myObserver) {
        // Takes no request values and returns a list of InsuredCompanyBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredCompanyList()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险牧场列表
     */
    public static void insuredListFarm(Activity activity, MyObserver<List<InsuredListBean>> myObserver) {
        // Takes no request values and returns a list of InsuredListBean, the same type
        // insuredListVariety returns.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredListFarm()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险品种取得种类数据
     */
    public static void insuredListVariety(Activity activity, String farmId, MyObserver<List<InsuredListBean>> myObserver) {
        // farmId narrows the varieties, and the reply uses the same InsuredListBean type as
        // insuredListFarm.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredListVariety(farmId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险记录列表
     */
    public static void insuredListRecord(Activity activity, String farmId, String varietyId, int pageNo, int pageSize, MyObserver<List<InsuredRecordBean>> myObserver) {
        // Forwards farmId, varietyId, pageNo, pageSize in that order, matching this method's
        // parameters.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredListRecord(farmId, varietyId, pageNo, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险产品列表
     */
    public static void insuredProducts(Activity activity, String companyId, MyObserver<InsuredProductBean> myObserver) {
        // companyId is the only value sent, and the products come back as one InsuredProductBean,
        // not a list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredProducts(companyId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 获取贷款申请数据
     */
    public static void getLoanApply(Activity activity, MyObserver<LoanSubmitFirstBean.LoanBean> myObserver) {
        // Takes no request values and returns the same LoanSubmitFirstBean.LoanBean type as
        // checkCurrentLoanStatus.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanApply()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 根据耳标获取动态
     */
    public static void earGetMsg(Activity activity, String labelNumber, MyObserver<EarMsgBean> myObserver) {
        // labelNumber is the only request value, and one EarMsgBean comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().earGetMsg(labelNumber)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 疾病预警列表
     */
    public static void diseaseList(Activity activity, int type, int pageSize, long markId, String dealFlag, MyObserver<List<DiseaseBean>> myObserver) {
        // Reorders the arguments: the method takes type, pageSize, markId, dealFlag, but the API
        // gets markId, dealFlag, type, pageSize. markId is a long here, not a String.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().diseaseList(markId, dealFlag, type, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 最近预警列表和观察预警列表请求 新版
     */
    public static void healthRecentListNew(Activity activity, boolean isRecent, String groupCode, String companyId, String farmId, String houseId, String dealFlag, int pageIndex, int pageSize, MyObserver<HealthDealBean> myObserver) {
        // isRecent true calls healthRecentListNew and false calls healthObservationListNew. Both
        // take the same seven values in the same order and feed one HealthDealBean observer.
        if (isRecent) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().healthRecentListNew(groupCode, companyId, farmId, houseId, dealFlag, pageIndex, pageSize)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().healthObservationListNew(groupCode, companyId, farmId, houseId, dealFlag, pageIndex, pageSize)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 其他预警数据查询，type 决定调用的接口
     */
    public static void onSearchFarmByLabelWarningList(Activity activity, int type, String farmId, String companyId, String groupCode, String markId, String reminderShifting, MyObserver<List<QueryAnimalListByLabel>> myObserver) {
        // Dispatches on type from 1 to 11. Any other value sends no request and never calls the
        // observer. Types 1 to 6 share one four-value shape, type 7 sends only markId, and types 8
        // to 11 lead with markId.
        if (1 == type) {//健康
            // Types 1 to 6 each send farmId, companyId, groupCode, markId in this order and differ
            // only in the endpoint called.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchHealthWarningList(farmId, companyId, groupCode, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (2 == type) {//死亡
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchDeathWarningList(farmId, companyId, groupCode, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (3 == type) {//离栏
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchOffFenceList(farmId, companyId, groupCode, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (4 == type) {//耳标异常
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchEarTagAnomalyList(farmId, companyId, groupCode, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (5 == type) {//怀孕
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchPregnancyList(farmId, companyId, groupCode, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (6 == type) {//配种
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchMatingList(farmId, companyId, groupCode, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (7 == type) {//产奶
            // Type 7 sends only markId. farmId, companyId, groupCode and reminderShifting are
            // ignored for this type.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQueryMilkYieldByLabel(markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (8 == type) {//体重异常
            // Types 8 to 11 pass markId first and farmId after it, while types 1 to 6 pass
            // farmId first. Keep this order when editing, since every argument is a String
            // and a swap would still compile.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onScreeningWeightAbnormality(markId, farmId, companyId, groupCode)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (9 == type) {//发情提醒
            // Type 9 is the only branch that forwards reminderShifting, as its fifth argument.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onScreeningEstrusReminder(markId, farmId, companyId, groupCode, reminderShifting)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (10 == type) {//体重管理
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onScreeningWeightManage(markId, farmId, companyId, groupCode)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (11 == type) {//分娩提醒
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onScreeningLaborReminder(markId, farmId, companyId, groupCode)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 购销记录数据查询
     */
    public static void onSearchPurcharseRecordListByLabel(Activity activity,String keyword, String purchaserSort, String startDate, String endDate, MyObserver<List<QueryAnimalListByLabel>> myObserver) {
        // Forwards keyword, purchaserSort, startDate, endDate to onPurcharseRecordLaborReminder,
        // whose name differs from this method's, and the result uses the same
        // QueryAnimalListByLabel list type as the warning searches.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onPurcharseRecordLaborReminder(keyword, purchaserSort, startDate, endDate)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 获取越界数据列表
     */
    public static void offTheBarList(Activity activity,String groupCode, String farmId, String companyId, String houseId, String status, int pageNum, int pageSize, MyObserver<List<IllegalDepartureList>> myObserver) {
        // farmId comes after companyId here, and this order must match the parameter
        // order of offTheBarList on the API. Both values are Strings, so a mismatch still
        // compiles.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().offTheBarList(groupCode, companyId, farmId, houseId, status, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 处理越界数据
     */
    public static void dealOffTheBarList(Activity activity,int deal_flag, String dealRemark, String dealMethod, MyObserver<DiseaseBean> myObserver) {
        // Reorders the arguments: the method takes deal_flag, dealRemark, dealMethod, but the API
        // gets dealMethod, deal_flag, dealRemark. The int keeps the two Strings from being
        // confused with it.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().dealOffTheBarList(dealMethod, deal_flag, dealRemark)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 获取人员列表
     */
    public static void getPersionList(Activity activity,MyObserver<Object> myObserver) {
        // Takes no request values. The observer is typed Object, so the caller must interpret the
        // body itself.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPersionList()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 获取大的类型
     */
    public static void getBigType(Activity activity, MyObserver<List<TypeBean>> myObserver) {
        // Takes no request values and returns a list of TypeBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBigType()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 取得银行列表
     */
    public static void getBankList(Activity activity, String searchKey, MyObserver<List<LendingBank>> myObserver) {
        // searchKey is forwarded unchanged, including when it is null or empty.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankList(searchKey)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 取得贷款列表  type 1 所有 2 申请中 3 抵押
     */
    public static void onGetLoanList(Activity activity, int type, int pageNum, int pageSize, MyObserver<List<LoanRecordList>> myObserver) {
        // type 1 lists all loans, 2 lists loans being applied for, 3 lists mortgages, and all
        // three take pageNum then pageSize. Any other type sends nothing, so the observer is never
        // called.
        if (1 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetAllLoanList(pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (2 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetApplyForList(pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (3 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMortgageList(pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 重新设置手机号
     */
    public static void resetPhone(Activity activity,ResetPhone resetPhone, MyObserver<UserDataBean> myObserver) {
        // The ResetPhone bean goes out whole, and the reply is typed UserDataBean like login's.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().resetPhone(resetPhone)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 提交申请
     */
    public static void submitLoanApply(Activity activity,SubmitLoanApplicationBean submitLoanApplicationBean, MyObserver<CheckFarmBean> myObserver) {
        // Reads "inType" from the default SPUtils store on each call, so the value saved most
        // recently elsewhere is the one sent. If the key was never written, SPUtils.getInt returns
        // -1.
        int inType = SPUtils.getInstance().getInt("inType");
        // The stored inType travels with the bean as a second argument, and the reply is a
        // CheckFarmBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitLoanApply(submitLoanApplicationBean, inType)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 添加牧场或者更新牧场信息 true是更新
     */
    public static void addFarmOrUpdateFarm(Activity activity,boolean isUpdate, EditFarmBean farm, MyObserver<Object> myObserver) {
        // isUpdate true calls updateFarm and false calls addFarmFromApp. Both take the same
        // EditFarmBean, so one form can feed both paths.
        if (isUpdate) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().updateFarm(farm)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().addFarmFromApp(farm)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 保险通过
     */
    public static void insurancePass(Activity activity,InsurancePassBean insurancePass, MyObserver<Object> myObserver) {
        // The InsurancePassBean is passed whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insurancePass(insurancePass)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险拒绝或者退回 false = 拒绝 ,true = 退回
     */
    public static void insuranceRefuseOrGoBack(Activity activity,InsuranceRefuseBean insuranceRefuseBean, boolean isGoBack, MyObserver<Object> myObserver) {
        // isGoBack true calls insuranceGoBack and false calls insuranceRefuse. Both receive the
        // same InsuranceRefuseBean.
        if (isGoBack) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuranceGoBack(insuranceRefuseBean)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuranceRefuse(insuranceRefuseBean)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 提交保险申请  isEdit 是否是编辑重新提交
     */
    public static void submitInsurance(Activity activity,ConfirmInsuranceUploadBean confirmInsuranceUploadBean, boolean isEdit, MyObserver<ConfirmInsuranceBean> myObserver) {
        // isEdit true calls submitEditInsurance and false calls submitInsurance. Both use the same
        // upload bean and the same ConfirmInsuranceBean observer.
        if (isEdit) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitEditInsurance(confirmInsuranceUploadBean)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitInsurance(confirmInsuranceUploadBean)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 获取用户保险数据
     */
    public static void getInsuranceUserData(Activity activity, MyObserver<ConfirmInsuranceUploadBean> myObserver) {
        // The user's insurance data comes back in the same ConfirmInsuranceUploadBean type that
        // submitInsurance sends, so it can be edited and sent back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInsuranceUserData()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 新增养殖舍
     *
     * @param mActivity
     * @param addBreddingHouse
     * @param observer
     */
    public static void addBreedingHouse(final Activity mActivity, AddBreddingHouse addBreddingHouse, MyObserver<BreedingHouse> observer) {
        // The explicit type witness on observableIO2Main fixes the transformer to BreedingHouse,
        // so the observer must accept that type.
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
        // The reply is a list of Strings. updateApplication takes the same ColumnApplicationBean
        // and returns the same type.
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
        // Differs from submitApplication only in calling updateApplication; the bean and the
        // result types are the same.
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
        // farmId is the only request value, and the records come back as a list of
        // DeathRecordBean.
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
        // Despite its name, the enterpriseCode parameter is a whole LoanBankProduct object, passed
        // unchanged.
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
        // earTag is the only request value, and one DeathAnimalBean comes back.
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
        // The DeathRegisterBean, named earTag here, is passed whole, and the reply is one
        // RegistrationRecordList.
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
        // Takes no request values and returns a list of CauseOfDeath.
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
        // Takes no request values and returns the same TextSelectBean list type as the other
        // choice lists in this class.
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
        // Forwards farmId, recordNo, deathCode in that order; all are Strings, so the order is not
        // checked by the compiler.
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
        // farmId comes before recordNo, matching this method's parameters.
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
        // The map is passed unchanged, so its keys and values are chosen entirely by the caller.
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
        // farmId is forwarded to getRegistrationDetail, whose name is singular, and one
        // RegistrationDetail comes back.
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
        // farmId is the only request value, and the reply is typed PictureBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .checkHasinsurance(farmId)
                .compose(RxHelper.<PictureBean>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 审核在登时判断是否是一条形码的
     *
     * @param mActivity
     * @param keyword
     * @param farmId
     * @param houseId
     * @param observer
     */
    public static void judgeLikeNumber(final Activity mActivity, String keyword, String farmId, String houseId,
                                       String columnId, MyObserver<ArrayList<ColumnEarTagInfo>> observer) {
        // Four String arguments are passed in the fixed order keyword, farmId, houseId,
        // columnId. They must keep matching the API method's order, because the compiler
        // cannot catch a swap between Strings. The result is an ArrayList rather than a List, as
        // the API method declares it.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .judgeLikeNumber(keyword, farmId, houseId, columnId)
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
        // The SubmitRegistration bean goes out whole, and the observer receives an Object body.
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
        // Takes no request values, and one ContactService comes back.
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
        // Takes no request values. getEarRegisterDestinationType below filters the same TypeBean
        // list by animal type.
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
        // animalType is forwarded to earRegisterDestinationType, and the reply is a list of
        // TypeBean.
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
        // Takes no request values and returns a list of AnimalColorList.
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
        // animalTypeCode is forwarded to earRegisterBreeds, and the breeds come back as a list of
        // BreedBean.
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
        // Takes no request values, and the client settings come back as one OSSClientModel.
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
        // isSHZ true calls getColumnApplicationSHZList and false calls
        // getColumnApplicationYShList. Both take pageNo then pageSize and share the same observer
        // type.
        if (isSHZ) {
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
        // recordNo identifies the record, and the observer receives an Object body.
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
        // recordNo is the only request value, and one OutColumnDetails comes back.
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
        // recordNo is forwarded unchanged, and the ear list arrives untyped through an Object
        // observer.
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
        // The API receives pageSize before pageNo, the reverse of this method's parameter order,
        // so callers pass page then size here and this line swaps them. For example, (a, f, b, 1,
        // 20, obs) calls getThisAnimalFarmPlaceList(f, b, 20, 1).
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
        // farmId comes before buildingCode, and the animals come back as a list of
        // TransferAnimalBean.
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
        // The ManualTransFerOutBean goes out whole, and the reply is one OutColumnDetails.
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
        // placeId is the only request value, and the observer receives an Object body.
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
        // earTagNum is forwarded unchanged, one tag per call. batchReviewEarTag below sends many
        // at once.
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
        // The whole list of tags goes out in one request, and the result is one ReviewEarTag
        // rather than one reply per tag.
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
        // The SaveTransferInfo bean is passed whole, and the observer receives an Object body.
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
        // The first step returns a LoanSubmitFirstBean.LoanBean. The second step,
        // submitLoanApplySecond, returns the outer LoanSubmitFirstBean instead.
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
        // The SubmitDataBean goes out whole, and the reply is the outer LoanSubmitFirstBean, not
        // its nested LoanBean.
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
        // Forwards id, farmId, status in that order, and the houses come back as an ArrayList of
        // AllFarmList.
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
        // requestType 1 calls getEarTagExcFarmList. Every other value, including 0, calls
        // getFarmListRecord. Both take id, farmId, status in the same order.
        if (1 == requestType) {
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
        // id is forwarded unchanged, and one CheckFarmBean comes back, the same type
        // submitLoanApply delivers.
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
        // Takes no request values and returns a TextSelectBean list, the same type as
        // loanEducation.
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
        // Takes no request values and returns the same TextSelectBean list type as loanMarriage.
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
        // farmId is the only request value, and the reply is a list of OutColumnDetails.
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
        // The ConfirmSignature bean is passed whole, and the observer receives an Object body.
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
        // Forwards pageNo then pageSize, and the records come back as a list of ColumnRecord.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .outColumnApplication(pageNo, pageSize)
                .compose(RxHelper.<List<ColumnRecord>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取健康保险的理赔记录
     * @param mActivity
     * @param farmId
     * @param typeInfoId
     * @param pageNum
     * @param pageSize
     * @param observer
     */
    public static void getClaimsList(final Activity mActivity, String farmId, String typeInfoId, int pageNum, int pageSize, MyObserver<List<ClaimsList>> observer) {
        // The arguments are positional in the order farmId, typeInfoId, pageNum, pageSize. This
        // matches this method's own parameter order, unlike getThisAnimalFarmPlaceList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getClaimsList(farmId,typeInfoId,pageNum, pageSize)
                .compose(RxHelper.<List<ClaimsList>>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 理赔中心获取保险企业的养殖场集合
     * @param mActivity
     * @param observer
     */
    public static void getInsuranceFarmList(final Activity mActivity,MyObserver<List<InsuranceFarmList>> observer) {
        // Takes no request values and returns a list of InsuranceFarmList.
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
        // earTag is the only request value, and one InsuredInfoBean comes back.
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
        // farmId is forwarded unchanged, and the types come back as a list of
        // InsuranceAnimalTypeList.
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
        // guaranteeCode comes before earTagNumber; both are Strings, so swapping them still
        // compiles.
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
        // isUpdate true calls updateClaimData and false calls onSubmitClaimInfo. Both receive the
        // same SubmitClaimInfo.
        if (isUpdate){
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
        // status is an int and goes first, followed by pageNum and pageSize.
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
        // applyNum is the only request value, and one ClaimDetails comes back.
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
        // applyCode identifies the claim to cancel, and the observer receives an Object body.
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
        // The SetUpFenceInfo bean goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .onSetUpFenceOfAnimal(setUpFenceInfo)
                .compose(RxHelper.<Object>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 根据耳标查询历史轨迹信息
     * @param mActivity
     * @param markId
     * @param observer
     */
    public static void getRouteTrajectoryData(final Activity mActivity, String markId, MyObserver<RouteTrajectoryData> observer) {
        // The history track is fetched by a single markId. The whole RouteTrajectoryData arrives
        // in one onNext.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getRouteTrajectoryData(markId)
                .compose(RxHelper.<RouteTrajectoryData>observableIO2Main(mActivity))
                .subscribe(observer);
    }

    // 根据耳牌动物单条信息
    public static void getAnimalInfoOfLabel(Activity activity, String farmId, String labelNumber, MyObserver<AnimalInfo> myObserver) {
        // farmId comes before labelNumber, and one AnimalInfo comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalInfoOfLabel(farmId, labelNumber).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 验证当前养殖场是否有可发布视频
    public static void checkFarmVideo(Activity activity, String farmId, MyObserver<FarmHaveVideo> myObserver) {
        // farmId is the only request value, and the answer arrives as one FarmHaveVideo.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkFarmVideo(farmId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 销售发布数据效验
    public static void startReleaseForSaleData(Activity activity, ReleaseForSaleData releaseForSaleData, MyObserver<LabelDataValidation> myObserver) {
        // The ReleaseForSaleData bean goes out whole, and the check result comes back as a
        // LabelDataValidation.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().startReleaseForSaleData(releaseForSaleData).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 等待发布列表
    public static void getWaitingForSaleList(Activity activity, int currentPage, int pageSize, MyObserver<List<WaitingForSaleList>> myObserver) {
        // Forwards currentPage then pageSize, and the list type is WaitingForSaleList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getWaitingForSaleList(currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 下架
    public static void offTheShelfAnimal(Activity activity, String animalId, MyObserver<Object> myObserver) {
        // animalId is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().offTheShelfAnimal(animalId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 下单
    public static void createOrder(Activity activity, CreateOrder createOrder, MyObserver<WxPayReqInfo> myObserver) {
        // The CreateOrder bean goes out whole, and the reply is a WxPayReqInfo, the same type
        // checkPay returns.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().createOrder(createOrder).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 下单后再次请求 订单支付状态
    public static void checkPay(Activity activity, String orderNumber, MyObserver<WxPayReqInfo> myObserver) {
        // orderNumber is the only request value, and the status arrives in the same WxPayReqInfo
        // type createOrder returns.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkPay(orderNumber).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取首页交易数据部分接口
    public static void getOrderStatistics(Activity activity, MyObserver<OrderStatisticsBean> myObserver) {
        // Takes no request values, and one OrderStatisticsBean comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getOrderStatistics().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 养殖场列表
    public static void getCattleFarmList(Activity activity, MyObserver<List<FarmBean>> myObserver) {
        // Takes no request values and returns the same FarmBean list type as the other farm-list
        // calls.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCattleFarmList().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 取消订单
    public static void onCancelOrder(Activity activity, String orderId, MyObserver<Object> myObserver) {
        // orderId is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onCancelOrder(orderId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 登出前验证
    public static void checkCodeLogOut(Activity activity, String code, MyObserver<Object> myObserver) {
        // code is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkCodeLogOut(code).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 拒绝理由
    public static void reasonForCancellation(Activity activity, String reason, String mobile, MyObserver<Object> myObserver) {
        // reason comes before mobile; both are Strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().reasonForCancellation(reason, mobile).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取删除账号的链接
    public static void cancelAccountUrl(Activity activity, String url, MyObserver<Object> myObserver) {
        // A null or empty url calls cancelAccountUrl with no arguments, and any other value calls
        // the one-argument overload with the url. For example, "" selects the no-argument call.
        if (url == null || TextUtils.isEmpty(url)) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().cancelAccountUrl().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().cancelAccountUrl(url).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 校验账号
    public static void onCheckAccount(Activity activity, MyObserver<Object> myObserver) {
        // Takes no request values, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onCheckAccount().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 员工列表
    public static void getEmployeeList(Activity activity, MyObserver<List<EmployeeList>> myObserver) {
        // Takes no request values. onGetEmployeeList further down takes a userId and returns
        // StaffInfoList instead.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEmployeeList().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取代数信息
    public static void getAlgebraInformation(Activity activity, MyObserver<List<AlgebraInformation>> myObserver) {
        // Takes no request values and returns a list of AlgebraInformation.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAlgebraInformation().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 视频列表
    public static void getVideoList(Activity activity, String farmId, int page, int pageSize, MyObserver<List<VideoList>> myObserver) {
        // Forwards farmId, page, pageSize in that order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getVideoList(farmId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 根据title查询视频列表
    public static void searchVideoOfTitle(Activity activity, String title, MyObserver<List<String>> myObserver) {
        // title is the only request value, and the matches come back as a list of Strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().searchVideoOfTitle(title).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 首页待处理统计 getTransportOrderCount
    public static void getTransportOrderCount(Activity activity, MyObserver<TransportOrderCount> myObserver) {
        // Takes no request values, and one TransportOrderCount comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransportOrderCount().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 运输监管订单列表
    public static void getTransportOrderList(Activity activity, int startStatus, int currentPage, int pageSize, MyObserver<List<TransportOrderList>> myObserver) {
        // startStatus is an int and goes first, before currentPage and pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransportOrderList(startStatus, currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 运输监控详情
    public static void getTransportDetails(Activity activity, String id, String vehicleLicensePlateIds, MyObserver<TransportDetail> myObserver) {
        // id comes before vehicleLicensePlateIds, in the same order getEarTrackDetails uses.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransportDetails(id, vehicleLicensePlateIds).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取轨迹
    public static void getEarTrackDetails(Activity activity, String id, String vehicleLicensePlateIds, MyObserver<List<TransportTrajectoryList>> myObserver) {
        // Takes the same two values as getTransportDetails, but the reply is a list of
        // TransportTrajectoryList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEarTrackDetails(id, vehicleLicensePlateIds).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 运输监管预警信息列表
    public static void getEarNotReadAndTemperatureErrorInfo(Activity activity, String orderId, String carNumber, MyObserver<TransportWarningInformation> myObserver) {
        // orderId comes before carNumber, and one TransportWarningInformation comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEarNotReadAndTemperatureErrorInfo(orderId, carNumber).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 运输登记验证耳牌号是否存在
    public static void transportLabelNumberExist(Activity activity, String id, MyObserver<Object> myObserver) {
        // id is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().transportLabelNumberExist(id).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 运输登记(isUpdate为true时修改)
    public static void transportRegister(Activity activity, TransportOutCar transportOutCar, boolean isUpdate, MyObserver<Object> myObserver) {
        // isUpdate true calls ransportUpdate and false calls transportRegister. Both receive the
        // same TransportOutCar bean.
        if (isUpdate) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().ransportUpdate(transportOutCar).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().transportRegister(transportOutCar).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 获取详情getTransportDetail
    public static void getTransportDetail(Activity activity, String id, MyObserver<TransportOutCar> myObserver) {
        // The detail comes back in the same TransportOutCar type that transportRegister sends, so
        // it can be edited and resubmitted.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransportDetail(id).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 模糊搜索
    public static void getTransportSearch(Activity activity, String regulationNumber, MyObserver<ArrayList<String>> myObserver) {
        // regulationNumber is the only request value, and the matches come back as an ArrayList of
        // String.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransportSearch(regulationNumber).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 历史监管查询
    public static void getRegulatoryHistoryList(Activity activity, int currentPage, int pageSize, MyObserver<List<TransportOrderList>> myObserver) {
        // Forwards currentPage then pageSize, and the list type is TransportOrderList, the same as
        // getTransportOrderList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRegulatoryHistoryList(currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 确认收货
    public static void onConfirmTheGoods(Activity activity, String id, MyObserver<Object> myObserver) {
        // id is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onConfirmTheGoods(id).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 提交贷款
    public static void submitLoanApply3045(Activity activity, SubmitLoanBean submitLoanBean, MyObserver<Object> myObserver) {
        // The SubmitLoanBean goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitLoanApply3045(submitLoanBean).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 品种
    public static void getUserBreedType(Activity activity, MyObserver<List<String>> myObserver) {
        // Takes no request values and returns the breed types as a list of Strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getUserBreedType().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 登录分配的牧场列表
    public static void getUserFarmList(Activity activity, String userId, MyObserver<List<FarmBean>> myObserver) {
        // userId is the only request value, and the farms come back as a list of FarmBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getUserFarmList(userId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 推送配置的牧场列表
    public static void getPushConfigFarmList(Activity activity, MyObserver<List<FarmBean>> myObserver) {
        // Takes no request values and returns the same FarmBean list type as getUserFarmList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPushConfigFarmList().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 养殖场列表
    public static void getFarmList(Activity activity, MyObserver<List<FarmBean>> myObserver) {
        // Issues the same onGetFarmList call as the onGetFarmList method near the top, with the
        // same result type.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetFarmList().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 养殖场列表(根据集团id查询)
    public static void getFarmListByCompanyId(Activity activity, String companyId, String keyword, MyObserver<List<FarmBean>> myObserver) {
        // companyId comes before keyword, and both are forwarded unchanged.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFarmListByCompanyId(companyId, keyword).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 集团养殖场耳牌关联
    public static void submitCollectiveBindData(Activity activity, SubmitCollectiveFarmData data, MyObserver<List<SubmitEarTagError>> myObserver) {
        // The reply lists the SubmitEarTagError entries, so the caller can see which tags failed.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitCollectiveBindData(data).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 提交规模养殖场关联
    public static void submitScaleCultivationBindData(Activity activity, SubmitScaleFarmData data, MyObserver<List<EarErrorBean>> myObserver) {
        // The reply is a list of EarErrorBean. submitBuyerEartagBindData sends the same
        // SubmitScaleFarmData type to a different endpoint.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitScaleCultivationBindData(data).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 提交采购商耳牌关联
    public static void submitBuyerEartagBindData(Activity activity, SubmitScaleFarmData data, MyObserver<List<EarErrorBean>> myObserver) {
        // Takes the same SubmitScaleFarmData type and returns the same EarErrorBean list as
        // submitScaleCultivationBindData, but calls submitBuyerEartagBindData.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitBuyerEartagBindData(data).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 绑定设备
    public static void onBindCameraDevice(Activity activity, BindCameraDevice data, MyObserver<Object> myObserver) {
        // The BindCameraDevice bean goes out whole. onBindOrEditStationOrCameraDevice calls
        // onBindCameraDevice with a BindDeviceInfo instead.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onBindCameraDevice(data).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 摄像头(设备列表)
    public static void getCameraScreenFarmList(Activity activity, String farmId, String houseId, String groupCode, String companyId, String deviceCode, int page, int pageSize, MyObserver<List<CameraDeviceList>> myObserver) {
        // This getCameraList call takes seven values in the order farmId, houseId, groupCode,
        // companyId, deviceCode, page, pageSize. getDeviceOrCameraList uses a six-value
        // getCameraList with companyId before groupCode.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraList(farmId, houseId, groupCode, companyId, deviceCode, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取播放地址(isRtmp为true时为rtmp地址,否则为flv地址)
    public static void getCameraRTMPUrl(Activity activity, String deviceId, boolean isRtmp, MyObserver<String> myObserver) {
        // The flag becomes the stream-type string sent with deviceId; it is the only difference
        // between the two requests.
        String type = isRtmp ? "rtmp" : "flv";
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraRTMPUrl(deviceId, type).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取回看地址(isRtmp为true时为rtmp地址,否则为flv地址)
    public static void getCameraVideoPLayBack(Activity activity, String deviceId, boolean isRtmp, String startTime, String endTime, MyObserver<String> myObserver) {
        // The same flag-to-string choice as getCameraRTMPUrl is applied, then deviceId, type,
        // startTime, endTime are sent in that order.
        String type = isRtmp ? "rtmp" : "flv";
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraVideoPLayBack(deviceId, type, startTime, endTime).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取详情
    public static void getBankDetail(Activity activity, boolean isLongYuanLoan, String detailsId, MyObserver<InsuredList3045Bean> myObserver) {
        // isLongYuanLoan true calls getLoanApplyDetail and false calls getBankDetail. Both return
        // an InsuredList3045Bean.
        if (isLongYuanLoan) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanApplyDetail(detailsId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankDetail(detailsId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 长远押租列表(1待审批,2已通过,其他为已拒绝)
    public static void getInsurance3045List(Activity activity, String farmId, String groupCode, String companyId, int currentPage, int pageSize, int appliedType, MyObserver<List<InsuredList3045Bean>> myObserver) {
        // appliedType 1 calls the pending list and 2 calls the passed list. Every other value, for
        // example 0 or 3, calls the refused list, so there is always a request. All three take
        // farmId, groupCode, companyId, currentPage, pageSize.
        if (1 == appliedType) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankPendingList(farmId, groupCode, companyId, currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (2 == appliedType) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankPassedList(farmId, groupCode, companyId, currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankRefuseList(farmId, groupCode, companyId, currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 长远贷申请列表
    public static void getLoan3045List(Activity activity, String companyId, String farmName, String phone, int currentPage, int pageSize, int appliedType, MyObserver<List<InsuredList3045Bean>> myObserver) {
        // Unlike getInsurance3045List, appliedType is not used to choose an endpoint; it is sent
        // to getLoanApplyList as the last argument.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanApplyList(companyId, farmName, phone, currentPage, pageSize, appliedType).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 处理押租记录
    public static void getInsuranceRecord(Activity activity, String farmId, int page, int pageSize, MyObserver<List<InsuredList3045Bean>> myObserver) {
        // Forwards farmId, page, pageSize in that order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInsuranceRecord(farmId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 处理长远贷记录
    public static void getLoanApplyHistoryList(Activity activity, String farmId, int page, int pageSize, MyObserver<List<InsuredList3045Bean>> myObserver) {
        // Takes the same farmId, page, pageSize as getInsuranceRecord and returns the same type
        // from getLoanApplyHistoryList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanApplyHistoryList(farmId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取存栏量
    public static void getCattleInventory(Activity activity, int page, int pageSize, String farmId, MyObserver<CattleInventoryBean> myObserver) {
        // Reorders the arguments: the method takes page, pageSize, farmId, but the API gets
        // farmId, page, pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCattleInventory(farmId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 顺磁审核签收列表切换
    public static void getSuchReviewList(Activity activity, boolean isReview, int status, String farmId, String groupCode, String companyId, int page, int pageSize, MyObserver<List<SuchReviewList>> myObserver) {
        // isReview true calls getSuchReviewList and false calls getSuchSignList. Both take status,
        // farmId, groupCode, companyId, page, pageSize.
        if (isReview) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getSuchReviewList(status, farmId, groupCode, companyId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getSuchSignList(status, farmId, groupCode, companyId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 顺磁审核签收详情切换
    public static void getSuchReviewDetails(Activity activity, boolean isReview, String id, MyObserver<SuchReviewDetails> myObserver) {
        // isReview chooses between the review details and the sign details for the same id, and
        // both return SuchReviewDetails.
        if (isReview) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getSuchReviewDetails(id).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getSuchSignDetails(id).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 顺磁审核修改状态切换
    public static void onChangeSuchReviewStatus(Activity activity, boolean isReview, String id, int status, String remark, MyObserver<Object> myObserver) {
        // isReview true calls onChangeSuchReviewStatus and false calls onChangeSuchSignStatus.
        // Each sends id, status, remark.
        if (isReview) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeSuchReviewStatus(id, status, remark).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeSuchSignStatus(id, status, remark).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 获取顺磁审核历史记录/顺磁签收
    public static void onGetHistoryRecord(Activity activity, boolean isReview, String farmId, int page, int pageSize, MyObserver<List<HistorySuchReviewList>> myObserver) {
        // isReview true calls onGetHistoryRecord and false calls onSuchSignHistoryRecord. Both
        // take farmId, page, pageSize.
        if (isReview) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetHistoryRecord(farmId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSuchSignHistoryRecord(farmId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    //-----------------------------------------主页面------------------------------
    //配种结转日期列表
    public static void getRuttingOrChildbirthLeftDateList(Activity context, boolean type1, boolean type, String farmId, String groupCode, String companyId, String houseId, MyObserver<List<RuttingLeftDateList>> observer) {
        // Two flags pick one of four endpoints: type1 selects breeding or childbirth, and type
        // selects processing records or plain records.
        if (type1) {//配种
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingProcessingRecordLeftDateList(farmId, groupCode, companyId)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//配种记录
                // Only this breeding-record branch sends houseId; the other three branches drop it,
                // so houseId has no effect unless type1 is true and type is false.
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingLeftDateList(farmId, groupCode, companyId, houseId)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        } else {//分娩
            // In the childbirth processing-record branch only farmId, groupCode and companyId are
            // sent.
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthProcessingRecordDateList(farmId, groupCode, companyId)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//分娩记录
                // In the plain childbirth-record branch the same three values as the processing
                // branch are sent.
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthLeftDateList(farmId, groupCode, companyId)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        }
    }

    //配种结转数据列表
    public static void getRuttingOrChildbirthRightVideoList(Activity context, boolean type1, boolean type, String farmId, String farm, String groupCode, String companyId, String fallbackType, int pageNum, int pageSize, MyObserver<List<RuttingRightVideoList>> observer) {
        // The same two-flag choice of four endpoints as the date list is used here. All four send
        // the same seven values: farmId, farm, groupCode, companyId, fallbackType, pageNum,
        // pageSize.
        if (type1) {//配种
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingProcessingRecordRightVideoList(farmId, farm, groupCode, companyId, fallbackType, pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//配种记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingRightVideoList(farmId, farm, groupCode, companyId, fallbackType, pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        } else {//分娩
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthProcessingRecordRightVideoList(farmId, farm, groupCode, companyId, fallbackType, pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//分娩记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthRightVideoList(farmId, farm, groupCode, companyId, fallbackType, pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        }
    }

    //查询实时视频地址
    public static void getVideoUrlByDeviceCode(Activity context, String deviceCode, String device, boolean isShowVideo, MyObserver<String> observer) {
        // isShowVideo true sends "rtmp" and false sends "flv" as the third argument, after
        // deviceCode and device.
        String streamType = isShowVideo ? "rtmp" : "flv";
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getVideoUrlByDeviceCode(deviceCode, device, streamType)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    //查询当前场次及所在场次-配种
    public static void getFarmAndHouseList(Activity context, boolean type1, boolean type, String farmId, String groupCode, String companyId, MyObserver<List<FarmList>> observer) {
        // The same two-flag choice of four endpoints is used. Every branch sends only farmId,
        // groupCode and companyId.
        if (type1) {//配种
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingProcessingRecordFarmAndHouseList(farmId, groupCode, companyId)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//配种记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingFarmAndHouseList(farmId, groupCode, companyId)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        } else {//分娩
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthProcessingRecordFarmAndHouseList(farmId, groupCode, companyId)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//分娩记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthFarmAndHouseList(farmId, groupCode, companyId)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        }
    }

    /**
     * 存栏数量
     */
    public static void getInventoryNumber(Activity context, String farmName, String jsonName, String type, MyObserver<InventoryNumberBean> observer) {
        // Forwards farmName, jsonName, type in that order, and one InventoryNumberBean comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInventoryNumber(farmName, jsonName, type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 健康预警
     */
    public static void getHealthWarnData(Activity context, String farmId, String groupCode, String companyId, String houseId, MyObserver<HealthWarnBean> observer) {
        // companyId and houseId go to the server as given; no default is filled in here.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getHealthWarnData(farmId, groupCode, companyId, houseId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 是否有多生列表
     */
    public static void getExistThirdMonitorList(Activity context, String farmName, String jsonName, String thirdStatus, MyObserver<MonitorDataBean> observer) {
        // Takes the same shape as getInventoryNumber with thirdStatus in the third place, and one
        // MonitorDataBean comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getExistThirdMonitorList(farmName, jsonName, thirdStatus)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }
    /**
     * 发情提醒数量
     */
    public static void getHeatReminderCount(Activity context, String farmName, String jsonName, String type, MyObserver<OestrusReminder> observer) {
        // Takes farmName, jsonName, type like getInventoryNumber, but the reply is an
        // OestrusReminder.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getHeatReminderCount(farmName, jsonName, type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }
    //已出险存栏
    public static void onGetInsuredInventory(Activity context, String farmId, String groupCode, String companyId, MyObserver<BankDataBean> observer) {
        // Calls getInsureData, the same endpoint getBankOrInsureData uses when isBank is false,
        // here with farmId, groupCode, companyId.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInsureData(farmId, groupCode, companyId )
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    //险情
    public static void getMainInsureData( Activity context, String farmId, String groupCode, String companyId,  MyObserver<MainInsureData> observer) {
        // farmId, groupCode and companyId go out in that order, and one MainInsureData comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getMainInsureData(farmId, groupCode, companyId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    //查询（保险/银行）列表接口
    public static void getBankOrInsureData(Activity mActivity, Boolean isBank , String company, String place, String code,
                                           MyObserver<BankDataBean> observer) {

        // isBank is a boxed Boolean, so a null value throws a NullPointerException when unboxed
        // here, before any request. true calls getBankData, and false calls getInsureData with
        // company, place, code.
        if (isBank) { //抵押银行列表
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankData(company, place, code )
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else { //保险列表
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInsureData(company, place, code )
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }

    }

    /**
     * （保险/银行）统计接口
     */
    public static void getBankOrInsureCountData( Activity mActivity, Boolean isBank  , String company, String place, String code,
                                                 MyObserver<BankOrInsureCountBean> observer) {

        // Like getBankOrInsureData, a null isBank throws on unboxing. true calls getBankCountData
        // and false calls getInsureCountData, each with company, place, code.
        if (isBank) { //抵押银行统计
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankCountData(company, place, code )
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else { //保险统计
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInsureCountData(company, place, code )
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    /**
     * 加工记录一级详情
     */
    public static void getFirstMedia(Activity mActivity,MyObserver<AquacultureClassMedia> observer) {
        // Takes no request values, and one AquacultureClassMedia comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFirstMedia()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 加工记录场次树接口
     */
    public static void getTreeFarm(Activity mActivity, MyObserver<List<FarmTreeBean>> observer) {
        // Takes no request values, and the tree comes back as a list of FarmTreeBean roots.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTreeFarm()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 上报--配种结转--自动获取 加工企业，养殖场，场次
     */
    public static void onGetMainFarmScreenList(Activity mActivity, MyObserver<List<MainFarmScreenList>> observer) {
        // Takes no request values and returns a list of MainFarmScreenList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMainFarmScreenList()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 根据养殖场，场次 获取 加工记录上报最后一条数据
     */
    public static void onGetFarmScreenList(Activity mActivity, String company, String farm, String house, String productionCode,MyObserver<List<MainFarmScreenList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetFarmScreenList(company, farm, house )
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //上报--配种结转--加工企业场次商品猪数量
    public static void getCompanyAndFarmList(Activity mActivity, int companyId, String company, String farm, String house,
                                             MyObserver<List<MainFarmScreenList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetFarmScreenList(company, farm, house )
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //养殖舍列表
    public static void getBreedingHouse(Activity mActivity, String farm, MyObserver<List<BreedingHouse>> observer) {
        // farm is the only request value, and the houses come back as a list of BreedingHouse.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBreedingHouse(farm)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //养殖舍及栏位列表
    public static void getHouseAndColumn(Activity mActivity, String farm, int type, MyObserver<List<BreedingHouse>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBreedingHouse(farm)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //地区树
    public static void getTreeAreas(Activity mActivity, MyObserver<ArrayList<AddressBean>> observer) {
        // Takes no request values, and the area tree comes back as an ArrayList of AddressBean,
        // the same element type as getAddressList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTreeAreas()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //转栏列表
    public static void getTransferCattleList(Activity mActivity, String company, String farm, String house,
                                             MyObserver<List<CattleTransitionsBean>> observer) {
        // Forwards company, farm, house in that order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransferCattleList(company, farm, house)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //提交转栏
    public static void getTransferUpdate(Activity mActivity, CattleTransitionsUpdateBean updateBean,
                                         MyObserver<Object> observer) {
        // The CattleTransitionsUpdateBean goes out whole, and the observer receives an Object
        // body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransferUpdate(updateBean)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //----------------------------------------------------------会员管理----------------------------------------------------------

    public static void getPartnerMemberName(Activity context, MyObserver<String> observer) {
        // Takes no request values, and the name arrives as a String.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPartnerMemberName()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }


    //会员员列表
    public static void onGetMemberList(Activity mActivity, int pageNum, int pageSize,
                                       MyObserver<List<MemberList>> observer) {
        // Forwards pageNum then pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMemberList(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }


    //添加或编辑 会员
    public static void onAddMemberOrEditInfo(Activity mActivity, EditMemberInfo member, boolean isEditMessage,
                                             MyObserver<Object> observer) {
        // isEditMessage true calls onEditMemberMessage and false calls onAddMemberToList. Both
        // receive the same EditMemberInfo.
        if (isEditMessage) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEditMemberMessage(member)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onAddMemberToList(member)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }
    //删除会员
    public static void onDeleteMemberFormList(Activity mActivity, EditMemberInfo member,
                                              MyObserver<Object> observer) {

        // Deletion takes the whole EditMemberInfo, not just an id.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeleteMemberFormList(member)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);

    }

    //---------------------------------------------------商城------------------------------
    //检查用户是否可访问会员管理界面
    public static void onCheckEnterMemberPage(Activity mActivity,
                                              MyObserver<Boolean> observer) {

        // Takes no request values, and the answer is a boxed Boolean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onCheckEnterMemberPage()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    //商城搜索名称列表
    public static void getDrugOrForageSearchNameList(Activity activity, boolean isDrug, MyObserver<List<String>> observer) {
        // isDrug true calls getDrugNameList and false calls getForageNameList. Neither sends
        // request values.
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getDrugNameList()
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getForageNameList()
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    //药品或饲料 我的订单
    public static void onDrugOrForageBillList(Activity mActivity, boolean isDrug, int pageNum, int pageSize,
                                              MyObserver<List<DrugOrForageBillList>> observer) {
        // isDrug selects the drug order list or the forage order list, and both take pageNum then
        // pageSize.
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetDrugBillList( pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetForageBillList( pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    //药品或饲料 我的订单详情
    public static void onDrugOrForageBillDetails(Activity mActivity, boolean isDrug, String orderNo,
                                                 MyObserver<DrugOrForageBillDetails> observer) {
        // isDrug selects the drug or forage order details for the same orderNo.
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetDrugBillDetails( orderNo)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetForageBillDetails( orderNo)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    /**
     * Reorders the paging: the method takes pageSize before pageNum, but both endpoints receive
     * keyword, pageNum, pageSize. For example, (a, true, "k", 20, 1, obs) calls
     * getAnimalDrugList("k", 1, 20).
     */
    public static void getDrugOrForageList(Activity activity, boolean isDrug, String keyword, int pageSize, int pageNum, MyObserver<List<DrugOrForageList>> observer) {
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalDrugList(keyword, pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getForageList(keyword, pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    //校验购物车
    public static void verifyDrugOrForageList(Activity mActivity, boolean isDrug, ArrayList<String> ids,
                                              MyObserver<ArrayList<DrugOrForageList>> observer) {
        // The ids are wrapped in one VerifyShoppingBean before branching, so the drug and forage
        // checks receive the same wrapper.
        VerifyShoppingBean shoppingBean = new VerifyShoppingBean(ids);
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().verifyDrugShoppingCart(shoppingBean)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().verifyForageShoppingCart(shoppingBean)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    //动保或饲料
    public static void getDrugOrForageDetail(Activity mActivity, boolean isDrug, String id,
                                             MyObserver<DrugOrForageList> observer) {
        // isDrug true calls getAnimalDrugDetail and false calls getForageDetail. Both return a
        // DrugOrForageList.
        if (isDrug) {  //动保
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalDrugDetail(id)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            //饲料
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getForageDetail(id)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    //动保或饲料 获取默认最近地址
    public static void getDrugOrForageRecentAddress(Activity mActivity, boolean isDrug,
                                                    MyObserver<AddressServiceInfo> observer) {
        // isDrug selects the drug or forage recent address, and neither sends request values.
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetDrugRecentAddress()
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetForageRecentAddress()
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }
    //提交动保或饲料订单
    public static void onSubmitDrugOrForageOrderList(Activity mActivity, boolean isDrug,
                                                     SubmitDrugOrForageOrder orderInfo,
                                                     MyObserver<Object> observer) {
        // isDrug true calls onSubmitDrugOrderList and false calls onSubmitForageOrderList, with
        // the same SubmitDrugOrForageOrder.
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitDrugOrderList(orderInfo)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitForageOrderList(orderInfo)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }
    //---------------------------------------------------屠宰产出分析上报------------------------------
    //屠宰产出分析上报
    public static void onUploadResultOfMeatYieldAnalysis(Activity mActivity, MeatYieldAnalysisSubmit submit,
                                                         MyObserver<Object> observer) {
        // The MeatYieldAnalysisSubmit goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onUploadResultOfMeatYieldAnalysis(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //获取屠宰产出分析结果
    public static void onGetResultsOfMeatYieldAnalysis(Activity mActivity, int pageNum, int pageSize,
                                                       MyObserver<List<MeatYieldAnalysisResultList>> observer) {
        // Forwards pageNum then pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetResultsOfMeatYieldAnalysis(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //----------------------------------------------------整宰计划---------------------------------------------
    //意向订单列表（买主或加工企业）
    public static void getIntentOrderList(Activity mActivity, boolean isBuyer, int pageNum, int pageSize,
                                          MyObserver<List<IntentionalOrdersList>> observer) {
        // isBuyer true calls getBuyerOrderList and false calls getProcessingOrderList. Both take
        // pageNum then pageSize.
        if (isBuyer) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBuyerOrderList(pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getProcessingOrderList(pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }


    //同意整宰或分割服务
    public static void getOperationOrder(Activity mActivity, boolean type, String tradeCode, MyObserver<Object> observer) {
        // The boolean type chooses between getProcessingReceive and getProcessingRefund for the
        // same tradeCode.
        if (type) {  //同意
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getProcessingReceive(tradeCode)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else { //拒绝
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getProcessingRefund(tradeCode)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }


    //实际重量录入或变更
    public static void onInputOrChangeMeatWeight(Activity mActivity, String tradeCode, String realWeight,
                                                 MyObserver<Double> observer) {
        // realWeight is sent as a String, unparsed, and the reply is a boxed Double.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onInputOrChangeMeatWeight(tradeCode, realWeight)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 确认收货
     */
    public static void onConfirmTheDelivery(Activity activity, ConfirmTheDelivery data, MyObserver<Object> observer){
        // The ConfirmTheDelivery bean goes out whole. onConfirmTheGoods above takes only an id and
        // calls a different endpoint.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onConfirmTheDelivery(data)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 查询我的收购意向详情
     */
    public static void onGetDetailsOfIntentionInfo(Activity activity,boolean isBuyer,String id,MyObserver<DetailsOfIntentionInfo> observer){
        // isBuyer true calls onGetBuyerOrderDetails and false calls onGetSellerOrderDetails. Both
        // take id and return DetailsOfIntentionInfo.
        if (isBuyer){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetBuyerOrderDetails(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSellerOrderDetails(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 首页 获取banner图列表
     */
    public static void onGetMainBannerList(Activity activity,MyObserver<List<MainBannerList>> observer){
        // Takes no request values and returns a list of MainBannerList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMainBannerList()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 根据设备编号或者二维码查询猪场信息
     */
    public static void onSearchFarmByDeviceCode(Activity activity,String farmId,String companyId,String groupCode,String deviceCode,MyObserver<List<SearchFarmListByDeviceCode>> observer){
        // Forwards farmId, companyId, groupCode, deviceCode in that order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchFarmByDeviceCode(farmId,companyId,groupCode,deviceCode)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 首页 忽略预警
     */
    public static void onIgnoreWarning(Activity activity,int type,String id,String reason,MyObserver<Object> observer){
        // type selects one of five ignore endpoints. Only type 2 also sends reason, and any value
        // outside 1 to 5 sends nothing and never calls the observer.
        if (1 == type){
            //耳标异常忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEarTagExceptionIgnored(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (2 == type){
            //违规出栏忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIllegalOutOfColumnIgnore(id,reason)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (3 == type){
            //死亡甄别忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeathDiscriminationNeglect(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (4 == type){
            //妊娠预警忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onPregnancyIgnore(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (5 == type){
            //交配预警忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onMatingIgnore(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 首页/视频播放 获取动物品种
     */
    public static void onGetAnimalSpecies(Activity activity,String animalColumnId,String deviceId,String animalType, String columnId,String gender,String number,String deviceLabel, String animalHouseType, String age,MyObserver<List<AnimalSpeciesList>> observer){
        // Nine Strings go out in a fixed order. Both the filters and this order differ from
        // onGetElectronicFileList, so the two calls cannot share an argument list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetAnimalSpecies(animalColumnId,deviceId,animalType,columnId,gender,number,deviceLabel,animalHouseType,age)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 首页/电子档案 获取电子档案列表
     */
    public static void onGetElectronicFileList(Activity activity,String deviceId,String animalColumnId,String columnId,String age,String number,String deviceLabel, String gender, String animalHouseType, String sortField, String orderBy, int pageNum, int pageSize,MyObserver<List<ElectronicFileList>> observer){
        // Twelve values go out, starting with deviceId then animalColumnId, the reverse of
        // onGetAnimalSpecies, and ending with pageNum and pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetElectronicFileList(deviceId,animalColumnId,columnId,age,number,deviceLabel,gender,animalHouseType,sortField,orderBy,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 列表
     */
    public static void getDeviceOrCameraList(Activity activity,boolean isDevice,FarmInfo farmInfo,int pageNum,int pageSize,MyObserver<List<DeviceAndCameraList>> observer){
        // isDevice true calls getDeviceList and false calls the six-value getCameraList. Both read
        // farmId, houseId, companyId, groupCode from farmInfo, so a null farmInfo throws before
        // any request.
        if (isDevice){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getDeviceList(farmInfo.getFarmId(),farmInfo.getHouseId(),farmInfo.getCompanyId(),farmInfo.getGroupCode(),pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraList(farmInfo.getFarmId(),farmInfo.getHouseId(),farmInfo.getCompanyId(),farmInfo.getGroupCode(),pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 设备管理 获取数据
     */
    public static void onGetDeviceOrCameraStatusAndCount(Activity activity,boolean isVideo,FarmInfo farmInfo,MyObserver<DeviceOrCameraCount> observer){
        // Here the flag is isVideo, so true means camera, which is the reverse of
        // getDeviceOrCameraList, where true means device. Both branches read the same four
        // FarmInfo getters.
        if (isVideo){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraStatusAndCount(farmInfo.getFarmId(),farmInfo.getHouseId(),farmInfo.getCompanyId(),farmInfo.getGroupCode())
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getDeviceStatusAndCount(farmInfo.getFarmId(),farmInfo.getHouseId(),farmInfo.getCompanyId(),farmInfo.getGroupCode())
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 设备管理 绑定设备/修改或新增二维码
     */
    public static void onBindDevice(Activity activity,BindDeviceInfo bindDeviceInfo,MyObserver<Object> observer){
        // The BindDeviceInfo goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onBindDevice(bindDeviceInfo)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 设备/摄像头重新定位
     */
    public static void onDeviceRelocating(Activity activity, BindDeviceInfo bindDeviceInfo,MyObserver<Object> observer){
        // Takes the same BindDeviceInfo type as onDeviceRepositioning but calls
        // onDeviceRelocating.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeviceRelocating(bindDeviceInfo)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 更改摄像头所关联的栋舍
     */
    public static void onChangeAssociatedBuildings(Activity activity, String cameraId, String houseId, MyObserver<Object> observer){
        // cameraId comes before houseId; both are Strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeAssociatedBuildings(cameraId,houseId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 查询生猪手动转场记录列表(转场处理)
     */
    public static void onGetTransitionHandList(Activity activity, String farmId, String houseId, String columnId, MyObserver<List<CattleTransitionsBean>> observer){
        // Forwards farmId, houseId, columnId in that order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetTransitionHandList(farmId,houseId,columnId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 牲畜管理 手动转场记录列表 转入详情
     */
    public static void onGetTransferParticularsList(Activity activity, String transferId, MyObserver<List<CattleTransitionsBean>> observer){
        // transferId is the only request value, and the reply uses the same CattleTransitionsBean
        // list type as onGetTransitionHandList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetTransferParticularsList(transferId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 提交手动完成转场入库
     */
    public static void onSubmitManualTransferDate(Activity activity, SubmitManualTransfer data, MyObserver<Object> observer){
        // The SubmitManualTransfer bean goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitManualTransferDate(data)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 摄像头修改位置或修改所关联的栋舍
     */
    public static void onChangeCameraHouseOrLocal(Activity activity,boolean isChangeHouse, ChangeCameraHouseOrLocal data, MyObserver<Object> observer){
        // isChangeHouse true calls onChangeTheCameraHouse and false calls
        // onModifyingCameraPosition. Both take the same ChangeCameraHouseOrLocal.
        if (isChangeHouse){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeTheCameraHouse(data)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onModifyingCameraPosition(data)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 首页/配怀 配怀/发情预警列表
     */
    public static void onGetPregnancyOrMatingList(Activity activity, boolean isMating, String farmId,String companyId,String groupCode,String houseId,String orderBy,int pageNum,int pageSize,MyObserver<List<PregnancyOrMatingList>> observer){
        // isMating true calls onGetMatingList and false calls onGetPregnancyList. Both send
        // farmId, companyId, groupCode, houseId, orderBy, pageNum, pageSize.
        if (isMating){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMatingList(farmId,companyId,groupCode,houseId,orderBy,pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetPregnancyList(farmId,companyId,groupCode,houseId,orderBy,pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 查询生猪转场记录列表
     */
    public static void getTransitionRecordList(Activity activity,int pageNum,int pageSize,MyObserver<List<TransitionRecordList>> observer){
        // Forwards pageNum then pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransitionRecordList(pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 首页 获取电子档案筛选用的猪场/栋舍/栏位列表
     */
    public static void onGetElectronicScreeningFarmOrHouseList(Activity activity, int type, int ownerId, String farmId, String houseId, String companyId, String groupCode, MyObserver<List<FarmAndHouseScreenList>> observer){
        // type 1 sends farmId, companyId, groupCode and ownerId. Type 2 sends farmId and ownerId,
        // and type 3 sends houseId and ownerId. ownerId goes last in every branch, and any other
        // type sends nothing.
        if (1 == type){
            //第一种查询猪场
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetScreenFarmList(farmId,companyId,groupCode,ownerId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (2 == type){
            //第二种查询栋舍
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetScreenHouseList(farmId,ownerId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (3 == type){
            //第三种查询栏位
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetScreenColumnList(houseId,ownerId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 根据耳号或动物Id查询出栏动物的信息
     */
    public static void onCheckAnimalStatus(Activity activity,String markId,MyObserver<Object> observer){
        // markId is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onCheckAnimalStatus(markId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 查询动物的取样方式
     */
    public static void getAnimalSamplingType(Activity activity,MyObserver<List<AnimalSamplingType>> observer){
        // Takes no request values. onGetSensorTypeList returns the same AnimalSamplingType list
        // type from another endpoint.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalSamplingType()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 根据耳号或者动物Id查询动物监控信息
     */
    public static void onQueryAnimalInfoByLabel(Activity activity, String animalDeviceLabel, String itemId, MyObserver<List<QueryAnimalListByLabel>> observer){
        // The last two arguments are always 1 and 20 here, so callers can set only the label and
        // itemId.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQueryAnimalInfoByLabel(animalDeviceLabel,itemId,1,20)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 查询所有员工信息
     */
    public static void onQueryAllStaff(Activity activity, MyObserver<List<QueryAllStaffList>> observer){
        // Takes no request values and returns a list of QueryAllStaffList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQueryAllStaff()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 提交收购信息
     */
    public static void submitBuyerInfo(Activity activity, BuyerInfoSubmitData data, MyObserver<Object> observer){
        // The BuyerInfoSubmitData goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitBuyerInfo(data)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 收购管理：进度条汇总与筛选下拉框
     */
    public static void getPurchaseReportTotal(Activity activity, String startDate, String endDate, MyObserver<PurchaseReportList> observer){
        // startDate comes before endDate, and one PurchaseReportList comes back rather than a
        // list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPurchaseReportTotal(startDate,endDate)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 收购管理：收购报表列表
     */
    public static void getPurchaseReportList(Activity activity, String startDate,String endDate, Integer pageNum,Integer pageSize,Integer buyNum,Integer type,MyObserver<List<PurchaseReportList>> observer){
        // The dates come in the same order as in getPurchaseReportTotal. The boxed Integer
        // parameters are forwarded unchanged, so null values reach the API call as null.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPurchaseReportList(startDate,endDate,pageNum,pageSize,buyNum,type)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 收购管理：收购报表详情
     */
    public static void getPurchaseReportDetail(Activity activity, String endDate,String startDate, String buyId,MyObserver<List<DailyReport>> observer){
        // This method and its API call both take endDate before startDate, the reverse of
        // getPurchaseReportTotal, and buyId goes last.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPurchaseReportDetail(endDate,startDate,buyId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 猪舍管理: 收购记录列表
     */
    public static void getPurchaseRecordList(Activity activity, RecordScreenInfo recordScreenInfo,MyObserver<List<PurchaseRecordList>> observer){
        // The RecordScreenInfo goes out whole as the filter.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPurchaseRecordList(recordScreenInfo)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 猪舍管理: 收购记录详情
     */
    public static void getPurchaseRecordDetail(Activity activity, String buyId,String deviceId,MyObserver<PurchaseRecordDetailInfo> observer){
        // buyId comes before deviceId, and one PurchaseRecordDetailInfo comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPurchaseRecordDetail(buyId,deviceId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 猪舍管理: 修改收购记录详情
     */
    public static void updatePurchaseRecordDetail(Activity activity, UpdateRecordParam recordParam,MyObserver<Object> observer){
        // The UpdateRecordParam goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().updatePurchaseRecordDetail(recordParam)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 首页/批量离栏 批量或单个离栏
     */
    public static void onQuarantineBatchOrSingle(Activity activity,boolean isBatch, QuarantineBatchInfo quarantineInfo, MyObserver<Object> observer){
        // isBatch true calls onQuarantineBatch and false calls onQuarantineSingle. Both take the
        // same QuarantineBatchInfo.
        if (isBatch){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQuarantineBatch(quarantineInfo)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQuarantineSingle(quarantineInfo)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 奶牛管理 获取动物产奶批次
     */
    public static void onGetMilkYieldList(Activity activity, String labelNumber, String farmId, String houseId, String columnId, String startTime, String endTime, int pageNum, int pageSize, MyObserver<List<MilkYieldList>> observer){
        // Eight values go out in the order labelNumber, farmId, houseId, columnId, startTime,
        // endTime, pageNum, pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMilkYieldList(labelNumber,farmId,houseId,columnId,startTime,endTime,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 奶牛管理 搜索界面数据
     */
    public static void onGetMilkYieldFarmAndHouseScreenList(Activity activity, int screenType, String farmId, String houseId, MyObserver<List<FarmAndHouseScreenList>> observer){
        // screenType 1 sends nothing, 2 sends farmId and 3 sends houseId. Any other value sends no
        // request and never calls the observer.
        if (1 == screenType){
            //第一种查询猪场
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMilkYieldScreenFarmList()
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (2 == screenType){
            //第二种查询栋舍
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMilkYieldScreenHouseList(farmId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (3 == screenType){
            //第三种查询栏位
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMilkYieldScreenColumnList(houseId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 首页/配怀 发情预警/分娩预警生猪忽略
     */
    public static void onEstrusOrLaborWarningIgnored(Activity activity, boolean isEstrus,String id,MyObserver<Object> observer){
        // isEstrus true calls onEstrusWarningIgnored and false calls onLaborWarningNeglect, each
        // with id.
        if (isEstrus){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEstrusWarningIgnored(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onLaborWarningNeglect(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 首页 设备异常预警信息忽略
     */
    public static void onEquipmentExceptionIgnored(Activity activity,String deviceCode,String reason,MyObserver<Object> observer){
        // deviceCode comes before reason; both are Strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEquipmentExceptionIgnored(deviceCode,reason)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 首页/批量离栏 手动批量二次销售(转场)
     */
    public static void onManualBatchTransfer(Activity activity, BatchResaleSubmitData resaleSubmitData, MyObserver<Object> observer){
        // The BatchResaleSubmitData goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onManualBatchTransfer(resaleSubmitData)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 获取猪场/栋舍列表数据
     */
    public static void getCameraScreenFarmOrHouseList(Activity activity, int type, String farmId,String houseId,String groupCode,MyObserver<List<FarmAndHouseScreenList>> observer){
        // type 1 passes farmId, houseId and groupCode. Types 2 and 3 pass only farmId, to
        // different endpoints. Any other value sends nothing and leaves the observer uncalled.
        if (1 == type){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFarmListCamera(farmId,houseId,groupCode)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (2 == type){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getHouseListOfCamera(farmId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (3 == type){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getDeviceManagerFarmList(farmId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 体重管理 获取体重信息
     */
    public static void onGetWeightManagementInfo(Activity activity,String farmId, String houseId,String columnId,String date,int current,int pageSize,MyObserver<WeightManagementInfo> observer){
        // Forwards farmId, houseId, columnId, date, current, pageSize, and one
        // WeightManagementInfo comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightManagementInfo(farmId,houseId,columnId,date,current,pageSize)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 体重管理 某个动物的体重基础信息表
     */
    public static void onGetAnimalWeightInformation(Activity activity, String labelNumber,MyObserver<BasicWeightInformation> observer){
        // labelNumber is the only request value, and one BasicWeightInformation comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetAnimalWeightInformation(labelNumber)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 体重管理 查询当前体重管理参数信息
     */
    public static void onQueryParameterInformation(Activity activity,MyObserver<QueryParameterWeight> observer){
        // Takes no request values, and one QueryParameterWeight comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQueryParameterInformation()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 手动称重登记
     */
    public static void onManualWeightRegistration(Activity activity, WeightRegistration weightRegistration, MyObserver<Object> observer) {
        // The WeightRegistration bean goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .onManualWeightRegistration(weightRegistration)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取动物称重记录信息/饲料配方信息列表
     */
    public static void onGetAnimalWeighRecord(Activity activity, boolean isWeighingRecord, String labelNumber, String startDate, String endDate, MyObserver<List<FeedFormulaList>> observer) {
        // isWeighingRecord true calls onGetAnimalWeighingRecord and false calls
        // onGetAnimalDailyWeightGainInformation. Both send labelNumber, startDate, endDate and use
        // the FeedFormulaList observer type.
        if (isWeighingRecord) {
            //称重记录
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .onGetAnimalWeighingRecord(labelNumber, startDate, endDate)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else {
            //日增重信息
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .onGetAnimalDailyWeightGainInformation(labelNumber, startDate, endDate)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 获取自动登记饲料配方列表
     */
    public static void onGetRecipeList(Activity activity, String columnId, MyObserver<List<FormulaList>> observer) {
        // columnId is the only request value, and the reply is a list of FormulaList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetRecipeList(columnId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 添加/编辑饲料配方
     */
    public static void onAddOrEditFeedFormula(Activity activity, boolean isAdd, AddFeedFormulaInfo addFeedFormulaInfo, MyObserver<Object> observer) {
        // isAdd true calls onAddFeedFormula and false calls onEditFeedFormula. Both take the same
        // AddFeedFormulaInfo.
        if (isAdd) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .onAddFeedFormula(addFeedFormulaInfo)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .onEditFeedFormula(addFeedFormulaInfo)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 获取饲料配方详情
     */
    public static void onGetRecipeInformation(Activity activity, String recipeId, MyObserver<FormulaInformation> observer) {
        // recipeId is the only request value, and one FormulaInformation comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetRecipeInformation(recipeId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 删除饲料配方
     */
    public static void onDeleteFeedFormula(Activity activity, String id, MyObserver<Object> observer) {
        // id is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeleteFeedFormula(id).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 企业端体重异常列表
     */
    public static void onGetWeightAbnormalList(Activity activity, String labelNumber, String companyId,
                                               String groupCode, String farmId, String houseId,
                                               String columnId, String startTime, String endTime,
                                               int pageIndex, int pageSize, MyObserver<List<WeightAbnormalList>> observer) {
        // Ten values go out in the order labelNumber, companyId, groupCode, farmId, houseId,
        // columnId, startTime, endTime, pageIndex, pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAbnormalList(labelNumber, companyId, groupCode, farmId, houseId, columnId, startTime, endTime, pageIndex, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 忽略体重异常信息
     */
    public static void onIgnoreWeightAbnormality(Activity activity, String id, MyObserver<Object> observer) {
        // id is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIgnoreWeightAbnormality(id).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取企业可添加的体重异常动物列表
     */
    public static void onGetWeightAddAbnormalList(Activity activity, String labelNumber, String farmId, String companyId, String groupCode, int pageNum, int pageSize, MyObserver<List<WeightAbnormalList>> observer) {
        // Forwards labelNumber, farmId, companyId, groupCode, pageNum, pageSize. Here farmId comes
        // before companyId, unlike onGetWeightAbnormalList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAddAbnormalList(labelNumber, farmId, companyId, groupCode, pageNum, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 处理添加体重录入的异常
     */
    public static void onDealWeightAddAbnormal(Activity activity, String markId, MyObserver<Object> observer) {
        // The second argument is always the constant "13", so callers supply only the markId; that
        // fixed value is sent with every call and cannot be chosen here.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDealWeightAddAbnormal(markId, "13").compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 健康预警详情
     */
    public static void onGetHealthWarningList(Activity activity, boolean autoRegister, String markId, int pageNum, int pageSize, MyObserver<List<TreatmentRegisterList>> observer) {
        // autoRegister true calls onGetTreatmentRegisterList and false calls
        // onGetHealthWarningList. Both send markId, pageNum, pageSize.
        if (autoRegister) {
            //自动登记
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetTreatmentRegisterList(markId, pageNum, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else {
            //预警信息
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetHealthWarningList(markId, pageNum, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 获取公司下的日增重信息列表
     */
    public static void onGetAverAgeDailyGainList(Activity activity, String markId, String startDate, String endDate, MyObserver<List<AverAgeDailyGainList>> observer) {
        // Forwards markId, startDate, endDate in that order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetAverAgeDailyGainList(markId, startDate, endDate).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 体重异常详情
     */
    public static void onGetWeightAbnormalDetails(Activity activity, String id, MyObserver<WeightAbnormalDetails> observer) {
        // id is the only request value, and one WeightAbnormalDetails comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAbnormalDetails(id).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    //type   检索类型	1 农场，2 栋舍，3 圈栏
    public static void onWeightAbnormalFarmAndHouseScreenList(Activity activity, int type, String farmId, String housesId, MyObserver<List<FarmAndHouseScreenList>> observer) {
        // type 1 sends nothing, 2 sends farmId and 3 sends housesId. Any other type sends no
        // request and never calls the observer.
        if (1 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAbnormalScreenFarmList().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else if (2 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAbnormalScreenHouseList(farmId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else if (3 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAbnormalScreenColumnList(housesId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 获取设备列表数据
     */
    public static void onGetSensorList(Activity activity, String farmId, String houseId, String confId, int pageNum, int pageSize, MyObserver<List<SensorList>> observer) {
        // Forwards farmId, houseId, confId, pageNum, pageSize in that order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorList(farmId, houseId, confId, pageNum, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取体征设备详情
     */
    public static void onGetSensorDetails(Activity activity, String sensorId, MyObserver<SensorDetails> observer) {
        // sensorId is the only request value, and one SensorDetails comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorDetails(sensorId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取体征设备的类型列表
     */
    public static void onGetSensorTypeList(Activity activity, MyObserver<List<AnimalSamplingType>> observer) {
        // Takes no request values and returns the same AnimalSamplingType list type as
        // getAnimalSamplingType.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorTypeList().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 通过动物耳标获取体征传感器类型
     */
    public static void onGetSensorTypeByLabel(Activity activity, String earLabl, MyObserver<String> observer) {
        // earLabl is forwarded unchanged, and the sensor type arrives as a String.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorTypeByLabel(earLabl).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 体征设备绑定/修改设备信息
     */
    public static void onAddOrBindSensor(Activity activity, boolean correlation, AddOrEditSensorInfo addOrEditSensorInfo, MyObserver<Object> observer) {
        // correlation true calls onChangeAssociation and false calls onAddOrBindSensor. Both take
        // the same AddOrEditSensorInfo.
        if (correlation) {
            //设备变更关联
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeAssociation(addOrEditSensorInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onAddOrBindSensor(addOrEditSensorInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 设备位置的更改
     */
    public static void onChangeSensorLocation(Activity activity, String id, String gpsId, MyObserver<Object> observer) {
        // id comes before gpsId; both are Strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeSensorLocation(id, gpsId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 体征设备列表模块  获取列表顶部不同类型筛选数据
     */
    public static void onGetSensorListScreen(Activity activity, int type, String farmId, String houseId, MyObserver<List<SensorScreenList>> observer) {
        // type 1 sends nothing, 2 sends farmId and 3 sends farmId and houseId. Any other type
        // sends no request and never calls the observer.
        if (1 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorScreenFarmList().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else if (2 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorScreenHouseList(farmId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else if (3 == type) {
            // Unlike the weight-abnormality column filter, which sends housesId alone, the column
            // list here sends both farmId and houseId, so both must be set for type 3.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorScreenColumnList(farmId, houseId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 出栏预警列表
     */
    public static void onGetDepartureWarningList(Activity activity, String itemId, String warnType, MyObserver<List<DepartureWarningList>> observer) {
        // itemId comes before warnType, and the reply is a list of DepartureWarningList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetDepartureWarningList(itemId, warnType).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 处理出栏预警信息
     */
    public static void onDepartureWarningProcessing(Activity activity, List<WarningProcessing> list, MyObserver<Object> observer) {
        // The whole list of WarningProcessing entries goes out in one request.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDepartureWarningProcessing(list).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 委托单列表
     */
    public static void onGetCommissionList(Activity activity, MyObserver<List<CommissionItemInfo>> observer) {
        // Takes no request values and returns a list of CommissionItemInfo.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetCommissionList().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 委托单新增
     */
    public static void onAddCommissionInfo(Activity activity, CommissionSubmit submit, MyObserver<Object> observer) {
        // Calls onAddcommissionInfo, whose casing differs from this method's name, with the whole
        // CommissionSubmit.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onAddcommissionInfo(submit).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 委托单删除
     */
    public static void onDeleteCommission(Activity activity, CommissionSubmit submit, MyObserver<Object> observer) {
        // Deletion sends the whole CommissionSubmit to onDeletecommissionInfo, not just an id.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeletecommissionInfo(submit).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 根据预警类型返回视频回放URL预警跳视频使用
     */
    public static void getVideoUrlByDeviceCodePlus(Activity activity, String deviceCode, String calledBeginTime, String calledEndTime, String alarmType, String permGroupId, MyObserver<WarningVideoInfo> observer) {
        // Five Strings go out as deviceCode, calledBeginTime, calledEndTime, alarmType,
        // permGroupId, and one WarningVideoInfo comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getVideoUrlByDeviceCodePlus(deviceCode, calledBeginTime, calledEndTime, alarmType, permGroupId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取动物发情提醒列表
     */
    public static void getEstrusReminderList(Activity activity, String groupCode, String companyId, String farmId, String houseId, String labelNumber, int pageNum, int pageSize, MyObserver<List<EstrusReminderList>> observer) {
        // Forwards groupCode, companyId, farmId, houseId, labelNumber, pageNum, pageSize. Here
        // groupCode leads, unlike the AI and JZ reminder lists.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEstrusReminderList(groupCode, companyId, farmId, houseId, labelNumber, pageNum, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 设备重新定位
     */
    public static void onDeviceRepositioning(Activity activity, BindDeviceInfo bindDeviceInfo, MyObserver<Object> observer) {
        // Takes the same BindDeviceInfo type as onDeviceRelocating but calls
        // onDeviceRepositioning.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeviceRepositioning(bindDeviceInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 绑定/编辑基站/相机
     */
    public static void onBindOrEditStationOrCameraDevice(Activity activity, boolean camera, boolean isEdit, BindDeviceInfo bindDeviceInfo, MyObserver<Object> observer) {
        // Two flags pick one of four endpoints: camera selects camera or base station, and isEdit
        // selects edit or bind. The same BindDeviceInfo goes to each.
        if (camera) {
            if (isEdit) {
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEditCameraDevice(bindDeviceInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
            } else {
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onBindCameraDevice(bindDeviceInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
            }
        } else {
            if (isEdit) {
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEditBaseStationDevice(bindDeviceInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
            } else {
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onBindBaseStationDevice(bindDeviceInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
            }
        }
    }

    /**
     * 查询相机安装用途列表
     */
    public static void getCameraInstallationPurpose(Activity activity, MyObserver<List<InstallationPurposeList>> observer) {
        // Takes no request values and returns a list of InstallationPurposeList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraInstallationPurpose().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 查询圈栏动物耳标信息（调试使用）
     */
    public static void onQueryDebugLabel(Activity activity, String earNumber, int isFilterNoDevice, MyObserver<List<QueryAnimalListByLabel>> observer) {
        // The middle argument is always 1, and only earNumber and isFilterNoDevice come from the
        // caller.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onScreeningEarLabels(earNumber, 1, isFilterNoDevice).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }


    /**
     * 请求设备体征数据(调试使用)
     */
    public static void onRealTimeDataReporting(Activity activity, String markId, MyObserver<List<LabelDataReport>> observer) {
        // markId is the only request value, and the reply is a list of LabelDataReport.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onRealTimeDataReporting(markId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 进料登记
     */
    public static void onIncomingRegistration(Activity activity, IncomingRegistration incomingRegistration, MyObserver<Object> observer) {
        // The IncomingRegistration goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIncomingRegistration(incomingRegistration).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取进料历史记录列表
     */
    public static void onGetIncomingMaterialHistory(Activity activity, MyObserver<List<IncomingHistory>> observer) {
        // Takes no request values and returns a list of IncomingHistory.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetIncomingMaterialHistory().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 删除进料记录和出料记录
     */
    public static void onDeleteHistoryItem(Activity activity, String id, int id_type, MyObserver<Object> observer) {
        // id_type is sent with id so one endpoint can delete either kind of record.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeleteHistoryItem(id, id_type).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 查询相关物料的批次号--用于进出料时
     */
    public static void onQueryBatchNumber(Activity activity, String id, int type, MyObserver<List<String>> observer) {
        // id comes before the int type, and the batch numbers come back as Strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQueryBatchNumber(id, type).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取物料品牌列表
     */
    public static void onGetBrandList(Activity activity, String name, int type, MyObserver<List<String>> observer) {
        // name comes before the int type, and the brands come back as Strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetBrandList(name, type).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 提交出料登记
     */
    public static void onSubmitUsageRegistration(Activity activity, UsageRegistrationInfo usageRegistrationInfo, MyObserver<Object> observer) {
        // The UsageRegistrationInfo goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitUsageRegistration(usageRegistrationInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 修改批次时获取料量列表
     */
    public static void getUsageRecordList(Activity activity, String farmId, MyObserver<List<UsageRecordList>> observer) {
        // farmId is the only request value, and the reply is a list of UsageRecordList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getUsageRecordList(farmId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取统计数据
     */
    public static void getStatisticalReport(Activity activity, String farmId, String houseId, String penId, String startDate, String endDate, MyObserver<StatisticalCost> observer) {
        // Forwards farmId, houseId, penId, startDate, endDate, and one StatisticalCost comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getStatisticalReport(farmId, houseId, penId, startDate, endDate).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取养殖用途成本列表
     */
    public static void getFarmCosts(Activity activity, String farmId, String startDate, String endDate, MyObserver<List<FarmCosts>> observer) {
        // Forwards farmId, startDate, endDate, and the reply is a list of FarmCosts.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFarmCosts(farmId, startDate, endDate).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取栋舍或者圈栏的成本列表
     */
    public static void getHouseOrColumnCostList(Activity activity, String farmId, String houseId, String columnId, boolean isAllHouse, boolean isAllColumn, String startDate, String endDate, MyObserver<List<HouseOrColumnCost>> observer) {
        // The two booleans, isAllHouse and isAllColumn, are passed through in this order next to the String
        // ids; swapping them still compiles but asks for the wrong list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getHouseOrColumnCostList(farmId, houseId, columnId, isAllHouse, isAllColumn, startDate, endDate).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取推送配置列表
     */
    public static void getPushConfigList(Activity activity, MyObserver<List<PushConfigList>> observer) {
        // Takes no request values. getPushConfigDetails returns one item of the same
        // PushConfigList type.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPushConfigList().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 添加推送配置
     */
    public static void addPushConfig(Activity activity, AddPushConfigInfo pushConfigInfo, MyObserver<Object> observer) {
        // The AddPushConfigInfo goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().addPushConfig(pushConfigInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 开启或停止推送消息
     */
    public static void onStartOrStopPush(Activity activity, StopPushInfo info, MyObserver<Object> observer) {
        // One StopPushInfo carries the request for both starting and stopping; this class adds no
        // flag of its own.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onStartOrStopPush(info).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * @method 事件类型列表
     */
    public static void getEventTypeList(Activity mActivity, MyObserver<List<EventTypeList>> observer) {
        // Takes no request values and returns a list of EventTypeList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEventTypeList()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 推送配置详情
     */
    public static void getPushConfigDetails(Activity mActivity, String batchId, MyObserver<PushConfigList> observer) {
        // batchId is the only request value, and one PushConfigList comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPushConfigDetails(batchId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 根据事件类型获取繁殖登记列表
     */
    public static void getBreedingRegisterListByEvent(Activity mActivity, String eventType, MyObserver<List<BreedingRegisterList>> observer) {
        // eventType is the only request value, and the reply uses the same BreedingRegisterList
        // type as getBreedingRegisterList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBreedingRegisterListByEvent(eventType)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 根据农场信息获取繁殖登记列表
     */
    public static void getBreedingRegisterList(Activity mActivity, String farmId, MyObserver<List<BreedingRegisterList>> observer) {
        // farmId is the only filter, and the reply uses the same type as
        // getBreedingRegisterListByEvent.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBreedingRegisterList(farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 忽略摄像头发情提醒
     */
    public static void onNeglectingCameraEstrus(Activity mActivity, String recordId, MyObserver<Object> observer) {
        // recordId is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onNeglectingCameraEstrus(recordId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method AI 发情提醒列表
     */
    public static void getAiOestrusReminderList(Activity mActivity, String farmId, String groupCode, String companyId, String deviceId, String date, String materialCode, int pageNum, int pageSize, MyObserver<List<OestrusReminderList>> observer) {
        // Eight values go out as farmId, groupCode, companyId, deviceId, date, materialCode,
        // pageNum, pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAiOestrusReminderList(farmId, groupCode, companyId, deviceId, date, materialCode, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method JZ 发情提醒列表
     */
    public static void getJZEstrusReminderList(Activity mActivity, String farmId, String groupCode, String companyId, String houseId, String labelNumber, int pageNum, int pageSize, MyObserver<List<JZOestrusReminderList>> observer) {
        // This has the same order as the AI variant minus materialCode, so the argument positions
        // after the fifth differ between the two. Keep that in mind when switching a caller from
        // one variant to the other.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getJZEstrusReminderList(farmId, groupCode, companyId, houseId, labelNumber, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method JZ 发情提醒处理记录列表
     */
    public static void getJZOestrusReminderProcessingRecord(Activity mActivity, String farmId, String startTime, String endTime, String status, String deviceId, int pageNum, int pageSize, MyObserver<List<JZOestrusReminderList>> observer) {
        // Forwards farmId, startTime, endTime, status, deviceId, pageNum, pageSize. The AI version
        // below adds materialCode before the paging.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getJZOestrusReminderProcessingRecordList(farmId, startTime, endTime, status, deviceId, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method Ai发情提醒处理记录列表
     */
    public static void getAiOestrusReminderProcessingRecordList(Activity mActivity, String farmId, String startTime, String endTime, String status, String deviceId, String materialCode, int pageNum, int pageSize, MyObserver<List<OestrusReminderList>> observer) {
        // Has the same order as the JZ processing-record list with materialCode inserted before
        // pageNum, so positions from the seventh onward shift by one.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAiOestrusReminderProcessingRecordList(farmId, startTime, endTime, status, deviceId, materialCode, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交繁殖登记
     */
    public static void onSubmitBreedingRegistration(Activity mActivity, BreedingRegistrationSubmit submit, MyObserver<Object> observer) {
        // Calls onSingleBreedingRegistration, whose name differs from this method's, with the
        // whole BreedingRegistrationSubmit.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSingleBreedingRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 改变事件处理状态
     */
    public static void onChangeEventProcessingStatus(Activity mActivity, ChangeEventStatus status, MyObserver<Object> observer) {
        // The ChangeEventStatus bean goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeEventProcessingStatus(status)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 忽略 JZ 发情提醒
     */
    public static void onJZEroticReminderIgnored(Activity mActivity, String id, MyObserver<Object> observer) {
        // id is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onJZEroticReminderIgnored(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取全部发情现象
     */
    public static void onGetOestrusPhenomenon(Activity mActivity, MyObserver<List<String>> observer) {
        // Takes no request values and returns a list of Strings.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetOestrusPhenomenon()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取发情登记信息
     */
    public static void getEstrusRegistrationInfoByLabel(Activity mActivity, String labelNumber, MyObserver<EstrusRegistrationInfo> observer) {
        // The helper passes the label number to getEstrusRegistrationInfo.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEstrusRegistrationInfo(labelNumber)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交发情登记数据
     */
    public static void onSubmitEstrusRegistration(Activity mActivity, List<EstrusRegistration> registrations, MyObserver<Object> observer) {
        // The whole list of EstrusRegistration entries goes out in one request.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitEstrusRegistration(registrations)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取妊检结果
     */
    public static void onGetPregnancyResults(Activity mActivity, MyObserver<List<PregnancyResult>> observer) {
        // Takes no request values and returns a list of PregnancyResult.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetPregnancyResults()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取妊检登记信息
     */
    public static void getPregnancyRegistrationInfoByLabel(Activity mActivity, String labelNumber, MyObserver<PregnancyRegistrationInfo> observer) {
        // This looks up pregnancy registration info by label number.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPregnancyRegistrationInfoByLabel(labelNumber)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交妊检登记数据
     */
    public static void onSubmitPregnancyRegistration(Activity mActivity, List<PregnancyRegistration> registrations, MyObserver<Object> observer) {
        // The whole list of PregnancyRegistration entries goes out in one request.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitPregnancyRegistration(registrations)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取免疫登记信息
     */
    public static void getImmuneRegistrationInfoByLabel(Activity mActivity, String labelNumber, MyObserver<ImmuneRegistrationInfo> observer) {
        // This looks up immune registration info by label number.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getImmuneRegistrationInfoByLabel(labelNumber)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交免疫登记数据
     */
    public static void onSubmitImmuneMultipleRegistrationData(Activity mActivity, ImmuneRegistrationSubmit submit, MyObserver<Object> observer) {
        // Calls onSubmitImmuneMultipleRegistration, whose name lacks this method's Data suffix,
        // with the whole submit bean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitImmuneMultipleRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取批量免疫登记记录
     */
    public static void onGetImmunizationBatchRecordByFarmId(Activity mActivity, String farmId, MyObserver<List<ImmuneBatchRegisterRecord>> observer) {
        // farmId is the only request value, and the reply is a list of ImmuneBatchRegisterRecord.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetImmunizationBatchRecordByFarmId(farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 保存批量免疫登记
     */
    public static void onSubmitImmunizationBatchRegistration(Activity mActivity, ImmuneBatchRegistrationInfo info, MyObserver<Object> observer) {
        // The ImmuneBatchRegistrationInfo goes out whole, and the observer receives an Object
        // body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitImmunizationBatchRegistration(info)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取治疗登记信息
     */
    public static void getTreatmentRegistrationInfoByLabel(Activity mActivity, String labelNumber, MyObserver<TreatmentRegistrationInfo> observer) {
        // This looks up treatment registration info by label number.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTreatmentRegistrationInfoByLabel(labelNumber)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交治疗登记数据
     */
    public static void onSubmitTreatmentMultipleRegistrationData(Activity mActivity, TreatmentMultipleSubmit submit, MyObserver<Object> observer) {
        // Calls onSubmitTreatmentMultipleRegistration with the whole TreatmentMultipleSubmit.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitTreatmentMultipleRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取批量治疗登记记录
     */
    public static void onGetTreatmentBatchRecordByFarmId(Activity mActivity, String farmId, MyObserver<List<TreatmentBatchSubmit>> observer) {
        // The batch records come back as TreatmentBatchSubmit, the same type
        // onSubmitTreatmentBatchRegistration sends, so a record can be resubmitted.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetTreatmentBatchRecordByFarmId(farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 保存批量治疗登记
     */
    public static void onSubmitTreatmentBatchRegistration(Activity mActivity, TreatmentBatchSubmit submit, MyObserver<Object> observer) {
        // The TreatmentBatchSubmit goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitTreatmentBatchRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取繁殖登记信息
     */
    public static void getBreedRegistrationInfoByLabel(Activity mActivity, String labelNumber, MyObserver<BreedingRegisterList> observer) {
        // labelNumber is the only request value, and one BreedingRegisterList comes back, not a
        // list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBreedRegistrationInfoByLabel(labelNumber)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 提交多物料繁殖登记数据
     */
    public static void onSubmitBreedMultipleRegistration(Activity mActivity, BreedMultipleSubmit submit, MyObserver<Object> observer) {
        // The BreedMultipleSubmit goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitBreedMultipleRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 获取批量繁殖登记记录
     */
    public static void onGetBreedBatchRecordByFarmId(Activity mActivity, String farmId, MyObserver<List<BreedBatchSubmit>> observer) {
        // The records come back as BreedBatchSubmit, the same type onSubmitBreedBatchRegistration
        // sends.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetBreedBatchRecordByFarmId(farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 保存批量繁殖登记
     */
    public static void onSubmitBreedBatchRegistration(Activity mActivity, BreedBatchSubmit submit, MyObserver<Object> observer) {
        // The BreedBatchSubmit goes out whole, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitBreedBatchRegistration(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * @method 配种数量统计
     */
    public static void onBreedAnimalCountByFarmId(Activity mActivity, String date, String farmId, String type, MyObserver<String> observer) {
        // date comes first, then farmId and type, and the count arrives as a String.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onBreedAnimalCountByFarmId(date, farmId, type)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取体重管理列表
     */
    public static void onGetWeightManageList(Activity mActivity, String companyId, String farmId,String houseId,String columnId,String date,String labelNumber,int pageNum,int pageSize, MyObserver<List<WeightManageList>> observer) {
        // The argument order must match the API method: companyId, farmId, houseId, columnId,
        // date, labelNumber, then paging.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightManageList(companyId, farmId, houseId, columnId, date, labelNumber,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取体重详情
     */
    public static void onGetWeightDetails(Activity mActivity, String id, MyObserver<WeightDetails> observer) {
        // id is the only request value, and one WeightDetails comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightDetails(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取饲养方式列表
     */
    public static void getFeedingMethodList(Activity mActivity, MyObserver<List<FeedingMethod>> observer) {
        // Takes no request values and returns a list of FeedingMethod.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFeedingMethodList()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 忽略/确认发情
     */
    public static void onIgnoreOrConfirmationEstrus(Activity mActivity, boolean flag , IgnoreEstrus info, ArrayList<IgnoreEstrus> ids, MyObserver<Object> observer) {
        // flag true sends only the ids list to onIgnoreEstrus, and false sends only info to
        // onConfirmationEstrus. Each branch reads just one of the two arguments.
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
    public static void onEstrusProcessingRecords(Activity mActivity, String farmId,String houseId ,String dealStatus, int pageNum, int pageSize, MyObserver<List<EstrusProcessingList>> observer) {
        // Note that houseId comes before dealStatus here.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEstrusProcessingRecords(farmId, houseId,dealStatus,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 忽略配种提醒
     */
    public static void onIgnoreBreedingReminder(Activity mActivity, ArrayList<String> ids, MyObserver<Object> observer) {
        // The whole ids list goes out in one request, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIgnoreBreedingReminder(ids)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 助产管理分娩提醒列表
     */
    public static void getLaborReminderList(Activity mActivity, String labelNumber, String farmId, String houseId,int pageNum,int pageSize, MyObserver<List<LaborReminderList>> observer) {
        // The filters and paging are forwarded unchanged.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLaborReminderList(labelNumber,farmId,houseId,pageNum,pageSize).compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 忽略助产提醒
     */
    public static void onIgnoreLaborReminder(Activity mActivity, String id, MyObserver<Object> observer) {
        // id is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIgnoreLaborReminder(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 转入信息列表
     */
    public static void getAnimalInColumnList(Activity mActivity, String farmId,String houseId,String columnId,String labelNumber, MyObserver<List<CattleTransitionsBean>> observer) {
        // This returns the list of animals transferred in, filtered by farm, house, column and
        // label number.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalInColumnList(farmId,houseId,columnId,labelNumber).compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 转入数量
     */
    public static void getAnimalInColumnCount(Activity mActivity, String farmId,String houseId,String columnId, MyObserver<Integer> observer) {
        // The count is typed Integer, and it takes no label number filter, unlike the list above.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalInColumnCount(farmId,houseId,columnId).compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取分娩时间
     */
    public static void getObtainDeliveryTime(Activity mActivity, String id, MyObserver<ObtainDeliveryTime> observer) {
        // id is the only request value, and one ObtainDeliveryTime comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getObtainDeliveryTime(id).compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取员工列表
     */
    public static void onGetEmployeeList(Activity mActivity, String userId, MyObserver<List<StaffInfoList>> observer) {
        // userId is the only request value. The reply type is StaffInfoList, unlike
        // getEmployeeList's EmployeeList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetEmployeeList(userId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 搜索员工信息
     */
    public static void onSearchEmployeeByName(Activity mActivity, String data, MyObserver<List<StaffInfoList>> observer) {
        // The search text, named data, is forwarded unchanged, and the result type is the same as
        // onGetEmployeeList's.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchEmployeeByName(data)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     *  添加或编辑员工信息
     */
    public static void onAddOrEditEmployee(Activity mActivity, boolean flag,AddEmployeesInfo info, MyObserver<Object> observer) {
        // flag true calls onEditEmployee and false calls onAddEmployee. Both take the same
        // AddEmployeesInfo.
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
        // id is the only request value, and the observer receives an Object body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeleteEmployee(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 员工角色
     */
    public static void onGetEmployeeRole(Activity mActivity, String id, MyObserver<EmployeeRoleInfo> observer) {
        // id is the only request value, and one EmployeeRoleInfo comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetEmployeeRole(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 员工所属农场
     */
    public static void onStaffBelongsFarmList(Activity mActivity, String id, MyObserver<List<BelongsFarmList>> observer) {
        // id is forwarded unchanged, and the farms come back as a list of BelongsFarmList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onStaffBelongsFarmList(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取员工详情
     */
    public static void onStaffDetailsByUserId(Activity mActivity, String id, MyObserver<StaffDetails> observer) {
        // id is forwarded to onStaffDetailsByUserId, and one StaffDetails comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onStaffDetailsByUserId(id)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 逆地理编码
     */
    public static void onLongAndlatToAddress(Activity mActivity, String longitude ,String latitude, MyObserver<String> observer) {
        // longitude comes before latitude, both as Strings, and the address arrives as a String.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onLongAndlatToAddress(longitude,latitude)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 获取活体凭证标题
     */
    public static void onGetTheWarrantTitle(Activity mActivity, MyObserver<LivingWarrant> observer) {
        // Takes no request values, and one LivingWarrant comes back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetTheWarrantTitle()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
}
