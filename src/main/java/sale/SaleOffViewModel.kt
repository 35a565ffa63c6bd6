/*
 * A ViewModel holding one flag, which stays false until the screen sets it.
 */
package sale

import androidx.lifecycle.ViewModel

/** Keeps, across recreation, whether the sale screen already showed its purchase dialog. */
class SaleOffViewModel : ViewModel() {
    var exitDialogShown = false
}
