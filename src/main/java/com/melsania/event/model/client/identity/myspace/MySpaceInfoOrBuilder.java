/*
 * Declares no own getters; reads go through MessageOrBuilder's reflective field accessors.
 */
package com.melsania.event.model.client.identity.myspace;

public interface MySpaceInfoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
