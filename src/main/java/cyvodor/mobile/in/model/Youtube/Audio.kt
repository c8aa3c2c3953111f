package cyvodor.mobile.`in`.model.Youtube

/** The audio stream of a resolved YouTube link. */
class Audio
