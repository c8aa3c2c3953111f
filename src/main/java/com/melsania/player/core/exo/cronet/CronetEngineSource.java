package com.melsania.player.core.exo.cronet;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
* Location of the CronetEngine
*/
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface CronetEngineSource {
}
