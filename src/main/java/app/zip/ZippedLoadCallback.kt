/*
 * Reruns loadZipped in the view model's coroutine scope each time it is invoked, ignoring its
 * Boolean argument.
 */
package app.zip

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ZippedLoadCallback(private val viewModel: ZippedViewModel) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.viewModelScope.launch {
            viewModel.loadZipped()
        }
    }
}
