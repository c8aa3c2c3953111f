/*
 * Groups body, head and footer with page name, type, theme and title strings.
 */
package cyvodor.mobile.`in`.model.language

data class Page(
    val body: Body,
    val footer: Footer,
    val head: Head,
    val pageName: String,
    val pageType: String,
    val theme: String,
    val title: String
)
