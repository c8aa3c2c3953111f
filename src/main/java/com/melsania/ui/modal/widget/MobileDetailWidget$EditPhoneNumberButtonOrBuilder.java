/*
 * Extends MessageOrBuilder without declaring any field getters of its own.
 */
package com.melsania.ui.modal.widget;

import com.google.protobuf.MessageOrBuilder;

public interface MobileDetailWidget$EditPhoneNumberButtonOrBuilder extends MessageOrBuilder {
}
