/*
 * Defines no own getters, so inspection depends entirely on MessageOrBuilder's methods.
 */
package com.melsania.event.model.client.identity.properties;

public interface FailedOnboardingVideoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
