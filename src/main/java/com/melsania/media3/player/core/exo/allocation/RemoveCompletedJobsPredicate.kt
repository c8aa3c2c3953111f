package com.melsania.media3.player.core.exo.allocation

import kotlinx.coroutines.Job

/**
 * Predicate that selects the jobs to drop from the cache job list.
 */
internal val RemoveCompletedJobsPredicate: (Job) -> Boolean = { job ->
  job.U()
}
