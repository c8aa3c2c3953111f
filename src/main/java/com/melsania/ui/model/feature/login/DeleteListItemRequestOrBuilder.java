/*
 * Empty MessageOrBuilder subtype, so field values come only via protobuf reflection.
 */
package com.melsania.ui.model.feature.login;

import com.google.protobuf.MessageOrBuilder;

public interface DeleteListItemRequestOrBuilder extends
    MessageOrBuilder {

}
