/*
 * Maps a JSON object whose keys are numeric strings onto one Int property per key. Gson fills it,
 * and @SerializedName binds each property xN to the key "N", because a bare number cannot name a
 * Kotlin property.
 */
package cyvodor.mobile.`in`.model.subres

import com.google.gson.annotations.SerializedName

/**
 * Properties follow the string order of their keys (1, 115, 13 ...). Gson matches keys by name, so
 * this order matters only for the positional constructor, the componentN functions and copy. A key
 * missing from the JSON leaves its Int at 0.
 */
data class Overridevalidity(
    @SerializedName("1")
    val x1: Int,
    @SerializedName("115")
    val x115: Int,
    @SerializedName("13")
    val x13: Int,
    @SerializedName("14")
    val x14: Int,
    @SerializedName("15")
    val x15: Int,
    @SerializedName("19")
    val x19: Int,
    @SerializedName("2")
    val x2: Int,
    @SerializedName("216")
    val x216: Int,
    @SerializedName("217")
    val x217: Int,
    @SerializedName("223")
    val x223: Int,
    @SerializedName("25")
    val x25: Int,
    @SerializedName("26")
    val x26: Int,
    @SerializedName("28")
    val x28: Int,
    @SerializedName("29")
    val x29: Int,
    @SerializedName("30")
    val x30: Int,
    @SerializedName("31")
    val x31: Int,
    @SerializedName("319")
    val x319: Int,
    @SerializedName("33")
    val x33: Int,
    @SerializedName("34")
    val x34: Int,
    @SerializedName("36")
    val x36: Int,
    @SerializedName("37")
    val x37: Int,
    @SerializedName("4")
    val x4: Int,
    @SerializedName("5")
    val x5: Int,
    @SerializedName("532")
    val x532: Int,
    @SerializedName("533")
    val x533: Int,
    @SerializedName("6")
    val x6: Int,
    @SerializedName("61")
    val x61: Int,
    @SerializedName("62")
    val x62: Int,
    @SerializedName("65")
    val x65: Int,
    @SerializedName("66")
    val x66: Int,
    @SerializedName("67")
    val x67: Int,
    @SerializedName("7")
    val x7: Int,
    @SerializedName("70")
    val x70: Int,
    @SerializedName("71")
    val x71: Int,
    @SerializedName("72")
    val x72: Int,
    @SerializedName("74")
    val x74: Int,
    @SerializedName("75")
    val x75: Int,
    @SerializedName("9")
    val x9: Int
)
