/*
 * Describes the JSON of a user profile response so Gson can turn it into Kotlin objects. An outer
 * envelope with a status code and message carries the profile under both "result" and "data". The
 * profile nests price, social link, about-me and profile-completion objects. Each @SerializedName
 * string, not the property name, decides which JSON key is read. All properties are val, so the
 * objects are read-only after parsing.
 */
package cyvodor.mobile.`in`.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserProfileRespModel (
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: Result,
    @SerializedName("data") val data: Result
){
    /**
     * serverIp, ispName and crmType are typed Any, so Gson keeps whatever JSON shape arrives. A
     * string stays a String, a number becomes a Double (5 becomes 5.0), an object becomes a map
     * and an array a list, so callers must check the type before use.
     */
    @Keep
    data class Result (
        @SerializedName("id"                ) val id                : Long,
        @SerializedName("name"              ) val name              : String,
        @SerializedName("phone"             ) val phone             : String,
        @SerializedName("email"             ) val email             : String,
        @SerializedName("server_ip"         ) val serverIp          : Any,
        @SerializedName("isp_name"          ) val ispName           : Any,
        @SerializedName("crm_type"          ) val crmType           : Any,
        @SerializedName("customer_id"       ) val customerId        : String,
        @SerializedName("operator_id"       ) val operatorId        : Int,
        @SerializedName("operator_name"     ) val operatorName      : String,
        @SerializedName("distributor_id"    ) val distributorId     : Int,
        @SerializedName("completionStatus"  ) val completionStatus  : Int,
        @SerializedName("bboperator_name"   ) val bboperatorName    : String,
        @SerializedName("createdAt"         ) val createdAt         : String,
        @SerializedName("created_by"        ) val createdBy         : String,
        @SerializedName("isDeleted"         ) val isDeleted         : Int,
        @SerializedName("updated_by"        ) val updatedBy         : String,
        @SerializedName("updatedAt"         ) val updatedAt         : String,
        @SerializedName("totalUser"         ) val totalUser         : Int,
        @SerializedName("__v"               ) val v: Int,
        @SerializedName("dob"               ) val dob: String,
        @SerializedName("media"             ) val media: String,
        @SerializedName("mediaCover"        ) val mediaCover: String,
        @SerializedName("categoryId"        ) val categoryId: Int,
        @SerializedName("emailId"           ) val emailId  : String,
        @SerializedName("gender"            ) val gender: String,
        @SerializedName("priceDetails"      ) val priceDetails: PriceDetails,
        @SerializedName("socialMediaLinks"  ) val socialMediaLinks: SocialMediaLinks,
        @SerializedName("aboutMe"           ) val aboutMe: AboutMe,
        @SerializedName("isProfile"         ) val isProfile: ProfileStatus,
        @SerializedName("isCreator"         ) val isCreator: Boolean,
        @SerializedName("isChannelUser"     ) val isChannelUser: Boolean,
        @SerializedName("isChannelOwner"    ) val isChannelOwner: Boolean,
        @SerializedName("discussion"        ) val discussion: Boolean,
        @SerializedName("userName"          ) val userName: String,
        @SerializedName("verified"          ) val verified: String,
        @SerializedName("shareUrl"          ) val shareUrl: String
    ) {
        // Every parameter has a default, so Kotlin generates a no-argument constructor, which Gson
        // uses, and a missing key stays "" rather than null. Prices are strings, so a value such
        // as "50" must be parsed before arithmetic.
        @Keep
        data class PriceDetails (
            @SerializedName("chat"            ) val chat           : String = "",
            @SerializedName("audioCallPrice"  ) val audioCallPrice : String = "",
            @SerializedName("videoCallPrice"  ) val videoCallPrice : String = ""
        )
        // The same no-argument constructor keeps missing links at "". Most keys are capitalised,
        // such as "Facebook", and must match the JSON exactly.
        @Keep
        data class SocialMediaLinks (
            @SerializedName("Facebook"   ) val facebook   : String = "",
            @SerializedName("Instagram"  ) val instagram  : String = "",
            @SerializedName("Twitter"    ) val twitter    : String = "",
            @SerializedName("Youtube"    ) val youtube    : String = "",
            @SerializedName("customLink" ) val customLink : String = "",
            @SerializedName("LinkedIn"   ) val linkedIn   : String = ""
        )
        // Missing keys default to "" in the same way, and "Description" is matched with a capital
        // D.
        @Keep
        data class AboutMe (
            @SerializedName("Description"         ) val description         : String = "",
            @SerializedName("currentOrganisation" ) val currentOrganisation : String = "",
            @SerializedName("location"            ) val location            : String = "",
            @SerializedName("experience"          ) val experience          : String = ""
        )
        // Holds one flag per profile section. With no defaults, a section key absent from the JSON
        // reads as false.
        @Keep
        data class ProfileStatus(
            @SerializedName("aboutMe")
            val aboutMe: Boolean,

            @SerializedName("myexpertise")
            val myexpertise: Boolean,

            @SerializedName("pricingDetails")
            val pricingDetails: Boolean,

            @SerializedName("socialMediaLink")
            val socialMediaLink: Boolean,

            @SerializedName("basicinfo")
            val basicinfo: Boolean
        )
    }
}
