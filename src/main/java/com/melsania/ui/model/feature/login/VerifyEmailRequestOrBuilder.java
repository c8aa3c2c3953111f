/*
 * Empty read interface that relies on inherited descriptor-based MessageOrBuilder access.
 */
package com.melsania.ui.model.feature.login;

import com.google.protobuf.MessageOrBuilder;

public interface VerifyEmailRequestOrBuilder extends
    MessageOrBuilder {

}
