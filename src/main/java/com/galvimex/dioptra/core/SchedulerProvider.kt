/*
 * Supplies RxJava schedulers for UI, I/O and computation work.
 */
package com.galvimex.dioptra.core

import io.reactivex.Scheduler

interface SchedulerProvider {
  fun ui(): Scheduler

  fun io(): Scheduler

  fun computation(): Scheduler
}
