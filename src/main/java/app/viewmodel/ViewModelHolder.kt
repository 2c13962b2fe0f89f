/*
 * Pairs a ViewModelStore with a saved-state owner, which may be null.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner

internal class ViewModelHolder(
    val store: ViewModelStore,
    val savedStateOwner: SavedStateRegistryOwner?
)
