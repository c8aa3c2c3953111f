/*
 * Adds no members; its read surface is exactly what MessageOrBuilder already declares.
 */
package com.melsania.event.model.client.identity.properties;

public interface StartedOnboardingVideoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
