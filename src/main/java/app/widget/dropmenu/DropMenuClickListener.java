/*
 * Click listener bound to one drop-down menu and one of its tab views. Each click passes that
 * fixed pair to DropDownMenu.handleTabClick.
 */
package app.widget.dropmenu;

import android.view.View;
import android.widget.TextView;

import com.velvador.qlccar.widget.dropMenu.DropDownMenu;

public class DropMenuClickListener implements View.OnClickListener {
    public final DropDownMenu menu;
    public final TextView tabView;

    public DropMenuClickListener(DropDownMenu menu, TextView tabView) {
        this.menu = menu;
        this.tabView = tabView;
    }


    @Override
    public void onClick(View view) {
        // The clicked view is ignored; the stored tab decides which tab is handled.
        DropDownMenu.handleTabClick(menu, tabView);
    }


}
