package com.peltadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" object of HomeModel: the list of names under its own "data" key. The field is public
 * because Kotlin callers read it as mData.
 */
public class DataModel {

    @SerializedName("data")
    public List<Datum> mData;

    public List<Datum> getmData() {
        return mData;
    }

    public void setmData(List<Datum> data) {
        mData = data;
    }

}
