/*
 * Reflection helpers that let the MVVM bases build a binding and a view model from the subclass's
 * type arguments alone.
 */
package com.sw.basiclib.base.mvvm

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType

// Type argument 0 is the binding, with a static bind(View); 1 is the view model.
@Suppress("UNCHECKED_CAST")
internal fun <VB> bindingOf(owner: Any, view: View): VB =
    typeArgument(owner, 0).getMethod("bind", View::class.java).invoke(null, view) as VB

/**
 * ViewModelProvider returns any instance already in the owner's store, so a recreated activity
 * gets the same view model.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> viewModelOf(owner: ViewModelStoreOwner): VM =
    ViewModelProvider(owner)[typeArgument(owner, 1) as Class<VM>]

/**
 * Only the direct superclass is read: the owner must extend the base directly, with concrete
 * classes, or a cast throws.
 */
private fun typeArgument(owner: Any, index: Int) =
    (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>
