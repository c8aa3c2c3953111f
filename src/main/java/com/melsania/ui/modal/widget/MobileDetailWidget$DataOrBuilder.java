/*
 * Marker interface that adds no accessors beyond those of MessageOrBuilder.
 */
package com.melsania.ui.modal.widget;

import com.google.protobuf.MessageOrBuilder;

public interface MobileDetailWidget$DataOrBuilder extends MessageOrBuilder {
}
