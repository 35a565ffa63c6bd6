package viewmodel

import androidx.lifecycle.ViewModel

/** View model of the file and folder picker, which keeps no state of its own. */
class StorageFrameworkPickerViewModel : ViewModel()
