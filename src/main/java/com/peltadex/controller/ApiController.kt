/*
 * Declares the Retrofit endpoints the app calls: form-encoded POST and PUT calls that send fields,
 * and GET calls that carry only an Authorization header, each returning a Call the caller must
 * execute or enqueue. Paths come from constants in GlobalVariable.apivariables. Name lookups and
 * likes identify the caller by a uniqueId field instead of a token. Only getnames and getlikelist
 * decode into typed models; the rest return raw JsonObject.
 */
package com.peltadex.controller

import com.peltadex.GlobalVariable
import com.peltadex.models.HomeModel
import com.peltadex.models.likedModel.LikedResponse
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface ApiController {

    @FormUrlEncoded
    @POST(GlobalVariable.apivariables.addconcern)
    fun addorgconcern(
        @Header("Authorization") token: String?,
        @Field("concernFor")
        concernFor: String?,
        @Field("title")
        title: String?,
        @Field("organizationName")
        organizationName: String?,
        @Field("personName")
        personName: String?,
        @Field("concern")
        concern: String?,
        @Field("location")
        location: String?
    ): Call<JsonObject>

    /**
     * Same endpoint without organizationName.
     */
    @FormUrlEncoded
    @POST(GlobalVariable.apivariables.addconcern)
    fun addpersonconcern(
        @Header("Authorization") token: String?,
        @Field("concernFor")
        concernFor: String?,
        @Field("title")
        title: String?,
        @Field("personName")
        personName: String?,
        @Field("concern")
        concern: String?,
        @Field("location")
        location: String?
    ): Call<JsonObject>

    /**
     * Uses PUT on the profile path; both fields go as form data alongside the Authorization
     * header.
     */
    @FormUrlEncoded
    @PUT(GlobalVariable.apivariables.updateprofileAPi)
    fun updateprofile(
        @Header("Authorization") token: String?,
        @Field("userName")
        userName: String?,
        @Field("email")
        email: String?
    ): Call<JsonObject>

    @GET(GlobalVariable.apivariables.notificationAPi)
    fun notificatoin_list(
        @Header("Authorization") head: String?
    ): Call<JsonObject>

    @GET(GlobalVariable.apivariables.concernlistApi)
    fun concernlist(
        @Header("Authorization") head: String?
    ): Call<JsonObject>

    @GET(GlobalVariable.apivariables.refreshtoken)
    fun refreshtoken(
        @Header("Authorization") head: String?
    ): Call<JsonObject>


    /**
     * All filters, page included, are sent as strings; the response is parsed straight into
     * HomeModel, the same type Nameslist_Adapter reads its rows from.
     */
    @FormUrlEncoded
    @POST(GlobalVariable.apivariables.getnames)
    fun getnames(
        @Field("uniqueId")
        uniqueId: String?,
        @Field("gender")
        gender: String?,
        @Field("search")
        search: String?,
        @Field("searchBy")
        searchBy: String?,
        @Field("zodiacId")
        zodiacId: String?,
        @Field("page")
        page: String?
    ): Call<HomeModel>

    /**
     * likstatus is "1" to like; Nameslist_Adapter unlikes with "0" and LikesList_Adapter with "2".
     */
    @FormUrlEncoded
    @POST(GlobalVariable.apivariables.likedislike)
    fun likedislike(
        @Field("uniqueId")
        uniqueId: String?,
        @Field("nameId")
        nameId: String?,
        @Field("likstatus")
        likstatus: String?
    ): Call<JsonObject>

    /**
     * Returns the liked names for a uniqueId as a LikedResponse, with no Authorization header.
     */
    @FormUrlEncoded
    @POST(GlobalVariable.apivariables.getlikelist)
    fun getlikelist(
        @Field("uniqueId")
        uniqueId: String?
    ): Call<LikedResponse>
}
