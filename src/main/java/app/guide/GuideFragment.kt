/*
 * Runs a four-step onboarding pager that users cannot swipe, so pages move only through advance,
 * which the step pages call. After the last index, advance starts the host activity's import flow
 * or opens the tutorial video screen. Returning from the video screen rewinds the pager to the
 * first page. A view model scoped to the activity supplies importUri and the nextEnabled flow.
 */
package app.guide

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.GuideBinding
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity
import com.pelreno.lemuroid.app.mobile.feature.tutorialvideo.TutorialVideoActivity
import kotlinx.coroutines.launch

class GuideFragment :
    HiltFragmentBase<GuideBinding, GuideViewModel>() {

    override val viewModel by activityViewModels<GuideViewModel>()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GuideBinding = GuideBinding.inflate(inflater, container, false)

    override fun setupViews(savedInstanceState: Bundle?) {
        setupPager()
        observeState()
    }

    private fun observeState() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. A true value hides the view
            // and false shows it.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.nextEnabled.collect {
                    viewBinding.view.isVisible = it.not()
                }
            }
        }
    }

    private fun setupPager() {
        viewBinding.pager.apply {
            adapter = PageAdapter(this@GuideFragment)
            offscreenPageLimit = 3
            isUserInputEnabled = false
        }
    }

    fun advance() {
        // For example, from index 2 the pager moves to 3. A call at index 3 or above takes the
        // else branch instead.
        if (viewBinding.pager.currentItem < 3) {
            viewBinding.pager.currentItem = viewBinding.pager.currentItem + 1
        } else {
            if(viewModel.importUri.isNotEmpty()){
                (activity as? GuideActivity)?.launchImport()
            }else{
                resultLauncher.launch(
                    Intent(
                        requireActivity(),
                        TutorialVideoActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * fragment is created, as the result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The returned result is ignored. Any return sends the pager back to index 0.
            lifecycleScope.launch {
                viewBinding.pager.setCurrentItem(0)
            }
        }
}
