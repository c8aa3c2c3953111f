/*
 * Declares an interface with no methods, so implementing it requires no behavior.
 */
package com.melsania.player.core.exo.interceptor;

public interface Logger {}
