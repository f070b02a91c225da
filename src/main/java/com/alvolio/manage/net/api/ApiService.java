/*
 * Declares the HTTP contract the app uses to talk to its server through Retrofit, which builds the
 * working implementation at runtime from the annotations. Every method is a POST whose annotation
 * holds a path relative to the base URL of the Retrofit instance. Every method returns an RxJava 2
 * Observable of a BaseObj wrapper around the typed payload. Request data goes out as a single
 * @Body, which the configured converter serializes from a request class, a bean or a raw Map, or,
 * for the file uploads, as multipart parts. A method only describes a request until a caller
 * subscribes to the Observable it returns.
 */
package com.alvolio.manage.net.api;

import com.alvolio.manage.base.bean.AreaBean;
import com.alvolio.manage.base.bean.AreaCode;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.CreditBean;
import com.alvolio.manage.base.bean.CreditTotal;
import com.alvolio.manage.base.bean.DefaultEmail;
import com.alvolio.manage.base.bean.LunchBox;
import com.alvolio.manage.base.bean.MemberBalance;
import com.alvolio.manage.base.bean.MemberConfig;
import com.alvolio.manage.base.bean.MemberHome;
import com.alvolio.manage.base.bean.MemberLevel;
import com.alvolio.manage.base.bean.PayBean;
import com.alvolio.manage.base.bean.ReceiptBean;
import com.alvolio.manage.base.bean.RechargeBean;
import com.alvolio.manage.base.bean.SmsSend;
import com.alvolio.manage.base.bean.SupportDep;
import com.alvolio.manage.base.bean.TagBean;
import com.alvolio.manage.base.bean.TakeawayPay;
import com.alvolio.manage.base.bean.TipStyleBean;
import com.alvolio.manage.net.request.AddBatchTableRequest;
import com.alvolio.manage.net.request.AddCommentRequest;
import com.alvolio.manage.net.request.AddDictRequest;
import com.alvolio.manage.net.request.AddDishRequest;
import com.alvolio.manage.net.request.AddFeedBackRequest;
import com.alvolio.manage.net.request.AddMatterRequest;
import com.alvolio.manage.net.request.AddPreferRequest;
import com.alvolio.manage.net.request.AddTableRequest;
import com.alvolio.manage.net.request.BaseRequest;
import com.alvolio.manage.net.request.BindTableRequest;
import com.alvolio.manage.net.request.CommentRequest;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.request.DishGroupRequest;
import com.alvolio.manage.net.request.DishIdSRequest;
import com.alvolio.manage.net.request.FaceDataBean;
import com.alvolio.manage.net.request.IdRequest;
import com.alvolio.manage.net.request.LoginRequest;
import com.alvolio.manage.net.request.OcrMenuListRequest;
import com.alvolio.manage.net.request.OperateLogRequest;
import com.alvolio.manage.net.request.PageRequest;
import com.alvolio.manage.net.request.ParamRequest;
import com.alvolio.manage.net.request.PointRequest;
import com.alvolio.manage.net.request.PositionRequest;
import com.alvolio.manage.net.request.PreferListRequest;
import com.alvolio.manage.net.request.PreferRequest;
import com.alvolio.manage.net.request.ReSetPassRequest;
import com.alvolio.manage.net.request.RegistRequest;
import com.alvolio.manage.net.request.SortGroupRequest;
import com.alvolio.manage.net.request.UnBindTableRequest;
import com.alvolio.manage.net.request.UpdateMemberRequest;
import com.alvolio.manage.net.request.UpdateTableRequest;
import com.alvolio.manage.net.response.AuthoritiesBean;
import com.alvolio.manage.net.response.BankInfoResponse;
import com.alvolio.manage.net.response.BannerResponse;
import com.alvolio.manage.net.response.BussinessInfoResponse;
import com.alvolio.manage.net.response.BussinessMessageResponse;
import com.alvolio.manage.net.response.CashiersResponse;
import com.alvolio.manage.net.response.CateTypeResponse;
import com.alvolio.manage.net.response.CityListResponse;
import com.alvolio.manage.net.response.ClearDataLogResponse;
import com.alvolio.manage.net.response.CollectionInfoBean;
import com.alvolio.manage.net.response.CommentListResponse;
import com.alvolio.manage.net.response.CreditRecord;
import com.alvolio.manage.net.response.CreditResponse;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DeptAllResponse;
import com.alvolio.manage.net.response.DeptDetailResponse;
import com.alvolio.manage.net.response.DeptInfoResponse;
import com.alvolio.manage.net.response.DictResponse;
import com.alvolio.manage.net.response.DishCodeResponse;
import com.alvolio.manage.net.response.DishGroupResponse;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.DishSettingResponse;
import com.alvolio.manage.net.response.ElecMenuResponse;
import com.alvolio.manage.net.response.EmployAttendanceListResponse;
import com.alvolio.manage.net.response.GenerateCOdeResponse;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.net.response.MatterResponse;
import com.alvolio.manage.net.response.MealGroupDishBean;
import com.alvolio.manage.net.response.MemberListResponse;
import com.alvolio.manage.net.response.MemberRecordListResponse;
import com.alvolio.manage.net.response.MessageCountResponse;
import com.alvolio.manage.net.response.MsgFatherBean;
import com.alvolio.manage.net.response.MsgListResponse;
import com.alvolio.manage.net.response.MsgSettingBean;
import com.alvolio.manage.net.response.OperateLogListResponse;
import com.alvolio.manage.net.response.OtherStoreBean;
import com.alvolio.manage.net.response.PayTypeResponse;
import com.alvolio.manage.net.response.PointDishResponse;
import com.alvolio.manage.net.response.PointResponse;
import com.alvolio.manage.net.response.PositionResponse;
import com.alvolio.manage.net.response.PreferListResponse;
import com.alvolio.manage.net.response.QRCodeListResponse;
import com.alvolio.manage.net.response.QualityBean;
import com.alvolio.manage.net.response.ReplySettingResponse;
import com.alvolio.manage.net.response.ReportBean;
import com.alvolio.manage.net.response.ScanHomeData;
import com.alvolio.manage.net.response.SettlementRecord;
import com.alvolio.manage.net.response.ShiftInfoResponse;
import com.alvolio.manage.net.response.SmsInfoResponse;
import com.alvolio.manage.net.response.SmsRecharge;
import com.alvolio.manage.net.response.SmsSendRecord;
import com.alvolio.manage.net.response.StaffInfoResponse;
import com.alvolio.manage.net.response.StaffLevelListResponse;
import com.alvolio.manage.net.response.StaffLevelResponse;
import com.alvolio.manage.net.response.StaffListResponse;
import com.alvolio.manage.net.response.SysLevelResponse;
import com.alvolio.manage.net.response.SystemMessageResponse;
import com.alvolio.manage.net.response.TableInfoResponse;
import com.alvolio.manage.net.response.TasteItem;
import com.alvolio.manage.net.response.TasteResponse;
import com.alvolio.manage.net.response.ToDayDataReceiveResponse;
import com.alvolio.manage.net.response.Under100Response;
import com.alvolio.manage.net.response.WarningDishListResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * No path starts with a slash, so Retrofit appends each one to the path of the base URL, and that
 * base must end in a slash. The apis/, company/, admin/, dp/, salepmt/, coupon/ and other prefixes
 * all hang off that one base. With Retrofit's standard RxJava 2 adapter, each subscription sends a
 * new request. A non-2xx status reaches onError as an HttpException. A failure the server reports
 * inside a 2xx BaseObj reaches onNext like a success, so callers must inspect the wrapper. Some
 * paths are declared twice with different bodies or result types, and Java picks an overload from
 * the static type of the argument.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final, and a String literal field like this is
     * a compile-time constant. Javac copies it into every class that reads it, so a changed value
     * only takes effect in classes compiled again afterwards. The value is the name of the method
     * declared near the end of the interface, not its path. That method posts a raw Map to
     * apis/dept/config/updateConfigSwitch, so this string cannot stand in for the URL.
     */
    String updateDepSettingSingle = "updateDepSettingSingle";
    /**
     * Equals the name of getDishList, which posts a raw Map to apis/dish/info/list and yields a
     * List of DishListResponse. The literal does not appear in that path. Nothing in the interface
     * ties the string to the method, so renaming the method leaves this value pointing at the old
     * name.
     */
    String getDishList = "getDishList";
    /**
     * Two methods carry this name. One posts a DishGroupRequest to apis/dept/print/get and yields
     * a single PointRequest. The other posts a raw Map to apis/dept/print/getall and yields a List
     * of PointResponse. The constant names both overloads and cannot tell them apart. The intended
     * call is chosen only by passing a body of the matching static type, so a DishGroupRequest
     * typed as Object would not compile against either.
     */
    String selectPoint = "selectPoint";
    /**
     * Equals the name of unbindgencode, whose path apis/table/unbindgencode ends in the same word.
     * It is a different call from unBindTableCode, which sends an UnBindTableRequest to
     * apis/table/post/unbindcode. The two unbinding requests differ in path segment, body type and
     * spelling, so the constant refers only to the Map-based one.
     */
    String unbindgencode = "unbindgencode";
    /**
     * Names depSort, which posts a raw Map to apis/dept/post/sort. The last path segment is
     * "sort", not this string. The other ordering calls each post to their own path and have no
     * matching constant here: sortGroup sends a SortGroupRequest, while sortDish, packSort and
     * tablePosSort send Maps.
     */
    String depSort = "depSort";
    /**
     * Names getRecordList, which posts a raw Map to company/member/post/record and yields a
     * MemberRecordListResponse. Like the other member calls, that path lacks the apis/ prefix used
     * by most endpoints. It therefore resolves to a different place under the base URL than
     * apis-prefixed calls such as updateMemberConfig.
     */
    String getRecordList = "getRecordList";
    /**
     * Names addFaceData, which posts a raw Map to apis/company/addFaceData. Here the constant does
     * equal the last path segment. Related face calls sit on separate paths. getStaffFaceData
     * reads a List of FaceDataBean from apis/company/faceFeatures, and uploadFaceImgFile sends an
     * image as two multipart parts to apis/file/put/image.
     */
    String addFaceData = "addFaceData";

    /**
     * 获取登录信息-扫码登录
     *
     * @param map
     * @return
     */
    @POST("apis/company/get/checkQRcode")
    Observable<BaseObj<Object>> checkQRcode(@Body Map map);

    /**
     * 获取登录信息-密码登录
     *
     * @param requset
     * @return
     */
    @POST("apis/company/get/entlogin")
    Observable<BaseObj<LoginResponse>> loginByPwd(@Body LoginRequest requset);

    /**
     * 获取登录信息-验证码登录
     *
     * @param requset
     * @return
     */
    @POST("apis/company/get/entphonelogin")
    Observable<BaseObj<LoginResponse>> loginByCode(@Body LoginRequest requset);

    /**
     * 用户注册
     *
     * @param requset
     * @return
     */
    @POST("apis/company/post/entreg")
    Observable<BaseObj<LoginResponse>> userReg(@Body RegistRequest requset);

    /**
     * 用户注册获取验证码
     *
     * @param requset
     * @return
     */
    @POST("apis/company/get/vcode")
    Observable<BaseObj<Object>> getRegistCode(@Body RegistRequest requset);

    /**
     * 前台登录验证码
     *
     * @param requset
     * @return
     */
    @POST("apis/company/get/verifycode")
    Observable<BaseObj<Object>> sendVercode(@Body LoginRequest requset);

    /**
     * 前台登录验证码
     *
     * @param map
     * @return
     */
    @POST("apis/company/get/verifycode")
    Observable<BaseObj<Object>> sendVercode(@Body Map map);

    /**
     * 重置密码
     *
     * @param requset
     * @return
     */
    @POST("apis/company/put/entresetpwd")
    Observable<BaseObj<Object>> resetpwd(@Body ReSetPassRequest requset);

    /**
     * 退出登录
     *
     * @param requset
     * @return
     */
    @POST("apis/company/get/loginout")
    Observable<BaseObj<Object>> loginOut(@Body BaseRequest requset);

    /**
     * 获取系统权限
     *
     * @param requset
     * @return
     */
    @POST("apis/company/get/sysauth2nd")
    Observable<BaseObj<List<SysLevelResponse>>> getSysLevel(@Body BaseRequest requset);

    /**
     * 获取扫码登录token
     *
     * @param map
     * @return
     */
    @POST("apis/company/get/checkQRcodeToken")
    Observable<BaseObj<Object>> checkQRcodeToken(@Body Map map);

    /**
     * 获取首页banner
     *
     * @param map
     * @return
     */
    @POST("apis/company/post/manbanner")
    Observable<BaseObj<BannerResponse>> getHomeBanner(@Body Map map);

    /**
     * 选择部门登录
     *
     * @param map
     * @return
     */
    @POST("apis/company/chosedep")
    Observable<BaseObj<List<AuthoritiesBean>>> chooseDepAuth(@Body Map map);

    /**
     * 修改部门信息
     *
     * @param map
     * @return
     */
    @POST("apis/dept/deptupdate")
    Observable<BaseObj<Object>> updateDepinfo(@Body Map map);

    /**
     * 获取门店列表
     *
     * @param requset
     * @return
     */
    @POST("apis/dept/post/deptall")
    Observable<BaseObj<DeptAllResponse>> getDeptList(@Body BaseRequest requset);

    /**
     * 获取门店详情
     *
     * @param requset
     * @return
     */
    @POST("apis/dept/post/deptdetail")
    Observable<BaseObj<DeptDetailResponse>> deptdetail(@Body DeptRequest requset);

    /**
     * 获取默认门店名称
     *
     * @param map
     * @return
     */
    @POST("apis/company/getDefaultName")
    Observable<BaseObj<String>> getDefaultName(@Body Map map);

    /**
     * 获取buyerAccount
     *
     * @param map
     * @return
     */
    @POST("apis/financial3/getDepBankInfo")
    Observable<BaseObj<BankInfoResponse>> getDepBankInfo(@Body Map map);

    /**
     * 添加buyerAccount
     *
     * @param map
     * @return
     */
    @POST("apis/financial3/saveDepBankInfo")
    Observable<BaseObj<Object>> addReceiveAccount(@Body Map map);

    /**
     * 获取消息首页数据
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/newbusiness")
    Observable<BaseObj<MessageCountResponse>> getMessageCount(@Body Map map);

    /**
     * 获取未读信息数
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/unReadMsgCount")
    Observable<BaseObj<String>> unReadMsgCount(@Body Map map);

    /**
     * 获取未读消息
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/getUnReadMessages")
    Observable<BaseObj<List<MsgFatherBean>>> getUnReadMessages(@Body Map map);

    /**
     * 获取业务消息列表
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/allbusiness")
    Observable<BaseObj<BussinessMessageResponse>> getBussinessMessage(@Body Map map);

    /**
     * 获取业务消息详情
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/getMessageByFatherType")
    Observable<BaseObj<MsgListResponse>> getMessageByFatherType(@Body Map map);

    /**
     * 获取系统消息列表
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/allpushmess")
    Observable<BaseObj<SystemMessageResponse>> getSystemMessage(@Body Map map);

    /**
     * 获取系统消息详情
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/getSystemInformDetail")
    Observable<BaseObj<MsgListResponse>> getSystemInformDetail(@Body Map map);

    /**
     * 设置消息状态已读
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/setReadByMsgTypeFather")
    Observable<BaseObj<Object>> setReadByMsgTypeFather(@Body Map map);

    /**
     * 设置消息状态已读
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/setReadOne")
    Observable<BaseObj<Object>> setReadOne(@Body Map map);

    /**
     * 全部设置为已读
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/updateallpush")
    Observable<BaseObj<Object>> updateReadAll(@Body Map map);

    /**
     * 更新推送消息
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/updatepush")
    Observable<BaseObj<Object>> updateMessage(@Body Map map);

    /**
     * 营业报告
     *
     * @param map
     * @return
     */
    @POST("apis/dept/count/todayHomeData")
    Observable<BaseObj<ReportBean>> reportData(@Body Map map);

    /**
     * 会员营业报告
     *
     * @param map
     * @return
     */
    @POST("apis/dept/count/memberHomeData")
    Observable<BaseObj<MemberHome>> getMemberHome(@Body Map map);

    /**
     * 扫码营业报告
     *
     * @param map
     * @return
     */
    @POST("apis/dept/count/scanHomeData")
    Observable<BaseObj<ScanHomeData>> scanHomeData(@Body Map map);

    /**
     * 平台短信充值
     *
     * @param map
     * @return
     */
    @POST("apis/isms/post/rechargeSms")
    Observable<BaseObj<Object>> rechargeSms(@Body Map map);

    /**
     * 统计可发送短信次数
     *
     * @param map
     * @return
     */
    @POST("apis/isms/post/canSendCount")
    Observable<BaseObj<Integer>> countMember(@Body SmsSend map);

    /**
     * 群发短信
     *
     * @param map
     * @return
     */
    @POST("apis/isms/post/sendGroupSms")
    Observable<BaseObj<Object>> sendSms(@Body SmsSend map);

    /**
     * 短信列表
     *
     * @param map
     * @return
     */
    @POST("apis/isms/post/getSmsInfo")
    Observable<BaseObj<SmsInfoResponse>> getSmsInfo(@Body Map map);

    /**
     * 获取充值列表
     *
     * @param map
     * @return
     */
    @POST("apis/isms/post/rechargeList")
    Observable<BaseObj<SmsRecharge>> smsRechargeList(@Body Map map);

    /**
     * 获取短信发送记录
     *
     * @param map
     * @return
     */
    @POST("apis/isms/post/smsCount")
    Observable<BaseObj<SmsSendRecord>> smsSendList(@Body Map map);

    /**
     * 获取信息设置
     *
     * @param map
     * @return
     */
    @POST("apis/company/getManageMsgSet")
    Observable<BaseObj<MsgSettingBean>> getManageMsgSet(@Body Map map);

    /**
     * 设置信息管理
     *
     * @param map
     * @return
     */
    @POST("apis/company/updateManageMsgSet")
    Observable<BaseObj<Object>> updateManageMsgSet(@Body Map map);

    /**
     * 更新token
     *
     * @param map
     * @return
     */
    @POST("apis/company/refresh/mobiletoken")
    Observable<BaseObj<Object>> updatePushToken(@Body Map map);
    /***********************************************************************************************平台信息*/

    /**
     * 设置门店信息
     *
     * @param map
     * @return
     */
    @POST("apis/dept/config/addbusiness")
    Observable<BaseObj<Object>> addbusiness(@Body Map map);

    /**
     * 省市区地区号
     *
     * @param map
     * @return
     */
    @POST("apis/comment/dept/post/areacode")
    Observable<BaseObj<List<AreaCode>>> getAreaCode(@Body Map map);


    /**
     * 省市区地址
     *
     * @param requset
     * @return
     */
    @POST("apis/dept/post/getareainfo")
    Observable<BaseObj<List<AreaBean>>> getareainfo(@Body BaseRequest requset);

    /**
     * 获取城市列表
     *
     * @param requset
     * @return
     */
    @POST("apis/dept/post/citylist")
    Observable<BaseObj<CityListResponse>> getCityList(@Body BaseRequest requset);

    /**
     * 获取手机验证码
     *
     * @param map
     * @return
     */
    @POST("apis/company/codeforphone")
    Observable<BaseObj<Object>> getPhoneCode(@Body Map map);

    /**
     * 更新手机号
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/updatephone")
    Observable<BaseObj<Object>> updatePhone(@Body Map map);

    /**
     * 验证验证码
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/checkcode")
    Observable<BaseObj<Object>> checkVercode(@Body Map map);

    /**
     * 验证手机验证码
     *
     * @param map
     * @return
     */
    @POST("apis/company/verifyphonecode")
    Observable<BaseObj<Object>> checkPhoneCode(@Body Map map);

    /**
     * 更新登录密码
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/updatecominfo")
    Observable<BaseObj<Object>> updatePass(@Body Map map);

    /**
     * 获取更多配置信息
     *
     * @param map
     * @return
     */
    @POST("apis/dept/config/findbusiness")
    Observable<BaseObj<BussinessInfoResponse>> getBussinessInfo(@Body DeptRequest map);

    /**
     * 获取部分配置信息
     *
     * @param map
     * @return
     */
    @POST("apis/dept/config/select")
    Observable<BaseObj<DepConfigResponse>> selectDepConfig(@Body DeptIdRequest map);

    /**
     * 获取部分配置信息
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/under100")
    Observable<BaseObj<Under100Response>> selectUnder100(@Body DeptRequest map);

    /**
     * 获取点菜顺序
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/findexistdishes")
    Observable<BaseObj<OcrMenuListRequest>> findexistdishes(@Body OcrMenuListRequest map);

    /**
     * 点菜顺序
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/scanmenu")
    Observable<BaseObj<Object>> scanmenu(@Body OcrMenuListRequest map);

    /**
     * 读取场景配置
     *
     * @param requset
     * @return
     */
    @POST("apis/dept/payset/wallet/allpaytype")
    Observable<BaseObj<List<PayBean>>> getAllPayType(@Body Map requset);

    /**
     * 获取收款方式
     *
     * @param requset
     * @return
     */
    @POST("apis/dept/post/getpaytype")
    Observable<BaseObj<PayTypeResponse>> getPayType(@Body BaseRequest requset);

    /**
     * 设置收款方式
     *
     * @param map
     * @return
     */
    @POST("apis/dept/payset/post/update")
    Observable<BaseObj<Object>> setPayType(@Body Map map);

    /**
     * 获取美团等扫码支付
     *
     * @param map
     * @return
     */
    @POST("apis/dept/payset/post/getscan")
    Observable<BaseObj<List<TakeawayPay>>> getscan(@Body Map map);

    /**
     * 添加收款方式
     *
     * @param map
     * @return
     */
    @POST("apis/dept/payset/post/updatescan")
    Observable<BaseObj<Object>> updatescan(@Body Map map);

    /**
     * 修改扫码配置
     *
     * @param map
     * @return
     */
    @POST("apis/dept/config/updatescan")
    Observable<BaseObj<Object>> updateScan(@Body Map map);

    /**
     * 查询缓存配置
     *
     * @param map
     * @return
     */
    @POST("apis/dept/config/getRedisDeptConfigInfo")
    Observable<BaseObj<DepConfigResponse>> getRedisDeptConfigInfo(@Body Map map);

    /**
     * 修改部分配置
     *
     * @param requset
     * @return
     */
    @POST("apis/dept/config/update")
    Observable<BaseObj<Object>> updateconfig(@Body DepConfigResponse requset);

    /**
     * 修改配置-打印
     *
     * @param requset
     * @return
     */
    @POST("apis/dept/config/updatewain")
    Observable<BaseObj<Object>> updatewain(@Body DepConfigResponse requset);

    /**
     * 清除数据
     *
     * @param map
     * @return
     */
    @POST("apis/dept/post/clear")
    Observable<BaseObj<Object>> clearData(@Body Map map);

    /**
     * 清除日志
     *
     * @param map
     * @return
     */
    @POST("apis/dept/post/clearlog")
    Observable<BaseObj<ClearDataLogResponse>> clearDataLog(@Body Map map);

    /**
     * 获取预警菜品设置
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/warndish")
    Observable<BaseObj<WarningDishListResponse>> getWarningDishList(@Body Map map);

    /**
     * 获取评论设置
     *
     * @param map
     * @return
     */
    @POST("apis/company/post/findreplyset")
    Observable<BaseObj<ReplySettingResponse>> getReplySetting(@Body DeptIdRequest map);

    /**
     * 保存评论设置
     *
     * @param requset
     * @return
     */
    @POST("apis/company/post/replyset")
    Observable<BaseObj<Object>> setReplySetting(@Body ReplySettingResponse requset);

    /**
     * 获取评论信息
     *
     * @param requset
     * @return
     */
    @POST("apis/company/post/findcommentlist")
    Observable<BaseObj<CommentListResponse>> getCommentList(@Body CommentRequest requset);

    /**
     * 添加评论内容
     *
     * @param requset
     * @return
     */
    @POST("apis/company/post/replyuser")
    Observable<BaseObj<Object>> addComment(@Body AddCommentRequest requset);

    /**
     * 删除评论内容
     *
     * @param requset
     * @return
     */
    @POST("apis/company/post/delcomment")
    Observable<BaseObj<Object>> delComment(@Body IdRequest requset);

    /**
     * 服务分析
     *
     * @param map
     * @return
     */
    @POST("apis/comment/dept/post/find")
    Observable<BaseObj<QualityBean>> getQuilityInfo(@Body Map map);

    /**
     * 服务分析
     *
     * @param map
     * @return
     */
    @POST("apis/comment/dept/post/save")
    Observable<BaseObj<QualityBean>> saveQuilityInfo(@Body QualityBean map);

    /**
     * 服务分析
     *
     * @param map
     * @return
     */
    @POST("apis/comment/dept/post/completeinfo")
    Observable<BaseObj<QualityBean>> saveQuilityInfoMap(@Body Map map);

    /**
     * 获取菜品分组
     *
     * @param requset
     * @return
     */
    @POST("apis/dish/type/alltype")
    Observable<BaseObj<List<DishGroupResponse>>> getDishGroupList(@Body DeptIdRequest requset);

    /**
     * 保存菜品分组
     *
     * @param map
     * @return
     */
    @POST("apis/dish/type/sort")
    Observable<BaseObj<Object>> sortGroup(@Body SortGroupRequest map);

    /**
     * 菜品一级分类
     *
     * @param map
     * @return
     */
    @POST("apis/dish/type/get/flist")
    Observable<BaseObj<List<DishGroupResponse>>> getFirstGroupList(@Body ParamRequest map);

    /**
     * 菜品二级分类
     *
     * @param map
     * @return
     */
    @POST("apis/dish/type/get/slist")
    Observable<BaseObj<List<DishGroupResponse>>> getSecondGroupList(@Body ParamRequest map);

    /**
     * 添加菜品分类
     *
     * @param requset
     * @return
     */
    @POST("apis/dish/type/put/add")
    Observable<BaseObj<Object>> addGroup(@Body DishGroupRequest requset);

    /**
     * 修改菜品分类
     *
     * @param requset
     * @return
     */
    @POST("apis/dish/type/put/modify")
    Observable<BaseObj<Object>> modifyGroup(@Body DishGroupRequest requset);

    /**
     * 删除菜品分组
     *
     * @param map
     * @return
     */
    @POST("apis/dish/type/del/typeinfo")
    Observable<BaseObj<Object>> delGroup(@Body Map map);

    /**
     * 通过名称查询
     *
     * @param map
     * @return
     */
    @POST("apis/dish/type/typebyname")
    Observable<BaseObj<List<DishGroupResponse>>> getTypeByName(@Body ParamRequest map);

    /**
     * 获取菜品列表
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/list")
    Observable<BaseObj<List<DishListResponse>>> getDishList(@Body Map map);

    /**
     * 等获取菜品信息
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/get/dishdetail")
    Observable<BaseObj<DishListResponse.DishSimpleVOSBean>> getDishDetail(@Body Map map);

    /**
     * 下架并保存
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/del/soldouts")
    Observable<BaseObj<Object>> downDishList(@Body DishIdSRequest map);

    /**
     * 上架并保存
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/put/resold")
    Observable<BaseObj<Object>> upDishList(@Body DishIdSRequest map);

    /**
     * 删除菜品
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/del/bydishids")
    Observable<BaseObj<Object>> deletDishList(@Body DishIdSRequest map);

    /**
     * 添加餐品
     *
     * @param requset
     * @return
     */
    @POST("apis/dish/info/put/add")
    Observable<BaseObj<Object>> addDish(@Body AddDishRequest requset);

    /**
     * 修改菜品
     *
     * @param requset
     * @return
     */
    @POST("apis/dish/info/put/modify")
    Observable<BaseObj<DishListResponse.DishSimpleVOSBean>> updateDish(@Body AddDishRequest requset);

    /**
     * 获取菜品排序
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/sorted")
    Observable<BaseObj<Object>> sortDish(@Body Map map);

    /**
     * 复制菜品
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/copydish")
    Observable<BaseObj<Object>> sycDish(@Body Map map);

    /**
     * 上传图片
     *
     * @param brand
     * @param file
     * @return
     */
    @Multipart
    @POST("apis/file/put/imgupload")
    Observable<BaseObj<Object>> uploadImgFile(@Part MultipartBody.Part brand, @Part MultipartBody.Part file);

    /**
     * 通过Excel导入菜品
     *
     * @param brand
     * @param depId
     * @param file
     * @return
     */
    @Multipart
    @POST("apis/dish/info/importDishesByExcle")
    Observable<BaseObj<Object>> uploadExcelFile(@Part MultipartBody.Part brand, @Part MultipartBody.Part depId,
            @Part MultipartBody.Part file);

    /**
     * 获取全部菜品编码
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/alldish")
    Observable<BaseObj<List<DishCodeResponse>>> getAllDishCode(@Body DeptRequest map);

    /**
     * 菜品显隐
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/setdishshow")
    Observable<BaseObj<Object>> dishSetting(@Body Map map);

    /**
     * 获取菜品显隐
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/getshowdish")
    Observable<BaseObj<DishSettingResponse>> getDishSetting(@Body Map map);

    /**
     * 组合套餐组菜品
     *
     * @param map
     * @return
     */
    @POST("apis/dish/set/getTeams")
    Observable<BaseObj<List<MealGroupDishBean>>> getTeams(@Body Map map);

    /**
     * 删除套餐组
     *
     * @param map
     * @return
     */
    @POST("apis/dish/set/delTeams")
    Observable<BaseObj<Object>> delTeams(@Body Map map);

    /**
     * 添加菜品组
     *
     * @param map
     * @return
     */
    @POST("apis/dish/set/addTeam")
    Observable<BaseObj<Object>> addTeam(@Body Map map);

    /**
     * 菜品口味
     *
     * @param map
     * @return
     */
    @POST("apis/dish/dt/kouwei")
    Observable<BaseObj<TasteResponse>> getTaste(@Body Map map);

    /**
     * 保存或修改菜品口味
     *
     * @param map
     * @return
     */
    @POST("apis/dish/dt/saveorupdatekouwei")
    Observable<BaseObj<Object>> setTaste(@Body Map map);

    /**
     * 获取口味
     *
     * @param map
     * @return
     */
    @POST("apis/dish/dt/get/list")
    Observable<BaseObj<List<DictResponse>>> getDictList(@Body DeptRequest map);

    /**
     * 是否可以删除口味
     *
     * @param map
     * @return
     */
    @POST("apis/dish/dt/canDeleteTaste")
    Observable<BaseObj<Object>> canDeleteTaste(@Body TasteItem map);

    /**
     * 字典分类
     *
     * @param map
     * @return
     */
    @POST("apis/dept/post/dictlist")
    Observable<BaseObj<CateTypeResponse>> dictlist(@Body Map map);

    /**
     * 添加口味
     *
     * @param requset
     * @return
     */
    @POST("apis/dish/dt/put/add")
    Observable<BaseObj<Object>> addDictList(@Body AddDictRequest requset);

    /**
     * 删除口味
     *
     * @param map
     * @return
     */
    @POST("apis/dish/dt/del/dt")
    Observable<BaseObj<Object>> delDict(@Body Map map);

    /**
     * 添加菜品配料
     *
     * @param map
     * @return
     */
    @POST("apis/dish/additional/put/add")
    Observable<BaseObj<Object>> addMatter(@Body AddMatterRequest map);

    /**
     * 修改菜品配料
     *
     * @param map
     * @return
     */
    @POST("apis/dish/additional/put/modify")
    Observable<BaseObj<Object>> updateMatter(@Body Map map);

    /**
     * 删除菜品配料
     *
     * @param map
     * @return
     */
    @POST("apis/dish/additional/del/deladt")
    Observable<BaseObj<Object>> deleteMatter(@Body Map map);

    /**
     * 获取菜品配料
     *
     * @param requset
     * @return
     */
    @POST("apis/dish/additional/get/adtlist")
    Observable<BaseObj<List<MatterResponse>>> adtlist(@Body DeptRequest requset);

    /**
     * 添加菜品做法
     *
     * @param map
     * @return
     */
    @POST("apis/dish/dt/put/add")
    Observable<BaseObj<Object>> addTagSpec(@Body Map map);

    /**
     * 修改菜品做法
     *
     * @param map
     * @return
     */
    @POST("apis/dish/dt/update")
    Observable<BaseObj<Object>> updateTagSpec(@Body Map map);

    /**
     * 获取菜品做法
     *
     * @param map
     * @return
     */
    @POST("apis/dish/dt/tagspeclist")
    Observable<BaseObj<List<TagBean>>> tagspeclist(@Body Map map);

    /**
     * 获取菜品标签
     *
     * @param map
     * @return
     */
    @POST("apis/dept/post/dishtags")
    Observable<BaseObj<CateTypeResponse>> getDishTag(@Body BaseRequest map);

    /**
     * 更新消息
     *
     * @param map
     * @return
     */
    @POST("apis/company/info/updatenews")
    Observable<BaseObj<Object>> updateNews(@Body Map map);

    /**
     * 添加桌台
     *
     * @param map
     * @return
     */
    @POST("apis/table/post/tableadd")
    Observable<BaseObj<Object>> addTable(@Body AddTableRequest map);

    /**
     * 修改桌台
     *
     * @param map
     * @return
     */
    @POST("apis/table/post/tableupdate")
    Observable<BaseObj<Object>> updateTable(@Body UpdateTableRequest map);

    /**
     * 获取桌台信息
     *
     * @param map
     * @return
     */
    @POST("apis/table/post/tablesel")
    Observable<BaseObj<TableInfoResponse>> getTableInfoById(@Body UpdateTableRequest map);

    /**
     * 删除桌台
     *
     * @param map
     * @return
     */
    @POST("apis/table/post/tabledel")
    Observable<BaseObj<Object>> delTable(@Body UpdateTableRequest map);

    /**
     * 获取桌台分类
     *
     * @param map
     * @return
     */
    @POST("apis/table/post/tableposlist")
    Observable<BaseObj<List<PositionResponse>>> getPositionList(@Body PageRequest map);

    /**
     * 根据标签筛选二维码
     *
     * @param map
     * @return
     */
    @POST("apis/table/post/findqrcodelist")
    Observable<BaseObj<List<QRCodeListResponse>>> getQRCodeList(@Body DeptIdRequest map);

    /**
     * 添加桌台分类
     *
     * @param map
     * @return
     */
    @POST("apis/table/post/tableposadd")
    Observable<BaseObj<Object>> addPosition(@Body PositionRequest map);

    /**
     * 更新桌台分类
     *
     * @param map
     * @return
     */
    @POST("apis/table/post/tableposupdate")
    Observable<BaseObj<Object>> updatePosition(@Body PositionRequest map);

    /**
     * 删除桌台分类
     *
     * @param map
     * @return
     */
    @POST("apis/table/post/tableposdel")
    Observable<BaseObj<Object>> delPosition(@Body PositionRequest map);

    /**
     * 添加点菜单
     *
     * @param map
     * @return
     */
    @POST("apis/dept/print/add")
    Observable<BaseObj<Object>> addPoint(@Body PointRequest map);

    /**
     * 修改点菜单
     *
     * @param map
     * @return
     */
    @POST("apis/dept/print/update")
    Observable<BaseObj<Object>> updatePoint(@Body PointRequest map);

    /**
     * 删除点菜单
     *
     * @param map
     * @return
     */
    @POST("apis/dept/print/delete")
    Observable<BaseObj<Object>> deletePoint(@Body Map map);

    /**
     * 获取菜单详情
     *
     * @param map
     * @return
     */
    @POST("apis/dept/print/get")
    Observable<BaseObj<PointRequest>> selectPoint(@Body DishGroupRequest map);

    /**
     * 获取点菜单列表
     *
     * @param map
     * @return
     */
    @POST("apis/dept/print/getall")
    Observable<BaseObj<List<PointResponse>>> selectPoint(@Body Map map);

    /**
     * 获取点菜单菜品
     *
     * @param requset
     * @return
     */
    @POST("apis/dept/print/getdish")
    Observable<BaseObj<List<PointDishResponse>>> getPointDish(@Body DeptRequest requset);

    /**
     * 生成二维码
     *
     * @param map
     * @return
     */
    @POST("apis/table/generatecode")
    Observable<BaseObj<GenerateCOdeResponse>> generatecode(@Body Map map);

    /**
     * 获取生成的二维码列表
     *
     * @param requset
     * @return
     */
    @POST("apis/table/gentablelist")
    Observable<BaseObj<List<QRCodeListResponse>>> gentablelist(@Body DeptIdRequest requset);

    /**
     * 绑定桌台
     *
     * @param requset
     * @return
     */
    @POST("apis/table/post/bindcode")
    Observable<BaseObj<Object>> bindTableCode(@Body BindTableRequest requset);

    /**
     * 获取二维码信息
     *
     * @param map
     * @return
     */
    @POST("apis/table/listQrCodeInfo")
    Observable<BaseObj<Object>> getScanSts(@Body Map map);

    /**
     * 解绑桌台
     *
     * @param requset
     * @return
     */
    @POST("apis/table/post/unbindcode")
    Observable<BaseObj<Object>> unBindTableCode(@Body UnBindTableRequest requset);

    /**
     * 批量添加桌台
     *
     * @param requset
     * @return
     */
    @POST("apis/table/post/batchtableadd")
    Observable<BaseObj<Object>> addBatchTable(@Body AddBatchTableRequest requset);

    /**
     * 解除码绑定
     *
     * @param map
     * @return
     */
    @POST("apis/table/unbindgencode")
    Observable<BaseObj<Object>> unbindgencode(@Body Map map);

    /**
     * 获取员工等级列表
     *
     * @param requset
     * @return
     */
    @POST("apis/company/put/classlist")
    Observable<BaseObj<List<StaffLevelResponse>>> getLevelList(@Body Map requset);

    /**
     * 获取分组详情
     *
     * @param requset
     * @return
     */
    @POST("apis/company/get/classdetail")
    Observable<BaseObj<StaffLevelResponse>> getLevelDetail(@Body Map requset);

    /**
     * 添加或修改员工等级
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/classaddormodify")
    Observable<BaseObj<Object>> addLevel(@Body StaffLevelResponse map);

    /**
     * 删除员工等级
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/classdel")
    Observable<BaseObj<Object>> delLevel(@Body Map map);

    /**
     * 获取员工等级
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/classsel")
    Observable<BaseObj<StaffLevelListResponse>> getStaffLevel(@Body Map map);

    /**
     * 获取员工列表
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/appworkinfo")
    Observable<BaseObj<StaffListResponse>> getStaffList(@Body Map map);

    /**
     * 快速入职
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/workeradd")
    Observable<BaseObj<StaffInfoResponse>> addStaff(@Body Map map);

    /**
     * 获取员工信息
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/comsel")
    Observable<BaseObj<StaffInfoResponse>> getStaffInfoById(@Body Map map);

    /**
     * 删除员工
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/comdel")
    Observable<BaseObj<Object>> delStaff(@Body Map map);

    /**
     * 修改员工
     *
     * @param map
     * @return
     */
    @POST("apis/company/put/workerupdate")
    Observable<BaseObj<StaffInfoResponse>> updateStaff(@Body Map map);

    /**
     * 获取操作日志列表
     *
     * @param requset
     * @return
     */
    @POST("apis/company/put/operationlist")
    Observable<BaseObj<OperateLogListResponse>> getOperateList(@Body OperateLogRequest requset);

    /**
     * 查找会员
     *
     * @param map
     * @return
     */
    @POST("company/member/post/find")
    Observable<BaseObj<MemberListResponse.ListBean>> findMember(@Body Map map);

    /**
     * 获取所有支持会员消费的门店
     *
     * @param map
     * @return
     */
    @POST("company/member/post/getMemStoreList")
    Observable<BaseObj<MemberBalance>> getMemStoreList(@Body Map map);

    /**
     * 获取会员搜索列表
     *
     * @param map
     * @return
     */
    @POST("company/member/post/find")
    Observable<BaseObj<MemberListResponse>> selectMember(@Body PageRequest map);

    /**
     * 获取会员列表
     *
     * @param map
     * @return
     */
    @POST("company/member/post/getMemList")
    Observable<BaseObj<MemberListResponse>> getMemberList(@Body Map map);

    /**
     * 删除会员
     *
     * @param map
     * @return
     */
    @POST("company/member/post/del")
    Observable<BaseObj<Object>> delMember(@Body UpdateMemberRequest map);

    /**
     * 会员充值-明细
     *
     * @param map
     * @return
     */
    @POST("company/member/post/getMemAmountList")
    Observable<BaseObj<MemberBalance>> getMemAmountList(@Body Map map);

    /**
     * 会员充值-部门等级
     *
     * @param map
     * @return
     */
    @POST("company/member/post/deptLevelList")
    Observable<BaseObj<List<SupportDep>>> supDeps(@Body Map map);

    /**
     * 现金充值
     *
     * @param map
     * @return
     */
    @POST("company/member/post/addMemRecharge")
    Observable<BaseObj<RechargeBean>> recharge(@Body Map map);

    /**
     * 获取会员等级
     *
     * @param map
     * @return
     */
    @POST("company/member/post/memLevelList")
    Observable<BaseObj<List<MemberLevel>>> getMemberLevel(@Body Map map);

    /**
     * 添加会员等级
     *
     * @param map
     * @return
     */
    @POST("company/member/post/addMemLevel")
    Observable<BaseObj<Object>> addMemberLevel(@Body MemberLevel map);

    /**
     * 修改会员等级
     *
     * @param map
     * @return
     */
    @POST("company/member/post/updateMemLevel")
    Observable<BaseObj<Object>> updateMemberLevel(@Body MemberLevel map);

    /**
     * 删除会员等级
     *
     * @param map
     * @return
     */
    @POST("company/member/post/delMemLevel")
    Observable<BaseObj<Object>> delMemberLevel(@Body Map map);

    /**
     * 添加会员
     *
     * @param map
     * @return
     */
    @POST("company/member/post/add")
    Observable<BaseObj<Object>> addMember(@Body Map map);

    /**
     * 更新短信参数
     *
     * @param map
     * @return
     */
    @POST("apis/dept/config/updateMsgParam")
    Observable<BaseObj<Object>> updateMsgParam(@Body Map map);

    /**
     * 更新会员配置信息
     *
     * @param map
     * @return
     */
    @POST("apis/dept/config/updateMemberConfig")
    Observable<BaseObj<Object>> updateMemberConfig(@Body MemberConfig map);

    /**
     * 打印充值小票
     *
     * @param map
     * @return
     */
    @POST("apis/dept/print/printMemberRechargeOrder")
    Observable<BaseObj<Object>> printMemberRecharge(@Body Map map);

    /**
     * 更新会员信息
     *
     * @param map
     * @return
     */
    @POST("company/member/post/update")
    Observable<BaseObj<Object>> updateMember(@Body Map map);

    /**
     * 会员消费记录
     *
     * @param map
     * @return
     */
    @POST("company/member/post/record")
    Observable<BaseObj<MemberRecordListResponse>> getRecordList(@Body Map map);

    /**
     * 人脸相关
     *
     * @param map
     * @return
     */
    @POST("apis/company/addFaceData")
    Observable<BaseObj<Object>> addFaceData(@Body Map map);

    /**
     * 获取人脸数据列表
     *
     * @param map
     * @return
     */
    @POST("apis/company/faceFeatures")
    Observable<BaseObj<List<FaceDataBean>>> getStaffFaceData(@Body Map map);

    /****************************************人员头像**********************************************************************/
    /**
     * 修改头像
     *
     * @param map
     * @return
     */
    @POST("apis/company/updatelogo")
    Observable<BaseObj<Object>> updateHeadImg(@Body Map map);

    /**
     * 保存人员照片
     *
     * @param brand
     * @param file
     * @return
     */
    @Multipart
    @POST("apis/file/put/image")
    Observable<BaseObj<Object>> uploadFaceImgFile(@Part MultipartBody.Part brand, @Part MultipartBody.Part file);

    /**
     * 电子菜单配置
     *
     * @param map
     * @return
     */
    @POST("apis/dept/modifyelecmenu")
    Observable<BaseObj<Object>> savEelecmenu(@Body Map map);

    /**
     * 电子菜单
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/getelecmenu")
    Observable<BaseObj<ElecMenuResponse>> getelecmenu(@Body Map map);

    /**
     * 获取餐盒列表
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/getPackList")
    Observable<BaseObj<List<LunchBox>>> getLunchBox(@Body Map map);

    /**
     * 根据id获取餐盒详情
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/getPackByID")
    Observable<BaseObj<LunchBox>> getLunchBoxByID(@Body Map map);

    /**
     * 修改餐盒
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/updatePack")
    Observable<BaseObj<Object>> updateLunchBox(@Body Map map);

    /**
     * 添加餐盒
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/addPack")
    Observable<BaseObj<Object>> addLunchBox(@Body Map map);

    /**
     * 删除餐盒
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/delPack")
    Observable<BaseObj<Object>> delLunchBox(@Body Map map);

    /**
     * 收款码排序
     *
     * @param map
     * @return
     */
    @POST("apis/dept/post/sort")
    Observable<BaseObj<Object>> depSort(@Body Map map);

    /**
     * 餐盒排序
     *
     * @param map
     * @return
     */
    @POST("apis/dish/info/packSort")
    Observable<BaseObj<Object>> packSort(@Body Map map);

    /**
     * 营销管理-营销
     *
     * @param map
     * @return
     */
    @POST("salepmt/save")
    Observable<BaseObj<Object>> addSalepmt(@Body Map map);

    /**
     * 营销管理-营销
     *
     * @param map
     * @return
     */
    @POST("salepmt/detail")
    Observable<BaseObj<Object>> getSalepmtDetail(@Body Map map);

    /**
     * 营销管理-代金券
     *
     * @param map
     * @return
     */
    @POST("coupon/save")
    Observable<BaseObj<Object>> addPrefer(@Body AddPreferRequest map);

    /**
     * 营销管理-代金券
     *
     * @param map
     * @return
     */
    @POST("coupon/detail")
    Observable<BaseObj<Object>> getPreferInfo(@Body PreferRequest map);

    /**
     * 营销管理-营销列表
     *
     * @param map
     * @return
     */
    @POST("salepmt/salepages")
    Observable<BaseObj<PreferListResponse>> getPreferList(@Body PreferListRequest map);

    /**
     * 营销管理-上线
     *
     * @param map
     * @return
     */
    @POST("salepmt/online")
    Observable<BaseObj<Object>> onLinePrefer(@Body Map map);

    /**
     * 营销管理-下线
     *
     * @param map
     * @return
     */
    @POST("salepmt/offline")
    Observable<BaseObj<Object>> offLinePrefer(@Body Map map);

    /**
     * 设置会员优惠
     *
     * @param map
     * @return
     */
    @POST("company/member/post/setdiscount")
    Observable<BaseObj<Object>> setPreferManage(@Body Map map);

    /**
     * 外卖接单自动打印
     *
     * @param map
     * @return
     */
    @POST("apis/dept/print/ordertype")
    Observable<BaseObj<List<ReceiptBean>>> orderType(@Body Map map);

    /**
     * 小票样式
     *
     * @param map
     * @return
     */
    @POST("apis/dept/config/receiptsStyle")
    Observable<BaseObj<List<TipStyleBean>>> receiptsStyle(@Body Map map);

    /**
     * 新建门店接口
     *
     * @param map
     * @return
     */
    @POST("apis/dept/post/appdeptAdd")
    Observable<BaseObj<Object>> addNewDepInfo(@Body Map map);

    /**
     * 获取部门信息
     *
     * @param map
     * @return
     */
    @POST("dp/depart/getdpdepinfo")
    Observable<BaseObj<DeptInfoResponse>> getdpdepinfo(@Body DeptRequest map);

    /**
     * 创建部门
     *
     * @param map
     * @return
     */
    @POST("dp/depart/adddepinfo")
    Observable<BaseObj<Object>> adddepinfo(@Body Map map);

    /**
     * 获取收款信息
     *
     * @param map
     * @return
     */
    @POST("wfinacial/getCollecitonInfo")
    Observable<BaseObj<List<CollectionInfoBean>>> getCollecitonInfo(@Body Map map);

    /**
     * 更新收款信息
     *
     * @param map
     * @return
     */
    @POST("wfinacial/updateCollecitonInfo")
    Observable<BaseObj<Object>> updateCollecitonInfo(@Body Map map);

    /**
     * 营业收入
     *
     * @param map
     * @return
     */
    @POST("apis/dept/count/homedata")
    Observable<BaseObj<ToDayDataReceiveResponse>> getDepToDayReceive(@Body Map map);

    /**
     * 获取餐饮类型
     *
     * @param requset
     * @return
     */
    @POST("apis/dept/post/getcateringtype")
    Observable<BaseObj<CateTypeResponse>> getcateringtype(@Body BaseRequest requset);

    /**
     * 查询默认邮箱
     *
     * @param map
     * @return
     */
    @POST("apis/dept/mail/getUserMail")
    Observable<BaseObj<DefaultEmail>> getDefaultEmail(@Body Map map);

    /**
     * 发送验证码邮箱
     *
     * @param map
     * @return
     */
    @POST("apis/dept/mail/send")
    Observable<BaseObj<Object>> sendEmailCode(@Body Map map);

    /**
     * 保存默认邮箱
     *
     * @param map
     * @return
     */
    @POST("apis/dept/mail/updateUserMail")
    Observable<BaseObj<Object>> setDefaultEmail(@Body Map map);

    /**
     * 提交意见反馈
     *
     * @param requset
     * @return
     */
    @POST("feedback/info/save")
    Observable<BaseObj<Object>> addFeedBack(@Body AddFeedBackRequest requset);


    /**
     * Posts the given Map to apis/dept/config/listSettleTimeLogByDepId. The result is parsed into
     * one SettlementRecord rather than a List, so any entries have to be carried inside that type.
     * The Map is raw, so its keys and value types are not checked at compile time. They are
     * serialized exactly as put, and a misspelled key shows up only in the server's reply.
     */
    @POST("apis/dept/config/listSettleTimeLogByDepId")
    Observable<BaseObj<SettlementRecord>> getSettlementRecord(@Body Map params);

    /**
     * Sends a raw Map to apis/dept/config/checkOnCreditSwitch. The method name and the path word
     * differ, so a search for this endpoint by one will not find the other. The payload type is
     * Object, so the converter gets no target class, and callers learn the outcome from the
     * BaseObj wrapper rather than from a typed body.
     */
    @POST("apis/dept/config/checkOnCreditSwitch")
    Observable<BaseObj<Object>> closeCredit(@Body Map params);

    /**
     * Posts a raw Map to apis/shift/records and yields a List of ShiftInfoResponse inside BaseObj.
     * Retrofit reads this generic return type at runtime to tell the converter what to build.
     * Changing the element class here changes how the reply is parsed for every caller of this
     * method.
     */
    @POST("apis/shift/records")
    Observable<BaseObj<List<ShiftInfoResponse>>> getShiftRecords(@Body Map params);

    /**
     * Shares the apis/shift prefix with getShiftRecords. Both take a raw Map and return a List,
     * here of CashiersResponse. The two are independent requests: each subscription sends its own
     * POST, and neither result is fed into the other by anything in this interface.
     */
    @POST("apis/shift/cashiers")
    Observable<BaseObj<List<CashiersResponse>>> getCashiers(@Body Map params);

    /**
     * Posts a raw Map to apis/dept/config/updateInvoiceInfo. It is one of several writers under
     * apis/dept/config. Like updateMsgParam and updateDepSettingSingle, it takes a Map. In
     * contrast, updateconfig and updatewain send a typed DepConfigResponse, and updateMemberConfig
     * sends a MemberConfig. The reply is untyped Object.
     */
    @POST("apis/dept/config/updateInvoiceInfo")
    Observable<BaseObj<Object>> updateInvoiceInfo(@Body Map params);

    /**
     * First of a group of credit calls on the admin/oncredit/post prefix, which starts with admin/
     * rather than apis/. This one posts a raw Map to getOnCreditUserPage and parses the reply into
     * a single CreditResponse, not a List. Whatever rows the server returns must be carried inside
     * that type.
     */
    @POST("admin/oncredit/post/getOnCreditUserPage")
    Observable<BaseObj<CreditResponse>> getCreditList(@Body Map params);

    /**
     * Posts a raw Map to admin/oncredit/post/getOnCreditTransactions and parses the reply into one
     * CreditRecord. The method name says "record" while the path says "transactions", so the path
     * is the reliable name when matching this call to the server.
     */
    @POST("admin/oncredit/post/getOnCreditTransactions")
    Observable<BaseObj<CreditRecord>> getCreditRecord(@Body Map params);

    /**
     * The only credit writer that sends a typed bean. It posts a CreditBean to
     * addOnCreditUserInfo, the same type findCredit returns. A bean read back by findCredit
     * therefore fits this body unchanged. updateCredit and delCredit take raw Maps instead, so an
     * edit must be rebuilt as a Map.
     */
    @POST("admin/oncredit/post/addOnCreditUserInfo")
    Observable<BaseObj<Object>> addCredit(@Body CreditBean params);

    /**
     * Posts a raw Map to sumDepTotalOnCredit, a name that matches the method exactly. The reply is
     * parsed into a CreditTotal. Like the other reads here, a successful HTTP status with a
     * failure inside BaseObj still arrives through onNext.
     */
    @POST("admin/oncredit/post/sumDepTotalOnCredit")
    Observable<BaseObj<CreditTotal>> sumDepTotalOnCredit(@Body Map params);

    /**
     * Posts a raw Map to getCreditUserDetail and parses the reply into a CreditBean. That is the
     * same class addCredit sends as its body, so the detail read and the create call share one
     * shape.
     */
    @POST("admin/oncredit/post/getCreditUserDetail")
    Observable<BaseObj<CreditBean>> findCredit(@Body Map params);

    /**
     * Posts a raw Map to updateOnCreditUserInfo. It does not accept the CreditBean that findCredit
     * returns, so callers copy the fields they change into Map entries. The reply is untyped
     * Object, and success is read from the BaseObj wrapper.
     */
    @POST("admin/oncredit/post/updateOnCreditUserInfo")
    Observable<BaseObj<Object>> updateCredit(@Body Map params);

    /**
     * Posts a raw Map to delOnCreditUserInfo and yields an untyped Object. This is the last call
     * in the credit group, which covers listing, transactions, totals, detail, create, update and
     * delete, all on the admin/oncredit/post prefix.
     */
    @POST("admin/oncredit/post/delOnCreditUserInfo")
    Observable<BaseObj<Object>> delCredit(@Body Map params);

    /**
     * Posts a raw Map to apis/comment/dept/post/completeinfo, the same path saveQuilityInfoMap
     * uses with the same kind of body. The two differ only in the declared result.
     * saveQuilityInfoMap yields a QualityBean, while this one yields an untyped Object, so the
     * same reply is parsed differently depending on which method the caller picks.
     */
    @POST("apis/comment/dept/post/completeinfo")
    Observable<BaseObj<Object>> completeinfo(@Body Map params);

    /**
     * Posts a raw Map to apis/comment/dept/post/otherdepts and yields a List of OtherStoreBean. It
     * shares that prefix with getQuilityInfo (find), saveQuilityInfo (save), submitReview (commit)
     * and getAreaCode (areacode).
     */
    @POST("apis/comment/dept/post/otherdepts")
    Observable<BaseObj<List<OtherStoreBean>>> otherdepts(@Body Map params);

    /**
     * First of four attendance calls on the apis/company/attendance prefix, each taking a raw Map.
     * Only this read is typed: it parses the reply into a List of EmployAttendanceListResponse.
     * The add, update and delete calls that follow return untyped Object.
     */
    @POST("apis/company/attendancelist")
    Observable<BaseObj<List<EmployAttendanceListResponse>>> getEmployAttendanceList(@Body Map params);

    /**
     * Posts a raw Map to apis/company/attendanceadd. The reply is untyped Object, so any
     * identifier the server assigns is not exposed as a field here. Callers that need the new
     * entry can read it back through getEmployAttendanceList.
     */
    @POST("apis/company/attendanceadd")
    Observable<BaseObj<Object>> addEmployAttendance(@Body Map params);

    /**
     * Posts a raw Map to apis/company/attendanceupdate. The method name is spelled
     * updaeEmployAttendance, and callers must use that exact name. Correcting it changes the
     * interface for every caller at once.
     */
    @POST("apis/company/attendanceupdate")
    Observable<BaseObj<Object>> updaeEmployAttendance(@Body Map params);

    /**
     * Posts a raw Map to apis/company/attendancedel and yields an untyped Object. As with the
     * other deletes in this interface, the outcome is judged from the BaseObj wrapper, and only a
     * non-2xx status surfaces through onError.
     */
    @POST("apis/company/attendancedel")
    Observable<BaseObj<Object>> delEmployAttendance(@Body Map params);

    /**
     * 桌台分类排序
     *
     * @param map
     * @return
     */
    @POST("apis/table/tablePosSort")
    Observable<BaseObj<Object>> tablePosSort(@Body Map map);

    /**
     * 获取口味选项列表
     *
     * @param requser
     * @return
     */
    @POST("apis/dish/dt/get/list")
    Observable<BaseObj<List<TasteResponse>>> defauiltTaste(@Body DeptRequest requser);

    /**
     * 填写评价内容
     *
     * @param map
     * @return
     */
    @POST("apis/comment/dept/post/commit")
    Observable<BaseObj<Object>> submitReview(@Body Map map);

    /**
     * 添加外卖桌台
     *
     * @param map
     * @return
     */
    @POST("apis/table/post/addtakeout")
    Observable<BaseObj<Object>> addTakeoutTable(@Body Map map);

    /**
     * 更新单项门店配置
     *
     * @param map
     * @return
     */
    @POST("apis/dept/config/updateConfigSwitch")
    Observable<BaseObj<Object>> updateDepSettingSingle(@Body Map map);


}
