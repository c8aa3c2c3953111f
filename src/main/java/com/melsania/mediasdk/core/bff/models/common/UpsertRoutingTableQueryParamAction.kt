/*
 * Data class extending BffAction that pairs a routing key with a list of QueryParam entries,
 * compared by value.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.routing.QueryParam

data class UpsertRoutingTableQueryParamAction(val routingKey: String,
                                              val queryParam: List<QueryParam>): BffAction()
