/*
 * Builds and sends the truck list search from the filter menu's current selections. Each filter
 * whose selected index on the activity is not -1 is copied into an HGCParameter, either as an id
 * or as a min and max pair. The tab index and the paging values are always set. The parameter is
 * serialized to JSON with Gson and passed as the request body to the presenter's fetchList, along
 * with the cityId intent extra. The dropdown menu is then closed.
 */
package app.listener;

import android.view.View;

import com.velvador.qlccar.bean.main.HGCParameter;
import com.velvador.qlccar.ui.TruckHgcListActivity;

import app.presenter.list.ListPresenter;
import com.google.gson.Gson;
import okhttp3.RequestBody;
import okhttp3.MediaType;

public class TruckHgcSearchClick implements View.OnClickListener {

    public final TruckHgcListActivity activity;

    public TruckHgcSearchClick(TruckHgcListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Gson gsonHelper = new Gson();
        HGCParameter hgcParameter = new HGCParameter();
        // -1 means nothing was picked, so that field of HGCParameter stays as constructed. Any
        // other index must lie inside its list, or get throws IndexOutOfBoundsException.
        if (activity.selectedCabWidthIndex != -1) {
            hgcParameter.setCabWidth(activity.cabWidthList.get(activity.selectedCabWidthIndex).getId());
        }
        if (activity.selectedEngineIndex != -1) {
            hgcParameter.setEngineBrandId(activity.engineList.get(activity.selectedEngineIndex).getId());
        }
        if (activity.selectedIndustryIndex != -1) {
            hgcParameter.setIndustryId(activity.industryList.get(activity.selectedIndustryIndex).getId());
        }
        if (activity.selectedStandardLoadIndex != -1) {
            // Range filters send both bounds of the chosen entry; for example, an entry with
            // minNum 10 and maxNum 20 sets loadMin to 10 and loadMax to 20.
            hgcParameter.setLoadMax(activity.standardLoadList.get(activity.selectedStandardLoadIndex).getMaxNum());
            hgcParameter.setLoadMin(activity.standardLoadList.get(activity.selectedStandardLoadIndex).getMinNum());
        }
        if (activity.selectedHorsePowerIndex != -1) {
            hgcParameter.setEngineHorseMax(activity.horsePowerList.get(activity.selectedHorsePowerIndex).getMaxNum());
            hgcParameter.setEngineHorseMin(activity.horsePowerList.get(activity.selectedHorsePowerIndex).getMinNum());
        }
        if (activity.selectedCargoSquareNumIndex != -1) {
            hgcParameter.setCargoSquareNumMax(activity.cargoSquareNumList.get(activity.selectedCargoSquareNumIndex).getMaxNum());
            hgcParameter.setCargoSquareNumMin(activity.cargoSquareNumList.get(activity.selectedCargoSquareNumIndex).getMinNum());
        }

        if (activity.selectedChassisPriceIndex != -1) {
            hgcParameter.setMarketChassisPriceMax(activity.chassisPriceList.get(activity.selectedChassisPriceIndex).getMaxNum());
            hgcParameter.setMarketChassisPriceMin(activity.chassisPriceList.get(activity.selectedChassisPriceIndex).getMinNum());
        }

        int selectedChildIndex = activity.selectedStandardLoadIndex;

        hgcParameter.setDisplayIndex(activity.selectedTabIndex);
        hgcParameter.setBrandId(activity.pageNum);
        hgcParameter.setTypeId(activity.pageSize);

        String json = gsonHelper.toJson(hgcParameter);
        // The JSON string is sent with this content type and encoded as UTF-8, the charset named
        // in the MediaType.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Without a presenter no request is made, but the menu below still closes.
        if (activity.presenter != null) {
            ((ListPresenter) activity.presenter).fetchList(activity.getIntent().getStringExtra("cityId"), body);
        }

        activity.mDropDownMenu.dismissMenu();
    }
}
