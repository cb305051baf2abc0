package com.norlenor.animalhusbandry.retrofit_rxjava.api;

/**
 * Every field here is implicitly public static final, and each is a compile-time constant. Callers
 * get the string copied in when they compile, so after changing a value, rebuild every module that
 * uses it. Some values are full https URLs and the rest are relative paths. Under Retrofit, a full
 * URL in a request annotation replaces the configured base URL, while a relative path is resolved
 * against it. Moving an endpoint between the two forms changes which host is called.
 */
public interface MainBusinessApiUrl {

    //检查账号是否存在
    String CHECK_ACCOUNT = "https://app.livestock.example/animal/app/login/check";
    //获取验证码
    String GET_CAPTCHA = "https://app.livestock.example/animal/app/code/getCode";
    /**
     * Relative paths carry no leading slash. Retrofit therefore appends them to the path of the
     * base URL, which must end in a slash. A leading slash would resolve from the host root
     * instead and drop the base path.
     */
    String GET_INSURANCE_RECORD = "loanApplyNew/bankPassedList";
    String GET_BANK_PASSED_LIST = "insuredV2/insurePassedList";
    String GET_BANK_PENDING_LIST = "insuredV2/insurePendingList";
    String GET_BANK_REFUSE_LIST = "insuredV2/insureRefuseList";
    String GET_BANK_DETAIL = "insuredV2/insureDetail";
    String GET_INSURANCE_TYPES = "insuredV2/insuranceTypes";
    String GET_COVERABLE_VARIETIES = "insuredV2/getCoverableVarieties";
    String GET_CATTLE_INVENTORY = "insuredV2/getInventory";

    String CHECK_PAY = "pay/ifPay";
    String GET_COMMISSION_LIST = "commission/List";
    String ADD_COMMISSION_INFO = "commission/add";
    String DELETE_COMMISSION_INFO = "commission/delete";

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
    String GET_PUSH_CONFIG_LIST = "userPushConfig/getPushConfigList";
    String GET_EVENT_TYPE_LIST = "userPushConfig/getPushConfigEventEnum";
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
    String GET_RESULTS_OF_MEAT_YIELD_ANALYSIS = "meatPerc/list";
    String GET_STATISTICAL_REPORT = "feed/allCost";

    String BUYER_ORDER_DETAILS_URL = "mallInSale/orderDetail";
    //获取意向单列表
    String BUYER_ORDER_LIST = "mallInSale/orderList";
    /**
     * This is an absolute URL, so this call reaches this host even if the base URL is switched to
     * another environment.
     */
    String BATH_REVIEW_LIST_URL = "https://app.livestock.example/animal/app/animalTransfer/saveBatchCheck";
    String BIND_CAMERA_DEVICE = "camera/bindCamera";
    String FARM_COSTS = "feed/farmCost";
    String CREATE_ORDER_URL = "pay/createPay";
    //重新定位
    String DEVICE_RELOCATING_URL = "deviceManage/relocating";
    //查看设备状态
    String GET_DEVICE_STATUS_AND_COUNT = "deviceManage/getStatusCount";
    String GET_RECIPE_INFORMATION_URL = "weight/getFeedingInfo";
    String GET_RECIPE_LIST_URL = "weight/getFeedingConfig";
    //提交饲料配方
    String ADD_FEED_FORMULA_URL = "weight/addFeeding";
    String EDIT_FEED_FORMULA_URL = "weight/updateFeeding";
    String GET_ELECTRONIC_FILE_LIST = "info/markListV3";
    String BASIC_WEIGHT_INFORMATION = "weight/weightDetail";
    String GET_LOGIN_MSG = "loanApplyNew/loginMsg";
    /**
     * This is absolute like its neighbours. A relative path in the same group, such as
     * GET_LOGIN_MSG, follows the base URL instead, so the two can reach different hosts if the
     * base URL changes.
     */
    String GET_BANK_LIST = "https://app.livestock.example/animal/app/loanApplyNew/listBank";
    String GET_ALL_FARM_LIST_URL = "https://app.livestock.example/animal/app/sysFarm/getALLBigScreen";
    String GET_TO_DO_LIST = "deal/list";
    //查看详情
    String GET_TRANSPORT_DETAIL = "regulatory/get";
    String DELETE_HISTORY_ITEM = "feed/storage/del";
    //获取当前猪只品种
    String GET_BREEDS_BY_FARM_ID = "typeInfo/getBreedsById";
    String GET_SUCH_SIGN_LIST_URL = "outColumnRelease/getOutColumnReleaseList";
    String GET_ANIMAL_SPECIES_URL = "info/statAnimalType";
    String GET_STAGES_BY_FARM_ID = "typeInfo/getStagesById";
    String GET_ALGEBRA_INFORMATION = "typeInfo/getGenerations";
    String GET_ANIMAL_COLOR_LIST = "typeInfo/getColour";
    //获取抽样类型数据
    String GET_SAMPLING_TYPE = "quarantine/getSampleList";
    /**
     * Several farm lookups are absolute and others in the same sysFarm group are relative. Keep
     * each in its current form unless both forms resolve to the same server.
     */
    String GET_FARM_MSG = "https://app.livestock.example/animal/app/sysFarm/get";
    String GET_BIG_TYPE = "https://app.livestock.example/animal/app/typeInfo/getBigType";
    String EAR_MSG = "https://app.livestock.example/animal/app/animalMark/get";
    //判断耳标是否已经绑定
    String CHECK_EAR_IS_BIND = "https://app.livestock.example/animal/app/judge/judgeLabelIsBind";
    String CHECK_CATTLE_LABEL = "https://app.livestock.example/animal/app/judge/judgeValidLabel";
    String EAR_SAVE = "https://app.livestock.example/animal/app/animalMark/save";
    String GET_COLUMN_LIST = "https://app.livestock.example/animal/app/sysFarm/columnList";
    /**
     * This is relative, unlike GET_FARM_MSG and GET_COLUMN_LIST, which share the sysFarm segment
     * but are absolute.
     */
    String GET_FARM_LIST_URL = "sysFarm/farmListWithPage";
    String GET_ONLINE_FARM_LIST_URL = "inSale/getFarmList";
    String DEVICE_MANAGE_FARM_LIST = "deviceManage/getDeviceFarms";
    String COST_OF_BREEDING_PENS = "feed/cottageCost";
    String FARM_STOCK_DATA = "loanApplyNew/farmStockData";
    //查看摄像头状态
    String GET_CAMERA_STATUS_AND_COUNT = "camera/getCameraStatusCount";
    String GET_ORDER_STATISTICS = "inSale/getOrderStatistics";
    String GET_CAMERA_RTMP_URL = "camera/getLiveStreamingUri";
    //三方监控平台接入列表
    String EXIST_THIRD_MONITOR_LIST = "monitor/existThirdMonitorList";
    String GET_FARM = "bigScreen/farmList";
    String GET_FARM_LIST_FORM_COMPANYID = "sysFarm/comboListBigScreen";
    String CHECK_FARM_HAVE_VIDEO = "inSale/getPromotionalVideo";
    String DAILY_WEIGHT_GAIN_INFORMATION = "weight/weightIncrRecord";
    String CAMERA_INSTALLATION_PURPOSE = "deviceManage/getLocationType";
    String CHANGE_THE_CAMERA_HOUSE_URL = "camera/updateCameraHouse";
    String CONFIRM_THE_DELIVERY = "inSale/orderShip";
    String CONFIRM_THE_GOODS = "regulatory/receipt";
    String AVERAGE_DAILY_GAIN_URL = "abnormalWeight/barChart";
    String ADD_FARM_FROMAPP = "https://app.livestock.example/animal/app/sysFarm/addFarmFromApp";
    String CANCEL_ACCOUNT_URL = "https://app.livestock.example/animal/app/unsubscribe";
    String ADD_ANIMAL_FARM_PLACE = "https://app.livestock.example/animal/app/animalFarmPlace/addAnimalFarmPlace";
    String GET_FARM_PLACE = "https://app.livestock.example/animal/app/animalFarmPlace/list";
    String GET_PLACE_ANIMAL = "https://app.livestock.example/animal/app/animalMark/getPlaceAnimal";
    String GET_LOAN_APPLY = "https://app.livestock.example/animal/app/loanApplyNew/getLastLoanApplyRecord";
    String GEO_FENCE_LIST = "https://app.livestock.example/animal/app/locate/getSetFenceList";
    String DESTINATION_TYPE = "https://app.livestock.example/animal/app/destinationType/value";
    String GET_ANIMAL_TYPE_OF_CURRENT_FARM = "https://app.livestock.example/animal/app/animalMark/getCurrentFarmMarkType";
    String GET_DRUG_NAME_LIST = "animalDrug/getDrugList";
    //根据农户id获取猪只信息
    String GET_ANIMAL_INFO_DTO_LIST_BY_FARM_ID = "loanApplyNew/getAnimalInfoDtoListByFarmId";
    String DEATH_REGISTRATION = "https://app.livestock.example/animal/app/deathAnimal/animalDeathForSava";
    String BANK_COUNT_DATA = "bigScreen/bankStatData";
    String COLUMN_APPLICATION_SHZ = "https://app.livestock.example/animal/app/outApplication/getApplicationUnVerify";
    String CLAIM_STATUS_LIST = "https://app.livestock.example/animal/app/animalClaim/list";
    /**
     * 申请列表 已处理
     */
    String COLUMN_APPLICATION_YSH = "https://app.livestock.example/animal/app/outApplication/getApplicationResult";
    String AUDIT_LIST = "https://app.livestock.example/animal/app/outApplication/getApplicationUnAll";

    String GET_COLUMN_NUMBER_INCONSISTENT = "https://app.livestock.example/animal/app/pigIdentification/atypismList";
    String ESTRUS_REMINDER_COUNT = "hometodo/oestursDeviceCount";
    String GET_CONTACT_SERVICE_URL = "https://app.livestock.example/animal/app/user/customerServiceHotline";
    /**
     * 获取轨迹
     */
    String FIND_ANIMAL_TRAJECTORY_DATA_URL = "locate/getLocateTrailList";
    String DEATH_NUMBER = "https://app.livestock.example/animal/app/homePage/animalAiDeathCount";
    /**
     * 死畜記錄
     */
    String GET_DEATH_RECORD_URL = "https://app.livestock.example/animal/app/deathAnimal/deathWarnList";
    String BREED_ALERT_COUNT = "hometodo/breedAlertCount";
    String GET_SENSOR_TYPE = "sensorTag/sensorTypes";
    String AI_DEATH_DEAL = "https://app.livestock.example/animal/app/homePage/deathAndDeal";
    /**
     * 疾病预警
     */
    String DISEASE_LIST = "https://app.livestock.example/animal/app/healthScore/comboList";
    String GET_MILK_YIELD_LIST = "milkYield/getMilkYield";
    /**
     * 処理死亡預警
     */
    String DEAL_AI_DEATH = "https://app.livestock.example/animal/app/homePage/dealAideath2";
    String GET_RUTTING_PROCESSING_RECORD_FARM_AND_HOUSE_LIST_URL = "cameraEventRecognition/getEstrusRecordFarmAndHouse";
    /**
     * The trailing digits are part of the server path. Any change to them gives a different path,
     * so keep them exactly as written.
     */
    String EVENT_PROCESSING_STATUS = "cameraEventRecognition/mergeEventDealAndMrakIds334";
    String CHILDBIRTH_PROCESSING_RECORD_RIGHT_VIDEO_LIST = "cameraEventRecognition/deliverRecordList";
    String CHILDBIRTH_LEFT_DATE_LIST = "cameraEventRecognition/deliverDates";
    String GET_ANIMAL_DRUG_DETAIL = "animalDrug/getAnimalDrugDetail";
    String CHILDBIRTH_PROCESSING_RECORD_LEFT_DATE_LIST = "cameraEventRecognition/deliverRecordDates";
    String DEATH_DISCRIMINATION_NEGLECT = "homePage/ignoreDeath";
    String FIND_INSURANCES = "https://app.livestock.example/animal/app/insured/findInsurances";
    String GET_ADDRESS_LIST = "https://app.livestock.example/animal/app/provinceCityDistrict/getList";
    String DEAL_WEIGHT_ADD_ABNORMAL = "hometodo/clearTodoCountWithMark";
    String GET_ANIMAL_INFO = "inSale/getLabelBase";
    /**
     * 第一条多媒体消息
     */
    String FIRST_MEDIA = "mediaPlayInfo/firstMedia";
    String GET_REGULATORY_HISTORY_LIST = "transportRegulatory/getRegulatoryHistotyList";
    String GET_SENSOR_FARM_LIST = "sensorTag/getQueryFarms";
    String CHILD_BIRTH_ALERT_COUNT = "hometodo/childbirthAlertCount";
    String BAN_LIST = "https://app.livestock.example/animal/app/loan/bankList";
    String CANCEL_COLUMN_APPLICATION = "https://app.livestock.example/animal/app/outApplication/revokeSubmitOut";
    String FORAGE_BILL_DETAILS_URL = "forageOrder/detail";
    String EAR_MSG_INPUT = "https://app.livestock.example/animal/app/insuranceClaims/getAnimalByNo";
    /**
     * GET_ESTRUS_REMINDER_LIST uses the same path without the numeric suffix. The two constants
     * address different paths.
     */
    String ESTRUS_REMINDER_LIST_JZ = "oestrus/getListBigScreen334";
    /**
     * 发情提醒忽略
     */
    String ESTRUS_WARNING_IGNORED = "cameraEventRecognition/ignoreEstrus";
    /**
     * ESTRUS_WARNING_IGNORED uses a separate path in the same group. Callers pick the endpoint by
     * choosing the constant.
     */
    String CAMERA_RECOGNITION_IGNORE_ESTRUSBATCH = "cameraEventRecognition/ignoreOestrusV335";
    String GET_ONE_INSURANCE = "https://app.livestock.example/animal/app/insured/getOneInsurance";
    String DEVICE_WARN_COUNT = "https://app.livestock.example/animal/app/earTagWarn/warnCount";
    String CHECK_USER_HAVE_ORDER = "https://app.livestock.example/animal/app/checkOrderStatistics";
    String ENVIRONMENTAL_CONTROL_LIST = "https://app.livestock.example/animal/app/evnWarn/getList";
    String EQUIPMENT_EXCEPTION_IGNORED = "evnWarn/dealDevice";
    /**
     * 耳标异常忽略
     */
    String EAR_TAG_EXCEPTION_IGNORED = "earTagWarn/ignoreAlarm";
    /**
     * This value is absolute, while the loan list paths GET_LOAN_APPLY_LIST and
     * GET_LOAN_APPLY_HISTORY_LIST are relative.
     */
    String APPLY_FORLIST_URL = "https://app.livestock.example/animal/app/loanApplyNew/applyLoanRecord";
    String FORAGE_BILL_LIST_URL = "forageOrder/list";
    String GET_CLAIM_DETAILS = "https://app.livestock.example/animal/app/animalClaim/detail";
    /**
     * The path ends in getLoanInfo under loanApplyNew. GET_LOAN_INFO ends in the same word but
     * sits under loanApply, so the two constants address different endpoints.
     */
    String GET_LOAN_APPLY_REFUND = "https://app.livestock.example/animal/app/loanApplyNew/getLoanInfo";
    String DEAL_WARN = "https://app.livestock.example/animal/app/evnWarn/dealWarn";
    /**
     * The record/leave segment sets this apart from DEAL_WARN, which is under evnWarn. Both end in
     * dealWarn.
     */
    String DEAL_WARN_OFF_THE_BAR = "https://app.livestock.example/animal/app/record/leave/dealWarn";
    String EAR_TAG_WARNING_COUNT = "hometodo/earTagWarningCount";
    /**
     * DEAL_DEVICE uses the same path without the New suffix. The two constants address different
     * endpoints.
     */
    String DEAL_DEVICE_NEW = "https://app.livestock.example/animal/app/earTagWarn/dealDataNew";
    String GET_MARKED_ANIMAL = "https://app.livestock.example/animal/app/animalMark/getMarkedAnimal";
    String GET_SENSOR_LIST = "sensorTag/list";
    String GET_PURCHASE_RECORD_DETAIL = "purchase/recordDetail";
    String GET_PURCHASE_RECORD_LIST = "purchase/recordList";
    String CHECK_HASINSURANCE = "https://app.livestock.example/animal/app/outApplication/checkHasInsurance";
    String CLAIM_DETAIL = "https://app.livestock.example/animal/app/animalClaim/allDetail";
    String GET_PURCHASE_REPORT_TOTAL = "purchase/report";
    String DEAL_DEVICE = "https://app.livestock.example/animal/app/earTagWarn/dealData";
    String GET_DRUG_RECENT_ADDRESS_URL = "animalDrug/getRecentAddress";
    String CHILDBIRTH_RIGHT_VIDEO_LIST = "cameraEventRecognition/deliverList";
    /**
     * This path ends in deathAndDeal under abnormalTemperature. AI_DEATH_DEAL ends the same way
     * but sits under homePage.
     */
    String DEATH_DEAL = "https://app.livestock.example/animal/app/abnormalTemperature/deathAndDeal";
    String DRUG_BILL_LIST_URL = "drugOrder/list";
    String AI_DETAIL = "https://app.livestock.example/animal/app/abnormalTemperature/noHandleTemperatureList";
    String GET_DEPARTURE_WARNING_LIST = "record/leave/getDetail";
    String DEPARTURE_WARNING_PROCESSING = "record/leave/batchDispose";
    String DISEASE_DEAL_WITH = "https://app.livestock.example/animal/app/healthScore/dealWarn";
    String GET_FORAGE_NAME_LIST = "forage/getKeyNameList";
    /**
     * The value holds the literal text Sql2BigScreen in its path. Keep the casing as written,
     * because URL paths are compared with case intact.
     */
    String DEATH_LIST = "https://app.livestock.example/animal/app/homePage/aiDeathListForSql2BigScreen";
    String GET_ANIMAL_DRUG_LIST = "animalDrug/getAnimalDrugList";
    String BANK_DATA = "bigScreen/bankData";
    String BIND_BASE_STATION_URL = "deviceManage/bindDeviceInfo";
    String BIND_CAMERA_URL = "camera/bindCameraInfo";
    String BIND_DEVICE_URL = "deviceManage/bindDevice";
    String CAMERA_HAIR_SITUATION_LIST = "cameraEventRecognition/oestrusListV335";
    String CANCEL_CLAIM = "https://app.livestock.example/animal/app/animalClaim/revoke";
    String CANCEL_LOAN = "https://app.livestock.example/animal/app/loanConstant/cancelLoan";
    String CANCEL_ORDER_URL = "https://app.livestock.example/animal/app/inSale/cancelOrder";
    String CHANGE_ASSOCIATED_BUILDINGS = "deviceManage/modifyHouse";
    String CHECK_LOAN = "https://app.livestock.example/animal/app/loanApplyNew/checkBank";
    String CHECK_LOAN_DATA = "https://app.livestock.example/animal/app/loanApply/checkData";
    String CHECK_STATUS_OF_CLAIM = "https://app.livestock.example/animal/app/animalClaim/insured/labelMsg";
    String CLAIMS_LIST = "https://app.livestock.example/animal/app/animalClaim/insured/list";
    String CLEAR_TODO_COUNT = "hometodo/clearTodoCount";
    String CONFIRM_SIGNATURE = "https://app.livestock.example/animal/app/pigIdentification/addAutograph";
    String DEATH_ANIMAL = "https://app.livestock.example/animal/app/deathAnimal/animalListForDeath";
    String DEATH_WARNING_COUNT = "hometodo/deathWarningCount";
    String DRUG_BILL_DETAILS_URL = "drugOrder/detail";
    String EAR_TRACK_DETAILS = "transportRegulatory/transportLocus";
    String EDIT_BASE_STATION_URL = "deviceManage/editDeviceInfo";
    String EDIT_CAMERA_URL = "camera/editCameraInfo";
    String ENVIRONMENTAL_CONTROL_LIST_NEW = "https://app.livestock.example/animal/app/evnWarn/comboListForBigScreen";
    String FARM_LIST_AI_DEATH = "todo/getAiDeathFarms";
    String FARM_LIST_CAMERA = "camera/getFarms";
    String FARM_LIST_DEVICE = "todo/getDeviceFarms";
    String FARM_LIST_EAR_TAG_EXC = "todo/getEarTagExcFarms";
    String FARM_LIST_LEAVE = "todo/getLeaveFarms";
    String FARM_LIST_RECORD = "record/getFarms";
    String GET_ANIMAL_INFO_DTO_LIST_BY_LOAN_ID = "loanApplyNew/getAnimalInfoDtoListByLoanId";
    String GET_ANIMAL_TYPE_LIST = "https://app.livestock.example/animal/app/animalClaim/insured/typeList";
    String GET_BREEDING_HOUSE = "https://app.livestock.example/animal/app/sysFarm/houseList";
    /**
     * The V335 suffix belongs to the path. Removing it targets a different endpoint.
     */
    String GET_BREEDING_REGISTER_LIST = "todo/getAnimalInfoForTodoHybridizationV335";
    String GET_CAMERA_LIST = "camera/getCameraList";
    String GET_CAUSE_OF_DEATH_URL = "https://app.livestock.example/animal/app/deathAnimal/getDeathReasonList";
    String GET_CHILDBIRTH_FARM_AND_HOUSE_LIST_URL = "cameraEventRecognition/getDeliverFarmAndHouse";
    String GET_CHILDBIRTH_PROCESSING_RECORD_FARM_AND_HOUSE_LIST_URL = "cameraEventRecognition/getDeliverRecordFarmAndHouse";
    String GET_COLUMNS = "https://app.livestock.example/animal/app/insured/getColumns";
    String GET_EMPLOYEE_LIST_URL = "https://app.livestock.example/animal/app/employeeList";
    String GET_EQUIPMENT_ABNORMAL_LIST = "https://app.livestock.example/animal/app/earTagWarn/combListBigScreen";
    String GET_ESTRUS_REMINDER_LIST = "oestrus/getListBigScreen";
    String GET_FARM_MARK_TYPE = "loanApplyNew/farmMarkType";
    String GET_FORAGE_DETAIL = "forage/getForageDetail";
    String GET_FORAGE_LIST = "forage/getForageList";
    String GET_FORAGE_RECENT_ADDRESS_URL = "forage/getRecentAddress";
    /**
     * The trailing 2 is part of the path, as it is for GET_LOAN_APPLY_LIST.
     */
    String GET_LOAN_APPLY_HISTORY_LIST = "loanApplyNew/loanApplyHistoryList2";
    String GET_LOAN_APPLY_LIST = "loanApplyNew/loanApplyList2";
    /**
     * This is absolute under loanApply. Most other loan constants are under loanApplyNew.
     */
    String GET_LOAN_INFO = "https://app.livestock.example/animal/app/loanApply/getLoanInfo";
    String GET_MILK_YIELD_SCREEN_COLUMN_LIST = "milkYield/filtrateColumn";
    String GET_MILK_YIELD_SCREEN_FARM_LIST = "milkYield/filtrateFarm";
    String GET_MILK_YIELD_SCREEN_HOUSE_LIST = "milkYield/filtrateHouse";
    String GET_PURCHASE_REPORT_DETAIL = "purchase/reportDetail";
    String GET_PURCHASE_REPORT_LIST = "purchase/reportList";
    String GET_RUTTING_FARM_AND_HOUSE_LIST_URL = "cameraEventRecognition/getEstrusFarmAndHouse";
    String GET_SCREEN_COLUMN_LIST = "info/getAllColumns";
    String GET_SCREEN_FARM_LIST = "info/getAllFarms";
    String GET_SCREEN_HOUSE_LIST = "info/getAllHouses";
    String GET_SENSOR_HOUSE_LIST = "sensorTag/getQueryHouses";
    String GET_THIS_ANIMAL_FARM_PLACE_LIST = "https://app.livestock.example/animal/app/animalFarmPlace/getThisAnimalFarmPlaceList";
}
