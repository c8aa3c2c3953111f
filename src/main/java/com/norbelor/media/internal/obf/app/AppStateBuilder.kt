package com.norbelor.media.internal.obf.app

/** The builder of an event's app state ([AppState.Builder]). */
typealias AppStateBuilder = AppState.Builder
