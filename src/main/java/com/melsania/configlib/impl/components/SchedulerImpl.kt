/*
 * Runs a block in an endless loop on an injected scope and dispatcher. It waits the given delay
 * before every run, the first one included. Uncaught exceptions go to the default handler.
 */
package com.melsania.configlib.impl.components

import com.melsania.configlib.impl.di.ConfigScope
import com.melsania.configlib.impl.di.IoDispatcher
import com.melsania.configlib.impl.utils.defaultCoroutineExceptionHandler

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SchedulerImpl @Inject constructor(
    @ConfigScope private val scope: CoroutineScope,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : Scheduler {

    private var job: Job? = null

    override fun schedule(delayMillis: Long, block: () -> Unit) {
        job = scope.launch(dispatcher + defaultCoroutineExceptionHandler) {
            while (true) {
                // delay suspends cooperatively, so cancelling the scope stops the loop here.
                delay(delayMillis)
                // An exception thrown by block is not caught inside the loop, so it ends the loop.
                block()
            }
        }
    }
}
