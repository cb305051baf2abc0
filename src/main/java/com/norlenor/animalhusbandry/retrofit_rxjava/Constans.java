/*
 * Holds the server endpoint addresses used by the Retrofit/RxJava request layer, plus a few fixed
 * strings for third-party login. Each endpoint is SERVER_BASIC_PATH followed by a relative path,
 * so pointing the app at another server means changing only that one constant, and doing so moves
 * every request at once. All fields are compile-time constants: Java copies their values into the
 * classes that read them, so those classes must be rebuilt after any change here.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava;

public class Constans {
    public static final int DEFAULT_TIME = 10;
    /**
     * Ends with a slash, so every path below is written without a leading one; removing it would
     * run the base and the path together.
     */
    public static final String SERVER_BASIC_PATH = "https://api.husbandry.example/animal/app/";//线上地址

    /**
     * Like every endpoint here, this is base plus path; grouping comments below split the
     * constants by app section, not by server module.
     */
    public static final String GET_VERSION_INFO = SERVER_BASIC_PATH + "getVersion";
    /*********************用户系统 ****************************/
    public static final String LOGIN_PATH = SERVER_BASIC_PATH + "login";
    public static final String GET_CAPTCHA = SERVER_BASIC_PATH + "code/getCode";
    public static final String RESET_PASSWORD = SERVER_BASIC_PATH + "login/resetPassword";
    public static final String RESET_PHONE = SERVER_BASIC_PATH + "my/resetPassword";
    public static final String REGISTER = SERVER_BASIC_PATH + "register";
    public static final String CHECK_ACCOUNT = SERVER_BASIC_PATH + "login/check";
    public static final String ADD_FARM_FROMAPP = SERVER_BASIC_PATH + "sysFarm/addFarmFromApp";
    /********************  首页 ******************************/
    public static final String HEALTH_OBSERVATION_LIST_NEW = SERVER_BASIC_PATH + "record/observation/getList";//健康档案
    public static final String HEALTH_RECENT_LIST_NEW = SERVER_BASIC_PATH + "record/health/getList"; //康记录
    public static final String OFF_THE_BAR = SERVER_BASIC_PATH + "record/leave/getList";//离栏记录
    public static final String HEALTH_DEALWARN = SERVER_BASIC_PATH + "record/health/dealWarn";//健康预警处理
    public static final String DEAL_WARN_OFF_THE_BAR = SERVER_BASIC_PATH + "record/leave/dealWarn";//离栏预警处理
    /**
     * The only endpoint carrying its own query string, so any further parameter must be joined
     * with & rather than ?.
     */
    public static final String LOGIN_OUT = SERVER_BASIC_PATH + "logout?platform=2";//退出登录
    public static final String HEALTH_RECENT_LIST = SERVER_BASIC_PATH + "warnAlarm/warnPast";//健康最近生成预警记录
    public static final String TEMPERATURE_DETAIL = SERVER_BASIC_PATH + "warnAlarm/warnPresent";//声明周期当前预警详细信息
    public static final String DISEASE_DEAL_WITH = SERVER_BASIC_PATH + "healthScore/dealWarn";//疾病处理
    public static final String DISEASE_LIST = SERVER_BASIC_PATH + "healthScore/comboList";//疾病预警列表
    public static final String ENVIRONMENTAL_CONTROL_LIST = SERVER_BASIC_PATH + "evnWarn/getList";//环控
    public static final String WARNING_INDEX = SERVER_BASIC_PATH + "record/index";//环控预警首页 辅助预警和疾病预警
    public static final String GET_FARM = SERVER_BASIC_PATH + "bigScreen/farmList";//环控预管理
    public static final String WARN_DETAIL = SERVER_BASIC_PATH + "evnWarn/getDetail";//环控预警详情
    public static final String DEAL_WARN = SERVER_BASIC_PATH + "evnWarn/dealWarn";//环控预警处理
    public static final String GET_BREEDING_HOUSE = SERVER_BASIC_PATH + "sysFarm/houseList";//获取猪舍

    public static final String GET_ADDRESS_LIST = SERVER_BASIC_PATH + "provinceCityDistrict/getList";//获取地址列表


    /********************* 手动 *******************************/
    public static final String EAR_MSG = SERVER_BASIC_PATH + "animalMark/get";//根据耳标后四位获取码
    public static final String EAR_SAVE = SERVER_BASIC_PATH + "animalMark/save";//保存耳标
    public static final String EAR_MSG_INPUT = SERVER_BASIC_PATH + "insuranceClaims/getAnimalByNo";//根据耳标后四位获取码
    public static final String UPLOAD_EAR_DATA = SERVER_BASIC_PATH + "insuranceClaims/claimsRegister";//提交耳标数据
    public static final String TEMPORARILY_SAVE = SERVER_BASIC_PATH + "insured/temporarilySave";//保存数据
    public static final String UPDATE_INSURED_CLAIMSINFO = SERVER_BASIC_PATH + "insuranceClaims/updateInsuredClaimsInfo";
    /**
     * These insured/ endpoints and the animalFarmPlace/ pair below belong to the manual ear-tag
     * and insurance flow, alongside the insuranceClaims/ paths above.
     */
    public static final String INSURED_NEXT_STEP = SERVER_BASIC_PATH + "insured/nextStep";
    public static final String FIND_INSURANCES = SERVER_BASIC_PATH + "insured/findInsurances";
    public static final String ADD_ANIMAL_FARM_PLACE = SERVER_BASIC_PATH + "animalFarmPlace/addAnimalFarmPlace";
    public static final String GET_FARM_PLACE = SERVER_BASIC_PATH + "animalFarmPlace/list";


    /********************  申报 ******************************/
    public static final String DEATH_NUMBER = SERVER_BASIC_PATH + "homePage/animalAiDeathCount";
    public static final String DEATH_LIST = SERVER_BASIC_PATH + "homePage/aiDeathListForSql";
    /**
     * Shares its last segment with AI_DEATH_DEAL below but lives under abnormalTemperature/, so
     * the two names reach different server paths.
     */
    public static final String DEATH_DEAL = SERVER_BASIC_PATH + "abnormalTemperature/deathAndDeal";

    public static final String GET_BIG_TYPE = SERVER_BASIC_PATH + "typeInfo/getBigType";//获取勾选列表
    public static final String GET_TYPE_CONFIGS_BY_FARMID = SERVER_BASIC_PATH + "typeInfo/getTypeConfigsByFarmId";//以勾选形式，配置农场及猪舍
    public static final String GET_VACCINE_LIST = SERVER_BASIC_PATH + "useMedicine/vaccineList";//获取疫苗列表
    public static final String USER_LIST = SERVER_BASIC_PATH + "user/list";//账号列表
    public static final String GET_MARKED_ANIMAL = SERVER_BASIC_PATH + "animalMark/getMarkedAnimal";//获取猪 新接口
    public static final String ENVIRONMENTAL_CONTROL_LIST_NEW = SERVER_BASIC_PATH + "evnWarn/comboList";//环控预警列表（新接口）

   //==========监控===================


    public static final String VIDEO_SURVEILLANCE = SERVER_BASIC_PATH + "monitor/list";//获取监控列表
    public static final String LIGHT_UP = SERVER_BASIC_PATH + "findAnimalAtFarm/findAnimalForFarm";//猪高亮


    /**
     * Farm maintenance endpoints under sysFarm/; the page list is paged, while GET_FARM_MSG
     * fetches a single farm.
     */
    public static final String UPDATE_FARM = SERVER_BASIC_PATH + "sysFarm/update";

    public static final String GET_FARM_MSG = SERVER_BASIC_PATH + "sysFarm/get";
    public static final String GET_FARM_PAGE = SERVER_BASIC_PATH + "sysFarm/pageList";//农场分页列表
    // 设备异常列表
    public static final String GET_EQUIPMENT_ABNORMAL_LIST = SERVER_BASIC_PATH + "earTagWarn/combList";
    // 设备异常 DEAL_DEVICE
    public static final String DEAL_DEVICE = SERVER_BASIC_PATH + "earTagWarn/dealData";
    /**
     * DEAL_DEVICE and this constant both post to earTagWarn/, differing only in the final segment,
     * so check which one a caller needs before switching.
     */
    public static final String DEAL_DEVICE_NEW = SERVER_BASIC_PATH + "earTagWarn/dealDataNew";//新接口

    // 获取列配置
    public static final String GET_COLUMNS = SERVER_BASIC_PATH + "insured/getColumns";
    // 获取最新的保险单详情
    public static final String GET_ONE_INSURANCE = SERVER_BASIC_PATH + "insured/getOneInsurance";
    // 确定理赔信息
    public static final String CONFIRM_INSURANCE = SERVER_BASIC_PATH + "insured/determineInsurance";
    // 设备异常数量
    public static final String DEVICE_WARN_COUNT = SERVER_BASIC_PATH + "earTagWarn/warnCount";
    // 申请理赔详情
    public static final String CLAIM_DETAIL = SERVER_BASIC_PATH + "animalClaim/allDetail";

        /**
         * AI_DEATH_DEAL and DEAL_AI_DEATH sit under the same homePage/ prefix with similar names
         * but different final segments; pick by the full path, not the name.
         */
        public static final String AI_HOME_PAGE = SERVER_BASIC_PATH + "homePage/aiDeathList";
        public static final String AI_DETAIL = SERVER_BASIC_PATH + "abnormalTemperature/noHandleTemperatureList";
        public static final String AI_DEATH_DEAL = SERVER_BASIC_PATH + "homePage/deathAndDeal";
        public static final String DEAL_AI_DEATH = SERVER_BASIC_PATH + "homePage/dealAideath";

    //第三方登录
    public static final String APPLICATION_LOGIN = "animal_app";
    public static final String OPERATION_LOGIN = "login";
    /**
     * These three hold the same text as their own names in lower case.
     */
    public static final String TOKEN= "token";
    public static final String OPERATION= "operation";
    public static final String APPLICATION= "application";
}
