/*
 * Lets the user pick the app's display language from a list and applies it through AppCompat's
 * per-app locale API. Tapping an item writes the option into a state flow. After
 * withDefaultLanguage with the current locale tag, that flow drives a LiveData which resubmits the
 * view model's languages with the matching entry marked selected and remembers the chosen code.
 * Done applies that code and then opens the time-zone screen or finishes, depending on the
 * "isFromSetting" extra. Back shows an exit dialog during onboarding, or an ad before finishing
 * when opened from settings.
 */
package com.pelreno.lemuroid.app.mobile.feature.language

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tracking.AnalyticsTracker
import app.binding.ActivityLanguageBinding
import app.dialog.NativeAdDialog
import extensions.hide
import extensions.returnToHome
import extensions.setOnSafeClick
import extensions.show
import extensions.showToast
import app.flow.withDefaultLanguage
import app.language.ads.BaseLanguageAdActivity
import app.language.ads.LanguageAdapter
import app.language.ads.LanguageAdViewModel
import app.language.ads.LanguageOption
import app.remoteconfig.FeatureConfig
import app.remoteconfig.RemoteAdConfig
import placement.AdPlacement
import ads.nativead.PremiumResourceMapper
import com.pelreno.lemuroid.app.mobile.feature.time_zone.TimeZoneActivity
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LanguageActivity : BaseLanguageAdActivity<ActivityLanguageBinding, LanguageAdViewModel>() {

    override val viewModel: LanguageAdViewModel by viewModels()
    override val adView: LazyViewNativeAd by lazy { binding.nativeAdView }
    override val adLayoutId: Int = PremiumResourceMapper.adConfig.adLayoutId
    /**
     * A getter, so remote config is consulted on every access rather than once.
     */
    override val adsEnabled: Boolean
        get() = RemoteAdConfig.instance.isShowAdLanguage()

    /**
     * Both height bounds stay null unless the language-high feature flag is on.
     */
    override val minAdHeight: Int?
        get() = if (FeatureConfig.instance.isShowLanguageHigh()) PremiumResourceMapper.getSecondaryTextRes() else null

    override val maxAdHeight: Int?
        get() = if (FeatureConfig.instance.isShowLanguageHigh()) PremiumResourceMapper.getPrimaryTextRes() else null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupDoneButton()
        observeViewModel()
        setupBackHandler()
    }

    private val adapter by lazy { createAdapter() }
    /**
     * Lazy, so the intent extra is read once on first use, when the intent is available.
     */
    private val isFromSettingsFlag by lazy { readIsFromSettings() }

    /**
     * Latest code emitted by the languages flow. While null, Done only shows a toast and the
     * scroll hint may reappear.
     */
    private var selectedLanguageCode: String? = null
    /**
     * Starts at null; the adapter callback overwrites it with each tapped option.
     */
    private val selectedLanguage = MutableStateFlow<LanguageOption?>(null)
    private var exitDialog: NativeAdDialog? = null

    private fun createAdapter() = LanguageAdapter(this) { option ->
        selectedLanguage.value = option
    }

    private fun readIsFromSettings(): Boolean {
        return intent.getBooleanExtra("isFromSetting", false)
    }

    private fun isFromSettings(): Boolean = isFromSettingsFlag

    /**
     * The safe call yields null when the application locale list has no first entry.
     */
    private fun getCurrentLocaleTag(): String? {
        return AppCompatDelegate.getApplicationLocales()[0]?.toLanguageTag()
    }

    private fun setSelectedLanguageCode(code: String?) {
        selectedLanguageCode = code
    }

    private fun submitLanguages(list: List<LanguageOption>) {
        adapter.submitList(list)
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while STARTED and restarts on each return to that state.
                viewModel.adVisibleFlow.collect { adVisible->
                    if (!adVisible && RemoteAdConfig.instance.isShowAdLanguage())
                        adView.show()
                    else
                        adView.hide()
                }
            }
        }

        // The initial null selection is skipped; the current app locale is used instead.
        val languagesFlow = selectedLanguage.drop(1)
            .map { it?.code }
            .withDefaultLanguage(getCurrentLocaleTag())
            .map { code ->
                setSelectedLanguageCode(code)
                // Each emitted code rebuilds the whole list. For example, code "de" marks only
                // options whose code equals "de" as selected.
                viewModel.languages.map { option ->
                    val isSelected = option.code == code
                    // The hint image is hidden as soon as some listed option matches the current
                    // code.
                    if (isSelected) binding.imgChooseLanguage.hide()
                    option.copy(isSelected = isSelected)
                }
            }
        // Observing with this activity as owner ties list submission to its lifecycle.
        languagesFlow
            .asLiveData()
            .observe(this) { submitLanguages(it) }
    }

    private fun setupDoneButton() {
        binding.btnDone.setOnSafeClick { onDoneClicked(it) }
    }

    private fun onDoneClicked(it: View) {
        // Uses the code from the last flow emission, not the tapped option directly.
        val code = selectedLanguageCode
        if (code != null) {
            // setupRecyclerView passes the negation of this flag to setAdVisible.
            viewModel.isAdVisible = true
            // Only non-empty codes are tracked; an empty code clears the per-app locale so the
            // system language applies.
            if (code.isNotEmpty()) {
                // Setting application locales can recreate running activities to apply the new
                // language.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
                AnalyticsTracker.get(AdPlacement)
                    .track(
                        bundleOf("firebase" to bundleOf("event_name" to "LANGUAGE_SELECT", "language_code" to code))
                    )
            }else{
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
            }

            // During onboarding this screen stays on the back stack beneath the time-zone screen.
            if (!isFromSettings()) {
                startActivity(Intent(this, TimeZoneActivity::class.java))
            } else {
                finish()
            }
        } else {
            // Nothing has been selected yet, so the user stays here after a toast.
            showToast(getString(2132083452))
        }
    }

    private fun setupBackHandler() {
        // This callback replaces the default back behaviour for the activity's lifetime.
        onBackPressedDispatcher.addCallback {
            handleBackPress()
        }
    }

    private fun handleBackPress() {
        if (!isFromSettings()) {
            // The dialog is built once and reused; its exit listener returns to the home screen.
            if (exitDialog == null) {
                exitDialog = NativeAdDialog(this).apply {
                    setOnExitAppListener {
                        returnToHome()
                    }
                }
            }
            exitDialog?.showThrottled()
        } else {
            // From settings, finishing is deferred until showAdThen runs the continuation.
            showAdThen { finish() }
        }
    }

    private fun setupRecyclerView() {
        binding.rvLanguages.adapter = adapter
        binding.rvLanguages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down hides the hint. Scrolling up re-shows it only at the top and only
                // while nothing is selected. A dy of zero changes nothing.
                if (dy > 0) {
                    binding.imgChooseLanguage.hide()
                } else if (dy < 0) {
                    // The cast assumes the list uses a LinearLayoutManager; any other manager
                    // throws ClassCastException.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItem == 0 && selectedLanguageCode == null) {
                        binding.imgChooseLanguage.show()
                    }
                }
            }
        })

        setAdVisible(!viewModel.isAdVisible)

        adView.setNativeAdLayout(PremiumResourceMapper.adConfig.nativeAdLayout)
        // Attaches a native ad the view model already holds; when it is null the view is left as
        // it is.
        viewModel.nativeAd?.let { adView.setNativeAd(it) }
    }
}
