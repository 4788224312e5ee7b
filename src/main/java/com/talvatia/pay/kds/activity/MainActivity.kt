/*
 * Runs the kitchen display's main screen: it builds the pages for the configured mode, binds the
 * websocket service and keeps the countdown that periodically reloads the order list. Websocket
 * messages, search input and heartbeats all go through the presenter's handler, which calls back
 * into this activity. The countdown state (duration and isDurationRun) lives on the presenter and
 * is shared by the countdown coroutine, touch handling, heartbeats and resetProgress. Reconnect
 * dialogs are shown and dismissed from presenter callbacks. finish tears down the shared
 * websocket, MQTT and pending handler messages.
 */
package com.talvatia.pay.kds.activity

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.TimeZoneUtils
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpManager
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.KDSDataContstants.MainPageShowType
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.MyWebSocketService
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.MyFragmentAdapter
import com.talvatia.pay.kds.base.BaseActivity
import com.talvatia.pay.kds.base.BaseFragment
import com.talvatia.pay.kds.contract.CMain
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.ActivityMainBinding
import com.talvatia.pay.kds.databinding.DialogConnectErrorBinding
import com.talvatia.pay.kds.databinding.DialogReconnectLoadingBinding
import com.talvatia.pay.kds.dialog.SystemTimeErrorDialog
import com.talvatia.pay.kds.fragment.BaseScreenDataFragment
import com.talvatia.pay.kds.fragment.KitchenScreenFragment
import com.talvatia.pay.kds.fragment.LaneDisplayFragment
import com.talvatia.pay.kds.fragment.OrderFragment
import com.talvatia.pay.kds.fragment.ProductDisplayFragment
import com.talvatia.pay.kds.fragment.WeightScreenFragment
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.listener.NotifyObserver
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.manager.InputScannerManager
import com.talvatia.pay.kds.manager.LiteDeviceManager
import com.talvatia.pay.kds.manager.MsgManager
import com.talvatia.pay.kds.manager.NoticeManager
import com.talvatia.pay.kds.manager.UserLoginManager
import com.talvatia.pay.kds.message.BaseMessage
import com.talvatia.pay.kds.model.NotifyModel
import com.talvatia.pay.kds.model.OrderModelViewModel
import com.talvatia.pay.kds.mqtt.MQTTManager
import com.talvatia.pay.kds.presenter.MainPresenter
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.LoginCtrl
import com.talvatia.pay.kds.views.MainPageTopBar
import com.talvatia.pay.kds.views.ServerConView
import com.talvatia.pay.saas.manager.DBConstHelps
import com.talvatia.pay.translate.I18nUtils
import com.tencent.bugly.crashreport.CrashReport
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's view contract and the top bar's server-connection listener. Most
 * callbacks either post to the presenter handler or adjust the presenter's countdown state.
 */
class MainActivity : BaseActivity<MainPresenter>(), CMain.IVMain, View.OnClickListener,
    NotifyObserver,ServerConView.ServerConViewListener {

    private var fragmentPageAdapter: MyFragmentAdapter? = null

    /**
     * orderFragment and dishFragment are created only in the default mode and set to null in
     * weight and kitchen mode, so every call on them there does nothing.
     */
    var orderFragment: OrderFragment? = null
    var dishFragment: ProductDisplayFragment? = null

    var weightScreenFragment: WeightScreenFragment? = null
    var kitchenScreenFragment: KitchenScreenFragment? = null

    private var viewPager: ViewPager? = null
    /**
     * The list order fixes the page indexes: in the default mode, 0 is the order page and 1 is the
     * lane page, which matches showTypeCallBack and the saved show type.
     */
    var fragments: MutableList<BaseFragment<*>> = ArrayList()

    var webSocketService: MyWebSocketService? = null

    var serialCount = 0

    /**
     * Holds the single countdown coroutine; startDelayLoadOrderList launches it only while this is
     * null, and onDestroy cancels it.
     */
    var job:Job?=null

    /**
     * Countdown length in milliseconds. heartStauts switches it between 59000 and 20000, and
     * resetProgress and the countdown's onCompletion copy it into the presenter's duration.
     */
    var connectServerTime = 20 * 1000

    private var reconnectLoadingDialog: Dialog? = null
    private var connectErrorDialog: Dialog? = null

    /**
     * Scanner debounce: a scan less than 2000 ms after the last accepted one is dropped. For
     * example, a scan accepted at t=10000 causes one at 11500 to be ignored, while one at 12100 is
     * accepted and becomes the new reference.
     */
    private var scanTime:Long = 0L
    val SCAN_SPACE_SCOIND:Long = 2*1000

    companion object {
        fun toThere(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, MainActivity::class.java)
            activity.startActivity(intent)
        }

        var testService:MyWebSocketService? = null
    }

    lateinit var mBinding: ActivityMainBinding
    /**
     * Both flags are read once when the activity is constructed; the page layout, the presenter
     * flag and the label visibility all use these captured values.
     */
    var isKitchenScreen = ConfigSetManager.getBaseSettingInfoConfig().isKitchenScreen()
    var isWeightMode = ConfigSetManager.getBaseSettingInfoConfig().isWeightMode()
    private var mViewModel: OrderModelViewModel? = null

    /**
     * The ViewModel is scoped to this activity and receives a back-reference to it before the root
     * view is returned.
     */
    override fun setContentViewOb(): Any {
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[OrderModelViewModel::class.java]
        mViewModel?.mActivity = this
        return mBinding.root
    }


    /**
     * Skipping super means no view or fragment state is saved, so the fragment manager has nothing
     * to restore and initView builds fresh pages.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        //不调用super，不保存页面状态
        XLog.i( " onSaveInstanceState : "+this::class.java.simpleName)
    }


    override fun initView() {
        super.initView()
        DataManager.getInstance().loadNotShowOrderModel()
        LiteDeviceManager.getInstance().init(mContext)
        // A failed print (non-zero code) is toasted only while a user is logged in; every result
        // is logged either way.
        LiteDeviceManager.getInstance().ticketTask.setOnPrintListener { code, msg ->
            if (code != 0 && LoginCtrl.getInstance().isLogin){
                toast(msg)
            }
            XLog.i("USB/内置小票打印机结果："+ code+" "+msg)
        }
        LiteDeviceManager.getInstance().setFyDeviceListener { msg ->
            toast(msg)
        }
        useScannerKey = true
        ViewHelps.getScreen(this)
        // Registers this activity for notices; onDestroy calls NoticeManager.exit.
        NoticeManager.observer = this
        UserLoginManager.getInstance().mqttConfig(false, null)
        InputScannerManager.getInstance().setOnScannerListener { result ->

            if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND){
                return@setOnScannerListener
            }
            scanTime = System.currentTimeMillis()

            //分发扫描结果
            dishFragment?.handleScanCode(result!!)
        }


        // The observer refreshes the top bar whenever the ViewModel data changes; finish removes
        // it again.
        mViewModel?.data?.observe(this, observer)
        DBConstHelps.setIsOfflineMode(true)
        viewPager = mBinding.viewPager
        // Swiping is disabled, so pages change only through showTypeCallBack.
        mBinding.viewPager.setNoScroll(true)

        mBinding.dishStateView.serverListener = this
        mBinding.dishStateView.setFragmentManager(supportFragmentManager)

        mBinding.dishStateView.mSelectListener = object : MainPageTopBar.SelectDishStateListener{
            // Applies the selected state to both pages, then forces each one to reload its orders.
            override fun selectStateCallBack(state: String) {
                orderFragment?.setSenceType(state)
                dishFragment?.setSenceType(state)
                orderFragment?.loadOrderComplete(true,"","mainActivity-orderFragment")
                dishFragment?.loadOrderComplete(true,"","mainActivity-dishFragment")
            }
            override fun showTypeCallBack(isShowOrder: Boolean) {
                if (isShowOrder){
                    viewPager!!.currentItem = 0
                }else{
                    viewPager!!.currentItem = 1
                }
            }

            override fun screeOrderType(screeType: String, pScreenDishType: String) {
                mViewModel?.setScreenOrderType(screeType,pScreenDishType)
            }

        }

        // On every page selection, hideFragment tells each page whether it is now shown or hidden.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                hideFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Builds the pages 120 ms later on the top bar's queue. Weight mode is checked before
        // kitchen screen, so it wins when both are set. Either of those modes yields a single page
        // at index 0.
        mBinding.dishStateView.postDelayed({

            var index = 0
            if (isWeightMode) {
                orderFragment = null
                dishFragment = null
                kitchenScreenFragment = null
                if (weightScreenFragment == null) {
                    weightScreenFragment = WeightScreenFragment.newInstance()
                    fragments.add(weightScreenFragment!!)
                }
            } else if (isKitchenScreen) {
                orderFragment = null
                dishFragment = null
                if (kitchenScreenFragment == null) {
                    kitchenScreenFragment = KitchenScreenFragment.newInstance()
                    fragments.add(kitchenScreenFragment!!)
                }

            } else {
                kitchenScreenFragment = null

                val selectDishState = mBinding.dishStateView.getSelectDishState()

                // The default mode clears the list before adding pages; a page is added only when
                // its field is still null.
                fragments.clear()
                if (orderFragment == null) {
                    orderFragment = OrderFragment.newInstance()
                    orderFragment?.let { it.setSenceType(selectDishState) }
                    fragments.add(orderFragment!!)
                }

                if (dishFragment == null) {
                    val laneFragment = LaneDisplayFragment.newInstance()
                    laneFragment.setQueryEt(mBinding.dishStateView.getSearchEt())
                    laneFragment.setSenceType(selectDishState)
                    dishFragment = laneFragment
                    fragments.add(laneFragment)
                }

                // The cast assumes every entry derives from BaseScreenDataFragment, as the two
                // pages added above do.
                for (item in fragments){
                    (item as BaseScreenDataFragment).setSenceType(selectDishState)
                }

                // Reads the saved show type with DISH as the default and writes it back, so the
                // key exists after the first run. Any value other than ORDER opens the lane page
                // at index 1.
                val showOrderType = SharedPreferencesUtil.get("show_order_type", MainPageShowType.DISH)
                SharedPreferencesUtil.put("show_order_type", showOrderType)

                if (showOrderType != MainPageShowType.ORDER) {
                    index = 1
                }
            }

            fragmentPageAdapter =  MyFragmentAdapter(supportFragmentManager, fragments)
            viewPager!!.adapter = fragmentPageAdapter
            viewPager!!.currentItem = index
        },120)


        // Starts with the 20000 ms maximum until the first heartbeat adjusts it.
        mBinding.progressBar.setMax(connectServerTime)

        bindService()
        startDelayLoadOrderList()
        // launchWhenResumed suspends the upload until the activity reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            upLoadKdsInfo()
        }


        mBinding.dishStateView.updateDataShow(mViewModel)

        // Tags crash reports with the cashier id; any exception here is printed and ignored.
        try {
            CrashReport.putUserData(this, "account",
                LoginCtrl.getInstance().userModel?.getCashierId())
        }catch (e:Exception){
            e.printStackTrace()
        }
        // First heartbeat after 2 s. Each heartStauts call then posts HANDLER_HEART to the
        // presenter handler 5 s later.
        mBinding.dishStateView.postDelayed({
            heartStauts()
        },2000)
        handleDishStateLabelDisplay()
        mBinding.dishStateView.getSearchEt()?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Empty text clears the search on both pages at once. Otherwise each change removes
            // the pending HANDLE_SEARCH and re-posts it 500 ms later, so quick typing of "abc"
            // produces one search, which dispatchMessage then runs with the field's current text.
            override fun afterTextChanged(p0: Editable?) {
                if (TextUtils.isEmpty(p0.toString())){
                    orderFragment?.setSearchContext("",true)
                    dishFragment?.setSearchContext("",true)

                }else{
                    mPresenter?.let {
                        it.handler.removeMessages(it.HANDLE_SEARCH)
                        it.handler.sendEmptyMessageDelayed(it.HANDLE_SEARCH,500)
                    }
                }

            }
        })
        // Setting empty text fires afterTextChanged with an empty string. The pages are not
        // created until 120 ms later, so those calls find null fragments and do nothing.
        mBinding.dishStateView.getSearchEt()?.setText("")
    }

    /**
     * The label row is visible only when the language string lacks "zh", neither kitchen nor
     * weight mode is on, and the config enables labels; otherwise it is hidden. Config message 2
     * runs this again.
     */
    private fun handleDishStateLabelDisplay(){
        val language = I18nUtils.getLanguageStr()
        if (!(language.contains("zh")) && (!isKitchenScreen) && (!isWeightMode) ){
            if (ConfigSetManager.getBaseSettingInfoConfig().isDisplayDishLabel()){
                //设置了 并且当前可以显示
                mBinding.dishStateShowLl.visibility = View.VISIBLE
            }else{
                mBinding.dishStateShowLl.visibility =View.GONE
            }
        }else{
            mBinding.dishStateShowLl.visibility = View.GONE
        }
    }

    private fun upLoadKdsInfo() {
        DataManager.getInstance().updateKDSInfo("",false) {}
    }


    /**
     * BIND_AUTO_CREATE creates the service if needed. Once connected, the service is kept and
     * MsgManager is given a callback that wraps each message (type in arg1, json in obj) as
     * HANDLER_WEBSOCKET_MSG, delivered 100 ms later. While the presenter or its handler is null,
     * messages are dropped.
     */
    private fun bindService() {
        val connection: ServiceConnection = object : ServiceConnection {
            override fun onServiceDisconnected(componentName: ComponentName) {
                KLog.i(TAG, I18nUtils.getString(R.string.fu_wu_yu_huo_dong_cheng_gong_duan_kai))
            }

            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                KLog.i(TAG, I18nUtils.getString(R.string.fu_wu_yu_huo_dong_cheng_gong_bang_ding))
                val binder = iBinder as MyWebSocketService.Binder
                webSocketService = binder.service

                MsgManager.setMsgCallBack(object : MyWebSocketService.WebSocketCallback {

                    override fun haveMsg(type: Int, json: String) {
                        val message = mPresenter?.handler?.obtainMessage()
                        if (message != null) {
                            message.arg1 = type
                            message.obj = json
                            message.what = mPresenter?.HANDLER_WEBSOCKET_MSG!!
                            mPresenter?.handler?.sendMessageDelayed(message,100)
                        }
                    }
                })
            }
        }
        bindService(Intent(this, MyWebSocketService::class.java), connection, BIND_AUTO_CREATE)

    }

    //倒计时结束后重新加载订单列表
    @Synchronized
    private fun startDelayLoadOrderList() {
        if (job == null){
            job = CoroutineScope(Dispatchers.Default).launch() {
                flow<Int>{
                        ensureActive()
                        delay(100)
                        while (true) {
                            if (mPresenter?.isDurationRun?.get() == true) {
                                mPresenter?.duration?.let {
                                    emit(it.addAndGet(-100))
                                }
                            }
                            ensureActive()
                            delay(100)
                        }

                }.onStart {

                }.onCompletion {
                    mPresenter?.duration?.set(connectServerTime)
                }.collect{
                    if (it <= 0){
                        XLog.i("倒计时获取订单")
                        (mPresenter as CMain.IPMain).loadKDSOrderList()
                        resetProgress()
                    }else{
                        mBinding.progressBar?.progress = it
                    }
                }
            }
        }


    }

    /**
     * A press or drag pauses the countdown and refills it, so the list does not reload while the
     * user is working. Lifting the finger resumes the countdown only when LMAppConfig reports a
     * server connection.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            //有操作界面的时候
            mBinding.dishStateView.getSearchEt().let {

                // Field bounds come from its on-screen position. For example, a field at (100,50)
                // sized 300x40 counts x 100..400 and y 50..90 as inside; a touch outside clears
                // focus and hides the keyboard.
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                val left: Int = location[0]
                val top: Int = location[1]
                val right: Int = left + it.width
                val bottom: Int = top + it.height

                if (ev!!.rawX.toInt() < left || ev.rawX.toInt() > right || ev.rawY.toInt() < top || ev.rawY.toInt() > bottom) {
                    //如果点击区域不在EditText区域
                    it.clearFocus()//清除控件焦点

                    KeyboardUtils.hideInput(it)//隐藏键盘的方法
                }
            }
            mPresenter?.isDurationRun?.set(false)
            resetProgress()
        }else if (action == MotionEvent.ACTION_UP){
            XLog.i("====屏幕有触摸事件====")
            val isConnectServer = LMAppConfig.isConnectServer
            if (isConnectServer){
                mPresenter?.isDurationRun?.set(true)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onStart() {
        super.onStart()
    }



    /**
     * Calls onHiddenChanged(false) on the selected page and onHiddenChanged(true) on every other
     * page.
     */
    private fun hideFragment(selectPosition: Int) {
        for (i in fragments.indices){
            if (i == selectPosition){
                fragments[i].onHiddenChanged(false)
            }else{
                fragments[i].onHiddenChanged(true)
            }
        }
    }


    /**
     * Each resume dismisses the ActivityManager dialog, checks the system time 5 s later and
     * refreshes the refund badge on the IO dispatcher.
     */
    override fun onResume() {
        super.onResume()
        ActivityManager.getInstance().dismissDialog()

        mRootView.postDelayed({
            checkTimeError()
        },5000)

        lifecycleScope.launch(Dispatchers.IO){
           mBinding.dishStateView.refreshRefundBadge()
        }
    }

    /**
     * Applies the user's time zone first, then asks for the local time error. No error dismisses
     * the settings dialog. An error shows the time settings, except when its first value is 2 and
     * SystemTimeErrorDialog.isContinueUseApp is set.
     */
    private fun checkTimeError() {
        TimeZoneUtils.setTargetTimeZoneVal(LoginCtrl.getInstance().userModel.getTimeZoneVal())
        val localTimeErrorStr = TimeZoneUtils.getLocalTimeErrorStr()
        if (localTimeErrorStr != null) {
            if ((localTimeErrorStr.first) == 2 && SystemTimeErrorDialog.isContinueUseApp) {

            } else {
                ActivityManager.getInstance().showSettingTime()
            }
        } else {
            ActivityManager.getInstance().dismissSettDialog()
        }
    }



    /**
     * Passes the captured kitchen-screen flag to the presenter.
     */
    override fun createPresenter() {
        mPresenter = MainPresenter(mContext, this).apply {
            isKitchenScreen = this@MainActivity.isKitchenScreen
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.backImageView -> onExitPrompt()
        }
    }

    /**
     * Event bus messages arrive on the main thread. Message 2 refreshes the config views and
     * labels. Message 7 clears the goods sort cache and runs a full sync 3 s later. Message 5
     * reloads orders with a 300 ms debounce and refills the countdown. Message 10 rechecks the
     * time; other values get only the base handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        when (message?.what) {
            2 -> {
                 mBinding.dishStateView.refreshConfigView()
                 handleDishStateLabelDisplay()
            }
            7 -> {
                //商品分类排序
                DataUtil.goodsSortMap.clear()
                mRootView.postDelayed({
                    this@MainActivity.clickView()
                },3000)
            }
            5 -> {
                mPresenter!!.handler.removeMessages(mPresenter!!.HANDLER_GET_ORDER)
                mPresenter!!.handler.sendEmptyMessageDelayed(mPresenter!!.HANDLER_GET_ORDER,300)
                resetProgress()
            }
            10 -> {
                //时间错误
                checkTimeError()
            }
        }

    }


    /**
     * When connected, this resumes the countdown and picks 59000 ms if the websocket reports
     * connected, otherwise 20000. The duration itself is not reset here, so a new length takes
     * effect at the next reset. When offline, it pauses and refills the countdown. It always
     * updates the connection indicator and posts the next heartbeat 5 s later.
     */
    override fun heartStauts() {
        val isConnectServer = LMAppConfig.isConnectServer
        if (isConnectServer){
            mPresenter?.isDurationRun?.set(true)
            val canConnect = webSocketService?.isConnectWs() ?: false
            connectServerTime = if(canConnect){
                59 * 1000
            }else{
                20 * 1000
            }
            mBinding.progressBar.max = connectServerTime
            webSocketService?.isConnectWs()
        }else{
            mPresenter?.isDurationRun?.set(false)
            resetProgress()
        }
        mBinding.dishStateView.serverConView?.checkOfflineConncet(webSocketService?.isConnectWs() ?: false)

        mPresenter!!.handler.removeMessages(mPresenter!!.HANDLER_HEART)
        mPresenter!!.handler.sendEmptyMessageDelayed(mPresenter!!.HANDLER_HEART,5*1000)
    }

    /**
     * After the server connects, this reloads the orders and restarts the countdown from its full
     * length.
     */
    override fun connectServerSuccess() {
       AppInfoUtils.toast( I18nUtils.getString(R.string.yi_lian_jie_zhu_shou_yin_ji))
        (mPresenter as CMain.IPMain).loadKDSOrderList()
        mPresenter?.duration?.set(connectServerTime)
        mPresenter?.isDurationRun?.set(true)

    }


    /**
     * Skips the dialog while the activity is finishing or destroyed, or when the dialog is already
     * showing. The key listener returns true for back, so back cannot close it.
     */
    override fun showReconnectLoading() {
        if (isFinishing || isDestroyed) {
            //页面结束
            return
        }
        if (reconnectLoadingDialog?.isShowing == true) return
        val binding = DialogReconnectLoadingBinding.inflate(LayoutInflater.from(this))
        reconnectLoadingDialog = Dialog(this, R.style.Dialog).apply {
            setContentView(binding.root)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
            show()
        }
    }

    /**
     * Clearing the field makes the next showReconnectLoading build a new dialog.
     */
    override fun dismissReconnectLoading() {
        if (reconnectLoadingDialog?.isShowing == true) {
            reconnectLoadingDialog?.dismiss()
        }
        reconnectLoadingDialog = null
    }

    /**
     * Logout closes the dialog and logs out. Retry resets the presenter's reconnect state, shows
     * the loading dialog and asks the presenter to check the server again.
     */
    override fun showReconnectFailDialog() {
        if (isFinishing || isDestroyed) return
        if (connectErrorDialog?.isShowing == true) return
        val binding = DialogConnectErrorBinding.inflate(LayoutInflater.from(this))
        connectErrorDialog = Dialog(this, R.style.Dialog).apply {
            setContentView(binding.root)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
            binding.connectErrorLogoutBtn.setOnClickListener {
                connectErrorDialog?.dismiss()
                connectErrorDialog = null
                ActivityManager.getInstance().loginOut(this@MainActivity)
            }
            binding.connectErrorRetryBtn.setOnClickListener {
                connectErrorDialog?.dismiss()
                connectErrorDialog = null
                mPresenter?.resetReconnectState()
                showReconnectLoading()
                mPresenter?.let { (it as CMain.IPMain).checkServer() }
            }
            show()
        }
    }

    override fun dismissReconnectFailDialog() {
        if (connectErrorDialog?.isShowing == true) {
            connectErrorDialog?.dismiss()
        }
        connectErrorDialog = null
    }

    /**
     * Fills the bar and puts the presenter's duration back to the full countdown length.
     */
    override fun resetProgress() {
        mPresenter?.duration?.set(connectServerTime)
        mBinding.progressBar?.max =connectServerTime
        mBinding.progressBar?.progress = connectServerTime
    }

    /**
     * Runs the debounced search with the search field's current text on both pages.
     */
    override fun dispatchMessage(msg: Message) {
        if (msg.what == mPresenter?.HANDLE_SEARCH){
             orderFragment?.setSearchContext(mBinding.dishStateView.getSearchEt()?.text.toString(),true)
             dishFragment?.setSearchContext(mBinding.dishStateView.getSearchEt()?.text.toString() ?:"",true)
        }
    }

    /**
     * Back shows the exit prompt and returns false instead of taking the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExitPrompt()
            return  false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Cancels the countdown after super, then dismisses both dialogs so that no window outlives
     * the activity.
     */
    override fun onDestroy() {
        KLog.i("mainActivity"," onDestroy   ")
        fragments.clear()
        super.onDestroy()
        job?.cancel()
        NoticeManager.exit()
        reconnectLoadingDialog?.dismiss()
        connectErrorDialog?.dismiss()
    }

    /**
     * Runs only on an explicit finish. It removes the data observers, closes the shared websocket
     * with the normal-closure code 1000, clears its reference, disconnects MQTT and drops every
     * pending handler message, including heartbeat and search.
     */
    override fun finish() {
        super.finish()
        mViewModel?.data?.removeObservers(this)
        mViewModel?.data?.removeObserver(observer)
        HttpManager.getInstance().mWebSocket?.close(1000,"kds exit!")
        HttpManager.getInstance().mWebSocket  = null
        MQTTManager.getInstance().disconnect()
        mPresenter?.handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Refreshes the top bar counts on each data change.
     */
    var observer = Observer<Int>() {
       mBinding.dishStateView.updateDataShow(mViewModel)
    }

    /**
     * Fast repeated taps are ignored. The language load runs on its own. Shop info, product types,
     * product data and product binding run in that order, each started from the previous step's
     * callback. checkServer is called right away without waiting for that chain.
     */
    override fun clickView() {
        if (ClickUtils.isFastDoubleClick()) return
        XLog.i(" 点击同步操作")
        DataManager.getInstance().loadLanguageData {  }
        DataManager.getInstance().syncShopInfo(true) {
            DataManager.getInstance().loadProductTypes {
                DataManager.getInstance().loadProductDatas{
                    ConfigSetManager.handleKDSBindProducts(true)
                }
            }
        }
        mPresenter?.let { (it as CMain.IPMain).checkServer() }
    }

    /**
     * Connects to the server only when an IP is given. Each pending message is passed to
     * MsgManager with the localized label and the current server socket.
     */
    override fun canConnectWebSocket(serverIp: String?, msgs: MutableList<String>?) {
        if (serverIp != null)webSocketService?.connectServer(serverIp!!)
        msgs?.forEach {
            MsgManager.handleKDSMsg(I18nUtils.getString(R.string.bu_chang),webSocketService?.getServerSocket(),it)
        }
    }

    override fun canConnectFail() {
    }

    override fun notify(model: NotifyModel) {
    }
}
