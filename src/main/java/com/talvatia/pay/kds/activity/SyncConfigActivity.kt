/*
 * Shows a connecting screen that brings a display terminal up to date with its server and then
 * opens the working screen. The version check runs first, then loadProgress asks the presenter
 * whether the server answers, and it retries every 2 seconds while it does not. A LAN broadcast
 * listener runs alongside and fires the waiting retry early. Once the server answers, an old
 * cashier version may raise a warning first, and then a coroutine loads shop, product, language,
 * desk and order data in sequence. The isCanAutoConnect flag and the single pending retry are
 * shared by all these callbacks, and manual IP entry turns both off.
 */
package com.talvatia.pay.kds.activity

import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.KDSGoodModel
import com.talvatia.pay.kds.KDSGoodTypeModel
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseActivity
import com.talvatia.pay.kds.contract.CMain
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.ActivitySyncConfigBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.keyboard.OnKeyboardListener
import com.talvatia.pay.kds.lan.KDSLanManager
import com.talvatia.pay.kds.manager.AppUpgradeManager
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.UpgradeAppVersionModel
import com.talvatia.pay.kds.presenter.MainPresenter
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SyncConfigActivity : BaseActivity<MainPresenter>(), View.OnClickListener, CMain.IVMain {
    /**
     * True while the automatic path may act. The connect button sets it to false, and every
     * asynchronous callback checks it so that a late result cannot open the next screen during
     * manual entry. The manual-connect success and the back button set it to true again before
     * they restart loadProgress.
     */
    var isCanAutoConnect = true
    // The retry of an unreachable server while it waits; a broadcast runs it at once.
    private var retry: Runnable? = null

    override fun setContentViewOb(): Any {
        // The binding has to be assigned here, before initView or any callback reads it, because
        // the lateinit property throws if it is read before assignment.
        binding = ActivitySyncConfigBinding.inflate(layoutInflater);
        return binding.root
    }

    override fun createPresenter() {
        mPresenter = MainPresenter(mContext, this)
    }

    override fun initView() {
        super.initView()
        binding.ipEditText.setConfirmListener(object : OnKeyboardListener() {
            override fun onKeyboardConfirm(value: String) {
                val text = binding.ipEditText.getText(true)
                // An empty entry does nothing: no loading indicator and no message.
                if (!TextUtils.isEmpty(text)) {
                    this@SyncConfigActivity.showLoading(I18nUtils.getString(R.string.connecting))
                    // The loading indicator is hidden whatever the outcome. On success the address
                    // is stored under "offline_server", the screen returns to the automatic view
                    // and loadProgress starts a new check. On failure only the returned message is
                    // shown.
                    DataManager.getInstance().connectServer(text) { onDataModel ->
                        this@SyncConfigActivity.hideLoading()
                        if (onDataModel.success) {
                            SharedPreferencesUtil.put("offline_server", text)
                            binding.ipInputFl.setVisibility(View.GONE)
                            binding.autoScanIpView.setVisibility(View.VISIBLE)
                            isCanAutoConnect = true
                            loadProgress()
                        } else {
                            AppInfoUtils.toast(onDataModel.msg)
                        }
                    }
                }
            }
        })
        binding.backBtn.setOnClickListener { view ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // From manual entry, back returns to the automatic view and resumes the automatic
            // sync. From the automatic view it hands the activity to loginOut instead.
            if (binding.autoScanIpView.getVisibility() != View.VISIBLE) {
                binding.ipInputFl!!.visibility = View.GONE
                binding.autoScanIpView!!.visibility = View.VISIBLE
                isCanAutoConnect = true
                loadProgress()
            } else {
                ActivityManager.getInstance().loginOut(this@SyncConfigActivity)
            }
        }
        // 启动枢纽广播自动发现，与自动连接（loadProgress）并行进行
        startBroadcastDiscovery()
        // 检测 APP 升级：未弹出升级窗口时才继续连接枢纽
        // The check returns uncalled while a check or a download is under way (the account
        // panel's check, an upgrade put off): then the sync starts at once.
        if (AppUpgradeManager.isRequest || AppUpgradeManager.isDowning) loadProgress()
        else AppUpgradeManager.checkAppVersion(
            this@SyncConfigActivity,
            true,
            {
                // 拿不到版本信息时也要进入下一步，否则无法进入业务界面
                loadProgress()
            },
            { response ->
                if (response.success) {
                    // 是否弹出了升级窗口：弹窗了就绕过接下来一系列逻辑，
                    // 等用户处理完弹窗再进入
                    var isShowPop = false
                    // A null obj counts as no upgrade offer, so loading continues at once. Only a
                    // true canUpgrate holds back the call.
                    response.obj?.let {
                        val upModel: UpgradeAppVersionModel = it as UpgradeAppVersionModel
                        if (upModel.canUpgrate) {
                            isShowPop = true
                        }
                    }
                    if (!isShowPop) {
                        loadProgress()
                    }
                } else {
                    loadProgress()
                }
            })
        // Switching to manual entry turns auto-connect off and removes the retry that is waiting.
        // A checkServer call already in flight still answers, but the guard at the top of its
        // callback drops it.
        binding.connectBtn.setOnClickListener { view ->
            binding.ipInputFl!!.visibility = View.VISIBLE
            binding.autoScanIpView!!.visibility = View.GONE
            isCanAutoConnect = false
            retry?.let { binding.getRoot().removeCallbacks(it) }
            retry = null
        }
    }

    /**
     * Each call makes one checkServer request. checkVersion is false only on the call made after
     * the cashier warning is dismissed, so the warning is not shown a second time.
     */
    fun loadProgress(checkVersion: Boolean = true) {
        binding.contentTv!!.text = I18nUtils.getString(R.string.lian_jie_zhu_shou_yin_ji_zhong)
        mPresenter?.checkServer { canConnect ->
            KLog.i(" SyncConfigActivity  : checkServer  success:$canConnect")
            // 自动连接已被用户取消（误点 / 手动连接），丢弃这次异步回调，
            // 防止与手动连接流程重复拉起 MainActivity
            if (!isCanAutoConnect || isDestroyed || isFinishing) return@checkServer
            if (canConnect) {
                // 枢纽已可达，停止广播发现（若由广播触发重连则此时仍在监听）
                stopBroadcastDiscovery()
                // 收银机版本过低时先弹出升级提示，关闭提示后再继续
                var isPayCanUpgrade = false
                // The cashier version check is skipped entirely when cashierVersion is empty.
                if (!TextUtils.isEmpty(LMAppConfig.cashierVersion) && checkVersion) {
                    var upMsg = ""
                    // compareVersion(required, actual) <= 0 means the actual version is not older
                    // than the required one. For example, an Android cashier at "6.2.0" compares
                    // above "6.0.0", so it is checked against supportAndroidServerVersionAI, and a
                    // higher requirement sets isPayCanUpgrade.
                    if (LMAppConfig.isWinCashier) {
                        val cashierVersion = LMAppConfig.cashierVersion
                        // No prompt is shown when cashierVersion is "5.9.0" or later, compared part
                        // by part as numbers. The empty branch means the version is acceptable.
                        if (AppInfoUtils.compareVersion(LMAppConfig.supportWindowServerVersion, cashierVersion) <= 0) {
                        } else {
                            isPayCanUpgrade = true
                            upMsg =
                                I18nUtils.getString(R.string.lian_jie_de_winshou_yin_ji_ban_ben_di_djian_yi_sheng_ji_dao_yisyi_shang_ban_ben_ban_en, LMAppConfig.supportWindowServerVersion) +
                                        I18nUtils.getString(R.string.wei_le_geng_hao_de_shi_yong_qing_sheng_ji_shou_yin_ji_ban_ben_i)
                        }
                    } else {
                        // Non-Windows cashiers are split by a numeric comparison against "6.0.0".
                        // Versions after it need "7.1.0", and the rest need "5.6.3".
                        if (AppInfoUtils.compareVersion(LMAppConfig.cashierVersion, "6.0.0") > 0) {
                            val cashierVersion = LMAppConfig.cashierVersion
                            if (AppInfoUtils.compareVersion(LMAppConfig.supportAndroidServerVersionAI, cashierVersion) <= 0) {
                            } else {
                                isPayCanUpgrade = true
                                upMsg =
                                    I18nUtils.getString(R.string.lian_jie_de_shou_yin_ji_ban_ben_di_djian_yi_sheng_ji_dao_yisyi_shang_ban_ben_ban_en, LMAppConfig.supportAndroidServerVersionAI) +
                                            I18nUtils.getString(R.string.wei_le_geng_hao_de_shi_yong_qing_sheng_ji_shou_yin_ji_ban_ben_i)
                            }
                        } else {
                            val cashierVersion = LMAppConfig.cashierVersion
                            if (AppInfoUtils.compareVersion(LMAppConfig.supportAndroidServerVersion, cashierVersion) <= 0) {
                            } else {
                                isPayCanUpgrade = true
                                upMsg =
                                    I18nUtils.getString(R.string.dang_qian_shou_yin_ji_bu_fen_gong_neng_bu_jian_rong_enwei_le_geng_hao_de_shi_yong_kdsdqing_shi_yong_zhi_neng_ban_shou_yin_ji)
                            }
                        }
                    }
                    val finalUpMsg = upMsg
                    // The dialog's only button starts a fresh loadProgress(false), which makes a
                    // new server check rather than resuming this one. That is why this callback
                    // returns here.
                    if (isPayCanUpgrade) {
                        DialogUtils.showHintDialog(
                            this@SyncConfigActivity,
                            I18nUtils.getString(R.string.wen_xin_ti_shi),
                            finalUpMsg,
                            I18nUtils.getString(R.string.zhi_dao_le),
                            ""
                        ) { dialog, _ ->
                            dialog.dismiss()
                            loadProgress(false)
                        }
                        return@checkServer
                    }
                }
                // The flag is read again because the warning branch can take time before this
                // point is reached.
                if (!isCanAutoConnect) return@checkServer //自动连接
                // lifecycleScope cancels the coroutine when the activity is destroyed. Each load
                // below suspends until its DataManager callback answers, so the steps run strictly
                // one after another.
                lifecycleScope.launch {
                    binding.contentTv!!.text =
                        I18nUtils.getString(R.string.zheng_zai_jia_zai_pei_zhi)
                    val re = loadShopInfo()
                    // A failed shop load only shows its message, and the rest of the sync still
                    // runs.
                    if (!re.success) {
                        AppInfoUtils.toast(re.msg)
                    }
                    binding.contentTv!!.text =
                        I18nUtils.getString(R.string.huo_qu_zhu_shou_yin_ji_shu_ju)
                    // Old stored data is cleared before the reloads refill it. The return values
                    // of the loads below are not used; only their order and completion matter,
                    // with types before products and then ConfigSetManager.init last.
                    SqlManager.getInstance().clearOldData()
                    loadProductTypeList()
                    loadProductData()
                    loadLanguageData()
                    loadDeskInfo()
                    loadOrderData()
                    ConfigSetManager.init()
                    val baseSettingInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()
                    // The order display range comes from the configuration loaded above, so it
                    // must be read after ConfigSetManager.init.
                    DataManager.getInstance().currretOrderRangrTime =
                        baseSettingInfoConfig.getOrderDisplayRangeValue()
                    //工作模式存在 则进入主页面
                    if (isCanAutoConnect) {
                        // With a work type set, LoginActivity is removed through ActivityManager,
                        // the main screen opens and this activity finishes. Without one, the
                        // work-mode selection opens and this activity is not finished.
                        if (baseSettingInfoConfig.hasWorkType()) {
                            ActivityManager.getInstance()
                                .removeActivity(LoginActivity::class.java)
                            MainActivity.toThere(this@SyncConfigActivity)
                            finish()
                        } else {
                            SelectWorkModelActivity.toThere(this@SyncConfigActivity, true)
                        }
                    }
                }
            } else {
                // An unreachable server is retried every 2 seconds. The retries stop through the
                // guard at the top of the callback, and manual input removes the waiting one.
                retry = Runnable { retry = null; loadProgress() }.also { binding.getRoot().postDelayed(it, 2000) }
            }
        }
    }

    // ===== 枢纽广播自动发现 / 触发重连 =====

    /**
     * 启动枢纽广播发现，与自动重连（{@link #loadProgress}）并行运行。
     * <p>
     * 收到广播后，若页面仍在、允许自动连接且有等待中的重试，立即执行该重试；
     * 枢纽可达时由 {@link #loadProgress} 调用 {@link #stopBroadcastDiscovery()} 停止监听。
     */
    private fun startBroadcastDiscovery() {
        KDSLanManager.startDiscovery { hostIp ->
            KLog.i("SyncConfigActivity: 广播发现主机 hostIp=$hostIp，重新尝试连接")
            // Discovery runs alongside the retry loop. A broadcast runs its waiting retry at once,
            // while automatic connection is still allowed; with none waiting (the upgrade offer is
            // up, or a check or load is under way) the saved host serves the next check.
            if (isDestroyed || isFinishing || !isCanAutoConnect) return@startDiscovery
            val pending = retry ?: return@startDiscovery
            // The retry is removed from the queue before it runs so that it does not fire a second
            // time 2 seconds later. Running it clears retry and calls loadProgress.
            binding.getRoot().removeCallbacks(pending)
            pending.run()
        }
    }

    /** 停止广播发现监听（主机 IP 已定或页面销毁时调用） */
    private fun stopBroadcastDiscovery() {
        KDSLanManager.stopDiscovery()
    }

    /** 页面销毁时停止广播监听 */
    override fun onDestroy() {
        // The listener is stopped before super.onDestroy so that no broadcast callback reaches a
        // destroyed screen.
        stopBroadcastDiscovery()
        super.onDestroy()
    }
    /**
     * 获取后台商品信息
     */
    suspend fun loadProductData(): List<KDSGoodModel> = suspendCancellableCoroutine { continuation ->
        DataManager.getInstance().loadProductDatas { onDataModel ->
            if (onDataModel.success) continuation.resume(onDataModel.obj as List<KDSGoodModel>) else continuation.resume(ArrayList())
        }
    }

    /**
     * 获取语种信息
     */
    suspend fun loadLanguageData(): Boolean = suspendCancellableCoroutine { continuation ->
        DataManager.getInstance().loadLanguageData { onDataModel -> continuation.resume(onDataModel.success) }
    }

    /**
     * 获取座位信息
     */
    suspend fun loadDeskInfo(): Boolean = suspendCancellableCoroutine { continuation ->
        DataManager.getInstance().loadDeskInfoWithOrderStateList { onDataModel -> continuation.resume(onDataModel.success) }
    }

    /**
     * 获取商品分类
     */
    suspend fun loadProductTypeList(): List<KDSGoodTypeModel> = suspendCancellableCoroutine { continuation ->
        DataManager.getInstance().loadProductTypes { onDataModel -> if (onDataModel.success) continuation.resume(onDataModel.obj as List<KDSGoodTypeModel>) else continuation.resume(ArrayList()) }
    }

    /**
     * 获取门店信息
     */
    suspend fun loadShopInfo(): HttpStatus<Any> = suspendCancellableCoroutine { continuation ->
        DataManager.getInstance().syncShopInfo(false) { onDataModel ->
            continuation.resume(onDataModel);
        }
    }

    /**
     * 获取order数据
     */
    suspend fun loadOrderData(): Boolean = suspendCancellableCoroutine { continuation ->
        DataManager.getInstance().isRequesting.set(false)
        // isRequesting is set to false just before the request. The continuation ignores the
        // callback's argument, so this always resumes with true once getKDSOrderList answers. If a
        // callback in these loaders never fires, the coroutine stays suspended until the scope
        // cancels it.
        DataManager.getInstance().getKDSOrderList(true) { continuation.resume(true) }
    }

    /**
     * These CMain.IVMain and click callbacks have empty bodies. This screen reacts only through
     * the lambdas passed to checkServer, connectServer and the button listeners.
     */
    override fun connectServerSuccess() {

    }

    override fun dispatchMessage(msg: Message) {
    }

    override fun onClick(v: View?) {
    }

    override fun heartStauts() {
    }

    override fun resetProgress() {
    }

    override fun showReconnectFailDialog() {
    }

    override fun dismissReconnectFailDialog() {
    }

    override fun showReconnectLoading() {
    }

    override fun dismissReconnectLoading() {
    }

    /**
     * Assigned in setContentViewOb, which must run before initView uses the views.
     */
    lateinit var binding: ActivitySyncConfigBinding;
}
