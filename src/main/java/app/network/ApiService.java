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

import g.a.n;

import j.c0;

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
    n<BaseObjectBean>addCustomerInfo(@Body c0 body);
    //获取合同地址信息
    @GET("api/Contract/GetContractAddress")
    n<BaseObjectBean<ContractAddress>>getContractAddress();
    //新增合同地址
    @POST("api/Contract/AddAddress")
    n<BaseObjectBean>addContractAddress(@Body c0 body);
    //查询电子合同
    @GET("api/Contract/List")
    n<BaseArrayBean<ElectronicContractBean>>getElectronicContracts(@Query("status")int status);
    //查询合同详情
    @GET("api/Contract/Detail")
    n<BaseObjectBean<ElectronicContractDetailBean>>getContractDetail(@Query("id")int id);
    //签订合同
    @GET("api/Contract/Sign")
    n<BaseObjectBean>signContract(@Query("contractId")String contractId);
    //查询订单详情
    @GET("api/Order/Get")
    n<BaseObjectBean<LeaseOrderDetail>> getLeaseOrderDetail(@Query("id") int id);
    //查询租赁订单列表
    @GET("api/Order/List")
    n<BaseArrayBean<LeaseTruckOrderList>> getLeaseOrderList(@Query("status") int status,
                                                                                 @Query("pageIndex") int pageIndex,
                                                                                 @Query("pageSize") int pageSize);
    //获取押金交租
    @GET("api/Bill/Deposit")
    n<BaseArrayBean<MyDepositList>> getMyDepositList(@Query("status") int status);
   @GET("api/Order/VehicleDownList")
    n<BaseArrayBean<VehicleNum>> getVehicleDownList(@Query("name") String name);
    //提交订单前结算租金
    @GET("api/Order/CalcMoney")
    n<BaseObjectBean<ListDetailsCale>> calcMoney(@Query("cityId") int cityId,@Query("vehicleTypeId") int vehicleTypeId,@Query("beginTime") String beginTime,@Query("endTime") String endTime);
    //提交订单
    @POST("api/Order/AddOrder")
    n<BaseObjectBean> addOrder(@Body c0 body);
    //取消订单
    @POST("api/Order/CancelOrder")
    n<BaseObjectBean> cancelOrder(@Body c0 body);
    //订单确认
    @GET("api/Order/OrderConfirm")
    n<BaseObjectBean<LeaseTruckDetail>>confirmLeaseOrder(@Query("shopId") int shopId,@Query("vehicleTypeId")int vehicleTypeId);
    //提交退款申请
    @POST("api/Bill/AddReturnDeposit")
    n<BaseObjectBean> addReturnDeposit(@Body c0 body);
    //查询换车申请内容
    @GET("api/OrderReplace/OrderReplaceInfo")
    n<BaseObjectBean<ReplaceCarOrderInfo>>getReplaceOrderInfo(@Query("id") int id);
    //查询换车订单
    @GET("api/OrderReplace/VehicleReplaceList")
    n<BaseArrayBean<ReplaceCarOrderListInfo>>getReplaceOrderList(@Query("status") int status,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize);
    //查询换车订单详情
    @GET("api/OrderReplace/VehicleReplaceDetail")
    n<BaseObjectBean<ReplaceCarOrderDetail>>getReplaceCarOrderDetail(@Query("id") int id);
    //提交换车订单
    @POST("api/OrderReplace/AddReplace")
    n<BaseObjectBean> addReplaceOrder(@Body c0 body);
    //支付车辆租金
    @GET("api/Pay/PayApp")
    n<BaseObjectBean> payApp(@Query("orderId") String orderId,@Query("billNo") String billNo,@Query("payMoney") double payMoney,@Query("clientIp") String clientIp,@Query("gateWay") String gateWay,@Query("type") String type);


    //按城市查询门店列表
    @GET("api/Shop/List")
    n<BaseArrayBean<ShopList>> getShopList(@Query("cityName") String cityName);
    //查询可跨城来车的城市车辆信息
    @POST("api/HgcOrder/VehicleList")
    n<BaseArrayBean<HGCVehicleList>> getHgcVehicleList(@Query("cityId") String cityId,@Body c0 body);
    //查询订单状态进展
    @GET("api/HgcOrder/PurchaseDetail")
    n<BaseObjectBean<HgcSchedule>> getHgcSchedule(@Query("orderNo") String orderNo);
    //跨城来车详情
    @GET("api/HgcOrder/OrderDetail")
    n<BaseObjectBean<HgcOrderDetail>> getHgcOrderDetail(@Query("id") int id);
    //查询门店车辆列表
    @GET("api/Order/VehicleList")
    n<BaseArrayBean<VehicleList>> getOrderDetailVehicleList(@Query("shopId") int shopId);
    //获取跨城本地价格
    @GET("api/HgcOrder/Get")
    n<BaseObjectBean<HgcTruckDetail>> getHgcTruckDetail(@Query("shopId") int shopId,
                                                    @Query("vehicleTypeId") int vehicleTypeId);
    //提交装车订单
    @POST("api/HgcOrder/AddOrder")
    n<BaseObjectBean> addHgcOrder(@Body c0 body);
    //我的门店信息
    @GET("api/Shop/Get")
    n<BaseObjectBean<ShopMsg>>getShopMsg(@Query("cityName") String cityName);

    //查询筛选状态
    @GET("api/HgcOrder/DicList")
    n<BaseArrayBean<VehicleFiltrate>>getVehicleDicList();
    //查询品牌
    @GET("api/HgcOrder/BrandList")
    n<BaseArrayBean<VehicleFiltrate>>getBrandList();
    //更多筛选
    @GET("api/HgcOrder/SearchMore")
    n<BaseObjectBean<VehicleFiltrateSearchMore>>getVehicleFiltrateSearchMore();
    //跨城订单列表查询
    @GET("api/HgcOrder/OrderList")
    n<BaseArrayBean<HgcTruckOrderList>>getHgcTruckOrderList(@Query("status") int status);
    //获取车辆GPS信息
    @POST("api/Gps/Get")
    n<BaseArrayBean<TruckPosition>> getTruckPositions(@Body c0 body);
    //获取车辆GPS轨迹查询
    @GET("api/Gps/List")
    n<BaseArrayBean<GpsTrack>>getGpsTrack(@Query("vehicleNo") String vehicleNo,@Query("beginTime") String beginTime,@Query("endTime") String endTime);
    //违章
    @GET("api/Violation/GetAllViolationInfo")
    n<BaseArrayBean<ViolationList>>getViolationList(@Query("vehicleNo") String vehicleNo,@Query("status") String status,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("pageSize") int pageSize);
    //违章详情
    @GET("api/Violation/ViolationDetails")
    n<BaseObjectBean<ViolationDetail>>getViolationDetail(@Query("id") int id);
    //立即处理
    @POST("api/Violation/ViolationHandleH5")
    n<BaseObjectBean>handleViolation(@Body c0 body);
    //保险
    @GET("api/Insure/List")
    n<BaseArrayBean<RemindInsurance>>getInsuranceList(@Query("VehicleNo") String vehicleNo,
                                                      @Query("PageIndex") int pageIndex,
                                                      @Query("PageSize") int pageSize);
    //年检提醒
    @GET("api/Inspection/List")
    n<BaseArrayBean<RemindAnnualReport>>getInspectionList(@Query("VehicleNo") String vehicleNo,
                                                          @Query("PageIndex") int pageIndex,
                                                          @Query("PageSize") int pageSize);
    //保养
    @GET("api/Repair/MaintainList")
    n<BaseArrayBean<RemindMaintain>>getMaintainList(@Query("VehicleNo") String vehicleNo,
                                                    @Query("PageIndex") int pageIndex,
                                                    @Query("PageSize") int pageSize);
    //选择保养门店
    @GET("api/Repair/CityList")
    n<BaseArrayBean<RepairCity>>getRepairCityList(@Query("name") String name);
    @GET("api/Repair/RepaireList")
    n<BaseArrayBean<RepairFactoryList>>getRepairFactoryList(@Query("cityId") int cityId,@Query("pageIndex") int pageIndex,
                                                    @Query("pageSize") int pageSize);
    //提交预约
    @POST("api/Repair/Post")
    n<BaseObjectBean>postRepair(@Body c0 body);
    //维修
    @GET("api/Repair/RepairList")
    n<BaseArrayBean<RepairList>>getRepairList(@Query("PageIndex") int pageIndex,
                                              @Query("pageSize") int pageSize,@Query("Status") int status,@Query("CustomerNo") String customerNo);
    //维修详情
    @GET("api/Repair/Detail")
    n<BaseObjectBean<RepairDetail>>getRepairDetail(@Query("id") int id);
    //维修进度
    @GET("api/Repair/Progress")
    n<BaseArrayBean<RepairProgress>>getRepairProgress(@Query("id") int id);
    //维修清单
    @GET("api/Repair/PartsDetail")
    n<BaseObjectBean<RepairPartsDetail>>getRepairPartsDetail(@Query("repaireNo") String repaireNo);
    //加油优惠列表
    @GET("api/Oil/List")
    n<BaseArrayBean<OilDiscount>>getOilDiscountList(@Query("oilType") String oilType,@Query("sortType") int sortType,
                                                    @Query("lng") double lng,@Query("lat") double lat,
                                                    @Query("mobileNo") String mobileNo);
    //油站优惠详情
    @GET("api/Oil/Get")
    n<BaseObjectBean<OilDiscountDetail>>getOilDiscountDetail(@Query("gasId") String gasId,@Query("mobileNo") String mobileNo);
    //加油支付
    @GET("api/Oil/Pay")
    n<BaseObjectBean>payOil(@Query("gasId") String gasId,@Query("mobileNo") String mobileNo,@Query("gunNo") String gunNo);
    //加油订单查询
    @GET("api/Oil/GetOrder")
    n<BaseArrayBean<OilOrderList>>getOilOrderList(@Query("status") int status,@Query("mobileNo") String mobileNo);
    //订单续费
    @GET("api/OrderRelet/Get")
    n<BaseObjectBean<RenewOrderMsg>>getRenewOrder(@Query("id") int id);
    @POST("api/OrderRelet/Post")
    n<BaseObjectBean>postRenewOrder(@Body c0 body);
    //查询司机信息
    @GET("api/Driver/List")
    n<BaseArrayBean<DriverList>>getDriverList();
    //新增司机
    @POST("api/Driver/Add")
    n<BaseObjectBean>addDriver(@Body c0 body);
    //还车详情
    @GET("api/Order/GetShort")
    n<BaseObjectBean<ReturnCarMsg>>getReturnCarShort(@Query("id") int id);
    //跨城还车查询订单信息
    @GET("api/Order/GetOtherShort")
    n<BaseObjectBean<OtherPlaceReturnCarMsg>>getOtherPlaceReturnCarMsg(@Query("id") int id);
    //跨城提交还车
    @POST("api/Order/ReturnOtherShop")
    n<BaseObjectBean> returnOtherShop(@Body c0 body);
    //退车费用计算
    @GET("api/OrderBreak/Calc")
    n<BaseObjectBean<BreakCale>>calcBreak(@Query("orderNo") String orderNo,@Query("returnTime") String returnTime);
    //获取账单
    @GET("api/Bill/List")
    n<BaseArrayBean<BillOrderList>>getBillList(@Query("status") int status, @Query("payType") int payType, @Query("orderNo") String orderNo);
    //跨城订单账单列表
    @GET("api/HgcOrder/BillList")
    n<BaseArrayBean<BillHgcOrderList>>getHgcBillList(@Query("status") int status);
    //押金详情
    @GET("api/Bill/DepositDetail")
    n<BaseObjectBean<DepositDetail>>getDepositDetail(@Query("id") int id);
    //退款详情
    @GET("api/Bill/GetDepositShort")
    n<BaseObjectBean<RefundDeposit>>getRefundDeposit(@Query("id") int id,@Query("orderId") int orderId);
    //发票列表
    @GET("api/Invoice/List")
    n<BaseArrayBean<InvoiceList>>getInvoiceList();
    //发票可选账单列表
    @GET("api/Bill/GetInvoiceBillList")
    n<BaseArrayBean<InvoiceChooseBillList>>getInvoiceChooseBillList();
    //获取选择计算后的账单信息
    @GET("api/Bill/GetBillInfo")
    n<BaseArrayBean<InvoiceSelectedBillMsg>>getBillInfo(@Query("idStr") String idStr);
    //新增发票
    @POST("api/Invoice/Post")
    n<BaseObjectBean>postInvoice(@Body c0 body);
    //查询发票详情
    @GET("api/Invoice/Detail")
    n<BaseObjectBean<InvoiceDetail>>getInvoiceDetail(@Query("id") int id);
    @POST("api/Customer/UpdateEnterpriseInfo")
    n<BaseObjectBean>updateEnterpriseInfo(@Body c0 body);
    //地址列表
    @GET("api/DeliveryAddress/List")
    n<BaseArrayBean<MyAddressList>>getDeliveryAddressList();
    //详情查询
    @GET("api/DeliveryAddress/Get")
    n<BaseObjectBean<MyAddressList>>getDeliveryAddress(@Query("id") int id);
    //新增地址
    @POST("api/DeliveryAddress/Post")
    n<BaseObjectBean>postDeliveryAddress(@Body c0 body);
    //查询认证状态
    @GET("api/Customer/CheckCertificate")
    n<CheckPersonalAuthObjectBean>checkCertificate();
    //查询基本信息
    @GET("api/Customer/Get")
    n<BaseObjectBean<UserInfo>>getUserInfo();
    //查询客户车辆
    @GET("api/Customer/VehicleDownList")
    n<BaseArrayBean<VehicleNum>>getCustomerVehicleDownList(@Query("name") String name);
    //提交企业信息
    @POST("api/Customer/AddCompanyInfo")
    n<BaseObjectBean>addCompanyInfo(@Body c0 body);
    //获取地址
    @GET("api/City/GetProvince")
    n<BaseArrayBean<GetAddressBean>>getProvince();
    @GET("api/City/GetCity")
    n<BaseArrayBean<GetAddressBean>>getCities(@Query("id") int id);
    @GET("api/City/GetDistrict")
    n<BaseArrayBean<GetAddressBean>>getDistricts(@Query("id") int id);
    @Multipart
    @POST("api/Upload/PostImg")
    n<BaseObjectBean>uploadImage(@Part("type") String type, @PartMap Map<String, c0> body);
    //登录
    @GET("api/Customer/Login")
    n<BaseObjectBean>login(@Query("tel") String tel,@Query("code") String code);
    //获取验证码
    @GET("api/Customer/SendCode")
    n<BaseObjectBean>sendCode(@Query("tel") String tel);
    //更改客户基本信息
    @POST("api/Customer/UpdateCard")
    n<BaseObjectBean>updateCard(@Body c0 body);
    //企业（员工）列表
    @GET("api/Interprise/List")
    n<BaseArrayBean<StaffList>> getStaffList(@Query("status") String status,@Query("enterpriseId") int enterpriseId);
    //获取图片列表
    @GET("api/Customer/GetPic")
    n<BaseArrayBean<PictureListBean>>getPictures();
    //通过邀请码查询企业
    @GET("api/Interprise/GetByInviteCode")
    n<BaseObjectBean<JoinCompanyMsg>>getJoinCompanyByInviteCode(@Query("inviteCode") String inviteCode);
    //下一步认证
    @GET("api/Customer/CompanyAuthNext")
    n<BaseObjectBean>nextCompanyAuth(@Query("id") int id);
    //申请加入企业
    @GET("api/Interprise/JoinEnterprise")
    n<BaseObjectBean>joinEnterprise(@Query("id") String id);
    //处理加入企业申请
    @POST("api/Interprise/Adopt")
    n<BaseObjectBean>adoptEnterprise(@Body c0 body);
    @POST("api/Interprise/Reject")
    n<BaseObjectBean>rejectEnterprise(@Body c0 body);
    @POST("api/Interprise/Delete")
    n<BaseObjectBean>deleteEnterprise(@Body c0 body);


    @GET("api/Customer/UpdateNature")
    n<UpdateUserNatureObjectBean> updateNature(@Query("nature") String nature);
    //检查版本更新
    @GET("http://203.0.113.10:8002/api/Version/Get")
    n<BaseObjectBean<AppUpdate>> getAppUpdate(@Query("ver") String ver, @Query("type") String type);


    //查询事故详情
    @GET("api/Accident/Detial")
    n<BaseObjectBean<AccidentDetail>>getAccidentDetail(@Query("accidentNo") String accidentNo);
    //查询事故列表
    @GET("api/Accident/List")
    n<BaseArrayBean<AccidentList>> getAccidentList(@Query("Status") int status,
                                                   @Query("PageIndex") int pageIndex,
                                                   @Query("PageSize") int pageSize);

}
