/*
 * A two-argument result callback becomes a call to DataPresenter.handleProductStateResult,
 * carrying the index, text, product, value and three Ref holders fixed when the request was set
 * up. Callers see a plain Function2 that takes only a result and a message. A Ref.ObjectRef is a
 * mutable box, so whatever handleProductStateResult stores in one is seen by every other holder of
 * the same box.
 */
package com.talvatia.pay.kds.presenter

import com.talvatia.pay.kds.KDSOrderProductModel
import kotlin.jvm.internal.Ref

/**
 * Captures the arguments for DataPresenter.handleProductStateResult, so the callback receives them
 * together with the result and message once the call completes.
 */
class ProductStateResultCallback(
    val callback: Function2<*, *, *>,
    val index: Int,
    val firstRef: Ref.ObjectRef<*>,
    val presenter: DataPresenter,
    val text: String?,
    val product: KDSOrderProductModel?,
    val secondRef: Ref.ObjectRef<*>,
    val value: Double,
    val thirdRef: Ref.ObjectRef<*>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(result: Any?, message: Any?): Any? {
        // The casts throw ClassCastException if the caller passes a non-Boolean result or a
        // non-String message; null passes through.
        return DataPresenter.handleProductStateResult(callback, index, firstRef, presenter, text, product, secondRef, value, thirdRef, result as Boolean?, message as String?)
    }
}
