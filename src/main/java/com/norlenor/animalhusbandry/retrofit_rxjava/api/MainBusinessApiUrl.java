/*
 * Declares the Retrofit contract the app uses to call its livestock backend. Each abstract method
 * maps one HTTP call to an RxJava Observable whose payload is wrapped in BaseResponse. The String
 * constants hold the endpoint paths so other code can reuse them. Retrofit generates the
 * implementation from the annotations: relative paths resolve against the base URL set on the
 * Retrofit builder, while absolute URLs replace that base. Calling a method sends nothing; the
 * request goes out when the Observable is subscribed, and again for each later subscription. Null
 * query values are left out of the URL, and @Body objects pass through the converter registered on
 * Retrofit.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava.api;

import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.model.ContactService;
import com.norlenor.animalhusbandry.common.model.FarmAndHouseScreenList;
import com.norlenor.animalhusbandry.common.model.LivingWarrant;
import com.norlenor.animalhusbandry.common.model.OrderStatisticsBean;
import com.norlenor.animalhusbandry.common.model.RegisterBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.oss.OSSClientModel;
import com.norlenor.animalhusbandry.db.CommissionItemInfo;
import com.norlenor.animalhusbandry.db.CommissionSubmit;
import com.norlenor.animalhusbandry.db.EarRegistrationModel;
import com.norlenor.animalhusbandry.db.MarkRecordModel;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;
import com.norlenor.animalhusbandry.db.column.VerifyShoppingBean;
import com.norlenor.animalhusbandry.enterprise_side.health.model.IgnoreWarning;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.BindCameraDevice;
import com.norlenor.animalhusbandry.enterprise_side.home.model.CameraDeviceList;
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
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.InventoryCountAndListBean;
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
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningProcessing;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningVideoInfo;
import com.norlenor.animalhusbandry.login.model.CheckAccountBean;
import com.norlenor.animalhusbandry.login.model.ResetPasswordBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;
import com.norlenor.animalhusbandry.trading_side.model.CreateOrder;
import com.norlenor.animalhusbandry.wxapi.WxPayReqInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit's create, called with this interface type, returns a proxy that performs the requests.
 * A mistake in a method's annotations shows up only when that method is first invoked, unless
 * eager validation is enabled. Relative paths here have no leading slash, so they are appended to
 * the base URL's path, which Retrofit requires to end in a slash. Every field is implicitly public
 * static final, so the constants hold no state between calls.
 */
public interface MainBusinessApiUrl {

    //检查账号是否存在
    String CHECK_ACCOUNT = "https://app.livestock.example/animal/app/login/check";
    //获取验证码
    String GET_CAPTCHA = "https://app.livestock.example/animal/app/code/getCode";
    String GET_INSURANCE_RECORD = "loanApplyNew/bankPassedList";
    /**
     * Relative path for the passed list. getBankPassedList repeats it as a literal and pages with
     * pageNo and pageSize, which are primitives and so are always present in the query.
     */
    String GET_BANK_PASSED_LIST = "insuredV2/insurePassedList";
    /**
     * Relative path used by getBankPendingList, which scopes the list by farmId, groupCode and
     * companyId. Any of those passed as null is left off the query string rather than sent empty.
     */
    String GET_BANK_PENDING_LIST = "insuredV2/insurePendingList";
    /**
     * Relative path repeated by getBankRefuseList. Together with the passed and pending paths, it
     * spreads one element type, InsuredList3045Bean, across three status lists with identical
     * parameters.
     */
    String GET_BANK_REFUSE_LIST = "insuredV2/insureRefuseList";
    /**
     * Relative path for a single record. getBankDetail sends only id and gets back one
     * InsuredList3045Bean, the element type of the three list calls above.
     */
    String GET_BANK_DETAIL = "insuredV2/insureDetail";
    /**
     * Relative path behind getInsuranceTypes. The payload is a list of Integer codes for one
     * farmId, not objects, so the caller maps each code to a label itself.
     */
    String GET_INSURANCE_TYPES = "insuredV2/insuranceTypes";
    /**
     * Relative path under insuredV2, used by getCoverableVarieties with farmId. The absolute
     * INSURED_COVERABLE_VARIETIES targets an insuredNew endpoint that takes insuranceId as well
     * and returns AllowInsuredBean items instead.
     */
    String GET_COVERABLE_VARIETIES = "insuredV2/getCoverableVarieties";
    /**
     * Relative path behind getCattleInventory. That method sends insuredId with pageNo and
     * pageSize and receives a single CattleInventoryBean rather than a bare list.
     */
    String GET_CATTLE_INVENTORY = "insuredV2/getInventory";

    /**
     * Relative path used by checkPay. It sends one orderId query and types its payload as
     * WxPayReqInfo, the same type createOrder returns.
     */
    String CHECK_PAY = "pay/ifPay";
    /**
     * Relative path, sent exactly as written including the capital L, because URL paths are
     * compared case-sensitively. onGetCommissionList calls it with no parameters and no paging.
     */
    String GET_COMMISSION_LIST = "commission/List";
    /**
     * Relative path used by onAddcommissionInfo, which posts a CommissionSubmit body. The delete
     * path below takes the same body type, so only the path tells the server which operation is
     * meant.
     */
    String ADD_COMMISSION_INFO = "commission/add";
    /**
     * Relative path used by onDeletecommissionInfo. Deletion is a POST that carries a whole
     * CommissionSubmit in the body rather than an id in the query.
     */
    String DELETE_COMMISSION_INFO = "commission/delete";

    /**
     * Relative path used by onAddOrBindSensor with an AddOrEditSensorInfo body. The same body type
     * is also posted to the sensorTag/updateRelation path held in SENSOR_CHANGE_ASSOCIATION.
     */
    String ADD_OR_BIND_SENSOR = "sensorTag/bindSensorTag";
    //更新传感器所在位置
    String CHANGE_SENSOR_LOCATION = "sensorTag/updateLocation";
    //获取类型
    String GET_SENSOR_TYPE_BY_LABEL = "sensorTag/getTypeBySensorNo";
    //获取传感器详情
    String GET_SENSOR_DETAILS = "sensorTag/info";
    //获取品牌
    String GET_BRAND_LIST = "feed/brand/list";
    //获取备案列表
    String GET_TRANSPORT_ORDER_LIST = "https://app.livestock.example/animal/app/transportRegulatory/getRegulatoryList";
    //获取各类别备案数量
    String GET_TRANSPORT_ORDER_COUNT = "transportRegulatory/getRegulatoryStatistics";
    // 更新配置
    String ADD_PUSH_CONFIG = "userPushConfig/savePushConfig";
    // 查询配置
    String GET_PUSH_CONFIG_DETAILS = "userPushConfig/getPushConfigDetails";
    /**
     * Relative path for getPushConfigList. It takes no arguments and returns every PushConfigList
     * entry in one response, without paging.
     */
    String GET_PUSH_CONFIG_LIST = "userPushConfig/getPushConfigList";
    /**
     * Relative path read by getEventTypeList, which takes no arguments and returns the
     * EventTypeList entries used when building a push configuration.
     */
    String GET_EVENT_TYPE_LIST = "userPushConfig/getPushConfigEventEnum";
    /**
     * Relative path requested by onGetSensorScreenColumnList with farmId and houseId. The result
     * is a list of SensorScreenList, the type the sensor farm and house filters also return.
     */
    String GET_SENSOR_LIST_OF_SCREENING = "sensorTag/getQuerySensorTypes";

    //点击成员后是否可以进入
    String ENTER_CLICK_MEMBER_URL = "partnerMember/isEnter";
    //删除成员
    String DELETE_MEMBER_URL = "partnerMember/delMember";
    //查询成员列表
    String GET_MEMBER_LIST_URL = "partnerMember/memberList";
    //添加成员
    String ADD_MEMBER_TO_LIST = "partnerMember/saveMember";
    //更新成员信息
    String EDIT_MEMBER_MESSAGE_URL = "partnerMember/updateMember";

    //获取合作伙伴名称
    String GET_NAME_OF_THE_PARTNER = "partnerMember/getCompanyName";
    /**
     * Relative path paged by onGetResultsOfMeatYieldAnalysis. The meatPerc/add and meatPerc/update
     * paths further down write into the same meatPerc family that this list reads.
     */
    String GET_RESULTS_OF_MEAT_YIELD_ANALYSIS = "meatPerc/list";
    /**
     * Relative path for getStatisticalReport, which narrows by farm, house and column and by a
     * start and end date. All five are optional strings, each dropped when null.
     */
    String GET_STATISTICAL_REPORT = "feed/allCost";

    /**
     * Relative buyer-side detail path. onGetBuyerOrderDetails keys it by orderNum and shares
     * DetailsOfIntentionInfo as its payload with the seller-side detail call.
     */
    String BUYER_ORDER_DETAILS_URL = "mallInSale/orderDetail";
    //获取意向单列表
    String BUYER_ORDER_LIST = "mallInSale/orderList";
    /**
     * Absolute URL, so these requests ignore the base URL. batchReviewEarTag posts the tag numbers
     * as a List<String> body, so many tags are checked in one request; an empty list is still sent
     * as a body.
     */
    String BATH_REVIEW_LIST_URL = "https://app.livestock.example/animal/app/animalTransfer/saveBatchCheck";
    /**
     * Relative path reached by the onBindCameraDevice overload that takes a BindCameraDevice. The
     * overload taking BindDeviceInfo goes to camera/bindCameraInfo instead, and the argument's
     * static type decides which one compiles.
     */
    String BIND_CAMERA_DEVICE = "camera/bindCamera";
    /**
     * Relative path for getFarmCosts. It bounds the data by startDate and endDate strings, which
     * Retrofit passes through unchanged apart from URL encoding.
     */
    String FARM_COSTS = "feed/farmCost";
    /**
     * Relative path used by createOrder, which posts a CreateOrder body and types the reply as
     * WxPayReqInfo.
     */
    String CREATE_ORDER_URL = "pay/createPay";
    //重新定位
    String DEVICE_RELOCATING_URL = "deviceManage/relocating";
    //查看设备状态
    String GET_DEVICE_STATUS_AND_COUNT = "deviceManage/getStatusCount";
    /**
     * Relative path behind onGetRecipeInformation, which fetches one FormulaInformation by its id.
     */
    String GET_RECIPE_INFORMATION_URL = "weight/getFeedingInfo";
    /**
     * Relative path behind onGetRecipeList. It looks up by columnId and returns a list of
     * FormulaList entries.
     */
    String GET_RECIPE_LIST_URL = "weight/getFeedingConfig";
    //提交饲料配方
    String ADD_FEED_FORMULA_URL = "weight/addFeeding";
    /**
     * Relative path used by onEditFeedFormula. Adding and editing both post an AddFeedFormulaInfo,
     * so the body alone does not distinguish them; the path does.
     */
    String EDIT_FEED_FORMULA_URL = "weight/updateFeeding";
    /**
     * Relative path for onGetElectronicFileList, the widest filter in this interface: ten optional
     * string filters plus pageNo and pageSize, which are always sent.
     */
    String GET_ELECTRONIC_FILE_LIST = "info/markListV3";
    /**
     * Relative path used by onGetAnimalWeightInformation to fetch one BasicWeightInformation for a
     * labelNumber.
     */
    String BASIC_WEIGHT_INFORMATION = "weight/weightDetail";
    String GET_LOGIN_MSG = "loanApplyNew/loginMsg";
    /**
     * Absolute URL matching getBankList's own literal. That call sends one farmId and reads a list
     * of LendingBank.
     */
    String GET_BANK_LIST = "https://app.livestock.example/animal/app/loanApplyNew/listBank";
    /**
     * Absolute URL matching getAllFarmList, whose payload is declared as a concrete
     * ArrayList<AllFarmList> and whose three scope queries are all optional.
     */
    String GET_ALL_FARM_LIST_URL = "https://app.livestock.example/animal/app/sysFarm/getALLBigScreen";
    /**
     * Relative path for getToDoList. It filters by log type, start and end dates, a keyword and a
     * farm, and pages with pageNo and pageSize.
     */
    String GET_TO_DO_LIST = "deal/list";
    //查看详情
    String GET_TRANSPORT_DETAIL = "regulatory/get";
    /**
     * Relative path used by onDeleteHistoryItem as a GET. The deletion is keyed by batchNum plus
     * an int feedType, which is a primitive and so is always sent.
     */
    String DELETE_HISTORY_ITEM = "feed/storage/del";
    //获取当前猪只品种
    String GET_BREEDS_BY_FARM_ID = "typeInfo/getBreedsById";
    /**
     * Relative path for getSuchSignList. Its int status is a primitive and always sent, so every
     * call selects exactly one status bucket along with paging.
     */
    String GET_SUCH_SIGN_LIST_URL = "outColumnRelease/getOutColumnReleaseList";
    /**
     * Relative path used by onGetAnimalSpecies, which sends nine optional string filters,
     * including minDay and maxDay passed as strings.
     */
    String GET_ANIMAL_SPECIES_URL = "info/statAnimalType";
    /**
     * Relative path used by earRegisterDestinationType. Its id query selects which stages come
     * back, typed as TypeBean items.
     */
    String GET_STAGES_BY_FARM_ID = "typeInfo/getStagesById";
    /**
     * Relative path read by getAlgebraInformation, which takes no parameters and returns
     * AlgebraInformation items.
     */
    String GET_ALGEBRA_INFORMATION = "typeInfo/getGenerations";
    /**
     * Relative path read by onGetAnimalColorList with no parameters.
     */
    String GET_ANIMAL_COLOR_LIST = "typeInfo/getColour";
    //获取抽样类型数据
    String GET_SAMPLING_TYPE = "quarantine/getSampleList";
    /**
     * Absolute URL, so requests built from it go to the host written in the string, whatever base
     * URL Retrofit was given.
     */
    String GET_FARM_MSG = "https://app.livestock.example/animal/app/sysFarm/get";
    /**
     * Absolute URL that getBigType also writes as its literal. The payload is TypeBean items, the
     * same element type the destination-type calls return.
     */
    String GET_BIG_TYPE = "https://app.livestock.example/animal/app/typeInfo/getBigType";
    /**
     * Absolute URL matching earGetMsg's literal. That method sends the tag's id under the query
     * key id and returns one EarMsgBean.
     */
    String EAR_MSG = "https://app.livestock.example/animal/app/animalMark/get";
    //判断耳标是否已经绑定
    String CHECK_EAR_IS_BIND = "https://app.livestock.example/animal/app/judge/judgeLabelIsBind";
    /**
     * Absolute URL matching checkCattleLabel. Its payload is typed Object, so callers act on the
     * BaseResponse wrapper rather than on the payload.
     */
    String CHECK_CATTLE_LABEL = "https://app.livestock.example/animal/app/judge/judgeValidLabel";
    /**
     * Absolute URL matching earSave, which posts an EarRegistrationModel and returns EarErrorBean
     * items. The relative SUBMIT_SCALE_CULTIVATION_DATA ends in the same segments but resolves
     * against whatever base URL is configured.
     */
    String EAR_SAVE = "https://app.livestock.example/animal/app/animalMark/save";
    /**
     * Absolute URL for the column list. Changing the Retrofit base URL does not move requests
     * built from this string.
     */
    String GET_COLUMN_LIST = "https://app.livestock.example/animal/app/sysFarm/columnList";
    /**
     * Relative path paged by getFarmPageList and filtered by typeId, which is dropped when null.
     */
    String GET_FARM_LIST_URL = "sysFarm/farmListWithPage";
    /**
     * Relative path for getCattleFarmList, which takes no parameters and returns FarmBean items.
     */
    String GET_ONLINE_FARM_LIST_URL = "inSale/getFarmList";
    /**
     * Relative path for getDeviceManagerFarmList. Its FarmAndHouseScreenList payload type is
     * shared with the camera, milk-yield and screen filter calls.
     */
    String DEVICE_MANAGE_FARM_LIST = "deviceManage/getDeviceFarms";
    /**
     * Relative path for getHouseOrColumnCostList. Its ifAllHouse and ifAllColumn flags are
     * primitive booleans, so they always appear as true or false.
     */
    String COST_OF_BREEDING_PENS = "feed/cottageCost";
    /**
     * Relative path used by the one-argument getRegisterInventory overload. The three-argument
     * overload targets bigScreen/registerInventory, so the number of arguments picks the endpoint.
     */
    String FARM_STOCK_DATA = "loanApplyNew/farmStockData";
    //查看摄像头状态
    String GET_CAMERA_STATUS_AND_COUNT = "camera/getCameraStatusCount";
    /**
     * Relative path read by getOrderStatistics, which takes no parameters and returns one
     * OrderStatisticsBean.
     */
    String GET_ORDER_STATISTICS = "inSale/getOrderStatistics";
    /**
     * Relative path for getCameraRTMPUrl, which passes deviceCode and scheme and returns the
     * address as a bare String payload.
     */
    String GET_CAMERA_RTMP_URL = "camera/getLiveStreamingUri";
    //三方监控平台接入列表
    String EXIST_THIRD_MONITOR_LIST = "monitor/existThirdMonitorList";
    /**
     * Relative path read by getFarmList, which takes no parameters and returns FarmBean items.
     */
    String GET_FARM = "bigScreen/farmList";
    /**
     * Relative path for getFarmListByCompanyId, which is scoped only by groupCode and companyId.
     */
    String GET_FARM_LIST_FORM_COMPANYID = "sysFarm/comboListBigScreen";
    /**
     * Relative path for checkFarmVideo, which returns a FarmHaveVideo for one farmId.
     */
    String CHECK_FARM_HAVE_VIDEO = "inSale/getPromotionalVideo";
    /**
     * Relative path for onGetAnimalDailyWeightGainInformation. Like the weighing-record call, it
     * returns FeedFormulaList items for one labelNumber and a date range.
     */
    String DAILY_WEIGHT_GAIN_INFORMATION = "weight/weightIncrRecord";
    /**
     * Relative path for getCameraInstallationPurpose, which takes no arguments and returns
     * InstallationPurposeList items.
     */
    String CAMERA_INSTALLATION_PURPOSE = "deviceManage/getLocationType";
    /**
     * Relative path for onChangeTheCameraHouse. Its ChangeCameraHouseOrLocal body type is shared
     * with onModifyingCameraPosition.
     */
    String CHANGE_THE_CAMERA_HOUSE_URL = "camera/updateCameraHouse";
    /**
     * Relative path for onConfirmTheDelivery, which posts a ConfirmTheDelivery body and gets an
     * untyped payload back.
     */
    String CONFIRM_THE_DELIVERY = "inSale/orderShip";
    /**
     * Relative path for onConfirmTheGoods, a POST whose only input is the orderNum query, so the
     * request body is empty.
     */
    String CONFIRM_THE_GOODS = "regulatory/receipt";
    /**
     * Relative path for onGetAverAgeDailyGainList, keyed by markId and bounded by a start and end
     * date.
     */
    String AVERAGE_DAILY_GAIN_URL = "abnormalWeight/barChart";
    /**
     * Absolute URL matching addFarmFromApp, which posts an EditFarmBean. updateFarm posts the same
     * body type, so the endpoint decides between creating and changing a farm.
     */
    String ADD_FARM_FROMAPP = "https://app.livestock.example/animal/app/sysFarm/addFarmFromApp";
    /**
     * Absolute URL matching both cancelAccountUrl overloads. Calling the one-argument form with a
     * null mobile drops the query, producing the same request as the no-argument form.
     */
    String CANCEL_ACCOUNT_URL = "https://app.livestock.example/animal/app/unsubscribe";
    /**
     * Absolute URL matching addAnimalFarmPlace, which posts AddBreddingHouse and returns the
     * resulting BreedingHouse.
     */
    String ADD_ANIMAL_FARM_PLACE = "https://app.livestock.example/animal/app/animalFarmPlace/addAnimalFarmPlace";
    /**
     * Absolute URL for the farm-place list. Requests from it bypass the base URL.
     */
    String GET_FARM_PLACE = "https://app.livestock.example/animal/app/animalFarmPlace/list";
    /**
     * Absolute URL for the animals in one place. Changing the base URL does not redirect it.
     */
    String GET_PLACE_ANIMAL = "https://app.livestock.example/animal/app/animalMark/getPlaceAnimal";
    /**
     * Absolute URL for the last submitted loan application record. It bypasses the base URL.
     */
    String GET_LOAN_APPLY = "https://app.livestock.example/animal/app/loanApplyNew/getLastLoanApplyRecord";
    /**
     * Absolute URL matching geoFenceList, which takes no parameters. The GeoFenceFarmBean list it
     * returns is the element type setGeoFence posts back.
     */
    String GEO_FENCE_LIST = "https://app.livestock.example/animal/app/locate/getSetFenceList";
    /**
     * Absolute URL matching destinationType, a parameterless call that returns TypeBean items.
     */
    String DESTINATION_TYPE = "https://app.livestock.example/animal/app/destinationType/value";
    /**
     * Absolute URL for the current farm's mark type. It bypasses the base URL.
     */
    String GET_ANIMAL_TYPE_OF_CURRENT_FARM = "https://app.livestock.example/animal/app/animalMark/getCurrentFarmMarkType";
    /**
     * Relative path for getDrugNameList, which returns plain strings rather than objects.
     */
    String GET_DRUG_NAME_LIST = "animalDrug/getDrugList";
    //根据农户id获取猪只信息
    String GET_ANIMAL_INFO_DTO_LIST_BY_FARM_ID = "loanApplyNew/getAnimalInfoDtoListByFarmId";
    /**
     * Absolute URL matching deathRegistration, which posts a DeathRegisterBean and receives a
     * RegistrationRecordList back.
     */
    String DEATH_REGISTRATION = "https://app.livestock.example/animal/app/deathAnimal/animalDeathForSava";
    /**
     * Relative path for getBankCountData. Its BankOrInsureCountBean payload is the same type
     * getInsureCountData returns.
     */
    String BANK_COUNT_DATA = "bigScreen/bankStatData";
    /**
     * Absolute URL for applications still awaiting a decision. Requests bypass the base URL.
     */
    String COLUMN_APPLICATION_SHZ = "https://app.livestock.example/animal/app/outApplication/getApplicationUnVerify";
    /**
     * Absolute URL for claim records. It ignores the configured base URL.
     */
    String CLAIM_STATUS_LIST = "https://app.livestock.example/animal/app/animalClaim/list";
    /**
     * 申请列表 已处理
     */
    String COLUMN_APPLICATION_YSH = "https://app.livestock.example/animal/app/outApplication/getApplicationResult";
    /**
     * Absolute URL matching getAuditList, which pages with pageNo and pageSize and returns
     * ColumnApplicationList items.
     */
    String AUDIT_LIST = "https://app.livestock.example/animal/app/outApplication/getApplicationUnAll";

    /**
     * Absolute URL for listings whose counts disagree. It bypasses the base URL.
     */
    String GET_COLUMN_NUMBER_INCONSISTENT = "https://app.livestock.example/animal/app/pigIdentification/atypismList";
    /**
     * Relative path for getEstrusReminderCount, which returns one Integer scoped by farm, group
     * and company.
     */
    String ESTRUS_REMINDER_COUNT = "hometodo/oestursDeviceCount";
    /**
     * Absolute URL for the service hotline lookup. It bypasses the base URL.
     */
    String GET_CONTACT_SERVICE_URL = "https://app.livestock.example/animal/app/user/customerServiceHotline";
    /**
     * 获取轨迹
     */
    String FIND_ANIMAL_TRAJECTORY_DATA_URL = "locate/getLocateTrailList";
    /**
     * Absolute URL matching deathNumber. Its DeviceWarningCountBean payload is also what
     * deviceWarnCount returns.
     */
    String DEATH_NUMBER = "https://app.livestock.example/animal/app/homePage/animalAiDeathCount";
    /**
     * 死畜記錄
     */
    String GET_DEATH_RECORD_URL = "https://app.livestock.example/animal/app/deathAnimal/deathWarnList";
    /**
     * Relative path for getBreedAlertCount. The farm goes out under the query key farmId even
     * though the Java parameter is named ids.
     */
    String BREED_ALERT_COUNT = "hometodo/breedAlertCount";
    /**
     * Relative path for onGetSensorTypeList. Sensor types reuse the AnimalSamplingType model that
     * getAnimalSamplingType also returns.
     */
    String GET_SENSOR_TYPE = "sensorTag/sensorTypes";
    /**
     * Absolute URL matching aiDeathAnddeal, a parameterless call that returns TextSelectBean
     * options.
     */
    String AI_DEATH_DEAL = "https://app.livestock.example/animal/app/homePage/deathAndDeal";
    /**
     * 疾病预警
     */
    String DISEASE_LIST = "https://app.livestock.example/animal/app/healthScore/comboList";
    /**
     * Relative path for onGetMilkYieldList. It pages and filters by tag, farm, house, column and a
     * start and end time.
     */
    String GET_MILK_YIELD_LIST = "milkYield/getMilkYield";
    /**
     * 処理死亡預警
     */
    String DEAL_AI_DEATH = "https://app.livestock.example/animal/app/homePage/dealAideath2";
    /**
     * Relative path for getRuttingProcessingRecordFarmAndHouseList, which returns FarmList entries
     * scoped by farm, group and company.
     */
    String GET_RUTTING_PROCESSING_RECORD_FARM_AND_HOUSE_LIST_URL = "cameraEventRecognition/getEstrusRecordFarmAndHouse";
    /**
     * Relative path for onChangeEventProcessingStatus, which posts a ChangeEventStatus body.
     */
    String EVENT_PROCESSING_STATUS = "cameraEventRecognition/mergeEventDealAndMrakIds334";
    /**
     * Relative path for getChildbirthProcessingRecordRightVideoList. Its parameters follow the
     * other video lists: farm, device, group, company, date and paging.
     */
    String CHILDBIRTH_PROCESSING_RECORD_RIGHT_VIDEO_LIST = "cameraEventRecognition/deliverRecordList";
    /**
     * Relative path for getChildbirthLeftDateList. It returns RuttingLeftDateList items, the same
     * date type the estrus screens use.
     */
    String CHILDBIRTH_LEFT_DATE_LIST = "cameraEventRecognition/deliverDates";
    /**
     * Relative path for getAnimalDrugDetail. Forage details come back in the same DrugOrForageList
     * type.
     */
    String GET_ANIMAL_DRUG_DETAIL = "animalDrug/getAnimalDrugDetail";
    /**
     * Relative path for getChildbirthProcessingRecordDateList, which is scoped by farm, group and
     * company.
     */
    String CHILDBIRTH_PROCESSING_RECORD_LEFT_DATE_LIST = "cameraEventRecognition/deliverRecordDates";
    /**
     * Relative path for onDeathDiscriminationNeglect, a GET that acts on a single id.
     */
    String DEATH_DISCRIMINATION_NEGLECT = "homePage/ignoreDeath";
    /**
     * Absolute URL shared by findInsurances and findInsurancesTwo. Because null queries are
     * dropped, findInsurances with a null animalInsuredId sends exactly what findInsurancesTwo
     * sends.
     */
    String FIND_INSURANCES = "https://app.livestock.example/animal/app/insured/findInsurances";
    /**
     * Absolute URL matching getAddressList, which returns AddressBean items for the pid it is
     * given.
     */
    String GET_ADDRESS_LIST = "https://app.livestock.example/animal/app/provinceCityDistrict/getList";
    String DEAL_WEIGHT_ADD_ABNORMAL = "hometodo/clearTodoCountWithMark";
    /**
     * Relative path for getAnimalInfoOfLabel, keyed by farmId and labelNumber.
     */
    String GET_ANIMAL_INFO = "inSale/getLabelBase";
    /**
     * 第一条多媒体消息
     */
    String FIRST_MEDIA = "mediaPlayInfo/firstMedia";
    /**
     * Relative path paged by getRegulatoryHistoryList. It returns the same TransportOrderList type
     * as the current order list.
     */
    String GET_REGULATORY_HISTORY_LIST = "transportRegulatory/getRegulatoryHistotyList";
    /**
     * Relative path for onGetSensorScreenFarmList, which needs no parameters.
     */
    String GET_SENSOR_FARM_LIST = "sensorTag/getQueryFarms";
    /**
     * Relative path for getChildbirthAlertCount, which returns one Integer for the given scope.
     */
    String CHILD_BIRTH_ALERT_COUNT = "hometodo/childbirthAlertCount";
    /**
     * Absolute URL matching banList. That method sends its argument under the key applyRecordId
     * although the Java parameter is named labelNumber.
     */
    String BAN_LIST = "https://app.livestock.example/animal/app/loan/bankList";
    /**
     * Absolute URL matching cancelColumnApplication, a GET keyed by id whose payload is untyped.
     */
    String CANCEL_COLUMN_APPLICATION = "https://app.livestock.example/animal/app/outApplication/revokeSubmitOut";
    /**
     * Relative path for onGetForageBillDetails. Drug bills come back in the same
     * DrugOrForageBillDetails type.
     */
    String FORAGE_BILL_DETAILS_URL = "forageOrder/detail";
    /**
     * Absolute URL for looking an animal up by number during claims. It bypasses the base URL.
     */
    String EAR_MSG_INPUT = "https://app.livestock.example/animal/app/insuranceClaims/getAnimalByNo";
    /**
     * Relative path for getJZEstrusReminderList, which is paged and can be filtered by houseId and
     * labelNumber.
     */
    String ESTRUS_REMINDER_LIST_JZ = "oestrus/getListBigScreen334";
    /**
     * 发情提醒忽略
     */
    String ESTRUS_WARNING_IGNORED = "cameraEventRecognition/ignoreEstrus";
    /**
     * Relative path reached two ways. onIgnoreEstrus POSTs an ArrayList of IgnoreEstrus as the
     * body, while onNeglectingCameraEstrus GETs it with every event id packed into one eventIds
     * query.
     */
    String CAMERA_RECOGNITION_IGNORE_ESTRUSBATCH = "cameraEventRecognition/ignoreOestrusV335";
    /**
     * Absolute URL for a single insurance lookup. It bypasses the base URL.
     */
    String GET_ONE_INSURANCE = "https://app.livestock.example/animal/app/insured/getOneInsurance";
    /**
     * Absolute URL matching deviceWarnCount, which sends only farmId.
     */
    String DEVICE_WARN_COUNT = "https://app.livestock.example/animal/app/earTagWarn/warnCount";
    /**
     * Absolute URL for the order-statistics check. It ignores the configured base URL.
     */
    String CHECK_USER_HAVE_ORDER = "https://app.livestock.example/animal/app/checkOrderStatistics";
    /**
     * Absolute URL matching environmentalControlList, which is paged by pageNo and pageSize and
     * filtered by farmId.
     */
    String ENVIRONMENTAL_CONTROL_LIST = "https://app.livestock.example/animal/app/evnWarn/getList";
    /**
     * Relative path for onEquipmentExceptionIgnored, a POST that carries deviceCode and dealWay in
     * the query and sends no body.
     */
    String EQUIPMENT_EXCEPTION_IGNORED = "evnWarn/dealDevice";
    /**
     * 耳标异常忽略
     */
    String EAR_TAG_EXCEPTION_IGNORED = "earTagWarn/ignoreAlarm";
    /**
     * Absolute URL for the applied-loan records. Changing the base URL does not affect it.
     */
    String APPLY_FORLIST_URL = "https://app.livestock.example/animal/app/loanApplyNew/applyLoanRecord";
    /**
     * Relative path paged by onGetForageBillList.
     */
    String FORAGE_BILL_LIST_URL = "forageOrder/list";
    /**
     * Absolute URL for claim details. It bypasses the base URL.
     */
    String GET_CLAIM_DETAILS = "https://app.livestock.example/animal/app/animalClaim/detail";
    /**
     * Absolute URL under loanApplyNew. GET_LOAN_INFO further down points at a loanApply path
     * instead, so the two strings are not interchangeable.
     */
    String GET_LOAN_APPLY_REFUND = "https://app.livestock.example/animal/app/loanApplyNew/getLoanInfo";
    /**
     * Absolute URL matching dealWarn, which identifies the alarm by farmId, houseId and warnTime
     * rather than by an id.
     */
    String DEAL_WARN = "https://app.livestock.example/animal/app/evnWarn/dealWarn";
    /**
     * Absolute URL matching dealOffTheBarList. Its dealType is a primitive int and therefore
     * always sent.
     */
    String DEAL_WARN_OFF_THE_BAR = "https://app.livestock.example/animal/app/record/leave/dealWarn";
    /**
     * Relative path for getEarTagWarningCount, which returns a single Integer.
     */
    String EAR_TAG_WARNING_COUNT = "hometodo/earTagWarningCount";
    /**
     * Absolute URL matching dealDeviceNew. There dealWay is an int and always sent, whereas
     * dealDevice passes dealWay as a String that can be dropped.
     */
    String DEAL_DEVICE_NEW = "https://app.livestock.example/animal/app/earTagWarn/dealDataNew";
    /**
     * Absolute URL for marked animals. It bypasses the base URL.
     */
    String GET_MARKED_ANIMAL = "https://app.livestock.example/animal/app/animalMark/getMarkedAnimal";
    /**
     * Relative path paged by onGetSensorList and filtered by farm, house and confId.
     */
    String GET_SENSOR_LIST = "sensorTag/list";
    /**
     * Relative path for getPurchaseRecordDetail, whose only inputs are two sort strings.
     */
    String GET_PURCHASE_RECORD_DETAIL = "purchase/recordDetail";
    /**
     * Relative path for getPurchaseRecordList. That call is a POST, so its filters travel in a
     * RecordScreenInfo body rather than the query string.
     */
    String GET_PURCHASE_RECORD_LIST = "purchase/recordList";
    /**
     * Absolute URL matching checkHasinsurance, keyed by farmId and returning a PictureBean.
     */
    String CHECK_HASINSURANCE = "https://app.livestock.example/animal/app/outApplication/checkHasInsurance";
    /**
     * Absolute URL for the full claim detail. It bypasses the base URL.
     */
    String CLAIM_DETAIL = "https://app.livestock.example/animal/app/animalClaim/allDetail";
    /**
     * Relative path for getPurchaseReportTotal, which returns one PurchaseReportList holding the
     * total for the date range.
     */
    String GET_PURCHASE_REPORT_TOTAL = "purchase/report";
    /**
     * Absolute URL matching dealDevice, which sends six string queries; any left null are omitted
     * from the URL.
     */
    String DEAL_DEVICE = "https://app.livestock.example/animal/app/earTagWarn/dealData";
    /**
     * Relative path for onGetDrugRecentAddress, a parameterless call that returns
     * AddressServiceInfo.
     */
    String GET_DRUG_RECENT_ADDRESS_URL = "animalDrug/getRecentAddress";
    /**
     * Relative path for getChildbirthRightVideoList, whose parameter set matches the
     * processing-record video list.
     */
    String CHILDBIRTH_RIGHT_VIDEO_LIST = "cameraEventRecognition/deliverList";
    /**
     * Absolute URL matching deathAndDeal, a parameterless call that returns TextSelectBean
     * options.
     */
    String DEATH_DEAL = "https://app.livestock.example/animal/app/abnormalTemperature/deathAndDeal";
    /**
     * Relative path paged by onGetDrugBillList.
     */
    String DRUG_BILL_LIST_URL = "drugOrder/list";
    /**
     * Absolute URL matching aiDetail, keyed by markId and returning TemperaturDetail items.
     */
    String AI_DETAIL = "https://app.livestock.example/animal/app/abnormalTemperature/noHandleTemperatureList";
    /**
     * Relative path for onGetDepartureWarningList, keyed by id and warnType.
     */
    String GET_DEPARTURE_WARNING_LIST = "record/leave/getDetail";
    /**
     * Relative path for onDepartureWarningProcessing, which posts a whole List<WarningProcessing>
     * so many warnings are handled in one request.
     */
    String DEPARTURE_WARNING_PROCESSING = "record/leave/batchDispose";
    /**
     * Absolute URL matching diseaseDealWith, whose six string inputs are all optional on the
     * client side.
     */
    String DISEASE_DEAL_WITH = "https://app.livestock.example/animal/app/healthScore/dealWarn";
    /**
     * Relative path for getForageNameList, which returns plain strings.
     */
    String GET_FORAGE_NAME_LIST = "forage/getKeyNameList";
    /**
     * Absolute URL for the death list. It ignores the configured base URL.
     */
    String DEATH_LIST = "https://app.livestock.example/animal/app/homePage/aiDeathListForSql2BigScreen";
    /**
     * Relative path for getAnimalDrugList. The Java parameter named type goes out under the query
     * key drug.
     */
    String GET_ANIMAL_DRUG_LIST = "animalDrug/getAnimalDrugList";
    /**
     * Relative path for getBankData, which returns a BankDataBean, the same type getInsureData
     * uses.
     */
    String BANK_DATA = "bigScreen/bankData";
    /**
     * Relative path for onBindBaseStationDevice, which posts BindDeviceInfo. Binding, editing and
     * relocating devices all reuse that body type.
     */
    String BIND_BASE_STATION_URL = "deviceManage/bindDeviceInfo";
    /**
     * Relative path for the onBindCameraDevice overload taking BindDeviceInfo. Java resolves the
     * overload from the argument's static type, which decides which of the two camera bind paths
     * is hit.
     */
    String BIND_CAMERA_URL = "camera/bindCameraInfo";
    /**
     * Relative path for onBindDevice, which posts a BindDeviceInfo.
     */
    String BIND_DEVICE_URL = "deviceManage/bindDevice";
    /**
     * Relative path for getAiOestrusReminderList, which carries eight queries including deviceId,
     * date and keywords.
     */
    String CAMERA_HAIR_SITUATION_LIST = "cameraEventRecognition/oestrusListV335";
    /**
     * Absolute URL for revoking a claim. It bypasses the base URL.
     */
    String CANCEL_CLAIM = "https://app.livestock.example/animal/app/animalClaim/revoke";
    /**
     * Absolute URL matching cancelLoan, a GET keyed by id that returns a
     * SubmitLoanApplicationBean.
     */
    String CANCEL_LOAN = "https://app.livestock.example/animal/app/loanConstant/cancelLoan";
    /**
     * Absolute URL for cancelling an order. Requests from it ignore the base URL.
     */
    String CANCEL_ORDER_URL = "https://app.livestock.example/animal/app/inSale/cancelOrder";
    /**
     * Relative path for onChangeAssociatedBuildings, a GET that changes state through houseId and
     * id queries.
     */
    String CHANGE_ASSOCIATED_BUILDINGS = "deviceManage/modifyHouse";
    /**
     * Absolute URL matching checkLoanStatus, a parameterless call that returns ConfigBean.
     */
    String CHECK_LOAN = "https://app.livestock.example/animal/app/loanApplyNew/checkBank";
    /**
     * Absolute URL matching checkLoanData, which sends applyRecordId and loanBankProductId.
     */
    String CHECK_LOAN_DATA = "https://app.livestock.example/animal/app/loanApply/checkData";
    /**
     * Absolute URL matching checkStatusOfClaim. Its Java parameters ids and labelNumbers go out
     * under the singular keys insuredId and labelNumber.
     */
    String CHECK_STATUS_OF_CLAIM = "https://app.livestock.example/animal/app/animalClaim/insured/labelMsg";
    /**
     * Absolute URL for the claims list. It bypasses the base URL.
     */
    String CLAIMS_LIST = "https://app.livestock.example/animal/app/animalClaim/insured/list";
    String CLEAR_TODO_COUNT = "hometodo/clearTodoCount";
    /**
     * Absolute URL matching confirmSignature, which posts a ConfirmSignature body.
     */
    String CONFIRM_SIGNATURE = "https://app.livestock.example/animal/app/pigIdentification/addAutograph";
    /**
     * Absolute URL matching deathAnimal, keyed by labelNumber.
     */
    String DEATH_ANIMAL = "https://app.livestock.example/animal/app/deathAnimal/animalListForDeath";
    /**
     * Relative path for getDeathWarningCount, which returns one Integer.
     */
    String DEATH_WARNING_COUNT = "hometodo/deathWarningCount";
    /**
     * Relative path for onGetDrugBillDetails, keyed by orderId.
     */
    String DRUG_BILL_DETAILS_URL = "drugOrder/detail";
    /**
     * Relative path for getEarTrackDetails, which takes both id and orderNum.
     */
    String EAR_TRACK_DETAILS = "transportRegulatory/transportLocus";
    /**
     * Relative path for onEditBaseStationDevice, which posts BindDeviceInfo.
     */
    String EDIT_BASE_STATION_URL = "deviceManage/editDeviceInfo";
    /**
     * Relative path for onEditCameraDevice, which also posts BindDeviceInfo.
     */
    String EDIT_CAMERA_URL = "camera/editCameraInfo";
    /**
     * Absolute URL matching environmentalControlListNew. That call pages yet returns one
     * EnvironmentalControlEarlyWarningBean rather than a list.
     */
    String ENVIRONMENTAL_CONTROL_LIST_NEW = "https://app.livestock.example/animal/app/evnWarn/comboListForBigScreen";
    /**
     * Relative path for getFarmListAiDeath, scoped by farm, group and company.
     */
    String FARM_LIST_AI_DEATH = "todo/getAiDeathFarms";
    /**
     * Relative path for getFarmListCamera, which returns FarmAndHouseScreenList items.
     */
    String FARM_LIST_CAMERA = "camera/getFarms";
    /**
     * Relative path for getFarmListDevice, which returns FarmBean items.
     */
    String FARM_LIST_DEVICE = "todo/getDeviceFarms";
    /**
     * Relative path for getEarTagExcFarmList, whose payload is declared as ArrayList<AllFarmList>.
     */
    String FARM_LIST_EAR_TAG_EXC = "todo/getEarTagExcFarms";
    /**
     * Relative path for getFarmListLeave, scoped by farm, group and company.
     */
    String FARM_LIST_LEAVE = "todo/getLeaveFarms";
    /**
     * Relative path for getFarmListRecord, which also returns ArrayList<AllFarmList>.
     */
    String FARM_LIST_RECORD = "record/getFarms";
    /**
     * Relative path for getAnimalInfoDtoListByLoanId, paged and keyed by loanId. The by-farm
     * variant returns the same DataBean items.
     */
    String GET_ANIMAL_INFO_DTO_LIST_BY_LOAN_ID = "loanApplyNew/getAnimalInfoDtoListByLoanId";
    /**
     * Absolute URL matching getAnimalTypeList, keyed by farmId.
     */
    String GET_ANIMAL_TYPE_LIST = "https://app.livestock.example/animal/app/animalClaim/insured/typeList";
    /**
     * Absolute URL matching getBreedingHouse, keyed by farmId.
     */
    String GET_BREEDING_HOUSE = "https://app.livestock.example/animal/app/sysFarm/houseList";
    /**
     * Relative path for getBreedingRegisterList. Every id travels in a single ids query string.
     */
    String GET_BREEDING_REGISTER_LIST = "todo/getAnimalInfoForTodoHybridizationV335";
    /**
     * Relative path for the seven-parameter getCameraList overload. The six-parameter overload
     * goes to camera/getCameraInfoList.
     */
    String GET_CAMERA_LIST = "camera/getCameraList";
    /**
     * Absolute URL for the death-reason options. It bypasses the base URL.
     */
    String GET_CAUSE_OF_DEATH_URL = "https://app.livestock.example/animal/app/deathAnimal/getDeathReasonList";
    /**
     * Relative path for getChildbirthFarmAndHouseList, which returns FarmList entries.
     */
    String GET_CHILDBIRTH_FARM_AND_HOUSE_LIST_URL = "cameraEventRecognition/getDeliverFarmAndHouse";
    /**
     * Relative path for getChildbirthProcessingRecordFarmAndHouseList, whose parameters match the
     * previous path.
     */
    String GET_CHILDBIRTH_PROCESSING_RECORD_FARM_AND_HOUSE_LIST_URL = "cameraEventRecognition/getDeliverRecordFarmAndHouse";
    /**
     * Absolute URL for columns. It ignores the configured base URL.
     */
    String GET_COLUMNS = "https://app.livestock.example/animal/app/insured/getColumns";
    /**
     * Absolute URL for the employee list. It bypasses the base URL.
     */
    String GET_EMPLOYEE_LIST_URL = "https://app.livestock.example/animal/app/employeeList";
    /**
     * Absolute URL for the abnormal-equipment list. It bypasses the base URL.
     */
    String GET_EQUIPMENT_ABNORMAL_LIST = "https://app.livestock.example/animal/app/earTagWarn/combListBigScreen";
    /**
     * Relative path for getEstrusReminderList, which is paged and filtered by house and
     * labelNumber.
     */
    String GET_ESTRUS_REMINDER_LIST = "oestrus/getListBigScreen";
    /**
     * Relative path for getFarmMarkType, which returns an ArrayList of NumberMortgagesBean.
     */
    String GET_FARM_MARK_TYPE = "loanApplyNew/farmMarkType";
    /**
     * Relative path for getForageDetail, keyed by id.
     */
    String GET_FORAGE_DETAIL = "forage/getForageDetail";
    /**
     * Relative path for getForageList, which is paged and filtered by keyName.
     */
    String GET_FORAGE_LIST = "forage/getForageList";
    /**
     * Relative path for onGetForageRecentAddress, a parameterless call.
     */
    String GET_FORAGE_RECENT_ADDRESS_URL = "forage/getRecentAddress";
    /**
     * Relative path paged by getLoanApplyHistoryList and scoped only by farmId.
     */
    String GET_LOAN_APPLY_HISTORY_LIST = "loanApplyNew/loanApplyHistoryList2";
    /**
     * Relative path for getLoanApplyList. Its int type is always sent, so every call selects a
     * category.
     */
    String GET_LOAN_APPLY_LIST = "loanApplyNew/loanApplyList2";
    /**
     * Absolute URL under loanApply. It differs from GET_LOAN_APPLY_REFUND, which sits under
     * loanApplyNew.
     */
    String GET_LOAN_INFO = "https://app.livestock.example/animal/app/loanApply/getLoanInfo";
    /**
     * Relative path for onGetMilkYieldScreenColumnList, which takes a houseId.
     */
    String GET_MILK_YIELD_SCREEN_COLUMN_LIST = "milkYield/filtrateColumn";
    /**
     * Relative path for onGetMilkYieldScreenFarmList. The farm call takes no input, the house call
     * takes a farmId and the column call takes a houseId.
     */
    String GET_MILK_YIELD_SCREEN_FARM_LIST = "milkYield/filtrateFarm";
    /**
     * Relative path for onGetMilkYieldScreenHouseList, keyed by farmId.
     */
    String GET_MILK_YIELD_SCREEN_HOUSE_LIST = "milkYield/filtrateHouse";
    /**
     * Relative path for getPurchaseReportDetail, which takes a date range and a purchaserSort
     * string.
     */
    String GET_PURCHASE_REPORT_DETAIL = "purchase/reportDetail";
    /**
     * Relative path for getPurchaseReportList. Its four sort arguments are boxed Integers, so
     * passing null drops that sort from the query.
     */
    String GET_PURCHASE_REPORT_LIST = "purchase/reportList";
    /**
     * Relative path for getRuttingFarmAndHouseList, scoped by farm, group and company.
     */
    String GET_RUTTING_FARM_AND_HOUSE_LIST_URL = "cameraEventRecognition/getEstrusFarmAndHouse";
    /**
     * Relative path for onGetScreenColumnList. Its int checkType is always sent alongside houseId.
     */
    String GET_SCREEN_COLUMN_LIST = "info/getAllColumns";
    /**
     * Relative path for onGetScreenFarmList, which is scoped by farm, company and group plus an
     * always-sent checkType.
     */
    String GET_SCREEN_FARM_LIST = "info/getAllFarms";
    /**
     * Relative path for onGetScreenHouseList, keyed by farmId and checkType.
     */
    String GET_SCREEN_HOUSE_LIST = "info/getAllHouses";
    /**
     * Relative path for onGetSensorScreenHouseList, keyed by farmId.
     */
    String GET_SENSOR_HOUSE_LIST = "sensorTag/getQueryHouses";
    /**
     * Absolute URL for the place list. Requests bypass the base URL.
     */
    String GET_THIS_ANIMAL_FARM_PLACE_LIST = "https://app.livestock.example/animal/app/animalFarmPlace/getThisAnimalFarmPlaceList";

    /**
     * 工作台
     */
    String TODO_TOTAL_COUNT = "todo/alertTotalCount";//待办总数

    /**
     * Relative path for getPregnancyAlertCount, which returns one Integer scoped by farm, group
     * and company.
     */
    String PREGNANCY_ALERT_COUNT = "hometodo/pregnancyAlertCount";//怀孕提醒数量

    /**
     * Relative path for onIgnoreWeightAbnormality, a GET that acts on a single id.
     */
    String IGNORING_ABNORMAL_WEIGHT = "abnormalWeight/ignoreAlarm";//异常体重忽略

    /**
     * Relative path for onGetWeightAbnormalScreenColumnList, which takes a houseId.
     */
    String GET_WEIGHT_ABNORMAL_SCREEN_COLUMN_LIST = "abnormalWeight/filtrateColumn";//异常体重筛选栏舍列表

    /**
     * Relative path for onGetWeightAbnormalScreenFarmList, which takes no input.
     */
    String GET_WEIGHT_ABNORMAL_SCREEN_FARM_LIST = "abnormalWeight/filtrateFarm";//异常体重筛选养殖场列表

    /**
     * Relative path for onGetWeightAbnormalScreenHouseList, keyed by farmId.
     */
    String GET_WEIGHT_ABNORMAL_SCREEN_HOUSE_LIST = "abnormalWeight/filtrateHouse";//异常体重筛选猪舍列表

    /**
     * Relative path for onScreeningWeightAbnormality, which returns QueryAnimalListByLabel matches
     * for a labelNumber within a farm, company and group.
     */
    String SCREENING_WEIGHT_ABNORMALITY = "abnormalWeight/getSearchList";//异常体重搜索

    String IS_SHOW_SELL_ONLINE = "inSale/hasMallMenu";//是否显示引出线上销售

    /**
     * Relative path for getProcessingRefund, a GET keyed by orderNum with an untyped payload.
     */
    String PROCESSING_REFUND = "inSale/refund";//处理退款

    /**
     * Relative path for getProcessingReceive, keyed by orderNum like the refund call.
     */
    String PROCESSING_RECEIVE = "inSale/receive";//处理接单

    /**
     * Absolute URL, so changing the Retrofit base URL leaves this target unchanged.
     */
    String HEALTH_OBSERVATION_LIST_NEW = "https://app.livestock-platform.example/animal/app/record/health/getList2";//获取健康观察列表

    /**
     * Absolute URL. Requests from it go to the host written here.
     */
    String TEMPERATURE_DETAIL = "https://app.livestock-platform.example/animal/app/warnAlarm/warnPresent";//当前告警

    /**
     * Relative path paged by getProcessingOrderList. It returns IntentionalOrdersList items, the
     * same type as the buyer order list.
     */
    String PROCESSING_ORDER_LIST = "inSale/mainOrderList";//处理订单列表

    /**
     * Relative path for onGetSellerOrderDetails, keyed by orderNum.
     */
    String SELLER_ORDER_DETAILS_URL = "inSale/mainOrderDetail";//卖方订单详情

    /**
     * Relative path for onSearchOffFenceList, one of several search calls that send farmId,
     * companyId, groupCode and labelNumber as queries.
     */
    String ON_SEARCH_OFF_FENCE_URL = "record/leave/getSearchList";//出栅筛选

    /**
     * Absolute URL. It does not follow the configured base URL.
     */
    String GET_VERSION_INFO = "https://app.livestock-platform.example/animal/app/getVersion";//获取服务端版本号

    /**
     * Relative path for getUserFarmList, filtered by typeId.
     */
    String GET_USER_FARM_LIST = "sysFarm/farmList";//获取养殖场列表

    /**
     * Relative path for onIncomingRegistration, which posts an IncomingRegistration body.
     */
    String INCOMING_MATERIAL_REGISTRATION = "feed/storage/add";//来料登记

    /**
     * Relative path for onGetIncomingMaterialHistory, which takes no parameters and is not paged.
     */
    String INCOMING_MATERIAL_HISTORY = "feed/storage/list";//进料记录列表

    /**
     * Relative path for onQueryBatchNumber. Its int feedType is always sent alongside farmId.
     */
    String QUERY_BATCH_NUMBER = "feed/storage/batchNumList";//查询进料批次号

    /**
     * Relative path for onSubmitUsageRegistration, which posts UsageRegistrationInfo.
     */
    String SUBMIT_USAGE_REGISTRATION = "feed/use/add";//使用登记

    /**
     * Relative path for getUsageRecordList, keyed only by farmId.
     */
    String USAGE_RECORD = "feed/use/list";//使用记录列表

    /**
     * Relative path for onQueryAnimalInfoByLabel, paged and filtered by farmId and labelNumber.
     */
    String QUERY_ANIMAL_MESSAGE_BY_LABEL = "breeding/getNumber";//配种登记/编辑根据耳标查询动物信息

    /**
     * Relative path for onSingleBreedingRegistration, which posts a BreedingRegistrationSubmit.
     */
    String SINGLE_BREEDING_REGISTRATION = "breeding/hybridizationTodoToSaveBreedingV335";//单个配种登记

    /**
     * Relative path for onGetMatingList, paged and filterable by house and labelNumber.
     */
    String MATING_LIST_URL = "todo/hybridizationAlertListBigScreen";//待办配种待处理列表

    /**
     * Relative path for onGetPregnancyList, which uses the same parameter order as the mating
     * list.
     */
    String PREGNANCY_LIST_URL = "todo/pregnancyCheckAlertListBigScreen";//待办怀孕待处理列表

    /**
     * Relative path for onSearchMatingList, which returns QueryAnimalListByLabel matches.
     */
    String SEARCH_MATING_LIST = "todo/searchHybridizationList";//查找待办配种待处理列表

    /**
     * Relative path for onSearchPregnancyList, which sends the same four string queries as the
     * mating search.
     */
    String SEARCH_PREGNANCY_LIST = "todo/searchPregnancyList";//查找待办怀孕待处理列表

    /**
     * Relative path for onMatingIgnore, a GET acting on one id. onIgnoreBreedingReminder posts
     * many ids to a separate batch path instead.
     */
    String MATING_IGNORE = "todo/ignoreHybridization";//忽略配种待处理事项

    /**
     * Relative path for onPregnancyIgnore, a GET acting on one id.
     */
    String PREGNANCY_IGNORE = "todo/ignorePregnancy";//忽略怀孕待处理事项

    /**
     * Relative path used by both getTreeFarm and onGetMainFarmScreenList. The two differ only in
     * the element type the converter builds from the same response.
     */
    String MAIN_TREE_FARM = "bigScreen/treeFarms";//树状图获取养殖场公司列表

    /**
     * Relative path for getTreeAreas, which returns an ArrayList of AddressBean.
     */
    String MAIN_TREE_AREAS = "bigScreen/treeAreas";//树状图获取区域列表

    /**
     * Relative path for getMainInsureData, which returns one MainInsureData.
     */
    String MAIN_INSURED_DATA = "bigScreen/insureStat";//投保数据统计

    /**
     * Relative path for getInsureData, which returns BankDataBean.
     */
    String INSURE_DATA = "bigScreen/insureData";//投保数据

    /**
     * Relative path for onGetWeightAddAbnormalList, which returns WeightAbnormalList items like
     * the weight-abnormal list.
     */
    String GET_WEIGHT_ADD_ABNORMAL_LIST = "weighingWarn/list";//增重计划异常列表

    /**
     * Relative path for getAddAbnormalWeightCount, which sends its ids argument under the key
     * farmId.
     */
    String GET_WEIGHT_ADD_ABNORMAL_COUNT = "hometodo/weightGainExpCount";//增重计划异常计数

    /**
     * Absolute URL. Requests built from it ignore the base URL.
     */
    String SUBMIT_LOAN_APPLICATION = "https://app.livestock-platform.example/animal/app/loanApply/apply";//提交贷款申请

    /**
     * Absolute URL, so this flag lookup stays on the host written here whatever the builder's base
     * URL is.
     */
    String LOAN_NEXT_STEP = "https://app.livestock-platform.example/animal/app/loanApply/nextStep";//获取贷款申请流程判断标记

    /**
     * Absolute URL for submitting loan data. It bypasses the base URL.
     */
    String LOAN_SUBMIT_DATA = "https://app.livestock-platform.example/animal/app/loanApply/submitData";//提交贷款资料

    /**
     * Absolute URL for the list of loan purposes. Changing the base URL does not move it.
     */
    String LOAN_USE_PROCEEDS = "https://app.livestock-platform.example/animal/app/loanApplyNew/useOfProceeds";//贷款用途

    /**
     * Absolute URL for the marriage options. It does not follow the configured base URL.
     */
    String LOAN_MARRIAGE = "https://app.livestock-platform.example/animal/app/loanApplyNew/marriage";//婚姻

    /**
     * Absolute URL for the education options. It bypasses the base URL.
     */
    String LOAN_EDUCATION = "https://app.livestock-platform.example/animal/app/loanApplyNew/education";//教育程度

    /**
     * Absolute URL for the farm check. It ignores the configured base URL.
     */
    String LOAN_CHECK_FARM = "https://app.livestock-platform.example/animal/app/loanApplyNew/checkFarm";//贷款检查养殖场

    /**
     * Absolute URL for the loanable farms. It bypasses the base URL.
     */
    String LOAN_FARM = "https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanableFarms";//查询可贷款养殖场

    /**
     * Absolute URL for loan submission. It ignores the base URL.
     */
    String SUBMIT_LOAN_APPLY = "https://app.livestock-platform.example/animal/app/loanApplyNew/submitLoanApply";//提交贷款

    /**
     * Absolute URL matching getLoanBankTerm, which sends farmId and productId and returns
     * LoanTermBean.
     */
    String LOAN_BANK_TERM = "https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanBankProductInfo";//贷款银行期限

    /**
     * Absolute URL matching getLoanBankProducts, which posts a LoanBankProduct query form as the
     * body.
     */
    String LOAN_BANK_PRODUCTS = "https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanableBankProducts";//可贷款银行产品信息

    /**
     * Absolute URL for the first loan step. It does not follow the base URL.
     */
    String SUBMIT_LOAN_APPLY_FIRST = "https://app.livestock-platform.example/animal/app/loanApplyNew/submitLoanApplyFarst";//保存第一步贷款信息

    /**
     * Absolute URL for the loan constants. It bypasses the base URL.
     */
    String LOAN_CONSTANT = "https://app.livestock-platform.example/animal/app/loanConstant/get";//贷款信息

    /**
     * Absolute URL for the second loan step. It ignores the configured base URL.
     */
    String SUBMIT_LOAN_APPLY_SECOND = "https://app.livestock-platform.example/animal/app/loanApplyNew/submitLoanApplySecond";//提交第二部贷款信息

    /**
     * Absolute URL for the options shown after a successful loan. It bypasses the base URL.
     */
    String LOAN_SUCCESS_DEAL = "https://app.livestock-platform.example/animal/app/loanConstant/getSuccessList";//获取贷款成功之后的同意选项

    /**
     * Absolute URL for the introduction text. It ignores the base URL.
     */
    String LOAN_INTRODUCTION_PAGE = "https://app.livestock-platform.example/animal/app/loanApplyNew/getIntroduce";//贷款介绍页

    /**
     * Absolute URL matching getLoanTerm, keyed by id and returning LoanTermBean.
     */
    String LOAN_TERM = "https://app.livestock-platform.example/animal/app/loanConstant/repaymentList";//贷款期限

    /**
     * Relative path for verifyDrugShoppingCart, a POST that reads back a list for the
     * VerifyShoppingBean sent.
     */
    String VERIFY_DRUG_SHOPPING_CART = "animalDrug/getShoppingCart";

    /**
     * Relative path for onSubmitDrugOrderList. Drug and forage orders post the same
     * SubmitDrugOrForageOrder type.
     */
    String SUBMIT_DRUG_ORDER_LIST = "drugOrder/add";

    /**
     * Relative path for verifyForageShoppingCart, which has the same body and payload types as the
     * drug cart check.
     */
    String VERIFY_FORAGE_SHOPPING_CART = "forage/getShoppingCart";

    /**
     * Relative path for onSubmitForageOrderList, which posts a SubmitDrugOrForageOrder.
     */
    String SUBMIT_FORAGE_ORDER_LIST = "forageOrder/add";

    /**
     * Absolute URL for the products of an insurance company. It bypasses the base URL.
     */
    String INSURED_PRODUCTS = "https://app.livestock-platform.example/animal/app/insuredNew/getInsuranceProducts";

    /**
     * Absolute URL for the entry check. It ignores the configured base URL.
     */
    String INSURED_CHECK_ENTRANCE = "https://app.livestock-platform.example/animal/app/insuredNew/checkEntrance";//检查投保入口

    /**
     * Absolute URL under an insured prefix rather than insuredNew. It bypasses the base URL.
     */
    String TEMPORARILY_SAVE = "https://app.livestock-platform.example/animal/app/insured/temporarilySave";//保存

    /**
     * Absolute URL. SUBMIT_INSURANCE3045 below is relative and lives under insuredV2, so the two
     * resolve to separate endpoints.
     */
    String SUBMIT_INSURANCE = "https://app.livestock-platform.example/animal/app/insuredNew/submitInsurance";// 保存投保信息

    /**
     * Relative path used by submitInsurance3045, which posts an InsureUpdateBean and receives an
     * untyped payload.
     */
    String SUBMIT_INSURANCE3045 = "insuredV2/submitInsurance";// 保存投保信息

    /**
     * Absolute URL for editing an insurance. It ignores the base URL.
     */
    String SUBMIT_EDIT_INSURANCE = "https://app.livestock-platform.example/animal/app/insuredNew/editInsurance";// 编辑投保信息

    /**
     * Absolute URL for the insurance company list. It bypasses the base URL.
     */
    String INSURED_COMPANY_LIST = "https://app.livestock-platform.example/animal/app/insuredNew/getInsurances";//获取保险公司列表

    /**
     * Absolute URL for a company's details. It does not follow the configured base URL.
     */
    String INSURED_INFO = "https://app.livestock-platform.example/animal/app/insuredNew/getInsuranceInfo";//获取保险公司信息

    /**
     * Absolute URL for coverable varieties under insuredNew, separate from the relative insuredV2
     * path in GET_COVERABLE_VARIETIES.
     */
    String INSURED_COVERABLE_VARIETIES = "https://app.livestock-platform.example/animal/app/insuredNew/getCoverableVarieties";//获取可投保畜种列表

    /**
     * Absolute URL for coverable farms. It bypasses the base URL.
     */
    String INSURED_FARM = "https://app.livestock-platform.example/animal/app/insuredNew/getCoverableFarms";//获取农场

    /**
     * Absolute URL matching getOssConfig, a parameterless call that returns an OSSClientModel.
     */
    String OSS_CONFIG = "https://app.livestock-platform.example/animal/app/common/oss/config";//oss需要的config

    /**
     * Absolute URL for the insured farms. It ignores the base URL.
     */
    String INSURED_LIST_FARM = "https://app.livestock-platform.example/animal/app/insuredNew/insuredFarms";//投保管理 养殖场列表

    /**
     * Absolute URL for the insured varieties. It bypasses the base URL.
     */
    String INSURED_LIST_VARIETY = "https://app.livestock-platform.example/animal/app/insuredNew/insuredVariety";//投保管理 畜种列表

    /**
     * Absolute URL for the insurance records. It does not follow the base URL.
     */
    String INSURED_LIST_RECORD = "https://app.livestock-platform.example/animal/app/insuredNew/insuredRecord";//投保记录列表

    /**
     * Absolute URL for one insurance's details. It ignores the configured base URL.
     */
    String INSURED_MSG_INFO = "https://app.livestock-platform.example/animal/app/insuredNew/insuredInfo";//投保信息

    /**
     * Absolute URL for revoking an insurance. It bypasses the base URL.
     */
    String INSURED_REVOKE = "https://app.livestock-platform.example/animal/app/insuredNew/repealInsured";//撤单

    /**
     * Absolute URL for all loan records. It ignores the base URL.
     */
    String LOAN_LIST = "https://app.livestock-platform.example/animal/app/loanApplyNew/allLoanRecord";//贷款记录

    /**
     * Absolute URL for mortgage records. It bypasses the base URL.
     */
    String MORTGAGE_LIST_URL = "https://app.livestock-platform.example/animal/app/loanApplyNew/markLoanRecord";//抵押耳标贷款记录

    /**
     * Relative path for getLoanApplyCount, which returns one Integer scoped by farm, group and
     * company.
     */
    String LOAN_APPLY_COUNT = "loanApplyNew/loanApplyCount";//贷款申请数量

    /**
     * Relative path for getLoanApplyDetail. It returns one InsuredList3045Bean, the element type
     * of the loan and insurance lists.
     */
    String LOAN_APPLY_DETAIL = "loanApplyNew/loanApplyDetail";//贷款申请详情

    /**
     * Relative path for loanAudit, which posts a LoanAuditBean.
     */
    String LOAN_AUDIT = "loanApplyNew/loanAudit";//贷款审核

    /**
     * Absolute URL for the farm user data. It bypasses the base URL.
     */
    String INSURANCE_USER_DATA = "https://app.livestock-platform.example/animal/app/insuredNew/getInsuranceUserData";//获取养殖场用户资料

    /**
     * Absolute URL for insured farms available for claims. It ignores the base URL.
     */
    String INSURANCE_FARM_LIST = "https://app.livestock-platform.example/animal/app/animalClaim/insured/farmList";//理赔 已投保养殖场列表

    /**
     * Absolute URL for creating a claim. It bypasses the base URL.
     */
    String SUBMIT_CLAIM_INFO = "https://app.livestock-platform.example/animal/app/animalClaim/add";//提交理赔信息

    /**
     * Absolute URL for editing a claim. It does not follow the configured base URL.
     */
    String UPDATE_CLAIM_DATA = "https://app.livestock-platform.example/animal/app/animalClaim/update";//编辑理赔信息

    /**
     * Absolute URL for updating insured claim details. It bypasses the base URL.
     */
    String UPDATE_INSURED_CLAIMSINFO = "https://app.livestock-platform.example/animal/app/insuranceClaims/updateInsuredClaimsInfo";//更新理赔信息

    /**
     * Absolute URL for claim registration. It ignores the base URL.
     */
    String UPLOAD_EAR_DATA = "https://app.livestock-platform.example/animal/app/insuranceClaims/claimsRegister";//理赔登记

    /**
     * Relative path for onRealTimeDataReporting, keyed by markId.
     */
    String REAL_TIME_DATA_REPORTING = "file/queryRealTimeData";

    /**
     * Relative path for submitLoanApply3045, which posts a SubmitLoanBean.
     */
    String SUBMIT_LOAN_APPLY_3045 = "loanApplyNew/submitLoanApply2";//提交贷款申请

    /**
     * Relative path for loanCheckFarm3045, which returns an ArrayList of NumberMortgagesBean for a
     * farmId.
     */
    String LOAN_CHECK_FARM_3045 = "loanApplyNew/checkFarm2";// 检查是否可贷款

    /**
     * Relative path for resubmitInsurance3045, which posts an InsureUpdateBean.
     */
    String RESUBMIT_INSURANCE3045 = "insuredV2/resubmit";//重新上传

    /**
     * Relative path for insuranceGoBack, which posts an InsuranceRefuseBean.
     */
    String INSURANCE_GO_BACK = "insuredV2/goBack";//退保

    /**
     * Relative path for insurancePass, which posts an InsurancePassBean.
     */
    String INSURANCE_PASS = "insuredV2/pass";//审核通过

    /**
     * Relative path for insuranceRefuse. It posts the same InsuranceRefuseBean type as
     * insuranceGoBack, so only the path separates the two outcomes.
     */
    String INSURANCE_REFUSE = "insuredV2/refuse";//审核拒绝

    /**
     * Absolute URL under an insured prefix. It bypasses the base URL.
     */
    String INSURED_NEXT_STEP = "https://app.livestock-platform.example/animal/app/insured/nextStep";    //是否可再次投保

    /**
     * Relative path for updatePurchaseRecordDetail, which posts an UpdateRecordParam.
     */
    String UPDATE_PURCHASE_RECORD_DETAIL = "purchase/updateRecord";//编辑入栏记录的详情

    /**
     * Relative path for onPurcharseRecordLaborReminder, which searches by keyword, purchaserSort
     * and a date range.
     */
    String SEARCH_PURCHASE_RECORD_EARTAG = "purchase/getSearchList";//入栏记录耳标搜索

    //首页接口
    String ON_SEARCH_DEATH_WARNING_URL = "homePage/getSearchList";//死亡预警筛选

    /**
     * Absolute URL. Requests built from it keep their host when the base URL changes.
     */
    String WARNING_INDEX = "https://app.livestock-platform.example/animal/app/record/index2";    //首页待办事项

    /**
     * Absolute URL for one environmental warning. It bypasses the base URL.
     */
    String WARN_DETAIL = "https://app.livestock-platform.example/animal/app/evnWarn/getDetail";    //环控预警详情

    /**
     * Absolute URL for the off-the-bar list. It ignores the configured base URL.
     */
    String OFF_THE_BAR = "https://app.livestock-platform.example/animal/app/record/leave/getListBigScreen2";  //首页出栏警告

    /**
     * Relative path for getTodayOutColumn, whose payload is a boxed Boolean for one farmId.
     */
    String TODAY_OUT_COLUMN = "bigScreen/todayOutColumn";    //今日计划出栏

    /**
     * Relative path for the three-argument getRegisterInventory, which returns
     * InventoryCountAndListBean.
     */
    String  REGISTER_INVENTORY = "bigScreen/registerInventory";//盘点

    /**
     * Relative path for getInventoryNumber, which returns one InventoryNumberBean for the scope.
     */
    String INVENTORY_NUMBER = "bigScreen/inventory";//猪备案存栏

    /**
     * Relative path for offTheShelfAnimal, a POST with only the detailsId query and so no body.
     */
    String OFF_THE_SHELF_URL = "inSale/offShelf";//下架

    /**
     * Relative path for getInsureCountData, which returns BankOrInsureCountBean.
     */
    String INSURE_COUNT_DATA = "bigScreen/insureStatData";//保险数量

    /**
     * Relative path for onGetFarmList, a parameterless call that returns FarmBean items.
     */
    String ON_GET_FARM_LIST_URL = "sysFarm/comboList";//通过公司获取所有的养殖场列表

    /**
     * Relative path for onQueryMilkYieldByLabel, which returns QueryAnimalListByLabel matches.
     */
    String ON_MILK_YIELD_URL = "milkYield/getNumber";//根据耳标扫描出来 体产奶量

    /**
     * Relative path for onInputOrChangeMeatWeight, a POST whose id and netWeight travel as queries
     * and whose payload is a Double.
     */
    String INPUT_OR_EDIT_MEAT_WEIGHT = "meatPerc/update";//录入或编辑产肉量

    /**
     * Relative path for onUploadResultOfMeatYieldAnalysis, which posts a MeatYieldAnalysisSubmit.
     */
    String UPLOAD_RESULT_MEAT_YIELD_ANALYSIS = "meatPerc/add";//上传产肉率分析结果

    /**
     * Relative path for onSearchEarTagAnomalyList, which uses the shared four-query search shape.
     */
    String ON_SEARCH_EARTAG_ANOMALY_URL = "earTagWarn/getSearchList";//耳标异常筛选

    /**
     * Relative path for onGetMainBannerList, a parameterless call.
     */
    String ON_GET_MAIN_BANNER_LIST = "banner/getBannerList";//获取banner列表

    /**
     * Absolute URL for past warnings. It bypasses the base URL.
     */
    String HEALTH_RECENT_LIST = "https://app.livestock-platform.example/animal/app/warnAlarm/warnPast";    //最近警告

    /**
     * Absolute URL. HEALTH_OBSERVATION_LIST_NEW is a different absolute string ending in getList2,
     * not an alias of this one.
     */
    String HEALTH_RECENT_LIST_NEW = "https://app.livestock-platform.example/animal/app/record/health/getList";    //最近警告

    /**
     * Relative path for onGetHealthWarningList, paged and keyed by markId.
     */
    String HEALTH_WARNING_LIST = "abnormalWeight/healthAlarm";    //健康预警报警列表接口

    /**
     * Relative path for getHealthWarnData, which returns one HealthWarnBean scoped down to a
     * house.
     */
    String HEALTH_WARN = "record/health/getAlarmStat";    //健康预警报警报警数量信息

    /**
     * Absolute URL for ignoring a health warning. It bypasses the base URL.
     */
    String HEALTH_DEALWARN = "https://app.livestock-platform.example/animal/app/record/health/ignoreWarning";    //健康预警已处理

    /**
     * Absolute URL for the health-warning search. It ignores the configured base URL.
     */
    String ON_SEARCH_HEALTH_WARNING_LIST = "https://app.livestock-platform.example/animal/app/record/health/getSearchList";    //健康预警筛选

    /**
     * Relative path used by both getHomeHeatReminderCount and getHeatReminderCount. The first
     * types the payload as Integer and the second as OestrusReminder.
     */
    String HEAT_REMINDER_COUNT = "hometodo/oestursCount335";  //发情提醒数量

    /**
     * Relative path for onJZEroticReminderIgnored. All event ids travel in one eventIds query, so
     * the caller joins them into a single String first.
     */
    String JZ_EROTIC_REMINDER_IGNORED = "oestrus/ignoreBatch";  //发情提醒-忽略

    /**
     * Relative path for onScreeningEstrusReminder, which adds a date to the shared search queries.
     */
    String SCREENING_ESTRUS_REMINDER = "cameraEventRecognition/searchOestrusListV335";//发情提醒--搜索发情的猪只

    /**
     * Relative path for getRuttingRightVideoList, paged by date and device.
     */
    String RUTTING_RIGHT_VIDEO_LIST = "cameraEventRecognition/estrusList";//发情提醒--右边详情列表

    /**
     * Relative path for getAiOestrusReminderProcessingRecordList, which also takes houseId, unlike
     * the reminder list.
     */
    String OESTRUS_REMINDER_PROCESSING_RECORD_AI = "cameraEventRecognition/getEventDealRecord334";//发情提醒--处理记录

    /**
     * Relative path for getJZOestrusReminderProcessingRecordList, which is paged and filtered by
     * house and labelNumber.
     */
    String OESTRUS_REMINDER_PROCESSING_RECORD_JZ = "oestrus/getDeviceOestrusRecord334";  //发情提醒--处理记录

    /**
     * Relative path for getBreedingRegisterListByEvent, which sends its id under the key eventId.
     */
    String OBTAIN_BREEDING_RECORDS_BASED_ON_EVENTS = "cameraEventRecognition/getBreedRecordByEventId334";  //发情提醒--配种记录

    /**
     * 视频监控
     */
    String RUTTING_LEFT_DATE_LIST = "cameraEventRecognition/oestrusDatesV335";

    /**
     * Relative path for getRuttingProcessingRecordLeftDateList, scoped by farm, group and company.
     */
    String RUTTING_PROCESSING_RECORD_LEFT_DATE_LIST = "cameraEventRecognition/estrusRecordDates";//发情手动登记--上报记录--列表日期顶部列表

    /**
     * Relative path for getRuttingProcessingRecordRightVideoList, with the same query set as the
     * live video list.
     */
    String RUTTING_PROCESSING_RECORD_RIGHT_VIDEO_LIST = "cameraEventRecognition/estrusRecordList";//发情手动登记--上报记录--右边视频列表

    /**
     * Relative path for searchVideoOfTitle, which returns matching titles as plain strings.
     */
    String SEARCH_VIDEO_OF_TITLE = "mediaPlayInfo/likeTitle";

    /**
     * Relative path for onSearchFarmByDeviceCode, which matches on deviceCode instead of
     * labelNumber.
     */
    String SEARCH_FARM_BY_DEVICE_CODE = "evnWarn/likeDevices";

    /**
     * Relative path for getVideoList, paged and filtered by keyword.
     */
    String VIDEO_LIST_URL = "mediaPlayInfo/list";

    /**
     * Absolute URL for third-party monitoring. It bypasses the base URL.
     */
    String VIDEO_SURVEILLANCE = "https://app.livestock-platform.example/animal/app/monitor/thirdMonitorlist";//视频监控

    /**
     * Absolute URL for the locate-menu permission check. It ignores the base URL.
     */
    String HAS_LOCATE_MENU = "https://app.livestock-platform.example/animal/app/locate/hasLocateMenu";//判断当前企业是否有定位菜单权限

    /**
     * Absolute URL matching getTypeConfigsByFarmid, whose payload is a nested List of Lists of
     * TypeBean.
     */
    String GET_TYPE_CONFIGS_BY_FARMID = "https://app.livestock-platform.example/animal/app/typeInfo/getTypeConfigsByFarmId";//获取该农场下配置的所有猪/品种/类型列表

    /**
     * Absolute URL under immuneRecord, distinct from the useMedicine vaccine list in
     * GET_VACCINE_LIST.
     */
    String NEW_GET_VACCINE_LIST = "https://app.livestock-platform.example/animal/app/immuneRecord/vaccineList";

    /**
     * Absolute URL matching getLaserDeviceList, which returns an ArrayList of DeviceBean.
     */
    String NEW_GET_LASERDEVICE_LIST = "https://app.livestock-platform.example/animal/app/laserDevice/list";

    /**
     * Absolute URL shared by getVaccineList and getVaccineListBytype. getVaccineListBytype with a
     * null type sends the same request as getVaccineList.
     */
    String GET_VACCINE_LIST = "https://app.livestock-platform.example/animal/app/useMedicine/vaccineList";

    /**
     * Absolute URL holding the same string as LIGHT_UP below, so either constant yields the same
     * target.
     */
    String LIGHT_UP_THE_EAR_TAG_URL = "https://app.livestock-platform.example/animal/app/findAnimalAtFarm/findAnimalForFarm";

    /**
     * Absolute URL. Being absolute, it ignores the configured base URL.
     */
    String LIGHT_UP = "https://app.livestock-platform.example/animal/app/findAnimalAtFarm/findAnimalForFarm";//查找对应猪只

    /**
     * Relative path for getLocateFarmData, a POST with only a farmId query and so an empty body.
     */
    String LOCATE_FARM_DATA = "locate/findLocateHome";//快速定位接口

    /**
     * Relative path for getLocationSearchList, a POST whose labelNumber and paging all go in the
     * query.
     */
    String LOCATION_SEARCH_LIST = "locate/findLocateSearchList";//快速定位--搜索列表接口

    /**
     * Absolute URL for uploading the push registration id. It bypasses the base URL.
     */
    String JG_BIND_USER = "https://app.livestock-platform.example/animal/app/regIdBind";//上传推送的registrationId

    /**
     * Relative path for onStartOrStopPush, which posts a StopPushInfo.
     */
    String START_OR_STOP_PUSH = "userPushConfig/mergePushConfig";//用来开关推送

    /**
     * Relative path for getUserBreedType, which returns plain strings.
     */
    String GET_USER_BREED_TYPE = "sysFarm/getAnimalTypes";

    /**
     * Absolute URL for the sale and location menu check. It bypasses the base URL.
     */
    String IS_SALE_AND_LOCATION = "https://app.livestock-platform.example/animal/app/locate/isSaleAndLocation";//判断是否显示地理围栏及出售管理页面

    /**
     * Absolute URL. SET_UP_FENCE_OF_ANIMAL below is the relative form of the same trailing
     * segments and depends on the base URL for its host.
     */
    String SET_GEO_FENCE = "https://app.livestock-platform.example/animal/app/locate/setFenceList";

    /**
     * Relative path for onSetUpFenceOfAnimal, which posts a SetUpFenceInfo.
     */
    String SET_UP_FENCE_OF_ANIMAL = "locate/setFenceList";

    /**
     * Absolute URL for the application search. It bypasses the base URL.
     */
    String OUT_COLUMN_APPLICATION = "https://app.livestock-platform.example/animal/app/outApplication/getApplicationOther";//申请审批搜索

    /**
     * Absolute URL for submitting an application. It ignores the configured base URL.
     */
    String SUBMIT_APPLICATION = "https://app.livestock-platform.example/animal/app/outApplication/submitApplicationV2";//提交出栏申请

    /**
     * Absolute URL for updating a submitted application. It bypasses the base URL.
     */
    String UPDATE_APPLICATION = "https://app.livestock-platform.example/animal/app/outApplication/updateSubmit";

    /**
     * Absolute URL for the mark list used by approvals. It ignores the base URL.
     */
    String JUDGE_LIKE_NUMBER = "https://app.livestock-platform.example/animal/app/outApplication/getMarkList";//获取审批详情列表

    /**
     * Relative path for onIllegalOutOfColumnIgnore, which sends id and warnType.
     */
    String ILLEGAL_OUT_OF_COLUMN_IGNORE = "record/ignoreLeave";  //非法出栏处理-忽略

    /**
     * 病废淘
     */
    String REGISTERED_OF_DEATH_URL = "https://app.livestock-platform.example/animal/app/deathAnimal/deathMark2";  //死亡登记

    /**
     * Relative path for getSuchSignDetails, which returns the same SuchReviewDetails type as
     * getSuchReviewDetails.
     */
    String SUCH_SIGN_DETAILS_URL = "outColumnRelease/getOutColumnReleaseDetail";  //变更栋舍详情

    /**
     * Absolute URL matching getOutColumnEarList, whose payload is untyped.
     */
    String OUT_COLUMN_EAR_LIST = "https://app.livestock-platform.example/animal/app/pigIdentification/labelNoDetail";//耳标详情

    /**
     * Relative path for transportRegister, which posts a TransportOutCar.
     */
    String RANSPORT_REGISTER = "regulatory/add";//运输新增

    /**
     * Relative path for ransportUpdate, which posts the same TransportOutCar type as
     * transportRegister.
     */
    String RANSPORT_UPDATE = "regulatory/update";//运输编辑

    /**
     * Relative path for getTransportDetails, which needs both id and orderNum.
     */
    String TRANSPORT_DETAILS_URL = "transportRegulatory/info";//运输详情

    /**
     * Relative path for transportLabelNumberExist, keyed by tag.
     */
    String TRANSPORT_IS_EXIST = "regulatory/ifExist";//检查耳标是否在其它运输单中

    /**
     * Relative path for getEarNotReadAndTemperatureErrorInfo, which returns one
     * TransportWarningInformation.
     */
    String THE_EAR_TAG_IS_NOT_READ_UR = "transportRegulatory/abnormals";//运输中未读到的耳标

    /**
     * Relative path for onDeviceRepositioning, which posts BindDeviceInfo.
     */
    String REPOSITIONING_URL = "deviceManage/relocatingInfo";

    /**
     * Relative path for onChangeAssociation, which posts AddOrEditSensorInfo.
     */
    String SENSOR_CHANGE_ASSOCIATION = "sensorTag/updateRelation";//传感器更换关联

    /**
     * 转栏管理
     */
    String TRANSFER_CATTLE_LIST = "transfer/list";

    /**
     * Relative path for getTransferUpdate. Despite the get prefix on the method name, that call is
     * a POST carrying a CattleTransitionsUpdateBean body.
     */
    String TRANSFER_UPDATE = "transfer/update";

    /**
     * Relative path for onGetTransitionHandList, scoped by farm, house and column.
     */
    String TRANSFER_HAND_LIST = "transfer/hand/list";//人工转栏列表

    /**
     * Relative path for onSubmitManualTransferDate, which posts a SubmitManualTransfer.
     */
    String SUBMIT_MANUAL_TRANSFER_DATE = "transfer/hand/update";//提交人工转栏

    /**
     * Relative path for onManualBatchTransfer, which posts a BatchResaleSubmitData.
     */
    String MANUAL_BATCH_TRANSFER_URL = "animalTransfer/batchSave";//人工批量转栏

    /**
     * Absolute URL for updating a farm. It bypasses the base URL.
     */
    String UPDATE_FARM = "https://app.livestock-platform.example/animal/app/sysFarm/update";

    /**
     * Relative path for getTransitionRecordList, paged with no filters.
     */
    String TRANSITION_RECORD_LIST = "transfer/record/list";

    /**
     * Relative path for onGetTransferParticularsList, keyed by batchId.
     */
    String TRANSFER_PARTICULARS_LIST = "transfer/record/label/list";

    /**
     * Relative path for onSuchSignHistoryRecord, paged and scoped by farmId.
     */
    String SUCH_SIGN_HISTORY_RECORD_LIST = "outColumnRelease/getOutColumnReleaseHistory";

    /**
     * Relative path for onChangeSuchSignStatus. Its checkStatus int is always sent, while a null
     * refuseMsg is dropped.
     */
    String ONCHANGE_SUCH_SIGN_STATUS = "outColumnRelease/outColumnRelease";

    /**
     * Absolute URL matching getRegistrationRecordList, which passes its filters as a QueryMap.
     */
    String REGISTRATION_RECORD_LIST_URL = "https://app.livestock-platform.example/animal/app/deathListForApp/deathList";

    /**
     * Absolute URL matching getRegistrationDetail, keyed by id.
     */
    String REGISTRATION_DETAILS_URL = "https://app.livestock-platform.example/animal/app/deathListForApp/detailById";

    /**
     * Absolute URL for saving death registration details. It bypasses the base URL.
     */
    String SAVE_REGISTRATION_DETAILS_URL = "https://app.livestock-platform.example/animal/app/deathListForApp/updateDeath";

    /**
     * Relative path for getHistoryDiscardLabelList, which posts an ArrayList of tag numbers.
     */
    String HISTORY_DISCARD_LABEL_LIST = "locate/judgeHistory";

    /**
     * 运输管理
     */
    String GET_TRANSPORT_SEARCH = "regulatory/search";//非监管接收列表

    /**
     * 体况管理
     */

    String ON_CHECK_LABEL_STATUS = "file/checkLabel";//查看耳标状态---已登记否

    /**
     * Relative path for onScreeningEarLabels, paged and filtered by labelNumber.
     */
    String SCREENING_EAR_LABELS = "file/getNumber";//筛选耳标

    /**
     * Absolute URL matching getOutColumnData, keyed by id and returning OutColumnDetails.
     */
    String SEE_COLUMN_DATA = "https://app.livestock-platform.example/animal/app/pigIdentification/list";//楼层栋舍查看

    /**
     * Relative path for getDeviceList, paged and scoped by farm, house, company and group.
     */
    String MANAGEMENT_GET_DEVICE_LIST = "deviceManage/getDeviceList";//查询设备列表

    /**
     * Relative path for the six-parameter getCameraList overload, which returns
     * DeviceAndCameraList like getDeviceList.
     */
    String MANAGEMENT_GET_CAMERA_LIST = "camera/getCameraInfoList";//列表中查询AI摄像头

    /**
     * Relative path for getHouseListOfCamera, keyed by farmId.
     */
    String HOUSE_LIST_CAMERA = "camera/getHouse";//根据摄像头查询房间列表

    /**
     * Relative path for onModifyingCameraPosition, which posts ChangeCameraHouseOrLocal.
     */
    String MODIFYING_CAMERA_POSITION_URL = "camera/updateCameraAddress";//编辑相机位置信息

    /**
     * Relative path for getCameraVideoPLayBack, which takes deviceCode, scheme and start and end
     * time strings.
     */
    String GET_VIDEO_PLAY_BACK_URL = "camera/playBack";//ai播放回放视频

    /**
     * Relative path for getVideoUrlByDeviceCode, whose payload is a bare String.
     */
    String GET_VIDEO_URL_OF_DEVICECODE = "cameraEventRecognition/getPlayUrl";//根据deviceCode查询播放直播或者回放的视频路径信息

    /**
     * Relative path for getVideoUrlByDeviceCodePlus. It adds directionType and seconds and returns
     * a WarningVideoInfo instead of a String.
     */
    String GET_VIDEO_URL_OF_DEVICECODE_PLUS = "cameraEventRecognition/getPlayUrlPlus";//根据deviceCode查询播放直播或者回放的视频路径信息

    /**
     * Relative path for onLaborWarningNeglect, keyed by eventId.
     */
    String LABOR_WARNING_NEGLECT = "cameraEventRecognition/ignoreDeliver";//忽略分娩预警


    /**
     * 采购管理
     */
    String WEIGHING_RECORD = "weight/weightRecord";//称重记录

    /**
     * Relative path for onGetWeightManagementInfo, which returns one WeightManagementInfo for the
     * scope and date.
     */
    String WEIGHT_MANAGEMENT_URL = "weight/listAndStat";//体重管理列表及统计

    /**
     * Relative path under weight. onManualWeightRegistration posts to a weight3345 path instead.
     */
    String MANUAL_WEIGHT_REGISTRATION = "weight/register";//人工称重登记

    /**
     * Relative path for onQueryParameterInformation, a parameterless call.
     */
    String QUERY_PARAMETER_URL = "weight/getQueryParams";//体重查询条件

    /**
     * Relative path for onDeleteFeedFormula, a GET keyed by id.
     */
    String REMOVE_RECIPE_URL = "weight/delFeeding";//删除饲喂配方

    /**
     * Relative path for getWeightAbnormalCount, which returns one Integer.
     */
    String WEIGHT_ABNORMAL_COUNT = "abnormalWeight/abnormalWeightCount";//体重异常的数量(根据舍栏查询条件)

    /**
     * Relative path for onGetWeightAbnormalList, which is paged and takes eight string filters.
     */
    String GET_WEIGHT_ABNORMAL_LIST = "abnormalWeight/abnormalWeightList";//体重异常的列表(根据舍栏查询条件)

    /**
     * Relative path for onGetWeightAbnormalDetails, keyed by id.
     */
    String GET_WEIGHT_ABNORMAL_DETAILS = "abnormalWeight/abnormalWeightDetail";//体重异常的查看详情(根据全局查询条件)

    /**
     * Relative path for onGetTreatmentRegisterList, paged and keyed by markId.
     */
    String TREATMENT_REGISTER_LIST = "abnormalWeight/preventionRecord";//治疗记录

    /**
     * Relative path for onQuarantineSingle. It posts the same QuarantineBatchInfo type as the
     * batch call, so the path alone selects single or batch handling.
     */
    String QUARANTINE_SINGLE_URL = "quarantine/save";//防疫单个提交

    /**
     * Relative path for onQuarantineBatch, which posts a QuarantineBatchInfo.
     */
    String QUARANTINE_BATCH_URL = "quarantine/batchSave";//防疫批量提交

    /**
     * Relative path for onGetFarmScreenList, scoped by farm, company and group.
     */
    String GET_TREE_FARMS_BY_CONDITION = "bigScreen/getTreeFarmsByCondition";//条件查询养殖场树

    /**
     * Absolute URL for a single transfer. It bypasses the base URL.
     */
    String TRANSFER_OUT = "https://app.livestock-platform.example/animal/app/animalTransfer/save";//单个过栏

    /**
     * Absolute URL for a batch transfer save. It ignores the configured base URL.
     */
    String SAVE_BATH_REVIEW_LIST_URL = "https://app.livestock-platform.example/animal/app/animalTransfer/saveBatch";//批量

    /**
     * Absolute URL for checking one added tag. It bypasses the base URL.
     */
    String SINGLE_REVIEW_URL = "https://app.livestock-platform.example/animal/app/animalTransfer/saveAddLabelCheck";//单个转栏

    /**
     * Relative path for getSuchReviewDetails, keyed by id.
     */
    String REVIEW_DETAILS_URL = "outColumnAudit/getOutColumnAuditDetail";//过栏详情

    /**
     * Relative path for onChangeSuchReviewStatus, which sends id, checkStatus and refuseMsg as GET
     * queries.
     */
    String SUCH_REVIEW_URL = "outColumnAudit/outColumnAudit";//过栏审核

    /**
     * Relative path for getSuchReviewList, paged with an always-sent int status.
     */
    String POST_AUDIT_LIST_URL = "outColumnAudit/getOutColumnAuditList";//过栏审核列表

    /**
     * Relative path for getOutColumnReleaseCount, which returns one Integer.
     */
    String OUT_COLUMN_RELEASE_COUNT = "outColumnRelease/outColumnReleaseCount";//变更栋舍的数量

    /**
     * Relative path for getOutColumnAuditCount, which returns one Integer.
     */
    String OUT_COLUMN_AUDIT_COUNT = "outColumnAudit/outColumnAuditCount";//过栏审核的数量

    /**
     * Relative path for onGetHistoryRecord, paged and scoped by farmId.
     */
    String HISTORY_RECORD_LIST = "outColumnAudit/getOutColumnAuditHistory"; //过栏历史审核


    /**
     * 出栏管理
     */
    String WAITING_FOR_SALE_LIST_URL = "inSale/onShelfList"; //待售列表

    /**
     * Relative path for startReleaseForSaleData, which posts ReleaseForSaleData and receives
     * LabelDataValidation.
     */
    String RELEASE_FOR_SALE_DATA_URL = "inSale/sell"; //出售

    /**
     * Relative path for submitBuyerEartagBindData, which posts a SubmitScaleFarmData.
     */
    String SUBMIT_BUYER_EARTAG_DATA = "animalMark/saveTransition"; //提交买方耳标信息

    /**
     * Relative path for submitBuyerInfo, which posts a BuyerInfoSubmitData.
     */
    String SUBMIT_BUYER_INFO = "animalMark/updateWeightInfo"; //提交买方信息

    /**
     * Relative path for submitCollectiveBindData, which returns SubmitEarTagError items.
     */
    String SUBMIT_CATTLE_BIND_DATA = "animalMark/saveDef"; //提交牛只绑定信息

    /**
     * Relative path for submitScaleCultivationBindData. It resolves against the base URL, unlike
     * the absolute EAR_SAVE.
     */
    String SUBMIT_SCALE_CULTIVATION_DATA = "animalMark/save"; //提交规模养殖信息

    /**
     * Absolute URL for the cancellation reason. It bypasses the base URL.
     */
    String REASON_FOR_CANCELLATION = "https://app.livestock-platform.example/animal/app/logoutReason"; //注销原因

    /**
     * Absolute URL for resetting a password. RESET_PHONE below ends in the same final segment but
     * sits under a different prefix.
     */
    String RESET_PASSWORD = "https://app.livestock-platform.example/animal/app/login/resetPassword"; //忘记密码

    /**
     * Absolute URL. It ignores the configured base URL.
     */
    String RESET_PHONE = "https://app.livestock-platform.example/animal/app/my/resetPassword"; //修改手机号

    /**
     * Absolute URL matching getRegister, which posts a RegisterBean.
     */
    String REGISTER = "https://app.livestock-platform.example/animal/app/register"; //注册

    /**
     * Absolute URL matching getLogin, which mixes a form-encoded password field with query
     * parameters.
     */
    String LOGIN_PATH = "https://app.livestock-platform.example/animal/app/loginNew";//登录

    /**
     * Absolute URL matching getPersionList, a parameterless call with an untyped payload.
     */
    String USER_LIST = "https://app.livestock-platform.example/animal/app/user/list";//用户列表

    /**
     * Relative path for onQueryAllStaff, a parameterless call.
     */
    String QUERY_ALL_STAFF = "staff/getAllStaff";//查询所有员工

    /**
     * Absolute URL carrying a fixed platform query inside the string. Retrofit accepts a static
     * query in a path, so loginOut needs no parameter to send it.
     */
    String LOGIN_OUT = "https://app.livestock-platform.example/animal/app/logout?platform=2"; //退出登录

    /**
     * Absolute URL for code checking. It bypasses the base URL.
     */
    String LOG_OUT_CHECK_CODE = "https://app.livestock-platform.example/animal/app/checkCode"; //校验验证码

    /**
     * 数据看板
     */
    String INSURE_COUNT = "hometodo/insureCount";//数据看板 查询待办--投保数量

    /**
     * Relative path for getUnOnlineCount, which returns one Integer.
     */
    String UN_ONLINE_COUNT = "hometodo/unOnlineCount";//数据看板 查询待办--线上销售未上架数量

    /**
     * Relative path for getLeaveWarningCount, which returns one Integer.
     */
    String LEAVE_WARNING_COUNT = "hometodo/leaveWarningCount2";//数据看板 查询待办--风险预警(非法离栅)

    //查询是否绑定耳标
    @GET("https://app.livestock.example/animal/app/judge/judgeLabelIsBind")
    Observable<BaseResponse<VersionBean>>  checkEarIsBind(@Query("labelNumber")String earNumber);

    //耳标注册信息所属省市县
    @GET("https://app.livestock.example/animal/app/provinceCityDistrict/getList")
    Observable<BaseResponse<List<AddressBean>>> getAddressList(@Query("pid")String pid);

    //耳标注册落地种类
    @GET("https://app.livestock.example/animal/app/destinationType/value")
    Observable<BaseResponse<List<TypeBean>>> destinationType();

    //大种类
    @GET("https://app.livestock.example/animal/app/typeInfo/getBigType")
    Observable<BaseResponse<List<TypeBean>>> getBigType();

    //品种
    @GET("typeInfo/getBreedsById")
    Observable<BaseResponse<List<BreedBean>>> earRegisterBreeds(@Query("id")String id);

    //代数
    @GET("typeInfo/getGenerations")
    Observable<BaseResponse<List<AlgebraInformation>>> getAlgebraInformation();

    //落地种类
    @GET("typeInfo/getStagesById")
    Observable<BaseResponse<List<TypeBean>>> earRegisterDestinationType(@Query("id")String id);

    //绑定耳标
    @POST("https://app.livestock.example/animal/app/animalMark/save")
    Observable<BaseResponse<List<EarErrorBean>>> earSave(@Body EarRegistrationModel earModel);

    //获取耳标标信息
    @GET("https://app.livestock.example/animal/app/animalMark/get")
    Observable<BaseResponse<EarMsgBean>> earGetMsg(@Query("id")String earId);

    //校验耳标格式
    @GET("https://app.livestock.example/animal/app/judge/judgeValidLabel")
    Observable<BaseResponse<Object>> checkCattleLabel (@Query("labelNumber")String labelNumber);

    //询问有无保险
    @GET("https://app.livestock.example/animal/app/outApplication/checkHasInsurance")
    Observable<BaseResponse<PictureBean>> checkHasinsurance (@Query("farmId")String farmId);

    //查询可选贷款产品
    @GET("https://app.livestock.example/animal/app/loanApply/checkData")
    Observable<BaseResponse<LoanTermBean>> checkLoanData (@Query("applyRecordId")String applyRecordId,
                                                          @Query("loanBankProductId")String loanBankProductId);

    //根据贷款申请id查询申请银行
    @GET("https://app.livestock.example/animal/app/loan/bankList")
    Observable<BaseResponse<List<LoanApplicationBean>>> banList (@Query("applyRecordId")String labelNumber);

    //取消贷款申请
    @GET("https://app.livestock.example/animal/app/loanConstant/cancelLoan")
    Observable<BaseResponse<SubmitLoanApplicationBean>> cancelLoan (@Query("id")String id);

    //查询是否能贷款
    @GET("https://app.livestock.example/animal/app/loanApplyNew/checkBank")
    Observable<BaseResponse<ConfigBean>> checkLoanStatus();

    //判断是否可保险 是否绑定了耳标 是否存栏
    @GET("https://app.livestock.example/animal/app/animalClaim/insured/labelMsg")
    Observable<BaseResponse<LabelStatusOfClaim>> checkStatusOfClaim(@Query("insuredId")String ids,
                                                                    @Query("labelNumber")String labelNumbers);

    //查询账号
    @GET("https://app.livestock.example/animal/app/login/check")
    Observable<BaseResponse<CheckAccountBean>> checkCount(@Query("mobile")String mobile);

    //猪签字
    @POST("https://app.livestock.example/animal/app/pigIdentification/addAutograph")
    Observable<BaseResponse<Object>> confirmSignature(@Body ConfirmSignature confirmSignature);

    //批量查询耳标
    @POST("https://app.livestock.example/animal/app/animalTransfer/saveBatchCheck")
    Observable<BaseResponse<ReviewEarTag>> batchReviewEarTag(@Body List<String> labelNumbers);

    //查询出场申请列表
    @GET("https://app.livestock.example/animal/app/outApplication/getApplicationUnAll")
    Observable<BaseResponse<List<ColumnApplicationList>>> getAuditList(@Query("pageNo")int page,@Query("pageSize")int pageSize);

    //撤销出场申请
    @GET("https://app.livestock.example/animal/app/outApplication/revokeSubmitOut")
    Observable<BaseResponse<Object>> cancelColumnApplication(@Query("id")String id);

    //查询可绑定 保险的类型
    @GET("https://app.livestock.example/animal/app/animalClaim/insured/typeList")
    Observable<BaseResponse<List<InsuranceAnimalTypeList>>> getAnimalTypeList(@Query("farmId")String farmId);

    /**
     * 校验牧场是否有宣传视频
     */
    @GET("inSale/getPromotionalVideo")
    Observable<BaseResponse<FarmHaveVideo>> checkFarmVideo(@Query("farmId")String farmId);

    /**
     * 校验短信验证码
     */
    @POST("https://app.livestock.example/animal/app/checkCode")
    Observable<BaseResponse<Object>> checkCodeLogOut(@Query("code")String code);

    /**
     * 注销账号
     */
    @POST("https://app.livestock.example/animal/app/unsubscribe")
    Observable<BaseResponse<Object>> cancelAccountUrl(@Query("mobile")String mobile);


    /**
     * 获取购买订单列表
     */
    @GET("mallInSale/orderList")
    Observable<BaseResponse<List<IntentionalOrdersList>>> getBuyerOrderList(@Query("pageNo")int page, @Query("pageSize")int pageSize);

    /**
     * 仅注销
     */
    @POST("https://app.livestock.example/animal/app/unsubscribe")
    Observable<BaseResponse<Object>> cancelAccountUrl();

    /**获取投放目的信息*/
    @GET("deviceManage/getLocationType")
    Observable<BaseResponse<List<InstallationPurposeList>>> getCameraInstallationPurpose();


    // 死亡登记 查询动物信息
    @GET("https://app.livestock.example/animal/app/deathAnimal/animalListForDeath")
    Observable<BaseResponse<DeathAnimalBean>> deathAnimal(@Query("labelNumber")String labelNumber
            );

    // 死亡登记
    @POST("https://app.livestock.example/animal/app/deathAnimal/animalDeathForSava")
    Observable<BaseResponse<RegistrationRecordList>> deathRegistration(@Body DeathRegisterBean bean);

    //饲料类型列表
    @GET("animalDrug/getAnimalDrugList")
    Observable<BaseResponse<List<DrugOrForageList>>> getAnimalDrugList(@Query("drug")String type,@Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    //饲料详情
    @GET("animalDrug/getAnimalDrugDetail")
    Observable<BaseResponse<DrugOrForageList>> getAnimalDrugDetail(@Query("id")String id);

    //采样类型列表
    @GET("quarantine/getSampleList")
    Observable<BaseResponse<List<AnimalSamplingType>>> getAnimalSamplingType();

    /**
     * Returns a bare Integer using the same three scope queries as getAnimalInColumnList, which
     * also filters by labelNumber. A null level is dropped from the URL.
     */
    @GET("animalMark/getAnimalCount")
    Observable<BaseResponse<Integer>> getAnimalInColumnCount(@Query("farmId")String farmId,@Query("houseId")String houseId,@Query("columnId")String columnId);

    /**
     * Sends the count call's scope plus labelNumber. Rows come back as CattleTransitionsBean, the
     * type the transfer calls also return.
     */
    @GET("animalMark/getAnimalList")
    Observable<BaseResponse<List<CattleTransitionsBean>>> getAnimalInColumnList(@Query("farmId")String farmId,@Query("houseId")String houseId,@Query("columnId")String columnId,@Query("labelNumber")String labelNumber);

    /**
     * Primitive pageNo and pageSize are always sent. A null farmId is dropped, leaving only the
     * paging queries.
     */
    @GET("loanApplyNew/getAnimalInfoDtoListByFarmId")
    Observable<BaseResponse<List<DataBean>>> getAnimalInfoDtoListByFarmId(@Query("farmId")String farmId, @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * Mirrors the by-farm call but is keyed by loanId, returning the same DataBean items and
     * paging the same way.
     */
    @GET("loanApplyNew/getAnimalInfoDtoListByLoanId")
    Observable<BaseResponse<List<DataBean>>> getAnimalInfoDtoListByLoanId(@Query("loanId")String loanId, @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);


    /**
     * The absolute URL sends this request to the host written in the annotation whatever base URL
     * is set. It takes one farmId and returns a list of LendingBank.
     */
    @GET("https://app.livestock.example/animal/app/loanApplyNew/listBank")
    Observable<BaseResponse<List<LendingBank>>> getBankList(@Query("farmId")String farmId);

    /**
     * Looks up one animal by farmId and labelNumber and returns its AnimalInfo. Leaving farmId
     * null drops it from the query.
     */
    @GET("inSale/getLabelBase")
    Observable<BaseResponse<AnimalInfo>> getAnimalInfoOfLabel(@Query("farmId")String farmId,@Query("labelNumber")String labelNumber);

    //获取全部农场列表
    @GET("https://app.livestock.example/animal/app/sysFarm/getALLBigScreen")
    Observable<BaseResponse<ArrayList<AllFarmList>>> getAllFarmList(@Query("groupCode")String groupCode,@Query("companyId")String companyId,@Query("farmId")String farmId);

    //银行数据
    @GET("bigScreen/bankData")
    Observable<BaseResponse<BankDataBean>> getBankData(@Query("farmId")String farmId,@Query("groupCode")String groupCode,@Query("companyId")String companyId);

    //保险以及贷款数量统计
    @GET("bigScreen/bankStatData")
    Observable<BaseResponse<BankOrInsureCountBean>> getBankCountData(@Query("farmId")String farmId,@Query("groupCode")String groupCode,@Query("companyId")String companyId);

    //保险以及贷款 待审核 列表
    @GET("insuredV2/insurePendingList")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getBankPendingList(@Query("farmId")String farmId,
                                                                           @Query("groupCode")String groupCode,
                                                                           @Query("companyId")String companyId,
                                                                           @Query("pageNo")int pageNo,
                                                                           @Query("pageSize")int pageSize);

    //保险以及贷款 通过 列表
    @GET("insuredV2/insurePassedList")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getBankPassedList(@Query("farmId")String farmId,
                                                                           @Query("groupCode")String groupCode,
                                                                           @Query("companyId")String companyId,
                                                                           @Query("pageNo")int pageNo,
                                                                           @Query("pageSize")int pageSize);

    //保险以及贷款 拒绝 列表
    @GET("insuredV2/insureRefuseList")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getBankRefuseList(@Query("farmId")String farmId,
                                                                          @Query("groupCode")String groupCode,
                                                                          @Query("companyId")String companyId,
                                                                          @Query("pageNo")int pageNo,
                                                                          @Query("pageSize")int pageSize);

    //查看保险（贷款）详情
    @GET("insuredV2/insureDetail")
    Observable<BaseResponse<InsuredList3045Bean>> getBankDetail(@Query("id")String id);

    //养殖挂牌列表
    @GET("todo/getAnimalInfoForTodoHybridizationV335")
    Observable<BaseResponse<List<BreedingRegisterList>>> getBreedingRegisterList(@Query("ids")String ids);

    //养殖挂牌记录
    @GET("breeding/getInfoByLabelNumber")
    Observable<BaseResponse<BreedingRegisterList>> getBreedRegistrationInfoByLabel(@Query("labelNumber")String labelNumber);

    //AI发情提醒列表
    @GET("cameraEventRecognition/oestrusListV335")
    Observable<BaseResponse<List<OestrusReminderList>>> getAiOestrusReminderList(@Query("farmId")String farmId,
                                                                                 @Query("groupCode")String groupCode,
                                                                                 @Query("companyId")String companyId,
                                                                                 @Query("deviceId")String deviceId,
                                                                                 @Query("date")String date,
                                                                                 @Query("keywords")String keywords,
                                                                                 @Query("pageNo")int pageNo,
                                                                                 @Query("pageSize")int pageSize);

    //AI发情提醒处理记录
    @GET("cameraEventRecognition/getEventDealRecord334")
    Observable<BaseResponse<List<OestrusReminderList>>> getAiOestrusReminderProcessingRecordList(@Query("farmId")String farmId,
                                                                                 @Query("groupCode")String groupCode,
                                                                                 @Query("companyId")String companyId,
                                                                                 @Query("deviceId")String deviceId,
                                                                                 @Query("houseId")String houseId,
                                                                                 @Query("date")String date,
                                                                                 @Query("pageNo")int pageNo,
                                                                                 @Query("pageSize")int pageSize);



    //养殖挂牌记录（根据事件id）
    @GET("cameraEventRecognition/getBreedRecordByEventId334")
    Observable<BaseResponse<List<BreedingRegisterList>>> getBreedingRegisterListByEvent(@Query("eventId")String id);

    //体况预警首页数量
    @GET("hometodo/weightGainExpCount")
    Observable<BaseResponse<Integer>> getAddAbnormalWeightCount(@Query("farmId")String ids,
                                                                @Query("groupCode") String groupCode,
                                                                @Query("companyId")String companyId);


    //养殖挂牌首页数量
    @GET("hometodo/breedAlertCount")
    Observable<BaseResponse<Integer>> getBreedAlertCount(@Query("farmId")String ids,
                                                         @Query("groupCode") String groupCode,
                                                         @Query("companyId")String companyId);

    //清除指定小红点的数量
    @GET("hometodo/clearTodoCount")
    Observable<BaseResponse<Integer>> clearTodoCount(@Query("todoType")String todoType,
                                                         @Query("groupCode") String groupCode,
                                                         @Query("companyId")String companyId,
                                                     @Query("farmId")String farmId);

    //查询保险信息
    @GET("https://app.livestock.example/animal/app/insured/findInsurances")
    Observable<BaseResponse<BaseAnimalBean>> findInsurances(@Query("farmId")String farmId,
                                                                      @Query("houseId")String houseId,
                                                                      @Query("columnId")String columnId,
                                                                      @Query("insuranceBusinessId")String insuranceBusinessId,
                                                                      @Query("animalInsuredId")String animalInsuredId);

    //查询保险信息（不带投保动物id）
    @GET("https://app.livestock.example/animal/app/insured/findInsurances")
    Observable<BaseResponse<BaseAnimalBean>> findInsurancesTwo(@Query("farmId")String farmId,
                                                                      @Query("houseId")String houseId,
                                                                      @Query("columnId")String columnId,
                                                                      @Query("insuranceBusinessId")String insuranceBusinessId);




    /**
     * 电子围栏列表
     */
    @GET("https://app.livestock.example/animal/app/locate/getSetFenceList")
    Observable<BaseResponse<List<GeoFenceFarmBean>>> geoFenceList();




    /**
     * Posts an AddPushConfigInfo. The payload is typed Object, so callers act only on the
     * BaseResponse wrapper.
     */
    @POST("userPushConfig/savePushConfig")
    Observable<BaseResponse<Object>> addPushConfig(@Body AddPushConfigInfo addPushConfigInfo);


    // 养殖管理
    @GET("https://app.livestock.example/animal/app/sysFarm/houseList")
    Observable<BaseResponse<List<BreedingHouse>>> getBreedingHouse(@Query("farmId")String farmId);
    /**
     * Posts an AddBreddingHouse and receives one BreedingHouse, the element type getBreedingHouse
     * lists.
     */
    @POST("https://app.livestock.example/animal/app/animalFarmPlace/addAnimalFarmPlace")
    Observable<BaseResponse<BreedingHouse>> addAnimalFarmPlace(@Body AddBreddingHouse addBreddingHouse);

    /**
     * Creates a farm by posting EditFarmBean. updateFarm posts the same type, so the URL alone
     * decides between adding and changing a farm.
     */
    @POST("https://app.livestock.example/animal/app/sysFarm/addFarmFromApp")
    Observable<BaseResponse<Object>> addFarmFromApp(@Body EditFarmBean editFarmBean);

    /**
     * AI死亡数量
     */
    @GET("https://app.livestock.example/animal/app/homePage/animalAiDeathCount")
    Observable<BaseResponse<DeviceWarningCountBean>> deathNumber(@Query("farmId")String farmId);

    /**
     * A parameterless option list returned as TextSelectBean items. aiDeathAnddeal has the same
     * shape at a homePage path.
     */
    @GET("https://app.livestock.example/animal/app/abnormalTemperature/deathAndDeal")
    Observable<BaseResponse<List<TextSelectBean>>> deathAndDeal();

    /**
     * A parameterless call that returns TextSelectBean options from the homePage endpoint.
     */
    @GET("https://app.livestock.example/animal/app/homePage/deathAndDeal")
    Observable<BaseResponse<List<TextSelectBean>>> aiDeathAnddeal();

    /**
     * Every argument is a query on a GET. dealFlag is a primitive int and always sent; a null
     * dealRemark or deathReason is omitted.
     */
    @GET("https://app.livestock.example/animal/app/homePage/dealAideath2")
    Observable<BaseResponse<DiseaseBean>> dealAideath(@Query("labelNumber")String labelNumber,
                                                      @Query("deathReason")String deathReason,
                                                      @Query("farmId")String farmId,
                                                      @Query("dealRemark")String dealRemark,
                                                      @Query("dealFlag")int dealFlag);

    /**
     * Fetches TemperaturDetail items for one markId; a null markId leaves the query string empty.
     */
    @GET("https://app.livestock.example/animal/app/abnormalTemperature/noHandleTemperatureList")
    Observable<BaseResponse<List<TemperaturDetail>>> aiDetail(@Query("markId")String markId);

    /**
     * 首页 设备预警 耳标预警
     */
    @GET("https://app.livestock.example/animal/app/earTagWarn/warnCount")
    Observable<BaseResponse<DeviceWarningCountBean>> deviceWarnCount(@Query("farmId")String farmId);

    /**
     * 首页 设备预警 环控预警
     */
    @GET("https://app.livestock.example/animal/app/evnWarn/getList")
    Observable<BaseResponse<List<DiseaseBean>>> environmentalControlList(@Query("farmId")String farmId,@Query("pageNo")int pageNo,@Query("pageSize")int pageSize);

    /**
     * 首页 设备预警 环控预警  最新
     */
    @GET("https://app.livestock.example/animal/app/evnWarn/comboListForBigScreen")
    Observable<BaseResponse<EnvironmentalControlEarlyWarningBean>> environmentalControlListNew(@Query("groupCode")String groupCode,
                                                                                                                  @Query("companyId")String companyId,
                                                                                                                  @Query("farmId")String farmId,
                                                                                                                  @Query("houseId")String houseId,
                                                                                                                  @Query("deviceCode")String deviceCode,
                                                                                                                @Query("pageNo")int pageNo,
                                                                                                                @Query("pageSize")int pageSize);


    /**
     * 首页 设备预警 环控预警 处理
     */
    @GET("https://app.livestock.example/animal/app/evnWarn/dealWarn")
    Observable<BaseResponse<DiseaseBean>> dealWarn(@Query("farmId")String farmId,
                                                   @Query("houseId")String houseId,
                                                   @Query("warnTime")String warnTime);

    /**
     * 首页 设备预警 耳标预警 处理按钮
     */
    @GET("https://app.livestock.example/animal/app/earTagWarn/dealData")
    Observable<BaseResponse<DiseaseBean>> dealDevice(@Query("labelNumber")String labelNumber,
                                                     @Query("farmId")String farmId,
                                                     @Query("markId")String markId,
                                                     @Query("time")String time,
                                                     @Query("remark")String remark,
                                                     @Query("dealWay")String dealWay);

    /**
     * 首页 设备预警 耳标预警 处理按钮
     */
    @GET("https://app.livestock.example/animal/app/earTagWarn/dealDataNew")
    Observable<BaseResponse<DiseaseBean>> dealDeviceNew(@Query("labelNumber")String labelNumber,
                                                        @Query("dealWay")int dealWay,
                                                        @Query("markId")String markId,
                                                        @Query("oldLabelNumber")String oldLabelNumber,
                                                        @Query("remark")String remark);

    /**
     * 首页 设备预警 健康预警
     */
    @GET("https://app.livestock.example/animal/app/healthScore/comboList")
    Observable<BaseResponse<List<DiseaseBean>>> diseaseList(@Query("dealFlag")long type,
                                                            @Query("farmId")String farmId,
                                                            @Query("pageNo")int pageNo,
                                                            @Query("pageSize")int pageSize);

    /**
     * 首页 设备预警 健康预警 处理
     */
    @GET("https://app.livestock.example/animal/app/healthScore/dealWarn")
    Observable<BaseResponse<VideoBean>> diseaseDealWith(@Query("dealRemark")String dealRemark,
                                                        @Query("dealMethod")String dealMethod,
                                                        @Query("deathReason")String deathReason,
                                                        @Query("farmId")String farmId,
                                                        @Query("groupCode")String groupCode,
                                                        @Query("markId")String markId);

    //离栏预警处理
    @GET("https://app.livestock.example/animal/app/record/leave/dealWarn")
    Observable<BaseResponse<DiseaseBean>> dealOffTheBarList(@Query("id")String id,@Query("dealType")int dealType,@Query("dealRemark")String dealRemark);

    //创建支付订单
    @POST("pay/createPay")
    Observable<BaseResponse<WxPayReqInfo>> createOrder(@Body CreateOrder createOrder);

    //支付结果查询
    @GET("pay/ifPay")
    Observable<BaseResponse<WxPayReqInfo>> checkPay(@Query("orderId")String orderId);

    /**
     * 实时监控_视频监控设备三级目录
     *
     * @param farmId    养殖场ID
     * @param houseId   猪舍id
     * @param companyId 公司id
     * @param groupCode 集团code
     * @param pageNo    页码
     * @param pageSize  每页条数
     */
    @GET("camera/getCameraInfoList")
    Observable<BaseResponse<List<DeviceAndCameraList>>> getCameraList(@Query("farmId") String farmId,
                                                                      @Query("houseId") String houseId,
                                                                      @Query("companyId") String companyId,
                                                                      @Query("groupCode") String groupCode,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 实时监控_视频监控设备二级目录
     *
     * @param farmId     养殖场ID
     * @param houseId    猪舍id
     * @param groupCode  集团code
     * @param companyId  公司id
     * @param deviceName 设备编号
     * @param pageNo     页码
     * @param pageSize   每页条数
     */
    @GET("camera/getCameraList")
    Observable<BaseResponse<List<CameraDeviceList>>> getCameraList(@Query("farmId") String farmId,
                                                                   @Query("houseId") String houseId,
                                                                   @Query("groupCode") String groupCode,
                                                                   @Query("companyId") String companyId,
                                                                   @Query("deviceCode") String deviceName,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 获取设备直播串流地址
     *
     * @param deviceCode 设备号
     * @param scheme     协议
     */
    @GET("camera/getLiveStreamingUri")
    Observable<BaseResponse<String>> getCameraRTMPUrl(@Query("deviceCode") String deviceCode,
                                                      @Query("scheme") String scheme);

    /**
     * 实时监控_根据猪场、猪舍查询摄像头在线、总个数
     *
     * @param farmId    猪场ID
     * @param houseId   猪舍id
     * @param companyId 公司id
     * @param groupCode 集团code
     */
    @GET("camera/getCameraStatusCount")
    Observable<BaseResponse<DeviceOrCameraCount>> getCameraStatusAndCount(@Query("farmId") String farmId,
                                                                          @Query("houseId") String houseId,
                                                                          @Query("companyId") String companyId,
                                                                          @Query("groupCode") String groupCode);

    /**
     * 查询摄像头在指定时间范围内的录像播放地址
     *
     * @param deviceCode 设备编号
     * @param scheme     协议
     * @param stTime     起始时间
     * @param edTime     截止时间
     * @return 播放地址
     */
    @GET("camera/playBack")
    Observable<BaseResponse<String>> getCameraVideoPLayBack(@Query("deviceCode") String deviceCode,
                                                            @Query("scheme") String scheme,
                                                            @Query("stTime") String stTime,
                                                            @Query("edTime") String edTime);

    /**
     * 获取验证码
     *
     * @param mobile        手机号
     * @param application   系统标识
     * @param operationCode 操作码
     */
    @GET("https://app.farm-backend.example/animal/app/code/getCode")
    Observable<BaseResponse<UserDataBean>> getCaptcha(@Query("mobile") String mobile,
                                                      @Query("application") String application,
                                                      @Query("operation") String operationCode);

    /**
     * 获取生猪可销售农场列表
     */
    @GET("inSale/getFarmList")
    Observable<BaseResponse<List<FarmBean>>> getCattleFarmList();

    /**
     * 投保_存栏盘点
     *
     * @param insuredId
     */
    @GET("insuredV2/getInventory")
    Observable<BaseResponse<CattleInventoryBean>> getCattleInventory(@Query("insuredId") String insuredId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 死亡原因列表
     */
    @GET("https://app.farm-backend.example/animal/app/deathAnimal/getDeathReasonList")
    Observable<BaseResponse<List<CauseOfDeath>>> getCauseOfDeath();

    /**
     * 获取药品名称列表
     */
    @GET("animalDrug/getDrugList")
    Observable<BaseResponse<List<String>>> getDrugNameList();

    /**
     * 根据标签号获取发情登记信息
     */
    @GET("oestrus/getInfoByLabelNumber")
    Observable<BaseResponse<EstrusRegistrationInfo>> getEstrusRegistrationInfo(@Query("labelNumber") String labelNumber);

    /**
     * 分娩母猪处理_选择猪舍和轨道
     */
    @GET("cameraEventRecognition/getDeliverFarmAndHouse")
    Observable<BaseResponse<List<FarmList>>> getChildbirthFarmAndHouseList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 分娩母猪处理_日期列表
     */
    @GET("cameraEventRecognition/deliverDates")
    Observable<BaseResponse<List<RuttingLeftDateList>>> getChildbirthLeftDateList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 分娩母猪处理_分娩处理记录左—选择猪舍和轨道下拉框
     */
    @GET("cameraEventRecognition/getDeliverRecordFarmAndHouse")
    Observable<BaseResponse<List<FarmList>>> getChildbirthProcessingRecordFarmAndHouseList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 分娩处理记录_日期列表
     */
    @GET("cameraEventRecognition/deliverRecordDates")
    Observable<BaseResponse<List<RuttingLeftDateList>>> getChildbirthProcessingRecordDateList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 分娩处理记录右—分娩处理记录
     */
    @GET("cameraEventRecognition/deliverRecordList")
    Observable<BaseResponse<List<RuttingRightVideoList>>> getChildbirthProcessingRecordRightVideoList(@Query("farmId") String farmId, @Query("deviceId") String deviceId, @Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("date") String date, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 分娩母猪处理_视频列表
     */
    @GET("cameraEventRecognition/deliverList")
    Observable<BaseResponse<List<RuttingRightVideoList>>> getChildbirthRightVideoList(@Query("farmId") String farmId, @Query("deviceId") String deviceId, @Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("date") String date, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 查询母猪分娩提醒数量
     */
    @GET("hometodo/childbirthAlertCount")
    Observable<BaseResponse<Integer>> getChildbirthAlertCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 投保理赔选择养殖场_查询可理赔养殖场列表
     */
    @GET("https://app.farm-backend.example/animal/app/animalClaim/insured/farmList")
    Observable<BaseResponse<List<InsuranceFarmList>>> getInsuranceFarmList();

    /**
     * 理赔审核列表
     */
    @GET("https://app.farm-backend.example/animal/app/animalClaim/insured/list")
    Observable<BaseResponse<List<ClaimsList>>> getClaimsList(@Query("farmId") String farmId, @Query("typeInfoId") String typeInfoId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 理赔记录_查询理赔记录列表
     */
    @GET("https://app.farm-backend.example/animal/app/animalClaim/list")
    Observable<BaseResponse<List<ClaimStatusList>>> getClaimStatusList(@Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 理赔记录_理赔详情
     */
    @GET("https://app.farm-backend.example/animal/app/animalClaim/detail")
    Observable<BaseResponse<ClaimDetails>> getClaimDetails(@Query("claimId") String claimId);

    /**
     * 客服热线
     */
    @GET("https://app.farm-backend.example/animal/app/user/customerServiceHotline")
    Observable<BaseResponse<ContactService>> getContactService();

    /**
     * 获取死亡预警记录
     */
    @GET("https://app.farm-backend.example/animal/app/deathAnimal/deathWarnList")
    Observable<BaseResponse<List<DeathRecordBean>>> getDeathRecordData(@Query("labelNumber") String labelNumber);

    /**
     * 大屏_监控选择猪舍
     */
    @GET("camera/getHouse")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> getHouseListOfCamera(@Query("farmId") String farmId);

    /**
     * 大屏_养殖情况_存栏
     */
    @GET("bigScreen/inventory")
    Observable<BaseResponse<InventoryNumberBean>> getInventoryNumber(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 大屏_保险总览_统计保单及保险金额
     */
    @GET("bigScreen/insureStatData")
    Observable<BaseResponse<BankOrInsureCountBean>> getInsureCountData(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 大屏_保险总览_保单数据
     */
    @GET("bigScreen/insureData")
    Observable<BaseResponse<BankDataBean>> getInsureData(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 大屏_智能分析_人员统计
     */
    @GET("https://app.farm-backend.example/animal/app/employeeList")
    Observable<BaseResponse<List<EmployeeList>>> getEmployeeList();

    /**
     * 大屏_智能分析_健康预警
     */
    @GET("record/health/getAlarmStat")
    Observable<BaseResponse<HealthWarnBean>> getHealthWarnData(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("houseId") String houseId);

    /**
     * 大屏_设备农场列表
     */
    @GET("todo/getDeviceFarms")
    Observable<BaseResponse<List<FarmBean>>> getFarmListDevice(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 大屏_饲料消耗
     */
    @GET("feed/farmCost")
    Observable<BaseResponse<List<FarmCosts>>> getFarmCosts(@Query("farmId") String farmId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 大屏_会员单位
     */
    @GET("bigScreen/farmList")
    Observable<BaseResponse<List<FarmBean>>> getFarmList();

    /**
     * 大屏_栏位饲料消耗
     */
    @GET("feed/cottageCost")
    Observable<BaseResponse<List<HouseOrColumnCost>>> getHouseOrColumnCostList(@Query("farmId") String farmId, @Query("houseId") String houseId, @Query("columnId") String columnId, @Query("ifAllHouse") boolean ifAllHouse, @Query("ifAllColumn") boolean ifAllColumn, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 大屏_设备异常
     */
    @GET("https://app.farm-backend.example/animal/app/earTagWarn/combListBigScreen")
    Observable<BaseResponse<List<DiseaseBean>>> getEquipmentAbnormalList(@Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("farmId") String farmId, @Query("houseId") String houseId, @Query("labelNo") String labelNo, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 大屏_发情提醒列表
     */
    @GET("oestrus/getListBigScreen")
    Observable<BaseResponse<List<EstrusReminderList>>> getEstrusReminderList(@Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("farmId") String farmId, @Query("houseId") String houseId, @Query("labelNumber") String labelNumber, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 大屏_设备在线、总个数
     */
    @GET("deviceManage/getStatusCount")
    Observable<BaseResponse<DeviceOrCameraCount>> getDeviceStatusAndCount(@Query("farmIds") String farmIds, @Query("houseId") String houseId, @Query("companyId") String companyId, @Query("groupCode") String groupCode);

    /**
     * 设备管理选择猪场
     */
    @GET("deviceManage/getDeviceFarms")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> getDeviceManagerFarmList(@Query("farmId") String farmId);

    /**
     * 设备管理设备列表
     */
    @GET("deviceManage/getDeviceList")
    Observable<BaseResponse<List<DeviceAndCameraList>>> getDeviceList(@Query("farmId") String farmId,
                                                                      @Query("houseId") String houseId,
                                                                      @Query("companyId") String companyId,
                                                                      @Query("groupCode") String groupCode,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 监控_养殖场下拉列表
     */
    @GET("camera/getFarms")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> getFarmListCamera(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 根据标签号获取免疫登记信息
     */
    @GET("immunity/getInfoByLabelNumber")
    Observable<BaseResponse<ImmuneRegistrationInfo>> getImmuneRegistrationInfoByLabel(@Query("labelNumber") String labelNumber);

    /**
     * 公用类_养殖字典查询接口_饲养方式
     */
    @GET("sysFarm/getFeedingTypeEnum")
    Observable<BaseResponse<List<FeedingMethod>>> getFeedingMethodList();

    /**
     * 运输监管_运输轨迹详情
     */
    @GET("transportRegulatory/transportLocus")
    Observable<BaseResponse<List<TransportTrajectoryList>>> getEarTrackDetails(@Query("id") String id, @Query("orderNum") String orderNum);

    /**
     * 运输监管_耳标未读及温度异常信息
     */
    @GET("transportRegulatory/abnormals")
    Observable<BaseResponse<TransportWarningInformation>> getEarNotReadAndTemperatureErrorInfo(@Query("id") String id, @Query("orderNum") String orderNum);

    /**
     * 养殖课堂_查询第一个媒体
     */
    @GET("mediaPlayInfo/firstMedia")
    Observable<BaseResponse<AquacultureClassMedia>> getFirstMedia();

    /**
     * 获取租户下的所有农场
     */
    @GET("sysFarm/comboListBigScreen")
    Observable<BaseResponse<List<FarmBean>>> getFarmListByCompanyId(@Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 首页待办概览_查询是否存在第三方监控
     */
    @GET("monitor/existThirdMonitorList")
    Observable<BaseResponse<MonitorDataBean>> getExistThirdMonitorList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询租户下可选择的农场列表
     */
    @GET("record/getFarms")
    Observable<BaseResponse<ArrayList<AllFarmList>>> getFarmListRecord(@Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("farmId") String farmId);

    /**
     * 查询耳标异常的农场列表
     */
    @GET("todo/getEarTagExcFarms")
    Observable<BaseResponse<ArrayList<AllFarmList>>> getEarTagExcFarmList(@Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("farmId") String farmId);

    /**
     * 查询发情的数量
     */
    @GET("hometodo/oestursCount335")
    Observable<BaseResponse<Integer>> getHomeHeatReminderCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询待办列表死亡预警数量
     */
    @GET("hometodo/deathWarningCount")
    Observable<BaseResponse<Integer>> getDeathWarningCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询待办列表耳标预警数量
     */
    @GET("hometodo/earTagWarningCount")
    Observable<BaseResponse<Integer>> getEarTagWarningCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询待办列表发情设备数量
     */
    @GET("hometodo/oestursDeviceCount")
    Observable<BaseResponse<Integer>> getEstrusReminderCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询待办列表投保数量
     */
    @GET("hometodo/insureCount")
    Observable<BaseResponse<Integer>> getInsureCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 检查标签是否已离场离栏
     *
     * @param labelNumbers
     *
     */
    @POST("locate/judgeHistory")
    Observable<BaseResponse<ArrayList<String>>> getHistoryDiscardLabelList(@Body ArrayList<String> labelNumbers);

    /**
     * 首页待办概览_查询母猪待发情提示数量
     */
    @GET("hometodo/oestursCount335")
    Observable<BaseResponse<OestrusReminder>> getHeatReminderCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 推送配置_事件类型列表
     */
    @GET("userPushConfig/getPushConfigEventEnum")
    Observable<BaseResponse<List<EventTypeList>>> getEventTypeList();

    /**
     * AI死亡识别的农场列表
     */
    @GET("todo/getAiDeathFarms")
    Observable<BaseResponse<List<FarmBean>>> getFarmListAiDeath(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 离场的农场列表
     */
    @GET("todo/getLeaveFarms")
    Observable<BaseResponse<List<FarmBean>>> getFarmListLeave(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询养殖场地列表
     */
    @GET("https://app.farm-backend.example/animal/app/animalFarmPlace/list")
    Observable<BaseResponse<List<FarmBean>>> getFarmPlaceList(@Query("parentId") String parentId);

    /**
     * 经营端首页管理_分页查询农场列表
     */
    @GET("sysFarm/farmListWithPage")
    Observable<BaseResponse<List<FarmManagementList>>> getFarmPageList(@Query("typeId") String typeId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 经营端首页管理_查询农场详情
     */
    @GET("https://app.farm-backend.example/animal/app/sysFarm/get")
    Observable<BaseResponse<FarmDetailBean>> getFarmDetail(@Query("id") String id);

    /**
     * 经营端首页管理_查询饲料详情
     */
    @GET("forage/getForageDetail")
    Observable<BaseResponse<DrugOrForageList>> getForageDetail(@Query("id") String id);

    /**
     * 经营端首页管理_获取关键字列表
     */
    @GET("forage/getKeyNameList")
    Observable<BaseResponse<List<String>>> getForageNameList();

    /**
     * 经营端首页管理_分页查询饲料
     */
    @GET("forage/getForageList")
    Observable<BaseResponse<List<DrugOrForageList>>> getForageList(@Query("keyName") String keyName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 贷款申请_分页信息查询
     */
    @GET("loanApplyNew/bankPassedList")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getInsuranceRecord(@Query("farmId") String farmId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 贷款申请_猪场标记类型
     */
    @GET("loanApplyNew/farmMarkType")
    Observable<BaseResponse<ArrayList<NumberMortgagesBean>>> getFarmMarkType(@Query("farmId") String farmId);

    /**
     * 获取险种列表
     */
    @GET("insuredV2/insuranceTypes")
    Observable<BaseResponse<List<Integer>>> getInsuranceTypes(@Query("farmId") String farmId);

    /**
     * 查询可投保品种
     */
    @GET("insuredV2/getCoverableVarieties")
    Observable<BaseResponse<List<NumberMortgagesBean>>> getCoverableVarieties(@Query("farmId") String farmId);


    /**
     * 保险确认投保上传前端使用
     */
    @GET("https://app.farm-backend.example/animal/app/insuredNew/getInsuranceUserData")
    Observable<BaseResponse<ConfirmInsuranceUploadBean>> getInsuranceUserData();

    /**
     * 查询栏位信息
     *
     * @param houseId
     * @param pageNo
     * @param pageSize
     */
    @GET("https://app.farm-backend.example/animal/app/insured/getColumns")
    Observable<BaseResponse<List<ColumnsBean>>> getColumns(@Query("houseIds") String houseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 查询栏位列表
     *
     * @param parentId
     */
    @GET("https://app.farm-backend.example/animal/app/sysFarm/columnList")
    Observable<BaseResponse<List<ColumnsBean>>> getColumnList(@Query("parentId") String parentId);

    /**
     * 获取已审核的栏位申请表列表
     *
     * @param pageNo
     * @param pageSize
     */
    @GET("https://app.farm-backend.example/animal/app/outApplication/getApplicationResult")
    Observable<BaseResponse<List<ColumnApplicationList>>> getColumnApplicationYShList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取未审核的栏位申请表列表
     *
     * @param pageNo
     * @param pageSize
     */
    @GET("https://app.farm-backend.example/animal/app/outApplication/getApplicationUnVerify")
    Observable<BaseResponse<List<ColumnApplicationList>>> getColumnApplicationSHZList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 发情提醒列表
     */
    @GET("oestrus/getListBigScreen334")
    Observable<BaseResponse<List<JZOestrusReminderList>>> getJZEstrusReminderList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("houseId") String houseId, @Query("labelNumber") String labelNumber, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 发情提醒处理记录列表
     */
    @GET("oestrus/getDeviceOestrusRecord334")
    Observable<BaseResponse<List<JZOestrusReminderList>>> getJZOestrusReminderProcessingRecordList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("houseId") String houseId, @Query("labelNumber") String labelNumber, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 分娩提醒列表
     */
    @GET("todo/childbirthListV335")
    Observable<BaseResponse<List<LaborReminderList>>> getLaborReminderList(@Query("labelNumber") String labelNumber, @Query("farmId") String farmId, @Query("houseId") String houseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("https://app.livestock-platform.example/animal/app/loginNew")
    Observable<BaseResponse<UserDataBean>> getLogin(@Query("mobile") String mobile, //手机号
                                                    @Query("destinationType") int destinationType,//登录端类型
                                                    @Field("password") String password, //密码
                                                    @Query("code") String code//短信验证码
    );

    /**
     * 注册
     */
    @POST("https://app.livestock-platform.example/animal/app/register")
    Observable<BaseResponse<UserDataBean>> getRegister(@Body RegisterBean registerData);

    /**
     * 农场下拉数据
     */
    @GET("sysFarm/farmList")
    Observable<BaseResponse<List<FarmBean>>> getUserFarmList(@Query("typeId") String typeId  //牲畜类型ID

    );

    /**
     * 牲畜种类
     */
    @GET("sysFarm/getAnimalTypes")
    Observable<BaseResponse<List<String>>> getUserBreedType();

    /**
     * 首页待办
     */
    @GET("deal/list")
    Observable<BaseResponse<List<ToDoListBean>>> getToDoList(@Query("logType") String logType,//日志类型
                                                             @Query("start") String start,//开始日期
                                                             @Query("end") String end,//结束日期
                                                             @Query("pageNo") int pageNo,//页码
                                                             @Query("pageSize") int pageSize,//条数
                                                             @Query("keyword") String keyword,//搜索关键字
                                                             @Query("farmId") String farmId//日志中的农场ID
    );


    /**
     * 贷款申请列表
     */
    @GET("loanApplyNew/loanApplyList2")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getLoanApplyList(@Query("farmId") String farmId,//农场ID
                                                                         @Query("groupCode") String groupCode,//集团编码
                                                                         @Query("companyId") String companyId,//公司Id
                                                                         @Query("type") int type,//类型
                                                                         @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //贷款详情
    @GET("loanApplyNew/loanApplyDetail")
    Observable<BaseResponse<InsuredList3045Bean>> getLoanApplyDetail(@Query("id") String id

    );

    //贷款申请历史列表
    @GET("loanApplyNew/loanApplyHistoryList2")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getLoanApplyHistoryList(@Query("farmId") String farmId,//农场ID
                                                                                @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize);

    /**
     * 出栏识别详情
     */
    @GET("https://app.livestock-platform.example/animal/app/pigIdentification/list")
    Observable<BaseResponse<OutColumnDetails>> getOutColumnData(@Query("id") String id
    );

    /**
     * 耳标编号
     */
    @GET("https://app.livestock-platform.example/animal/app/pigIdentification/labelNoDetail")
    Observable<BaseResponse<Object>> getOutColumnEarList(@Query("id") String id
    );

    /**
     * 数量不一致列表
     */
    @GET("https://app.livestock-platform.example/animal/app/pigIdentification/atypismList")
    Observable<BaseResponse<List<OutColumnDetails>>> getTheNumberOfInconsistentListings(@Query("farmId") String farmId//关联农场Id

    );


    /**
     * 栏位下的活体
     */
    @GET("https://app.livestock-platform.example/animal/app/animalMark/getPlaceAnimal")
    Observable<BaseResponse<List<TransferAnimalBean>>> getPlaceAnimal(@Query("houseId") String houseId,//养殖房id
                                                                      @Query("columnId") String columnId//栏位id
    );

    /**
     * 转群标记
     */

    @GET("transfer/list")
    Observable<BaseResponse<List<CattleTransitionsBean>>> getTransferCattleList(@Query("farmId") String farmId,//农场id
                                                                                @Query("startTime") String startTime,//群转入起始时间
                                                                                @Query("endTime") String endTime//群转入结束时间

    );

    /**
     * 转群提交
     */
    @POST("transfer/update")
    Observable<BaseResponse<Object>> getTransferUpdate(@Body CattleTransitionsUpdateBean transferUpdate
    );

    /**
     * 栏位调整
     */
    @GET("https://app.livestock-platform.example/animal/app/animalFarmPlace/getThisAnimalFarmPlaceList")
    Observable<BaseResponse<List<PlaceLabelPictureEntitiesBean>>> getThisAnimalFarmPlaceList(@Query("farmId") String farmId,//所属农场id
                                                                                             @Query("parentId") String parentId,//上级id
                                                                                             @Query("pageNo") int pageNo, //页码
                                                                                             @Query("pageSize") int pageSize//条数

    );

    /**
     * 转群记录
     */
    @GET("transfer/record/list")
    Observable<BaseResponse<List<TransitionRecordList>>> getTransitionRecordList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 死亡登记记录
     */
    @GET("https://app.livestock-platform.example/animal/app/deathListForApp/deathList")
    Observable<BaseResponse<List<RegistrationRecordList>>> getRegistrationRecordList(@QueryMap Map<String, Object> map
    );

    /**
     * 死亡登记详情
     */
    @GET("https://app.livestock-platform.example/animal/app/deathListForApp/detailById")
    Observable<BaseResponse<RegistrationDetail>> getRegistrationDetail(@Query("id") String id);

    /**
     * 获取合作单位名称
     */
    @GET("partnerMember/getCompanyName")
    Observable<BaseResponse<String>> getPartnerMemberName();

    /**
     * 获取OSS配置
     */
    @GET("https://app.livestock-platform.example/animal/app/common/oss/config")
    Observable<BaseResponse<OSSClientModel>> getOssConfig();


    //定位轨迹
    @POST("locate/getLocateTrailList")
    Observable<BaseResponse<RouteTrajectoryData>> getRouteTrajectoryData(@Query("markId") String markId  //标记id

    );

    //获取个人农场的场房
    @GET("cameraEventRecognition/getEstrusFarmAndHouse")
    Observable<BaseResponse<List<FarmList>>> getRuttingFarmAndHouseList(@Query("farmId") String farmId, //农场id
                                                                        @Query("groupCode") String groupCode,//集团码
                                                                        @Query("companyId") String companyId//公司id

    );

    //左侧日期列表
    @GET("cameraEventRecognition/oestrusDatesV335")
    Observable<BaseResponse<List<RuttingLeftDateList>>> getRuttingLeftDateList(@Query("farmId") String farmId, //农场id
                                                                               @Query("groupCode") String groupCode,//集团码
                                                                               @Query("companyId") String companyId,//公司id
                                                                               @Query("houseId") String houseId//场房id

    );

    //发情列表
    @GET("cameraEventRecognition/estrusList")
    Observable<BaseResponse<List<RuttingRightVideoList>>> getRuttingRightVideoList(@Query("farmId") String farmId, //农场id
                                                                                   @Query("deviceId") String deviceId,//设备序列号
                                                                                   @Query("groupCode") String groupCode,//集团码
                                                                                   @Query("companyId") String companyId,
                                                                                   @Query("date") String date,//日期
                                                                                   @Query("pageNo") int pageNo,//页码
                                                                                   @Query("pageSize") int pageSize//条数
    );

    //发情处理记录日期列表
    @GET("cameraEventRecognition/estrusRecordDates")
    Observable<BaseResponse<List<RuttingLeftDateList>>> getRuttingProcessingRecordLeftDateList(@Query("farmId") String farmId, //农场id
                                                                                               @Query("groupCode") String groupCode,//集团码
                                                                                               @Query("companyId") String companyId//公司id

    );


    //发情处理记录农场房舍
    @GET("cameraEventRecognition/getEstrusRecordFarmAndHouse")
    Observable<BaseResponse<List<FarmList>>> getRuttingProcessingRecordFarmAndHouseList(@Query("farmId") String farmId, //农场id
                                                                                        @Query("groupCode") String groupCode,//集团码
                                                                                        @Query("companyId") String companyId//公司id

    );

    //发情处理记录列表
    @GET("cameraEventRecognition/estrusRecordList")
    Observable<BaseResponse<List<RuttingRightVideoList>>> getRuttingProcessingRecordRightVideoList(@Query("farmId") String farmId, //农场id
                                                                                                   @Query("deviceId") String deviceId,//设备序列号
                                                                                                   @Query("groupCode") String groupCode,//集团码
                                                                                                   @Query("companyId") String companyId,
                                                                                                   @Query("date") String date,
                                                                                                   @Query("pageNo") int pageNo,
                                                                                                   @Query("pageSize") int pageSize
    );

    /**
     * 保险统计数据
     */
    @GET("bigScreen/insureStat")
    Observable<BaseResponse<MainInsureData>> getMainInsureData(@Query("farmId") String farmId,//农场ID
                                                               @Query("groupCode") String groupCode,//集团编码
                                                               @Query("companyId") String companyId//公司id

    );

    /**
     * 疫苗列表
     */
    @GET("https://app.livestock-platform.example/animal/app/useMedicine/vaccineList")
    Observable<BaseResponse<ArrayList<VaccineBean>>> getVaccineList();

    /**
     * 按类型获取疫苗列表
     */
    @GET("https://app.livestock-platform.example/animal/app/useMedicine/vaccineList")
    Observable<BaseResponse<ArrayList<VaccineBean>>> getVaccineListBytype(@Query("type") String type
    );

    /**
     * 农场类型配置
     */
    @GET("https://app.livestock-platform.example/animal/app/typeInfo/getTypeConfigsByFarmId")
    Observable<BaseResponse<List<List<TypeBean>>>> getTypeConfigsByFarmid(@Query("farmId") String farmId  //农场id
    );

    //农场存栏数据
    @GET("loanApplyNew/farmStockData")
    Observable<BaseResponse<InventoryCountBean>> getRegisterInventory(@Query("farmId") String farmId
    );

    //用户列表
    @GET("https://app.livestock-platform.example/animal/app/user/list")
    Observable<BaseResponse<Object>> getPersionList();

    //今日是否有出栏
    @GET("bigScreen/todayOutColumn")
    Observable<BaseResponse<Boolean>> getTodayOutColumn(@Query("farmId") String farmId

    );


    /**
     * 最后一次 已提交贷款申请
     */
    @GET("https://app.livestock-platform.example/animal/app/loanApplyNew/getLastLoanApplyRecord")
    Observable<BaseResponse<LoanSubmitFirstBean.LoanBean>> getLoanApply();

    /**
     * 贷款信息
     */
    @GET("https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanInfo")
    Observable<BaseResponse<LoanSubmitFirstBean.LoanBean>> getLoanInfo(@Query("id") String id);

    /**
     * 可贷款银行
     */
    @POST("https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanableBankProducts")
    Observable<BaseResponse<List<LoanApplicationBean>>> getLoanBankProducts(@Body LoanBankProduct queryForm);

    /**
     * 贷款期限
     */
    @GET("https://app.livestock-platform.example/animal/app/loanConstant/repaymentList")
    Observable<BaseResponse<LoanTermBean>> getLoanTerm(@Query("id") String id
    );

    /**
     * 可贷款银行 期限
     */
    @GET("https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanBankProductInfo")
    Observable<BaseResponse<LoanTermBean>> getLoanBankTerm(@Query("farmId") String farmId,
                                                           @Query("productId") String productId);

    /**
     * 个人-设置
     */
    @GET("userPushConfig/getPushConfigList")
    Observable<BaseResponse<List<PushConfigList>>> getPushConfigList();

    /**
     * 个人-设置推送内容详情
     */
    @GET("userPushConfig/getPushConfigDetails")
    Observable<BaseResponse<PushConfigList>> getPushConfigDetails(@Query("batchId") String batchId);

    /**
     * 个人-设置 推送农场 列表
     */
    @GET("userPushConfig/farmList")
    Observable<BaseResponse<List<FarmBean>>> getPushConfigFarmList();

    /**
     * 获取订单状态集合
     */
    @GET("inSale/getOrderStatistics")
    Observable<BaseResponse<OrderStatisticsBean>> getOrderStatistics();

    /**
     * 在途订单列表
     */
    @GET("inSale/mainOrderList")
    Observable<BaseResponse<List<IntentionalOrdersList>>> getProcessingOrderList(@Query("pageNo") int pageNo,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * 区域树
     */
    @GET("bigScreen/treeAreas")
    Observable<BaseResponse<ArrayList<AddressBean>>> getTreeAreas();

    /**
     * 运输监管搜索
     */
    @GET("regulatory/search")
    Observable<BaseResponse<ArrayList<String>>> getTransportSearch(@Query("key") String key);


    /**
     * A POST whose only input is the farmId query, so Retrofit sends an empty body.
     */
    @POST("locate/findLocateHome")
    Observable<BaseResponse<LocationFarmDataBean>> getLocateFarmData(@Query("farmId") String farmId);

    /**
     * Needs both id and orderNum. Either one left null is dropped from the query string.
     */
    @GET("transportRegulatory/info")
    Observable<BaseResponse<TransportDetail>> getTransportDetails(@Query("id") String id,
                                                                  @Query("orderNum") String orderNum);

    /**
     * 离线数量
     */
    @GET("hometodo/unOnlineCount")
    Observable<BaseResponse<Integer>> getUnOnlineCount(@Query("farmId") String farmId,//所属农场
                                                       @Query("groupCode") String groupCode,
                                                       @Query("companyId") String companyId
    );

    //待办 出栏审核
    @GET("outColumnAudit/outColumnAuditCount")
    Observable<BaseResponse<Integer>> getOutColumnAuditCount(@Query("farmId") String farmId,//所属农场
                                                             @Query("groupCode") String groupCode,
                                                             @Query("companyId") String companyId
    );

    //出栏审核列表
    @GET("outColumnAudit/getOutColumnAuditList")
    Observable<BaseResponse<List<SuchReviewList>>> getSuchReviewList(@Query("status") int status,
                                                                     @Query("farmId") String farmId,
                                                                     @Query("groupCode") String groupCode,
                                                                     @Query("companyId") String companyId,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    //出栏审核详情
    @GET("outColumnAudit/getOutColumnAuditDetail")
    Observable<BaseResponse<SuchReviewDetails>> getSuchReviewDetails(@Query("id") String id);

    //贷款申请
    @GET("loanApplyNew/loanApplyCount")
    Observable<BaseResponse<Integer>> getLoanApplyCount(@Query("farmId") String farmId,//所属农场
                                                        @Query("groupCode") String groupCode,
                                                        @Query("companyId") String companyId
    );

    //获取待办出栏登记数量
    @GET("outColumnRelease/outColumnReleaseCount")
    Observable<BaseResponse<Integer>> getOutColumnReleaseCount(@Query("farmId") String farmId,//所属农场
                                                               @Query("groupCode") String groupCode,
                                                               @Query("companyId") String companyId
    );

    //出栏放行列表
    @GET("outColumnRelease/getOutColumnReleaseList")
    Observable<BaseResponse<List<SuchReviewList>>> getSuchSignList(@Query("status") int status,
                                                                   @Query("farmId") String farmId,
                                                                   @Query("groupCode") String groupCode,
                                                                   @Query("companyId") String companyId,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    //出栏放行详情
    @GET("outColumnRelease/getOutColumnReleaseDetail")
    Observable<BaseResponse<SuchReviewDetails>> getSuchSignDetails(@Query("id") String id);

    //待办 妊娠预警
    @GET("hometodo/pregnancyAlertCount")
    Observable<BaseResponse<Integer>> getPregnancyAlertCount(@Query("farmId") String farmId,//所属农场
                                                             @Query("groupCode") String groupCode,
                                                             @Query("companyId") String companyId
    );

    //待办 牲畜外出预警
    @GET("hometodo/leaveWarningCount2")
    Observable<BaseResponse<Integer>> getLeaveWarningCount(@Query("farmId") String farmId,//所属农场
                                                           @Query("groupCode") String groupCode,
                                                           @Query("companyId") String companyId);

    //退款
    @GET("inSale/refund")
    Observable<BaseResponse<Object>> getProcessingRefund(@Query("orderNum") String orderNum
    );

    //确认收货
    @GET("inSale/receive")
    Observable<BaseResponse<Object>> getProcessingReceive(@Query("orderNum") String orderNum
    );

    //采购记录列表
    @POST("purchase/recordList")
    Observable<BaseResponse<List<PurchaseRecordList>>> getPurchaseRecordList(@Body RecordScreenInfo queryForm);

    //采购记录详情
    @GET("purchase/recordDetail")
    Observable<BaseResponse<PurchaseRecordDetailInfo>> getPurchaseRecordDetail(@Query("labelNumberSort") String labelNumberSort,
                                                                               @Query("purchaserSort") String purchaserSort);


    //采购日报列表
    @GET("purchase/reportList")
    Observable<BaseResponse<List<PurchaseReportList>>> getPurchaseReportList(@Query("startDate") String startDate,
                                                                             @Query("endDate") String endDate,
                                                                             @Query("countSort") Integer countSort,
                                                                             @Query("purchasepriceSort") Integer purchasePriceSort,
                                                                             @Query("purchaseTotalPriceSort") Integer purchaseTotalPrice,
                                                                             @Query("commissionSort") Integer commissionSort);

    //采购日报详情
    @GET("purchase/reportDetail")
    Observable<BaseResponse<List<DailyReport>>> getPurchaseReportDetail(@Query("startDate") String startDate,
                                                                        @Query("endDate") String endDate,
                                                                        @Query("purchaserSort") String purchaserSort);

    //采购日报总计
    @GET("purchase/report")
    Observable<BaseResponse<PurchaseReportList>> getPurchaseReportTotal(@Query("startDate") String startDate,
                                                                        @Query("endDate") String endDate);

    //耗料记录列表
    @GET("feed/use/list")
    Observable<BaseResponse<List<UsageRecordList>>> getUsageRecordList(@Query("farmId") String farmId);

    //统计报表
    @GET("feed/allCost")
    Observable<BaseResponse<StatisticalCost>> getStatisticalReport(@Query("farmId") String farmId,
                                                                   @Query("houseId") String houseId,
                                                                   @Query("columnId") String columnId,
                                                                   @Query("startDate") String startDate,
                                                                   @Query("endDate") String endDate);

    //运输订单列表
    @GET("https://app.livestock-platform.example/animal/app/transportRegulatory/getRegulatoryList")
    Observable<BaseResponse<List<TransportOrderList>>> getTransportOrderList(@Query("orderStatus") int orderStatus,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    //运输订单统计
    @GET("transportRegulatory/getRegulatoryStatistics")
    Observable<BaseResponse<TransportOrderCount>> getTransportOrderCount();

    //运输监管历史
    @GET("transportRegulatory/getRegulatoryHistotyList")
    Observable<BaseResponse<List<TransportOrderList>>> getRegulatoryHistoryList(@Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize);

    //获取 运输监管信息
    @GET("regulatory/get")
    Observable<BaseResponse<TransportOutCar>> getTransportDetail(@Query("orderNum") String orderNum);


    //已标记的活体
    @GET("https://app.livestock-platform.example/animal/app/animalMark/getMarkedAnimal")
    Observable<BaseResponse<List<RegistationRecordBean>>> getMarkedAnimal();

    //获取怀孕详情
    @GET("pregnancyCheck/getInfoByLabelNumber")
    Observable<BaseResponse<PregnancyRegistrationInfo>> getPregnancyRegistrationInfoByLabel(@Query("labelNumber") String labelNumber);

    //获取防治详情
    @GET("prevention/getInfoByLabelNumber")
    Observable<BaseResponse<TreatmentRegistrationInfo>> getTreatmentRegistrationInfoByLabel(@Query("labelNumber") String labelNumber);

    //母畜分娩配置
    @GET("femaleBirthConfig/getFemaleBirthConfigByMarkId")
    Observable<BaseResponse<ObtainDeliveryTime>> getObtainDeliveryTime(@Query("markId") String markId  //活体的标记Id

    );

    //定位搜索列表
    @POST("locate/findLocateSearchList")
    Observable<BaseResponse<List<MarkRecordModel>>> getLocationSearchList(@Query("labelNumber") String labelNumber, @Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);

    //农场树
    @GET("bigScreen/treeFarms")
    Observable<BaseResponse<List<FarmTreeBean>>> getTreeFarm();

    //存栏统计
    @GET("bigScreen/registerInventory")
    Observable<BaseResponse<InventoryCountAndListBean>> getRegisterInventory(@Query("farmId") String farmId,
                                                                             @Query("groupCode") String groupCode,
                                                                             @Query("companyId") String companyId);

    //获取标识码的保险信息
    @GET("https://app.livestock-platform.example/animal/app/insured/getOneInsurance")
    Observable<BaseResponse<SingleInsuranceBean>> getOneInsurance(@Query("labelNumber") String labelNumber,//保险标识码
                                                                  @Query("insuranceBusinessId") String insuranceBusinessId,//保险业务id
                                                                  @Query("animalInsuredId") String animalInsuredId//活体保险id
    );

    //设备列表
    @GET("https://app.livestock-platform.example/animal/app/laserDevice/list")
    Observable<BaseResponse<ArrayList<DeviceBean>>> getLaserDeviceList();

    /**
     * 获取版本信息
     */
    @GET("https://app.farm-service.example/animal/app/getVersion")
    Observable<BaseResponse<VersionBean>> getVersion(@Query("appName") String appName,
                                                     @Query("appType") String appType,
                                                     @Query("appVersion") String appVersion);

    /**
     * 获取视频的播放链接
     */
    @GET("mediaPlayInfo/list")
    Observable<BaseResponse<List<VideoList>>> getVideoList(@Query("keyword") String keyword,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * 根据设备码获取视频回放地址
     */
    @GET("cameraEventRecognition/getPlayUrl")
    Observable<BaseResponse<String>> getVideoUrlByDeviceCode(@Query("deviceCode") String deviceCode,
                                                             @Query("time") String time,
                                                             @Query("scheme") String scheme);

    /**
     * 请求网络地址
     */
    @GET("cameraEventRecognition/getPlayUrlPlus")
    Observable<BaseResponse<WarningVideoInfo>> getVideoUrlByDeviceCodePlus(@Query("deviceCode") String deviceCode,
                                                                           @Query("time") String time,
                                                                           @Query("scheme") String scheme,
                                                                           @Query("directionType") String directionType,
                                                                           @Query("seconds") String seconds);

    /**
     * 获取待售列表
     */
    @GET("inSale/onShelfList")
    Observable<BaseResponse<List<WaitingForSaleList>>> getWaitingForSaleList(@Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 获取体重异常数量
     */
    @GET("abnormalWeight/abnormalWeightCount")
    Observable<BaseResponse<Integer>> getWeightAbnormalCount(@Query("farmId") String farmId,
                                                             @Query("groupCode") String groupCode,
                                                             @Query("companyId") String companyId);

    /**
     * Absolute URL with seven queries; the last two are primitive paging ints and always sent. The
     * payload is a single HealthDealBean rather than a list.
     */
    @GET("https://app.farm-service.example/animal/app/record/health/getList2")
    Observable<BaseResponse<HealthDealBean>> healthObservationListNew(@Query("groupCode") String groupCode,
                                                                      @Query("companyId") String companyId,
                                                                      @Query("farmId") String farmId,
                                                                      @Query("houseId") String houseId,
                                                                      @Query("labelNumber") String labelNumber,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 获取近期问题
     */
    @GET("https://app.farm-service.example/animal/app/warnAlarm/warnPast")
    Observable<BaseResponse<List<HealthDealBean>>> healthRecentList(@Query("markId") String markId);

    /**
     * Same parameter set and payload type as healthObservationListNew, but a different path under
     * record/health.
     */
    @GET("https://app.farm-service.example/animal/app/record/health/getList")
    Observable<BaseResponse<HealthDealBean>> healthRecentListNew(@Query("groupCode") String groupCode,
                                                                 @Query("companyId") String companyId,
                                                                 @Query("farmId") String farmId,
                                                                 @Query("houseId") String houseId,
                                                                 @Query("labelNumber") String labelNumber,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 保险驳回
     */
    @POST("insuredV2/goBack")
    Observable<BaseResponse<Object>> insuranceGoBack(@Body InsuranceRefuseBean insuranceRefuseBean);

    /**
     * 保险通过
     */
    @POST("insuredV2/pass")
    Observable<BaseResponse<Object>> insurancePass(@Body InsurancePassBean insurancePassBean);

    /**
     * 保险拒保
     */
    @POST("insuredV2/refuse")
    Observable<BaseResponse<Object>> insuranceRefuse(@Body InsuranceRefuseBean insuranceRefuseBean);

    /**
     * A parameterless check whose payload is a boxed Boolean.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/checkEntrance")
    Observable<BaseResponse<Boolean>> insuredCheckEntrance();

    /**
     * A parameterless call returning InsuredCompanyBean items.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/getInsurances")
    Observable<BaseResponse<List<InsuredCompanyBean>>> insuredCompanyList();

    /**
     * 获取可投保的品种列表
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/getCoverableVarieties")
    Observable<BaseResponse<List<AllowInsuredBean>>> insuredCoverableVarieties(@Query("insuranceId") String insuranceId,
                                                                               @Query("farmId") String farmId);

    /**
     * Keyed by insuranceId; the farms come back as FarmBean items.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/getCoverableFarms")
    Observable<BaseResponse<List<FarmBean>>> insuredFarm(@Query("insuranceId") String insuranceId);

    /**
     * Fetches one InsuredInfoBean by id.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/getInsuranceInfo")
    Observable<BaseResponse<InsuredInfoBean>> insuredInfo(@Query("id") String id);

    /**
     * A parameterless call that returns InsuredListBean, the same type as the variety list.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/insuredFarms")
    Observable<BaseResponse<List<InsuredListBean>>> insuredListFarm();

    /**
     * A paged list filtered by farmId and typeInfoId that returns InsuredRecordBean items.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/insuredRecord")
    Observable<BaseResponse<List<InsuredRecordBean>>> insuredListRecord(@Query("farmId") String farmId,
                                                                         @Query("typeInfoId") String typeInfoId,
                                                                         @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize);

    /**
     * Keyed by farmId and returning InsuredListBean items.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/insuredVariety")
    Observable<BaseResponse<List<InsuredListBean>>> insuredListVariety(@Query("farmId") String farmId);

    /**
     * Returns one InsuredRecordBean for the given insuredId, the element type of
     * insuredListRecord.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/insuredInfo")
    Observable<BaseResponse<InsuredRecordBean>> insuredMsgInfo(@Query("insuredId") String insuredId);

    /**
     * Keyed by insuranceCompanyId and returning a single InsuredProductBean.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/getInsuranceProducts")
    Observable<BaseResponse<InsuredProductBean>> insuredProducts(@Query("insuranceCompanyId") String insuranceCompanyId);

    /**
     * A POST with only the insuredId query, so the body is empty. The payload is typed as
     * LoanTermBean.
     */
    @POST("https://app.farm-service.example/animal/app/insuredNew/repealInsured")
    Observable<BaseResponse<LoanTermBean>> insuredRevoke(@Query("insuredId") String insuredId);

    /**
     * 获取是否显示定位和销售菜单
     */
    @GET("https://app.farm-service.example/animal/app/locate/isSaleAndLocation")
    Observable<BaseResponse<HasLocationMenuBean>> isShowLocateAndSealMenu();

    /**
     * The query key is keyWork exactly as written; the server receives that spelling. The result
     * is declared as ArrayList<ColumnEarTagInfo>.
     */
    @GET("https://app.farm-service.example/animal/app/outApplication/getMarkList")
    Observable<BaseResponse<ArrayList<ColumnEarTagInfo>>> judgeLikeNumber(@Query("keyWork") String keyWork,
                                                                          @Query("farmId") String farmId,
                                                                          @Query("houseId") String houseId,
                                                                          @Query("columnId") String columnId);

    /**
     * Posts a LoanAuditBean. The payload is untyped.
     */
    @POST("loanApplyNew/loanAudit")
    Observable<BaseResponse<Object>> loanAudit(@Body LoanAuditBean loanAuditBean);

    /**
     * Keyed by farmId and returning CheckFarmBean. loanCheckFarm3045 uses a relative checkFarm2
     * path and returns NumberMortgagesBean items instead.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/checkFarm")
    Observable<BaseResponse<CheckFarmBean>> loanCheckFarm(@Query("farmId") String farmId);

    /**
     * Relative path, unlike loanCheckFarm, so it follows the configured base URL.
     */
    @GET("loanApplyNew/checkFarm2")
    Observable<BaseResponse<ArrayList<NumberMortgagesBean>>> loanCheckFarm3045(@Query("farmId") String farmId);

    /**
     * A parameterless call returning ConfigBean, the same type checkLoanStatus returns.
     */
    @GET("https://app.farm-service.example/animal/app/loanConstant/get")
    Observable<BaseResponse<ConfigBean>> loanConstant();

    /**
     * A parameterless option list of TextSelectBean items.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/education")
    Observable<BaseResponse<List<TextSelectBean>>> loanEducation();

    /**
     * A parameterless list of loanable farms as FarmBean items.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/getLoanableFarms")
    Observable<BaseResponse<List<FarmBean>>> loanFarm();

    /**
     * The introduction arrives as a bare String payload.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/getIntroduce")
    Observable<BaseResponse<String>> loanIntroductionPage();

    /**
     * A parameterless list of marriage options as TextSelectBean items.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/marriage")
    Observable<BaseResponse<List<TextSelectBean>>> loanMarriage();

    /**
     * Posts a LoanNextBean and types the reply as VaccineBean. submitLoanApplyFirst posts the same
     * body type to a different endpoint.
     */
    @POST("https://app.farm-service.example/animal/app/loanApply/nextStep")
    Observable<BaseResponse<VaccineBean>> loanNextStep(@Body LoanNextBean loanNextBean);

    /**
     * Keyed by id and returning a single LoanRecordList.
     */
    @GET("https://app.farm-service.example/animal/app/loanConstant/getSuccessList")
    Observable<BaseResponse<LoanRecordList>> loanSuccessDeal(@Query("id") String id);

    /**
     * A parameterless list of loan-purpose options.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/useOfProceeds")
    Observable<BaseResponse<List<TextSelectBean>>> loanUseProceeds();

    /**
     * 退出登录
     */
    @GET("https://app.farm-service.example/animal/app/logout?platform=2")
    Observable<BaseResponse<UserDataBean>> loginOut();

    /**
     * Absolute URL paged with primitive ints. Its five string filters are each dropped when null.
     */
    @GET("https://app.farm-service.example/animal/app/record/leave/getListBigScreen2")
    Observable<BaseResponse<List<IllegalDepartureList>>> offTheBarList(@Query("groupCode") String groupCode,
                                                                       @Query("companyId") String companyId,
                                                                       @Query("farmId") String farmId,
                                                                       @Query("houseId") String houseId,
                                                                       @Query("labelNumber") String labelNumber,
                                                                       @Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize);

    /**
     * A POST with only the detailsId query, so the body is empty.
     */
    @POST("inSale/offShelf")
    Observable<BaseResponse<Object>> offTheShelfAnimal(@Query("detailsId") String detailsId);

    /**
     * 新增员工
     */
    @POST("staff/save")
    Observable<BaseResponse<Object>> onAddEmployee(@Body AddEmployeesInfo employeesInfo);

    /**
     * Posts AddFeedFormulaInfo. onEditFeedFormula posts the same type to weight/updateFeeding.
     */
    @POST("weight/addFeeding")
    Observable<BaseResponse<Object>> onAddFeedFormula(@Body AddFeedFormulaInfo info);

    /**
     * Posts EditMemberInfo. Adding, editing and deleting members all take this body type, so only
     * the path tells them apart.
     */
    @POST("partnerMember/saveMember")
    Observable<BaseResponse<Object>> onAddMemberToList(@Body EditMemberInfo memberInfo);

    /**
     * Posts AddOrEditSensorInfo. onChangeAssociation sends the same type to
     * sensorTag/updateRelation.
     */
    @POST("sensorTag/bindSensorTag")
    Observable<BaseResponse<Object>> onAddOrBindSensor(@Body AddOrEditSensorInfo sensorInfo);

    /**
     * Posts a CommissionSubmit to add an entry; the payload is untyped.
     */
    @POST("commission/add")
    Observable<BaseResponse<Object>> onAddcommissionInfo(@Body CommissionSubmit commissionSubmit);

    /**
     * Posts BindDeviceInfo to bind a base station.
     */
    @POST("deviceManage/bindDeviceInfo")
    Observable<BaseResponse<Object>> onBindBaseStationDevice(@Body BindDeviceInfo deviceInfo);

    /**
     * This overload takes BindCameraDevice and posts to camera/bindCamera.
     */
    @POST("camera/bindCamera")
    Observable<BaseResponse<Object>> onBindCameraDevice(@Body BindCameraDevice cameraDevice);

    /**
     * This overload takes BindDeviceInfo and posts to camera/bindCameraInfo. Passing a
     * BindDeviceInfo always selects it.
     */
    @POST("camera/bindCameraInfo")
    Observable<BaseResponse<Object>> onBindCameraDevice(@Body BindDeviceInfo deviceInfo);

    /**
     * Posts BindDeviceInfo to deviceManage/bindDevice.
     */
    @POST("deviceManage/bindDevice")
    Observable<BaseResponse<Object>> onBindDevice(@Body BindDeviceInfo deviceInfo);

    /**
     * Absolute URL; a GET carrying regId.
     */
    @GET("https://app.farm-service.example/animal/app/regIdBind")
    Observable<BaseResponse<Object>> onBindJGRegistrationID(@Query("regId") String regId);

    /**
     * The count arrives as a String payload, not an Integer, so callers must parse it themselves.
     */
    @GET("breeding/getCount")
    Observable<BaseResponse<String>> onBreedAnimalCountByFarmId(@Query("farmId") String farmId,
                                                                @Query("houseId") String houseId,
                                                                @Query("columnId") String columnId);

    /**
     * A POST with only the claimId query, so the body is empty.
     */
    @POST("https://app.farm-service.example/animal/app/animalClaim/revoke")
    Observable<BaseResponse<Object>> onCancelClaim(@Query("claimId") String claimId);

    /**
     * A POST with only the orderId query, so the body is empty.
     */
    @POST("https://app.farm-service.example/animal/app/inSale/cancelOrder")
    Observable<BaseResponse<Object>> onCancelOrder(@Query("orderId") String orderId);

    /**
     * A GET that changes state through the houseId and id queries.
     */
    @GET("deviceManage/modifyHouse")
    Observable<BaseResponse<Object>> onChangeAssociatedBuildings(@Query("houseId") String houseId,
                                                                 @Query("id") String id);

    /**
     * Posts AddOrEditSensorInfo to sensorTag/updateRelation.
     */
    @POST("sensorTag/updateRelation")
    Observable<BaseResponse<Object>> onChangeAssociation(@Body AddOrEditSensorInfo sensorInfo);

    /**
     * Posts a ChangeEventStatus and returns an untyped payload.
     */
    @POST("cameraEventRecognition/mergeEventDealAndMrakIds334")
    Observable<BaseResponse<Object>> onChangeEventProcessingStatus(@Body ChangeEventStatus changeEventStatus);

    /**
     * A GET with id and location queries.
     */
    @GET("sensorTag/updateLocation")
    Observable<BaseResponse<Object>> onChangeSensorLocation(@Query("id") String id,
                                                            @Query("location") String location);

    /**
     * checkStatus is a primitive int and always sent; refuseMsg is dropped when null.
     */
    @GET("outColumnAudit/outColumnAudit")
    Observable<BaseResponse<Object>> onChangeSuchReviewStatus(@Query("id") String id,
                                                              @Query("checkStatus") int checkStatus,
                                                              @Query("refuseMsg") String refuseMsg);

    /**
     * Same query set as onChangeSuchReviewStatus, but under outColumnRelease.
     */
    @GET("outColumnRelease/outColumnRelease")
    Observable<BaseResponse<Object>> onChangeSuchSignStatus(@Query("id") String id,
                                                            @Query("checkStatus") int checkStatus,
                                                            @Query("refuseMsg") String refuseMsg);

    /**
     * Posts ChangeCameraHouseOrLocal. onModifyingCameraPosition posts the same type to
     * camera/updateCameraAddress.
     */
    @POST("camera/updateCameraHouse")
    Observable<BaseResponse<Object>> onChangeTheCameraHouse(@Body ChangeCameraHouseOrLocal houseOrLocal);

    /**
     * Absolute and parameterless, with an untyped payload.
     */
    @GET("https://app.farm-service.example/animal/app/checkOrderStatistics")
    Observable<BaseResponse<Object>> onCheckAccount();

    /**
     * A GET keyed by markId whose payload is untyped.
     */
    @GET("file/checkLabel")
    Observable<BaseResponse<Object>> onCheckAnimalStatus(@Query("markId") String markId);

    /**
     * A parameterless check whose payload is a boxed Boolean.
     */
    @GET("partnerMember/isEnter")
    Observable<BaseResponse<Boolean>> onCheckEnterMemberPage();

    /**
     * Posts a ConfirmTheDelivery body.
     */
    @POST("inSale/orderShip")
    Observable<BaseResponse<Object>> onConfirmTheDelivery(@Body ConfirmTheDelivery confirmTheDelivery);

    /**
     * A POST with only the orderNum query, so the body is empty.
     */
    @POST("regulatory/receipt")
    Observable<BaseResponse<Object>> onConfirmTheGoods(@Query("orderNum") String orderNum);

    /**
     * Posts a single IgnoreEstrus, while onIgnoreEstrus posts an ArrayList of the same type to
     * another path.
     */
    @POST("cameraEventRecognition/confirmOestrusV355")
    Observable<BaseResponse<Object>> onConfirmationEstrus(@Body IgnoreEstrus ignoreEstrus);

    @GET("hometodo/clearTodoCountWithMark")
    Observable<BaseResponse<Object>> onDealWeightAddAbnormal(@Query("markId") String markId,
                                                             @Query("todoType") String todoType);

    /**
     * A GET acting on one id.
     */
    @GET("homePage/ignoreDeath")
    Observable<BaseResponse<Object>> onDeathDiscriminationNeglect(@Query("id") String id);

    /**
     * A GET keyed by userId.
     */
    @GET("staff/delete")
    Observable<BaseResponse<Object>> onDeleteEmployee(@Query("userId") String userId);

    /**
     * A GET keyed by the formula id.
     */
    @GET("weight/delFeeding")
    Observable<BaseResponse<Object>> onDeleteFeedFormula(@Query("id") String id);

    /**
     * feedType is a primitive int and always sent; batchNum is dropped if null.
     */
    @GET("feed/storage/del")
    Observable<BaseResponse<Object>> onDeleteHistoryItem(@Query("batchNum") String batchNum,
                                                         @Query("feedType") int feedType);

    /**
     * Deletion posts the whole EditMemberInfo as the body.
     */
    @POST("partnerMember/delMember")
    Observable<BaseResponse<Object>> onDeleteMemberFormList(@Body EditMemberInfo memberInfo);

    /**
     * Deletion posts a CommissionSubmit body.
     */
    @POST("commission/delete")
    Observable<BaseResponse<Object>> onDeletecommissionInfo(@Body CommissionSubmit commissionSubmit);

    /**
     * Posts the whole list in one request. An empty list is still sent as a body.
     */
    @POST("record/leave/batchDispose")
    Observable<BaseResponse<Object>> onDepartureWarningProcessing(@Body List<WarningProcessing> notifyList);

    /**
     * Posts BindDeviceInfo to deviceManage/relocating.
     */
    @POST("deviceManage/relocating")
    Observable<BaseResponse<Object>> onDeviceRelocating(@Body BindDeviceInfo deviceInfo);

    /**
     * Posts BindDeviceInfo to deviceManage/relocatingInfo.
     */
    @POST("deviceManage/relocatingInfo")
    Observable<BaseResponse<Object>> onDeviceRepositioning(@Body BindDeviceInfo deviceInfo);

    /**
     * A GET keyed by id.
     */
    @GET("earTagWarn/ignoreAlarm")
    Observable<BaseResponse<Object>> onEarTagExceptionIgnored(@Query("id") String id);

    /**
     * Posts BindDeviceInfo to edit a base station.
     */
    @POST("deviceManage/editDeviceInfo")
    Observable<BaseResponse<Object>> onEditBaseStationDevice(@Body BindDeviceInfo deviceInfo);

    /**
     * Posts BindDeviceInfo to edit a camera.
     */
    @POST("camera/editCameraInfo")
    Observable<BaseResponse<Object>> onEditCameraDevice(@Body BindDeviceInfo deviceInfo);

    /**
     * 编辑员工
     */
    @POST("staff/edit")
    Observable<BaseResponse<Object>> onEditEmployee(@Body AddEmployeesInfo employeesInfo);

    /**
     * Posts AddFeedFormulaInfo to weight/updateFeeding.
     */
    @POST("weight/updateFeeding")
    Observable<BaseResponse<Object>> onEditFeedFormula(@Body AddFeedFormulaInfo info);

    /**
     * Posts EditMemberInfo to update a member.
     */
    @POST("partnerMember/updateMember")
    Observable<BaseResponse<Object>> onEditMemberMessage(@Body EditMemberInfo memberInfo);

    /**
     * A POST with deviceCode and dealWay as queries and no body.
     */
    @POST("evnWarn/dealDevice")
    Observable<BaseResponse<Object>> onEquipmentExceptionIgnored(@Query("deviceCode") String deviceCode,
                                                                 @Query("dealWay") String dealWay);

    /**
     * dealStatus is a String and is dropped when null; pageNo and pageSize are always sent.
     */
    @GET("cameraEventRecognition/dealOestrusListV335")
    Observable<BaseResponse<List<EstrusProcessingList>>> onEstrusProcessingRecords(@Query("farmId") String farmId,
                                                                                   @Query("houseId") String houseId,
                                                                                   @Query("dealStatus") String dealStatus,
                                                                                   @Query("pageNo") int pageNo,
                                                                                   @Query("pageSize") int pageSize);

    /**
     * A GET keyed by eventId.
     */
    @GET("cameraEventRecognition/ignoreEstrus")
    Observable<BaseResponse<Object>> onEstrusWarningIgnored(@Query("eventId") String eventId);

    /**
     * 获取全部贷款记录
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/allLoanRecord")
    Observable<BaseResponse<List<LoanRecordList>>> onGetAllLoanList(@Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * A parameterless call returning AnimalColorList items.
     */
    @GET("typeInfo/getColour")
    Observable<BaseResponse<List<AnimalColorList>>> onGetAnimalColorList();

    /**
     * Returns FeedFormulaList items, the element type onGetAnimalWeighingRecord also uses, for a
     * labelNumber between startDate and endDate.
     */
    @GET("weight/weightIncrRecord")
    Observable<BaseResponse<List<FeedFormulaList>>> onGetAnimalDailyWeightGainInformation(
            @Query("labelNumber") String labelNumber,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate);

    /**
     * Nine optional string queries. minDay and maxDay are strings, so the caller converts numeric
     * bounds before calling.
     */
    @GET("info/statAnimalType")
    Observable<BaseResponse<List<AnimalSpeciesList>>> onGetAnimalSpecies(@Query("labelNumber") String labelNumber,
                                                                         @Query("farmId") String farmId,
                                                                         @Query("companyId") String companyId,
                                                                         @Query("groupCode") String groupCode,
                                                                         @Query("checkType") String checkType,
                                                                         @Query("houseId") String houseId,
                                                                         @Query("columnId") String columnId,
                                                                         @Query("minDay") String minDay,
                                                                         @Query("maxDay") String maxDay);

    /**
     * labelNumber, startDate and endDate are each dropped when null.
     */
    @GET("weight/weightRecord")
    Observable<BaseResponse<List<FeedFormulaList>>> onGetAnimalWeighingRecord(@Query("labelNumber") String labelNumber,
                                                                              @Query("startDate") String startDate,
                                                                              @Query("endDate") String endDate);

    /**
     * Keyed by labelNumber and returning a BasicWeightInformation.
     */
    @GET("weight/weightDetail")
    Observable<BaseResponse<BasicWeightInformation>> onGetAnimalWeightInformation(@Query("labelNumber") String labelNumber);

    /**
     * Absolute URL paged with primitive ints.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/applyLoanRecord")
    Observable<BaseResponse<List<LoanRecordList>>> onGetApplyForList(@Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Keyed by markId plus a date range.
     */
    @GET("abnormalWeight/barChart")
    Observable<BaseResponse<List<AverAgeDailyGainList>>> onGetAverAgeDailyGainList(@Query("markId") String markId,
                                                                                    @Query("startDate") String startDate,
                                                                                    @Query("endDate") String endDate);

    /**
     * The int parameter named type is sent under the key feedType and is always present; keyword
     * is dropped when null.
     */
    @GET("feed/brand/list")
    Observable<BaseResponse<List<String>>> onGetBrandList(@Query("keyword") String keyword,
                                                          @Query("feedType") int type);

    /**
     * 获取配种批次历史登记记录
     * @param farmId 场区id
     * @return
     */

    @GET("breeding/historyByFarmId334")
    Observable<BaseResponse<List<BreedBatchSubmit>>> onGetBreedBatchRecordByFarmId(@Query("farmId") String farmId);

    /**
     * 查询购买者订单详情
     * @param orderNum 订单号
     * @return
     */
    @GET("mallInSale/orderDetail")
    Observable<BaseResponse<DetailsOfIntentionInfo>> onGetBuyerOrderDetails(@Query("orderNum") String orderNum);

    /**
     * 佣金账单记录
     * @return
     */
    @GET("commission/List")
    Observable<BaseResponse<List<CommissionItemInfo>>> onGetCommissionList();

    /**
     * 获取死亡畜列表
     * @param groupCode
     * @param companyId
     * @param farmId
     * @param houseId
     * @param labelNumber
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("https://app.herdtrack.example/animal/app/homePage/aiDeathListForSql2BigScreen")
    Observable<BaseResponse<List<DiseaseBean>>> onGetDeathList(@Query("groupCode") String groupCode,
                                                               @Query("companyId") String companyId,
                                                               @Query("farmId") String farmId,
                                                               @Query("houseId") String houseId,
                                                               @Query("labelNumber") String labelNumber,
                                                               @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * 离栏情况详情
     * @param id
     * @param warnType
     * @return
     */
    @GET("record/leave/getDetail")
    Observable<BaseResponse<List<DepartureWarningList>>> onGetDepartureWarningList(@Query("id") String id,
                                                                                   @Query("warnType") String warnType);

    /**
     * 订单详情(药品)
     * @param orderId 订单ID
     * @return
     */
    @GET("drugOrder/detail")
    Observable<BaseResponse<DrugOrForageBillDetails>> onGetDrugBillDetails(@Query("orderId") String orderId);


    /**
     * 查询所有已订购药品的订单(订购药品账单)
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @return
     */
    @GET("drugOrder/list")
    Observable<BaseResponse<List<DrugOrForageBillList>>> onGetDrugBillList(@Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);


    /**
     * 最近联系地址
     * @return
     */
    @GET("animalDrug/getRecentAddress")
    Observable<BaseResponse<AddressServiceInfo>> onGetDrugRecentAddress();

    /**
     * 电子档案接口
     * @param labelNumber
     * @param farmId
     * @param companyId
     * @param groupCode
     * @param checkType
     * @param typeConfId
     * @param houseId
     * @param columnId
     * @param minDay
     * @param maxDay
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("info/markListV3")
    Observable<BaseResponse<List<ElectronicFileList>>> onGetElectronicFileList(@Query("labelNumber") String labelNumber,
                                                                               @Query("farmId") String farmId,
                                                                               @Query("companyId") String companyId,
                                                                               @Query("groupCode") String groupCode,
                                                                               @Query("checkType") String checkType,
                                                                               @Query("typeConfId") String typeConfId,
                                                                               @Query("houseId") String houseId,
                                                                               @Query("columnId") String columnId,
                                                                               @Query("minDay") String minDay,
                                                                               @Query("maxDay") String maxDay,
                                                                               @Query("pageNo") int pageNo,
                                                                               @Query("pageSize") int pageSize);



    /**
     * 员工列表
     * @param userId
     * @return
     */
    @GET("staff/employeeList")
    Observable<BaseResponse<List<StaffInfoList>>> onGetEmployeeList(@Query("userId") String userId);

    /**
     * 员工所有角色
     * @param userId
     * @return
     */
    @GET("staff/getBelowRoles")
    Observable<BaseResponse<EmployeeRoleInfo>> onGetEmployeeRole(@Query("userId") String userId);

    /**
     * 所有场区列表
     * @return
     */
    @GET("sysFarm/comboList")
    Observable<BaseResponse<List<FarmBean>>> onGetFarmList();


    /**
     * 主界面中的筛选场区接口
     *
     * @param farmId            场区id
     * @param companyId         公司id
     * @param groupCode         行业id
     * @return BaseResponse<List<MainFarmScreenList>>
     */
    @GET("bigScreen/getTreeFarmsByCondition")
    Observable<BaseResponse<List<MainFarmScreenList>>> onGetFarmScreenList(@Query("farmId") String farmId,
                                                                           @Query("companyId") String companyId,
                                                                           @Query("groupCode") String groupCode);

    /**
     * 订单详情(饲料)
     * @param orderId 订单ID
     * @return
     */
    @GET("forageOrder/detail")
    Observable<BaseResponse<DrugOrForageBillDetails>> onGetForageBillDetails(@Query("orderId") String orderId);

    /**
     * 查询所有已订购饲料的订单(订购饲料账单)
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @return
     */
    @GET("forageOrder/list")
    Observable<BaseResponse<List<DrugOrForageBillList>>> onGetForageBillList(@Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 最近联系地址
     * @return
     */
    @GET("forage/getRecentAddress")
    Observable<BaseResponse<AddressServiceInfo>> onGetForageRecentAddress();


    /**
     * 健康预警列表
     * @param markId
     * @param pageNo
     * @param pageSize
     */
    @GET("abnormalWeight/healthAlarm")
    Observable<BaseResponse<List<TreatmentRegisterList>>> onGetHealthWarningList(@Query("markId") String markId,
                                                                                 @Query("pageNo") int pageNo,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * 出栏审核历史记录列表
     * @param farmId 场区id
     * @param pageNo 第几页
     * @param pageSize 一页多少条
     * @return
     */
    @GET("outColumnAudit/getOutColumnAuditHistory")
    Observable<BaseResponse<List<HistorySuchReviewList>>> onGetHistoryRecord(@Query("farmId") String farmId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取历史免疫批次
     * 按场区id
     * @param farmId 场区id
     * @return
     */
    @GET("immunity/getInfoByFarmId")
    Observable<BaseResponse<List<ImmuneBatchRegisterRecord>>> onGetImmunizationBatchRecordByFarmId(@Query("farmId") String farmId);

    /**
     * 获取进料历史
     * @return
     */
    @GET("feed/storage/list")
    Observable<BaseResponse<List<IncomingHistory>>> onGetIncomingMaterialHistory();

    /**
     * 主界面中的轮播图列表
     *
     * @return BaseResponse<List<MainBannerList>>
     */
    @GET("banner/getBannerList")
    Observable<BaseResponse<List<MainBannerList>>> onGetMainBannerList();

    /**
     * 次界面中的筛选场区接口
     *
     * @return BaseResponse<List<MainFarmScreenList>>
     */
    @GET("bigScreen/treeFarms")
    Observable<BaseResponse<List<MainFarmScreenList>>> onGetMainFarmScreenList();

    /**
     * 配种预警 列表
     * @param farmId
     * @param companyId
     * @param groupCode
     * @param houseId
     * @param labelNumber
     * @param pageNo
     * @param pageSize
     */
    @GET("todo/hybridizationAlertListBigScreen")
    Observable<BaseResponse<List<PregnancyOrMatingList>>> onGetMatingList(@Query("farmId") String farmId,
                                                                           @Query("companyId") String companyId,
                                                                           @Query("groupCode") String groupCode,
                                                                           @Query("houseId") String houseId,
                                                                           @Query("labelNumber") String labelNumber,
                                                                           @Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 本机构列表
     * @return
     */
    @GET("partnerMember/memberList")
    Observable<BaseResponse<List<MemberList>>> onGetMemberList(@Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize);

    /**
     * 测奶
     * @param labelNumber
     * @param farmId
     * @param houseId
     * @param columnId
     * @param startTime
     * @param endTime
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("milkYield/getMilkYield")
    Observable<BaseResponse<List<MilkYieldList>>> onGetMilkYieldList(@Query("labelNumber") String labelNumber,
                                                                     @Query("farmId") String farmId,
                                                                     @Query("houseId") String houseId,
                                                                     @Query("columnId") String columnId,
                                                                     @Query("startTime") String startTime,
                                                                     @Query("endTime") String endTime,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 测奶筛选栏  列码
     * @param houseId
     * @return
     */
    @GET("milkYield/filtrateColumn")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetMilkYieldScreenColumnList(@Query("houseId") String houseId);

    /**
     * 测奶筛选栏  场区码
     * @return
     */
    @GET("milkYield/filtrateFarm")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetMilkYieldScreenFarmList();

    /**
     * 测奶筛选栏  舍码
     * @param farmId
     * @return
     */
    @GET("milkYield/filtrateHouse")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetMilkYieldScreenHouseList(@Query("farmId") String farmId);

    /**
     * 抵押记录
     * @return
     */
    @GET("https://app.herdtrack.example/animal/app/loanApplyNew/markLoanRecord")
    Observable<BaseResponse<List<LoanRecordList>>> onGetMortgageList(@Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 查询发情现象
     * @return
     */
    @GET("oestrus/getPhenomenon")
    Observable<BaseResponse<List<String>>> onGetOestrusPhenomenon();

    /**
     * App端首页 -> 妊检预警
     * @param farmId 场区Id
     * @param companyId 公司Id
     * @param groupCode 行业码
     * @param houseId 舍ID
     * @param labelNumber 耳标号
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("todo/pregnancyCheckAlertListBigScreen")
    Observable<BaseResponse<List<PregnancyOrMatingList>>> onGetPregnancyList(@Query("farmId") String farmId,
                                                                             @Query("companyId") String companyId,
                                                                             @Query("groupCode") String groupCode,
                                                                             @Query("houseId") String houseId,
                                                                             @Query("labelNumber") String labelNumber,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 妊检结果
     * @return
     */
    @GET("pregnancyConfig/getList")
    Observable<BaseResponse<List<PregnancyResult>>> onGetPregnancyResults();

    /**
     * 查询栏位个体饲料信息
     * @param id
     * @return
     */
    @GET("weight/getFeedingInfo")
    Observable<BaseResponse<FormulaInformation>> onGetRecipeInformation(@Query("id") String id);


    /**
     * 根据栏位id获饲料
     * @param columnId 栏位id
     * @return
     */
    @GET("weight/getFeedingConfig")
    Observable<BaseResponse<List<FormulaList>>> onGetRecipeList(@Query("columnId") String columnId);

    /**
     * 结果分析的 每一条记录
     * @param pageNo
     * @param pageSize
     */
    @GET("meatPerc/list")
    Observable<BaseResponse<List<MeatYieldAnalysisResultList>>> onGetResultsOfMeatYieldAnalysis(@Query("pageNo") int pageNo,
                                                                                                @Query("pageSize") int pageSize);

    /**
     * 按舍获取栏
     * @param houseId 舍ID
     * @param checkType 类型
     * @return
     */
    @GET("info/getAllColumns")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetScreenColumnList(@Query("houseId") String houseId,
                                                                                 @Query("checkType") int checkType);

    /**
     * 查询场区列表
     * @param farmId 场区Id
     * @param companyId 公司ID
     * @param groupCode 行业码
     * @param checkType 类型
     * @return
     */
    @GET("info/getAllFarms")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetScreenFarmList(@Query("farmId") String farmId,
                                                                               @Query("companyId") String companyId,
                                                                               @Query("groupCode") String groupCode,
                                                                               @Query("checkType") int checkType);
    /**
     * 按场区获取舍
     * @param farmId 场区ID
     * @param checkType 类型
     * @return
     */
    @GET("info/getAllHouses")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetScreenHouseList(@Query("farmId") String farmId,
                                                                                @Query("checkType") int checkType);
    /**
     * 通过订单号查找卖家订单详情
     * @return
     */
    @GET("inSale/mainOrderDetail")
    Observable<BaseResponse<DetailsOfIntentionInfo>> onGetSellerOrderDetails(@Query("orderNum") String orderNum);

    /**
     * 根据id获取详情
     * @param id
     * @return
     */
    @GET("sensorTag/info")
    Observable<BaseResponse<SensorDetails>> onGetSensorDetails(@Query("id") String id);

    /**
     * 传感器列表
     * @param farmId 厂区id
     * @param houseId 舍id
     * @param confId 段id
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("sensorTag/list")
    Observable<BaseResponse<List<SensorList>>> onGetSensorList(@Query("farmId") String farmId,
                                                               @Query("houseId") String houseId,
                                                               @Query("confId") String confId,
                                                               @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * 传感器筛选栏  类型
     * @param farmId 厂区Id
     * @param houseId 舍id
     * @return
     */
    @GET("sensorTag/getQuerySensorTypes")
    Observable<BaseResponse<List<SensorScreenList>>> onGetSensorScreenColumnList(@Query("farmId") String farmId,
                                                                                 @Query("houseId") String houseId);

    /**
     * 传感器筛选栏  场区码
     * @return
     */
    @GET("sensorTag/getQueryFarms")
    Observable<BaseResponse<List<SensorScreenList>>> onGetSensorScreenFarmList();

    /**
     * 传感器筛选栏  舍码
     * @param farmId
     * @return
     */
    @GET("sensorTag/getQueryHouses")
    Observable<BaseResponse<List<SensorScreenList>>> onGetSensorScreenHouseList(@Query("farmId") String farmId);

    /**
     * 通过耳标号获取传感器类型
     * @param sensorNo 耳标
     * @return
     */
    @GET("sensorTag/getTypeBySensorNo")
    Observable<BaseResponse<String>> onGetSensorTypeByLabel(@Query("sensorNo") String sensorNo);

    /**
     * 查询传感器类型
     * @return
     */
    @GET("sensorTag/sensorTypes")
    Observable<BaseResponse<List<AnimalSamplingType>>> onGetSensorTypeList();

    /**
     * 获取驱逐证标题
     * @return
     */
    @GET("typeInfo/getConfirmation")
    Observable<BaseResponse<LivingWarrant>> onGetTheWarrantTitle();


    /**
     * 转移详情列表
     * @param batchId 转移批次ID
     * @return
     */
    @GET("transfer/record/label/list")
    Observable<BaseResponse<List<CattleTransitionsBean>>> onGetTransferParticularsList(@Query("batchId") String batchId);

    /**
     * 手动转移列表
     * @param farmId 场区id
     * @param houseId 舍Id
     * @param columnId 栏位ID
     * @return
     */
    @GET("transfer/hand/list")
    Observable<BaseResponse<List<CattleTransitionsBean>>> onGetTransitionHandList(@Query("farmId") String farmId,
                                                                                 @Query("houseId") String houseId,
                                                                                 @Query("columnId") String columnId);

    /**
     * 获取防疫批次历史登记记录
     * @param farmId 场区id
     * @return
     */
    @GET("prevention/historyByFarmId334")
    Observable<BaseResponse<List<TreatmentBatchSubmit>>> onGetTreatmentBatchRecordByFarmId(@Query("farmId") String farmId);


    /**
     * 防疫登记记录列表
     * @param markId
     * @param pageNo 页码
     * @param pageSize 请求数据量
     * @return
     */
    @GET("abnormalWeight/preventionRecord")
    Observable<BaseResponse<List<TreatmentRegisterList>>> onGetTreatmentRegisterList(@Query("markId") String markId,
                                                                                     @Query("pageNo") int pageNo,
                                                                                     @Query("pageSize") int pageSize);

    /**
     * 重量预警-- 异中详情列表
     *
     * @param id
     */
    @GET("abnormalWeight/abnormalWeightDetail")
    Observable<BaseResponse<WeightAbnormalDetails>> onGetWeightAbnormalDetails(@Query("id") String id);


    /**
     * 重量预警 -- 异常预警列表
     * @param labelNumber 耳标
     * @param companyId 公司id
     * @param groupCode 行业码
     * @param farmId 场区id
     * @param houseId 舍id
     * @param columnId 栏位id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param pageNo 页码
     * @param pageSize 请求数据量
     * @return
     */
    @GET("abnormalWeight/abnormalWeightList")
    Observable<BaseResponse<List<WeightAbnormalList>>> onGetWeightAbnormalList(@Query("labelNumber") String labelNumber, @Query("companyId") String companyId,
                                                                               @Query("groupCode") String groupCode, @Query("farmId") String farmId,
                                                                               @Query("houseId") String houseId, @Query("columnId") String columnId,
                                                                               @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                                               @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     *  重量预警 -- 异中筛选栏  列码
     * @param houseId
     * @return
     */
    @GET("abnormalWeight/filtrateColumn")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetWeightAbnormalScreenColumnList(@Query("houseId") String houseId);

    /**
     * 重量预警 -- 异中筛选栏  场区码
     * @return
     */
    @GET("abnormalWeight/filtrateFarm")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetWeightAbnormalScreenFarmList();

    /**
     * 重量预警 -- 异中筛选栏  舍码
     * @param farmId
     * @return
     */
    @GET("abnormalWeight/filtrateHouse")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetWeightAbnormalScreenHouseList(@Query("farmId") String farmId);


    /**
     * 称重预警列表
     * @param labelNumber   耳标
     * @param farmId        场区id
     * @param companyId     公司id
     * @param groupCode     行业码
     * @param pageNo        页码
     * @param pageSize      请求数据量
     * @return
     */
    @GET("weighingWarn/list")
    Observable<BaseResponse<List<WeightAbnormalList>>> onGetWeightAddAbnormalList(@Query("labelNumber") String labelNumber, @Query("farmId") String farmId,
                                                                              @Query("companyId") String companyId, @Query("groupCode") String groupCode,
                                                                              @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);



    /**
     * 获取体重记录详情
     * @param id 体重记录id
     * @return
     */
    @GET("weight3345/detail")
    Observable<BaseResponse<WeightDetails>> onGetWeightDetails(@Query("id") String id);

    /**
     * 体重管理 -> 列表更多
     * @param companyId
     * @param farmId
     * @param houseId
     * @param columnId
     * @param date
     * @param labelNumber
     * @return
     */
    @GET("weight3345/getList")
    Observable<BaseResponse<List<WeightManageList>>> onGetWeightManageList(@Query("companyId") String companyId, @Query("farmId") String farmId,
                                                                           @Query("houseId") String houseId, @Query("columnId") String columnId,
                                                                           @Query("date") String date, @Query("labelNumber") String labelNumber,
                                                                           @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * 体重管理 -> 统计信息
     * @param farmId 场ID
     * @param houseId 舍ID
     * @param columnId 栏位ID
     * @param date 日期
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("weight/listAndStat")
    Observable<BaseResponse<WeightManagementInfo>> onGetWeightManagementInfo(@Query("farmId") String farmId,
                                                                             @Query("houseId") String houseId,
                                                                             @Query("columnId") String columnId,
                                                                             @Query("date") String date,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);




    /**
     * 批量忽略配种预警
     * @param ignoreBreedingReminder 忽略配种提醒
     * @return
     */
    @POST("todo/batchIgnoreHybridization")
    Observable<BaseResponse<Object>> onIgnoreBreedingReminder(@Body ArrayList<String> ignoreBreedingReminder);

    /**
     * 发情预警--批量忽略
     * @param arrayList
     */
    @POST("cameraEventRecognition/ignoreOestrusV335")
    Observable<BaseResponse<Object>> onIgnoreEstrus(@Body ArrayList<IgnoreEstrus> arrayList);

    /**
     * 忽略分娩提醒
     * @param id
     * @return
     */
    @GET("todo/ignoreChildbirthV355")
    Observable<BaseResponse<Object>> onIgnoreLaborReminder(@Query("id") String id);

    /**
     * 体重预警-- 忽略异常
     *
     * @param id
     */
    @GET("abnormalWeight/ignoreAlarm")
    Observable<BaseResponse<Object>> onIgnoreWeightAbnormality(@Query("id") String id);

    /**
     * 忽略健康预警
     * @param ignoreWarning
     * @return
     */
    @POST("https://app.herdtrack.example/animal/app/record/health/ignoreWarning")
    Observable<BaseResponse<DiseaseBean>> onIgnoringHealthWarnings(@Body IgnoreWarning ignoreWarning);

    /**
     * 忽略未证离栏情况状态
     * @param id
     * @return
     */
    @GET("record/ignoreLeave")
    Observable<BaseResponse<Object>> onIllegalOutOfColumnIgnore(@Query("id") String id,
                                                                @Query("warnType") String warnType);


    /**
     * 进料登记
     * @param incomingRegistration
     */
    @POST("feed/storage/add")
    Observable<BaseResponse<Object>> onIncomingRegistration(@Body IncomingRegistration incomingRegistration);


    /**
     * 录入或修改胴体净重
     * @param id
     * @param netWeight
     * @return
     */
    @POST("meatPerc/update")
    Observable<BaseResponse<Double>> onInputOrChangeMeatWeight(@Query("id") String id,
                                                               @Query("netWeight") String netWeight);

    /**
     * 批量忽略发情提醒
     * @param eventIds
     * @return
     */
    @GET("oestrus/ignoreBatch")
    Observable<BaseResponse<Object>> onJZEroticReminderIgnored(@Query("eventIds") String eventIds);

    /**
     * 忽略临产
     * @param eventId
     * @return
     */
    @GET("cameraEventRecognition/ignoreDeliver")
    Observable<BaseResponse<Object>> onLaborWarningNeglect(@Query("eventId") String eventId);


    /**
     * 手动点亮耳标
     * @param labelNumber 耳标号
     * @return
     */
    @POST("https://app.herdtrack.example/animal/app/findAnimalAtFarm/findAnimalForFarm")
    Observable<BaseResponse<String>> onLightUpLabel(@Query("labelNumber") String labelNumber);

    /**
     * 经纬度转化为地址
     * @param longitude
     * @param latitude
     * @return
     */
    @GET("lbsChange/lngLat2Address")
    Observable<BaseResponse<String>> onLongAndlatToAddress(@Query("longitude") String longitude,
                                                           @Query("latitude") String latitude);

    /**
     * 批量转移
     * @param batchResaleSubmitData
     * @return
     */
    @POST("animalTransfer/batchSave")
    Observable<BaseResponse<Object>> onManualBatchTransfer(@Body BatchResaleSubmitData batchResaleSubmitData);


    /**
     * 手动登记
     * @param weightRegistration
     * @return
     */
    @POST("weight3345/register")
    Observable<BaseResponse<Object>> onManualWeightRegistration(@Body WeightRegistration weightRegistration);


    /**
     * 忽略配种
     * @param id
     * @return
     */
    @GET("todo/ignoreHybridization")
    Observable<BaseResponse<Object>> onMatingIgnore(@Query("id") String id);


    /**
     * 修改摄像头位置
     * @param changeCameraHouseOrLocal
     * @return
     */
    @POST("camera/updateCameraAddress")
    Observable<BaseResponse<Object>> onModifyingCameraPosition(@Body ChangeCameraHouseOrLocal changeCameraHouseOrLocal);

    /**
     * 忽略摄像头识别的发情
     * @param eventIds
     * @return
     */
    @GET("cameraEventRecognition/ignoreOestrusV335")
    Observable<BaseResponse<Object>> onNeglectingCameraEstrus(@Query("eventIds") String eventIds);

    /**
     * 忽略妊检
     * @param id
     * @return
     */
    @GET("todo/ignorePregnancy")
    Observable<BaseResponse<Object>> onPregnancyIgnore(@Query("id") String id);

    /**
     * 采购记录搜索列表
     * @param keyword
     * @return
     */
    @GET("purchase/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onPurcharseRecordLaborReminder(@Query("keyword") String keyword,
                                                                                          @Query("purchaserSort") String purchaserSort,
                                                                                          @Query("startDate") String startDate,
                                                                                          @Query("endDate") String endDate);

    /**
     * 批量隔离
     * @param quarantineBatchInfo
     * @return
     */
    @POST("quarantine/batchSave")
    Observable<BaseResponse<Object>> onQuarantineBatch(@Body QuarantineBatchInfo quarantineBatchInfo);

    /**
     * 单条隔离
     * @param quarantineBatchInfo
     * @return
     */
    @POST("quarantine/save")
    Observable<BaseResponse<Object>> onQuarantineSingle(@Body QuarantineBatchInfo quarantineBatchInfo);


    /**
     * 查询所有员工名字
     * @return
     */
    @GET("staff/getAllStaff")
    Observable<BaseResponse<List<QueryAllStaffList>>> onQueryAllStaff();

    /**
     * 根据耳标号查询动物的信息
     * @param farmId       场区id
     * @param labelNumber  耳标号
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("breeding/getNumber")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onQueryAnimalInfoByLabel(@Query("farmId") String farmId,
                                                                                    @Query("labelNumber") String labelNumber,
                                                                                    @Query("pageNo") int pageNo,
                                                                                    @Query("pageSize") int pageSize);
    /**
     * 查询批次号
     * @param farmId 场区Id
     * @param feedType 饲料类型
     * @return
     */
    @GET("feed/storage/batchNumList")
    Observable<BaseResponse<List<String>>> onQueryBatchNumber(@Query("farmId") String farmId, @Query("feedType") int feedType);

    /**
     * 测奶 根据耳标号查询动物
     *
     * @param labelNumber
     * @return
     */
    @GET("milkYield/getNumber")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onQueryMilkYieldByLabel(@Query("labelNumber") String labelNumber);

    //猪只体重数据查询
    @GET("weight/getQueryParams")
    Observable<BaseResponse<QueryParameterWeight>> onQueryParameterInformation();

    /**
     * Absolute URL paged with primitive ints; it returns ColumnRecord items.
     */
    @GET("https://api.animal-platform.example/animal/app/outApplication/getApplicationOther")
    Observable<BaseResponse<List<ColumnRecord>>> outColumnApplication(@Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * Posts SubmitClaimInfo. updateClaimData posts the same type to the update endpoint.
     */
    @POST("https://api.animal-platform.example/animal/app/animalClaim/add")
    Observable<BaseResponse<Object>> onSubmitClaimInfo(@Body SubmitClaimInfo submitClaimInfo);

    /**
     * Same body type as onSubmitClaimInfo; only the path decides between create and update.
     */
    @POST("https://api.animal-platform.example/animal/app/animalClaim/update")
    Observable<BaseResponse<Object>> updateClaimData(@Body SubmitClaimInfo submitClaimInfo);

    //批量转场提交
    @POST("https://api.animal-platform.example/animal/app/animalTransfer/saveBatch")
    Observable<BaseResponse<Object>> saveTransferInformation(@Body SaveTransferInfo saveTransferInfo);

    //编辑保险索赔
    @POST("https://api.animal-platform.example/animal/app/insuranceClaims/updateInsuredClaimsInfo")
    Observable<BaseResponse<BaseAnimalBean>> updateInsuredClaimsinfo(@Body ChangeSlaimBean changeSlaimBean);

    /**
     * A POST with reason and mobile in the query and no body.
     */
    @POST("https://api.animal-platform.example/animal/app/logoutReason")
    Observable<BaseResponse<Object>> reasonForCancellation(@Query("reason") String reason,@Query("mobile") String mobile);


    /**
     * Posts ColumnApplicationBean and receives a list of strings. updateApplication sends the same
     * body type.
     */
    @POST("https://api.animal-platform.example/animal/app/outApplication/submitApplicationV2")
    Observable<BaseResponse<List<String>>> submitApplication(@Body ColumnApplicationBean columnApplicationBean);

    /**
     * Same body and payload types as submitApplication.
     */
    @POST("https://api.animal-platform.example/animal/app/outApplication/updateSubmit")
    Observable<BaseResponse<List<String>>> updateApplication(@Body ColumnApplicationBean columnApplicationBean);


    /**
     * Posts a ResetPhone body and receives UserDataBean.
     */
    @POST("https://api.animal-platform.example/animal/app/my/resetPassword")
    Observable<BaseResponse<UserDataBean>> resetPhone(@Body ResetPhone resetPhone);

    //预警首页
    @GET("https://api.animal-platform.example/animal/app/record/index2")
    Observable<BaseResponse<WarningBean>> warningIndex(@Query("farmId") String farmId);

    /**
     * Keyed by markId and returning HealthDealBean items, the same element type healthRecentList
     * returns.
     */
    @GET("https://api.animal-platform.example/animal/app/warnAlarm/warnPresent")
    Observable<BaseResponse<List<HealthDealBean>>> temperaturDetail(@Query("markId") String markId);

    /**
     * Identifies the warning by farmId, houseId and warnTime, the same three values dealWarn
     * sends.
     */
    @GET("https://api.animal-platform.example/animal/app/evnWarn/getDetail")
    Observable<BaseResponse<CharLineBean>> warnDetail(@Query("farmId") String farmId, @Query("houseId") String houseId, @Query("warnTime") String warnTime);



    /**
     * Posts a ResetPasswordBean; the payload is untyped.
     */
    @POST("https://api.animal-platform.example/animal/app/login/resetPassword")
    Observable<BaseResponse<Object>> resetPwd(@Body ResetPasswordBean resetPasswordBean);


    /**
     * A GET with markIds, deathCode and deathRemark as queries. Many mark ids travel in the single
     * markIds value.
     */
    @GET("https://api.animal-platform.example/animal/app/deathAnimal/deathMark2")
    Observable<BaseResponse<Object>> registeredDeath(@Query("markIds") String markIds,@Query("deathCode") String deathCode,@Query("deathRemark") String deathRemark);


    /**
     * A GET with deviceCode and labelNumber; either is dropped when null.
     */
    @GET("https://api.animal-platform.example/animal/app/findAnimalAtFarm/findAnimalForFarm")
    Observable<BaseResponse<Object>> setLightUpTheEarTag(@Query("deviceCode") String deviceCode, @Query("labelNumber") String labelNumber);

    /**
     * The Java parameter belongFarmId is sent under the key farmId.
     */
    @GET("https://api.animal-platform.example/animal/app/monitor/thirdMonitorlist")
    Observable<BaseResponse<List<VideoBean>>> videoSurveillance(@Query("farmId") String belongFarmId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * One of the search calls that send farmId, companyId, groupCode and labelNumber as queries
     * and return QueryAnimalListByLabel matches.
     */
    @GET("homePage/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchDeathWarningList(@Query("farmId") String farmId,
                                                                                    @Query("companyId") String companyId,
                                                                                    @Query("groupCode") String groupCode,
                                                                                    @Query("labelNumber") String labelNumber);

    /**
     * Absolute-URL version of the shared search shape, with the same query order as the
     * death-warning search.
     */
    @GET("https://api.animal-platform.example/animal/app/record/health/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchHealthWarningList(@Query("farmId") String farmId,
                                                                                     @Query("companyId") String companyId,
                                                                                     @Query("groupCode") String groupCode,
                                                                                     @Query("labelNumber") String labelNumber);

    /**
     * Shared search shape with farmId first. Calling it with only labelNumber set sends just that
     * query.
     */
    @GET("todo/searchPregnancyList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchPregnancyList(@Query("farmId") String farmId,
                                                                                 @Query("companyId") String companyId,
                                                                                 @Query("groupCode") String groupCode,
                                                                                 @Query("labelNumber") String labelNumber);

    /**
     * Shared search shape for off-fence records.
     */
    @GET("record/leave/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchOffFenceList(@Query("farmId") String farmId,
                                                                                @Query("companyId") String companyId,
                                                                                @Query("groupCode") String groupCode,
                                                                                @Query("labelNumber") String labelNumber);

    /**
     * Shared search shape for mating records.
     */
    @GET("todo/searchHybridizationList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchMatingList(@Query("farmId") String farmId,
                                                                              @Query("companyId") String companyId,
                                                                              @Query("groupCode") String groupCode,
                                                                              @Query("labelNumber") String labelNumber);

    /**
     * Shared search shape for ear-tag anomalies.
     */
    @GET("earTagWarn/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchEarTagAnomalyList(@Query("farmId") String farmId,
                                                                                     @Query("companyId") String companyId,
                                                                                     @Query("groupCode") String groupCode,
                                                                                     @Query("labelNumber") String labelNumber);

    /**
     * Same four queries as the other searches but with labelNumber first. They are all Strings, so
     * passing arguments in another search's order still compiles yet sends the wrong keys.
     */
    @GET("weight3345/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onScreeningWeightManage(@Query("labelNumber") String labelNumber,
                                                                                   @Query("farmId") String farmId,
                                                                                   @Query("companyId") String companyId,
                                                                                   @Query("groupCode") String groupCode);

    //搜索接口
    @GET("staff/listByKeyword")
    Observable<BaseResponse<List<StaffInfoList>>> onSearchEmployeeByName(@Query("keyword") String keyword);

    /**
     * Posts a StopPushInfo.
     */
    @POST("userPushConfig/mergePushConfig")
    Observable<BaseResponse<Object>> onStartOrStopPush(@Body StopPushInfo stopPushInfo);

    //视频搜索
    @GET("mediaPlayInfo/likeTitle")
    Observable<BaseResponse<List<String>>> searchVideoOfTitle(@Query("keyword") String keyword);

    /**
     * A GET keyed by tag; the payload is untyped.
     */
    @GET("regulatory/ifExist")
    Observable<BaseResponse<Object>> transportLabelNumberExist(@Query("tag") String tag);

    /**
     * Posts the whole TransportOutCar. transportRegister posts the same type to regulatory/add.
     */
    @POST("regulatory/update")
    Observable<BaseResponse<Object>> ransportUpdate(@Body TransportOutCar transportOutCar);

    /**
     * Posts a TransportOutCar to regulatory/add.
     */
    @POST("regulatory/add")
    Observable<BaseResponse<Object>> transportRegister(@Body TransportOutCar transportOutCar);

    //提交金融申请
    @POST("https://api.animal-platform.example/animal/app/loanApplyNew/submitLoanApplyFarst")
    Observable<BaseResponse<LoanSubmitFirstBean.LoanBean>> submitLoanApplyFirst(@Body LoanNextBean bean);

    /**
     * Keyed by markId and returning LabelDataReport items.
     */
    @GET("file/queryRealTimeData")
    Observable<BaseResponse<List<LabelDataReport>>> onRealTimeDataReporting(@Query("markId") String markId);

    /**
     * A paged search by labelNumber.
     */
    @GET("file/getNumber")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onScreeningEarLabels(@Query("labelNumber") String labelNumber,
                                                                                @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize);

    /**
     * Adds a date query to the shared search shape, with labelNumber first.
     */
    @GET("cameraEventRecognition/searchOestrusListV335")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onScreeningEstrusReminder(@Query("labelNumber") String labelNumber,
                                                                                     @Query("farmId") String farmId,
                                                                                     @Query("companyId") String companyId,
                                                                                     @Query("groupCode") String groupCode,
                                                                                     @Query("date") String date);

    /**
     * labelNumber comes first, then farm, company and group.
     */
    @GET("todo/searchChildbirthListV335")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onScreeningLaborReminder(@Query("labelNumber") String labelNumber,
                                                                                    @Query("farmId") String farmId,
                                                                                    @Query("companyId") String companyId,
                                                                                    @Query("groupCode") String groupCode);

    /**
     * Same argument order as onScreeningLaborReminder.
     */
    @GET("abnormalWeight/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onScreeningWeightAbnormality(@Query("labelNumber") String labelNumber,
                                                                                        @Query("farmId") String farmId,
                                                                                        @Query("companyId") String companyId,
                                                                                        @Query("groupCode") String groupCode);

    /**
     * Matches on deviceCode rather than labelNumber and returns SearchFarmListByDeviceCode items.
     */
    @GET("evnWarn/likeDevices")
    Observable<BaseResponse<List<SearchFarmListByDeviceCode>>> onSearchFarmByDeviceCode(@Query("farmId") String farmId,
                                                                                        @Query("companyId") String companyId,
                                                                                        @Query("groupCode") String groupCode,
                                                                                        @Query("deviceCode") String deviceCode);

    /**
     * Posts SetUpFenceInfo to the relative fence path. setGeoFence posts a list of
     * GeoFenceFarmBean to an absolute URL ending in the same segments.
     */
    @POST("locate/setFenceList")
    Observable<BaseResponse<Object>> onSetUpFenceOfAnimal(@Body SetUpFenceInfo setUpFenceInfo);

    /**
     * Posts a BreedingRegistrationSubmit.
     */
    @POST("breeding/hybridizationTodoToSaveBreedingV335")
    Observable<BaseResponse<Object>> onSingleBreedingRegistration(@Body BreedingRegistrationSubmit breedingRegistrationSubmit);

    /**
     * A GET keyed by userId and returning BelongsFarmList items.
     */
    @GET("staff/getUserFarms")
    Observable<BaseResponse<List<BelongsFarmList>>> onStaffBelongsFarmList(@Query("userId") String userId);

    /**
     * A GET keyed by userId and returning one StaffDetails.
     */
    @GET("staff/getInfo")
    Observable<BaseResponse<StaffDetails>> onStaffDetailsByUserId(@Query("userId") String userId);

    /**
     * Posts a BreedBatchSubmit, the element type onGetBreedBatchRecordByFarmId returns.
     */
    @POST("breeding/saveBreedingMessageBatch334")
    Observable<BaseResponse<Object>> onSubmitBreedBatchRegistration(@Body BreedBatchSubmit breedBatchSubmit);

    /**
     * Posts a BreedMultipleSubmit to a separate path from the batch call.
     */
    @POST("breeding/breedingBatch334")
    Observable<BaseResponse<Object>> onSubmitBreedMultipleRegistration(@Body BreedMultipleSubmit breedMultipleSubmit);

    /**
     * Drug and forage orders post the same SubmitDrugOrForageOrder type; the path decides which
     * kind is created.
     */
    @POST("drugOrder/add")
    Observable<BaseResponse<Object>> onSubmitDrugOrderList(@Body SubmitDrugOrForageOrder submitDrugOrForageOrder);

    /**
     * Posts a List of EstrusRegistration, so several registrations go in one request.
     */
    @POST("oestrus/registers")
    Observable<BaseResponse<Object>> onSubmitEstrusRegistration(@Body List<EstrusRegistration> estrusRegistrationList);

    /**
     * Posts a SubmitDrugOrForageOrder to forageOrder/add.
     */
    @POST("forageOrder/add")
    Observable<BaseResponse<Object>> onSubmitForageOrderList(@Body SubmitDrugOrForageOrder submitDrugOrForageOrder);

    /**
     * Posts an ImmuneRegistrationSubmit.
     */
    @POST("immunity/save344")
    Observable<BaseResponse<Object>> onSubmitImmuneMultipleRegistration(@Body ImmuneRegistrationSubmit immuneRegistrationSubmit);

    /**
     * Posts an ImmuneBatchRegistrationInfo.
     */
    @POST("immunity/batchSave")
    Observable<BaseResponse<Object>> onSubmitImmunizationBatchRegistration(@Body ImmuneBatchRegistrationInfo immuneBatchRegistrationInfo);

    /**
     * Posts a SubmitManualTransfer.
     */
    @POST("transfer/hand/update")
    Observable<BaseResponse<Object>> onSubmitManualTransferDate(@Body SubmitManualTransfer submitManualTransfer);

    /**
     * Posts a List of PregnancyRegistration in one request.
     */
    @POST("pregnancyCheck/saves")
    Observable<BaseResponse<Object>> onSubmitPregnancyRegistration(@Body List<PregnancyRegistration> pregnancyRegistrationList);

    /**
     * Posts a TreatmentBatchSubmit, the element type onGetTreatmentBatchRecordByFarmId returns.
     */
    @POST("prevention/batchSave")
    Observable<BaseResponse<Object>> onSubmitTreatmentBatchRegistration(@Body TreatmentBatchSubmit treatmentBatchSubmit);

    /**
     * Posts a TreatmentMultipleSubmit.
     */
    @POST("prevention/save344")
    Observable<BaseResponse<Object>> onSubmitTreatmentMultipleRegistration(@Body TreatmentMultipleSubmit treatmentMultipleSubmit);

    /**
     * Posts a UsageRegistrationInfo.
     */
    @POST("feed/use/add")
    Observable<BaseResponse<Object>> onSubmitUsageRegistration(@Body UsageRegistrationInfo usageRegistrationInfo);

    /**
     * Paged and scoped by farmId, returning HistorySuchReviewList like onGetHistoryRecord.
     */
    @GET("outColumnRelease/getOutColumnReleaseHistory")
    Observable<BaseResponse<List<HistorySuchReviewList>>> onSuchSignHistoryRecord(@Query("farmId") String farmId,
                                                                                  @Query("pageNo") int pageNo,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * Posts a MeatYieldAnalysisSubmit.
     */
    @POST("meatPerc/add")
    Observable<BaseResponse<Object>> onUploadResultOfMeatYieldAnalysis(@Body MeatYieldAnalysisSubmit meatYieldAnalysisSubmit);

    /**
     * Posts InsureUpdateBean. submitInsurance3045 posts the same type to
     * insuredV2/submitInsurance.
     */
    @POST("insuredV2/resubmit")
    Observable<BaseResponse<Object>> resubmitInsurance3045(@Body InsureUpdateBean insureUpdateBean);

    /**
     * Posts a List of GeoFenceFarmBean, the element type geoFenceList returns, and types the reply
     * as BaseAnimalBean.
     */
    @POST("https://api.animal-platform.example/animal/app/locate/setFenceList")
    Observable<BaseResponse<BaseAnimalBean>> setGeoFence(@Body List<GeoFenceFarmBean> geoFenceFarmBeanList);

    /**
     * A GET keyed by labelNumber. Its batch counterpart, batchReviewEarTag, posts a list instead.
     */
    @GET("https://api.animal-platform.example/animal/app/animalTransfer/saveAddLabelCheck")
    Observable<BaseResponse<Object>> singleReviewEarTag(@Query("labelNumber") String labelNumber);

    /**
     * Posts ReleaseForSaleData and receives LabelDataValidation.
     */
    @POST("inSale/sell")
    Observable<BaseResponse<LabelDataValidation>> startReleaseForSaleData(@Body ReleaseForSaleData releaseForSaleData);

    /**
     * Posts SubmitScaleFarmData and returns EarErrorBean items. submitScaleCultivationBindData
     * posts the same body type to animalMark/save.
     */
    @POST("animalMark/saveTransition")
    Observable<BaseResponse<List<EarErrorBean>>> submitBuyerEartagBindData(@Body SubmitScaleFarmData submitScaleFarmData);

    /**
     * Posts a BuyerInfoSubmitData.
     */
    @POST("animalMark/updateWeightInfo")
    Observable<BaseResponse<Object>> submitBuyerInfo(@Body BuyerInfoSubmitData buyerInfoSubmitData);

    /**
     * Returns SubmitEarTagError items rather than EarErrorBean.
     */
    @POST("animalMark/saveDef")
    Observable<BaseResponse<List<SubmitEarTagError>>> submitCollectiveBindData(@Body SubmitCollectiveFarmData submitCollectiveFarmData);

    /**
     * Posts ConfirmInsuranceUploadBean and receives ConfirmInsuranceBean, like submitInsurance.
     */
    @POST("https://api.animal-platform.example/animal/app/insuredNew/editInsurance")
    Observable<BaseResponse<ConfirmInsuranceBean>> submitEditInsurance(@Body ConfirmInsuranceUploadBean bean);

    /**
     * Same body and payload types as submitEditInsurance; only the URL decides between a new
     * submission and an edit.
     */
    @POST("https://api.animal-platform.example/animal/app/insuredNew/submitInsurance")
    Observable<BaseResponse<ConfirmInsuranceBean>> submitInsurance(@Body ConfirmInsuranceUploadBean bean);

    /**
     * Posts an InsureUpdateBean; the payload is untyped.
     */
    @POST("insuredV2/submitInsurance")
    Observable<BaseResponse<Object>> submitInsurance3045(@Body InsureUpdateBean insureUpdateBean);

    /**
     * Posts a SubmitLoanApplicationBean and receives UserDataBean.
     */
    @POST("https://api.animal-platform.example/animal/app/loanApply/apply")
    Observable<BaseResponse<UserDataBean>> submitLoanApplication(@Body SubmitLoanApplicationBean bean);

    /**
     * Combines a SubmitLoanApplicationBean body with the int inType query, which is always sent.
     * submitLoanApplication posts the same body type without it.
     */
    @POST("https://api.animal-platform.example/animal/app/loanApplyNew/submitLoanApply")
    Observable<BaseResponse<CheckFarmBean>> submitLoanApply(@Body SubmitLoanApplicationBean bean, @Query("inType") int inType);

    /**
     * Posts a SubmitLoanBean.
     */
    @POST("loanApplyNew/submitLoanApply2")
    Observable<BaseResponse<Object>> submitLoanApply3045(@Body SubmitLoanBean bean);

    /**
     * Posts a SubmitDataBean and receives a LoanSubmitFirstBean.
     */
    @POST("https://api.animal-platform.example/animal/app/loanApplyNew/submitLoanApplySecond")
    Observable<BaseResponse<LoanSubmitFirstBean>> submitLoanApplySecond(@Body SubmitDataBean bean);

    /**
     * Posts a SubmitRegistration.
     */
    @POST("https://api.animal-platform.example/animal/app/deathListForApp/updateDeath")
    Observable<BaseResponse<Object>> submitRegistrationDate(@Body SubmitRegistration submitRegistration);

    /**
     * Posts SubmitScaleFarmData and returns EarErrorBean items.
     */
    @POST("animalMark/save")
    Observable<BaseResponse<List<EarErrorBean>>> submitScaleCultivationBindData(@Body SubmitScaleFarmData submitScaleFarmData);

    /**
     * A parameterless call; the total arrives as a boxed Integer.
     */
    @GET("todo/alertTotalCount")
    Observable<BaseResponse<Integer>> todoTotalCount();

    /**
     * Posts ManualTransFerOutBean and returns OutColumnDetails.
     */
    @POST("https://api.animal-platform.example/animal/app/animalTransfer/save")
    Observable<BaseResponse<OutColumnDetails>> transferOut(@Body ManualTransFerOutBean manualTransFerOutBean);

    /**
     * Posts EditFarmBean, the same type addFarmFromApp posts.
     */
    @POST("https://api.animal-platform.example/animal/app/sysFarm/update")
    Observable<BaseResponse<Object>> updateFarm(@Body EditFarmBean editFarmBean);

    /**
     * Posts an UpdateRecordParam.
     */
    @POST("purchase/updateRecord")
    Observable<BaseResponse<Object>> updatePurchaseRecordDetail(@Body UpdateRecordParam updateRecordParam);

    /**
     * A POST that reads back an ArrayList<DrugOrForageList> for the VerifyShoppingBean it sends.
     */
    @POST("animalDrug/getShoppingCart")
    Observable<BaseResponse<ArrayList<DrugOrForageList>>> verifyDrugShoppingCart(@Body VerifyShoppingBean verifyShoppingBean);

    /**
     * Same body and payload types as verifyDrugShoppingCart, sent to the forage path.
     */
    @POST("forage/getShoppingCart")
    Observable<BaseResponse<ArrayList<DrugOrForageList>>> verifyForageShoppingCart(@Body VerifyShoppingBean verifyShoppingBean);
}
