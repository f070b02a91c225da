/*
 * Declares the Retrofit endpoints for the stock and supply side of the back office: outbound,
 * inbound, stock-check and move documents, suppliers, storehouses, units, material types,
 * materials and cost cards. Every method sends a raw Map as the POST body and returns an RxJava
 * Observable of BaseObj, the shared envelope whose type argument is the payload read back for that
 * path. Most resources follow one cycle of pages or list, detail, save and delete. The inbound,
 * outbound, check and move documents also have a send call. Retrofit builds the implementation,
 * and the interface holds no state of its own beyond four String constants.
 */
package com.alvolio.manage.net.api;

import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.net.response.CheckstoreResponse;
import com.alvolio.manage.net.response.CostCardResponse;
import com.alvolio.manage.net.response.DictItemResponse;
import com.alvolio.manage.net.response.InstoreResponse;
import com.alvolio.manage.net.response.MaterailResponse;
import com.alvolio.manage.net.response.MaterailTypeBean;
import com.alvolio.manage.net.response.MovestoreResponse;
import com.alvolio.manage.net.response.OutstoreResponse;
import com.alvolio.manage.net.response.StorageResponse;
import com.alvolio.manage.net.response.SupplierResponse;
import com.alvolio.manage.net.response.UnitResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each method only describes a request. With Retrofit's RxJava adapter, nothing is sent until the
 * returned Observable is subscribed. The body Map is written by whichever converter the Retrofit
 * instance was built with. Because the body is a raw Map, its key names and value types are not
 * checked at compile time and must match what each path expects. getSourceDetail and getSourceList
 * post to the same path, api/source/pagespecial, but read the payload as Object and as
 * MaterailResponse respectively. getStorehouseList (pages) and getStoreHouseList (list) differ
 * only by letter case.
 */
public interface SupplyApiService {
    /**
     * Interface fields are implicitly public static final. Each of these four holds exactly the
     * name of a method declared below: addFirstSupply, downloadCSVMeterail, getSupplyTag and
     * checkCanDelete. Renaming one of those methods without changing its constant leaves the two
     * out of step.
     */
    String  addFirstSupply = "addFirstSupply";
    /**
     * downloadCSVMeterail posts to api/source/sendMail, so the constant's text matches the method
     * name but not the path.
     */
    String  downloadCSVMeterail = "downloadCSVMeterail";
    /**
     * getSupplyTag posts to api/source/isCreateSourece, so its constant is likewise a method name,
     * not a path segment.
     */
    String getSupplyTag="getSupplyTag";
    /**
     * checkCanDelete maps to api/source/checkCandDel, whose spelling differs from this constant's
     * value; the constant cannot stand in for the path.
     */
    String  checkCanDelete = "checkCanDelete";
    //出库
    @POST("api/outstore/pages")
    Observable<BaseObj<OutstoreResponse>> getOutstorePages(
            @Body Map body
    );


    //供货商
    @POST("api/supplier/pages")
    Observable<BaseObj<SupplierResponse>> getSupplierList(
            @Body Map body
    );

    //供货商
    @POST("api/supplier/list")
    Observable<BaseObj<List<SupplierResponse.ListBean>>> getNoPageSupplierList(
            @Body Map body
    );

    //供货商新增
    @POST("api/supplier/save")
    Observable<BaseObj<Object>> addSupplier(
            @Body Map body
    );


    //供货商删除
    @POST("api/supplier/del")
    Observable<BaseObj<Object>> delSupplier(
            @Body Map body
    );

    //出库单据删除
    @POST("api/outstore/delete")
    Observable<BaseObj<Object>> delOutstore(
            @Body Map body
    );
    //出库单据详情
    @POST("api/outstore/detail")
    Observable<BaseObj<OutstoreResponse.ListBean>> getOutstoreDetail(
            @Body Map body
    );
    //出库单据新增
    @POST("api/outstore/save")
    Observable<BaseObj<Object>> addOutstore(
            @Body Map body
    );
    //出库单据发布
    @POST("api/outstore/send")
    Observable<BaseObj<Object>> sendOut(
            @Body Map body
    );

    //入库单据发布
    @POST("api/instore/send")
    Observable<BaseObj<Object>> sendIn(
            @Body Map body
    );

    //入库单据列表
    @POST("api/instore/pages")
    Observable<BaseObj<InstoreResponse>> getInstorePages(
            @Body Map body
    );

    //入库单据详情
    @POST("api/instore/detail")
    Observable<BaseObj<InstoreResponse.ListBean>> getInstoreDetail(
            @Body Map body
    );
    //入库单据新增
    @POST("api/instore/save")
    Observable<BaseObj<Object>> addInstore(
            @Body Map body
    );
    //入库单据删除
    @POST("api/instore/delete")
    Observable<BaseObj<Object>> delInstore(
            @Body Map body
    );

    //仓库列表
    @POST("api/storehouse/pages")
    Observable<BaseObj<StorageResponse>> getStorehouseList(
            @Body Map body
    );

    //仓库新增
    @POST("api/storehouse/save")
    Observable<BaseObj<Object>> addStorehouse(
            @Body Map body
    );
    //仓库删除
    @POST("api/storehouse/del")
    Observable<BaseObj<Object>> delStorehouse(
            @Body Map body
    );

    //账面库存
    @POST("api/check/pages")
    Observable<BaseObj<CheckstoreResponse>> getCheckstorePages(
            @Body Map body
    );
    //账面库存
    @POST("api/check/detail")
    Observable<BaseObj<CheckstoreResponse.ListBean>> getCheckstoreDetail(
            @Body Map body
    );
    //账面库存保存
    @POST("api/check/save")
    Observable<BaseObj<Object>> addCheckstore(
            @Body Map body
    );
    //账面库存发布
    @POST("api/check/send")
    Observable<BaseObj<Object>> sendCheck(
            @Body Map body
    );
    //账面库存删除
    @POST("api/check/delete")
    Observable<BaseObj<Object>> delCheckstore(
            @Body Map body
    );

    //物料单位单位列表
    @POST("api/unit/pages")
    Observable<BaseObj<UnitResponse>> getUnitList(
            @Body Map body
    );

    //物料单位列表
    @POST("api/unit/list")
    Observable<BaseObj<List<UnitResponse.UnitBean>>> getNoPageUnitList(
            @Body Map body
    );

    //物料单位添加
    @POST("api/unit/save")
    Observable<BaseObj<Object>> addUnit(
            @Body Map body
    );

    //物料单位删除
    @POST("api/unit/del")
    Observable<BaseObj<Object>> delUnit(
            @Body Map body
    );

    //物料单位类型添加
    @POST("api/type/save")
    Observable<BaseObj<Object>> addTypeTree(
            @Body Map body
    );

    //物料单位类型删除
    @POST("api/type/deltypeinfo")
    Observable<BaseObj<Object>> delTypeTree(
            @Body Map body
    );

    //物料单位类型列表
    @POST("api/type/getypeinfotreelist")
    Observable<BaseObj<List<MaterailTypeBean>>> getTypeTree(
            @Body Map body
    );

    //物料列表
    @POST("api/source/pages")
    Observable<BaseObj<MaterailResponse>> getSourcePages(
            @Body Map body
    );

    //物料详情
    @POST("api/source/pagespecial")
    Observable<BaseObj<Object>> getSourceDetail(
            @Body Map body
    );

    //仓库列表
    @POST("api/storehouse/list")
    Observable<BaseObj<List<StorageResponse.StorageBean>>> getStoreHouseList(
            @Body Map body
    );

    //仓库字典列表
    @POST("api/storehouse/getStoreListDic")
    Observable<BaseObj<List<StorageResponse.StorageBean>>> getHouseList(
            @Body Map body
    );

    //物料添加
    @POST("api/source/save")
    Observable<BaseObj<Object>> addSource(
            @Body Map body
    );
    //物料添加
    @POST("api/source/addComplex")
    Observable<BaseObj<Object>> addFirstSupply(
            @Body Map body
    );
    //物料导出
    @POST("api/source/sendMail")
    Observable<BaseObj<Object>> downloadCSVMeterail(
            @Body Map body
    );

    //物料删除
    @POST("api/source/del")
    Observable<BaseObj<Object>> delSource(
            @Body Map body
    );

    //物料
    @POST("api/source/pagespecial")
    Observable<BaseObj<MaterailResponse>> getSourceList(
            @Body Map body
    );
    //物料
    @POST("api/source/pagesx")
    Observable<BaseObj<MaterailResponse>> getSourcePagesx(
            @Body Map body
    );

    //获取字典列表
    @POST("api/type/getTypeDicInfo")
    Observable<BaseObj<List<DictItemResponse>>> getDictList(
            @Body Map body
    );

    //移仓单据新增
    @POST("api/movestore/save")
    Observable<BaseObj<Object>> addMovestore(
            @Body Map body
    );

    //移仓单据列表
    @POST("api/movestore/pages")
    Observable<BaseObj<MovestoreResponse>> getMovestorePages(
            @Body Map body
    );

    //移仓单据删除
    @POST("api/movestore/delete")
    Observable<BaseObj<Object>> delMovestore(
            @Body Map body
    );

    //移仓单据详情
    @POST("api/movestore/detail")
    Observable<BaseObj<MovestoreResponse.ListBean>> getMovestoreDetail(
            @Body Map body
    );

    //移仓单据发布
    @POST("api/movestore/send")
    Observable<BaseObj<Object>> sendMove(
            @Body Map body
    );


    //成本卡保存
    @POST("api/costcard/save")
    Observable<BaseObj<CostCardResponse.CoastBean>> saveCostcard(
            @Body Map body
    );

    //成本卡详情
    @POST("api/costcard/detail")
    Observable<BaseObj<CostCardResponse.CoastBean>> getCostcard(
            @Body Map body
    );

    //成本卡删除
    @POST("api/costcard/delete")
    Observable<BaseObj<Object>> delCostcard(
            @Body Map body
    );

    //成本卡复制
    @POST("api/costcard/adtpages")
    Observable<BaseObj<CostCardResponse>> getAdtCostList(
            @Body Map body
    );

    //成本卡列表
    @POST("api/costcard/pages")
    Observable<BaseObj<CostCardResponse>> getCostcardList(
            @Body Map body
    );

    //物料删除时候检测是否可以删除
    @POST("api/source/checkCandDel")
    Observable<BaseObj<Object>> checkCanDelete(
            @Body Map body
    );
    //新增物料时,弹窗以前是否建立过物料
    @POST("api/source/isCreateSourece")
    Observable<BaseObj<Object>> getSupplyTag(
            @Body Map body
    );

    /**
     * This is the one call under api/expend. Like the other plain actions here, it reads the
     * payload only as Object, so a caller needing typed fields must take them from the BaseObj
     * envelope or convert them itself.
     */
    @POST("api/expend/download")
    Observable<BaseObj<Object>> downloadCSV(
            @Body Map body
    );
}
