/*
 * Bridges MinimalKeyboardView to an optional EditText. It registers itself as the keyboard's
 * listener at construction, edits the EditText for key, clear and delete events, and then forwards
 * every event to an optional external listener.
 */
package com.talvatia.pay.kds.views

import android.widget.EditText

/**
 * 键盘适配器
 * 将键盘输入写入目标 EditText，并转发给外部监听器。
 */
class KeyboardAdapter(
    private val keyboardView: MinimalKeyboardView,
    private val targetEditText: EditText? = null
) : MinimalKeyboardView.OnKeyboardListener {

    /**
     * Called after the EditText has been updated, so it sees the new content.
     */
    private var externalListener: MinimalKeyboardView.OnKeyboardListener? = null

    init {
        keyboardView.setOnKeyboardListener(this)
    }

    fun setExternalListener(listener: MinimalKeyboardView.OnKeyboardListener) {
        this.externalListener = listener
    }

    /**
     * 字符输入逻辑
     */
    override fun onKeyPressed(key: String) {
        // 1. 逻辑处理：注入到 EditText
        targetEditText?.append(key)

        // 2. 通知外部
        externalListener?.onKeyPressed(key)
    }

    override fun onClearClicked() {
        targetEditText?.text?.clear()
        externalListener?.onClearClicked()
    }

    override fun onToggleClicked(isLetterMode: Boolean) {
        externalListener?.onToggleClicked(isLetterMode)
    }

    override fun onDeleteClicked() {
        val currentText = targetEditText?.text
        // Empty or missing text skips the deletion, but the external listener is still notified.
        if (currentText != null && currentText.isNotEmpty()) {
            // 删除最后一个字符
            currentText.delete(currentText.length - 1, currentText.length)
        }
        externalListener?.onDeleteClicked()
    }

    override fun onModeChanged(isLetterMode: Boolean) {
        externalListener?.onModeChanged(isLetterMode)
    }

    /**
     * Reads the keyboard view's own input, not the EditText.
     */
    fun getInputText(): String = keyboardView.getInputText()

    fun clearKeyboardInput() = keyboardView.clearInput()
}
