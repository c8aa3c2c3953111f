package cyvodor.mobile.`in`.model.language

/**
 * A language's texts; the language grid shows only its picture.
 */
class Text
