/*
 * Adds no accessors, so callers read it only through generic MessageOrBuilder methods.
 */
package com.melsania.event.model.client.identity.myspace;

public interface MySpaceHelpSettingsClickOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
