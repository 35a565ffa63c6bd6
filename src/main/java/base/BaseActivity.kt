package base

import ads3.AdHostActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the onboarding, launch and home screens: [AdHostActivity] with the screen's own view
 * model type.
 */
abstract class BaseActivity<B : ViewBinding, VM : ViewModel> : AdHostActivity<B>() {
    abstract override val viewModel: VM
}
