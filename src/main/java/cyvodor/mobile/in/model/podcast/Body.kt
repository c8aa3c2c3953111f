package cyvodor.mobile.`in`.model.podcast

/**
 * The page body: the podcast rows.
 */
data class Body(val rows: List<Row>)
