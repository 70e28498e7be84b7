/*
 * Response envelope parsed by Gson, holding a DataModel payload under "data" plus the "message"
 * and "status" values.
 */
package com.peltadex.models;

import com.google.gson.annotations.SerializedName;

public class HomeModel {

    @SerializedName("data")
    private DataModel mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so a missing status stays null, and unboxing getStatus() into a long would
     * throw.
     */
    @SerializedName("status")
    private Long mStatus;

    public DataModel getData() {
        return mData;
    }

    public void setData(DataModel data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }

}
