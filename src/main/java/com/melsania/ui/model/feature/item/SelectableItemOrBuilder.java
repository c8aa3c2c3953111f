/*
 * Marker view type that adds no accessors beyond protobuf's reflective MessageOrBuilder methods.
 */
package com.melsania.ui.model.feature.item;

import com.google.protobuf.MessageOrBuilder;

public interface SelectableItemOrBuilder extends
    MessageOrBuilder {

}
