/*
 * Read view declaring no accessors; callers rely on inherited MessageOrBuilder getField lookups.
 */
package com.melsania.ui.model.feature.live;

import com.google.protobuf.MessageOrBuilder;

public interface LiveInfoOrBuilder extends
    MessageOrBuilder {

}
