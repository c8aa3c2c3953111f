/*
 * Holds one view that overlaps an ad and the reason it is allowed to.
 */
package com.dorvero.viewability.model

import android.view.View

class FriendlyObstructionModel {
    var obstructingView: View? = null
    var purpose: ObstructionPurpose? = null
}
