package cyvodor.mobile.`in`.view.language

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.LanguageAdapter
import cyvodor.mobile.`in`.model.language.Item
import cyvodor.mobile.`in`.model.language.language
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel
import cyvodor.mobile.`in`.viewmodel.LanguageViewModel

/**
 * The choice of content languages, reached from login, the OTP screen and the profile. A signed-in
 * user sees the list with their saved choice and saves it to their account; a guest chooses for
 * this device only. The choice is kept in preferences (lang, lang_selected), which the splash and
 * the content screens read, and the app goes on to the dashboard.
 */
class LanguageFragment : Fragment(R.layout.fragment_language) {

    private lateinit var languageViewModel: LanguageViewModel
    private lateinit var brandHubViewModel: BrandHubViewModel
    private val prefHelper = SharedPreferencesHelper()
    private val languageAdapter = LanguageAdapter(ArrayList())
    private val chosen = LinkedHashSet<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        languageViewModel = ViewModelProvider(this)[LanguageViewModel::class.java]
        brandHubViewModel = ViewModelProvider(this)[BrandHubViewModel::class.java]
        val signedIn = prefHelper.getIsVerified() == true

        languageAdapter.setOnItemClickLitener(object : LanguageAdapter.OnItemClickListener {
            override fun onItemClick(bean: Item) {
                if (bean.misc.isSelected) chosen.add(bean.misc.code) else chosen.remove(bean.misc.code)
            }
        })
        view.findViewById<RecyclerView>(R.id.language_recycle).apply {
            adapter = languageAdapter
            layoutManager = GridLayoutManager(context, 3)
        }

        view.findViewById<Button>(R.id.save_btn).setOnClickListener {
            if (signedIn) brandHubViewModel.saveUserLangs(chosen.joinToString()) else saved()
        }

        languageViewModel.langs.observe(viewLifecycleOwner) { showLanguages(it) }
        brandHubViewModel.langs.observe(viewLifecycleOwner) { langs ->
            // The account's saved choice is what the grid marks.
            val saved = items(langs).filter { it.misc.selected }.map { it.misc.code }
            if (saved.isNotEmpty()) prefHelper.saveLangList(saved.joinToString())
            showLanguages(langs)
            chosen.addAll(saved)
        }
        brandHubViewModel.langsmgs.observe(viewLifecycleOwner) {
            if (it.statusCode == 200) saved()
        }

        if (signedIn) brandHubViewModel.getUserLangs(prefHelper.getPhone().toString())
        else languageViewModel.getLanguages()
    }

    private fun showLanguages(langs: language) {
        chosen.clear()
        languageAdapter.fetchLanguageList(items(langs))
    }

    private fun items(langs: language): List<Item> = langs.page.body.rows.flatMap { it.items }

    private fun saved() {
        prefHelper.saveLangList(chosen.joinToString())
        prefHelper.saveLangSelected(true)
        findNavController().navigate(R.id.action_languageFragment_to_dashboardFragment)
    }
}
