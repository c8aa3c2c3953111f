/*
 * Memberless marker type that BffPageDataBody and BffPageDataFormInput implement as page data
 * variants.
 */
package com.melsania.mediasdk.core.bff.models.common

interface BffPageData
