/*
 * Turns a PrintMsg's printJson into TicketPrintBeans and sends them to the device manager's ticket
 * task; work() is what KDSPrintManager's worker calls. printByJsonText unwraps the text
 * recursively: quoted JSON strings are decoded and parsed again, arrays print each element as its
 * own ticket, and objects go to printTicketByJson. That method takes width and copy count from the
 * settings and maps each list item to a line bean by its dataType, choosing text or bitmap through
 * checkTextBitmapBean and addColumnBitmapBean. When the shared BaseSetInfoConfig turns on
 * whole-ticket image printing, single text lines stay as text and the finished ticket goes to
 * NewPrintUtils instead.
 */
package com.talvatia.pay.kds.print

import android.graphics.Bitmap
import android.text.TextUtils

import com.elvishew.xlog.XLog
import com.talvatia.pay.device.bean.ColumnLineBean
import com.talvatia.pay.device.bean.QrcodeBean
import com.talvatia.pay.device.bean.SimpleLineBean
import com.talvatia.pay.device.bean.TicketImageBean
import com.talvatia.pay.device.bean.TicketPrintBean
import com.talvatia.pay.device.constants.DeviceConnectType
import com.talvatia.pay.device.constants.TicketAlign
import com.talvatia.pay.device.constants.TicketTextSize
import com.talvatia.pay.device.utils.DeviceSharePrefUtil
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.manager.LiteDeviceManager
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.utils.KDSPrintUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.saas.model.kds.PrintMsg
import com.talvatia.pay.saas.utils.StringUtil

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * 小票打印
 * 解析 printJson，将其中 list 的每一项转换为一行打印内容
 *
 * list 中每项的 dataType：
 * - dataType=0 : 纯文本，真实数据在 data 中，分割线也是纯文本，含分割线时按分割线打印
 * - dataType=1 : 列文本，data 为数组，weight 为各列宽度比例
 * - dataType=5 : 二维码打印，data 中的值
 * - 没有 dataType : 作为 dataType=0 处理
 * - 其他类型不打印
 *
 */
class TicketTask(var printMsg: PrintMsg): PrintQueueTask() {

    companion object {
        /**
         * Recursion stops once depth is above 3. For example, an object encoded as a string three
         * times is reached at depth 3 and printed; a fourth encoding reaches depth 4 and is
         * dropped.
         */
        private const val MAX_JSON_DEPTH = 3
        const val LOG_TAG = "TicketTask"
    }


    override fun work() {
        handlePrint()
    }

    private fun handlePrint() {
        // isEmpty treats null and "" the same way, so the task ends without logging.
        if (TextUtils.isEmpty(printMsg.printJson)) {
            return
        }
        // printJson 可能为：
        //   - JSON 对象字符串
        //   - JSON 数组字符串（订单中的每一张小票）
        //   - JSON 字符串包裹的 JSON（双重编码）
        val jsonText = printMsg.printJson
        printByJsonText(jsonText, 0)
    }

    private fun printByJsonText(jsonText: String, depth: Int) {
        // Trimmed so that surrounding whitespace cannot defeat the startsWith checks below.
        val text = jsonText.trim()
        if (text.isEmpty()) {
            return
        }
        // 深度防护，防止嵌套过深
        if (depth > MAX_JSON_DEPTH) {
            XLog.e("$LOG_TAG printJson 嵌套层级过深，放弃解析：$text")
            return
        }

        // 处理双重转义的 JSON 字符串: "{\"key\":\"value\"}" -> {"key":"value"}
        if (text.startsWith("\"") && text.endsWith("\"")) {
            val inner = try {
                val value = JSONTokener(text).nextValue()
                if (value is String) value else null
            } catch (e: Exception) {
                // A tokenizer error becomes null, so control reaches the error log below instead
                // of throwing.
                null
            }
                    if (inner != null) {
                        printByJsonText(inner, depth + 1)
                        return
            }
            XLog.e("$LOG_TAG printJson 字符串转义解析失败：$text")
            return
        }

        // Array form: each element is a separate ticket, printed in index order with its own
        // execute call.
        if (text.startsWith("[")) {
            val array = try {
                 JSONArray(text)
            } catch (e: Exception) {
                XLog.e("$LOG_TAG printJson 数组解析失败：$text", e)
                return
            }
            if (array.length() == 0) {
                XLog.e("$LOG_TAG printJson 数组为空，不打印：$text")
                return
            }
            XLog.i("$LOG_TAG printJson 为数组格式，共 ${array.length()} 张小票")
            for (i in 0 until array.length()) {
                val elem = array.opt(i)
                // opt returns null for an index that is out of range, and JSONObject.NULL for a
                // JSON null.
                if (elem == null || elem == JSONObject.NULL) {
                    XLog.e("$LOG_TAG printJson 第 $i 张小票为空，跳过")
                    continue
                }
                // Objects print directly. Strings and nested arrays recurse at depth + 1, so the
                // depth limit also bounds nested arrays. Numbers and other values are skipped.
                when (elem) {
                    is JSONObject -> printTicketByJson(elem)
                    is String -> printByJsonText(elem, depth + 1)
                    is JSONArray -> printByJsonText(elem.toString(), depth + 1)
                    else -> XLog.e("$LOG_TAG printJson 第 $i 张小票格式不支持，跳过：$elem")
}
            }
        } else {
            // Any text that starts with neither a quote nor [ is parsed as an object; if parsing
            // fails, it is logged and nothing prints.
            val json = try {
                JSONObject(text)
            } catch (e: Exception) {
                XLog.e("$LOG_TAG printJson 解析失败：$text", e)
                return
            }
           printTicketByJson(json)
        }
    }

    private fun printTicketByJson(jsonObject: JSONObject) {
        // Settings are read again for every ticket, so a change takes effect on the next ticket.
        val settingInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()
        val ticketPrintBean = TicketPrintBean()
        //打印宽度、份数等基础参数
        ticketPrintBean.width = settingInfoConfig.getCurrentPrintWith()
        ticketPrintBean.printCount=settingInfoConfig.getDishCompletionPrintCountValue()
        ticketPrintBean.actionId="printMsg"

        // Connection type comes from the stored ticket_device_type preference, with USB used when
        // nothing is stored.
        val deviceType=
            DeviceConnectType.getDeviceConnectType(DeviceSharePrefUtil.get("ticket_device_type", DeviceConnectType.USB.value))
        ticketPrintBean.deviceType = deviceType

            val jsonArray = jsonObject.optJSONArray("list")
            // A missing or empty list means nothing is sent to the printer for this ticket.
            if (jsonArray == null || jsonArray.length() == 0) {
                XLog.e("$LOG_TAG printJson 中没有 list 打印内容，不打印：$jsonObject")
                return
            }
            Log.i("print_debug","  array size : "+jsonArray.length())
            val lineBeanList = ArrayList<com.talvatia.pay.device.bean.AbstractLineBean?>()
            for (i in 0 until jsonArray.length()) {
                // Entries that are not JSON objects are skipped without a log.
                val item = jsonArray.optJSONObject(i)?: continue
                // jsonArray 中的数据一行代表的是一行打印内容
                val align = item.optInt("align", 0)
                // An item with no dataType defaults to 0 and prints as plain text; a missing
                // fontSize also defaults to 0.
                val dataType = item.optInt("dataType", 0)
                val data = item.opt("data")
                val fontSize = item.optInt("fontSize")
                val weightArray = item.optJSONArray("weight")

                when (dataType) {
                    0 -> { // 纯文本：单行文本/分割线
                        val text = dataToStr(data)
                        KLog.i("print_debug","  dataType: "+dataType+"  "+fontSize+"=fontSize:"+TicketTextSize.fromCloudValue(fontSize)+" 内容："+item)
                        // Any text containing twelve dashes in a row is printed as the ticket's
                        // own separator line rather than as the text itself; for example, a
                        // 30-dash line becomes an addLineStr call.
                        if(text.contains("------------")){
                            //按分割线打印
                            ticketPrintBean.addLineStr()
                        }else{
                           // Returns either a TicketImageBean or a SimpleLineBean, depending on
                           // the bitmap settings.
                           val simpleLineBean= checkTextBitmapBean(
                                TicketTextSize.fromCloudValue(fontSize),
                                text,
                                TicketAlign.fromCloudValue(align),
                                ticketPrintBean
                            )
                            ticketPrintBean.addLineBean(simpleLineBean)
                        }
                    }

                    1 -> { // 列文本：列表/表格
                        KLog.i("print_debug","  dataType: "+dataType+"  "+fontSize+"=fontSize:"+TicketTextSize.fromCloudValue(fontSize)+"    内容："+item)
                        // If data is not a JSON array, or the array is empty, the item is skipped.
                        val dataObjects = data as? JSONArray ?: continue
                        if (dataObjects.length() <= 0) continue
                        // Non-string cells are turned into text by optString; null entries become
                        // "".
                        val columns = Array(dataObjects.length()) { index -> dataObjects.optString(index, "") }
                        val widths = getColumnWeights(weightArray, columns.size)
                        // Alignment is fixed by position: the first column is left-aligned, the
                        // second centred and the third right-aligned.
                        val columnBean=ColumnLineBean(
                            TicketTextSize.fromCloudValue(fontSize),
                            columns,
                            arrayOf(TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT),
                            widths
                        )
                        addColumnBitmapBean(columns.toList(), columnBean,ticketPrintBean)
                    }

                    // Type 3 items are read but produce no output.
                    3 -> { // 不打印
                    }

                    5 -> { // 二维码
                        val dataText = dataToStr(data)
                        // An empty QR payload adds no line.
                        if (dataText.isNotEmpty()) {
                            ticketPrintBean.addLineBean(
                                QrcodeBean(
                                    TicketAlign.fromCloudValue(align),
                                    dataText
                                )
                            )
                        }
                    }

                    else -> {
                    }
                }
            }
            ticketPrintBean.addLineBeanList(lineBeanList)

            //是否整张小票通过图片打印
            if (ConfigSetManager.getBaseSettingInfoConfig().canTicketBmpPrint()) {
                NewPrintUtils.handleTicketBitmap(ticketPrintBean)
            }
            val ticketTask = LiteDeviceManager.getInstance().ticketTask
            ticketTask.execute(ticketPrintBean)

    }

    /**
     * org.json uses the JSONObject.NULL sentinel, whose toString is "null"; returning "" keeps
     * that literal word off the paper.
     */
    private fun dataToStr(data: Any?): String {
        if (data == null || data == JSONObject.NULL) {
            return ""
        }
        return data.toString()
    }

    /**
     * Weights are used only when their count matches the column count; otherwise every weight
     * stays 0. If no weight is positive, each column gets 100 / columnCount. For example,
     * [45,25,30] with 3 columns is kept, while a missing array with 3 columns gives 33 each (99 in
     * total). Zero columns gives an empty array.
     */
    private fun getColumnWeights(weightJson: JSONArray?, columnCount: Int): IntArray {
        val result = IntArray(columnCount)
        if (weightJson != null && weightJson.length() == columnCount) {
            for (i in 0 until columnCount) {
                result[i] = weightJson.optInt(i)
            }
        }
        // 如果全部为 0，则平均分配
        var allZero = true
        for (i in 0 until columnCount) {
            if (result[i] > 0) {
                allZero = false
                break
            }
        }
        if (allZero) {
            val avg = if (columnCount > 0) 100 / columnCount else 100
            for (i in 0 until columnCount) {
                result[i] = avg
            }
        }

        return result
    }

    /**
     * 文字需要时转成图片模式打印
     * */
    protected fun  checkTextBitmapBean(textSize:TicketTextSize?, text: String?,align: TicketAlign, ticketPrintBean: TicketPrintBean):com.talvatia.pay.device.bean.AbstractLineBean {
        // Non-null only when whole-ticket image printing is off and bitmap printing applies to
        // this text.
        val textBitmap: Bitmap? = getTextBitmap(textSize, text, ticketPrintBean)
        val simpleLineBean = SimpleLineBean(textSize, align, text)
        var bean: com.talvatia.pay.device.bean.AbstractLineBean? = null
        if (textBitmap != null) {
            val settingConfig: BaseSetInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()
            if (!settingConfig.canTicketBmpPrint()) {
                // 图片打印，按图片打印
                KLog.i(" 图片打印 ")
                // The image line keeps the text line's JSON in originJson and uses logoType 4,
                // while column images use 3.
                val ticketImageBean = TicketImageBean(align, textBitmap, false)
                ticketImageBean.logoType = 4
                ticketImageBean.originJson = simpleLineBean.getJSONObject().toString()
                bean = ticketImageBean
            } else {
                bean = simpleLineBean
            }
        } else {
            bean = simpleLineBean
        }
        return bean
    }
    /**
     * 按配置或文字内容决定是否把文字转成 Bitmap，整张小票按图片打印时不转
     */
    protected fun getTextBitmap(
        textSize: TicketTextSize?,
        text: String?,
        ticketPrintBean: TicketPrintBean
    ): Bitmap? {
        var bitmap: Bitmap? = null
        val settingConfig: BaseSetInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()

        // A bitmap is made when the bitmap setting is on or when StringUtil.isPrintImage matches
        // this text.
        var canBmpPrint: Boolean =
            settingConfig.canBitmapPrint() || com.talvatia.pay.saas.utils.StringUtil.isPrintImage(text)
        // Whole-ticket image printing overrides both conditions, leaving the text as text for
        // NewPrintUtils to handle later.
        if (settingConfig.canTicketBmpPrint()) {
            canBmpPrint = false
        }
        if (canBmpPrint) {
            // Rendered at the ticket's configured width.
            bitmap = KDSPrintUtils.createPrintBitmapNew(text, textSize, ticketPrintBean.width)
        }

        return bitmap
    }

    /**
     * 添加列文本，需要时转成对应的 bitmap
     * */
    protected fun addColumnBitmapBean(
        list: List<String>, titleColumnBean: ColumnLineBean, bean: TicketPrintBean
    ) {
        var canTextTicketBitmapPrint = false
        // Stops at the first cell that isPrintImage matches; one such cell makes the whole row an
        // image.
        for (text in list) {
            canTextTicketBitmapPrint = StringUtil.isPrintImage(text)
            if (canTextTicketBitmapPrint) {
                break
            }
        }
        // The bitmap setting alone is also enough to render the row as an image.
        canTextTicketBitmapPrint = canTextTicketBitmapPrint || ConfigSetManager.getBaseSettingInfoConfig().canBitmapPrint()
        if (canTextTicketBitmapPrint) {
            // 创建列 bitmap
            val columnBitmap = KDSPrintUtils.createColumnBitmap(titleColumnBean, bean)
            val ticketImageBean = TicketImageBean(TicketAlign.LEFT, columnBitmap, false)
            ticketImageBean.logoType = 3
            ticketImageBean.originJson = titleColumnBean.getJSONObject().toString()
            // If bitmap creation returns null, the text column bean is added instead, so the row
            // is still printed.
            if (columnBitmap != null) {
                bean.addLineBean(ticketImageBean)
            } else {
                bean.addLineBean(titleColumnBean)
            }
        } else {
            bean.addLineBean(titleColumnBean)
        }
    }
}
