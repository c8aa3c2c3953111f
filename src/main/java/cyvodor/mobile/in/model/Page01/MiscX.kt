package cyvodor.mobile.`in`.model.Page01

/**
 * A row's extra settings; no screen reads them.
 */
class MiscX
