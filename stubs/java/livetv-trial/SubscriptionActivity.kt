// TEMPORARY trial scaffold of the livetv developer (not for the build): stands for login's SubscriptionActivity.
package cyvodor.mobile.`in`.view.subscription

class SubscriptionActivity : androidx.appcompat.app.AppCompatActivity()
