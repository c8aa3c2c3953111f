/*
 * Stand-in for the otptextview library's listener (see OtpTextView).
 */
package `in`.aabhasjindal.otptextview

interface OTPListener {
    fun onInteractionListener()
    fun onOTPComplete(otp: String)
}
