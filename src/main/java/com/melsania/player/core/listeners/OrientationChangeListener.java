package com.melsania.player.core.listeners;

/** Listener for orientation change */
public interface OrientationChangeListener {}
