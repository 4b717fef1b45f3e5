package app.network.adapter

import gj0.d0_2

import ju.i0_2

import rl0.d_2
import rl0.f_2
import rl0.w_2

/**
 * Adapts a call of TIn into a call of TOut. Subclasses supply enqueueing and cloning, and the
 * other members forward to delegate.
 */
abstract class AbstractCallDelegate<TIn, TOut>(protected val delegate: d_2<TIn>) : d_2<TOut> {

    override fun cancel() {
        delegate.cancel()
    }

    abstract fun cloneDelegate(): d_2<TOut>

    final override fun clone(): d_2<TOut> = cloneDelegate()

    final override fun qd(callback: f_2<TOut>) {
        enqueueImpl(callback)
    }

    abstract fun enqueueImpl(callback: f_2<TOut>)

    override fun L2() = delegate.L2()

    override fun l0() = delegate.l0()

    /**
     * Always throws, so this call can only be used through qd.
     */
    override fun t0(): w_2<TOut> {
        throw i0_2()
    }

    override fun z4() = delegate.z4()

    override fun x0(): d0_2 = delegate.x0()
}
