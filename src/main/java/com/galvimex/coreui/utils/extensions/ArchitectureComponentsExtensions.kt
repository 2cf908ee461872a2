/*
 * Extensions that fetch ViewModels scoped to a fragment, its parent fragment, its activity or an
 * activity, plus LiveData helpers. Each lookup goes through ViewModelProviders, with a factory
 * from getFactory when a builder lambda is given. Lookups with a key store the instance under that
 * key, so one owner can hold several instances of one class. Without a key, one instance per class
 * is kept. The LiveData helpers pass only non-null values to the callback.
 */
package com.galvimex.coreui.utils.extensions

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment

inline fun <reified R : ViewModel> Fragment.getFragmentViewModel() = ViewModelProviders
    .of(this)
    .get(R::class.java)

inline fun <reified R : ViewModel> Fragment.getFragmentViewModel(factory: ViewModelProvider.Factory) = ViewModelProviders
    .of(this, factory)
    .get(R::class.java)

/**
 * The !! throws when this fragment has no parent fragment, so call it only from nested fragments.
 */
inline fun <reified R : ViewModel> Fragment.getParentFragmentViewModel() = ViewModelProviders
    .of(parentFragment!!)
    .get(R::class.java)

// The key is not used: the view model is always looked up by its class.
inline fun <reified R : ViewModel> Fragment.getParentFragmentViewModel(key: String? = null, noinline factoryBlock: () -> ViewModel) = ViewModelProviders
    .of(parentFragment!!, getFactory(factoryBlock))
    .get(R::class.java)

/**
 * Unlike the overload above, this honours the key, so two parents' children asking with different
 * keys get separate instances.
 */
inline fun <reified VM : ViewModel> Fragment.getParentFragmentModel(key: String? = null, noinline factoryBlock: () -> ViewModel) = ViewModelProviders
    .of(parentFragment!!, getFactory(factoryBlock))
    .run { if (key != null) get(key, VM::class.java) else get(VM::class.java) }

/*
 * If the parent fragment is a NavHostFragment, the view model is bound
 * to the parent of that NavHostFragment instead.
 */
inline fun <reified VM : ViewModel> Fragment.getParentNotNavHostFragmentModel(key: String? = null, noinline factoryBlock: () -> ViewModel): VM {
    var frag = parentFragment
    // Only one NavHostFragment level is skipped: for Child inside a NavHostFragment inside Host,
    // the model lives in Host's store.
    if (frag is NavHostFragment) frag = frag.parentFragment
    // Throws if the NavHostFragment itself has no parent fragment.
    return ViewModelProviders.of(frag!!, getFactory(factoryBlock))
        .run { if (key != null) get(key, VM::class.java) else get(VM::class.java) }
}

inline fun <reified VM : ViewModel> Fragment.getParentNotNavHostFragmentModel(key: String? = null): VM {
    var frag = parentFragment
    if (frag is NavHostFragment) frag = frag.parentFragment
    return ViewModelProviders.of(frag!!)
        .run { if (key != null) get(key, VM::class.java) else get(VM::class.java) }
}

inline fun <reified VM : ViewModel> Fragment.getViewModel(key: String? = null, noinline factoryBlock: () -> ViewModel) = ViewModelProviders
    .of(this, getFactory(factoryBlock))
    .run { if (key != null) get(key, VM::class.java) else get(VM::class.java) }

/**
 * The builder receives the activity's Application, so requireActivity requires the fragment to be
 * attached.
 */
inline fun <reified VM : ViewModel> Fragment.getFragmentViewModel(key: String? = null, noinline factoryBlock: (Application) -> ViewModel): VM = ViewModelProviders
    .of(this, getFactory(requireActivity().application, factoryBlock))
    .run { if (key != null) get(key, VM::class.java) else get(VM::class.java) }

// and similar methods for activity
inline fun <reified VM : ViewModel> AppCompatActivity.getViewModel(key: String? = null) = ViewModelProviders
    .of(this)
    .run { if (key != null) get(key, VM::class.java) else get(VM::class.java) }

/**
 * Fragments of the same activity asking for the same class share one instance.
 */
inline fun <reified VM : ViewModel> Fragment.getActivityViewModel() = ViewModelProviders
    .of(requireActivity())
    .get(VM::class.java)

inline fun <reified VM : ViewModel> Fragment.getActivityViewModel(key: String? = null, noinline factoryBlock: () -> ViewModel) = ViewModelProviders
    .of(requireActivity(), getFactory(factoryBlock))
    .run { if (key != null) get(key, VM::class.java) else get(VM::class.java) }

/**
 * The store calls create only when it holds no instance for the key, so the lambda runs once per
 * owner and key. The requested class is ignored.
 */
fun getFactory(factoryBlock: () -> ViewModel): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factoryBlock() as T
}

fun getFactory(app: Application, factoryBlock: (Application) -> ViewModel): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factoryBlock(app) as T
}

/**
 * The same key-or-class rule as the Fragment helpers, for an already built provider.
 */
inline fun <reified VM : ViewModel> ViewModelProvider.getVM(key: String? = null): VM {
    return if (key != null) get(key, VM::class.java) else get(VM::class.java)
}

/*
 * Livedata Extensions
 */
fun <T> LiveData<T>.nonNullObserve(fragment: Fragment, observer: (T) -> Unit) {
    // viewLifecycleOwner exists only while the fragment has a view, so call this from onCreateView
    // or later. The observer is dropped when the view is destroyed.
    observe(fragment.viewLifecycleOwner, Observer { it?.let(observer) })
}

fun <T> LiveData<T>.nonNullObserve(activity: AppCompatActivity, observer: (T) -> Unit) {
    observe(activity, Observer { it?.let(observer) })
}

/**
 * Gives an empty list when no value has been set or the value is null.
 */
val <T> LiveData<List<T>>.valueOrEmpty: List<T>
    get() = value.orEmpty()
