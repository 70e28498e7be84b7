/*
 * One liked-name entry; likeStatus is var so it can change in place.
 */
package com.peltadex.models.likedModel

data class Data(
    val gender: String,
    val id: Int,
    var likeStatus: Int,
    val meaning: String,
    val name: String,
    val uniqueId: String
)
