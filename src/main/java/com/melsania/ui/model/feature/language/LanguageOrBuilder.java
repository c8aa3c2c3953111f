/*
 * Declares no fields, so reads must use the inherited descriptor-based MessageOrBuilder getters.
 */
package com.melsania.ui.model.feature.language;

import com.google.protobuf.MessageOrBuilder;

public interface LanguageOrBuilder extends
    MessageOrBuilder {

}
