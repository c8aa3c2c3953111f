/*
 * Head section whose untyped items Gson decodes into generic maps, lists or primitives.
 */
package cyvodor.mobile.`in`.model.subscription

import com.google.gson.annotations.SerializedName

data class Head(
    @SerializedName("items") val items: List<Any>? = null
)
