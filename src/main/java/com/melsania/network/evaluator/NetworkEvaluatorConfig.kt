/*
 * Holds the URLs to evaluate as a set, empty by default.
 */
package com.melsania.network.evaluator

data class NetworkEvaluatorConfig(val urlSet: Set<String> = emptySet())
