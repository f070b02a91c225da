/*
 * Retrofit declarations for the delivery back end, which HttpUtil builds against the delivery host
 * type (port 18092 in BaseHost). Each method POSTs a body and returns an Observable of the
 * server's BaseObj envelope. Most bodies are plain Maps, whose keys the caller must supply. Dish
 * creation, dish update, the bulk dish actions and the comment query use request classes instead.
 * uploadImgFile is sent through HttpUtil's delivery file helper.
 */
package com.alvolio.manage.net.api;

import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DlyAllBean;
import com.alvolio.manage.base.bean.TakeawayPay;
import com.alvolio.manage.net.request.AddDishRequest;
import com.alvolio.manage.net.request.CommentRequest;
import com.alvolio.manage.net.request.DishIdSRequest;
import com.alvolio.manage.net.response.BankInfoResponse;
import com.alvolio.manage.net.response.CommentListResponse;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.TakeawayHomeData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface DlyApiService {

    /**
     * 创建菜肴
     */
    @POST("apis/delivery/dish/insertdlynormaldish")
    public Observable<BaseObj<Object>> dlyAdd(@Body AddDishRequest request);

    /**
     * Takes the same AddDishRequest body as dlyAdd but posts it to the update path.
     */
    @POST("apis/delivery/dish/updatedlydish")
    public Observable<BaseObj<Object>> dlyUpdate(@Body AddDishRequest request);

    /**
     * Filter fields travel in DlyAllBean, and the reply is a list of DishListResponse.
     */
    @POST("apis/delivery/dish/dlydishesmultiparam")
    public Observable<BaseObj<List<DishListResponse>>> dlyAll(@Body
            DlyAllBean allBean);

    /**
     * The reply data is a single Integer rather than a list.
     */
    @POST("apis/delivery/dish/dlydishcount")
    public Observable<BaseObj<Integer>> dlyCount(@Body Map map);

    /**
     * The sold-out, re-sell and delete calls share DishIdSRequest, so one id list can drive any of
     * the three bulk actions.
     */
    @POST("apis/delivery/dish/dlysoldoutdishbyids")
    public Observable<BaseObj<Object>> dlySoldOut(
            @Body
            DishIdSRequest request);

    @POST("apis/delivery/dish/dlyresolddishbyids")
    public Observable<BaseObj<Object>> dlySoldIn(@Body
            DishIdSRequest request);

    @POST("apis/delivery/dish/dlydeldishbyids")
    public Observable<BaseObj<Object>> dlyDel(@Body
            DishIdSRequest request);

    @POST("apis/delivery/updateDeliverImageText")
    public Observable<BaseObj<Object>> dlyImgManage(@Body
            Map obj);


    /**
     * The Map body carries whatever keys the server expects for a price change; nothing here
     * checks them.
     */
    @POST("apis/delivery/dish/dlychangeprice")
    public Observable<BaseObj<Object>> dlyChangePrice(@Body
            Map map);

    @POST("apis/delivery/dish/dlysorted")
    public Observable<BaseObj<Object>> dlySorted(@Body
            Map map);

    @POST("apis/delivery/dish/importDishDly")
    public Observable<BaseObj<Object>> dlyImport(@Body
            Map map);

    /**
     * Retrofit resolves a path with a leading slash from the host root instead of appending it to
     * the base URL's path. With base URLs of the form host:port/, both forms reach the same
     * address.
     */
    @POST("/apis/delivery/count/homedata")
    public Observable<BaseObj<TakeawayHomeData>> homedata(@Body
            Map map);

    /**
     * 开启外卖
     */
    @POST("/apis/delivery/openDly")
    Observable<BaseObj<Object>> openDly(@Body Map map);

    /**
     * 停启状态
     */
    @POST("/apis/delivery/setdlyStatus")
    Observable<BaseObj<Object>> stateDly(@Body Map map);

    /**
     * 配送时间
     */
    @POST("/apis/delivery/setDlyTime")
    Observable<BaseObj<Object>> setDlyTime(@Body Map map);

    @POST("/apis/delivery/setDlyGeneral")
    Observable<BaseObj<Object>> setDlyGeneral(@Body Map map);

    /**
     * 获取支付方式数据
     */
    @POST("/apis/delivery/getDlyPayMent")
    Observable<BaseObj<List<TakeawayPay>>> payFind(@Body Map map);

    /**
     * 配置支付方式
     */
    @POST("/apis/delivery/setDlyPay")
    Observable<BaseObj<Object>> payUpdate(@Body Map map);

    /**
     * The reply is decoded into a single BankInfoResponse, not a list.
     */
    @POST("/apis/delivery/getDepDlyBankInfo")
    Observable<BaseObj<BankInfoResponse>> getDlyBankInfo(@Body Map map);

    //外卖评论
    @POST("apis/delivery/findcommentlist")
    Observable<BaseObj<CommentListResponse>> findcommentlist(@Body CommentRequest request);


    /**
     * Each upload takes two parts in this order: a token part, then the file part.
     */
    @Multipart
    @POST("apis/delivery/file/pay/imgupload")
    Observable<BaseObj<Object>> uploadSmallImg(
            @Part MultipartBody.Part token,
            @Part MultipartBody.Part file);

    /**
     * Has the same part layout as uploadSmallImg, posted to the imgupload2 path.
     */
    @Multipart
    @POST("apis/delivery/file/pay/imgupload2")
    Observable<BaseObj<Object>> uploadImgFile(
            @Part MultipartBody.Part token,
            @Part MultipartBody.Part file);
}
