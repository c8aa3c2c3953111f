/*
 * Exposes nothing beyond MessageOrBuilder, so generic field lookup is the only access.
 */
package com.melsania.event.model.client.identity.myspace;

public interface MySpaceProfileClickOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
