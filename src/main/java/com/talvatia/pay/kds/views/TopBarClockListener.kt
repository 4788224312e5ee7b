/*
 * Takes each text change as an OnTextChangeListener and compares the text with one fixed time
 * string; it keeps no state of its own.
 */
package com.talvatia.pay.kds.views

import com.talvatia.pay.kds.listener.OnTextChangeListener

class TopBarClockListener() : OnTextChangeListener() {

    /**
     * Any other title is ignored; the matching branch does nothing.
     */
    override fun onTextChange(title: String?) {
        if ("23:59:55" == title){

        }
    }



}
