/*
 * Stand-in for the OTP entry view of the otptextview library, which no reachable registry serves:
 * a number field that reports a tap and, once the code's four digits are in, the whole code.
 */
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OtpTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    var otpListener: OTPListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        setOnClickListener { otpListener?.onInteractionListener() }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == LENGTH) {
                    otpListener?.onOTPComplete(s.toString())
                }
            }
        })
    }

    companion object {
        private const val LENGTH = 4
    }
}
