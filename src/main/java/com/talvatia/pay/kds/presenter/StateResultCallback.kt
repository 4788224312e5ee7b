/*
 * DataPresenter.handleStateResult is wrapped as a Function2 of result and message, carrying the
 * flag, four texts and three Ref holders fixed when the call was set up. Each Ref.ObjectRef is a
 * shared mutable box, so handleStateResult and the code that made the boxes read and write the
 * same elements.
 */
package com.talvatia.pay.kds.presenter

import kotlin.jvm.internal.Ref

/**
 * Holds the values DataPresenter.handleStateResult needs after the async callback, so they survive
 * until it fires.
 */
class StateResultCallback(
    val flag: Boolean,
    val callback: Function2<*, *, *>,
    val presenter: DataPresenter,
    val firstRef: Ref.ObjectRef<*>,
    val secondRef: Ref.ObjectRef<*>,
    val firstText: String?,
    val secondText: String?,
    val thirdText: String?,
    val fourthText: String?,
    val thirdRef: Ref.ObjectRef<*>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(result: Any?, message: Any?): Any? {
        // Argument order must match handleStateResult exactly; the caller's result and message are
        // cast last.
        return DataPresenter.handleStateResult(flag, callback, presenter, firstRef, secondRef, firstText, secondText, thirdText, fourthText, thirdRef, result as Boolean?, message as String?)
    }
}
