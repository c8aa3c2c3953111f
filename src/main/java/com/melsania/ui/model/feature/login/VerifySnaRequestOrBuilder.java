/*
 * Empty MessageOrBuilder view, where reads go through generic descriptor-based lookups only.
 */
package com.melsania.ui.model.feature.login;

import com.google.protobuf.MessageOrBuilder;

public interface VerifySnaRequestOrBuilder extends
    MessageOrBuilder {

}
