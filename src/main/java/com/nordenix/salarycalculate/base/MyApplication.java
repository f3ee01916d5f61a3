/*
 * Keeps the running Application in a static field for global access. At startup it registers the
 * four model subclasses with the LeanCloud SDK, initializes the SDK, and sets the logger's tag and
 * method count. getInstance returns null until onCreate has run.
 */
package com.nordenix.salarycalculate.base;

import android.app.Application;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.nordenix.salarycalculate.model.bean.CalcBase;
import com.nordenix.salarycalculate.model.bean.CalcRatio;
import com.nordenix.salarycalculate.model.bean.City;
import com.nordenix.salarycalculate.model.bean.Year;
import com.orhanobut.logger.Logger;

public class MyApplication extends Application {

  private static MyApplication sInstance;

  public static MyApplication getInstance() {
    return sInstance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    sInstance = this;

    initLeanCloud();

    Logger.init("SALARY_CALCULATE").methodCount(3);
  }

  private void initLeanCloud() {
    // Subclasses are registered before initialize so that objects the SDK creates or parses come
    // back as these types.
    AVObject.registerSubclass(Year.class);
    AVObject.registerSubclass(City.class);
    AVObject.registerSubclass(CalcBase.class);
    AVObject.registerSubclass(CalcRatio.class);
    AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY");
  }
}
