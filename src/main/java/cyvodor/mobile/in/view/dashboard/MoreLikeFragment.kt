package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.movies.ListMoviesAdapter
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.view.details.DetailsPageFragmentDirections

class MoreLikeFragment(private val list:List<Item> = emptyList()) : Fragment(R.layout.fragment_more_like) {

    /**
     * The items come from the constructor and are loaded into the adapter on every view creation.
     * One that the system recreates starts empty, until the details page, which fetches the title
     * again, fills its container anew.
     */
    private val moviesAdapter = ListMoviesAdapter(6){contentClick(it) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        moviesAdapter.getMoviesList(list)
        val myRecyclerView = requireView().findViewById<RecyclerView>(R.id.more_like_rv)
        myRecyclerView.adapter = moviesAdapter
        myRecyclerView.layoutManager =  GridLayoutManager(myRecyclerView.context,3)
    }

    /**
     * Uses DetailsPageFragment directions, so it must run while DetailsPageFragment is the current
     * destination. Type 4 opens DetailsFragment marked as a movie, and other types reopen
     * DetailsPageFragment.
     */
    private fun contentClick(item:Item){
        if (item.typeId==4) {
            val action =
                DetailsPageFragmentDirections.actionDetailsPageFragmentToDetailsFragment()
            action.content = item.id
            action.typeId = item.typeid.toInt()
            action.isMovie = true
            findNavController().navigate(action)
        } else {
            val action =
                DetailsPageFragmentDirections.actionDetailsPageFragmentSelf()
            action.content = item.id
            action.typeId = item.typeid.toString()
            findNavController().navigate(action)
        }
    }

}
