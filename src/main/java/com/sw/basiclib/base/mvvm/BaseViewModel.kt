/*
 * Common parent ViewModel; the MVVM bases limit their view-model type to it.
 */
package com.sw.basiclib.base.mvvm

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
