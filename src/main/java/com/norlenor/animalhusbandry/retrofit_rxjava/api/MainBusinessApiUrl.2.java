package com.norlenor.animalhusbandry.retrofit_rxjava.api;

public interface MainBusinessApiUrl {

    /**
     * 工作台
     */
    String TODO_TOTAL_COUNT = "todo/alertTotalCount";//待办总数

    /**
     * Relative path without a leading slash. A leading "/" would make Retrofit resolve it against
     * the host root and drop any path segment in the base URL.
     */
    String PREGNANCY_ALERT_COUNT = "hometodo/pregnancyAlertCount";//怀孕提醒数量

    String IGNORING_ABNORMAL_WEIGHT = "abnormalWeight/ignoreAlarm";//异常体重忽略

    String GET_WEIGHT_ABNORMAL_SCREEN_COLUMN_LIST = "abnormalWeight/filtrateColumn";//异常体重筛选栏舍列表

    String GET_WEIGHT_ABNORMAL_SCREEN_FARM_LIST = "abnormalWeight/filtrateFarm";//异常体重筛选养殖场列表

    String GET_WEIGHT_ABNORMAL_SCREEN_HOUSE_LIST = "abnormalWeight/filtrateHouse";//异常体重筛选猪舍列表

    String SCREENING_WEIGHT_ABNORMALITY = "abnormalWeight/getSearchList";//异常体重搜索

    String IS_SHOW_SELL_ONLINE = "inSale/hasMallMenu";//是否显示引出线上销售

    String PROCESSING_REFUND = "inSale/refund";//处理退款

    String PROCESSING_RECEIVE = "inSale/receive";//处理接单

    /**
     * Absolute URL, so this call skips the base URL entirely. HEALTH_RECENT_LIST_NEW below uses
     * the same path ending in getList instead of getList2. Keep the two distinct when editing.
     */
    String HEALTH_OBSERVATION_LIST_NEW = "https://app.livestock-platform.example/animal/app/record/health/getList2";//获取健康观察列表

    String TEMPERATURE_DETAIL = "https://app.livestock-platform.example/animal/app/warnAlarm/warnPresent";//当前告警

    String PROCESSING_ORDER_LIST = "inSale/mainOrderList";//处理订单列表

    String SELLER_ORDER_DETAILS_URL = "inSale/mainOrderDetail";//卖方订单详情

    String ON_SEARCH_OFF_FENCE_URL = "record/leave/getSearchList";//出栅筛选

    String GET_VERSION_INFO = "https://app.livestock-platform.example/animal/app/getVersion";//获取服务端版本号

    String GET_USER_FARM_LIST = "sysFarm/farmList";//获取养殖场列表

    String INCOMING_MATERIAL_REGISTRATION = "feed/storage/add";//来料登记

    String INCOMING_MATERIAL_HISTORY = "feed/storage/list";//进料记录列表

    String QUERY_BATCH_NUMBER = "feed/storage/batchNumList";//查询进料批次号

    String SUBMIT_USAGE_REGISTRATION = "feed/use/add";//使用登记

    String USAGE_RECORD = "feed/use/list";//使用记录列表

    String QUERY_ANIMAL_MESSAGE_BY_LABEL = "breeding/getNumber";//配种登记/编辑根据耳标查询动物信息

    /**
     * The V335 suffix is part of the server path and must match the endpoint exactly. The same
     * applies to the 334 and V335 suffixes further down.
     */
    String SINGLE_BREEDING_REGISTRATION = "breeding/hybridizationTodoToSaveBreedingV335";//单个配种登记

    String MATING_LIST_URL = "todo/hybridizationAlertListBigScreen";//待办配种待处理列表

    String PREGNANCY_LIST_URL = "todo/pregnancyCheckAlertListBigScreen";//待办怀孕待处理列表

    String SEARCH_MATING_LIST = "todo/searchHybridizationList";//查找待办配种待处理列表

    String SEARCH_PREGNANCY_LIST = "todo/searchPregnancyList";//查找待办怀孕待处理列表

    String MATING_IGNORE = "todo/ignoreHybridization";//忽略配种待处理事项

    String PREGNANCY_IGNORE = "todo/ignorePregnancy";//忽略怀孕待处理事项

    String MAIN_TREE_FARM = "bigScreen/treeFarms";//树状图获取养殖场公司列表

    String MAIN_TREE_AREAS = "bigScreen/treeAreas";//树状图获取区域列表

    String MAIN_INSURED_DATA = "bigScreen/insureStat";//投保数据统计

    String INSURE_DATA = "bigScreen/insureData";//投保数据

    String GET_WEIGHT_ADD_ABNORMAL_LIST = "weighingWarn/list";//增重计划异常列表

    String GET_WEIGHT_ADD_ABNORMAL_COUNT = "hometodo/weightGainExpCount";//增重计划异常计数

    /**
     * The loan and insurance endpoints mix absolute URLs with relative ones, such as
     * LOAN_APPLY_COUNT and SUBMIT_LOAN_APPLY_3045. Those relative ones depend on the base URL
     * resolving to the same service.
     */
    String SUBMIT_LOAN_APPLICATION = "https://app.livestock-platform.example/animal/app/loanApply/apply";//提交贷款申请

    String LOAN_NEXT_STEP = "https://app.livestock-platform.example/animal/app/loanApply/nextStep";//获取贷款申请流程判断标记

    String LOAN_SUBMIT_DATA = "https://app.livestock-platform.example/animal/app/loanApply/submitData";//提交贷款资料

    String LOAN_USE_PROCEEDS = "https://app.livestock-platform.example/animal/app/loanApplyNew/useOfProceeds";//贷款用途

    String LOAN_MARRIAGE = "https://app.livestock-platform.example/animal/app/loanApplyNew/marriage";//婚姻

    String LOAN_EDUCATION = "https://app.livestock-platform.example/animal/app/loanApplyNew/education";//教育程度

    String LOAN_CHECK_FARM = "https://app.livestock-platform.example/animal/app/loanApplyNew/checkFarm";//贷款检查养殖场

    String LOAN_FARM = "https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanableFarms";//查询可贷款养殖场

    String SUBMIT_LOAN_APPLY = "https://app.livestock-platform.example/animal/app/loanApplyNew/submitLoanApply";//提交贷款

    String LOAN_BANK_TERM = "https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanBankProductInfo";//贷款银行期限

    String LOAN_BANK_PRODUCTS = "https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanableBankProducts";//可贷款银行产品信息

    /**
     * "Farst" is spelled exactly as the server path expects. Correcting the spelling here would
     * change the request URL.
     */
    String SUBMIT_LOAN_APPLY_FIRST = "https://app.livestock-platform.example/animal/app/loanApplyNew/submitLoanApplyFarst";//保存第一步贷款信息

    String LOAN_CONSTANT = "https://app.livestock-platform.example/animal/app/loanConstant/get";//贷款信息

    String SUBMIT_LOAN_APPLY_SECOND = "https://app.livestock-platform.example/animal/app/loanApplyNew/submitLoanApplySecond";//提交第二部贷款信息

    String LOAN_SUCCESS_DEAL = "https://app.livestock-platform.example/animal/app/loanConstant/getSuccessList";//获取贷款成功之后的同意选项

    String LOAN_INTRODUCTION_PAGE = "https://app.livestock-platform.example/animal/app/loanApplyNew/getIntroduce";//贷款介绍页

    String LOAN_TERM = "https://app.livestock-platform.example/animal/app/loanConstant/repaymentList";//贷款期限

    String VERIFY_DRUG_SHOPPING_CART = "animalDrug/getShoppingCart";

    String SUBMIT_DRUG_ORDER_LIST = "drugOrder/add";

    String VERIFY_FORAGE_SHOPPING_CART = "forage/getShoppingCart";

    String SUBMIT_FORAGE_ORDER_LIST = "forageOrder/add";

    String INSURED_PRODUCTS = "https://app.livestock-platform.example/animal/app/insuredNew/getInsuranceProducts";

    String INSURED_CHECK_ENTRANCE = "https://app.livestock-platform.example/animal/app/insuredNew/checkEntrance";//检查投保入口

    String TEMPORARILY_SAVE = "https://app.livestock-platform.example/animal/app/insured/temporarilySave";//保存

    String SUBMIT_INSURANCE = "https://app.livestock-platform.example/animal/app/insuredNew/submitInsurance";// 保存投保信息

    /**
     * Relative counterpart of the absolute SUBMIT_INSURANCE above. The paths differ ("insuredV2"
     * vs "insuredNew"), so these are separate endpoints, not aliases.
     */
    String SUBMIT_INSURANCE3045 = "insuredV2/submitInsurance";// 保存投保信息

    String SUBMIT_EDIT_INSURANCE = "https://app.livestock-platform.example/animal/app/insuredNew/editInsurance";// 编辑投保信息

    String INSURED_COMPANY_LIST = "https://app.livestock-platform.example/animal/app/insuredNew/getInsurances";//获取保险公司列表

    String INSURED_INFO = "https://app.livestock-platform.example/animal/app/insuredNew/getInsuranceInfo";//获取保险公司信息

    String INSURED_COVERABLE_VARIETIES = "https://app.livestock-platform.example/animal/app/insuredNew/getCoverableVarieties";//获取可投保畜种列表

    String INSURED_FARM = "https://app.livestock-platform.example/animal/app/insuredNew/getCoverableFarms";//获取农场

    String OSS_CONFIG = "https://app.livestock-platform.example/animal/app/common/oss/config";//oss需要的config

    String INSURED_LIST_FARM = "https://app.livestock-platform.example/animal/app/insuredNew/insuredFarms";//投保管理 养殖场列表

    String INSURED_LIST_VARIETY = "https://app.livestock-platform.example/animal/app/insuredNew/insuredVariety";//投保管理 畜种列表

    String INSURED_LIST_RECORD = "https://app.livestock-platform.example/animal/app/insuredNew/insuredRecord";//投保记录列表

    String INSURED_MSG_INFO = "https://app.livestock-platform.example/animal/app/insuredNew/insuredInfo";//投保信息

    String INSURED_REVOKE = "https://app.livestock-platform.example/animal/app/insuredNew/repealInsured";//撤单

    String LOAN_LIST = "https://app.livestock-platform.example/animal/app/loanApplyNew/allLoanRecord";//贷款记录

    String MORTGAGE_LIST_URL = "https://app.livestock-platform.example/animal/app/loanApplyNew/markLoanRecord";//抵押耳标贷款记录

    String LOAN_APPLY_COUNT = "loanApplyNew/loanApplyCount";//贷款申请数量

    String LOAN_APPLY_DETAIL = "loanApplyNew/loanApplyDetail";//贷款申请详情

    String LOAN_AUDIT = "loanApplyNew/loanAudit";//贷款审核

    String INSURANCE_USER_DATA = "https://app.livestock-platform.example/animal/app/insuredNew/getInsuranceUserData";//获取养殖场用户资料

    String INSURANCE_FARM_LIST = "https://app.livestock-platform.example/animal/app/animalClaim/insured/farmList";//理赔 已投保养殖场列表

    String SUBMIT_CLAIM_INFO = "https://app.livestock-platform.example/animal/app/animalClaim/add";//提交理赔信息

    String UPDATE_CLAIM_DATA = "https://app.livestock-platform.example/animal/app/animalClaim/update";//编辑理赔信息

    String UPDATE_INSURED_CLAIMSINFO = "https://app.livestock-platform.example/animal/app/insuranceClaims/updateInsuredClaimsInfo";//更新理赔信息

    String UPLOAD_EAR_DATA = "https://app.livestock-platform.example/animal/app/insuranceClaims/claimsRegister";//理赔登记

    String REAL_TIME_DATA_REPORTING = "file/queryRealTimeData";

    String SUBMIT_LOAN_APPLY_3045 = "loanApplyNew/submitLoanApply2";//提交贷款申请

    String LOAN_CHECK_FARM_3045 = "loanApplyNew/checkFarm2";// 检查是否可贷款

    String RESUBMIT_INSURANCE3045 = "insuredV2/resubmit";//重新上传

    String INSURANCE_GO_BACK = "insuredV2/goBack";//退保

    String INSURANCE_PASS = "insuredV2/pass";//审核通过

    String INSURANCE_REFUSE = "insuredV2/refuse";//审核拒绝

    String INSURED_NEXT_STEP = "https://app.livestock-platform.example/animal/app/insured/nextStep";    //是否可再次投保

    String UPDATE_PURCHASE_RECORD_DETAIL = "purchase/updateRecord";//编辑入栏记录的详情

    String SEARCH_PURCHASE_RECORD_EARTAG = "purchase/getSearchList";//入栏记录耳标搜索

    //首页接口
    String ON_SEARCH_DEATH_WARNING_URL = "homePage/getSearchList";//死亡预警筛选

    /**
     * The absolute URLs in this section share one host and the "/animal/app/" prefix. A host
     * change has to be made in each literal, because nothing here derives them from a shared base.
     */
    String WARNING_INDEX = "https://app.livestock-platform.example/animal/app/record/index2";    //首页待办事项

    String WARN_DETAIL = "https://app.livestock-platform.example/animal/app/evnWarn/getDetail";    //环控预警详情

    String OFF_THE_BAR = "https://app.livestock-platform.example/animal/app/record/leave/getListBigScreen2";  //首页出栏警告

    String TODAY_OUT_COLUMN = "bigScreen/todayOutColumn";    //今日计划出栏

    String  REGISTER_INVENTORY = "bigScreen/registerInventory";//盘点

    String INVENTORY_NUMBER = "bigScreen/inventory";//猪备案存栏

    String OFF_THE_SHELF_URL = "inSale/offShelf";//下架

    String INSURE_COUNT_DATA = "bigScreen/insureStatData";//保险数量

    String ON_GET_FARM_LIST_URL = "sysFarm/comboList";//通过公司获取所有的养殖场列表

    String ON_MILK_YIELD_URL = "milkYield/getNumber";//根据耳标扫描出来 体产奶量

    String INPUT_OR_EDIT_MEAT_WEIGHT = "meatPerc/update";//录入或编辑产肉量

    String UPLOAD_RESULT_MEAT_YIELD_ANALYSIS = "meatPerc/add";//上传产肉率分析结果

    String ON_SEARCH_EARTAG_ANOMALY_URL = "earTagWarn/getSearchList";//耳标异常筛选

    String ON_GET_MAIN_BANNER_LIST = "banner/getBannerList";//获取banner列表

    String HEALTH_RECENT_LIST = "https://app.livestock-platform.example/animal/app/warnAlarm/warnPast";    //最近警告

    String HEALTH_RECENT_LIST_NEW = "https://app.livestock-platform.example/animal/app/record/health/getList";    //最近警告

    String HEALTH_WARNING_LIST = "abnormalWeight/healthAlarm";    //健康预警报警列表接口

    String HEALTH_WARN = "record/health/getAlarmStat";    //健康预警报警报警数量信息

    String HEALTH_DEALWARN = "https://app.livestock-platform.example/animal/app/record/health/ignoreWarning";    //健康预警已处理

    String ON_SEARCH_HEALTH_WARNING_LIST = "https://app.livestock-platform.example/animal/app/record/health/getSearchList";    //健康预警筛选

    String HEAT_REMINDER_COUNT = "hometodo/oestursCount335";  //发情提醒数量

    String JZ_EROTIC_REMINDER_IGNORED = "oestrus/ignoreBatch";  //发情提醒-忽略

    String SCREENING_ESTRUS_REMINDER = "cameraEventRecognition/searchOestrusListV335";//发情提醒--搜索发情的猪只

    String RUTTING_RIGHT_VIDEO_LIST = "cameraEventRecognition/estrusList";//发情提醒--右边详情列表

    String OESTRUS_REMINDER_PROCESSING_RECORD_AI = "cameraEventRecognition/getEventDealRecord334";//发情提醒--处理记录

    String OESTRUS_REMINDER_PROCESSING_RECORD_JZ = "oestrus/getDeviceOestrusRecord334";  //发情提醒--处理记录

    String OBTAIN_BREEDING_RECORDS_BASED_ON_EVENTS = "cameraEventRecognition/getBreedRecordByEventId334";  //发情提醒--配种记录

    /**
     * 视频监控
     */
    String RUTTING_LEFT_DATE_LIST = "cameraEventRecognition/oestrusDatesV335";

    String RUTTING_PROCESSING_RECORD_LEFT_DATE_LIST = "cameraEventRecognition/estrusRecordDates";//发情手动登记--上报记录--列表日期顶部列表

    String RUTTING_PROCESSING_RECORD_RIGHT_VIDEO_LIST = "cameraEventRecognition/estrusRecordList";//发情手动登记--上报记录--右边视频列表

    String SEARCH_VIDEO_OF_TITLE = "mediaPlayInfo/likeTitle";

    String SEARCH_FARM_BY_DEVICE_CODE = "evnWarn/likeDevices";

    String VIDEO_LIST_URL = "mediaPlayInfo/list";

    String VIDEO_SURVEILLANCE = "https://app.livestock-platform.example/animal/app/monitor/thirdMonitorlist";//视频监控

    String HAS_LOCATE_MENU = "https://app.livestock-platform.example/animal/app/locate/hasLocateMenu";//判断当前企业是否有定位菜单权限

    String GET_TYPE_CONFIGS_BY_FARMID = "https://app.livestock-platform.example/animal/app/typeInfo/getTypeConfigsByFarmId";//获取该农场下配置的所有猪/品种/类型列表

    String NEW_GET_VACCINE_LIST = "https://app.livestock-platform.example/animal/app/immuneRecord/vaccineList";

    String NEW_GET_LASERDEVICE_LIST = "https://app.livestock-platform.example/animal/app/laserDevice/list";

    String GET_VACCINE_LIST = "https://app.livestock-platform.example/animal/app/useMedicine/vaccineList";

    /**
     * Holds the same string as LIGHT_UP below. Changing one constant does not change the other.
     */
    String LIGHT_UP_THE_EAR_TAG_URL = "https://app.livestock-platform.example/animal/app/findAnimalAtFarm/findAnimalForFarm";

    String LIGHT_UP = "https://app.livestock-platform.example/animal/app/findAnimalAtFarm/findAnimalForFarm";//查找对应猪只

    String LOCATE_FARM_DATA = "locate/findLocateHome";//快速定位接口

    String LOCATION_SEARCH_LIST = "locate/findLocateSearchList";//快速定位--搜索列表接口

    String JG_BIND_USER = "https://app.livestock-platform.example/animal/app/regIdBind";//上传推送的registrationId

    String START_OR_STOP_PUSH = "userPushConfig/mergePushConfig";//用来开关推送

    String GET_USER_BREED_TYPE = "sysFarm/getAnimalTypes";

    String IS_SALE_AND_LOCATION = "https://app.livestock-platform.example/animal/app/locate/isSaleAndLocation";//判断是否显示地理围栏及出售管理页面

    /**
     * Same trailing path "locate/setFenceList" as SET_UP_FENCE_OF_ANIMAL, but written as an
     * absolute URL. The two resolve to the same address only if the base URL ends in the same
     * "/animal/app/" prefix on the same host.
     */
    String SET_GEO_FENCE = "https://app.livestock-platform.example/animal/app/locate/setFenceList";

    String SET_UP_FENCE_OF_ANIMAL = "locate/setFenceList";

    String OUT_COLUMN_APPLICATION = "https://app.livestock-platform.example/animal/app/outApplication/getApplicationOther";//申请审批搜索

    String SUBMIT_APPLICATION = "https://app.livestock-platform.example/animal/app/outApplication/submitApplicationV2";//提交出栏申请

    String UPDATE_APPLICATION = "https://app.livestock-platform.example/animal/app/outApplication/updateSubmit";

    String JUDGE_LIKE_NUMBER = "https://app.livestock-platform.example/animal/app/outApplication/getMarkList";//获取审批详情列表

    String ILLEGAL_OUT_OF_COLUMN_IGNORE = "record/ignoreLeave";  //非法出栏处理-忽略

    /**
     * 病废淘
     */
    String REGISTERED_OF_DEATH_URL = "https://app.livestock-platform.example/animal/app/deathAnimal/deathMark2";  //死亡登记

    String SUCH_SIGN_DETAILS_URL = "outColumnRelease/getOutColumnReleaseDetail";  //变更栋舍详情

    String OUT_COLUMN_EAR_LIST = "https://app.livestock-platform.example/animal/app/pigIdentification/labelNoDetail";//耳标详情

    /**
     * The "RANSPORT" spelling is kept as the field name. Only the string value reaches the server,
     * so renaming the field affects callers, not the request.
     */
    String RANSPORT_REGISTER = "regulatory/add";//运输新增

    String RANSPORT_UPDATE = "regulatory/update";//运输编辑

    String TRANSPORT_DETAILS_URL = "transportRegulatory/info";//运输详情

    String TRANSPORT_IS_EXIST = "regulatory/ifExist";//检查耳标是否在其它运输单中

    /**
     * The trailing "UR" in the field name does not appear in the request. The value is the path
     * "transportRegulatory/abnormals".
     */
    String THE_EAR_TAG_IS_NOT_READ_UR = "transportRegulatory/abnormals";//运输中未读到的耳标

    String REPOSITIONING_URL = "deviceManage/relocatingInfo";

    String SENSOR_CHANGE_ASSOCIATION = "sensorTag/updateRelation";//传感器更换关联

    /**
     * 转栏管理
     */
    String TRANSFER_CATTLE_LIST = "transfer/list";

    String TRANSFER_UPDATE = "transfer/update";

    String TRANSFER_HAND_LIST = "transfer/hand/list";//人工转栏列表

    String SUBMIT_MANUAL_TRANSFER_DATE = "transfer/hand/update";//提交人工转栏

    String MANUAL_BATCH_TRANSFER_URL = "animalTransfer/batchSave";//人工批量转栏

    String UPDATE_FARM = "https://app.livestock-platform.example/animal/app/sysFarm/update";

    String TRANSITION_RECORD_LIST = "transfer/record/list";

    String TRANSFER_PARTICULARS_LIST = "transfer/record/label/list";

    String SUCH_SIGN_HISTORY_RECORD_LIST = "outColumnRelease/getOutColumnReleaseHistory";

    String ONCHANGE_SUCH_SIGN_STATUS = "outColumnRelease/outColumnRelease";

    String REGISTRATION_RECORD_LIST_URL = "https://app.livestock-platform.example/animal/app/deathListForApp/deathList";

    String REGISTRATION_DETAILS_URL = "https://app.livestock-platform.example/animal/app/deathListForApp/detailById";

    String SAVE_REGISTRATION_DETAILS_URL = "https://app.livestock-platform.example/animal/app/deathListForApp/updateDeath";

    String HISTORY_DISCARD_LABEL_LIST = "locate/judgeHistory";

    /**
     * 运输管理
     */
    String GET_TRANSPORT_SEARCH = "regulatory/search";//非监管接收列表

    /**
     * 体况管理
     */

    String ON_CHECK_LABEL_STATUS = "file/checkLabel";//查看耳标状态---已登记否

    String SCREENING_EAR_LABELS = "file/getNumber";//筛选耳标

    String SEE_COLUMN_DATA = "https://app.livestock-platform.example/animal/app/pigIdentification/list";//楼层栋舍查看

    String MANAGEMENT_GET_DEVICE_LIST = "deviceManage/getDeviceList";//查询设备列表

    String MANAGEMENT_GET_CAMERA_LIST = "camera/getCameraInfoList";//列表中查询AI摄像头

    String HOUSE_LIST_CAMERA = "camera/getHouse";//根据摄像头查询房间列表

    String MODIFYING_CAMERA_POSITION_URL = "camera/updateCameraAddress";//编辑相机位置信息

    String GET_VIDEO_PLAY_BACK_URL = "camera/playBack";//ai播放回放视频

    String GET_VIDEO_URL_OF_DEVICECODE = "cameraEventRecognition/getPlayUrl";//根据deviceCode查询播放直播或者回放的视频路径信息

    String GET_VIDEO_URL_OF_DEVICECODE_PLUS = "cameraEventRecognition/getPlayUrlPlus";//根据deviceCode查询播放直播或者回放的视频路径信息

    String LABOR_WARNING_NEGLECT = "cameraEventRecognition/ignoreDeliver";//忽略分娩预警


    /**
     * 采购管理
     */
    String WEIGHING_RECORD = "weight/weightRecord";//称重记录

    String WEIGHT_MANAGEMENT_URL = "weight/listAndStat";//体重管理列表及统计

    String MANUAL_WEIGHT_REGISTRATION = "weight/register";//人工称重登记

    String QUERY_PARAMETER_URL = "weight/getQueryParams";//体重查询条件

    String REMOVE_RECIPE_URL = "weight/delFeeding";//删除饲喂配方

    String WEIGHT_ABNORMAL_COUNT = "abnormalWeight/abnormalWeightCount";//体重异常的数量(根据舍栏查询条件)

    String GET_WEIGHT_ABNORMAL_LIST = "abnormalWeight/abnormalWeightList";//体重异常的列表(根据舍栏查询条件)

    String GET_WEIGHT_ABNORMAL_DETAILS = "abnormalWeight/abnormalWeightDetail";//体重异常的查看详情(根据全局查询条件)

    String TREATMENT_REGISTER_LIST = "abnormalWeight/preventionRecord";//治疗记录

    String QUARANTINE_SINGLE_URL = "quarantine/save";//防疫单个提交

    String QUARANTINE_BATCH_URL = "quarantine/batchSave";//防疫批量提交

    String GET_TREE_FARMS_BY_CONDITION = "bigScreen/getTreeFarmsByCondition";//条件查询养殖场树

    String TRANSFER_OUT = "https://app.livestock-platform.example/animal/app/animalTransfer/save";//单个过栏

    String SAVE_BATH_REVIEW_LIST_URL = "https://app.livestock-platform.example/animal/app/animalTransfer/saveBatch";//批量

    String SINGLE_REVIEW_URL = "https://app.livestock-platform.example/animal/app/animalTransfer/saveAddLabelCheck";//单个转栏

    String REVIEW_DETAILS_URL = "outColumnAudit/getOutColumnAuditDetail";//过栏详情

    String SUCH_REVIEW_URL = "outColumnAudit/outColumnAudit";//过栏审核

    String POST_AUDIT_LIST_URL = "outColumnAudit/getOutColumnAuditList";//过栏审核列表

    String OUT_COLUMN_RELEASE_COUNT = "outColumnRelease/outColumnReleaseCount";//变更栋舍的数量

    String OUT_COLUMN_AUDIT_COUNT = "outColumnAudit/outColumnAuditCount";//过栏审核的数量

    String HISTORY_RECORD_LIST = "outColumnAudit/getOutColumnAuditHistory"; //过栏历史审核


    /**
     * 出栏管理
     */
    String WAITING_FOR_SALE_LIST_URL = "inSale/onShelfList"; //待售列表

    String RELEASE_FOR_SALE_DATA_URL = "inSale/sell"; //出售

    String SUBMIT_BUYER_EARTAG_DATA = "animalMark/saveTransition"; //提交买方耳标信息

    String SUBMIT_BUYER_INFO = "animalMark/updateWeightInfo"; //提交买方信息

    String SUBMIT_CATTLE_BIND_DATA = "animalMark/saveDef"; //提交牛只绑定信息

    String SUBMIT_SCALE_CULTIVATION_DATA = "animalMark/save"; //提交规模养殖信息

    String REASON_FOR_CANCELLATION = "https://app.livestock-platform.example/animal/app/logoutReason"; //注销原因

    String RESET_PASSWORD = "https://app.livestock-platform.example/animal/app/login/resetPassword"; //忘记密码

    String RESET_PHONE = "https://app.livestock-platform.example/animal/app/my/resetPassword"; //修改手机号

    String REGISTER = "https://app.livestock-platform.example/animal/app/register"; //注册

    String LOGIN_PATH = "https://app.livestock-platform.example/animal/app/loginNew";//登录

    String USER_LIST = "https://app.livestock-platform.example/animal/app/user/list";//用户列表

    String QUERY_ALL_STAFF = "staff/getAllStaff";//查询所有员工

    /**
     * Unlike the other entries, this one carries a fixed query parameter inside the constant. If
     * an interface method also adds query parameters, Retrofit appends them after this one rather
     * than replacing it.
     */
    String LOGIN_OUT = "https://app.livestock-platform.example/animal/app/logout?platform=2"; //退出登录

    String LOG_OUT_CHECK_CODE = "https://app.livestock-platform.example/animal/app/checkCode"; //校验验证码

    /**
     * 数据看板
     */
    String INSURE_COUNT = "hometodo/insureCount";//数据看板 查询待办--投保数量

    String UN_ONLINE_COUNT = "hometodo/unOnlineCount";//数据看板 查询待办--线上销售未上架数量

    /**
     * The "2" suffix in the path selects a separate server endpoint. The constant name does not
     * show it.
     */
    String LEAVE_WARNING_COUNT = "hometodo/leaveWarningCount2";//数据看板 查询待办--风险预警(非法离栅)

}
