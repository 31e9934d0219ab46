/*
 * Receives dismiss events from a dialog in the company auth activity; the constructor and
 * onDismiss both take no action.
 */
package app.listener;

import android.content.DialogInterface;

import com.velvador.qlccar.ui.CompanyAuthWebViewActivity;

public class CompanyAuthDismissListener implements DialogInterface.OnDismissListener {
  
  public CompanyAuthDismissListener(CompanyAuthWebViewActivity activity) {
  }
  
  @Override
  public void onDismiss(DialogInterface dialog) {
  }
}
