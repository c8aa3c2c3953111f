/*
 * Declares no members, leaving MessageOrBuilder's generic accessors as its whole read surface.
 */
package com.melsania.event.model.client.identity.myspace;

public interface ViewedMySpacePageOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
