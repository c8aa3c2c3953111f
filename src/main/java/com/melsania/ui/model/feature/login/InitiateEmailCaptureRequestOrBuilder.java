/*
 * Read-only protobuf view whose only methods are those inherited from MessageOrBuilder.
 */
package com.melsania.ui.model.feature.login;

import com.google.protobuf.MessageOrBuilder;

public interface InitiateEmailCaptureRequestOrBuilder extends
    MessageOrBuilder {

}
