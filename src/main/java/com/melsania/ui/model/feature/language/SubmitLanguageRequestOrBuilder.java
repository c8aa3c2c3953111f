/*
 * Deprecated, empty MessageOrBuilder subtype; only the inherited reflective protobuf field access
 * applies.
 */
package com.melsania.ui.model.feature.language;

import com.google.protobuf.MessageOrBuilder;

@java.lang.Deprecated public interface SubmitLanguageRequestOrBuilder extends
    MessageOrBuilder {

}
