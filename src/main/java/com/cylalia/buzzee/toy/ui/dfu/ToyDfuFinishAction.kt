/*
 * Finishes the given ToyDfuActivity when invoked as a no-argument function.
 */
package com.cylalia.buzzee.toy.ui.dfu

internal class ToyDfuFinishAction(
    private val receiver: ToyDfuActivity
) : Function0<Unit> {
    override fun invoke() {
        receiver.finish()
    }
}
