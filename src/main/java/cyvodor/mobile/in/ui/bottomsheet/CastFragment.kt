/*
 * Builds a full-height bottom sheet from an Artist that the secondary constructor serializes with
 * Gson into the fragment arguments, together with the movie title. The lazy artist and the
 * movietitle getter read those arguments back. onCreateView then adds one centered TextView per
 * actor entry and one per director entry into two containers. onStart runs after super.onStart()
 * has shown the dialog, stretches the sheet view to the parent's height and expands it.
 */
package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.DetailedModel.Artist

/**
 * Bottom sheet listing the artist's actor and director names under the movie title, opened at full
 * screen height. The artist and title go in the arguments, so a sheet that the system recreates
 * shows them again.
 */
class CastFragment() : BottomSheetDialogFragment() {
    /**
     * The keys "artist" and "movietitle" must match the ones read by artist and movietitle. The
     * no-arg primary constructor is left for the system to recreate the fragment.
     */
    constructor(artist : Artist, movietitle : String) : this() {
        arguments = bundleOf("artist" to Gson().toJson(artist), "movietitle" to movietitle)
    }
    /**
     * Parsed once, on first use in onCreateView. requireArguments throws if the fragment was
     * created without the secondary constructor.
     */
    private val artist: Artist by lazy { Gson().fromJson(requireArguments().getString("artist"), Artist::class.java) }
    /**
     * Read from the arguments on every access. The !! throws if the "movietitle" key is absent.
     */
    private val movietitle: String get() = requireArguments().getString("movietitle")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog adds the returned view itself.
        val view = inflater.inflate(R.layout.casting_layout, container, false)
        val castContainer = view.findViewById<LinearLayout>(R.id.castContainer)
        val directorContainer = view.findViewById<LinearLayout>(R.id.directorContainer)
        val castText = view.findViewById<TextView>(R.id.titleCast)
        val closeBtn = view.findViewById<MaterialButton>(R.id.close_btn)
        val movieName = view.findViewById<TextView>(R.id.title_txt)

        // An empty actor list hides the cast heading. Directors have no such branch, so an empty
        // director list just leaves directorContainer with no children.
        if (artist.actor.isNotEmpty()) {
            for (ar in artist.actor) {
                val text = TextView(requireContext())
                // If an entry's text is null, the title is null and the TextView shows nothing.
                text.text = ar.text?.title
                // These values are in raw pixels, so the spacing varies with screen density.
                text.setPadding(8, 4, 8, 8)
                // The color is set after the appearance so the gray replaces whatever color the
                // style supplies.
                text.setTextAppearance(cyvodor.mobile.`in`.R.style.TextAppearance_Material3_BodyMedium)
                text.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray))
                text.gravity = Gravity.CENTER_HORIZONTAL
                // Full-width rows let CENTER_HORIZONTAL center each name across the whole
                // container.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                text.layoutParams = params

                castContainer.addView(text)
            }

        }
        else{
            castText.visibility = View.GONE
        }
        movieName.text = movietitle
        // Same row construction as for actors, appended to directorContainer.
        if (artist.director.isNotEmpty()) {
            for (ar in artist.director) {
                val text = TextView(requireContext())
                text.text = ar.text?.title
                text.setPadding(8, 4, 8, 8)
                text.setTextAppearance(cyvodor.mobile.`in`.R.style.TextAppearance_Material3_BodyMedium)
                text.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray))
                text.gravity = Gravity.CENTER_HORIZONTAL
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                text.layoutParams = params

                directorContainer.addView(text)
            }

        }

        // Safe call, so a layout without close_btn simply has no close action.
        closeBtn?.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the container that the Material BottomSheetDialog wraps around
        // this fragment's view. It is null if there is no dialog.
        val bottomSheet = dialog?.findViewById<View>(cyvodor.mobile.`in`.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            // MATCH_PARENT height makes the sheet fill the screen. STATE_EXPANDED opens it fully
            // instead of at the peek height.
            sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Dragging stays enabled, so a swipe down can still dismiss the sheet.
            behavior.isDraggable = true
        }
    }

    // Force full-screen layout
    override fun getTheme(): Int = R.style.FullscreenBottomSheetDialogTheme


}
