/*
 * No getters of its own, so fields come only through inherited protobuf reflection.
 */
package com.melsania.ui.model.feature.login;

import com.google.protobuf.MessageOrBuilder;

public interface VerifyPhoneLoginRequestOrBuilder extends
    MessageOrBuilder {

}
