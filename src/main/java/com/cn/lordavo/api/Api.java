/*
 * Holds backend service identifiers as string constants, grouped by feature area between divider
 * comments, with no methods or mutable state. Only the image address is computed: it appends a
 * fixed service query to the base address from ProjectConfig once, when the class is initialised,
 * so a base address changed afterwards is not reflected in it. Every other field is a literal
 * written as dotted module and method names. Those literals are compile-time constants, which Java
 * inlines into the classes that read them, so editing one here needs those classes rebuilt too.
 */
package com.cn.lordavo.api;

import com.cn.lordavo.config.ProjectConfig;

/**
 * api
 */
public class Api {

    //图片地址
    public final static String IMG_URL = ProjectConfig.getBaseUrl() + "?service=App.Education.Tomedia";

    /*-----------------这是一条好看的分割线---------------------*/

    public static final String API_UP_FILE = "Upload.UploadImage";//上传图片


    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_USER_CODE = "User.SendTelVerCode";//获取验证码的接口

    /**
     * Like the upload and verification-code values above, this one has no leading App. segment,
     * unlike most values in this class; it is kept exactly as written.
     */
    public static final String API_USER_REGISTER = "User.Register";//注册
    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_USER_LOGIN = "User.PasswordLogin";//账号密码登录的接口
    /**
     * Password login and code login are two separate identifiers, so the login mode is chosen by
     * which constant is used, not by a parameter held here.
     */
    public static final String API_USER_LOGIN_PHONE = "User.CodeLogin";//验证码登录的接口



    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_HOME_PAGE_INFO = "App.HomePage.GetHomePageInfo";//获取首页信息
    /**
     * GetGoodsList here and GetGoodsMoreList further down are distinct values even though both are
     * commented as goods lists.
     */
    public static final String API_GET_GOODS_LIST = "App.HomePage.GetGoodsList";//商品列表



    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_USER_INFO = "App.Person.GetPersonInfo";//获取用户信息
    /**
     * The three certification submissions, for pet shop, pet hospital and agent, each have their
     * own App.Person value and are not interchangeable.
     */
    public static final String API_USER_PET_SHOP_INFO = "App.Person.SubmitPetShopAutInfo";//提交宠物店认证的接口
    public static final String API_USER_PET_HOSPITAL_AUT_INFO = "App.Person.SubmitPetHospitalAutInfo";//提交宠物医院认证的接口
    public static final String API_USER_AGENT_AUT_INFO = "App.Person.SubmitAgentAutInfo";//提交经纪人认证



    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_ED_VIDEO_LIST = "App.Education.GetList";//教育视频列表
    /**
     * The text-detail and video-detail constants below hold the identical string, so comparing an
     * identifier with equals cannot tell which one was meant.
     */
    public static final String API_ED_TEXT_DETAILS = "App.Education.GetDetailInfo";//教育图文详情
    /**
     * Same value as API_ED_TEXT_DETAILS above; changing one does not change the other.
     */
    public static final String API_ED_VIDEO_DETAILS = "App.Education.GetDetailInfo";//教育视频详情
    /**
     * Per its comment one identifier serves both liking and unliking; which of the two is wanted
     * is not encoded in this value.
     */
    public static final String API_ED_VIDEO_ZAN = "App.Education.UpdateLikeStatus";//教育点赞和取消



    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_COMMUNITY_LIST = "App.Community.GetPostList";//社区列表
    public static final String API_COMMUNITY_DETAILS = "App.Community.GetPostDetail";//社区详情
    public static final String API_COMMUNITY_ZAN = "App.Community.LikePost";//社区点赞
    /**
     * The value ends in SubmitPostComma and must be kept character for character, since any
     * respelling produces a different identifier.
     */
    public static final String API_COMMUNITY_ADD = "App.Community.SubmitPostComma";//社区发帖
    /**
     * Spelled with a lower-case "list", unlike GetPostList above; these constants are plain text,
     * so changing the case changes the value.
     */
    public static final String API_COMMUNITY_COMMENT_LIST = "App.Community.GetCommentlist";//社区评论列表
    public static final String API_COMMUNITY_COMMENT = "App.Community.CommentPost";//社区评论
    /**
     * Grouped with the community entries, but its value sits under App.Person rather than
     * App.Community.
     */
    public static final String API_COMMUNITY_LIST_MY = "App.Person.GetMyPostList";//我的社区



     /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_MY_LEVE_DESC = "App.Person.GetLevelDesc";//等级
    /**
     * Post types come from App.Community even though this line sits among the App.Person and
     * App.Setup entries.
     */
    public static final String API_COMMUNITY_TYPE = "App.Community.GetTypeList";//帖子类型
    public static final String API_USER_ORDER_LIST = "App.Person.GetMyOrderList";//我的订单
    public static final String API_MY_FOOT_PRINT = "App.Person.GetMyHistoryList";//我的足迹 App.Person.GetMyHistoryList
    public static final String API_MY_COLLECTION = "App.Person.GetMyCollectList";//我的收藏 App.Person.GetMyCollectList
    public static final String API_MY_COMMUNITY_DELETE = "App.Person.DeleteMyPost";//我的社区删除 App.Person.DeleteMyPost
    public static final String API_POINTS_LIST = "App.Person.GetMyPointsList";//积分列表
    public static final String API_DELETE_MY_COLLECTION = "App.Person.DeleteMyCollect";//删除收藏
    public static final String API_DELETE_MY_FOOT_PRINT = "App.Person.DeleteMyHistory";//删除足迹
    /**
     * App.Setup.GetMyBaseInfo differs from API_MY_BASE_INFO further down, which uses App.Recruit
     * with the same method name.
     */
    public static final String API_MY_INFO = "App.Setup.GetMyBaseInfo";//获取个人信息
    public static final String API_ABOUTUS = "App.Setup.AboutUs";//关于我们
    public static final String API_FEEDBACK = "App.Person.SubmitFeedback";//意见反馈
    public static final String API_MY_UP_INFO = "App.Setup.EditSaveMyBaseInfo";//更新个人信息
    /**
     * Pay-password and login-password operations form parallel sets: edit, set and forget for the
     * pay password, and edit and forget for the login password.
     */
    public static final String API_UP_PASSWORD = "App.Setup.EditSavePayPassword";//修改支付密码
    public static final String API_UP_LOGIN_PASSWORD = "App.Setup.EditSaveLoginPassword";//修改登录密码
    public static final String API_SET_PASSWORD = "App.Setup.SetPayPassword";//设置支付密码
    public static final String API_FORGET_PASSWORD = "App.Setup.ForgetPayPassword";//忘记支付密码
    public static final String API_FORGET_LOGIN_PASSWORD = "App.Setup.ForgetLoginPassword";//忘记登录密码


    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_MY_SHOPNFPO = "App.Person.GetShopInfo";//获取店铺信息
    public static final String API_MY_COMPANYINFPO = "App.Person.GetMyCompanyInfo";//获取公司信息
    /**
     * Unlike its App.Person neighbours, this value is under App.User.
     */
    public static final String API_IS_SHOW = "App.User.GetIsShowRecruitInfo";//显示招聘信息

    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_USER_CART_LIST = "App.Person.GetMyShopCartList";//门店购物车
    /**
     * The store cart identifiers list, update the item count, and delete; each is a separate value
     * under App.Person.
     */
    public static final String API_USER_CART_NUM = "App.Person.UpdateMyShopCartGoodsCount";//更新门店购物车数量
    public static final String API_USER_CART_DELETE= "App.Person.DeleteMyShopCart";//删除门店购物车
    public static final String API_CONFIRM_RECEIVE= "App.Person.ConfirmReceive";//确认收货
    public static final String API_ORDER_CANCEL= "App.Person.CancelOrder";//取消订单

    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_ORDER_DETAILS_COUPON = "App.HomePage.GetMyCoupon";//获取优惠券 App.HomePage.GetMyCoupon
    /**
     * Fetching coupons uses App.HomePage while claiming one uses App.Person; API_MY_COUPON and
     * API_ALL_COUPON below are further distinct coupon lists.
     */
    public static final String API_RECEIVE_COUPON = "App.Person.CollectCoupon";//领取优惠券 App.Person.CollectCoupon

    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_WORK_EXPERIENCE_UP = "App.Recruit.EditSaveMyWorkExperience";//编辑工作经历 App.Recruit.EditSaveMyWorkExperience
    /**
     * Work, training and education experience each follow the same pattern of an EditSave, a Get
     * and an AddSave identifier, all under App.Recruit.
     */
    public static final String API_WORK_EXPERIENCE_LIST = "App.Recruit.GetMyWorkExperience";//工作经历列表 App.Recruit.GetMyWorkExperience
    public static final String API_WORK_EXPERIENCE_ADD = "App.Recruit.AddSaveMyWorkExperience";//添加新的工作经历 App.Recruit.AddSaveMyWorkExperience
    public static final String API_TRAIN_LIST_UP = "App.Recruit.EditSaveMyTrainExperience";//培训经历编辑 App.Recruit.EditSaveMyTrainExperience
    public static final String API_TRAIN_LIST = "App.Recruit.GetMyTrainExperience";//培训经历列表 App.Recruit.GetMyTrainExperience
    public static final String API_TRAIN_LIST_ADD = "App.Recruit.AddSaveMyTrainExperience";//新增培训经历 App.Recruit.AddSaveMyTrainExperience
    public static final String API_EDUEXPERIENCE_UP = "App.Recruit.EditSaveMyEduExperience";//编辑教育经历 App.Recruit.EditSaveMyEduExperience
    public static final String API_EDUEXPERIENCE_LIST = "App.Recruit.GetMyEduExperience";//教育经历列表 App.Recruit.GetMyEduExperience
    public static final String API_EDUEXPERIENCE_ADD = "App.Recruit.AddSaveMyEduExperience";//添加最新的教育经历 App.Recruit.AddSaveMyEduExperience
    public static final String API_SAVE_ME_BASEINFO = "App.Recruit.SaveMyBaseInfo";//保存我的基础信息 App.Recruit.SaveMyBaseInfo
    /**
     * GetWorkCondInfo, SaveWorkCondInfo and GetWorkCondList are three distinct values for reading,
     * saving and listing work status.
     */
    public static final String API_WORK__INFO = "App.Recruit.GetWorkCondInfo";//工作状态信息 App.Recruit.GetWorkCondInfo
    public static final String API_REFRESH_RESUME = "App.Recruit.RefreshResume";//刷新简历 App.Recruit.RefreshResume
    public static final String API_SAVE_WORK_INFO = "App.Recruit.SaveWorkCondInfo";//工作状态保存 App.Recruit.SaveWorkCondInfo
    public static final String API_WORK_LIST = "App.Recruit.GetWorkCondList";//工作状态列表 App.Recruit.GetWorkCondList

    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_RECRUIT_TALENT_LIST = "App.Recruit.GetRecruitTalentList";//人才科普列表 App.Recruit.GetRecruitTalentList
    public static final String API_RECRUIT_TALENT_DETAILS = "App.Recruit.GetTalentDetail";//人才科普详情 App.Recruit.GetTalentDetail
    public static final String API_RECRUIT_SALARY_LIST = "App.Recruit.GetSalaryList";//薪资范围列表 App.Recruit.GetSalaryList
    /**
     * The welfare list is under App.Person, while the other lists in this group are under
     * App.Recruit.
     */
    public static final String API_RECRUIT_WELFARE_LIST = "App.Person.GetWelfareList";//福利列表 App.Person.GetWelfareList
    public static final String API_RECRUIT_YEARS_LIST = "App.Recruit.GetYearsList";//工作经验列表 App.Recruit.GetYearsList
    /**
     * API_EDUCATION_LIST on the next line holds the same string, so either constant yields the
     * same identifier.
     */
    public static final String API_RECRUIT_EDUCATION_LIST = "App.Recruit.GetEducationList";//学历列表 App.Recruit.GetEducationList
    /**
     * Duplicate of API_RECRUIT_EDUCATION_LIST; the two stay equal only as long as both literals
     * are edited together.
     */
    public static final String API_EDUCATION_LIST = "App.Recruit.GetEducationList";//学历列表 App.Recruit.GetEducationList

    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_RECRUIT_POST_LIST = "App.Recruit.GetJobPostList";//招聘岗位列表
    public static final String API_RECRUIT_JOB_LIST = "App.Recruit.GetSeekJobList";//招聘求职
    public static final String API_RECRUIT_JOB_DETAILS = "App.Recruit.GetJobDetail";//招聘求职详情
    /**
     * Sending a résumé has its own identifier, separate from the job list and job detail lookups
     * above.
     */
    public static final String API_RECRUIT_JOB_SEND = "App.Recruit.SendResume";//发送简历
    /*-----------------这是一条好看的分割线---------------------*/
    public static final String API_USER_CANCELL = "App.Setup.LogOff";//注销
    public static final String API_ALL_COUPON = "App.Person.GetAllCouponList";//站内优惠券 App.Person.GetAllCouponList
    public static final String API_HOME_PAGE_SHOP = "App.HomePage.GetAllShop";//首页店铺列表 App.HomePage.GetAllShop
    public static final String API_HOME_PAGE_GOODS_LIST = "App.HomePage.GetGoodsMoreList";//商品列表 App.HomePage.GetGoodsMoreList
    public static final String API_APPLY_WHITE_STRIP = "App.Person.ApplyWhiteStrip";//申请白条
    public static final String API_GET_SERVICEATER_BUY = "App.Person.GetApplyServiceAfterInfo";//获取售后申请信息
    public static final String API_CANCEL_SERVICEATER_BUY = "App.Person.CancelApplyServiceAfterBuy";//撤销售后申请
    public static final String API_GOODS_COMMENT_LSIT = "App.Person.GetGoodsEvaluate";//用户对商品的评价列表
    public static final String API_SERVICEATER_BUY = "App.Person.ApplyServiceAfterBuyComma";//申请售后
    /**
     * The company recruitment posts have list, delete, add and edit identifiers, all under
     * App.Person with CoRecruitPost in the method name.
     */
    public static final String API_MY_CORECUTT_POST_LIST = "App.Person.GetMyCoRecruitPostList";//企业招聘帖子列表 App.Person.GetMyCoRecruitPostList
    public static final String API_MY_CORECUTT_POST_DELETE = "App.Person.DeleteMyCoRecruitPost";//企业招聘帖子删除 App.Person.DeleteMyCoRecruitPost
    public static final String API_ADD_RECRUIT_POST = "App.Person.AddMyCoRecruitPost";//添加招聘帖子 App.Person.AddMyCoRecruitPost
    public static final String API_ADD_RECRUIT_POST_UP = "App.Person.EditSaveMyCoRecruitPost";//编辑招聘帖子 App.Person.EditSaveMyCoRecruitPost
    public static final String API_MY_CORECUTT_RESUME_LIST = "App.Person.GetMyCoReceiveResumeList";//投递简历列表
    /**
     * App.Recruit.GetPostList shares its method name with App.Community.GetPostList above but is a
     * different value because the module differs.
     */
    public static final String API_TA_COMMUNITY_LIST = "App.Recruit.GetPostList";//ta的帖子
    public static final String API_NOT_LIST = "App.HomePage.GetNoticeList";//公告列表
    public static final String API_NOT_LIST_DETAILS = "App.HomePage.GetNoticeDetail";//公告详情
    /**
     * Like the registration and upload values, this one has no leading App. segment.
     */
    public static final String API_HOME_PAGE_LIST = "HomePage.GetRecommendGoodsList";//首页商品列表
    public static final String API_TYPE_BRAND_LIST = "App.HomePage.GetGoodsBrandList";//品牌列表
    public static final String API_TYPE_LIST = "App.HomePage.GetGoodsTypeList";//分类列表
    public static final String API_GOODS_ADD_CART = "App.HomePage.AddGoodsToCart";//加入购物车
    /**
     * Despite the "buy now" comment, the method part is JudgeIsPurchase, which is the text this
     * constant holds.
     */
    public static final String API_GOODS_ADD_BUY= "App.HomePage.JudgeIsPurchase";//立即购买
    public static final String API_FREIGHT= "App.HomePage.GetFreight";//获取运费
    /**
     * The method name begins with a lower-case letter, getShareimg, and is kept in that case.
     */
    public static final String API_USER_INFO_SHARE= "App.HomePage.getShareimg";//分享图片
    /**
     * WeChat and Alipay order queries use separate App.User identifiers, one per payment channel.
     */
    public static final String API_WX_PAY_CHECK= "App.User.QueryWechatOrder";//微信支付查询
    public static final String API_ZFB_PAY_CHECK= "App.User.QueryAlipayOrder";//支付宝支付查询


    public static final String API_VIP_INFO= "App.Person.GetMyVipInfo";//vip信息
    public static final String API_BALANCE_LIST= "App.Person.GetBalanceBillList";//账户明细
    public static final String API_MY_COUPON= "App.Person.GetMyCouponList";//我的优惠券
    public static final String API_STORE_LIST= "App.Person.GetMyStoreList";//收藏店铺
    /**
     * Topping up VIP and topping up the balance are distinct App.Person values.
     */
    public static final String API_VIP_PAY= "App.Person.RechargeVip";//充值vip
    public static final String API_RECHARGE_BALANCE= "App.Person.RechargeBalance";//充值余额
    public static final String API_RESUME_INFO= "App.Recruit.GetMyResumeInfo";//我的简历信息
    /**
     * Same method name as API_MY_INFO's value but under App.Recruit, so the two constants differ.
     */
    public static final String API_MY_BASE_INFO= "App.Recruit.GetMyBaseInfo";//我的简历基础信息
    public static final String API_VERIFY_ID= "App.Setup.VerifyID";
    public static final String API_SUB_ORDER_INFO= "App.HomePage.SubmitOrderInfo";//提交订单
    public static final String API_GOODS_DETAILS= "App.HomePage.GetGoodsDetailInfo";//商品详情
    public static final String API_GOODS_COLLECT= "App.HomePage.CollectGoods";//收藏商品
    public static final String API_ORDER_PAY= "App.HomePage.PayOrder";//支付订单
    public static final String API_GOODS_COMMENT_ADD= "App.Person.SubmitGoodsEvaluate";//评价商品
    public static final String API_USER_SUB_RECRUIT_INFO= "App.Person.SubmitRecruitAuthInfo";//提交招聘信息
    public static final String API_GET_SHOP_INFO_LIST= "App.HomePage.GetHomeShopInfo";//获取商地店列表
    public static final String API_STORE_ORDER_LIST= "App.Person.GetMyStoreOrderList";//门店订单列表
    public static final String API_ORDER_LOGISTICS= "App.Person.GetMyOrderLogistics";//物流信息
    public static final String API_ORDER_DETAILS= "App.HomePage.GetOrderDetail";//订单详情
    /**
     * The buyer and agent lists use App.Buyer with lower-case method names, unlike the capitalised
     * methods elsewhere.
     */
    public static final String API_BUYER_LIST= "App.Buyer.getBuyerList";//买家列表
    public static final String API_AGENT_LIST= "App.Buyer.getAgentList";//经纪人列表
    public static final String API_SALESMAN_LIST= "App.Person.GetMySalesmanList";//业务员列表
    public static final String API_COMPANY_INFO_LIST= "App.Recruit.GetCoAllRecruitPost";//公司信息列表
    public static final String API_COMPANY_INFO= "App.Recruit.GetCompanyInfo";//公司信息
    /**
     * The invoicing price and points deduction both come from App.HomePage, next to the freight
     * and order submission identifiers.
     */
    public static final String API_INVOICING_PRICE= "App.HomePage.GetInvoicingPrice";//开票
    public static final String API_CREDIT_DEDUCT= "App.HomePage.GetCreditDeduct";//积分抵扣
    /**
     * Adding, listing, deleting and editing addresses use four App.Setup values, while the default
     * address is read from App.HomePage.
     */
    public static final String API_ADDRESS_ADD= "App.Setup.AddMyAddress";//地址添加
    public static final String API_DEFAULE_ADDRESS= "App.HomePage.GetDefaultAddress";//默认地址
    /**
     * Has no inline comment; its value is the App.Setup address list.
     */
    public static final String API_ADDRESS_LIST= "App.Setup.GetMyAddressList";
    public static final String API_ADDRESS_DELETE= "App.Setup.DeleteMyAddress";
    public static final String API_ADDRESS_EDIT= "App.Setup.EditSaveMyAddress";

}
