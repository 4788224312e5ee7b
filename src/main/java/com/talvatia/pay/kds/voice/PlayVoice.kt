/*
 * Plays speech for a piece of text on one worker thread. playOnlineVoice queues a task that tries
 * a first voice URL and, if that fails, a fallback URL built from the same content, then reports
 * the outcome to the caller's listener. playInnerOnlineMedia probes the URL over HTTP, stops any
 * previous player and plays the URL with a new MediaPlayer held in mOnlineMediaPlayer. It then
 * blocks on a latch until completion or error, so queued requests play one after another, and the
 * caller's listener is invoked on the worker thread.
 */
package com.talvatia.pay.kds.voice

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import com.elvishew.xlog.XLog
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.R
import com.talvatia.pay.translate.I18nUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PlayVoice {
    private const val TAG = "PlayVoice"

    private val service: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    fun playOnlineVoice(content: String, iActionListener: IActionListener) {
        // The fallback attempt runs inside this same task, so it finishes before the next queued
        // request starts.
        service.execute {
            val url = LMAppConfig.getMeituanVoice(content)
            playInnerOnlineMedia(url, object : IActionListener {
                override fun onSuccess() {
                    iActionListener.onSuccess()
                }

                override fun onError(msg: String?) {
                    XLog.i(" 美团语音播报 播放错误  $msg ")
                    //美团语音播报失败 回退到搜狗语音
                    val httpUrl = LMAppConfig.getSoGouTtsUrl(content)
                    playInnerOnlineMedia(httpUrl, object : IActionListener {
                        override fun onSuccess() {
                            iActionListener.onSuccess()
                        }

                        override fun onError(msg: String?) {
                            iActionListener.onError(msg)
                        }
                    })
                }
            })
        }
    }

    /**
     * After a successful playback the player is only reset and stays here until the next
     * playInnerOnlineMedia call releases it through stopOnlineMedia.
     */
    private var mOnlineMediaPlayer: MediaPlayer? = null

    /**
     * 1.先判断该地址是否可访问
     * 2.再播放音乐
     */
    private fun playInnerOnlineMedia(url: String, iActionListener: IActionListener?) {
        val urlState = getUrlConnectionState(url)
        // Any code other than 200 skips playback and reports the URL and code. This includes the
        // 404 that getUrlConnectionState substitutes when an exception is thrown.
        if (urlState != 200) {
            iActionListener?.onError(I18nUtils.getString(R.string.wang_luo_wei_lian_jie_b_yis_state_bers, url, urlState))
            XLog.e("playOnlineMedia visit url=${url} ,return state:${urlState}")
            return
        }
        stopOnlineMedia()
        mOnlineMediaPlayer = MediaPlayer().apply {
            setDataSource(url)
            prepareAsync()
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
        }

        // The worker thread has no Looper, so MediaPlayer posts its callbacks to the main looper;
        // that is why awaiting this latch on the worker does not block them.
        val done = CountDownLatch(1)
        var errorMsg: String? = null
        var errorMp: MediaPlayer? = null
        try {
            mOnlineMediaPlayer?.setOnCompletionListener {
                it.reset()
                done.countDown()
            }
            mOnlineMediaPlayer?.setOnErrorListener { mp, what, extra ->
                errorMp = mp
                // Example: what 1 and extra 5 give the message "1   5".
                errorMsg = "$what   $extra"
                done.countDown()
                // Returning true keeps MediaPlayer from also calling the completion listener.
                return@setOnErrorListener true
            }
            mOnlineMediaPlayer?.setOnPreparedListener {
                if (mOnlineMediaPlayer != null) {
                    it.start()
                }
            }

        } catch (e: IOException) {
            iActionListener?.onError(e.message)
            XLog.e("playOnlineMedia.start error=${e.message}")

            e.printStackTrace()
            return
        }
        // The worker waits here until playback ends, so the next request starts only afterwards.
        done.await()
        val msg = errorMsg
        if (msg == null) {
            iActionListener?.onSuccess()
        } else {
            releaseMp(errorMp)
            iActionListener?.onError(msg)
        }
    }

    /**
     * Stops and releases the given player, logging any exception from either call, and clears
     * mOnlineMediaPlayer. It then sleeps 200ms on the worker before the caller reports the error
     * and before any fallback begins.
     */
    private fun releaseMp(mp: MediaPlayer?) {
        mp?.apply {
            try {
                stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mOnlineMediaPlayer = null
            XLog.i("PlayVoice -----结束执行语音播报");
            try {
                Thread.sleep(200L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }


    private fun stopOnlineMedia() {
        if (mOnlineMediaPlayer != null) {
            try {
                if (mOnlineMediaPlayer!!.isPlaying) {
                    mOnlineMediaPlayer!!.stop()
                }
                // The player is released even if it was not playing. An IllegalStateException from
                // isPlaying, stop or release is logged, and the field is cleared either way.
                mOnlineMediaPlayer!!.release()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "stopOnlineMedia error=${e.message}")
            }
            mOnlineMediaPlayer = null

        }
    }

    /**
     * 获取网络状态
     */
    private fun getUrlConnectionState(address: String): Int {
        // Returns the response code of a plain connect, waiting at most 3000ms for the connection.
        // Any exception, such as a malformed URL or a connect timeout, turns into 404.
        var code: Int
        try {
            val url = URL(address)
            val conn = url.openConnection() as HttpURLConnection
            conn.useCaches = false
            conn.connectTimeout = 3000
            conn.connect()
            code = conn.responseCode
            if (HttpURLConnection.HTTP_OK == code) {
                return code
            }
        } catch (e: Exception) {
            Log.e(TAG, " Media getUrlConnectionState error=${e.message}")
            code = HttpURLConnection.HTTP_NOT_FOUND
        }
        return code
    }

    interface IActionListener {
        fun onSuccess()
        fun onError(msg: String?)
    }
}
