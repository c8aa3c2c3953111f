/*
 * Adds nothing to MessageOrBuilder, so fields are reachable only by descriptor-based reflection.
 */
package com.melsania.ui.model.feature.like;

import com.google.protobuf.MessageOrBuilder;

public interface LikeInfoOrBuilder extends
    MessageOrBuilder {

}
