/*
 * Queues ticket print jobs and runs them one at a time on a single background thread, and also
 * builds a test ticket that goes straight to the printer. The object's init starts the worker loop
 * on first access. addTask pushes into a bounded queue, and the worker takes tasks in FIFO order
 * and calls work() on each. printTicket wraps a PrintMsg in a TicketTask, and debugTestPrint sends
 * a fixed JSON message down that same path. testTicketPrint does not use the queue: it hands its
 * TicketPrintBean directly to the device manager's ticket task.
 */
package com.talvatia.pay.kds.print

import com.elvishew.xlog.XLog
import com.talvatia.pay.device.bean.BarCodeBean
import com.talvatia.pay.device.bean.SimpleLineBean
import com.talvatia.pay.device.bean.TicketPrintBean
import com.talvatia.pay.device.constants.DeviceConnectType
import com.talvatia.pay.device.constants.TicketAlign
import com.talvatia.pay.device.constants.TicketTextSize
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.manager.LiteDeviceManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.saas.model.kds.PrintMsg
import com.talvatia.pay.saas.utils.ObjectJsonMapper
import com.talvatia.pay.translate.I18nUtils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * kds打印逻辑封装
 */
object KDSPrintManager {
    const val TAG="KDSPrintManager"
    /**
     * Holds at most 5000 pending tasks. addTask uses offer, so when the queue is full the caller
     * is not blocked; the task is dropped and false is returned.
     */
    private val tasks = LinkedBlockingQueue<PrintQueueTask>(5000)
    /**
     * A single thread, so queued tasks never run at the same time and run in the order they were
     * added.
     */
    private val service: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * A val set to true, so the worker loop keeps going and the check in addTask always passes.
     */
    private val running=true

    /**
     * Runs once, when the object is first accessed, so the worker is already waiting before the
     * first addTask can enqueue anything.
     */
    init {
        // 单例类启动时，直接执行线程任务
        start()
    }

    fun start(){
        service.execute{
            XLog.i("KDSPrintManager打印队列任务开启执行 ")
            while (running) {
                try {
                    // take blocks the worker until a task is available, so the thread waits
                    // without spinning.
                    val task = tasks.take() // 阻塞等待
                    try {
                        // An Exception from one task is logged here and the loop goes on to the
                        // next task, so one bad ticket does not stop the queue.
                        task.work()   // 处理任务
                    } catch (e: Exception) {
                        XLog.e("KDSPrintManager 任务处理发生错误", e)
                    }
                } catch (e: InterruptedException) {
                    // After an interrupt is logged, running is still true, so the loop goes back
                    // to take.
                    XLog.e("KDSPrintManager 服务停止，退出", e)
                }
            }
        }
    }

    fun addTask(task: PrintQueueTask): Boolean{
        if (!running) {
            XLog.e("KDSPrintManager running is stop")
            return false
        }
        // offer returns false at once when 5000 tasks are already waiting.
        val offer: Boolean = tasks.offer(task)
        if (!offer) {
            XLog.e("KDSPrintManager add failed!")
        }
        return offer
    }

    /**
     * Counts only tasks still waiting; the task the worker is running has already been removed by
     * take.
     */
    fun isEmpty(): Boolean{
        return tasks.isEmpty()
    }

    fun printTicket(printMsg: PrintMsg) {
        // The Boolean from addTask is dropped, so a full queue only shows up in the log.
        addTask(TicketTask(printMsg))
    }

    /**
     * Debug 测试：用一段原始 json 字符串走一遍小票打印流程
     * */
    fun debugTestPrint(){
        // Sample message whose printJson field is itself a quoted JSON string, so TicketTask
        // reaches its object through the string-unwrapping branch.
        val printMsgJson = "{\"printJson\":\"{\\\"appSnList\\\":[\\\"HD17FY025170619\\\"],\\\"appTerimList\\\":[],\\\"lineStr\\\":\\\"------------------------------\\\",\\\"list\\\":[{\\\"align\\\":1,\\\"data\\\":\\\"KDS劃菜單\\\",\\\"dataType\\\":0,\\\"fontSize\\\":0},{\\\"align\\\":0,\\\"data\\\":\\\"桌台：#26\\\",\\\"dataType\\\":0,\\\"fontSize\\\":0},{\\\"align\\\":0,\\\"data\\\":\\\"牌號：#26\\\",\\\"dataType\\\":0,\\\"fontSize\\\":1},{\\\"align\\\":0,\\\"data\\\":\\\"訂單號：5398772278\\\",\\\"dataType\\\":0,\\\"fontSize\\\":0},{\\\"align\\\":0,\\\"data\\\":\\\"------------------------------\\\",\\\"dataType\\\":0,\\\"fontSize\\\":0},{\\\"align\\\":0,\\\"data\\\":[],\\\"dataType\\\":1,\\\"fontSize\\\":0,\\\"weight\\\":[]},{\\\"align\\\":0,\\\"data\\\":\\\"------------------------------\\\",\\\"dataType\\\":0,\\\"fontSize\\\":0},{\\\"align\\\":0,\\\"data\\\":[],\\\"dataType\\\":1,\\\"fontSize\\\":0,\\\"weight\\\":[]},{\\\"align\\\":0,\\\"data\\\":[\\\"劃菜名稱\\\",\\\"本次\\\",\\\"剩餘\\\"],\\\"dataType\\\":1,\\\"fontSize\\\":0,\\\"weight\\\":[45,25,30]},{\\\"align\\\":0,\\\"data\\\":\\\"------------------------------\\\",\\\"dataType\\\":0,\\\"fontSize\\\":0},{\\\"align\\\":0,\\\"dataType\\\":3,\\\"fontSize\\\":0},{\\\"align\\\":0,\\\"data\\\":[\\\"劃菜號\\\",\\\"1\\\",\\\"0\\\"],\\\"dataType\\\":1,\\\"fontSize\\\":1,\\\"weight\\\":[45,25,30]},{\\\"align\\\":0,\\\"data\\\":\\\"------------------------------\\\",\\\"dataType\\\":0,\\\"fontSize\\\":0},{\\\"align\\\":0,\\\"data\\\":\\\"KDS序列號：KDS77E27E62E\\\",\\\"dataType\\\":0,\\\"fontSize\\\":0},{\\\"align\\\":0,\\\"data\\\":\\\"打印時間：2026-02-06 19:15:08\\\",\\\"dataType\\\":0,\\\"fontSize\\\":0}],\\\"printCount\\\":1,\\\"printTermIds\\\":[{}],\\\"printTime\\\":\\\"1770376508027\\\",\\\"ticketType\\\":\\\"0\\\",\\\"ticketWidth\\\":58,\\\"uuid\\\":\\\"428313122\\\"}\",\"ticketType\":0,\"kdsSn\":\"KDS77E27E62E\",\"msgId\":\"KDS77E27E62E-1770376508028\",\"type\":2,\"time\":1770376508028}"

        // The !! throws on the calling thread if parsing yields null, before anything is queued.
        printTicket(ObjectJsonMapper.parseJsonObject(printMsgJson, PrintMsg::class.java)!!)
    }

    /**
     * 测试小票打印功能
     * @param connectType 连接方式
     */
    fun testTicketPrint(connectType: DeviceConnectType) {
        val ticketPrintBean = TicketPrintBean()
        ticketPrintBean.printCount = 1
        ticketPrintBean.actionId = "testTicketPrint"
        // Uses the connection type passed in rather than the stored setting that TicketTask reads.
        ticketPrintBean.deviceType = connectType
        // Test tickets are marked so that no print record is kept.
        ticketPrintBean.needSavePrintRecord = false
        //======================== 序列号 ==================================================
        ticketPrintBean.addLineBean(
            SimpleLineBean(
                TicketTextSize.FONT_SIZE_NORMAL,
                TicketAlign.LEFT,
                I18nUtils.getString(R.string.shou_yin_ji_xu_lie_hao_b_2) + LMAppConfig.appSn
            )
        )
        //================测试小票标题================================================
        ticketPrintBean.addLineBean(
            SimpleLineBean(
                TicketTextSize.FONT_SIZE_BIG,
                TicketAlign.CENTER,
                I18nUtils.getString(R.string.order_print_test_ticket)
            )
        )
        // ====================================================条形码 ============================
        ticketPrintBean.addLineBean(BarCodeBean("91627975203001"))
        // ==========================================Finish=====================
        ticketPrintBean.addLineBean(
            SimpleLineBean(
                TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER,
                I18nUtils.getString(R.string.order_print_test_finish)
            )
        )

        // =============================================打印时间 ==============================
        ticketPrintBean.addLineBean(
            SimpleLineBean(
                TicketTextSize.FONT_SIZE_NORMAL,
                TicketAlign.CENTER,
                I18nUtils.getString(R.string.da_yin_shi_jian_b) + StringHelp.currentDateAndTime()
            )
        )

        // Skips this object's queue and worker thread and goes straight to the device manager's
        // ticket task.
        LiteDeviceManager.getInstance().ticketTask.execute(ticketPrintBean)

        // Shown as soon as execute returns; no result from execute is checked here.
        AppInfoUtils.toast(I18nUtils.getString(R.string.toast_print_test_finish))

        XLog.d(TAG+" testTicketPrint 发起测试打印：connectType=$connectType" + "printCount =" + ticketPrintBean.printCount)
    }
}
