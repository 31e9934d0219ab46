/*
 * Declares the app's HTTP endpoints as a Retrofit interface that ApiClient turns into a proxy with
 * create(ApiService.class). Each call builds a request from the method's annotations, relative
 * path and parameters, then returns an RxJava 2 Observable that sends nothing until it is
 * subscribed. The truck and oil clients both create proxies of this same interface, so every
 * method exists on both, and the host a call reaches depends only on which proxy the caller uses.
 * Paths carry no leading slash, so they resolve beneath the base URL's path. Replies are decoded
 * by the Gson converter of the client that built the proxy.
 */
package app.network;

import com.velvador.qlccar.bean.AccidentDetail;
import com.velvador.qlccar.bean.AccidentList;
import com.velvador.qlccar.bean.AppUpdate;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.CheckPersonalAuthObjectBean;
import com.velvador.qlccar.bean.DepositDetail;
import com.velvador.qlccar.bean.MyDepositList;
import com.velvador.qlccar.bean.OilDiscount;
import com.velvador.qlccar.bean.OilDiscountDetail;
import com.velvador.qlccar.bean.OilOrderList;
import com.velvador.qlccar.bean.RefundDeposit;
import com.velvador.qlccar.bean.RemindAnnualReport;
import com.velvador.qlccar.bean.RemindInsurance;
import com.velvador.qlccar.bean.RemindMaintain;
import com.velvador.qlccar.bean.RepairCity;
import com.velvador.qlccar.bean.RepairFactoryList;
import com.velvador.qlccar.bean.TruckPosition;
import com.velvador.qlccar.bean.UpdateUserNatureObjectBean;
import com.velvador.qlccar.bean.VehicleNum;
import com.velvador.qlccar.bean.ViolationDetail;
import com.velvador.qlccar.bean.ViolationList;
import com.velvador.qlccar.bean.bill.BillHgcOrderList;
import com.velvador.qlccar.bean.bill.BillOrderList;
import com.velvador.qlccar.bean.city.ShopList;
import com.velvador.qlccar.bean.listdetails.HgcOrderDetail;
import com.velvador.qlccar.bean.listdetails.HgcSchedule;
import com.velvador.qlccar.bean.listdetails.LeaseOrderDetail;
import com.velvador.qlccar.bean.listdetails.ListDetailsCale;
import com.velvador.qlccar.bean.listdetails.VehicleFiltrate;
import com.velvador.qlccar.bean.listdetails.VehicleFiltrateSearchMore;
import com.velvador.qlccar.bean.main.HGCVehicleList;
import com.velvador.qlccar.bean.main.HgcTruckDetail;
import com.velvador.qlccar.bean.main.LeaseTruckDetail;
import com.velvador.qlccar.bean.main.ShopMsg;
import com.velvador.qlccar.bean.main.VehicleList;
import com.velvador.qlccar.bean.map.GpsTrack;
import com.velvador.qlccar.bean.mine.ContractAddress;
import com.velvador.qlccar.bean.mine.DriverList;
import com.velvador.qlccar.bean.mine.ElectronicContractBean;
import com.velvador.qlccar.bean.mine.ElectronicContractDetailBean;
import com.velvador.qlccar.bean.mine.GetAddressBean;
import com.velvador.qlccar.bean.mine.InvoiceChooseBillList;
import com.velvador.qlccar.bean.mine.InvoiceDetail;
import com.velvador.qlccar.bean.mine.InvoiceList;
import com.velvador.qlccar.bean.mine.InvoiceSelectedBillMsg;
import com.velvador.qlccar.bean.mine.JoinCompanyMsg;
import com.velvador.qlccar.bean.mine.MyAddressList;
import com.velvador.qlccar.bean.mine.PictureListBean;
import com.velvador.qlccar.bean.mine.StaffList;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.velvador.qlccar.bean.order.HgcTruckOrderList;
import com.velvador.qlccar.bean.order.LeaseTruckOrderList;
import com.velvador.qlccar.bean.repair.RepairDetail;
import com.velvador.qlccar.bean.repair.RepairList;
import com.velvador.qlccar.bean.repair.RepairPartsDetail;
import com.velvador.qlccar.bean.repair.RepairProgress;
import com.velvador.qlccar.bean.replace.BreakCale;
import com.velvador.qlccar.bean.replace.OtherPlaceReturnCarMsg;
import com.velvador.qlccar.bean.replace.RenewOrderMsg;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderDetail;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderInfo;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderListInfo;
import com.velvador.qlccar.bean.replace.ReturnCarMsg;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiService {

    //联系人信息填写提交
    @POST("api/Customer/AddCustomerInfo")
    Observable<BaseObjectBean>addCustomerInfo(@Body RequestBody body);
    //获取合同地址信息
    @GET("api/Contract/GetContractAddress")
    Observable<BaseObjectBean<ContractAddress>>getContractAddress();
    //新增合同地址
    @POST("api/Contract/AddAddress")
    Observable<BaseObjectBean>addContractAddress(@Body RequestBody body);
    //查询电子合同
    @GET("api/Contract/List")
    Observable<BaseArrayBean<ElectronicContractBean>>getElectronicContracts(@Query("status")int status);
    //查询合同详情
    @GET("api/Contract/Detail")
    Observable<BaseObjectBean<ElectronicContractDetailBean>>getContractDetail(@Query("id")int id);
    //签订合同
    @GET("api/Contract/Sign")
    Observable<BaseObjectBean>signContract(@Query("contractId")String contractId);
    //查询订单详情
    @GET("api/Order/Get")
    Observable<BaseObjectBean<LeaseOrderDetail>> getLeaseOrderDetail(@Query("id") int id);
    //查询租赁订单列表
    @GET("api/Order/List")
    Observable<BaseArrayBean<LeaseTruckOrderList>> getLeaseOrderList(@Query("status") int status,
                                                                                 @Query("pageIndex") int pageIndex,
                                                                                 @Query("pageSize") int pageSize);
    //获取押金交租
    @GET("api/Bill/Deposit")
    Observable<BaseArrayBean<MyDepositList>> getMyDepositList(@Query("status") int status);
   /**
    * Lists vehicle numbers filtered by name. getCustomerVehicleDownList further down calls
    * api/Customer/VehicleDownList with the same query and the same VehicleNum list type, so the
    * two differ only in the controller segment of the path. Passing name as null drops the
    * parameter, and the request then goes to api/Order/VehicleDownList with no query string.
    */
   @GET("api/Order/VehicleDownList")
    Observable<BaseArrayBean<VehicleNum>> getVehicleDownList(@Query("name") String name);
    //提交订单前结算租金
    @GET("api/Order/CalcMoney")
    Observable<BaseObjectBean<ListDetailsCale>> calcMoney(@Query("cityId") int cityId,@Query("vehicleTypeId") int vehicleTypeId,@Query("beginTime") String beginTime,@Query("endTime") String endTime);
    //提交订单
    @POST("api/Order/AddOrder")
    Observable<BaseObjectBean> addOrder(@Body RequestBody body);
    //取消订单
    @POST("api/Order/CancelOrder")
    Observable<BaseObjectBean> cancelOrder(@Body RequestBody body);
    //订单确认
    @GET("api/Order/OrderConfirm")
    Observable<BaseObjectBean<LeaseTruckDetail>>confirmLeaseOrder(@Query("shopId") int shopId,@Query("vehicleTypeId")int vehicleTypeId);
    //提交退款申请
    @POST("api/Bill/AddReturnDeposit")
    Observable<BaseObjectBean> addReturnDeposit(@Body RequestBody body);
    //查询换车申请内容
    @GET("api/OrderReplace/OrderReplaceInfo")
    Observable<BaseObjectBean<ReplaceCarOrderInfo>>getReplaceOrderInfo(@Query("id") int id);
    //查询换车订单
    @GET("api/OrderReplace/VehicleReplaceList")
    Observable<BaseArrayBean<ReplaceCarOrderListInfo>>getReplaceOrderList(@Query("status") int status,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize);
    //查询换车订单详情
    @GET("api/OrderReplace/VehicleReplaceDetail")
    Observable<BaseObjectBean<ReplaceCarOrderDetail>>getReplaceCarOrderDetail(@Query("id") int id);
    //提交换车订单
    @POST("api/OrderReplace/AddReplace")
    Observable<BaseObjectBean> addReplaceOrder(@Body RequestBody body);
    //支付车辆租金
    @GET("api/Pay/PayApp")
    Observable<BaseObjectBean> payApp(@Query("orderId") String orderId,@Query("billNo") String billNo,@Query("payMoney") double payMoney,@Query("clientIp") String clientIp,@Query("gateWay") String gateWay,@Query("type") String type);


    //按城市查询门店列表
    @GET("api/Shop/List")
    Observable<BaseArrayBean<ShopList>> getShopList(@Query("cityName") String cityName);
    //查询可跨城来车的城市车辆信息
    @POST("api/HgcOrder/VehicleList")
    Observable<BaseArrayBean<HGCVehicleList>> getHgcVehicleList(@Query("cityId") String cityId,@Body RequestBody body);
    //查询订单状态进展
    @GET("api/HgcOrder/PurchaseDetail")
    Observable<BaseObjectBean<HgcSchedule>> getHgcSchedule(@Query("orderNo") String orderNo);
    //跨城来车详情
    @GET("api/HgcOrder/OrderDetail")
    Observable<BaseObjectBean<HgcOrderDetail>> getHgcOrderDetail(@Query("id") int id);
    //查询门店车辆列表
    @GET("api/Order/VehicleList")
    Observable<BaseArrayBean<VehicleList>> getOrderDetailVehicleList(@Query("shopId") int shopId);
    //获取跨城本地价格
    @GET("api/HgcOrder/Get")
    Observable<BaseObjectBean<HgcTruckDetail>> getHgcTruckDetail(@Query("shopId") int shopId,
                                                    @Query("vehicleTypeId") int vehicleTypeId);
    //提交装车订单
    @POST("api/HgcOrder/AddOrder")
    Observable<BaseObjectBean> addHgcOrder(@Body RequestBody body);
    //我的门店信息
    @GET("api/Shop/Get")
    Observable<BaseObjectBean<ShopMsg>>getShopMsg(@Query("cityName") String cityName);

    //查询筛选状态
    @GET("api/HgcOrder/DicList")
    Observable<BaseArrayBean<VehicleFiltrate>>getVehicleDicList();
    //查询品牌
    @GET("api/HgcOrder/BrandList")
    Observable<BaseArrayBean<VehicleFiltrate>>getBrandList();
    //更多筛选
    @GET("api/HgcOrder/SearchMore")
    Observable<BaseObjectBean<VehicleFiltrateSearchMore>>getVehicleFiltrateSearchMore();
    //跨城订单列表查询
    @GET("api/HgcOrder/OrderList")
    Observable<BaseArrayBean<HgcTruckOrderList>>getHgcTruckOrderList(@Query("status") int status);
    //获取车辆GPS信息
    @POST("api/Gps/Get")
    Observable<BaseArrayBean<TruckPosition>> getTruckPositions(@Body RequestBody body);
    //获取车辆GPS轨迹查询
    @GET("api/Gps/List")
    Observable<BaseArrayBean<GpsTrack>>getGpsTrack(@Query("vehicleNo") String vehicleNo,@Query("beginTime") String beginTime,@Query("endTime") String endTime);
    //违章
    @GET("api/Violation/GetAllViolationInfo")
    Observable<BaseArrayBean<ViolationList>>getViolationList(@Query("vehicleNo") String vehicleNo,@Query("status") String status,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("pageSize") int pageSize);
    //违章详情
    @GET("api/Violation/ViolationDetails")
    Observable<BaseObjectBean<ViolationDetail>>getViolationDetail(@Query("id") int id);
    //立即处理
    @POST("api/Violation/ViolationHandleH5")
    Observable<BaseObjectBean>handleViolation(@Body RequestBody body);
    //保险
    @GET("api/Insure/List")
    Observable<BaseArrayBean<RemindInsurance>>getInsuranceList(@Query("VehicleNo") String vehicleNo,
                                                      @Query("PageIndex") int pageIndex,
                                                      @Query("PageSize") int pageSize);
    //年检提醒
    @GET("api/Inspection/List")
    Observable<BaseArrayBean<RemindAnnualReport>>getInspectionList(@Query("VehicleNo") String vehicleNo,
                                                          @Query("PageIndex") int pageIndex,
                                                          @Query("PageSize") int pageSize);
    //保养
    @GET("api/Repair/MaintainList")
    Observable<BaseArrayBean<RemindMaintain>>getMaintainList(@Query("VehicleNo") String vehicleNo,
                                                    @Query("PageIndex") int pageIndex,
                                                    @Query("PageSize") int pageSize);
    //选择保养门店
    @GET("api/Repair/CityList")
    Observable<BaseArrayBean<RepairCity>>getRepairCityList(@Query("name") String name);
    /**
     * The segment RepaireList is sent exactly as written and is a different endpoint from the
     * RepairList path used by getRepairList. This method uses lower-case query names throughout,
     * so cityId 5, page 1 and size 10 give
     * api/Repair/RepaireList?cityId=5&pageIndex=1&pageSize=10. getRepairList, by contrast, mixes
     * PageIndex with pageSize, so each name must be kept as written.
     */
    @GET("api/Repair/RepaireList")
    Observable<BaseArrayBean<RepairFactoryList>>getRepairFactoryList(@Query("cityId") int cityId,@Query("pageIndex") int pageIndex,
                                                    @Query("pageSize") int pageSize);
    //提交预约
    @POST("api/Repair/Post")
    Observable<BaseObjectBean>postRepair(@Body RequestBody body);
    //维修
    @GET("api/Repair/RepairList")
    Observable<BaseArrayBean<RepairList>>getRepairList(@Query("PageIndex") int pageIndex,
                                              @Query("pageSize") int pageSize,@Query("Status") int status,@Query("CustomerNo") String customerNo);
    //维修详情
    @GET("api/Repair/Detail")
    Observable<BaseObjectBean<RepairDetail>>getRepairDetail(@Query("id") int id);
    //维修进度
    @GET("api/Repair/Progress")
    Observable<BaseArrayBean<RepairProgress>>getRepairProgress(@Query("id") int id);
    //维修清单
    @GET("api/Repair/PartsDetail")
    Observable<BaseObjectBean<RepairPartsDetail>>getRepairPartsDetail(@Query("repaireNo") String repaireNo);
    //加油优惠列表
    @GET("api/Oil/List")
    Observable<BaseArrayBean<OilDiscount>>getOilDiscountList(@Query("oilType") String oilType,@Query("sortType") int sortType,
                                                    @Query("lng") double lng,@Query("lat") double lat,
                                                    @Query("mobileNo") String mobileNo);
    //油站优惠详情
    @GET("api/Oil/Get")
    Observable<BaseObjectBean<OilDiscountDetail>>getOilDiscountDetail(@Query("gasId") String gasId,@Query("mobileNo") String mobileNo);
    //加油支付
    @GET("api/Oil/Pay")
    Observable<BaseObjectBean>payOil(@Query("gasId") String gasId,@Query("mobileNo") String mobileNo,@Query("gunNo") String gunNo);
    //加油订单查询
    @GET("api/Oil/GetOrder")
    Observable<BaseArrayBean<OilOrderList>>getOilOrderList(@Query("status") int status,@Query("mobileNo") String mobileNo);
    //订单续费
    @GET("api/OrderRelet/Get")
    Observable<BaseObjectBean<RenewOrderMsg>>getRenewOrder(@Query("id") int id);
    @POST("api/OrderRelet/Post")
    Observable<BaseObjectBean>postRenewOrder(@Body RequestBody body);
    //查询司机信息
    @GET("api/Driver/List")
    Observable<BaseArrayBean<DriverList>>getDriverList();
    //新增司机
    @POST("api/Driver/Add")
    Observable<BaseObjectBean>addDriver(@Body RequestBody body);
    //还车详情
    @GET("api/Order/GetShort")
    Observable<BaseObjectBean<ReturnCarMsg>>getReturnCarShort(@Query("id") int id);
    //跨城还车查询订单信息
    @GET("api/Order/GetOtherShort")
    Observable<BaseObjectBean<OtherPlaceReturnCarMsg>>getOtherPlaceReturnCarMsg(@Query("id") int id);
    //跨城提交还车
    @POST("api/Order/ReturnOtherShop")
    Observable<BaseObjectBean> returnOtherShop(@Body RequestBody body);
    //退车费用计算
    @GET("api/OrderBreak/Calc")
    Observable<BaseObjectBean<BreakCale>>calcBreak(@Query("orderNo") String orderNo,@Query("returnTime") String returnTime);
    //提交提前还车申请 (body SubmitReturnCar{orderNo, breakMoney, returnTime}; the code names no path for it)
    @POST("api/OrderBreak/Post")
    Observable<BaseObjectBean> postReturnCar(@Body RequestBody body);
    //获取账单
    @GET("api/Bill/List")
    Observable<BaseArrayBean<BillOrderList>>getBillList(@Query("status") int status, @Query("payType") int payType, @Query("orderNo") String orderNo);
    //跨城订单账单列表
    @GET("api/HgcOrder/BillList")
    Observable<BaseArrayBean<BillHgcOrderList>>getHgcBillList(@Query("status") int status);
    //押金详情
    @GET("api/Bill/DepositDetail")
    Observable<BaseObjectBean<DepositDetail>>getDepositDetail(@Query("id") int id);
    //退款详情
    @GET("api/Bill/GetDepositShort")
    Observable<BaseObjectBean<RefundDeposit>>getRefundDeposit(@Query("id") int id,@Query("orderId") int orderId);
    //发票列表
    @GET("api/Invoice/List")
    Observable<BaseArrayBean<InvoiceList>>getInvoiceList();
    //发票可选账单列表
    @GET("api/Bill/GetInvoiceBillList")
    Observable<BaseArrayBean<InvoiceChooseBillList>>getInvoiceChooseBillList();
    //获取选择计算后的账单信息
    @GET("api/Bill/GetBillInfo")
    Observable<BaseArrayBean<InvoiceSelectedBillMsg>>getBillInfo(@Query("idStr") String idStr);
    //新增发票
    @POST("api/Invoice/Post")
    Observable<BaseObjectBean>postInvoice(@Body RequestBody body);
    //查询发票详情
    @GET("api/Invoice/Detail")
    Observable<BaseObjectBean<InvoiceDetail>>getInvoiceDetail(@Query("id") int id);
    /**
     * Posts a caller-built RequestBody unconverted. addCompanyInfo further down posts to a
     * separate path of the same Customer controller, and both declare the raw BaseObjectBean
     * without a payload class.
     */
    @POST("api/Customer/UpdateEnterpriseInfo")
    Observable<BaseObjectBean>updateEnterpriseInfo(@Body RequestBody body);
    //地址列表
    @GET("api/DeliveryAddress/List")
    Observable<BaseArrayBean<MyAddressList>>getDeliveryAddressList();
    //详情查询
    @GET("api/DeliveryAddress/Get")
    Observable<BaseObjectBean<MyAddressList>>getDeliveryAddress(@Query("id") int id);
    //新增地址
    @POST("api/DeliveryAddress/Post")
    Observable<BaseObjectBean>postDeliveryAddress(@Body RequestBody body);
    //查询认证状态
    @GET("api/Customer/CheckCertificate")
    Observable<CheckPersonalAuthObjectBean>checkCertificate();
    //查询基本信息
    @GET("api/Customer/Get")
    Observable<BaseObjectBean<UserInfo>>getUserInfo();
    //查询客户车辆
    @GET("api/Customer/VehicleDownList")
    Observable<BaseArrayBean<VehicleNum>>getCustomerVehicleDownList(@Query("name") String name);
    //提交企业信息
    @POST("api/Customer/AddCompanyInfo")
    Observable<BaseObjectBean>addCompanyInfo(@Body RequestBody body);
    //获取地址
    @GET("api/City/GetProvince")
    Observable<BaseArrayBean<GetAddressBean>>getProvince();
    /**
     * getProvince, getCities and getDistricts share GetAddressBean as their element type, so one
     * model holds every level they return. getCities and getDistricts each take a single int id,
     * so id 3 gives api/City/GetCity?id=3.
     */
    @GET("api/City/GetCity")
    Observable<BaseArrayBean<GetAddressBean>>getCities(@Query("id") int id);
    /**
     * Same shape as getCities but against the district path; since id is an int it is always
     * present, so an id of 0 is sent as id=0 rather than left out.
     */
    @GET("api/City/GetDistrict")
    Observable<BaseArrayBean<GetAddressBean>>getDistricts(@Query("id") int id);
    @Multipart
    @POST("api/Upload/PostImg")
    Observable<BaseObjectBean>uploadImage(@Part("type") String type, @PartMap Map<String, RequestBody> body);
    //登录
    @GET("api/Customer/Login")
    Observable<BaseObjectBean>login(@Query("tel") String tel,@Query("code") String code);
    //获取验证码
    @GET("api/Customer/SendCode")
    Observable<BaseObjectBean>sendCode(@Query("tel") String tel);
    //更改客户基本信息
    @POST("api/Customer/UpdateCard")
    Observable<BaseObjectBean>updateCard(@Body RequestBody body);
    //企业（员工）列表
    @GET("api/Interprise/List")
    Observable<BaseArrayBean<StaffList>> getStaffList(@Query("status") String status,@Query("enterpriseId") int enterpriseId);
    //获取图片列表
    @GET("api/Customer/GetPic")
    Observable<BaseArrayBean<PictureListBean>>getPictures();
    //通过邀请码查询企业
    @GET("api/Interprise/GetByInviteCode")
    Observable<BaseObjectBean<JoinCompanyMsg>>getJoinCompanyByInviteCode(@Query("inviteCode") String inviteCode);
    //下一步认证
    @GET("api/Customer/CompanyAuthNext")
    Observable<BaseObjectBean>nextCompanyAuth(@Query("id") int id);
    //申请加入企业
    @GET("api/Interprise/JoinEnterprise")
    Observable<BaseObjectBean>joinEnterprise(@Query("id") String id);
    //处理加入企业申请
    @POST("api/Interprise/Adopt")
    Observable<BaseObjectBean>adoptEnterprise(@Body RequestBody body);
    /**
     * Counterpart of adoptEnterprise: both post a caller-built RequestBody to the same Interprise
     * controller and declare a raw BaseObjectBean, so no payload class is given for the reply.
     */
    @POST("api/Interprise/Reject")
    Observable<BaseObjectBean>rejectEnterprise(@Body RequestBody body);
    /**
     * A further POST to the Interprise controller with the same shape; the body passes through
     * untouched, so the fields it carries are set by the caller and not by any class declared
     * here.
     */
    @POST("api/Interprise/Delete")
    Observable<BaseObjectBean>deleteEnterprise(@Body RequestBody body);


    /**
     * Like checkCertificate, it declares its own response class instead of a BaseObjectBean with a
     * type argument, so Gson maps the reply straight onto UpdateUserNatureObjectBean. It is a GET,
     * so the nature value travels URL-encoded in the query string: nature 2 gives
     * api/Customer/UpdateNature?nature=2.
     */
    @GET("api/Customer/UpdateNature")
    Observable<UpdateUserNatureObjectBean> updateNature(@Query("nature") String nature);
    //检查版本更新 (served from its own origin: ApiClient.VersionHostInterceptor)
    @GET("api/Version/Get")
    Observable<BaseObjectBean<AppUpdate>> getAppUpdate(@Query("ver") String ver, @Query("type") String type);


    //查询事故详情
    @GET("api/Accident/Detial")
    Observable<BaseObjectBean<AccidentDetail>>getAccidentDetail(@Query("accidentNo") String accidentNo);
    //查询事故列表
    @GET("api/Accident/List")
    Observable<BaseArrayBean<AccidentList>> getAccidentList(@Query("Status") int status,
                                                   @Query("PageIndex") int pageIndex,
                                                   @Query("PageSize") int pageSize);

}
