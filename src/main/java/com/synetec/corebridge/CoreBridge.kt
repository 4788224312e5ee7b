/*
 * Connects the app to a bound Android service in the com.synetec.corebridge package and hands out
 * proxy objects for the service's abilities. me() returns one instance per process; init() starts
 * the bind, and the ServiceConnection stores the service interface, registers a client Binder with
 * it, reads its API level and then notifies the CoreBridgeConnection. Every getter runs through
 * invokeService, which needs a live binder and turns any failure into a CoreBridgeException. The
 * service reference is written by the connection callbacks and by destroy() and read by every
 * call, so callers must call init() and wait for onConnected before using any getter.
 */
package com.synetec.corebridge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.synetec.corebridge.aidl.ICoreBridge
import com.synetec.corebridge.api.AppAbility
import com.synetec.corebridge.api.CoreBridgeException
import com.synetec.corebridge.api.EthernetAbility
import com.synetec.corebridge.api.InputAbility
import com.synetec.corebridge.api.LocationAbility
import com.synetec.corebridge.api.LogAbility
import com.synetec.corebridge.api.PowerAbility
import com.synetec.corebridge.api.ResetAbility
import com.synetec.corebridge.api.SettingAbility
import com.synetec.corebridge.api.SystemAbility
import com.synetec.corebridge.api.TelephonyAbility
import com.synetec.corebridge.api.UIAbility
import com.synetec.corebridge.api.UpdateAbility
import com.synetec.corebridge.log.Logger
import com.synetec.corebridge.proxy.AppAbilityProxy
import com.synetec.corebridge.proxy.EthernetAbilityProxy
import com.synetec.corebridge.proxy.InputAbilityProxy
import com.synetec.corebridge.proxy.LocationAbilityProxy
import com.synetec.corebridge.proxy.LogAbilityProxy
import com.synetec.corebridge.proxy.PowerAbilityProxy
import com.synetec.corebridge.proxy.ResetAbilityProxy
import com.synetec.corebridge.proxy.SettingAbilityProxy
import com.synetec.corebridge.proxy.SystemAbilityProxy
import com.synetec.corebridge.proxy.TelephonyAbilityProxy
import com.synetec.corebridge.proxy.UIAbilityProxy
import com.synetec.corebridge.proxy.UpdateAbilityProxy

class CoreBridge private constructor(private val context: Context) {
  /**
   * Null until onServiceConnected runs, and set back to null on disconnect or destroy;
   * invokeService refuses to call anything while it is null.
   */
  private var coreBridgeService: ICoreBridge? = null

  /**
   * Receives bind results and disconnects; init() replaces it, so only the most recently passed
   * connection is notified, and destroy() clears it.
   */
  private var coreBridgeConnection: CoreBridgeConnection? = null

  /**
   * Keeps a reference to the Binder passed to the service's init; a new one is made on every
   * connect.
   */
  private var clientBinder: Binder? = null

  /**
   * True only after bindService returned true, so unbindRemoteService calls unbindService only for
   * a bind that succeeded.
   */
  private var serviceBound = false

  /**
   * Read from the service after each connect; stays 0 when the interface could not be obtained.
   */
  private var coreBridgeApiLevel = 0

  /**
   * When the service is already connected, onConnected runs at once on the caller's thread;
   * otherwise it runs later from onServiceConnected.
   */
  fun init(connection: CoreBridgeConnection) {
    synchronized(this) {
      logger.debug("init context: $context")
      this.coreBridgeConnection = connection
      if (coreBridgeService == null) {
        bindRemoteService()
      } else {
        connection.onConnected()
      }
    }
  }

  /**
   * Throws only if the service's own destroy call fails, and even then the binding is released
   * before the exception escapes.
   */
  @Throws(RemoteException::class) fun destroy() {
    synchronized(this) {
      logger.debug("destroy ...")
      unbindRemoteService()
      this.coreBridgeConnection = null
    }
  }

  fun getVersion(): String {
    logger.debug("getVersion")
    return invokeService { coreBridgeService -> coreBridgeService.version }
  }

  fun setLogLevel(level: Int) {
    logger.debug("setLogLevel level: $level")
    invokeService { coreBridgeService -> coreBridgeService.setLogLevel(level) }
  }

  @JvmOverloads
  fun getAppAbility(param: Bundle = Bundle()): AppAbility {
    logger.debug("getAppAbility")
    // The object the service returns is wrapped in the matching proxy, and each later ability call
    // goes through that proxy.
    return invokeService { coreBridgeService ->
      AppAbilityProxy(coreBridgeService.getAppAbility(param))
    }
  }

  @JvmOverloads
  fun getEthernetAbility(param: Bundle = Bundle()): EthernetAbility {
    logger.debug("getEthernetAbility")
    return invokeService { coreBridgeService ->
      EthernetAbilityProxy(coreBridgeService.getEthernetAbility(param))
    }
  }

  @JvmOverloads
  fun getInputAbility(param: Bundle = Bundle()): InputAbility {
    logger.debug("getInputAbility")
    return invokeService { coreBridgeService ->
      InputAbilityProxy(coreBridgeService.getInputAbility(param))
    }
  }

  @JvmOverloads
  fun getLocationAbility(param: Bundle = Bundle()): LocationAbility {
    logger.debug("getLocationAbility")
    return invokeService { coreBridgeService ->
      LocationAbilityProxy(coreBridgeService.getLocationAbility(param))
    }
  }

  @JvmOverloads
  fun getLogAbility(param: Bundle = Bundle()): LogAbility {
    logger.debug("getLogAbility")
    return invokeService { coreBridgeService ->
      LogAbilityProxy(coreBridgeService.getLogAbility(param))
    }
  }

  @JvmOverloads
  fun getPowerAbility(param: Bundle = Bundle()): PowerAbility {
    logger.debug("getPowerAbility")
    return invokeService { coreBridgeService ->
      PowerAbilityProxy(coreBridgeService.getPowerAbility(param))
    }
  }

  @JvmOverloads
  fun getResetAbility(param: Bundle = Bundle()): ResetAbility {
    logger.debug("getResetAbility")
    return invokeService { coreBridgeService ->
      ResetAbilityProxy(coreBridgeService.getResetAbility(param))
    }
  }

  @JvmOverloads
  fun getSettingAbility(param: Bundle = Bundle()): SettingAbility {
    logger.debug("getSettingAbility")
    return invokeService { coreBridgeService ->
      SettingAbilityProxy(coreBridgeService.getSettingAbility(param))
    }
  }

  @JvmOverloads
  fun getSystemAbility(param: Bundle = Bundle()): SystemAbility {
    logger.debug("getSystemAbility")
    return invokeService { coreBridgeService ->
      SystemAbilityProxy(coreBridgeService.getSystemAbility(param))
    }
  }

  @JvmOverloads
  fun getTelephonyAbility(param: Bundle = Bundle()): TelephonyAbility {
    logger.debug("getTelephonyAbility")
    return invokeService { coreBridgeService ->
      TelephonyAbilityProxy(coreBridgeService.getTelephonyAbility(param))
    }
  }

  @JvmOverloads
  fun getUIAbility(param: Bundle = Bundle()): UIAbility {
    logger.debug("getUIAbility")
    return invokeService { coreBridgeService -> UIAbilityProxy(coreBridgeService.getUIAbility(param)) }
  }

  @JvmOverloads
  fun getUpdateAbility(param: Bundle = Bundle()): UpdateAbility {
    logger.debug("getUpdateAbility")
    return invokeService { coreBridgeService ->
      UpdateAbilityProxy(coreBridgeService.getUpdateAbility(param))
    }
  }

  /**
   * Android delivers these callbacks on the main thread. After an unexpected disconnect the
   * binding is still held, so onServiceConnected can run again and rebuild the state.
   */
  private val serviceConnection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      logger.debug("[onServiceConnected] name: $name, service: $service")
      try {
        // asInterface of a null binder gives null, and then init is skipped, the API level stays 0
        // and onConnected is still reported.
        coreBridgeService = ICoreBridge.Stub.asInterface(service)
        coreBridgeService?.let {
          clientBinder = Binder()
          // Registers this client before its API level is read, so the service learns about the
          // client before its first query.
          it.init(Bundle(), clientBinder!!)
        }
        coreBridgeApiLevel = coreBridgeService?.apiLevel ?: 0
        coreBridgeConnection?.onConnected()
      } catch (e: RemoteException) {
        e.printStackTrace()
        coreBridgeConnection?.onDisconnected(ERROR_REMOTE_EXCEPTION)
      }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
      logger.error("[onServiceDisconnected] name: $name")
      // Clearing the reference makes every getter throw CoreBridgeException until the service
      // connects again.
      coreBridgeService = null
      coreBridgeConnection?.onDisconnected(ERROR_SERVICE_DIED)
    }
  }

  private fun bindRemoteService() {
    logger.debug("bindRemoteService ...")
    try {
      // The action and the package together pick the service, so the bind cannot resolve to a
      // service in any other package.
      val intent = Intent().apply {
        action = COREBRIDGE_SERVICE_NAME
        `package` = COREBRIDGE_SERVICE_PACKAGE_NAME
      }
      val bindRet = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
      logger.debug("bind CoreBridge service back ${if (bindRet) "true!" else "false!"}")
      if (bindRet) serviceBound = true
      // A false result means the service could not be found or bound; the connection gets
      // ERROR_BIND_FAIL and serviceBound stays false.
      if (!bindRet) coreBridgeConnection?.onDisconnected(ERROR_BIND_FAIL)
    } catch (e: SecurityException) {
      e.printStackTrace()
      context.unbindService(serviceConnection)
      coreBridgeConnection?.onDisconnected(ERROR_BIND_FAIL)
    }
  }

  @Throws(RemoteException::class)
  private fun unbindRemoteService() {
    logger.debug("unbindRemoteService ...")
    // Does nothing when not bound, so calling destroy twice is harmless.
    try {
      // The service is told before the unbind; if that remote call throws, the unbind and the
      // reset still happen and the exception reaches the caller.
      coreBridgeService?.destroy()
    } finally {
      if (serviceBound) {
        context.unbindService(serviceConnection)
        serviceBound = false
        logger.debug("unbind CoreBridge service successfully!")
      }
      coreBridgeService = null
    }
  }

  // Runs the block against the bound service, wrapping any failure in a CoreBridgeException.
  private fun <R> invokeService(block: (ICoreBridge) -> R): R {
    // Checks both a missing interface and a binder whose process has died, so calls fail fast with
    // CoreBridgeException instead of reaching a dead service.
    return if (coreBridgeService == null || !coreBridgeService!!.asBinder().isBinderAlive) {
      logger.fatal("CoreBridge has not been initialized or the CoreBridge service is dead!")
      throw CoreBridgeException("CoreBridge has not been initialized or the CoreBridge service is dead!")
    } else {
      try {
        block(coreBridgeService!!)
      } catch (e: Exception) {
        logger.debug("invokeService exception")
        e.printStackTrace()
        throw CoreBridgeException(e.message ?: "")
      }
    }
  }

  companion object {
    private const val COREBRIDGE_SERVICE_NAME = "synetec-corebridge"
    private const val COREBRIDGE_SERVICE_PACKAGE_NAME = "com.synetec.corebridge"
    private const val API_LEVEL = 18
    /**
     * Codes passed to CoreBridgeConnection.onDisconnected: bind failure, service disconnect, and a
     * remote error while connecting.
     */
    const val ERROR_BIND_FAIL = 1
    const val ERROR_SERVICE_DIED = 2
    const val ERROR_REMOTE_EXCEPTION = 3

    /**
     * Created lazily, on first use.
     */
    private val logger by lazy { Logger.getLogger("CoreBridge") }

    /**
     * Volatile so that a thread doing the unlocked read in me() sees a fully built instance.
     */
    @JvmStatic
    @Volatile
    private var coreBridge: CoreBridge? = null

    @JvmStatic
    fun me(context: Context): CoreBridge {
      return coreBridge ?: synchronized(this) {
        // The application context is kept instead of a passed Activity, so the singleton does not
        // hold on to a short-lived component.
        coreBridge ?: CoreBridge(context.applicationContext ?: context).also { coreBridge = it }
      }
    }
  }
}
