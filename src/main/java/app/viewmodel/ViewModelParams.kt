package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import params.CreationExtras
import qualifier.KoinQualifier

/**
 * Parameters for ViewModel creation
 * @param clazz target ViewModel class [KClass]
 * @param qualifier optional qualifier
 * @param extras optional Bundle
 */
class ViewModelParams<T : Any>(
    val clazz: KClass<T>,
    val qualifier : KoinQualifier?,
    val initializer : (() -> CreationExtras)?,
    val extras: Bundle?,
    val viewModelStore : ViewModelStore,
    val owner : SavedStateRegistryOwner?
)
