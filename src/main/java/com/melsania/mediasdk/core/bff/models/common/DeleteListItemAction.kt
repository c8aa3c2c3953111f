/*
 * Action carrying a url together with the id of the item to delete.
 */
package com.melsania.mediasdk.core.bff.models.common

data class DeleteListItemAction(val url: String, val id: String) : BffAction()
