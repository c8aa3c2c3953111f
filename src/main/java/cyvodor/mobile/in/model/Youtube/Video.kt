package cyvodor.mobile.`in`.model.Youtube

/** The video stream of a resolved YouTube link. */
class Video
