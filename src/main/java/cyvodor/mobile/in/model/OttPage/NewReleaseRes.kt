/*
 * Holds one Gson-read page of new releases, with paging counts, a day span and a list of OTT ids,
 * and converts its items into a single Row.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class NewReleaseRes(
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("pageNo")
    val pageNo: Int? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("days")
    val days: Int? = null,
    @SerializedName("otts")
    val otts: List<Int>? = null,
    @SerializedName("data")
    val data: List<Item>? = null
) {
    /**
     * Builds a Row keyed "new_release" with the title text "New Release". A null data list becomes
     * an empty list, and every other Misc, Play and Text field is set to an empty string, zero,
     * false or an empty list.
     */
    fun toRow(): Row {
        return Row(
            "new_release",
            data ?: ArrayList(),
            Misc(
                "", "", 0, 0, "", "", "", "",
                play = Play("", 0, ArrayList()),
                shareUrl = "",
                isLive = false,
                description = ""
            ),
            1,
            position = 0,
            text = Text("", "", "", "", "New Release", tags = ArrayList())
        )
    }
}
