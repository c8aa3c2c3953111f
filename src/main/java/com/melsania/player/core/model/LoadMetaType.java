/*
 * Member-less marker annotation kept only in source, dropped at compile time.
 */
package com.melsania.player.core.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoadMetaType{
}
