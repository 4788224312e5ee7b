/*
 * Helpers for an ObjectBox store: checking or creating the app's files directory, attaching one
 * shared exception listener to a store, and starting the Admin data browser in debug builds. The
 * shared listener logs every database exception. For a DbException with error code -30790, it also
 * calls the restart callback registered through setOnObjectBoxErrorListener. That callback is read
 * when the error happens, so it can be set before or after addErrorListener, but while it is null
 * those errors are only logged.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;

import com.elvishew.xlog.XLog;

import io.objectbox.BoxStore;
import io.objectbox.android.Admin;
import io.objectbox.exception.DbException;
import io.objectbox.exception.DbExceptionListener;

import java.io.File;

public class ObjectBoxUtils {

    /**
     * 检测objectBox 是否正常
     * <br/>
     * 检查应用 files 目录是否存在，不存在时尝试创建
     */
    public static void objectBoxCheckError(Context context, String tag) {
        //检测objectBox 是否可用
        try {
            File contextFilesDir = context.getFilesDir();
            boolean isExists = contextFilesDir.exists();
            XLog.d(tag + " contextFilesDir = " + contextFilesDir + " isExists = " + isExists);
            // mkdirs stays false when the directory already exists, so the second log shows false
            // both for "already present" and "creation failed"; read it together with isExists.
            boolean mkdirs = false;
            if (!isExists) {
                mkdirs = contextFilesDir.mkdirs();
            }
            XLog.d(tag + " contextFilesDir = " + contextFilesDir + " isExists = " + isExists + " mkdirs = " + mkdirs);
        } catch (Exception e) {
            XLog.e(tag + " contextFilesDir 失败", e);
        }
    }

    /**
     * 针对objectbox 的特殊处理
     */
    private static DbExceptionListener dbExceptionListener = new DbExceptionListener() {
        @Override
        public void onDbException(Exception e) {
            XLog.e(" DbExceptionListener 数据库发生异常了", e);
            if (e instanceof DbException) {
                // Only this exact error code leads to the restart callback; any other exception,
                // DbException or not, is only logged above.
                if (((DbException) e).getErrorCode() == -30790) {
                    if (onObjectBoxErrorListener != null) {
                        onObjectBoxErrorListener.onObjectBoxAppRestart();
                    }
                }
            }
        }
    };






    /**
     * A null store is ignored; every store passed here gets the same static listener instance.
     */
    public static void addErrorListener(BoxStore store){
        if(store!= null) {
            store.setDbExceptionListener(dbExceptionListener);
        }
    }
    /**
     * 启动 ObjectBrowser 查看全部数据
     */
    public static void startBroswer(String tag, Context context, BoxStore store, boolean isDebug){
        // Admin is created only when isDebug is true, and a failure to start is printed and
        // swallowed so the caller carries on.
        if (isDebug) {
            try {
                boolean started = new Admin(store).start(context);
                XLog.i(tag + " ObjectBrowser Started: " + started);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Static and shared by every store wired through addErrorListener; null until
     * setOnObjectBoxErrorListener is called.
     */
    private static OnObjectBoxErrorListener onObjectBoxErrorListener;

    public interface OnObjectBoxErrorListener {
        void onObjectBoxAppRestart();
    }

    public static void setOnObjectBoxErrorListener(OnObjectBoxErrorListener onObjectBoxErrorListener) {
        // Replaces any earlier callback; passing null turns the restart callback off.
        ObjectBoxUtils.onObjectBoxErrorListener = onObjectBoxErrorListener;
    }


}
