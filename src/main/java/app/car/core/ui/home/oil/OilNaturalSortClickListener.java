/*
 * Item click handler for the grade list backed by the natural sort adapter in the oil list
 * fragment's drop-down menu. It marks the clicked row and clears the diesel adapter and the
 * fragment's oilTypeAdapter, so only one grade list shows a choice. It then stores the grade from
 * gasTypes in selectedCity, resubmits the query with the current radius and coordinates, and
 * closes the menu.
 */
package app.car.core.ui.home.oil;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.adapter.menu.OilTypeDieselSortAdapter;
import com.velvador.qlccar.adapter.menu.OilTypeNaturalSortAdapter;
import com.velvador.qlccar.ui.fragment.manger.OilListFragment;

import com.blankj.utilcode.util.SPUtils;

public class OilNaturalSortClickListener implements AdapterView.OnItemClickListener {
    private final OilListFragment fragment;
    private final OilTypeNaturalSortAdapter naturalAdapter;
    private final OilTypeDieselSortAdapter dieselAdapter;

    public OilNaturalSortClickListener(OilListFragment fragment, OilTypeNaturalSortAdapter naturalAdapter, OilTypeDieselSortAdapter dieselAdapter) {
        this.fragment = fragment;
        this.naturalAdapter = naturalAdapter;
        this.dieselAdapter = dieselAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        naturalAdapter.selectedPosition = position;
        naturalAdapter.notifyDataSetChanged();

        dieselAdapter.selectedPosition = -1;
        dieselAdapter.notifyDataSetChanged();

        fragment.oilTypeAdapter.selectedPosition = -1;
        fragment.oilTypeAdapter.notifyDataSetChanged();

        // Unlike the other grade handlers, this one records the row in selectedMenu and reads
        // gasTypes, so position must stay within that array and follow its order.
        fragment.selectedMenu = position;
        String gasType = fragment.gasTypes[position];
        fragment.selectedCity = gasType;

        if (fragment.presenter != null) {
            fragment.presenter.submitInfo(fragment.selectedCity, fragment.radius, fragment.latitude, fragment.longitude, SPUtils.getInstance().getString("phone"));
        }

        fragment.mDropDownMenu.setTabText(fragment.selectedCity + "#");
        fragment.mDropDownMenu.dismissMenu();
    }
}
