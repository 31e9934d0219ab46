/*
 * Item click handler for the sort list in the oil list fragment's drop-down menu. It marks the
 * clicked row, maps the chosen sort label to a radius code, resubmits the query with the current
 * grade and coordinates, and shows the label on the tab.
 */
package app.car.core.ui.home.oil;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.ui.fragment.manger.OilListFragment;

import com.blankj.utilcode.util.SPUtils;

public class OilSortClickListener implements AdapterView.OnItemClickListener {
    private final OilListFragment fragment;

    public OilSortClickListener(OilListFragment fragment) {
            this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.sortAdapter.selectedPosition = position;
        fragment.sortAdapter.notifyDataSetChanged();
        fragment.selectedTab = position;

        // Only the 价格优先 label yields radius 2, while 距离优先 and any other label yield 1; for
        // example, clicking a 价格优先 row sends 2.
        if (fragment.sortItems[position].equals("距离优先")) {
            fragment.radius = 1;
        } else {
            if (fragment.sortItems[fragment.selectedTab].equals("价格优先")) {
                fragment.radius = 2;
            } else {
                fragment.radius = 1;
            }
        }

        if (fragment.presenter != null) {
            fragment.presenter.submitInfo(fragment.selectedCity, fragment.radius, fragment.latitude, fragment.longitude, SPUtils.getInstance().getString("phone"));
        }

        fragment.mDropDownMenu.setTabText(fragment.sortItems[fragment.selectedTab]);
        fragment.mDropDownMenu.dismissMenu();
    }

}
