/*
 * Member-less view type, exposing fields only through protobuf's reflective getField and hasField.
 */
package com.melsania.ui.model.feature.login;

import com.google.protobuf.MessageOrBuilder;

public interface LoginDeviceMetaOrBuilder extends
    MessageOrBuilder {

}
