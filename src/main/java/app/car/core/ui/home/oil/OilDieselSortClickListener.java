/*
 * Item click handler for the diesel grade list in the oil list fragment's drop-down menu. It marks
 * the clicked diesel row and clears the selection in the fragment's oilTypeAdapter and in the
 * natural adapter, so only one grade list shows a choice. It then stores the grade from
 * dieselGrades in selectedCity, resubmits the query through the presenter and closes the menu.
 */
package app.car.core.ui.home.oil;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.adapter.menu.OilTypeDieselSortAdapter;
import com.velvador.qlccar.adapter.menu.OilTypeNaturalSortAdapter;
import com.velvador.qlccar.ui.fragment.manger.OilListFragment;

import com.blankj.utilcode.util.SPUtils;

public class OilDieselSortClickListener implements AdapterView.OnItemClickListener {
    private final OilListFragment fragment;
    private final OilTypeNaturalSortAdapter naturalAdapter;
    private final OilTypeDieselSortAdapter dieselAdapter;

    public OilDieselSortClickListener(OilListFragment fragment, OilTypeDieselSortAdapter dieselAdapter, OilTypeNaturalSortAdapter naturalAdapter) {
        this.fragment = fragment;
        this.dieselAdapter = dieselAdapter;
        this.naturalAdapter = naturalAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        dieselAdapter.selectedPosition = position;
        dieselAdapter.notifyDataSetChanged();

        fragment.oilTypeAdapter.selectedPosition = -1;
        fragment.oilTypeAdapter.notifyDataSetChanged();

        naturalAdapter.selectedPosition = -1;
        naturalAdapter.notifyDataSetChanged();

        fragment.pageSize = position;
        // The position indexes dieselGrades directly, so the adapter's rows must follow that
        // array's order, and the request reuses the fragment's current radius, latitude and
        // longitude.
        String gasType = fragment.dieselGrades[position];
        fragment.selectedCity = gasType;

        if (fragment.presenter != null) {
            fragment.presenter.submitInfo(fragment.selectedCity, fragment.radius, fragment.latitude, fragment.longitude, SPUtils.getInstance().getString("phone"));
        }

        fragment.mDropDownMenu.setTabText(fragment.selectedCity + "#");
        fragment.mDropDownMenu.dismissMenu();
    }
}
