/*
 * Declares an empty fragment that only inflates the news detail layout.
 */
package cyvodor.mobile.`in`.view.dashboard

import androidx.fragment.app.Fragment
import cyvodor.mobile.`in`.R

class NewsDetailFragment : Fragment(R.layout.fragment_news_detail) {

}
