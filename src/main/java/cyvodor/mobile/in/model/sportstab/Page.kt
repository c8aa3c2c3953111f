/*
 * Because Footer is not a data class, two Pages are equal only if they share one Footer instance.
 */
package cyvodor.mobile.`in`.model.sportstab

data class Page(
    val body: Body,
    val footer: Footer,
    val pageName: String,
    val pageType: String,
    val theme: String,
    val title: String,
    val typeid: Int
)
