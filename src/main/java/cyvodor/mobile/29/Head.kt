package cyvodor.mobile.`29in`.model.language

/**
 * Plain class with no fields; equals compares references, not contents.
 */
class Head
