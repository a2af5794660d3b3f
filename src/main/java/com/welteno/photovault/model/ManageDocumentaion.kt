/*
 * Four string fields describe a document record, and all default to empty, so it can be built
 * without arguments.
 */
package com.welteno.photovault.model

data class ManageDocumentaion(var _id : String = "",
                              var uri : String = "",
                              var type : String = "",
                              var filename : String = "",)
