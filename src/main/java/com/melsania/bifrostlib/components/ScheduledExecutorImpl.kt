package com.melsania.bifrostlib.components

import com.melsania.bifrostlib.utils.bifrostScope
import com.melsania.bifrostlib.utils.coroutineContext
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class ScheduledExecutorImpl : ScheduledExecutor {
  private var job: Job? = null
  internal val periodBlock: AtomicReference<() -> Long> =
    AtomicReference(DEFAULT_PERIOD_BLOCK)
  private val _tickFlow: MutableSharedFlow<Long> by lazy { MutableSharedFlow() }

  companion object {
    // a period of 0 marks the executor as disabled
    internal val DEFAULT_PERIOD_BLOCK: () -> Long = { 0 }
  }

  override fun cancel() {
    job?.let {
      if (it.isActive) {
        it.cancel(cause = CancellationException("Cancelling the scheduled job!"))
      }
    }
    // Restoring the default lets the next schedule call launch a fresh job.
    periodBlock.set(DEFAULT_PERIOD_BLOCK)
  }

  override val tickFlow: SharedFlow<Long>
    get() = _tickFlow.asSharedFlow()

  /**
   * Enabled only while the current period block returns a value above 0.
   */
  override fun isEnabled(): Boolean = periodBlock.get()() > DEFAULT_PERIOD_BLOCK()

  /**
   * Launches a job only while the period block is still the default one, compared by reference;
   * otherwise it just swaps the period of the running job.
   */
  override fun schedule(
    initialDelay: Long,
    period: () -> Long,
  ) {
    if (!periodBlock.compareAndSet(DEFAULT_PERIOD_BLOCK, period)) {
      // Replaces the block only when it yields a different value; the running loop picks it up
      // after its current delay.
      if (periodBlock.get()() != period()) periodBlock.set(period)
    } else {
      job = bifrostScope.launch(coroutineContext()) {
        // first wait for the initial delay
        if (initialDelay > DEFAULT_PERIOD_BLOCK()) delay(initialDelay)
        // emit the initial delay value after the wait done...
        _tickFlow.emit(initialDelay)
        // start the scheduler, set the new period
        while (true) {
          // Read on every pass, so a period changed by schedule applies from the next tick.
          val period = periodBlock.get()()
          delay(period)
          // emit the tick (new period value) with the new interval
          _tickFlow.emit(period)
        }
      }
    }
  }
}
