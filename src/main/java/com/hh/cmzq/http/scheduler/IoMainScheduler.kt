/*
 * Runs upstream work on the I/O pool and delivers results on the main thread.
 */
package com.hh.cmzq.http.scheduler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IoMainScheduler<T> : BaseScheduler<T>(Schedulers.io(), AndroidSchedulers.mainThread())
