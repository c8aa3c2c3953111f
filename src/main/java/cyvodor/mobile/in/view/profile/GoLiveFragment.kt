package cyvodor.mobile.`in`.view.profile

import androidx.fragment.app.Fragment
import cyvodor.mobile.`in`.R

/** A group's "go live" tab; it holds nothing yet. */
class GoLiveFragment : Fragment(R.layout.fragment_go_live)
