package com.galvimex.arch.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

/**
 * The provider of this fragment's view models; a null factory builds them with their no-argument
 * constructor.
 */
fun Fragment.getViewModelProvider(factory: ViewModelProvider.Factory?): ViewModelProvider =
    ViewModelProviders.of(this, factory)
