/*
 * When the dialog button is pressed, finishes the detail activity, posts an UpdateEvent with
 * update set to true on the default EventBus, and returns false.
 */
package app.truck.ui;

import android.view.View;

import com.velvador.qlccar.bean.UpdateEvent;
import com.velvador.qlccar.ui.truckManger.ViolationEditableDetailActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import org.greenrobot.eventbus.EventBus;

public class ViolationEditableDetailFinishListener implements OnDialogButtonClickListener {
    public final ViolationEditableDetailActivity activity;

    public ViolationEditableDetailFinishListener(ViolationEditableDetailActivity violationEditableDetailActivity) {
        activity = violationEditableDetailActivity;
    }

    @Override
    public boolean onClick(BaseDialog dialog, View v) {
        // finish() only schedules the activity's end, so the event below is still posted within
        // this same call.
        activity.finish();
        UpdateEvent myEvent = new UpdateEvent();
        myEvent.setUpdate(true);
        EventBus.getDefault().post(myEvent);
        // The false result leaves the click to the dialog library's default handling.
        return false;
    }
}
