/*
 * Moves kitchen dishes between count stages and sends each change to the server through
 * DataManager. The five counters are dishStartCount, dishPeiCount, dishWaitMakeCount,
 * dishWaitTranferCount and dishCompleteCount. The mutable field mSenceType ("00" to "03") picks
 * which counter a quantity-based operation drains; changeToTheNextState assigns it before it calls
 * addFinshDish. Quantity changes go through showInputDialog into one of two handlers, and
 * whole-dish changes go through changeToTheNextState. The local models are mutated first and the
 * view is refreshed before the HTTP reply arrives. A NoticeTipView tip can then carry a restoreMap
 * of pre-change snapshots for undo through restoreDishState. A main-looper Handler drives delayed
 * order polling and list refreshes.
 */
package com.talvatia.pay.kds.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.kds.DishOperateModel
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.contract.COrderMaking
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.data.OnDataListener
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.fragment.BaseScreenDataFragment
import com.talvatia.pay.kds.fragment.OrderFragment
import com.talvatia.pay.kds.fragment.ProductDisplayFragment
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.message.BaseMessage
import com.talvatia.pay.kds.message.BooleanMessage
import com.talvatia.pay.kds.model.OrderModelViewModel
import com.talvatia.pay.kds.params.BatchChangeDishStateParams
import com.talvatia.pay.kds.params.ChangeDishStateParams
import com.talvatia.pay.kds.params.NoticeTipParams
import com.talvatia.pay.kds.pools.KeyUitl
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.KdsLanguageHelper
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.kds.views.NoticeTipView
import com.talvatia.pay.kds.voice.VoiceSpeaker
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The presenter for the order-making screen. The constructor's workMode argument is copied into
 * the mutable workMode field in init, and that field is later handed to every
 * viewModel.handleOrderData call.
 */
class DataPresenter(mContext: Context, mView: COrderMaking.IVOrderMaking?, workMode:String? = "") :
    BasePresenter<COrderMaking.IVOrderMaking?>(
        mContext, mView as IBaseView?
    ), COrderMaking.IPOrderMaking, DialogInterface.OnDismissListener {
    /**
     * 查询订单次数
     */
    private var equryOrderCount = 0
    /**
     * Message code for a delayed re-query of one order; queryOrder posts it with the KDSOrderModel
     * as msg.obj, and the handler calls queryOrder again when it arrives.
     */
    val HANDLER_QUERY = 2
    /**
     * Message code that makes the handler ask viewModel to rebuild its order data for the current
     * workMode.
     */
    var HANDLE_SEARCH = 33

    var HANDLE_UPDATA_DATA = 100
    /**
     * Message code that sets LMAppConfig.canHandleOrderListPush back to true when handled.
     */
    var HANDLE_RESET_TIME = 101
    /**
     * The dialog this presenter currently owns. While it is showing, isCanUpdatePageData returns
     * false. onDismiss and clickDishNum set it back to null.
     */
    @JvmField
    var mDialog: Dialog? = null
    /**
     * Optional view model; every call on it goes through a safe call, so when it is null the
     * refreshes are silently skipped.
     */
    @JvmField
    var viewModel:OrderModelViewModel? = null
    var workMode:String? = ""
    /**
     * Current operation scene: "00" moves dishStartCount, "01" dishPeiCount, "02"
     * dishWaitMakeCount and "03" dishWaitTranferCount. Any other value makes the quantity paths
     * change nothing.
     */
    var mSenceType: String = "00"
    /**
     * Main-looper handler assigned in init, used for polling and refresh messages.
     */
    var handler: Handler

    /**
     * Page data may be refreshed only while no owned dialog is on screen, so a refresh does not
     * rebuild the list under an open quantity or weight dialog.
     */
    override fun isCanUpdatePageData(): Boolean = !(mDialog != null && mDialog!!.isShowing)

    init {
        this.workMode = workMode
        // The handler overrides dispatchMessage rather than handleMessage. It calls super first so
        // a posted callback still runs, then branches on msg.what; a message with any other code
        // does nothing extra.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun dispatchMessage(msg: Message) {
                super.dispatchMessage(msg)
                if (msg.what == HANDLE_RESET_TIME) {
                    LMAppConfig.canHandleOrderListPush = true
                } else if (msg.what == HANDLER_QUERY) {
                    if (msg.obj != null) {
                        // Only KDSOrderModel objects are expected in HANDLER_QUERY messages; a
                        // different type in msg.obj would fail this cast.
                        val model = msg.obj as KDSOrderModel
                        queryOrder(model)
                    }
                }else if (msg.what == HANDLE_SEARCH) {
                    // The second argument is a label built from the view's class name so the
                    // refresh source can be told apart in the view model.
                    viewModel?.handleOrderData(this@DataPresenter.workMode,"${mView?.javaClass?.simpleName} dispatchMessage")
                }
            }
        }
    }

    /**
     * 统一处理划菜减号数量
     *
     * @param view
     * @param productModel
     */
    override fun clickDishNum(view: View?,productModel:KDSOrderProductModel?) {
        // A null productModel does nothing. Any dialog still held is dismissed and dropped first,
        // so at most one dialog is referenced by mDialog.
        productModel?.let {
            if (mDialog != null) {
                mDialog!!.dismiss()
                mDialog = null
            }
            //称重 取消
            if (
                (productModel.goodsNumber == 0.0) &&
                productModel.isWeighGoods()
            ) {
                // A weighed dish whose goodsNumber is exactly 0.0 gets the weight dialog instead
                // of a quantity change. Its dismissal reaches onDismiss, which clears mDialog and
                // refreshes the order data.
                mDialog = DialogUtils.showChangeWeightCountDialog(
                    AppInfoUtils.unwrap(mContext), productModel
                ) {}
                mDialog?.setOnDismissListener(this)
            }
            //等叫菜品不支持划菜
            else if (productModel.isDishWaitMake && !ConfigSetManager.getBaseSettingInfoConfig().isWaitCallDishEnableHuaDish()) {
                // A dish in wait-to-call state is rejected unless the base setting
                // isWaitCallDishEnableHuaDish allows it; only a toast is shown and no counts
                // change.
                AppInfoUtils.toast(I18nUtils.getString(R.string.deng_jiao_cai_pin_bu_zhi_chi_hua_cai_i))
            }
            else {
                // Every other dish goes to the quantity dialog for a single operation
                // (isAllHuaDish false, no callback).
                showInputDialog(productModel,view,false,null)
            }
        }
    }

    /**
     * Collects the models one operation covers and totals the counter that mSenceType selects. It
     * then applies a preset count, asks for a number or, when isAllHuaDish is true, submits the
     * full total at once. A merged dish expands to its whole sameDishSet; otherwise only the
     * clicked model is used.
     */
    private fun showInputDialog(productModel: KDSOrderProductModel
                                ,view: View?
                                ,isAllHuaDish:Boolean = false
                                ,callBack:((isSuccess:Boolean,msg:String)->Unit)? = null) {
        val isCanConsolidatedDish = mutableListOf<KDSOrderProductModel>()
        if (productModel.isConsolidatedDish) {
            isCanConsolidatedDish.addAll(productModel.sameDishSet)
        } else {
            isCanConsolidatedDish.add(productModel)
        }
        var count = 0.0

        val strs = StringBuilder()

        var operateStr = ""
        // Each model's localOperateCount is set to its own counter so the handlers can split the
        // entered total across models later. For example, in scene "01" two merged models with
        // dishPeiCount 2 and 1 give count 3 and localOperateCount 2 and 1.
        isCanConsolidatedDish.forEach {
            when (mSenceType) {
                "00" -> {
                    count += it.dishStartCount
                    it.localOperateCount = it.dishStartCount
                    operateStr = I18nUtils.getString(R.string.kai_shi)
                }

                "01" -> {
                    count += it.dishPeiCount
                    it.localOperateCount = it.dishPeiCount
                    operateStr = I18nUtils.getString(R.string.pei_cai)
                }

                "02" -> {
                    count += it.dishWaitMakeCount
                    it.localOperateCount = it.dishWaitMakeCount
                    operateStr = I18nUtils.getString(R.string.zhi_zuo)
                }

                "03" -> {
                    count += it.dishWaitTranferCount
                    it.localOperateCount = it.dishWaitTranferCount
                    operateStr = I18nUtils.getString(R.string.chuan_cai)
                }

                else -> {}
            }
        }

        // Builds the dialog prompt from the localized format and the scene's action name;
        // operateStr stays empty for an unknown scene.
        strs.append(I18nUtils.getString(R.string.yisshu_liang, operateStr))
        strs.append("  ")

        // When the clicked view is a TextView with a tag, the tag text is appended to the prompt;
        // the cast requires that tag to be a String.
        if (view != null && view is TextView && view.tag != null) {
            //有TAG 提示为 全部 一半 二分之一等
            val desStr = view.tag as String
            strs.append(desStr)
        }
        //默认操作数量最多为1
        val countSor = count
        // The dialog's preselected amount is capped at 1: a total of 0.5 stays 0.5, a total of 3
        // becomes 1.0. countSor keeps the uncapped total for the dialog.
        val currentOptCount = if (count < 1.0) count else 1.0
        val inputCountStr = StringHelp.formatDoubleCount(count)
        // A non-negative localAutoHandleCount means a preset amount, so no dialog is shown. The
        // preset replaces the total only when it is not above the total and the total is either
        // not positive or more than 0.001 above the preset. With total 3, preset 1 gives 1; preset
        // 5 keeps 3; preset 2.9995 keeps 3.
        if (productModel.localAutoHandleCount >= 0) {
            if (!(productModel.localAutoHandleCount > count)
                && !(count > 0 && count - productModel.localAutoHandleCount <= 0.001)
            ) {
                count = productModel.localAutoHandleCount
            }
            // The preset is reset to -1 so it is used for one operation only.
            productModel.localAutoHandleCount = -1.0
            mDialog?.dismiss()
            handleInputNumUpdateDishCount(productModel,isCanConsolidatedDish, count,operateStr, callBack)
        }
        else {
            if (!isAllHuaDish) {
                // The quantity dialog needs the unwrapped context to be an AppCompatActivity,
                // since the cast fails otherwise. An empty input only toasts and leaves the dialog
                // open.
                mDialog = DialogUtils.showInPutNumberDialog(
                    (AppInfoUtils.unwrap(mContext) as AppCompatActivity),
                    inputCountStr,
                    strs.toString(),
                    countSor.toString(),
                    currentOptCount.toString()
                ) { inputStr, dialogFragment ->
                    if (TextUtils.isEmpty(inputStr)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_shu_liang_i))
                    } else {
                        // The fragment's dialog is stored so the handler's later
                        // mDialog?.dismiss() closes it once the change is applied.
                        mDialog = dialogFragment.dialog
                        // The text is parsed through AmtHelps to a BigDecimal and then converted
                        // to a Double for the count arithmetic.
                        val finalCount = AmtHelps.strToBigDecimal(inputStr).toDouble()
                        handleInputNumUpdateDishCount(productModel,isCanConsolidatedDish, finalCount,operateStr, callBack)
                    }
                }
            } else {
                mDialog?.dismiss()
                // The consolidated path skips the dialog and submits the whole scene total for all
                // models.
                handleInputNumUpdateDishCount(productModel,isCanConsolidatedDish, count,operateStr, callBack)
            }
        }
    }

    /**
     * Batch variant of the quantity handler. It splits inputCount across the models in list order,
     * mutates each model's counters and snapshots them for undo. Requests are grouped into one
     * BatchChangeDishStateParams per orderKey and sent in a single batch call. On success it
     * announces meal codes by voice, and it can show the undo tip.
     */
    private fun handleInputNumUpdateDishCountTemp(productModel: KDSOrderProductModel,
                                                  allOperateProductModels:MutableList<KDSOrderProductModel>,
                                                  inputCount:Double,
                                                  actionStr:String,//开始，配菜等
                                                  callBack:((isSuccess:Boolean,msg:String)->Unit)? = null) {
        val tmOrderNms = StringBuilder()
        val restoreMap = mutableMapOf<String, MutableList<DishOperateModel>>()
        val baseSet = ConfigSetManager.getBaseSettingInfoConfig()

        //最终请求listMap
        val batchMaps = mutableMapOf<String, BatchChangeDishStateParams>()
        //需语音播报的取餐号
        val tableNoSet = mutableSetOf<String>()

        // Voice defaults; they are overwritten only when a new request is built in scene "03",
        // from the transfer UI settings.
        var voiceType = "2"
        var voicePlayCount = 0

        //剩余数量(主要用于合并处理)
        var count = inputCount

        // The remaining amount is consumed model by model, and the loop stops once it reaches 0.
        // For example, an input of 2.5 over models with localOperateCount 2 and 1 gives 2 to the
        // first and 0.5 to the second.
        for (inCon in allOperateProductModels) {
            if (count <= 0) {
                break
            }
            //划菜数量
            val operateCount = inCon.localOperateCount
            // One request object exists per orderKey; the first model of an order builds it and
            // stores it in batchMaps, and later models of the same order reuse it.
            val changReqDish = batchMaps[inCon.orderKey]
                ?: let {
                    val changeRequest = BatchChangeDishStateParams()

                    // orderNo is copied into the request only when it is greater than 100;
                    // otherwise the field keeps its default.
                    if (inCon.orderNo > 100) {
                        changeRequest.orderNo = inCon.orderNo.toString()
                    }
                    changeRequest.thirdOrderNo = inCon.thirdOrderNo
                    changeRequest.tableTalvatiaId = inCon.tableTalvatiaId
                    // In scene "03" printing follows the transfer-stage UI setting. A cell order
                    // additionally needs isCanWaimaiPrintTicket, or canPrint becomes "0".
                    if (("03" == mSenceType)) {
                        //传菜时候拿的是菜品ui设置
                        val push =
                            ConfigSetManager.getUISettingConfig(WorkType.TRANFER_DISH)
                        voicePlayCount = push?.callNumPlayCount ?: 0
                        voiceType = push?.callNumVoiceType ?: "2"

                        // A meal code is queued for voice only when voice plays are configured and
                        // the order is a light order, not a cell order, with a non-empty mealCode.
                        // The set drops duplicate codes.
                        if (voicePlayCount > 0 && inCon.isLightOrder && !inCon.isCellOrder && !TextUtils.isEmpty(
                                inCon.mealCode
                            )
                        ) {
                            tableNoSet.add(inCon.mealCode)
                        }
                        if (push != null && push.isCanPrintTicket()) { //叫料后标记已出，是否可以打印
                            if (inCon.isCellOrder && !ConfigSetManager.getBaseSettingInfoConfig().isCanWaimaiPrintTicket()) {
                                changeRequest.canPrint = "0"
                            } else {
                                changeRequest.canPrint = "1"
                            }
                        } else {
                            changeRequest.canPrint = "0"
                        }
                    }
                    else {
                        // Scenes "01" and "02" read the print flag from the PEI_DISH or MAKE_DISH
                        // UI setting; scene "00" and unknown scenes get "0".
                        val workType = if (mSenceType == "01") {
                            WorkType.PEI_DISH
                        } else if (mSenceType == "02") {
                            WorkType.MAKE_DISH
                        } else {
                            null
                        }
                        if (workType != null) {
                            val push =
                                ConfigSetManager.getUISettingConfig(workType)
                            changeRequest.canPrint =
                                if (push != null && push.isCanPrintTicket()) "1" else "0"
                        } else {
                            changeRequest.canPrint = "0"
                        }
                    }
                    // An empty print type from the base settings falls back to "00".
                    changeRequest.printType = ConfigSetManager.getBaseSettingInfoConfig().getOrderDishPirintTypeValue()
                    if (TextUtils.isEmpty(changeRequest.printType)) {
                        changeRequest.printType = "00"
                    }
                    batchMaps[inCon.orderKey] = changeRequest
                    changeRequest
            }

            //备份转菜处理前的数字 跟随还原
            restoreMap.getOrPut(inCon.orderKey){
                mutableListOf<DishOperateModel>()
            }.add(
                DishOperateModel(
                    inCon.displayGoodsName,
                    inCon.detailNo,
                    inCon.thirdDetailNo,
                    inCon.dishStartCount,
                    inCon.dishPeiCount,
                    inCon.dishWaitMakeCount,
                    inCon.dishWaitTranferCount,
                    inCon.dishCompleteCount
                )
            )

            var currentChangeCount:Double
            // This model takes the smaller of its own operable count and what is left of the
            // input. For example, operateCount 2 with 0.5 left gives change 0.5 and leaves 0.
            if (count >= operateCount) {
                currentChangeCount = operateCount
                count -= operateCount
            } else {
                currentChangeCount = count
                count = 0.0
            }

            // Table or order names are joined with "+". The check is a substring test on the
            // joined text, so a name already contained in it is not appended again.
            if (!tmOrderNms.toString().contains(inCon.tmOrderNm)) {
                //拼接xx 名称
                if (!TextUtils.isEmpty(tmOrderNms.toString())) {
                    tmOrderNms.append("+")
                }
                tmOrderNms.append(inCon.tmOrderNm)
            }

            var remaingCount = 0.0
            var startDshCount = inCon.dishStartCount
            var peiDshCount = inCon.dishPeiCount
            var waitMakeCount = inCon.dishWaitMakeCount
            var transferDishCount = inCon.dishWaitTranferCount
            var completeDishCount = inCon.dishCompleteCount

            // The enabled work-type keys decide where dishes leaving a stage land. A stage that is
            // not enabled is skipped and its counts are folded into the next enabled one or into
            // complete.
            val workType = DataManager.getInstance().workModels

            // Scene "00" moves the change from start to pei. For example, start 3, pei 0 and
            // change 2 give start 1, pei 2 and remaining 1. A change above start moves only what
            // start holds.
            if (mSenceType == "00") {
                //开始（划菜）
                val start = inCon.dishStartCount - currentChangeCount
                if (start >= 0) {
                    startDshCount = start
                    peiDshCount = inCon.dishPeiCount + currentChangeCount
                } else {
                    startDshCount = 0.0
                    peiDshCount =  inCon.dishPeiCount + inCon.dishStartCount
                }
                remaingCount = startDshCount

            } else if (mSenceType == "01") {

                //配菜（划菜）
                val pei = inCon.dishPeiCount - currentChangeCount
                // Scene "01" sends pei to wait-make when MAKE_DISH is enabled. Otherwise it goes
                // to wait-transfer together with any wait-make count, or with neither stage it
                // goes to complete together with wait-make and wait-transfer. For example, pei 2,
                // wait-make 1, change 2 and only transfer enabled give transfer +3 and wait-make
                // 0.
                if (workType.contains(WorkType.MAKE_DISH.key)) {
                    if (pei >= 0) {
                        waitMakeCount = inCon.dishWaitMakeCount + currentChangeCount
                        peiDshCount = pei
                    } else {
                        waitMakeCount = inCon.dishWaitMakeCount + inCon.dishPeiCount
                        peiDshCount = 0.0
                    }
                } else if (workType.contains(WorkType.TRANFER_DISH.key)) {
                    if (pei >= 0) {
                        transferDishCount =
                            inCon.dishWaitTranferCount + currentChangeCount + inCon.dishWaitMakeCount
                        peiDshCount = pei
                    } else {
                        transferDishCount =
                            inCon.dishWaitTranferCount + inCon.dishPeiCount + inCon.dishWaitMakeCount
                        peiDshCount = 0.0
                    }
                    waitMakeCount = 0.0
                } else {
                    if (pei >= 0) {
                        completeDishCount =
                            inCon.dishCompleteCount + currentChangeCount + inCon.dishWaitMakeCount + inCon.dishWaitTranferCount
                        peiDshCount = pei
                    } else {
                        completeDishCount =
                            inCon.dishCompleteCount + inCon.dishPeiCount + inCon.dishWaitMakeCount + inCon.dishWaitTranferCount
                        peiDshCount = 0.0
                    }
                    waitMakeCount = 0.0
                    transferDishCount = 0.0
                }
                // The remaining count is what is still at or before this scene's stage: pei plus
                // start.
                remaingCount =
                    peiDshCount + inCon.dishStartCount
            } else if (mSenceType == "02") {
                // Scene "02" moves wait-make into wait-transfer when TRANFER_DISH is enabled.
                // Otherwise it moves into complete, and any wait-transfer count is folded into
                // complete as well.
                val waitMake = inCon.dishWaitMakeCount - currentChangeCount
                if (workType.contains(WorkType.TRANFER_DISH.key)) {
                    if (waitMake >= 0) {
                        transferDishCount =
                            inCon.dishWaitTranferCount + currentChangeCount
                        waitMakeCount = waitMake
                    } else {
                        transferDishCount =
                            inCon.dishWaitTranferCount + inCon.dishWaitMakeCount
                        waitMakeCount = 0.0
                    }
                } else {
                    if (waitMake >= 0) {
                        completeDishCount =
                            inCon.dishCompleteCount + currentChangeCount + inCon.dishWaitTranferCount
                        waitMakeCount = waitMake
                    } else {
                        completeDishCount =
                            inCon.dishCompleteCount + inCon.dishPeiCount + inCon.dishWaitTranferCount
                        waitMakeCount = 0.0
                    }
                    transferDishCount = 0.0
                }

                // The remaining count for scene "02" is wait-make plus pei plus start.
                remaingCount =
                    waitMakeCount + inCon.dishPeiCount + inCon.dishStartCount
            } else if (mSenceType == "03") {
                //传菜逻辑 转菜是最后一个步骤 直接变完成
                val transfer = inCon.dishWaitTranferCount - currentChangeCount
                if (transfer >= 0) {
                    completeDishCount = inCon.dishCompleteCount + currentChangeCount
                    transferDishCount = transfer
                } else {
                    completeDishCount = inCon.dishCompleteCount + inCon.dishWaitTranferCount
                    transferDishCount = 0.0
                }

                remaingCount =
                    transferDishCount + inCon.dishWaitMakeCount + inCon.dishPeiCount + inCon.dishStartCount
            } else {
                // An unknown scene changes nothing; the entry is still sent with change 0.
                currentChangeCount = 0.0
            }
            // The local model is updated before the server replies, so the optimistic refresh
            // already shows the new counts.
            inCon.dishStartCount = startDshCount
            inCon.dishPeiCount = peiDshCount
            inCon.dishWaitMakeCount = waitMakeCount
            inCon.dishWaitTranferCount = transferDishCount
            inCon.dishCompleteCount = completeDishCount

            // The entry is added only if the request's dishOperateList is not null. It carries the
            // new counters, the amount moved and the amount still remaining.
            changReqDish.dishOperateList?.let {operators->
                val dishOperateModel = DishOperateModel(
                    inCon.goodsName,
                    inCon.detailNo,
                    inCon.thirdDetailNo,
                    startDshCount,
                    peiDshCount,
                    waitMakeCount,
                    transferDishCount,
                    completeDishCount
                )
                dishOperateModel.currentChangeCount = currentChangeCount
                dishOperateModel.currentRemainingCount = remaingCount

                //可打印时 超时菜品按配置决定是否打印
                if (changReqDish.canPrint == "1"){
                    if (inCon.isOverTime && "1" == changReqDish.canPrint) {
                        dishOperateModel.canPrint = if (baseSet.isOverTimeDishNoPrint()) {
                            "0"
                        }else{
                            "1"
                        }
                    }
                }else{
                    dishOperateModel.canPrint = "0"
                }

                // The overtime limit is taken from the clicked productModel's order type and
                // converted from minutes to seconds; for example, takeOutOverTime 15 gives 900.
                if (productModel.isCellOrder) {
                    dishOperateModel.overTimeSeconds = baseSet.takeOutOverTime * 60
                } else {
                    dishOperateModel.overTimeSeconds = baseSet.tangOverTime * 60
                }
                operators.add(dishOperateModel)
            }
        }
        mDialog?.dismiss()
        //车道模式下 不进行刷新界面
        if (mView is ProductDisplayFragment && !ConfigSetManager.getBaseSettingInfoConfig().isLaneStyle()) {
            mView?.loadOrderComplete(true, null, "optimisticUpdate")
        }

        //传递给接口的map开始划菜
        updateBatchDishToNextState(batchMaps.values.toMutableList(), mSenceType) { isChangeSuccess, sMsg ->
            callBack?.invoke(isChangeSuccess,sMsg)
            if (isChangeSuccess) {
                tableNoSet.forEach {  food->
                    VoiceSpeaker.getInstance().orderDoneSpeaker(food, voiceType, voicePlayCount)
                }
            }
            if (ConfigSetManager.getBaseSettingInfoConfig().isHuaDishShowDialogEnable()){
                val tipParams = NoticeTipParams()
                // This local actionStr shadows the parameter of the same name; the parameter is
                // only used as the format argument.
                val actionStr = I18nUtils.getString(R.string.yischeng_gong, actionStr)
                tipParams.actionTxt = actionStr
                // The language is applied to the model before its displayGoodsName is read for the
                // tip text, giving for example "A+B【name x2】".
                KdsLanguageHelper.applyLanguage(productModel)
                tipParams.contentTxt = (
                    tmOrderNms.toString() + "【" + productModel.displayGoodsName + " x" + StringHelp.formatDoubleCount(
                        inputCount
                    ) + "】"
                )
                tipParams.setSenceType(mSenceType)
                // The tip keeps the snapshots so its undo action can restore each order
                // separately.
                tipParams.restoreMap = restoreMap
                showOperateHintDialog(tipParams)
            }
        }
    }

    /**
     * Chooses the request style. On a Windows cashier whose version string is not below "5.8.6" by
     * String.compareTo, the batch handler is used and this method returns. Every other case sends
     * one ChangeDishStateParams per order key, and the tip is raised from the last key's callback.
     */
    private fun handleInputNumUpdateDishCount(productModel: KDSOrderProductModel,
                                              allOperateProductModels:MutableList<KDSOrderProductModel>,
                                              inputCount:Double,
                                              actionStr:String,//开始，配菜等
                                              callBack:((isSuccess:Boolean,msg:String)->Unit)? = null) {

        if (LMAppConfig.isWinCashier) {
            if ("5.8.6".compareTo(LMAppConfig.cashierVersion) <= 0) {
                //划菜操作更新
                handleInputNumUpdateDishCountTemp(productModel,allOperateProductModels,inputCount,actionStr,callBack)
                return
            }
        }
        else if (LMAppConfig.cashierVersion.compareTo("7.0.4") >= 0) {
            "7.1.0".compareTo(LMAppConfig.cashierVersion)
        }
        // The rest mirrors the batch handler's distribution and counter moves, but collects
        // per-order requests in posMaps and snapshots in restoreOperateList.
        val baseSet:BaseSetInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()
        val tmOrderNms = StringBuilder()
        val restoreOperateList = mutableMapOf<String, MutableList<DishOperateModel>>()
        val posMaps = mutableMapOf<String, ChangeDishStateParams>()

        // Holds the request of the current order key across iterations; it is reassigned for every
        // model.
        var changReqDish:ChangeDishStateParams? = null
        //剩余减法
        var curCount = inputCount
        for (inCon in allOperateProductModels) {
            if (curCount <= 0) {
                break
            }
            //划菜数量
            val operateCount = inCon.localOperateCount

            //若不存在同一表单 则重新实例化请求实体 为了之后批量提交
            if (posMaps.containsKey(inCon.orderKey)){
                changReqDish = posMaps[inCon.orderKey]
            }
            else{
                // A new request gets the order identifiers, the print flag, the print type and the
                // scene type. Its snapshot list is created at the same time, which keeps the later
                // non-null access valid.
                changReqDish = ChangeDishStateParams()
                if (inCon.orderNo > 100) {
                    changReqDish.orderNo = inCon.orderNo.toString()
                }
                changReqDish.thirdOrderNo = inCon.thirdOrderNo
                changReqDish.tableTalvatiaId = inCon.tableTalvatiaId
                if (("03" == mSenceType)) {
                    //传菜时候拿的是菜品ui设置
                    val push =
                        ConfigSetManager.getUISettingConfig(WorkType.TRANFER_DISH)
                    if (push != null && push.isCanPrintTicket()) { //叫料后标记已出，是否可以打印
                        if (inCon.isCellOrder && !ConfigSetManager.getBaseSettingInfoConfig().isCanWaimaiPrintTicket()) {
                            changReqDish.canPrint = "0"
                        } else {
                            changReqDish.canPrint = "1"
                        }
                    } else {
                        changReqDish.canPrint = "0"
                    }
                }
                else {
                    val workType = if (mSenceType == "01") {
                        WorkType.PEI_DISH
                    } else if (mSenceType == "02") {
                        WorkType.MAKE_DISH
                    } else {
                        null
                    }
                    if (workType != null) {
                        val push =
                            ConfigSetManager.getUISettingConfig(workType)
                        changReqDish.canPrint =
                            if (push != null && push.isCanPrintTicket()) "1" else "0"
                    } else {
                        changReqDish.canPrint = "1"
                    }
                }
                changReqDish.printType = ConfigSetManager.getBaseSettingInfoConfig().getOrderDishPirintTypeValue()
                if (TextUtils.isEmpty(changReqDish.printType)) {
                    changReqDish.printType = "00"
                }
                // Only this per-order path sets the scene type on each request; the batch path
                // passes the scene as a separate argument.
                changReqDish.opterateSceneType = mSenceType

                restoreOperateList[inCon.orderKey] = mutableListOf()
            }


            //备份转菜处理前的数字 跟随还原
            restoreOperateList[inCon.orderKey]!!.add(
                DishOperateModel(
                    inCon.displayGoodsName,
                    inCon.detailNo,
                    inCon.thirdDetailNo,
                    inCon.dishStartCount,
                    inCon.dishPeiCount,
                    inCon.dishWaitMakeCount,
                    inCon.dishWaitTranferCount,
                    inCon.dishCompleteCount
                )
            )

            var currentChangeCount:Double
            // Same split as the batch path: the model takes min(operateCount, remaining input),
            // and the rest carries over to the next model.
            if (curCount >= operateCount) {
                currentChangeCount = operateCount
                curCount -= operateCount
            } else {
                currentChangeCount = curCount
                curCount = 0.0
            }

            if (!tmOrderNms.toString().contains(inCon.tmOrderNm)) {
                //拼接xx 名称
                if (!TextUtils.isEmpty(tmOrderNms.toString())) {
                    tmOrderNms.append("+")
                }
                tmOrderNms.append(inCon.tmOrderNm)
            }

            var remaingCount = 0.0
            var startDshCount = inCon.dishStartCount
            var peiDshCount = inCon.dishPeiCount
            var waitMakeCount = inCon.dishWaitMakeCount
            var transferDishCount = inCon.dishWaitTranferCount
            var completeDishCount = inCon.dishCompleteCount

            val workType = DataManager.getInstance().workModels

            // The stage moves below follow the same rules as the batch handler, and the local
            // counters are overwritten before any request is sent.
            if (mSenceType == "00") {
                //开始（划菜）
                val start = inCon.dishStartCount - currentChangeCount
                if (start >= 0) {
                    startDshCount = start
                    peiDshCount = inCon.dishPeiCount + currentChangeCount
                } else {
                    startDshCount = 0.0
                    peiDshCount =  inCon.dishPeiCount + inCon.dishStartCount
                }
                remaingCount = startDshCount

            } else if (mSenceType == "01") {

                //配菜（划菜）
                val pei = inCon.dishPeiCount - currentChangeCount
                if (workType.contains(WorkType.MAKE_DISH.key)) {
                    if (pei >= 0) {
                        waitMakeCount = inCon.dishWaitMakeCount + currentChangeCount
                        peiDshCount = pei
                    } else {
                        waitMakeCount = inCon.dishWaitMakeCount + inCon.dishPeiCount
                        peiDshCount = 0.0
                    }
                } else if (workType.contains(WorkType.TRANFER_DISH.key)) {
                    if (pei >= 0) {
                        transferDishCount =
                            inCon.dishWaitTranferCount + currentChangeCount + inCon.dishWaitMakeCount
                        peiDshCount = pei
                    } else {
                        transferDishCount =
                            inCon.dishWaitTranferCount + inCon.dishPeiCount + inCon.dishWaitMakeCount
                        peiDshCount = 0.0
                    }
                    waitMakeCount = 0.0
                } else {
                    if (pei >= 0) {
                        completeDishCount =
                            inCon.dishCompleteCount + currentChangeCount + inCon.dishWaitMakeCount + inCon.dishWaitTranferCount
                        peiDshCount = pei
                    } else {
                        completeDishCount =
                            inCon.dishCompleteCount + inCon.dishPeiCount + inCon.dishWaitMakeCount + inCon.dishWaitTranferCount
                        peiDshCount = 0.0
                    }
                    waitMakeCount = 0.0
                    transferDishCount = 0.0
                }
                remaingCount =
                    peiDshCount + inCon.dishStartCount
            } else if (mSenceType == "02") {
                val waitMake = inCon.dishWaitMakeCount - currentChangeCount
                if (workType.contains(WorkType.TRANFER_DISH.key)) {
                    if (waitMake >= 0) {
                        transferDishCount =
                            inCon.dishWaitTranferCount + currentChangeCount
                        waitMakeCount = waitMake
                    } else {
                        transferDishCount =
                            inCon.dishWaitTranferCount + inCon.dishWaitMakeCount
                        waitMakeCount = 0.0
                    }
                } else {
                    if (waitMake >= 0) {
                        completeDishCount =
                            inCon.dishCompleteCount + currentChangeCount + inCon.dishWaitTranferCount
                        waitMakeCount = waitMake
                    } else {
                        completeDishCount =
                            inCon.dishCompleteCount + inCon.dishPeiCount + inCon.dishWaitTranferCount
                        waitMakeCount = 0.0
                    }
                    transferDishCount = 0.0
                }

                remaingCount =
                    waitMakeCount + inCon.dishPeiCount + inCon.dishStartCount
            } else if (mSenceType == "03") {
                //传菜逻辑 转菜是最后一个步骤 直接变完成
                val transfer = inCon.dishWaitTranferCount - currentChangeCount
                if (transfer >= 0) {
                    completeDishCount = inCon.dishCompleteCount + currentChangeCount
                    transferDishCount = transfer
                } else {
                    completeDishCount = inCon.dishCompleteCount + inCon.dishWaitMakeCount
                    transferDishCount = 0.0
                }

                remaingCount =
                    inCon.dishWaitMakeCount + transferDishCount + inCon.dishPeiCount + inCon.dishStartCount
            } else {
                currentChangeCount = 0.0
            }
            inCon.dishStartCount = startDshCount
            inCon.dishPeiCount = peiDshCount
            inCon.dishWaitMakeCount = waitMakeCount
            inCon.dishWaitTranferCount = transferDishCount
            inCon.dishCompleteCount = completeDishCount

            // Entries here use displayGoodsName, while the batch path uses goodsName.
            changReqDish?.dishOperateList?.let {operators->
                val dishOperateModel = DishOperateModel(
                    inCon.displayGoodsName,
                    inCon.detailNo,
                    inCon.thirdDetailNo,
                    startDshCount,
                    peiDshCount,
                    waitMakeCount,
                    transferDishCount,
                    completeDishCount
                )
                dishOperateModel.currentChangeCount = currentChangeCount
                dishOperateModel.currentRemainingCount = remaingCount

                //可打印时 超时菜品按配置决定是否打印
                if (changReqDish?.canPrint == "1"){
                    if (inCon.isOverTime && "1" == changReqDish?.canPrint) {
                        dishOperateModel.canPrint =
                            if (baseSet.isOverTimeDishNoPrint()) {
                                "0"
                            }else{
                                "1"
                            }
                    }
                }else{
                    dishOperateModel.canPrint = "0"
                }


                if (productModel.isCellOrder) {
                    dishOperateModel.overTimeSeconds = baseSet.takeOutOverTime * 60
                } else {
                    dishOperateModel.overTimeSeconds = baseSet.tangOverTime * 60
                }
                operators.add(dishOperateModel)
            }
            // The request is stored, or stored again, under its key; it is never null here because
            // both branches above assign it.
            posMaps[inCon.orderKey] = changReqDish!!

        }
        mDialog?.dismiss()
        //车道模式下 不进行刷新界面
        if (!(mView is ProductDisplayFragment) || !ConfigSetManager.getBaseSettingInfoConfig().isLaneStyle()) {
            mView?.loadOrderComplete(true, null, "optimisticUpdate")
        }

        // One request per order key is started without waiting for the others, and the caller's
        // callback runs once per response. The tip is tied to the last key in insertion order, not
        // to the last response to arrive.
        posMaps.keys.forEachIndexed { index, key ->
            val dishStateChange = posMaps[key]
            if (dishStateChange != null){
                updateDishToNextState(dishStateChange){ isChangeSuccess, sMsg ->
                    callBack?.invoke(isChangeSuccess,sMsg)
                    //最后一个请求回调时弹出提示
                    if (index == posMaps.keys.size-1 && ConfigSetManager.getBaseSettingInfoConfig().isHuaDishShowDialogEnable()){
                        val tipParams = NoticeTipParams()
                        val actionStr = I18nUtils.getString(R.string.yischeng_gong, actionStr)
                        tipParams.actionTxt = actionStr
                        KdsLanguageHelper.applyLanguage(productModel)
                        tipParams.contentTxt = (
                            tmOrderNms.toString() + "【" + productModel.displayGoodsName + " x" + StringHelp.formatDoubleCount(
                                inputCount
                            ) + "】"
                        )
                        tipParams.setSenceType(mSenceType)
                        tipParams.restoreMap = restoreOperateList
                        showOperateHintDialog(tipParams)
                    }
                }
            }
        }
    }
    /**
     * 弹出划菜 提示
     */
    private fun showOperateHintDialog(noticeTipParams: NoticeTipParams) {
        // The tip can be shown only if mContext is an Activity whose layout has a noticeTipView;
        // otherwise a log line is written and nothing is shown.
        val activity = mContext as? Activity
        val noticeTipView: NoticeTipView? = activity?.findViewById<NoticeTipView>(R.id.noticeTipView)
        if (noticeTipView == null){
            KLog.i("NoticeTipView not found in activity layout")
            return
        }
        noticeTipView.show(noticeTipParams){
                // The lambda receives the params back. For each non-empty order group it restores
                // the saved snapshots in the params' restoreSenceType, with no result callback.
                if (!it.restoreMap.isNullOrEmpty()) {
                    //按订单key拆分，逐个订单恢复
                    it.restoreMap!!.forEach { (orderKey, operateDishModels) ->
                        if (operateDishModels.isNotEmpty()) {
                            // Restore keys are expected to split into exactly three parts:
                            // orderNo, thirdOrderNo, and tableTalvatiaId, in the form built by
                            // KeyUitl. Keys with any other shape are logged and skipped.
                            val keys = orderKey.split(KeyUitl.KEY_TAG)
                            if (keys.size == 3) {
                                restoreDishState(
                                    keys[0],
                                    keys[1],
                                    keys[2],
                                    operateDishModels,
                                    it.restoreSenceType,
                                    null,
                                )
                            } else {
                                KLog.i(" showNoticeTipDialog not  ")
                            }
                        }
                    }

                }
        }
    }

    /**
     * 合并后的商品划菜
     * @param consolidatedProductModel 合并后的菜品
     * @param callBack 结果回调
     */
    override fun consolidatedOperate(consolidatedProductModel: KDSOrderProductModel, callBack: ((isSuccess:Boolean,msg:String)->Unit)) {
        //处理数量合并情况
        if (consolidatedProductModel.isConsolidatedDish) {
            // Only merged dishes with a non-empty sameDishSet are handled. The whole scene total
            // is applied without a dialog. In every other case callBack is not invoked.
            val allOperate = consolidatedProductModel.sameDishSet
            if (allOperate.isNotEmpty()) {
                //赋值后全部操作
                showInputDialog(consolidatedProductModel,null,true,callBack)
            }
        }
    }

    /**
     * 查询订单信息
     *
     * @param orderModel
     */
    private fun queryOrder(orderModel: KDSOrderModel?) {
        // Polls an order after a change. A successful reply whose order still reports waitSend is
        // queried again 5 seconds later while equryOrderCount is at most 3. A failed reply is
        // retried until the counter equals 3. Starting at 0, this allows up to four success-driven
        // re-queries.
        if (orderModel == null) {
            return
        }
        DataManager.getInstance().getOrderInfo(orderModel, false, object : OnDataListener<KDSOrderModel> {
            override fun callBack(status: HttpStatus<KDSOrderModel>) {
                // Any queued re-query is dropped first so that at most one delayed query for this
                // handler is pending.
                handler.removeMessages(HANDLER_QUERY)
                if (status.success) {
                    val obj = status.obj
                    if (obj != null && obj.waitSend() && equryOrderCount <= 3) {
                        //5秒后再次查询
                        equryOrderCount++
                        val message = Message.obtain()
                        message.obj = obj
                        message.what = HANDLER_QUERY
                        handler.sendMessageDelayed(message, 5000)
                    } else {
                        if (obj != null && !obj.waitSend()) {
                            // Once the order no longer waits to send, BaseMessage(1) is posted on
                            // the EventBus and loading is hidden. A null order only hides loading.
                            EventBus.getDefault().post(BaseMessage(1))
                            mView?.hideLoading()
                        } else {
                            mView?.hideLoading()
                        }
                    }
                } else {
                    //查询失败，5秒后再次查询
                    if (equryOrderCount == 3) {
                        mView?.hideLoading()
                        return
                    }
                    equryOrderCount++
                    val message = Message.obtain()
                    message.obj = orderModel
                    message.what = HANDLER_QUERY
                    handler.sendMessageDelayed(message, 5000)
                }
            }
        });
    }


    /**
     * Moves each leaf dish's whole current-stage counter to the next stage. It appends snapshots
     * to restoreOperateList and request entries to dishOperateList. The returned Pair's first
     * value means a wait-to-call dish blocked the operation, and the second means an unconfirmed
     * weighed dish did. Null inputs return (false, false) with nothing added.
     */
    private fun addFinshDish(
        dishOperateList: MutableList<DishOperateModel>?,
        productModels: List<KDSOrderProductModel>?,
        restoreOperateList: MutableList<DishOperateModel>,
        callBack: ((actionStr:String,finishCount:Double)->Unit)?):Pair<Boolean,Boolean> {
        var actionName = I18nUtils.getString(R.string.pei_cai)
        // The first pass checks every top-level dish before any mutation, so a blocked list leaves
        // all models unchanged.
        if (productModels != null &&  dishOperateList != null) {
            for (model in productModels) {
                if (model.isDishWaitMake && !ConfigSetManager.getBaseSettingInfoConfig().isWaitCallDishEnableHuaDish()) {
                    return Pair(true,false)
                } else if ((model.isWeighGoods()) && model.goodsNumber == 0.0) {
                    return Pair(false,true)
                }
            }
            val workType = DataManager.getInstance().workModels
            val baseSet = ConfigSetManager.getBaseSettingInfoConfig()
            var finishCount = 0.0
            for (model in productModels) {
                //等叫
                if (model.isDishWaitMake && !ConfigSetManager.getBaseSettingInfoConfig().isWaitCallDishEnableHuaDish()) {
                    return Pair(true,false)
                }
                //称重 取消
                else if ((model.isWeighGoods()) && model.goodsNumber == 0.0) {
                    return Pair(false,true)
                }
                else if (model.isDelete) {
                    // Deleted dishes are skipped. A package recurses into its detail list and
                    // appends to the same lists; only its action name is taken from the nested
                    // callback.
                    continue
                }else if (model.isPackage) {
                    //如果是组合套餐，需要处理套餐子项目
                    addFinshDish(dishOperateList,model.packageDetailList,restoreOperateList){ actStr,_->
                        actionName = actStr
                    }
                } else {
                    val operateModel = DishOperateModel(
                        model.goodsName,
                        model.detailNo,
                        model.thirdDetailNo,
                        model.dishStartCount,
                        model.dishPeiCount,
                        model.dishWaitMakeCount,
                        model.dishWaitTranferCount,
                        model.dishCompleteCount
                    )
                    // The whole counter of the scene's stage moves at once. For example, in scene
                    // "01" with pei 2 and wait-make 1, where only transfer is enabled, transfer
                    // grows by 3 and both pei and wait-make become 0.
                    when (mSenceType) {
                        "00" -> {
                            //开始数量 附加配菜上 待配菜数量
                            finishCount = model.dishStartCount
                            model.dishPeiCount += model.dishStartCount
                            model.dishStartCount = 0.0
                            actionName = I18nUtils.getString(R.string.kai_shi)
                        }
                        "01" -> {
                            finishCount = model.dishPeiCount
                            //本工序必定按划菜减
                            if (workType.contains(WorkType.MAKE_DISH.key)) {
                                model.dishWaitMakeCount += model.dishPeiCount
                            } else if (workType.contains(WorkType.TRANFER_DISH.key)) {

                                //无制作工序 转入传菜
                                model.dishWaitTranferCount += model.dishPeiCount
                                model.dishWaitTranferCount += model.dishWaitMakeCount
                                model.dishWaitMakeCount = 0.0
                            } else {
                                //无后续工序 则结束
                                model.dishCompleteCount += finishCount
                                model.dishCompleteCount += model.dishWaitMakeCount
                                model.dishCompleteCount += model.dishWaitTranferCount
                                model.dishWaitMakeCount = 0.0
                                model.dishWaitTranferCount = 0.0
                            }
                            model.dishPeiCount = 0.0
                            actionName = I18nUtils.getString(R.string.pei_cai)
                        }
                        "02" -> {
                            finishCount = model.dishWaitMakeCount
                            if (workType.contains(WorkType.TRANFER_DISH.key)) {
                                //有传菜操作 直接附加
                                model.dishWaitTranferCount += model.dishWaitMakeCount
                            } else {
                                model.dishCompleteCount += model.dishWaitMakeCount
                                model.dishCompleteCount += model.dishWaitTranferCount
                                model.dishWaitTranferCount = 0.0
                            }
                            model.dishWaitMakeCount = 0.0
                            actionName = I18nUtils.getString(R.string.zhi_zuo)
                        }
                        "03" -> {
                            finishCount = model.dishWaitTranferCount
                            model.dishCompleteCount += model.dishWaitTranferCount
                            model.dishWaitTranferCount = 0.0
                            actionName = I18nUtils.getString(R.string.chuan_cai)
                        }
                    }

                    // A dish with nothing to move is logged and left out of both the undo list and
                    // the request, though finishCount still holds its value.
                    if (finishCount <= 0) {
                        //拦截
                        XLog.i("拦截 划菜0变化菜品: sceneType=$mSenceType orderNo=${model.orderNo} thirdOrderNo=${model.thirdOrderNo} detailNo=${model.detailNo} thirdDetailNo=${model.thirdDetailNo} dishName=${model.displayGoodsName}")
                        continue
                    }


                    KLog.i(" 可取消：$operateModel")
                    // The snapshot taken before the move goes to the undo list.
                    restoreOperateList += operateModel

                    // Free dishes get a fixed prefix on the name and carry isFreeDish in the
                    // request entry.
                    val liveOperateModel = DishOperateModel(
                        "${(if (model.isFreeDish) "(赠)" else "")}${model.goodsName}",
                        model.detailNo,
                        model.thirdDetailNo,
                        model.dishStartCount,
                        model.dishPeiCount,
                        model.dishWaitMakeCount,
                        model.dishWaitTranferCount,
                        model.dishCompleteCount,
                        model.isFreeDish
                    )
                    liveOperateModel.currentChangeCount = finishCount
                    // The remaining count adds up all stages still before or at the scene's stage;
                    // an unknown scene gives 0.
                    when (mSenceType) {
                        "00" -> {
                            liveOperateModel.currentRemainingCount = model.dishStartCount
                        }
                        "01" -> {
                            liveOperateModel.currentRemainingCount = model.dishPeiCount + model.dishStartCount
                        }
                        "02" -> {
                            liveOperateModel.currentRemainingCount = model.dishWaitMakeCount + model.dishPeiCount + model.dishStartCount
                        }
                        "03" -> {
                            liveOperateModel.currentRemainingCount = model.dishWaitTranferCount + model.dishWaitMakeCount + model.dishPeiCount + model.dishStartCount
                        }
                        else -> {
                            liveOperateModel.currentRemainingCount = 0.0
                        }
                    }

                    // Only overtime dishes get an explicit print flag, taken from
                    // isOverTimeDishNoPrint; the others keep the model default.
                    if (model.isOverTime) {
                        liveOperateModel.canPrint = if (baseSet.isOverTimeDishNoPrint()) {
                            "0"
                        }else{
                            "1"
                        }
                    }
                    if (model.isCellOrder) {
                        liveOperateModel.overTimeSeconds = baseSet.takeOutOverTime * 60
                    } else {
                        liveOperateModel.overTimeSeconds = baseSet.tangOverTime * 60
                    }
                    dishOperateList.add(liveOperateModel)
                }
            }

            // The callback receives the last action name and the finishCount of the last leaf dish
            // processed in this list, which can be 0 if that dish was skipped.
            callBack?.invoke(actionName,finishCount)
            return Pair(false,false)
        }
            return Pair(false,false)
    }

    /**
     * 恢复某个菜品至上一状态
     *
     * @param orderNo       订单编号
     * @param thirdOrderNo  第三方订单编号
     * @param tableTalvatiaId  组编号
     * @param productModels 菜品数据
     * @param senceType     操作类型
     */
    override fun restoreToPreviousState(orderNo: String?,
                                        thirdOrderNo: String?,
                                        tableTalvatiaId: String?,
                                        productModels: MutableList<KDSOrderProductModel>,
                                        senceType: String,
                                        isOrderOperate: Boolean,
                                        callBack: ((isChangeSuccess:Boolean,sMsg:String) -> Unit)?) {
        // An empty list does nothing. The local order is looked up by orderNo, or by thirdOrderNo
        // when orderNo is empty.
        if (productModels.isEmpty()) {
            return
        }
        val key = if (TextUtils.isEmpty(orderNo)) {
            thirdOrderNo
        } else {
            orderNo
        }
        //外卖单已出餐时提示不能撤销
        val kdsOrder = SqlManager.getInstance().findKDSOrderModel(key, false)
        if (kdsOrder != null) {
            // A cell order cannot be undone once it is done, out for takeout, or a light O4 order
            // that is not a third-party order. Because && binds tighter than ||, the last two
            // flags form one condition.
            if (kdsOrder.isCellOrder && (kdsOrder.isDoneOrder || kdsOrder.isTakeoutIsOut || kdsOrder.isLightO4Order && !kdsOrder.isThirdOrder)
            ) {
                val activity = AppInfoUtils.unwrap(mContext)
                val title = I18nUtils.getString(R.string.wen_xin_ti_shi)
                val des = I18nUtils.getString(R.string.gai_wai_mai_dan_cai_pin_yi_chu_can_dbu_neng_che_hui_e_i)
                val cancelStr = I18nUtils.getString(R.string.zhi_dao_le)
                DialogUtils.showHintDialog(activity, title, des, cancelStr, "") { dialog, isCancel ->
                    dialog.dismiss()
                }
                return
            }
        }
        var restoreStateStr = ""
        var operateStr = ""

        when (senceType) {
            "00" -> {
                restoreStateStr = I18nUtils.getString(R.string.dish_state_wait_start)
            }
            "01" -> {
                restoreStateStr = I18nUtils.getString(R.string.dish_state_wait_pei)
            }
            "02" -> {
                restoreStateStr = I18nUtils.getString(R.string.dish_state_wait_make)
            }
            "03" -> {
                restoreStateStr = I18nUtils.getString(R.string.dish_state_wait_transfer)
            }
            "04" -> {
                restoreStateStr = I18nUtils.getString(R.string.dish_state_wait_transfer)
            }
            "11" -> {
                restoreStateStr = I18nUtils.getString(R.string.dish_state_wait_pei)
            }
            "12" -> {
                restoreStateStr = I18nUtils.getString(R.string.dish_state_wait_make)
            }
        }
        // The dialog names the whole order for an order-level operation over more than one dish,
        // and otherwise the first dish's name.
        operateStr = if (isOrderOperate && productModels.size > 1){
            I18nUtils.getString(R.string.zheng_dan)
                   }else{
            productModels.first().displayGoodsName
                   }
        val activity = AppInfoUtils.unwrap(mContext)
        val title = I18nUtils.getString(R.string.tips)
        val actionStr = I18nUtils.getString(R.string.hui_fu)
        val des = "[${operateStr}]  ${actionStr}  \n"
        val okStr = I18nUtils.getString(R.string.hui_fu)
        val cancelStr = I18nUtils.getString(R.string.cancel)
        // The restore is run when the dialog callback reports isCancel as true; the dialog is
        // dismissed in either case.
        DialogUtils.showHintDialog(activity, title, des, okStr,cancelStr) { dialog, isCancel ->
        if (isCancel) {
            val dishOperateModels = mutableListOf<DishOperateModel>()
            // Builds the restore targets; any refusal message is toasted. When no dish qualifies,
            // only the loading state is cleared.
            val msg = handleDishRestoreOperate(productModels, dishOperateModels,senceType)
            if (!TextUtils.isEmpty(msg)) {
                AppInfoUtils.toast(msg)
            }
            if (dishOperateModels.isNotEmpty()) {
                restoreDishState(
                    orderNo,
                    thirdOrderNo,
                    tableTalvatiaId.toString(),
                    dishOperateModels,
                    senceType,
                    callBack,
                )
            }else{
                mView!!.hideLoading()
            }
        }
        dialog.dismiss()
    }
}

    /**
     * 恢复指定步骤的菜
     *
     * @param orderNo
     * @param thirdOrderNo
     * @param tableTalvatiaId
     * @param dishOperateModels
     * @param senceType
     */
    private fun restoreDishState(
        orderNo:String?,
        thirdOrderNo:String?,
        tableTalvatiaId:String?,
        dishOperateModels: List<DishOperateModel>,
        senceType: String?,
        callBack:((isChangeSuccess:Boolean,sMsg:String)->Unit)? = null,) {
        // List pushes are enabled again before the restore request is sent. The response hides
        // loading and reports to the callback. Success posts BaseMessage(1), and failure toasts
        // the server message.
        LMAppConfig.canHandleOrderListPush = true

        DataManager.getInstance().restoreDishState(
            orderNo,
            thirdOrderNo,
            tableTalvatiaId,
            dishOperateModels,
            senceType){ status ->
            mView!!.hideLoading()
            callBack?.invoke(status.success,status.msg)

            if (status.success) {
                EventBus.getDefault().post(BaseMessage(1))
            }
            if (!status.success) AppInfoUtils.toast(status.msg)
        };
    }

    /**
     * Builds, for each restorable leaf dish, the full counter set it should return to in the given
     * scene, and appends it to operateList. It returns the last refusal message that was assigned.
     * Deleted dishes and goodsId -100 are skipped, and packages recurse into their detail lists.
     */
    private fun handleDishRestoreOperate(
        productModels: MutableList<KDSOrderProductModel>,
        operateList: MutableList<DishOperateModel>,
        senceType: String,

        ): String {
        val workModels = DataManager.getInstance().workModels
        var msg = ""
        productModels.forEach {
            if (!it.isDelete && it.goodsId != -100L) {
                if (it.isPackage){
                    msg = handleDishRestoreOperate(it.packageDetailList, operateList, senceType,)
                }
                else{
                    var liveOperateModel:DishOperateModel? = null
                    when (senceType) {
                        //撤销开始：仅未进入后续工序时可撤销
                        "00" -> {
                            // Undoing "00" is allowed only while nothing has reached wait-make,
                            // wait-transfer or complete. Pei then folds back into start; for
                            // example, start 1 and pei 2 give start 3 and pei 0.
                            if (!(it.dishWaitMakeCount > 0.0) && !(it.dishWaitTranferCount > 0.0) && !(it.dishCompleteCount > 0.0)) {
                                liveOperateModel = DishOperateModel(
                                    it.displayGoodsName,
                                    it.detailNo,
                                    it.thirdDetailNo,
                                    it.dishStartCount + it.dishPeiCount,//总数量(开始取消后)为 原有开始+配菜数量
                                    0.0,
                                    it.dishWaitMakeCount,
                                    it.dishWaitTranferCount,
                                    it.dishCompleteCount
                                )
                            } else {
                                msg = I18nUtils.getString(R.string.yi_pei_cai_de_cai_pin_bu_neng_che_hui_i)
                            }
                        }
                        //撤销配菜
                        "01", "11" -> {
                            // Undoing pei for a dish shown in MAKE_DISH requires a non-zero
                            // wait-make count, which then folds back into pei.
                            if (it.isShowInWorkType(WorkType.MAKE_DISH)) {
                                if (it.dishWaitMakeCount == 0.0) {
                                    msg = I18nUtils.getString(R.string.yi_zhi_zuo_de_cai_pin_bu_neng_che_hui_i)
                                } else {
                                    liveOperateModel = DishOperateModel(
                                        it.displayGoodsName,
                                        it.detailNo,
                                        it.thirdDetailNo,
                                        it.dishStartCount,
                                        it.dishPeiCount + it.dishWaitMakeCount,//总数量(配菜取消后)为 配菜+制作数量
                                        0.0,
                                        it.dishWaitTranferCount,
                                        it.dishCompleteCount
                                    )
                                }
                            } else if (workModels.contains(WorkType.TRANFER_DISH.key)) {
                                val showInTransfer = it.isShowInWorkType(WorkType.TRANFER_DISH)
                                // Without a make stage, a dish shown in the transfer stage that
                                // already has completed units is refused. Otherwise all later
                                // counters fold back into pei.
                                if (it.dishCompleteCount > 0.0 && showInTransfer) {
                                    msg = I18nUtils.getString(R.string.yi_chuan_de_cai_pin_bu_neng_che_hui_i)
                                } else {
                                    liveOperateModel = DishOperateModel(
                                        it.displayGoodsName,
                                        it.detailNo,
                                        it.thirdDetailNo,
                                        it.dishStartCount,
                                        it.dishPeiCount + it.dishWaitTranferCount + it.dishWaitMakeCount + it.dishCompleteCount,
                                        0.0,
                                        0.0,
                                        0.0
                                    )
                                }
                            } else {
                                liveOperateModel = DishOperateModel(
                                    it.displayGoodsName,
                                    it.detailNo,
                                    it.thirdDetailNo,
                                    it.dishStartCount,
                                    it.dishPeiCount + it.dishWaitTranferCount + it.dishWaitMakeCount + it.dishCompleteCount,
                                    0.0,
                                    0.0,
                                    0.0
                                )
                            }
                        }
                        //撤销制作
                        "02", "12" -> {
                            // Undoing make when transfer is enabled is refused once anything is
                            // complete; otherwise wait-transfer folds back into wait-make. Without
                            // transfer, complete folds back too.
                            if (workModels.contains(WorkType.TRANFER_DISH.key)) {
                                if (it.dishCompleteCount > 0.0) {
                                    msg = I18nUtils.getString(R.string.yi_chuan_cai_de_cai_pin_bu_neng_che_hui_i)
                                } else {
                                    liveOperateModel = DishOperateModel(
                                        it.displayGoodsName,
                                        it.detailNo,
                                        it.thirdDetailNo,
                                        it.dishStartCount,
                                        it.dishPeiCount,
                                        it.dishWaitTranferCount + it.dishWaitMakeCount,//总数量(制作取消后)为 传菜+制作数量
                                        0.0,
                                        it.dishCompleteCount
                                    )
                                }
                            } else {
                                liveOperateModel = DishOperateModel(
                                    it.displayGoodsName,
                                    it.detailNo,
                                    it.thirdDetailNo,
                                    it.dishStartCount,
                                    it.dishPeiCount,
                                    it.dishWaitTranferCount + it.dishWaitMakeCount + it.dishCompleteCount,
                                    0.0,
                                    0.0
                                )
                            }
                        }
                        //撤销传菜：已完成数量恢复为待传
                        "03", "04" -> {
                            // Undoing transfer moves complete back into wait-transfer on top of
                            // what is already there; for example, transfer 1 and complete 2 give
                            // transfer 3 and complete 0.
                            liveOperateModel = DishOperateModel(
                                it.displayGoodsName,
                                it.detailNo,
                                it.thirdDetailNo,
                                it.dishStartCount,
                                it.dishPeiCount,
                                it.dishWaitMakeCount,
                                it.dishCompleteCount + it.dishWaitTranferCount,
                                0.0
                            )
                        }
                    }

                    if (liveOperateModel != null) {
                        operateList.add(liveOperateModel)
                    }
                }
            }
        }
        return msg
    }

    /**
     * 是否显示在指定工作方式中
     */
    fun KDSOrderProductModel.isShowInWorkType(workType: WorkType):Boolean{
        // A work type without an entry in workBindDishMap shows nothing. For non-temporary goods,
        // an empty binding text or a binding text containing goodsId as a substring means shown.
        if (!DataManager.getInstance().workBindDishMap.keys.contains(workType.key)){
            return false
        }

        var isShow = false
        val foodArray = DataManager.getInstance().workBindDishMap[workType.key]
        if ((TextUtils.isEmpty(foodArray) || foodArray?.contains(goodsId.toString()) == true)
            && !isTempGoods()
        ){
            isShow = true
        }

        // Temporary goods are shown when the all-stall setting is on and they have a
        // printSerialNo. Otherwise they are shown if any KDS key they can show under maps to this
        // work type.
        if(!isShow && isTempGoods()){
            if (ConfigSetManager.getBaseSettingInfoConfig().isAllStallEnable()
                && !TextUtils.isEmpty(printSerialNo)
            ){
                isShow = true
            }else{
                DataManager.getInstance().kdsToWorkModels.keys.forEach { kdsKey ->
                    if (isTempGoodsAndCanShow(kdsKey)) {
                        DataManager.getInstance().kdsToWorkModels[kdsKey]?.let { models ->
                            if(models.contains(workType.key)){
                                isShow = true
                            }
                        }
                    }
                }
            }
        }
        return isShow
    }

    /**
     * 更新下一步（划菜）
     *
     * @param pOrderNo                订单编号
     * @param pThirdOrderNo           第三方订单
     * @param ptableTalvatiaId           组编号
     * @param productModels           菜品数据
     * @param pSenceType 操作类型00-开始 01-配菜 02-制作 03-传菜
     */
    override fun changeToTheNextState(pOrderNo: String?,
        pThirdOrderNo: String?,
        ptableTalvatiaId:String?,
        productModels: MutableList<KDSOrderProductModel>,
        pSenceType: String,
        isOrderOperate:Boolean,
        callBack: ((isChangeSuccess:Boolean,sMsg:String)->Unit)?){
        // Advances whole dishes by one stage and sends a single request for all of them. Weight
        // confirmation is checked on the first dish only, and an empty list fails through the
        // callback with a toast.
        BaseScreenDataFragment.HuaDishTrace.mark("changeToTheNextState 入口")
        if (productModels.isEmpty()){
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_cai_pin_ii))
            mView?.hideLoading()
            callBack?.invoke(false,I18nUtils.getString(R.string.mei_you_ke_cao_zuo_cai_pin_ii))
            return
        }
        val isCellOrder = productModels.first().isCellOrder

        //称重 取消
        if ((productModels.first().isWeighGoods()) && productModels.first().goodsNumber == 0.0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_que_ren_zhong_liang_ii))
            mView?.hideLoading()
            callBack?.invoke(false,I18nUtils.getString(R.string.qing_xian_que_ren_zhong_liang_ii))
            return
        }
        val dishOperateList = mutableListOf<DishOperateModel>()
        var restoreOperateList = mutableListOf<DishOperateModel>()

        var actionName = ""

        var tmName = ""
        // mSenceType must be set before addFinshDish runs, because that method reads it for every
        // dish.
        mSenceType = pSenceType
        // The tip text names the whole order for order-level operations. Otherwise it adds the
        // moved count when it is positive, for example "T1【name x2】".
        val isCanNotNextStep = addFinshDish(dishOperateList,productModels,restoreOperateList){ actName,finish->
            actionName = actName
            if (isOrderOperate){
                tmName = I18nUtils.getString(R.string.yismzheng_dan_n, productModels.first().tmOrderNm)
            }else if(finish>0){
                tmName = productModels.first().tmOrderNm+"【"+productModels.first().displayGoodsName + " x"+StringHelp.formatDoubleCount(finish)+"】"
            }else{
                tmName = productModels.first().tmOrderNm+"【"+productModels.first().displayGoodsName + "】"
            }
        }
        if(isCanNotNextStep.first){
            mView?.hideLoading()
            if (isOrderOperate){
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_deng_jiao_cai_pin_bu_zhi_chi_quan_hua_i))
            }else{
                AppInfoUtils.toast(I18nUtils.getString(R.string.deng_jiao_cai_pin_bu_zhi_chi_hua_cai_i))
            }
            callBack?.invoke(false,I18nUtils.getString(R.string.deng_jiao_cai_pin_bu_zhi_chi_hua_cai_ii))
            return
        }else if (isCanNotNextStep.second){
            mView?.hideLoading()
            if (isOrderOperate){
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_cheng_zhong_shang_pin_wei_que_ren_dbu_zhi_chi_quan_hua_i))
            }else{
                AppInfoUtils.toast(I18nUtils.getString(R.string.cheng_zhong_shang_pin_wei_que_ren_dqing_xian_que_ren_i))
            }
            callBack?.invoke(false,I18nUtils.getString(R.string.you_cheng_zhong_shang_pin_wei_que_ren_dbu_zhi_chi_quan_hua_i))
            return
        }

        // When every dish had nothing to move, no request is sent. A forced refresh redraws the
        // list from the view model's data.
        if (dishOperateList.isEmpty()) {
            XLog.i("拦截 划菜请求为空(均为0变化): sceneType=$pSenceType orderNo=$pOrderNo thirdOrderNo=$pThirdOrderNo 菜品数=${productModels.size}")
            mView?.hideLoading()
            callBack?.invoke(false,I18nUtils.getString(R.string.mei_you_ke_cao_zuo_cai_pin_i))
            viewModel?.handleOrderData(workMode,"拦截0变化后刷新", force = true)
            return
        }

        // Order-level callers are told of success before the request is sent; afterwards they hear
        // only about failures.
        if (isOrderOperate && callBack != null){
            callBack.invoke(true,"")
        }

        //车道模式下 不进行刷新界面
        if ((!(mView is ProductDisplayFragment) || !ConfigSetManager.getBaseSettingInfoConfig().isLaneStyle())
            && !(mView is OrderFragment)
            ){
            mView?.loadOrderComplete(true, null, "optimisticUpdate")
        }
        BaseScreenDataFragment.HuaDishTrace.mark(I18nUtils.getString(R.string.le_guan_shua_xin_wan_cheng_ohuo_tiao_guo_pdzhun_bei_http))
        val req = ChangeDishStateParams()
        req.orderNo = pOrderNo
        req.thirdOrderNo = pThirdOrderNo
        req.tableTalvatiaId = ptableTalvatiaId
        req.printType = ConfigSetManager.getBaseSettingInfoConfig().getOrderDishPirintTypeValue()
        if (TextUtils.isEmpty(req.printType)) {
            req.printType = "00"
        }
        // The print flag follows the same stage rules as the quantity handlers, with cell orders
        // in scene "03" also gated by isCanWaimaiPrintTicket.
        if (("03" == mSenceType)) {
            val push =
                ConfigSetManager.getUISettingConfig(WorkType.TRANFER_DISH)
            if (push != null && push.isCanPrintTicket()) { //叫料后标记已出，是否可以打印
                if (isCellOrder && !ConfigSetManager.getBaseSettingInfoConfig().isCanWaimaiPrintTicket()){
                    req.canPrint = "0"
                }else{
                    req.canPrint = "1"
                }
            } else {
                req.canPrint = "0"
            }
        } else {
            val workType = if (mSenceType == "01") {
                WorkType.PEI_DISH
            } else if (mSenceType == "02") {
                WorkType.MAKE_DISH
            } else {
                null
            }
            if (workType != null) {
                val push =
                    ConfigSetManager.getUISettingConfig(workType)
                req.canPrint = if (push != null && push.isCanPrintTicket()) "1" else "0"
            } else {
                req.canPrint = "0"
            }
        }
        req.opterateSceneType = pSenceType
        req.dishOperateList = dishOperateList
        updateDishToNextState(req, { isChangeSuccess, sMsg ->
            if ((!isOrderOperate || !isChangeSuccess) && callBack != null){
                callBack.invoke(isChangeSuccess,sMsg)
            }
            // The undo tip appears only after a successful reply and only if the setting enables
            // it.
            if (isChangeSuccess && ConfigSetManager.getBaseSettingInfoConfig().isHuaDishShowDialogEnable()){
                val tipParams = NoticeTipParams()
                val actionStr = I18nUtils.getString(R.string.yischeng_gong, actionName)
                tipParams.actionTxt = actionStr
                tipParams.contentTxt = (tmName)
                tipParams.setSenceType(pSenceType)
                // The undo key uses the same form that showOperateHintDialog splits. A null
                // or non-numeric orderNo becomes 0.
                val restoreKey = KeyUitl.generateKey(pOrderNo?.toLongOrNull()?:0L,pThirdOrderNo,ptableTalvatiaId)
                tipParams.restoreMap = mutableMapOf(restoreKey to restoreOperateList)
                showOperateHintDialog(tipParams)
            }
        })
    }

    /**
     * 更新下一步
     *
     * @param params
     */
    private fun updateDishToNextState(params: ChangeDishStateParams, callBack: ((isChangeSuccess:Boolean,sMsg:String)->Unit)? = null) {
        // Sends one state change. It logs the caller's stack and trace marks, reports success and
        // message to callBack, then starts the refresh tail on Dispatchers.IO in a new
        // CoroutineScope that nothing keeps a reference to.
        val absTime = System.currentTimeMillis()
        KLog.i("DataPresenter", "[updateDishToNextState] >>>>>> HTTP 发起 absTime=$absTime")
        val stack = Throwable().stackTraceToString()
        XLog.i("===幽灵划菜排查=== updateDishToNextState 调用栈:\n$stack")
        BaseScreenDataFragment.HuaDishTrace.mark("HTTP请求发起")
        DataManager.getInstance().updateDishState(params) { status ->
            BaseScreenDataFragment.HuaDishTrace.mark("HTTP响应回调")
            KLog.i("DataPresenter", "[updateDishToNextState] >>>>>> HTTP 回调 耗时:${System.currentTimeMillis() - absTime}ms success=${status.success} absTime=${System.currentTimeMillis()}")
            callBack?.invoke(status.success,status.msg)
            //后台刷新订单数据
            CoroutineScope(Dispatchers.IO).launch {
                updateDishToNextStateTail(params)
            }

    }
}

    /**
     * 继续执行 updateDishToNextState 的收尾逻辑。
     */
    private suspend fun updateDishToNextStateTail(params: ChangeDishStateParams) {
        // The tail waits 100 ms before refreshing the data, and another 200 ms before re-enabling
        // list pushes.
        delay(100)
        BaseScreenDataFragment.HuaDishTrace.mark("IO线程触发增量更新")
        // The refresh targets the thirdOrderNo, or the orderNo when that is empty, and only ids
        // longer than 3 characters. For example, "12345" refreshes that one order, while "12"
        // passes null.
        val noticeOrderId = if (params.thirdOrderNo.isNullOrEmpty()) params.orderNo else params.thirdOrderNo
        val orderNo = if (noticeOrderId != null && noticeOrderId.length > 3) noticeOrderId else null
        viewModel?.handleOrderData(workMode, "划菜增量更新", true, if (orderNo != null) listOf(orderNo) else null)
        // clearQueryEt touches the view, so it is posted to the main thread.
        Handler(Looper.getMainLooper()).post {
            mView?.clearQueryEt()
        }
        delay(200)
        LMAppConfig.canHandleOrderListPush = true
    }

    /**
     * 批量更新下一步
     *
     * @param params
     * @param senceType
     */
    private fun updateBatchDishToNextState(
        params: MutableList<BatchChangeDishStateParams>,
        senceType:String,
        callBack: ((isChangeSuccess:Boolean,sMsg:String)->Unit)? = null) {

        // Sends all per-order batch requests in one call, reports the result, then starts the
        // batch refresh tail on Dispatchers.IO.
        XLog.i("===幽灵划菜排查=== updateBatchDishToNextState 调用栈:\n${Throwable().stackTraceToString()}")
        DataManager.getInstance().batchUpdateDishState(senceType,params) { status ->
            callBack?.invoke(status.success,status.msg)

            //后台刷新订单数据
            CoroutineScope(Dispatchers.IO).launch {
                updateBatchDishToNextStateTail()
            }
        }
    }

    /**
     * 继续执行 updateBatchDishToNextState 的收尾逻辑。
     */
    private suspend fun updateBatchDishToNextStateTail() {
        delay(100)
        // The batch tail refreshes by posting BooleanMessage(1, true) on the EventBus rather than
        // naming orders.
        EventBus.getDefault().post(BooleanMessage(1, true))
        Handler(Looper.getMainLooper()).post {
            mView?.clearQueryEt()
        }
        delay(200)
        LMAppConfig.canHandleOrderListPush = true
    }

    /**
     * 弹窗消失后刷新订单数据
     *
     * @param dialog
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // Dropping the reference makes isCanUpdatePageData true again, and the data is refreshed
        // at once with a label naming the view class.
        mDialog = null
        viewModel?.handleOrderData(workMode,"${mView?.javaClass?.simpleName} onDismiss")
    }
}
