/*
 * Empty interface; readers get only the generic MessageOrBuilder methods.
 */
package com.melsania.ui.modal.widget;

import com.google.protobuf.MessageOrBuilder;

public interface MobileDetailWidgetOrBuilder extends MessageOrBuilder {
}
