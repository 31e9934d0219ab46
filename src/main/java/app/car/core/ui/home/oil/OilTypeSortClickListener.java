/*
 * Item click handler for the grade list backed by the fragment's oilTypeAdapter in the oil list
 * drop-down menu. It marks the clicked row and clears both the diesel and natural adapters, so
 * only one grade list shows a choice. It then stores the grade from gasGrades in selectedCity,
 * resubmits the query with the current radius and coordinates, and closes the menu.
 */
package app.car.core.ui.home.oil;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.adapter.menu.OilTypeDieselSortAdapter;
import com.velvador.qlccar.adapter.menu.OilTypeNaturalSortAdapter;
import com.velvador.qlccar.ui.fragment.manger.OilListFragment;

import com.blankj.utilcode.util.SPUtils;

public class OilTypeSortClickListener implements AdapterView.OnItemClickListener {
    private final OilListFragment fragment;
    private final OilTypeNaturalSortAdapter naturalAdapter;
    private final OilTypeDieselSortAdapter dieselAdapter;

    public OilTypeSortClickListener(OilListFragment fragment, OilTypeDieselSortAdapter dieselAdapter, OilTypeNaturalSortAdapter naturalAdapter) {
        this.fragment = fragment;
        this.dieselAdapter = dieselAdapter;
        this.naturalAdapter = naturalAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.oilTypeAdapter.selectedPosition = position;
        fragment.oilTypeAdapter.notifyDataSetChanged();

        dieselAdapter.selectedPosition = -1;
        dieselAdapter.notifyDataSetChanged();

        naturalAdapter.selectedPosition = -1;
        naturalAdapter.notifyDataSetChanged();

        // The row index is kept in pageIndex and used to read gasGrades, so the adapter rows must
        // follow gasGrades order and position must stay within that array.
        fragment.pageIndex = position;
        String gasType = fragment.gasGrades[position];
        fragment.selectedCity = gasType;

        if (fragment.presenter != null) {
            fragment.presenter.submitInfo(fragment.selectedCity, fragment.radius, fragment.latitude, fragment.longitude, SPUtils.getInstance().getString("phone"));
        }

        fragment.mDropDownMenu.setTabText(fragment.selectedCity + "#");
        fragment.mDropDownMenu.dismissMenu();
    }

}
