package com.galvimex.dioptra.core

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Observer that only handles values; subscription, errors and completion are ignored.
 */
abstract class SimpleObserver<T> : Observer<T> {
  override fun onSubscribe(d: Disposable) {}

  override fun onError(e: Throwable) {}

  override fun onComplete() {}
}
