/*
 * Handles a tap on the truck brand list: it highlights the row, stores that brand's id in the
 * activity's pageNum and builds an HGCParameter. The parameter holds that id, the size id in
 * pageSize, the order in selectedTabIndex and each filter whose selected index is not -1. Gson
 * turns it into a JSON request body, the activity's ListPresenter reloads the list for the
 * intent's cityId, and the drop-down menu closes. All of this state lives in TruckHgcListActivity
 * fields, which the size and sort listeners read and write the same way.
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
 * 车型品牌
 */
public class BranchItemClickListener implements AdapterView.OnItemClickListener {

    private final TruckHgcListActivity activity;

    public BranchItemClickListener(TruckHgcListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Setting selectedPosition before notifyDataSetChanged lets the redraw show the new
        // highlight; position 3 marks the fourth row.
        activity.branchListAdapter.selectedPosition = position;
        activity.branchListAdapter.notifyDataSetChanged();
        // 获取index
        activity.selectedTruckSizeIndex = position;
        // 获取车型品牌id传递服务器
        activity.pageNum = activity.branchList.get(position).getId();
        Gson helper = new Gson();
        HGCParameter parameter = new HGCParameter();
        parameter.setDisplayIndex(activity.selectedTabIndex);
        // brandId comes from this tap, while typeId reuses the size id left by the last size tap,
        // so changing brand keeps the chosen size.
        parameter.setBrandId(activity.pageNum);
        parameter.setTypeId(activity.pageSize);
        // An index of -1 means no choice and leaves the field out of the JSON; any other index
        // must be valid in its list or get throws.
        if (activity.selectedCabWidthIndex != -1) {
            parameter.setCabWidth(activity.cabWidthList.get(activity.selectedCabWidthIndex).getId());
        }
        if (activity.selectedEngineIndex != -1) {
            parameter.setEngineBrandId(activity.engineList.get(activity.selectedEngineIndex).getId());
        }
        if (activity.selectedIndustryIndex != -1) {
            parameter.setIndustryId(activity.industryList.get(activity.selectedIndustryIndex).getId());
        }
        // A range filter sends both bounds of one option, e.g. an option with min 2 and max 5
        // sends loadMin 2 and loadMax 5.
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
        // With no presenter attached no request is made, but the menu below still closes.
        if (activity.presenter != null) {
            // 按筛选条件获取列表数据
            ((ListPresenter) activity.presenter).fetchList(activity.getIntent().getStringExtra("cityId"), body);
        }
        int standardLoad = activity.selectedStandardLoadIndex;
        // 当选择了按钮后面的内容列表
        activity.mDropDownMenu.dismissMenu();
    }
}
