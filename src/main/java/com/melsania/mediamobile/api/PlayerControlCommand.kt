package com.melsania.mediamobile.api

/** A command that the player's UI carries out. */
sealed class PlayerControlCommand {
    /** Hides the player controls. */
    object HideControls : PlayerControlCommand()
}
