/*
 * Scans the local network segment for a server whose reported shop id matches the logged-in user's
 * shop id, and allows only one scan session at a time. scanServer creates the session under
 * scanLock, posts a 15-second timeout on the main looper, and probes each host through
 * DataManager. Each probe callback counts responses. On a match it stores the host and reports it
 * once, then ends the scan once enough responses have arrived. finishScan and cancelScan clear
 * currentSession, so callbacks from a replaced session are ignored by identity checks.
 */
package com.talvatia.pay.kds.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.DeviceLogUtils
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.saas.model.KDSInfoModel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object LanScanner {
    private const val TAG = "LanScanner"
    /**
     * Hosts run from .1 to .254, which is 254 addresses. Skipping the local IP leaves 253 probes,
     * which is exactly the IP_COUNT - 2 finish threshold in connectServer.
     */
    private const val IP_COUNT = 255
    private const val SCAN_TIMEOUT_MS = 15000L
    @Volatile
    private var currentSession: ScanSession? = null
    private val scanLock = Object()
    private val scanHandler = Handler(Looper.getMainLooper())
    private var mLocalIpAddress: String? = null
    private var mNetworkSegment: String? = null

    /**
     * Holds the state of one scan, so a new scan never shares counters or flags with an old one.
     */
    private class ScanSession(val listener: OnScanListener) {
        @Volatile
        var timeoutTask: Runnable? = null
        val checkCount = AtomicInteger()
        val scanFinished = AtomicBoolean()
        val foundNotified = AtomicBoolean()
        val logSb = StringBuffer()
    }

    fun getLocalIpAddress(): String? {
        if (TextUtils.isEmpty(mLocalIpAddress)) {
            mLocalIpAddress = NetworkUtils.getLocalIP()
        }
        return mLocalIpAddress
    }

    interface OnScanListener {
        fun onFound(device: KDSInfoModel)
        fun onFinished()
    }
    /**
     * 扫描本网段内的主收银机
     */
    fun scanServer(listener: OnScanListener) {
        // A second call while a scan is active returns without ever calling this listener.
        val session = synchronized(scanLock) {
            if (currentSession != null) {
                XLog.i("scanServer 链接中")
                return
            }
            ScanSession(listener).also { currentSession = it }
        }
        mLocalIpAddress = NetworkUtils.getLocalIP()
        mNetworkSegment = getNetworkSegment(mLocalIpAddress)
         // With no local IP, the scan ends at once and onFinished still fires.
         if (TextUtils.isEmpty(mLocalIpAddress)) {
            finishScan(session, "本机IP为空")
            return
        }
        DeviceLogUtils.packageLogStart(session.logSb, "局域网找主收银机")
        DeviceLogUtils.packageLog(session.logSb, "本机IP :" + this.mLocalIpAddress)
        val runnable = Runnable {
            finishScan(session, "超时")
        }
        session.timeoutTask = runnable
        scanHandler.postDelayed(runnable, SCAN_TIMEOUT_MS)

        for (i in 1 until IP_COUNT) {
            // Checked before every probe, so a cancel, a timeout or an early match stops the
            // remaining probes.
            if (currentSession != session || session.scanFinished.get()) {
                return
            }
            val host = mNetworkSegment + Integer.toString(i)
            if (mLocalIpAddress == host) {
                continue
            }
            connectServer(host, session)
        }
    }

    fun cancelScan() {
        val old: ScanSession?
        synchronized(scanLock) {
            old = currentSession
            currentSession = null
            // With scanFinished set, a later finishScan for this session returns early, so
            // onFinished is not called after a cancel.
            old?.scanFinished?.set(true)
        }
        old?.timeoutTask?.let { scanHandler.removeCallbacks(it) }
        if (old != null) {
            XLog.i("局域网扫描已取消，允许重新连接发起新扫描")
        }
    }

    private fun connectServer(host: String, session: ScanSession) {
        DataManager.getInstance().connectServer(host, true) { status ->
            if (currentSession != session || session.scanFinished.get()) {
                return@connectServer
            }
            session.checkCount.incrementAndGet()
            DeviceLogUtils.packageLog(session.logSb, "connect:$host === ${status.success} msg：${status.msg}")
            val model = if(status.success) status.obj as? KDSInfoModel else null
            if (model != null && model.shopId == LoginCtrl.getInstance()?.userModel?.shopId) {
                // Forcing the count to IP_COUNT makes the threshold check below end the scan right
                // after the match is reported.
                session.checkCount.set(IP_COUNT)
                notifyFound(session, host, model)
            }
            // For example, if the local address ends in .20, the other 253 hosts are probed, and
            // the 253rd response ends the scan.
            if (session.checkCount.get() >= IP_COUNT - 2) {
                finishScan(session, "探测完成")
            }
        }
    }

    private fun notifyFound(session: ScanSession, host: String, model: KDSInfoModel) {
        synchronized(scanLock) {
            if (currentSession != session || session.scanFinished.get()) {
                return
            }
            LMAppConfig.setOfflineHost(host)
            SharedPreferencesUtil.put("offline_server", host)

            // If several hosts match, only the first one reaches onFound. The stored offline host
            // is still the latest matching host.
            if (session.foundNotified.compareAndSet(false, true)) {
                session.listener.onFound(model)
            }
        }
    }

    private fun finishScan(session: ScanSession, reason: String) {
        synchronized(scanLock) {
            if (currentSession != session) {
                return
            }
            // compareAndSet guarantees that the timeout and the last callback cannot both call
            // onFinished.
            if (!session.scanFinished.compareAndSet(false, true)) {
                return
            }
            currentSession = null
            session.timeoutTask?.let { scanHandler.removeCallbacks(it) }
            DeviceLogUtils.packageLogEnd(session.logSb, "=== 局域网扫描结束：${reason}，响应=${session.checkCount.get()} ===")
            session.listener.onFinished()
        }
    }
    /**
     * 截取局域网IP地址
     */
    fun getNetworkSegment(address: String?): String? {
        try {
            // The result keeps the text up to and including the last dot. A null address throws at
            // the !!, which is caught, so the method returns null.
            if ("" != address) {
                return address!!.substring(0, address.lastIndexOf(".") + 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
