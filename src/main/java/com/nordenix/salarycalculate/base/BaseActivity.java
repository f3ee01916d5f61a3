/*
 * Gives activities a single progress dialog that showProgress builds on first use and opens, and
 * hideProgress closes. Each call does nothing when the dialog is already in the wanted state, and
 * touches outside the dialog do not dismiss it.
 */
package com.nordenix.salarycalculate.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nordenix.salarycalculate.R;

public class BaseActivity extends AppCompatActivity {

  private Dialog progressDialog;

  public void showProgress() {
    // The dialog is built once and reused, so repeated calls never stack dialogs.
    if (progressDialog == null) {
      progressDialog = new Dialog(this, R.style.ProgressDialog);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setContentView(R.layout.progress_layout);
    }
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  public void hideProgress() {
    // Does nothing if showProgress has never run, because the dialog is still null then.
    if (progressDialog != null) {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
