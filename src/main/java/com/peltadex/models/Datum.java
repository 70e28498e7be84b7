/*
 * Holds one name entry read by Gson. Gson fills the m-prefixed fields by reflection from the JSON
 * keys given in @SerializedName, so renaming a Java field is harmless but changing a key string
 * breaks parsing.
 */
package com.peltadex.models;

import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("name")
    private String mName;
    /**
     * The like_count key lands in mLikeStatus. As a primitive int it reads 0 when the key is
     * absent, while the boxed mId stays null.
     */
    @SerializedName("like_count")
    private int mLikeStatus;
    @SerializedName("meaning")
    private String mMeaning;
    @SerializedName("id")
    private Long mId;
    @SerializedName("gender")
    private String mGender;

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public int getLikeStatus() {
        return mLikeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        mLikeStatus = likeStatus;
    }

    public String getMeaning() {
        return mMeaning;
    }

    public void setMeaning(String meaning) {
        mMeaning = meaning;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

}
