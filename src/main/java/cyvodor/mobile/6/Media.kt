package cyvodor.mobile.`6`

data class Media(
    val thumbnail: String
)
