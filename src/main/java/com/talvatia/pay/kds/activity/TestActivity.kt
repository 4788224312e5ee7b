/*
 * A debug screen for a kitchen display device that wires buttons to try out voice playback, a
 * floating alert view, printing, a websocket toggle, local refund-record clearing and styled label
 * text. The view binding is inflated in setContentViewOb, and initView then attaches every
 * listener to it. Most handlers first check ClickUtils.isFastDoubleClick and return early on a
 * repeat tap. Voice files are fetched with OkHttp and written under the path directory, pairing
 * each phrase in voices with the file name at the same index in voiceFileNames.
 */
package com.talvatia.pay.kds.activity

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.VoiceUtils
import com.talvatia.pay.device.Constants
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseActivity
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.ActivityTestBinding
import com.talvatia.pay.kds.dialog.KDSSetPrinterDialog
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.manager.FloatingViewManager
import com.talvatia.pay.kds.manager.RefundRecordManager
import com.talvatia.pay.kds.print.KDSPrintManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.views.textView.CenteredRoundedBackgroundSpan
import com.talvatia.pay.kds.views.textView.GapSpan
import com.talvatia.pay.kds.voice.PlayVoice
import com.talvatia.pay.kds.voice.VoiceSpeaker
import com.talvatia.pay.translate.I18nUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.concurrent.thread

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class TestActivity : BaseActivity<BasePresenter<IBaseView>>(), View.OnClickListener {
    /**
     * Set in setContentViewOb; initView dereferences it with !!, so it must be inflated before
     * initView runs.
     */
    var binding: ActivityTestBinding? = null

    /**
     * Phrases turned into voice URLs by LMAppConfig.getMeituanVoice; index i pairs with
     * voiceFileNames[i], so both lists must keep the same length (six each here).
     */
    var voices = mutableListOf(
        "You have a new order",
        "You have a new add-on order",
        "A dish has been called up",
        "A customer has urged preparation.",
        "A dish is overdue.",
        "A dish has been returned."
    )

    /**
     * Base names of the saved files; ".mp3" is appended when the download target path is built.
     */
    var voiceFileNames = mutableListOf(
        "kds_new_order",
        "kds_new_add_dish_order",
        "kds_jiaoqi",
        "kds_cuicai",
        "kds_dish_over_time",
        "kds_return_dish"
    )

    /**
     * Joined to the file names by plain string concatenation, so it must end with a path separator
     * for the files to land inside the directory.
     */
    var path = VoiceUtils.VOICE_DIR


    override fun setContentViewOb(): Any {
        binding = ActivityTestBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView() {
        super.initView()
        binding!!.playVoiceBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            PlayVoice.playOnlineVoice(binding?.editText?.text.toString(), object :
                PlayVoice.IActionListener {
                override fun onSuccess() {
                    KLog .i("播放成功")
                }

                override fun onError(msg: String?) {
                    KLog .i("播放失败 $msg")
                }

            })
        }
        // Runs once during setup, before any tap on the floating button can call addView.
        FloatingViewManager.init(mContext)
        binding!!.floatingBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            FloatingViewManager.addView("A1", I18nUtils.getString(R.string.cui_cai))
        }


        binding?.testBtn?.setOnClickListener {
            VoiceSpeaker.getInstance().speak("/sdcard/talvatia/vocie/file_table_A2.mp3")
        }

        binding?.testSpeakmealCode?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            VoiceSpeaker.getInstance().orderDoneSpeaker("11", "2", 1)
        }

        binding?.voiceFIleSaveBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            lifecycleScope.launch {
                // Each downloadFile call only enqueues an asynchronous request, so the one-second
                // delay spaces out when the downloads start, not when they finish; the coroutine
                // is tied to the activity lifecycle and stops if it is destroyed.
                voices.forEachIndexed { index, it ->
                    downloadFile(LMAppConfig.getMeituanVoice(it), path + voiceFileNames[index] + ".mp3")
                    delay(1000)
                }
            }
        }
        // The label is chosen from the current flag so it matches the state when the screen opens;
        // the click handler flips the flag and then updates the label the same way.
        binding?.closeWbBtn?.text = if (LMAppConfig.websocketClose) "打开Websocket" else "关闭websocket"
        binding?.closeWbBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            LMAppConfig.websocketClose = !LMAppConfig.websocketClose
            if (LMAppConfig.websocketClose) {
                XLog.i("  Websocket 没有关闭 =====")
                binding?.closeWbBtn?.text = "打开Websocket"
            } else {
                XLog.i("  Websocket 已经关闭 =====")
                binding?.closeWbBtn?.text = "关闭Websocket"
            }
        }
        binding?.testSpeakTableName?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            VoiceSpeaker.getInstance().speakCuiCai(null, 2, "/sdcard/talvatia/vocie/file_table_A2.mp3")
        }


        binding?.usbPrinterBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // When printing is already configured a test ticket is printed; otherwise the USB
            // ticket printer setup dialog opens, with an empty completion callback.
            if (ConfigSetManager.supportPrint()) {
                KDSPrintManager.debugTestPrint()
            } else {
                KDSSetPrinterDialog(Constants.USE_DEVICE_TYPE.USB_TICKET) {

                }.show()
            }
        }

        initColorPicker()
        textStyle()

        binding?.clearRefundBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // clearAll runs on a worker thread, and the toast is posted back with runOnUiThread
            // because it must be shown on the UI thread.
            thread {
                RefundRecordManager.getInstance().clearAll()
                runOnUiThread {
                    AppInfoUtils.toast("本地退菜记录已清理")
                }
            }
        }
    }


    private fun initColorPicker() {
        binding?.apply {
            colorPickerView.setOnColorChanged {
                // The ARGB int becomes unpadded hex, e.g. opaque red 0xFFFF0000 gives "ffff0000",
                // then "FFFF0000"; a color with zero alpha such as 0x00112233 gives only "112233".
                val hexColor = Integer.toHexString(it)
                val hexString = hexColor.uppercase()
                XLog.d("ColorPicker: 选已选色 #${hexString}")
            }
        }

    }

    /**
     * Wraps the whole text in a rounded background span with 5dp padding and 5dp corner radius;
     * the bottom extension is 0dp, which is 0px at any density.
     */
    private fun createLabel(text: String, bgColor: Int, context: Context, textColor: Int = Color.WHITE): SpannableString {
        val spannableString = SpannableString(text)
        val padding = dpToPx(5f, context)
        val radius = dpToPx(5f, context)
        val extendBottomDp = dpToPx(0f, context)
        val span = CenteredRoundedBackgroundSpan(this, bgColor, textColor, padding, radius, extendBottomDp)
        spannableString.setSpan(span, 0, text.length, 0)
        return spannableString
    }

    /**
     * Returns one space whose GapSpan width is the dp value converted to pixels.
     */
    private fun createGap(dp: Float, context: Context): SpannableString {
        val spannableString = SpannableString(" ")
        val spaceWidth = dpToPx(dp, context)
        spannableString.setSpan(GapSpan(spaceWidth), 0, 1, 0)
        return spannableString
    }

    /**
     * COMPLEX_UNIT_DIP scales by the screen density, e.g. 5dp at density 2.0 gives 10.0px.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }


    /**
     * Builds three one-character labels (red, yellow with black text, blue), each followed by a
     * 2dp space, then plain remark text, and shows the result in textStyleTv.
     */
    fun textStyle() {
        val ssb = SpannableStringBuilder()
            .append(createLabel("超", Color.RED, this))
            .append(createSpace(2f, this))
            .append(createLabel("催", Color.YELLOW, this, Color.BLACK))
            .append(createSpace(2f, this))
            .append(createLabel("加", Color.BLUE, this))
            .append(createSpace(2f, this))
            .append("备注：测试")

        binding?.textStyleTv?.text = ssb
    }


    // A single space whose leading margin gives a fixed-width gap between labels
    fun createSpace(dp: Float, context: Context): SpannableString {
        val spannableString = SpannableString(" ")
        // The width is truncated by toInt() below, e.g. 2dp at density 1.5 gives 3.0px and a
        // margin of 3.
        val spaceWidth = dpToPx(dp, context)
        spannableString.setSpan(
            LeadingMarginSpan.Standard(spaceWidth.toInt()),
            0,
            1,
            0
        )
        return spannableString
    }

    fun connectWs() {
        val host = binding?.hostEt?.text
        // Only shows a toast when the host field is empty; nothing else is done with the host
        // here.
        if (TextUtils.isEmpty(host.toString())) {
            AppInfoUtils.toast("输入服务端host...")
        }
    }

    fun playVoice(content: String) {
        lifecycleScope.launch {
            // The URL is only used for the download below; playOnlineVoice is given the raw phrase
            // text.
            val voiceUrl = LMAppConfig.getMeituanVoice(content)

            PlayVoice.playOnlineVoice(content, object : PlayVoice.IActionListener {
                override fun onSuccess() {

                }

                override fun onError(msg: String?) {

                }

            })


            // The phrase text itself becomes the file name, unlike the download button, which uses
            // voiceFileNames.
            downloadFile(voiceUrl, path + content + ".mp3")

        }

    }

    fun downloadFile(urlString: String, targetFilePath: String) {
        // A new client is built for each download.
        val client = OkHttpClient()
        KLog.i(I18nUtils.getString(R.string.bao_cun_yu_yin_wen_jian_b_urlstring_byis_n_targetfilepath_bers, urlString, targetFilePath))
        val request = Request.Builder()
            .url(urlString)
            .build()

        // enqueue returns at once; the callbacks run later on an OkHttp thread, so the file write
        // never blocks the caller.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // Only successful responses go on to write the file.
                if (!response.isSuccessful) throw IOException("Unexpected code $response")

                // use closes the response body when the block ends.
                response.body()?.use { responseBody ->
                    val file = File(targetFilePath)


                    val parentDir = file.parentFile
                    // The parent directory is created first, because FileOutputStream cannot
                    // create missing directories.
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs()
                    }


                    FileOutputStream(file).use { fos ->

                        val byteArray = responseBody.bytes()
                        fos.write(byteArray)
                    }
                }
            }
        })
    }


    /**
     * No presenter is created for this screen.
     */
    override fun createPresenter() {

    }

    /**
     * Clicks are handled by the per-view listeners set in initView, so this callback does nothing.
     */
    override fun onClick(v: View) {

    }


}
