/*
 * Top-level sports container that holds a single Page, which in turn splits into a body and a
 * head.
 */
package cyvodor.mobile.`in`.model.sports

data class Sports(val page: Page)
