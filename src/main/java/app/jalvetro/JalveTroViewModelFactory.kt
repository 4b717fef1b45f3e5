/*
 * Supplies the non-subscriber view model to a ViewModelProvider and passes on the injected
 * application and navigation actions.
 */
package app.jalvetro

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navigation4.NavigationActions
import javax.inject.Inject

/**
 * ViewModelProvider.Factory for JalveTroNonSubscriberViewModel.
 */
class JalveTroViewModelFactory @Inject constructor(
    private val application: Application,
    private val navigation: NavigationActions,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked: each call builds a new non-subscriber view model and casts it
        // to T.
        return JalveTroNonSubscriberViewModel(application, navigation) as T
    }
}
