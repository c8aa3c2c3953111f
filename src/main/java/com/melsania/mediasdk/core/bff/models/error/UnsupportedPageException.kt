/*
 * A BffException whose message names the page's template and id, and which maps to BFF_102.
 */
package com.melsania.mediasdk.core.bff.models.error

import com.norbelor.media.internal.obf.page.PageProto

internal class UnsupportedPageException(page: PageProto) : BffException(
    "Unsupported page : template ${page.template}, id ${page.id}"
)
