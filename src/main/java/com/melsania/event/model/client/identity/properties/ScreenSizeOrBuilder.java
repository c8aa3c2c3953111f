/*
 * Offers no typed accessors; any read goes through MessageOrBuilder's descriptor-based lookups.
 */
package com.melsania.event.model.client.identity.properties;

public interface ScreenSizeOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
