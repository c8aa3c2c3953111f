package cyvodor.mobile.`in`.model.sportstab

/**
 * The page body: its rows.
 */
data class Body(val rows: List<Row>)
