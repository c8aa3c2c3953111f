/*
 * Mutable download status holder: an integer progress, four text fields starting empty, and two
 * flags starting false.
 */
package cyvodor.mobile.`in`.offline.common

class DownloadState {
    var progress = 0
    var fileSize = ""
    var downloadSize = ""
    var speed = ""
    var eta = ""
    var isDownloading = false
    var isDone = false
}
