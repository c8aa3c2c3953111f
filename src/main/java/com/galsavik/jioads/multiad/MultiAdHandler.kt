/*
 * Receives the campaign qualifier's answer during multi-ad selection. It adds any returned ids to
 * the shared targetedIds list and, whether the answer succeeds, fails or is empty, hands that list
 * and the unchanged selection context back to MultiAdHandler.continueSelection.
 */
package com.galsavik.jioads.multiad

import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.common.listeners.AdResultCallback
import com.galsavik.jioads.util.Logger
import org.json.JSONObject

class MultiAdHandler {

        /**
         * Collects the targeted ad ids returned by the campaign qualifier and continues the selection
         */
        class QualifierCallback internal constructor(
                private val targetedIds: ArrayList<String>,
                private val handler: MultiAdHandler,
                private val keyValues: JSONObject?,
                private val adTargeting: JSONObject?,
                private val adspotId: String?,
                private val expressionIds: ArrayList<String?>,
                private val excludedIds: ArrayList<String?>?,
                private val expressionObj: JSONObject?,
                private val expressionVal: JSONObject?
        ) : AdResultCallback {
            /**
             * A failure does not stop selection, which goes on with whatever ids targetedIds
             * already held.
             */
            override fun onFailure(error: JioAdError?) {
                Logger
                        .logErrorMessage("targetting failed. continuing further selection")
                handler.continueSelection(
                        targetedIds, keyValues, adTargeting, adspotId,
                        expressionIds, excludedIds, expressionObj, expressionVal
                )
            }

            override fun onSuccess(data: Any?) {
                // An array is what JsBridge.onMatchTargettedAds sends, and any element that is not
                // a String is skipped.
                if (data != null && data is Array<*>) {
                    for (cqId in data) {
                        if (cqId is String) {
                            // Ids are appended to the caller's list without removing duplicates.
                            targetedIds.add(cqId)
                        }
                    }
                    handler.continueSelection(
                            targetedIds, keyValues, adTargeting, adspotId,
                            expressionIds, excludedIds, expressionObj, expressionVal
                    )
                } else {
                    // A null or non-array answer, such as the Boolean from a single-expression
                    // match, adds no ids.
                    Logger.logDebug("no response from campaign qualifier")
                    handler.continueSelection(
                            targetedIds, keyValues, adTargeting, adspotId,
                            expressionIds, excludedIds, expressionObj, expressionVal
                    )
                }
            }

        }
}
