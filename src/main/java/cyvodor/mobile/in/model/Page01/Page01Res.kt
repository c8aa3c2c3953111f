package cyvodor.mobile.`in`.model.Page01

/**
 * The first page of a user's own space: their profile and the rows listed under it.
 */
data class Page01Res(
    val profileResult: ProfileResult,
    val result: List<Result>
)
