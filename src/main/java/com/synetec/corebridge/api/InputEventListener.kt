/*
 * Callback that receives each InputEvent for a listener passed to
 * InputAbility.registerInputEventListener.
 */
package com.synetec.corebridge.api

import com.synetec.corebridge.aidl.input.InputEvent

interface InputEventListener {
    fun onInput(event: InputEvent)
}
