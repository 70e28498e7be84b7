/*
 * Response wrapper whose data list may be null, plus message and status.
 */
package com.peltadex.models.likedModel

data class LikedResponse(
    val data: List<Data>?,
    val message: String,
    val status: Int
)
