/*
 * Adds no typed getters; inspection relies on MessageOrBuilder's field-descriptor methods alone.
 */
package com.melsania.event.model.client.identity.myspace;

public interface MySpaceProfileEditClickOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
