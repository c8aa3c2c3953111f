/*
 * Wraps one non-null URL, which must be supplied at construction.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class TrackingUrl(
    val trackingUrl : String,
)
