/*
 * Single shared BffCappingRule instance whose frequency and max cap count are both 0.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import javax.annotation.concurrent.Immutable

@Immutable
object Unknown : BffCappingRule(0, 0)
