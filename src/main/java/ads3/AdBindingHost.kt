package ads3

import androidx.viewbinding.ViewBinding

/** Holds a screen's view binding while its view lives. */
interface AdBindingHost {
    /** The binding, first handed to [block] when given; throws outside the view's lifetime. */
    fun requireBinding(block: ((ViewBinding) -> Unit)? = null): ViewBinding
}
