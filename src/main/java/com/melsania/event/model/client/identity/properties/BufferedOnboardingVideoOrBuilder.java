/*
 * Contributes no typed fields; reading uses only inherited MessageOrBuilder reflection methods.
 */
package com.melsania.event.model.client.identity.properties;

public interface BufferedOnboardingVideoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
