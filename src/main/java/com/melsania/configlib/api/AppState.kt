package com.melsania.configlib.api

/** Where the app stands; the remote config is fetched only while it is in the foreground. */
public enum class AppState {
    CLOSED,
    FOREGROUNDED,
}
