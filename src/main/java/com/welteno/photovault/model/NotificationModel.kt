/*
 * Holds string fields for a notification plus an optional UriinnerModel list, where every string
 * defaults to empty and the list to null, so any argument may be omitted.
 */
package com.welteno.photovault.model

data class NotificationModel(var id : String = "",
                             var senderId : String = "",
                             var reciverId : String = "",
                             var roal : String = "",
                             var document : ArrayList<UriinnerModel>? = null,
                             var notification_type : String = "",
                             var password : String = "",
                             var senderemail : String = "",)
