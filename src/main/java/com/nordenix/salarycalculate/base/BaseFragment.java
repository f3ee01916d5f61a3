package com.nordenix.salarycalculate.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

public class BaseFragment extends Fragment {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Subclass hook, called after super.onViewCreated with the same root view.
    onViewReady(view);
  }

  /**
   * Called when view is ready to be manipulated.
   *
   * @param view the root view of this fragment
   */
  protected void onViewReady(View view) {

  }
}
