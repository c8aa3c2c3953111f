package cyvodor.mobile.`43`

/**
 * Equality, hashing and destructuring order all follow id, then text.
 */
data class Tab(
    val id: Int,
    val text: TextX
)
