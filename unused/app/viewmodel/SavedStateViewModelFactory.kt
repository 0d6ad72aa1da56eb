/*
 * Creates view models through a Scope lookup, handing the saved-state handle to the definition as
 * its first parameter. create resolves the provider's class and qualifier and builds the
 * parameters lazily from the provider's own ones plus the handle.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.di.ParametersHolder
import app.di.ParametersOverflowException
import app.di.ParametersProvider
import app.di.Scope

class SavedStateViewModelFactory(
    private val definition: Scope,
    private val parametersProvider: ParametersProvider,
    private val owner: SavedStateRegistryOwner,
    registryOwner: SavedStateRegistryOwner,
    bundle: Bundle
) : AbstractSavedStateViewModelFactory(
    registryOwner, bundle
) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return definition.resolve(parametersProvider.clazz, parametersProvider.qualifier) {
            // With no parameter supplier the list starts empty, so the definition then receives
            // only the handle.
            val modParams = parametersProvider.parameters?.invoke() ?: ParametersHolder()
                val values = modParams.values.toMutableList()
                if (values.size > 4) throw ParametersOverflowException("Can't add SavedStateHandle to your definition function parameters, as you already have ${values.size} elements: $values")
                // Prepending puts the handle at index 0, so provider values a and b become handle,
                // a, b. Four provider values are the most that fit, which gives five in total.
                values.add(0, handle)
                val parameters = values.toTypedArray()
                // build the parameters holder with 5 elements max
                if (parameters.size > 5) throw ParametersOverflowException("Can't build DefinitionParameters for more than 5 arguments")
                ParametersHolder(*parameters)
            } as T
    }
}
