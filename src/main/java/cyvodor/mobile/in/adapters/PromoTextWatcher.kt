/*
 * Mirrors a promo input field's text into a RowsItem's promoCode after every edit, storing an
 * empty string when the Editable is null.
 */
package cyvodor.mobile.`in`.adapters

import android.text.Editable
import android.text.TextWatcher
import cyvodor.mobile.`in`.model.subscription.RowsItem

class PromoTextWatcher(val item: RowsItem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        item.promoCode = editable?.toString().orEmpty()
    }
}
