/*
 * No typed getters are declared; reads use the inherited descriptor-based access methods.
 */
package com.melsania.ui.model.feature.login;

import com.google.protobuf.MessageOrBuilder;

public interface InitiateCommunicationRequestOrBuilder extends
    MessageOrBuilder {

}
