/*
 * Reads group and poll ids from navigation arguments, requests that poll's results, and on a 200
 * status fills the topic and up to four "name = count" option lines from the first result; the
 * back icon navigates up.
 */
package cyvodor.mobile.`in`.view.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.viewmodel.PollViewModel

class VoteResultFragment : Fragment(R.layout.fragment_vote_result) {
    private lateinit var viewModel: PollViewModel
    private var grpIdArgs = ""
    private var pollIdArgs = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments both ids stay empty strings and are still sent to getVoteResult.
        arguments?.let {
            grpIdArgs = VoteResultFragmentArgs.fromBundle(it).grpId
            pollIdArgs = VoteResultFragmentArgs.fromBundle(it).pollId
        }
        viewModel = ViewModelProvider(this).get(PollViewModel::class.java)
        viewModel.getVoteResult(grpIdArgs, pollIdArgs)
        ObserveViewModel()
        requireView().findViewById<ImageView>(R.id.res_back).setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    private fun ObserveViewModel() {


        viewModel.voteres.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Any other status leaves the text views as laid out; only result[0] is shown.
            if (it.statusCode == 200) {
                requireView().findViewById<TextView>(R.id.polltopic_txt).text =
                    it.result[0].topic
                // Each line reads like "Yes = 4": the option name, " = ", then its count.
                requireView().findViewById<TextView>(R.id.op1_txt).text =
                    it.result[0].options1.name + " = " + it.result[0].options1.count
                requireView().findViewById<TextView>(R.id.op2_txt).text =
                    it.result[0].options2.name + " = " + it.result[0].options2.count
                // Options 3 and 4 are optional: an empty name skips the update, so that view keeps
                // its layout text.
                if (it.result[0].options3.name.length > 0){
                requireView().findViewById<TextView>(R.id.op3_txt).text =
                    it.result[0].options3.name + " = " + it.result[0].options3.count}
                if (it.result[0].options4.name.length > 0){
                requireView().findViewById<TextView>(R.id.op4_txt).text =
                    it.result[0].options4.name + " = " + it.result[0].options4.count}



            }
        })
    }
}
