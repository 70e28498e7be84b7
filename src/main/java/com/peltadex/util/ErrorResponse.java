package com.peltadex.util;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a 400 reply, as RestProcess parses it.
 */
public class ErrorResponse {

    @SerializedName("message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }

}
