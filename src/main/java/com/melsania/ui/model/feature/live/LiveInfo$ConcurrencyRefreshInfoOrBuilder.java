/*
 * Typed view with no members, which leaves only the inherited protobuf reflection calls.
 */
package com.melsania.ui.model.feature.live;

import com.google.protobuf.MessageOrBuilder;

public interface LiveInfo$ConcurrencyRefreshInfoOrBuilder extends
    MessageOrBuilder {

}
