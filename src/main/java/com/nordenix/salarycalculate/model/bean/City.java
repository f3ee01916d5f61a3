/*
 * Maps the cloud class City and reads its name and calculation template from the record's string
 * fields, which are null if the field is absent.
 */
package com.nordenix.salarycalculate.model.bean;

import android.os.Parcel;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

@AVClassName("City")
public class City extends AVObject {
    public static final Creator CREATOR = AVObjectCreator.instance;

    public City() {
    }

    // 序列化
    protected City(Parcel in) {
        super(in);
    }

    public String getCityName() {
        return getString("name");
    }

    public String getCalcTemplate() {
        return getString("calcTemplate");
    }
}
