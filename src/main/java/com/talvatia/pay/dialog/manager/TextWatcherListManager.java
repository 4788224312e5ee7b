/*
 * Keeps at most one keyboard watcher per EditText, recorded in textWatcherList, and uses each
 * watcher to filter and report text typed into the keyboard dialog's current field.
 * addTextChangedListener skips fields that already have an entry, and removeTextChangedListener
 * detaches and drops every entry for a field. When text changes, the watcher detaches itself, may
 * trim the text, notifies the dialog's text-change listener and moves the cursor to the end. It
 * then calls addTextChangedListener to attach a fresh watcher. destory empties the list and sets
 * it to null.
 */
package com.talvatia.pay.dialog.manager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.DialogLogUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextWatcherListManager {
    private static final String TAG = "KeyBoardDialog";

    /**
     * Each entry is a watcher that has also been added to its own EditText; entries are matched to
     * fields with equals, which for views is identity.
     */
    public List<KeyBoardListenerTextWatcher> textWatcherList;

    /**
     * 外部传入的键盘对象
     */
    private KeyBoardDialog keyBoardDialog;

    public TextWatcherListManager(KeyBoardDialog keyBoardDialog) {
        this.keyBoardDialog = keyBoardDialog;
        textWatcherList = new ArrayList<>();
    }

    /**
     * 给所有传入的EdiText添加用于处理自定义键盘的TextWatcher
     */
    public void addTextChangedListener(EditText editText) {
        if (null == editText) {
            return;
        }

        boolean hasObservered = false;
        // The scan keeps going after a match; it only needs to know whether any entry exists for
        // this field.
        for (KeyBoardListenerTextWatcher l : textWatcherList) {
            if (editText.equals(l.getEditText())) {
                hasObservered = true;
            }
        }

        if (!hasObservered) {
            removeTextChangedListener(editText);
            // 说明没有被监听，可以执行监听加入动作
            KeyBoardListenerTextWatcher tl = new KeyBoardListenerTextWatcher(editText);
            editText.addTextChangedListener(tl);
            textWatcherList.add(tl);
            handleLog(hashCode() + I18nUtils.getString(R.string.bshe_zhi_jian_ting_b) + tl + ">" + textWatcherList);
        } else {
            DialogLogUtil.e(hashCode() + I18nUtils.getString(R.string.byi_jing_she_zhi_jian_ting_dben_ci_cao_zuo_hu_lue_b) + editText.hashCode());
        }
    }

    /**
     * 移除所有使用了{@link KeyBoardDialog}的TextWatcher
     *
     * @param editText EditText
     */
    public void removeTextChangedListener(EditText editText) {
        if (null == editText) {
            return;
        }

        // 说明被监听了，要移除
        Iterator<KeyBoardListenerTextWatcher> iterator = textWatcherList.iterator();
        KeyBoardListenerTextWatcher l;
        // Removal goes through the iterator so entries can be dropped mid-loop without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            l = iterator.next();
            if (editText.equals(l.getEditText())) {
                editText.removeTextChangedListener(l);
                iterator.remove();
                handleLog(hashCode() + I18nUtils.getString(R.string.byi_chu_jian_ting_b) + l + ">" + textWatcherList);
            }
        }
    }

    /**
     * 销毁对象
     */
    public void destory() {
        handleLog("destory()");
        try {
            if (null != textWatcherList) {
                textWatcherList.clear();
                textWatcherList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleLog(String str) {
        DialogLogUtil.i(TAG, str);
    }

    /**
     * 内部实现类
     */
    private class KeyBoardListenerTextWatcher implements TextWatcher {

        private static final String TAG = "KeyBoardListenerTextWatcher";

        private EditText editText;

        public KeyBoardListenerTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * 原生输入框的调用方法
         *
         * @return
         */
        public EditText getEditText() {
            return editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            DialogLogUtil.d(TAG, hashCode() + "：afterTextChanged()>s=" + s + " editText="
                    + editText.hashCode()
                    + " etCurrentShow=" + keyBoardDialog.getEtCurrentShow().hashCode());
            // Two dialog flags gate the work: text changes can be switched off entirely, or
            // handled only while the dialog is visible.
            if (!keyBoardDialog.isTextChangeEnable()) {
                return;
            }
            if (keyBoardDialog.isTextChangeLinkLifeCycle() && !keyBoardDialog.isShowing()) {
                return;
            }
            // Only the watcher on the field the dialog currently shows acts; watchers on other
            // fields ignore the change.
            if (keyBoardDialog.getEtCurrentShow().equals(editText)) {
                String value = "";
                try {
                    // Detaching first means the setText below does not re-enter this watcher.
                    removeTextChangedListener(editText);
                    // editText操作后值
                    value = s + "";
                    // 获取输入的内容是否正确
                    if (!TextUtils.isEmpty(s) && s.length() > 0) {
                        // When canInput rejects the whole text, the final character is dropped: if
                        // "12a" is rejected, the field becomes "12". Only one character is
                        // removed, and the shortened text is not checked again.
                        if (!keyBoardDialog.canInput(s.toString())) {
                            // 输入内容不符合要求，删除刚刚输入的
                            value = s.subSequence(0, s.length() - 1) + "";
                            editText.setText(value);
                        }
                    }
                    // 回调接口
                    if (keyBoardDialog.getOnKeyBoardTextChangeListener() != null) {
                        handleLog(
                                hashCode() + I18nUtils.getString(R.string.bhui_diao_shi_yong_zhe_b) + "etCurrentShow=" + keyBoardDialog.getEtCurrentShow().hashCode() + ",text=" + value);
                        // 输入成功
                        keyBoardDialog.getOnKeyBoardTextChangeListener()
                                .onTextChange(keyBoardDialog, value);
                    }
                    // 光标移动到末尾
                    if (!TextUtils.isEmpty(value)) {
                        // Skipped for empty text, where the cursor is already at position 0.
                        editText.setSelection(value.length());
                    }

                    // This attaches a new watcher instance and adds it to the list; the current
                    // instance stays detached.
                    addTextChangedListener(editText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public String toString() {
            return "{" + hashCode() + "-" + editText.hashCode() + "}";
        }
    }
}
