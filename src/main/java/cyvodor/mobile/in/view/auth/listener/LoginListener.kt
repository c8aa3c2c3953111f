/*
 * Declares click callbacks for a login screen's back, skip, send-OTP, terms and privacy controls.
 */
package cyvodor.mobile.`in`.view.auth.listener

import android.view.View

interface LoginListener {
    fun onBackbuttonClick()
    fun onSkipBUttonClick();
    fun onSendOTPClick(v:View) ;
    fun onClickTerms(v:View);
    fun onClickprivacy(v:View);
}
