/*
 * A singleton (Job) -> Boolean function that returns job.U() unchanged.
 */
package com.melsania.player.core.exo.allocation

import kotlinx.coroutines.Job

internal object RemoveCompletedJobsPredicate : (Job) -> Boolean {
  override fun invoke(job: Job): Boolean {
    return job.U()
  }
}
