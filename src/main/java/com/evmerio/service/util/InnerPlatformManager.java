/*
 * Singleton that binds and unbinds the platform service for a caller-supplied
 * InnerPlatformServiceCallback. Both calls reject null arguments and go through the application
 * context, so the binding is not tied to one Activity. unBindService must receive the same
 * callback object that was passed to bindService.
 */
package com.evmerio.service.util;

import android.content.Context;
import android.content.Intent;

public class InnerPlatformManager {

    private InnerPlatformManager() {
    }

    public static final String PLATFORM_PACKAGE = "com.evmerio.service";

    /**
     * Holder class: the JVM creates the instance on the first getInstance call, lazily and
     * thread-safely without locks.
     */
    private static class SingletonContainer {
        private static InnerPlatformManager instance = new InnerPlatformManager();
    }

    /**
     * 获取InnerPlatformManager的实例
     * 
     * @return 单例模式的InnerPlatformManager
     */
    public static InnerPlatformManager getInstance() {
        return SingletonContainer.instance;
    }

    /**
     * 与平台服务进行绑定
     * 
     * @param context
     * @param callback
     * @return true or false
     * @throws InnerPlatformException
     */
    public boolean bindService(Context context, InnerPlatformServiceCallback callback) throws InnerPlatformException {
        if (context == null || callback == null) {
            throw new InnerPlatformException("parameter must be not null!");
        }
        Intent intent = new Intent();
        // 绑定平台服务时需要设置包名
        intent.setPackage(PLATFORM_PACKAGE);
        // Package plus action make the intent explicit, which bindService requires for services on
        // Android 5.0 and later. BIND_AUTO_CREATE starts the service if it is not running.
        intent.setAction("com.android.action.platform.BIND_SERVICE");
        return context.getApplicationContext().bindService(intent, callback, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑平台服务
     * 
     * @param context
     * @param callback
     * @throws InnerPlatformException
     */
    public void unBindService(Context context, InnerPlatformServiceCallback callback) throws InnerPlatformException {
        if (context == null || callback == null) {
            throw new InnerPlatformException("parameter must be not null!");
        }
        context.getApplicationContext().unbindService(callback);
    }

}
