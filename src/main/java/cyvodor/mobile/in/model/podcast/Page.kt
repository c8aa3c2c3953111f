/*
 * Top-level podcast page: Body, Head and Footer parts plus name, type, theme and title strings.
 */
package cyvodor.mobile.`in`.model.podcast

data class Page(
    val body: Body,
    val footer: Footer,
    val head: Head,
    val pageName: String,
    val pageType: String,
    val theme: String,
    val title: String,
    val typeid: Int
)
