/*
 * Base for floating windows built on the FloatWindow library, each identified by the string in
 * floatViewTag. show() first calls the subclass's init(), which is expected to build and register
 * a window under that tag, then shows whatever the library holds for it. destroy() removes the
 * window for the same tag, so the tag must be final before either call. The two listener fields
 * are handed to the library by subclasses when building, and they only log while isDebug is true.
 */
package com.talvatia.pay.dialog.floatwindow.window;

import android.util.Log;

import com.talvatia.pay.dialog.floatwindow.IFWindow;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

/**
 * 浮窗基类 接入FloatWindow
 */
public abstract class BaseFW implements IFWindow {

    /**
     * Uses the runtime subclass name, so logs show the concrete window type.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Subclasses overwrite this, usually in their constructor, before show() or destroy() run.
     */
    public String floatViewTag = "floatViewTag";
    private boolean isDebug = false;

    @Override
    public void show() {
        //确保浮窗只有一个
        init();
        // The null check covers an init() that did not register a window for this tag.
        if (FloatWindow.get(floatViewTag) != null) {
            FloatWindow.get(floatViewTag).show();
        }
    }

    @Override
    public void destroy() {
        if (FloatWindow.get(floatViewTag) != null) {
            FloatWindow.destroy(floatViewTag);
        }
    }

    /**
     * Logs the outcome of the overlay permission request; nothing else reacts to it.
     */
    public PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {
            if (isDebug)
                Log.d(TAG, this + "->onSuccess");
        }

        @Override
        public void onFail() {
            if (isDebug)
                Log.d(TAG, this + "->onFail");
        }
    };

    /**
     * Only show, hide, dismiss and back-to-desktop events are logged; position and move-animation
     * events are ignored.
     */
    public ViewStateListener mViewStateListener = new ViewStateListener() {

        @Override
        public void onPositionUpdate(int x, int y) {

        }

        @Override
        public void onShow() {
            if (isDebug)
                Log.d(TAG, this + "->onShow");
        }

        @Override
        public void onHide() {
            if (isDebug)
                Log.d(TAG, this + "->onHide");
        }

        @Override
        public void onDismiss() {
            if (isDebug)
                Log.d(TAG, this + "->onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
        }

        @Override
        public void onMoveAnimEnd() {
        }

        @Override
        public void onBackToDesktop() {
            if (isDebug)
                Log.d(TAG, this + "->onBackToDesktop");
        }
    };

}
