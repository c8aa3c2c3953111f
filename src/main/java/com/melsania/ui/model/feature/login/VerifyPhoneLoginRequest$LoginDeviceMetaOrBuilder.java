/*
 * Typed view adding no accessors to MessageOrBuilder, so reads stay purely reflective.
 */
package com.melsania.ui.model.feature.login;

import com.google.protobuf.MessageOrBuilder;

public interface VerifyPhoneLoginRequest$LoginDeviceMetaOrBuilder extends
    MessageOrBuilder {

}
