/*
 * Orders subscribed OTT entries by ascending sequence, treating a null sequence as Long.MAX_VALUE
 * so those entries sort last.
 */
package cyvodor.mobile.`in`.utils

import cyvodor.mobile.`in`.model.subscription.SubscribedOtt

class ProviderSequenceComparator<T> : Comparator<SubscribedOtt> {
    override fun compare(o1: SubscribedOtt, o2: SubscribedOtt): Int =
        compareValues(
            o1.sequence ?: Long.MAX_VALUE,
            o2.sequence ?: Long.MAX_VALUE
        )

}
