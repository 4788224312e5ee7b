/*
 * Client-side proxy that carries out each InputAbility call as a binder call on a remote
 * IInputAbility service. Every public method runs its work through invokeRemoteService, which
 * first checks that the binder is alive and then converts stray exceptions into InputException.
 * Each remote call returns a result object carrying success, message and code. Getters pass in an
 * empty wrapper, list or InputMethod for the service to fill, and read it only after success is
 * confirmed. Any failed result is thrown as InputException with the remote message and code.
 */
package com.synetec.corebridge.proxy

import android.os.IBinder
import com.synetec.corebridge.aidl.input.IInputAbility
import com.synetec.corebridge.aidl.input.IInputEventListener
import com.synetec.corebridge.aidl.input.InputEvent
import com.synetec.corebridge.aidl.input.InputMethod
import com.synetec.corebridge.aidl.type.BooleanWrapper
import com.synetec.corebridge.aidl.type.IntWrapper
import com.synetec.corebridge.api.InputAbility
import com.synetec.corebridge.api.InputEventListener
import com.synetec.corebridge.api.InputException
import com.synetec.corebridge.api.KeyMode
import com.synetec.corebridge.api.NavigationBarKey
import com.synetec.corebridge.api.PhysicalKey
import com.synetec.corebridge.log.Logger

class InputAbilityProxy(remote: IBinder): InputAbility {
    
    /**
     * Nullable so that a null from asInterface surfaces on each call as InputException from
     * invokeRemoteService rather than failing at construction.
     */
    private val inputAbility: IInputAbility? = IInputAbility.Stub.asInterface(remote)

    override fun isHomeKeyEnabled(): Boolean {
        return invokeRemoteService { inputAbility ->
            val wrapper = BooleanWrapper()
            val ret = inputAbility.isHomeKeyEnabled(wrapper)
            logger.debug("isHomeKeyEnabled ret: $ret")
            // Getters require explicit success before reading the wrapper, while setters only
            // reject results flagged as failed.
            if (!ret.isSuccess) {
                throw InputException(ret.message, ret.code)
            }
            return@invokeRemoteService wrapper.data
        }
    }

    override fun enableHomeKey() {
        invokeRemoteService { inputAbility ->
            val ret = inputAbility.enableHomeKey()
            logger.debug( "enableHomeKey ret: $ret")
            if (ret.isFail) {
                throw InputException(ret.message, ret.code)
            }
        }
    }

    override fun disableHomeKey() {
        invokeRemoteService { inputAbility ->
            val ret = inputAbility.disableHomeKey()
            logger.debug("disableHomeKey ret: $ret")
            if (ret.isFail) {
                throw InputException(ret.message, ret.code)
            }
        }
    }

    override fun isNavigationBarEnabled(): Boolean {
        return invokeRemoteService { inputAbility ->
            val wrapper = BooleanWrapper()
            val ret = inputAbility.isNavigationBarEnabled(wrapper)
            logger.debug("isNavigationBarEnabled ret: $ret")
            if (!ret.isSuccess) {
                throw InputException(ret.message, ret.code)
            }
            return@invokeRemoteService wrapper.data
        }
    }

    override fun enableNavigationBar() {
        invokeRemoteService { inputAbility ->
            val ret = inputAbility.enableNavigationBar()
            logger.debug("enableNavigationBar ret: $ret")
            if (ret.isFail) {
                throw InputException(ret.message, ret.code)
            }
        }
    }

    override fun disableNavigationBar() {
        invokeRemoteService { inputAbility ->
            val ret = inputAbility.disableNavigationBar()
            logger.debug("disableNavigationBar ret: $ret")
            if (ret.isFail) {
                throw InputException(ret.message, ret.code)
            }
        }
    }

    override fun setPowerKeyMode(keyMode: KeyMode) {
        invokeRemoteService { inputAbility ->
            val ret = inputAbility.setPowerKeyMode(keyMode.value)
            logger.debug("setPowerKeyMode keyMode: $keyMode, ret: $ret")
            if (ret.isFail) {
                throw InputException(ret.message, ret.code)
            }
        }
    }

    override fun getPowerKeyMode(): KeyMode {
        return invokeRemoteService { inputAbility ->
            val wrapper = IntWrapper()
            val ret = inputAbility.getPowerKeyMode(wrapper)
            logger.debug("getPowerKeyMode keyMode: ${wrapper.data}, ret: $ret")
            if (!ret.isSuccess) {
                throw InputException(ret.message, ret.code)
            }
            // An unrecognised int does not fail here; toKeyMode falls back to a default mode.
            return@invokeRemoteService toKeyMode(wrapper.data)
        }
    }

    override fun registerInputEventListener(listener: InputEventListener) {
        invokeRemoteService { inputAbility ->
            val ret = inputAbility.registerInputEventListener(object : IInputEventListener.Stub() {
                override fun onInput(event: InputEvent?) {
                    invokeCallback {
                        logger.debug("registerInputEventListener -> [onInput]")
                        // A null event from the service throws NullPointerException inside
                        // invokeCallback instead of reaching the listener.
                        listener.onInput(event!!)
                    }
                }
            })
            logger.debug("registerInputEventListener ret: $ret")
            if (ret.isFail) {
                throw InputException(ret.message, ret.code)
            }
        }
    }

    override fun unregisterInputEventListener() {
        invokeRemoteService { inputAbility ->
            val ret = inputAbility.unregisterInputEventListener()
            logger.debug("unregisterInputEventListener ret: $ret")
            if (ret.isFail) {
                throw InputException(ret.message, ret.code)
            }
        }
    }

    override fun setNavigationBarKeyEnabled(key: NavigationBarKey, enable: Boolean) {
        invokeRemoteService { inputAbility ->
            val ret = inputAbility.setNavigationBarKeyEnabled(key.keyValue, enable)
            logger.debug("setNavigationBarKeyEnabled key: $key, enable: $enable, ret: $ret")
            if (ret.isFail) {
                throw InputException(ret.message, ret.code)
            }
        }
    }

    override fun setPhysicalKeyEnabled(key: PhysicalKey, enable: Boolean) {
        invokeRemoteService { inputAbility ->
            val ret = inputAbility.setPhysicalKeyEnabled(key.keyValue, enable)
            logger.debug("setPhysicalKeyEnabled key: $key, enable: $enable, ret: $ret")
            if (ret.isFail) {
                throw InputException(ret.message, ret.code)
            }
        }
    }

    override fun getInputMethodList(): List<InputMethod> {
        return invokeRemoteService { inputAbility ->
            val list = ArrayList<InputMethod>()
            // The service fills this list in place, and it is returned as is, so an empty list is
            // a successful result.
            val ret = inputAbility.getInputMethodList(list)
            logger.debug("getInputMethodList ret: $ret, size:${list.size}")
            if (!ret.isSuccess) {
                throw InputException(ret.message, ret.code)
            }
            return@invokeRemoteService list
        }
    }

    override fun setInputMethod(id: String) {
        invokeRemoteService { inputAbility ->
            val ret = inputAbility.setInputMethod(id)
            logger.debug("setInputMethod ret: $ret, id:$id")
            if (ret.isFail) {
                throw InputException(ret.message, ret.code)
            }
        }
    }

    override fun getInputMethod(): InputMethod {
        return invokeRemoteService { inputAbility ->
            val method = InputMethod()
            // Same out-parameter pattern: the default InputMethod is returned only once the call
            // reports success.
            val ret = inputAbility.getInputMethod(method)
            logger.debug("getInputMethod ret: $ret")
            if (!ret.isSuccess) {
                throw InputException(ret.message, ret.code)
            }
            method
        }
    }

    // Runs the block against the live remote service; any other failure is rethrown as InputException
    private fun <R> invokeRemoteService(block: (IInputAbility) -> R): R {
        val inputAbility = this.inputAbility
        // Checked before every call. The binder can still die mid-call, and the exception raised
        // then is caught by the generic branch below.
        if (inputAbility == null || !inputAbility.asBinder().isBinderAlive) {
            throw InputException("Remote service is lost or disconnected!")
        }
        try {
            return block(inputAbility)
        } catch (e: InputException) {
            // Rethrown unchanged so that the remote message and code survive rather than being
            // wrapped again without a code.
            throw e
        } catch (e: Exception) {
            // A null message becomes an empty string. The original exception is not attached, only
            // its message is kept.
            throw InputException(e.message ?: "")
        }
    }

    /**
     * Decodes the int filled in by getPowerKeyMode. For example, 2 gives SHORT_LONG_PRESS_DISABLED
     * and 3 gives ONLY_SHORT_PRESS_DISABLED. Any other value, such as 0 or 4, yields
     * SHORT_LONG_PRESS_ENABLED, the same as 1.
     */
    private fun toKeyMode(value: Int) = when(value) {
        KM_SHORT_LONG_PRESS_ENABLED -> { KeyMode.SHORT_LONG_PRESS_ENABLED }
        KM_SHORT_LONG_PRESS_DISABLED -> { KeyMode.SHORT_LONG_PRESS_DISABLED }
        KM_ONLY_SHORT_PRESS_DISABLED -> { KeyMode.ONLY_SHORT_PRESS_DISABLED }
        else -> { KeyMode.SHORT_LONG_PRESS_ENABLED }
    }




    
    companion object {

        /**
         * One logger shared by all proxy instances, so the debug output of every call, result
         * included, goes under the same tag.
         */
        private val logger = Logger.getLogger("InputAbility")

        /**
         * Int codes matched by toKeyMode. Changing them alters how values from the service are
         * decoded.
         */
        private const val KM_SHORT_LONG_PRESS_ENABLED = 1

        private const val KM_SHORT_LONG_PRESS_DISABLED = 2

        private const val KM_ONLY_SHORT_PRESS_DISABLED = 3
    }

}
