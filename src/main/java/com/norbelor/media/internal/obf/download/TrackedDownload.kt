package com.norbelor.media.internal.obf.download

/** A download as the tracker's pause, resume and remove tasks are handed it. */
class TrackedDownload(val id: String)
