/*
 * Holds the list of Tab entries that Page carries as its head.
 */
package cyvodor.mobile.`in`.model.sports

data class Head(val tabs: List<Tab>)
