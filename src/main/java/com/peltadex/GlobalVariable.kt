/*
 * Holds string constants in three groups: image-source and first-run flags, API path segments, and
 * the server addresses plus an encryption key in the outer companion.
 */
package com.peltadex

class GlobalVariable {
    /**
     * These interfaces declare no members of their own and only group their companion constants.
     */
    interface Variables {
        companion object {
            const val isfirstime = "yes"
            const val GaleeryPick = "gallery"
            const val CameraPick = "camera"
        }
    }

    interface apivariables {
        companion object {

            const val updateprofileAPi = "profile"
            const val getnames = "getName"
            const val addconcern = "addConcern"
            const val getlikelist = "likeList"
            const val likedislike = "likeUnlike"
            const val notificationAPi="notification"
            const val concernlistApi = "concernList"
            /**
             * Unlike the other entries, this value carries a query parameter as well as a path.
             */
            const val refreshtoken="token?refresh=true"
        }
    }

    companion object {
        const val BaseUrl = "https://www.sample-app.example/admin/api/"
        const val SocketUrl = "http://192.168.1.142:4000/"


        const val Encryptionkey = "YOUR_32_CHARACTER_ENCRYPTION_KEY"
    }
}
