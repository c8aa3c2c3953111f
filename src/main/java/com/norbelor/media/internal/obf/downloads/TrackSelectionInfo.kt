package com.norbelor.media.internal.obf.downloads

/** The audio-track side of a download's track selection (DownloadTrackSelector.Callback). */
class TrackSelectionInfo
