/*
 * Maps the cloud class Year, whose single string field "year" names one selectable year.
 */
package com.nordenix.salarycalculate.model.bean;

import android.os.Parcel;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

import java.util.Calendar;

@AVClassName("Year")
public class Year extends AVObject {
    public static final Creator CREATOR = AVObjectCreator.instance;

    public Year() {
       // The no-argument constructor fills in the current calendar year from the device clock as a
       // decimal string.
       put("year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    public Year(String year) {
        put("year", year);
    }

    public Year(Parcel in) {
        super(in);
    }

    public String getYear() {
        return getString("year");
    }
}
