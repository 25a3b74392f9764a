/*
 * Returns a new IoMainScheduler on each call, typed for the caller's stream.
 */
package com.hh.cmzq.http.scheduler

object SchedulerUtils {
    fun <T> ioToMain(): IoMainScheduler<T> = IoMainScheduler()
}
