/*
 * Cancel button of the personal auth bottom sheet: it closes the sheet and answers any pending
 * upload callback with null.
 */
package app.listener;

import android.view.View;

import com.velvador.qlccar.ui.PersonalAuthWebViewActivity;

public class PersonalAuthCancelClickListener implements View.OnClickListener {

  public final PersonalAuthWebViewActivity activity;

  public PersonalAuthCancelClickListener(PersonalAuthWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.bottomSheetDialog.dismiss();
    // Null is delivered once, then the field is cleared so the callback is not answered twice.
    if (activity.uploadMessageArray != null) {
      activity.uploadMessageArray.onReceiveValue(null);
      activity.uploadMessageArray = null;
    }
  }
}
