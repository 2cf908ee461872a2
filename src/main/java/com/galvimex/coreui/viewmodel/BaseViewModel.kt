/*
 * Base ViewModel that lazily pulls analytics, a leak detector and the UI and background schedulers
 * from Koin. It implements Navigator by posting each command to a SingleLiveEvent that the view
 * observes. When cleared, it disposes the one tracked Disposable and then hands itself to the leak
 * detector. The observeOnMain extensions are members, so they work only inside subclasses and use
 * the injected UI scheduler.
 */
package com.galvimex.coreui.viewmodel

import androidx.lifecycle.ViewModel
import com.cylario.core.analytics.Analytics
import com.cylario.core.di.BG_SCHEDULER
import com.cylario.core.di.UI_SCHEDULER
import com.galvimex.coreui.navigation.NavigationCommand
import com.galvimex.coreui.navigation.Navigator
import com.galvimex.coreui.utils.LeakDetector
import com.galvimex.coreui.utils.SingleLiveEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

open class BaseViewModel : ViewModel(), KoinComponent, Navigator {

    protected val analytics by inject<Analytics>()
    private val leakDetector by inject<LeakDetector>()

    override val navigationCommand: SingleLiveEvent<NavigationCommand> = SingleLiveEvent()

    /**
     * Subclasses store their subscription here so that onCleared can dispose it.
     */
    protected var disposable: Disposable? = null

    protected val observerUI: Scheduler by inject(UI_SCHEDULER)
    protected val observerBG: Scheduler by inject(BG_SCHEDULER)

    override fun navigate(command: NavigationCommand) {
        navigationCommand.value = command
    }

    override fun onCleared() {
        disposable?.dispose()
        // The ViewModel is watched after disposal, once nothing should reference it any longer.
        leakDetector.watchObject(this)
        super.onCleared()
    }

    //run on main thread
    fun <T> Single<T>.observeOnMain(): Single<T> = this.observeOn(observerUI)
    fun <T> Observable<T>.observeOnMain(): Observable<T> = this.observeOn(observerUI)
    fun <T> Flowable<T>.observeOnMain(): Flowable<T> = this.observeOn(observerUI)
    fun Completable.observeOnMain(): Completable = this.observeOn(observerUI)
}
