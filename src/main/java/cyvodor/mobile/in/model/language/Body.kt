package cyvodor.mobile.`in`.model.language

/**
 * The rows of the language page.
 */
data class Body(
    val rows: List<Row>
)
