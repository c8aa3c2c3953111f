package cyvodor.mobile.`in`.utils

import cyvodor.mobile.`in`.model.OttPage.Misc
import cyvodor.mobile.`in`.model.OttPage.Play
import cyvodor.mobile.`in`.model.subscription.UserSubscriptionData

/**
 * Every string is empty, every number zero, the flag false, and Play gets a new empty list on each
 * call.
 */
fun emptyMisc(): Misc{
    return Misc(
        "",
        "",
        0,
        0,
        "",
        "",
        "",
        "",
        "",
        "",
        Play(
            "", 0, arrayListOf()
        ),
        "",
        false,
        ""
    )
}

/**
 * Null data or a null map gives an empty list. distinct keeps the first occurrence in map-value
 * order.
 */
fun providerIds(data: UserSubscriptionData?): List<String> {
    return data?.ottDetails?.values // values of the subscribed OTT map
        ?.mapNotNull { it.providerId?.toString() } // get providerId string and skip nulls
        ?.distinct() // remove duplicates
        ?: emptyList()
}
