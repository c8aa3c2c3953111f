/*
 * Deprecated read view with no typed getters, just the inherited MessageOrBuilder reflection
 * methods.
 */
package com.melsania.ui.model.feature.language_selector;

import com.google.protobuf.MessageOrBuilder;

@java.lang.Deprecated public interface LanguageSelectorOrBuilder extends
    MessageOrBuilder {

}
