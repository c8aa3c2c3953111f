package com.melsania.configlib.impl.components

/**
 * block is not a suspend function, so it cannot suspend directly.
 */
internal interface Scheduler {

    /**
     * Method to run [block] repeatedly, each time after [delayMillis] milliseconds.
     *
     * */
    fun schedule(delayMillis: Long, block: () -> Unit)
}
