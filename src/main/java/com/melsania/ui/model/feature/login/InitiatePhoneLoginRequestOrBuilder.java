/*
 * Declares nothing itself, so every field read goes through generic MessageOrBuilder reflection.
 */
package com.melsania.ui.model.feature.login;

import com.google.protobuf.MessageOrBuilder;

public interface InitiatePhoneLoginRequestOrBuilder extends
    MessageOrBuilder {

}
