package com.talvatia.pay.dialog.customkeyboard;

/**
 * How the keyboard is shown: a centred popup, a full-width bottom popup, or a bubble next to the
 * input field.
 */
public enum KeyBoardDialogType {
    POP,
    POP_BOTTOM,
    POP_BUBBLE
}
