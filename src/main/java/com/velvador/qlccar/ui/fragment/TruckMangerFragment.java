/*
 * Presents the vehicle-management hub. initView hides the title bar's back button and sets its
 * title, and onViewClicked maps each bound entry id to a screen. Most entries open their own
 * activity. Several report entries share ToBeDevelopActivity and differ only by the "pageName"
 * extra, and the lease and bill order lists receive a "showTab" value. It keeps no state beyond
 * the two bound title-bar views and makes no requests.
 */
package com.velvador.qlccar.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.ui.BillOrderListActivity;
import com.velvador.qlccar.ui.ElectronicContractActivity;
import com.velvador.qlccar.ui.LeaseOrderListActivity;
import com.velvador.qlccar.ui.OilDiscountActivity;
import com.velvador.qlccar.ui.PersonalCenterActivity;
import com.velvador.qlccar.ui.truckManger.InvoiceMangerActivity;
import com.velvador.qlccar.ui.truckManger.LeasePledgeActivity;
import com.velvador.qlccar.ui.truckManger.MapTruckPositionActivity;
import com.velvador.qlccar.ui.truckManger.MapTruckTrackActivity;
import com.velvador.qlccar.ui.truckManger.OtherPlaceReturnCarActivity;
import com.velvador.qlccar.ui.truckManger.RemindAnnualReportActivity;
import com.velvador.qlccar.ui.truckManger.RemindInsuranceActivity;
import com.velvador.qlccar.ui.truckManger.RemindMaintainActivity;
import com.velvador.qlccar.ui.truckManger.RepairFactoryListActivity;
import com.velvador.qlccar.ui.truckManger.RepairMangerActivity;
import com.velvador.qlccar.ui.truckManger.ReplaceCarMangerActivity;
import com.velvador.qlccar.ui.truckManger.ToBeDevelopActivity;
import com.velvador.qlccar.ui.truckManger.TrafficAccidentActivity;
import com.velvador.qlccar.ui.truckManger.VehicleViolationsActivity;

import base.ui.BasePresenterFragment;

/**
 * @Description 车辆管理
 */
public class TruckMangerFragment extends BasePresenterFragment {
    /**
     * Title-bar text, set once in initView.
     */
    @BindView(R.id.titlebar_mTitle)
    public TextView titleName;
    /**
     * Hidden in initView.
     */
    @BindView(R.id.titlbar_back)
    public RelativeLayout back;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_truck_manger;
    }

    @Override
    public void initView(View rootView) {
        back.setVisibility(View.GONE);
        titleName.setText("车管家");
    }

    @OnClick({R.id.truckPersonalCenter, R.id.remindMaintain, R.id.remindAnnualReport, R.id.electronicContract
            , R.id.remindInsurance, R.id.myTruckPosition, R.id.myTruckRoute
            , R.id.leaseOrderList,R.id.repairManger,R.id.repairMap,R.id.trancedRep,R.id.leaseReturn,R.id.oilLev
            ,R.id.trafficAccidentReport,R.id.vehicleViolationsReport,
            R.id.maintainReport,R.id.brakeReport, R.id.claimGraph, R.id.invoice, R.id.repairReport
            , R.id.vehicleViolations, R.id.truckBillOrder, R.id.truckLeaseOrder, R.id.truckLeasePledge})
    public void onViewClicked(View view) {
        // Each id listed in the annotation has a case, and an id added there without one does
        // nothing when clicked. App.getInstance() and getActivity() only supply the package to
        // setClass, so either resolves the same component, and the fragment's startActivity
        // launches it from the host activity.
        switch (view.getId()) {
            case R.id.truckPersonalCenter:
                startActivity(new Intent().setClass(App.getInstance(), PersonalCenterActivity.class));
                break;
            case R.id.repairManger:
                startActivity(new Intent().setClass(App.getInstance(), RepairMangerActivity.class));
                break;
            case R.id.repairMap:
                startActivity(new Intent().setClass(App.getInstance(), RepairFactoryListActivity.class));
                break;
            case R.id.leaseOrderList:
                // leaseOrderList sends showTab 1, while truckLeaseOrder below sends 0, so these
                // two entries open LeaseOrderListActivity with different tab values.
                startActivity(new Intent().setClass(App.getInstance(), LeaseOrderListActivity.class).putExtra("showTab", 1));
                break;
            case R.id.trancedRep:
                startActivity(new Intent().setClass(App.getInstance(), ReplaceCarMangerActivity.class));
                break;
            case R.id.leaseReturn:
                startActivity(new Intent().setClass(App.getInstance(), OtherPlaceReturnCarActivity.class));
                break;
            case R.id.truckLeasePledge:
                startActivity(new Intent().setClass(App.getInstance(), LeasePledgeActivity.class));
                break;
            case R.id.claimGraph:
                // claimGraph, maintainReport, vehicleViolationsReport, brakeReport and
                // repairReport all open ToBeDevelopActivity, and each passes its own pageName
                // string.
                startActivity(new Intent().setClass(App.getInstance(), ToBeDevelopActivity.class).putExtra("pageName", "出险统计"));
                break;
            case R.id.maintainReport:
                startActivity(new Intent().setClass(App.getInstance(), ToBeDevelopActivity.class).putExtra("pageName", "保养报表"));
                break;
            case R.id.vehicleViolationsReport:
                startActivity(new Intent().setClass(App.getInstance(), ToBeDevelopActivity.class).putExtra("pageName", "违章报表"));
                break;
            case R.id.brakeReport:
                startActivity(new Intent().setClass(App.getInstance(), ToBeDevelopActivity.class).putExtra("pageName", "过户申请"));
                break;
            case R.id.trafficAccidentReport:
                // Unlike the other report entries, trafficAccidentReport has its own activity.
                startActivity(new Intent().setClass(App.getInstance(), TrafficAccidentActivity.class));
                break;
            case R.id.oilLev:
                startActivity(new Intent().setClass(App.getInstance(), OilDiscountActivity.class));
                break;
            case R.id.remindMaintain:
                startActivity(new Intent().setClass(App.getInstance(), RemindMaintainActivity.class));
                break;
            case R.id.remindAnnualReport:
                startActivity(new Intent().setClass(App.getInstance(), RemindAnnualReportActivity.class));
                break;
            case R.id.remindInsurance:
                startActivity(new Intent().setClass(App.getInstance(), RemindInsuranceActivity.class));
                break;
            case R.id.electronicContract:
                startActivity(new Intent().setClass(App.getInstance(), ElectronicContractActivity.class));
                break;
            case R.id.myTruckPosition:
                startActivity(new Intent().setClass(App.getInstance(), MapTruckPositionActivity.class));
                break;
            case R.id.myTruckRoute:
                startActivity(new Intent().setClass(App.getInstance(), MapTruckTrackActivity.class));
                break;
            case R.id.repairReport:
                startActivity(new Intent().setClass(App.getInstance(), ToBeDevelopActivity.class).putExtra("pageName", "维修报表"));
                break;
            case R.id.invoice:
                // invoice is the only entry here built with getActivity(); it still resolves to
                // InvoiceMangerActivity.
                startActivity(new Intent().setClass(getActivity(), InvoiceMangerActivity.class));
                break;
            case R.id.vehicleViolations:
                startActivity(new Intent().setClass(App.getInstance(), VehicleViolationsActivity.class));
                break;
            case R.id.truckBillOrder:
                // truckBillOrder passes showTab 0, the same value MineFragment's billOrder entry
                // uses.
                startActivity(new Intent().setClass(App.getInstance(), BillOrderListActivity.class).putExtra("showTab", 0));
                break;
            case R.id.truckLeaseOrder:
                startActivity(new Intent().setClass(App.getInstance(), LeaseOrderListActivity.class).putExtra("showTab", 0));
                break;
        }
    }
}
