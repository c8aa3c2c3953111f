/*
 * Fragment that inflates the fragment_shopping_detail layout through its view binding and returns
 * the binding's root as its view. The binding is held only between onCreateView and onDestroyView.
 */
package cyvodor.mobile.`in`.view.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.databinding.FragmentShoppingDetailBinding

class ShoppingDetailtFragment(val clickListener: (type: String?, id: String, title: String?) -> Unit) :
    Fragment(R.layout.fragment_current) {

    private var _binding: FragmentShoppingDetailBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentShoppingDetailBinding.bind(
            inflater.inflate(
                R.layout.fragment_shopping_detail,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here to stop it holding the destroyed views.
        _binding = null
    }
}
