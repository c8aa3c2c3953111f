package cyvodor.mobile.`in`.model.sports

/**
 * The page body: the rows whose ids the head's tabs name.
 */
data class Body(val rows: List<Row>)
