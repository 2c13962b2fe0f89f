package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Parameters for ViewModel creation
 * @param clazz target ViewModel class [KClass]
 * @param qualifier optional qualifier
 * @param extras optional Bundle
 */
class ViewModelParams<T : Any>(
    val clazz: KClass<T>,
    val qualifier : Qualifier?,
    val initializer : (() -> DefinitionParameters)?,
    val extras: Bundle?,
    val viewModelStore : ViewModelStore,
    val owner : SavedStateRegistryOwner?
)
