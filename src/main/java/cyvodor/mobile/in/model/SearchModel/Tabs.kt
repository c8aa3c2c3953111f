/*
 * Pairs a search tab's data string with its title.
 */
package cyvodor.mobile.`in`.model.SearchModel

data class Tabs(
        val TabData : String,
        val TabTitle : String,
)
