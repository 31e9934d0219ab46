/*
 * Handles a tap on the sort list: it highlights the row, stores its index and maps the option's
 * text to an order in selectedTabIndex. It then rebuilds and sends the same filtered list request
 * as the brand and size listeners, with the brand id from pageNum, the size id from pageSize and
 * each filter not set to -1, and closes the drop-down menu.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.velvador.qlccar.bean.main.HGCParameter;
import com.velvador.qlccar.ui.TruckHgcListActivity;

import app.presenter.list.ListPresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能：排序
 */
public class SortItemClickListener implements AdapterView.OnItemClickListener{

    private final TruckHgcListActivity activity;

    public SortItemClickListener(TruckHgcListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //  排序
        activity.sortAdapter.selectedPosition = position;
        activity.sortAdapter.notifyDataSetChanged();
        // 获取index
        activity.selectedSortIndex = position;
        // 按排序项设置显示顺序
        if (activity.sortOptions[position].equals("销量高")) {
            activity.selectedTabIndex = 0;
        } else if (activity.sortOptions[activity.selectedSortIndex].equals("底盘价格高")) {
            activity.selectedTabIndex = 1;
        } else if (activity.sortOptions[activity.selectedSortIndex].equals("底盘价格低")) {
            activity.selectedTabIndex = 2;
        } else {
            activity.selectedTabIndex = 0;
        }
        Gson helper = new Gson();
        HGCParameter parameter = new HGCParameter();
        parameter.setDisplayIndex(activity.selectedTabIndex);
        // Brand and size are not changed by this tap; they keep whatever the last brand and size
        // taps stored.
        parameter.setBrandId(activity.pageNum);
        parameter.setTypeId(activity.pageSize);
        // Each filter adds its fields only when its index is not -1, e.g. a chassis price option
        // with min 10 and max 20 sends marketChassisPriceMin 10 and marketChassisPriceMax 20.
        if (activity.selectedCabWidthIndex != -1) {
            parameter.setCabWidth(activity.cabWidthList.get(activity.selectedCabWidthIndex).getId());
        }
        if (activity.selectedEngineIndex != -1) {
            parameter.setEngineBrandId(activity.engineList.get(activity.selectedEngineIndex).getId());
        }
        if (activity.selectedIndustryIndex != -1) {
            parameter.setIndustryId(activity.industryList.get(activity.selectedIndustryIndex).getId());
        }
        if (activity.selectedStandardLoadIndex != -1) {
            parameter.setLoadMax(activity.standardLoadList.get(activity.selectedStandardLoadIndex).getMaxNum());
            parameter.setLoadMin(activity.standardLoadList.get(activity.selectedStandardLoadIndex).getMinNum());
        }
        if (activity.selectedHorsePowerIndex != -1) {
            parameter.setEngineHorseMax(activity.horsePowerList.get(activity.selectedHorsePowerIndex).getMaxNum());
            parameter.setEngineHorseMin(activity.horsePowerList.get(activity.selectedHorsePowerIndex).getMinNum());
        }
        if (activity.selectedCargoSquareNumIndex != -1) {
            parameter.setCargoSquareNumMax(activity.cargoSquareNumList.get(activity.selectedCargoSquareNumIndex).getMaxNum());
            parameter.setCargoSquareNumMin(activity.cargoSquareNumList.get(activity.selectedCargoSquareNumIndex).getMinNum());
        }
        if (activity.selectedChassisPriceIndex != -1) {
            parameter.setMarketChassisPriceMax(activity.chassisPriceList.get(activity.selectedChassisPriceIndex).getMaxNum());
            parameter.setMarketChassisPriceMin(activity.chassisPriceList.get(activity.selectedChassisPriceIndex).getMinNum());
        }
        String json = helper.toJson(parameter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Without a presenter no request goes out, but the new order stays stored and is sent with
        // the next brand or size tap.
        if (activity.presenter != null) {
            // 按筛选条件获取列表数据
            ((ListPresenter) activity.presenter).fetchList(activity.getIntent().getStringExtra("cityId"), body);
        }
        int standardLoad = activity.selectedStandardLoadIndex;
        // 当选择了按钮后面的内容列表
        activity.mDropDownMenu.dismissMenu();
    }
}
