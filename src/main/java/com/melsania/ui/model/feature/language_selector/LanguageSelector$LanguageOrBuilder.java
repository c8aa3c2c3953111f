/*
 * Empty read view, where values come only through generic getField and hasField lookups.
 */
package com.melsania.ui.model.feature.language_selector;

import com.google.protobuf.MessageOrBuilder;

public interface LanguageSelector$LanguageOrBuilder extends
    MessageOrBuilder {

}
