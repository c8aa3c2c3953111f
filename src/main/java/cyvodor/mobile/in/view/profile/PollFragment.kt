/*
 * Lists the polls of one group and lets the user add a poll with a topic and up to four options.
 * The view model loads the list for groupId when the view is built, and createPoll sends the form
 * to it. When the pollCreate result has status 200, the fragment shows its message, loads the list
 * again and empties the form. Both LiveData observers are bound to the view's lifecycle.
 */
package cyvodor.mobile.`in`.view.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.PollListAdapter
import cyvodor.mobile.`in`.viewmodel.PollViewModel

class PollFragment() : Fragment(R.layout.fragment_poll) {
    // The group goes in the arguments, so a fragment that the system recreates shows its polls again.
    constructor(groupId: String) : this() {
        arguments = bundleOf("groupId" to groupId)
    }
    /**
     * The fragment must have been made with the String constructor or given a "groupId" argument;
     * otherwise requireArguments or the !! throws.
     */
    private val groupId: String get() = requireArguments().getString("groupId")!!

    private lateinit var pollAdapter: PollListAdapter
    private lateinit var viewModel: PollViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pollAdapter = PollListAdapter(arrayListOf())

        requireView().findViewById<RecyclerView>(R.id.poll_recycle).apply {

            adapter = pollAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        viewModel = ViewModelProvider(this).get(PollViewModel::class.java)
        viewModel.getpollList(groupId)


        requireView().findViewById<Button>(R.id.save_poll).setOnClickListener {

            createPoll()
        }

        ObserveViewModel()

    }

    private fun createPoll() {


        // Trimmed text is used only for the empty checks. The values sent below are read again
        // without trimming, so "  Lunch? " passes and is sent with its spaces.
        val question = requireView().findViewById<TextInputLayout>(R.id.topic_edt).editText!!.text.trim()

        // Topic, option 1 and option 2 must each be non-empty after trimming. Options 3 and 4 may
        // be blank and are then sent as empty strings. If a required field is empty, nothing is
        // sent and no message is shown.
        if (question.isNotEmpty()){

            val option1 = requireView().findViewById<TextInputLayout>(R.id.option1_edt).editText!!.text.trim()
            if (option1.isNotEmpty()){

                val option2 = requireView().findViewById<TextInputLayout>(R.id.option2_edt).editText!!.text.trim()
                if (option2.isNotEmpty()){

                    viewModel.CreatePoll(
                        requireView().findViewById<TextInputLayout>(R.id.topic_edt).editText?.text.toString(),
                        requireView().findViewById<TextInputLayout>(R.id.option1_edt).editText?.text.toString(),
                        requireView().findViewById<TextInputLayout>(R.id.option2_edt).editText?.text.toString(),
                        requireView().findViewById<TextInputLayout>(R.id.option3_edt).editText?.text.toString(),
                        requireView().findViewById<TextInputLayout>(R.id.option4_edt).editText?.text.toString(),
                        groupId
                    )
                }
            }
        }

    }

    /**
     * Runs only after a successful create, so a failed attempt leaves the user's input in place
     * for another try.
     */
    private fun clearText() {

        requireView().findViewById<TextInputLayout>(R.id.topic_edt).editText!!.text.clear()
        requireView().findViewById<TextInputLayout>(R.id.option1_edt).editText!!.text.clear()
        requireView().findViewById<TextInputLayout>(R.id.option2_edt).editText!!.text.clear()
        requireView().findViewById<TextInputLayout>(R.id.option3_edt).editText!!.text.clear()
        requireView().findViewById<TextInputLayout>(R.id.option4_edt).editText!!.text.clear()
    }

    private fun ObserveViewModel() {

        viewModel.pollList.observe(viewLifecycleOwner, androidx.lifecycle.Observer {

            pollAdapter.getPollList(it.result)
        })

        viewModel.pollCreate.observe(viewLifecycleOwner, androidx.lifecycle.Observer {

            // Any other status code is ignored here: no message, no reload, and the form keeps its
            // text.
            if (it.statusCode == 200){
                Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                viewModel.getpollList(groupId)
                clearText()
            }

        })
    }

}
