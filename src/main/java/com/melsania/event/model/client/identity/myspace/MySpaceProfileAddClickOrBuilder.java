/*
 * Empty read view; field access comes solely from inherited MessageOrBuilder methods.
 */
package com.melsania.event.model.client.identity.myspace;

public interface MySpaceProfileAddClickOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
