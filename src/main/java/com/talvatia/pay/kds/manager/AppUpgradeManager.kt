/*
 * Checks the server's latest version against the installed one and, when the server is ahead, can
 * show an upgrade dialog. Given that dialog and its binding, upgradeApk installs an APK already in
 * the public Downloads folder, or downloads it with DownloadManager. While downloading it polls
 * progress into the dialog and then starts the package installer. The shared flags isRequest and
 * isDowning keep checks from overlapping with each other or with a running download, and
 * downloadId carries the last enqueued download between the steps.
 */
package com.talvatia.pay.kds.manager

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.elvishew.xlog.XLog
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.data.OnDataListener
import com.talvatia.pay.kds.databinding.UpgradeDialogBinding
import com.talvatia.pay.kds.fragment.AppUpgradeFragment
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.model.UpgradeAppVersionModel
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppUpgradeManager {
    /**
     * Id of the last download enqueued by upgradeApk; -1 means none, which queryDownloadedApk
     * treats as nothing to look up. A second upgradeApk call overwrites it.
     */
    private var downloadId: Long = -1L

    /**
     * True while a version request is in flight; the callback clears it after every response,
     * successful or not.
     */
    var isRequest = false

    /**
     * Set by checkDownloadProgress on each poll and reset when it returns, so checkAppVersion
     * ignores calls during a download.
     */
    var isDowning = false
        private set

    const val CACHE_CHECK_TIME = "check_last_time"

    /**
     * activity
     * isShowDialog 是否显示升级弹框
     *
     */
    @JvmOverloads
    fun checkAppVersion(
        activity: AppCompatActivity,
        isShowDialog: Boolean = false,
        cancelDismissCallback: (() -> Unit)? = null,
        listener: OnDataListener<UpgradeAppVersionModel>? = null
    ) {
        // Ignored calls return without invoking the listener.
        if (isRequest  || isDowning){
            return
        }
        isRequest = true
        val currentTime = StringBuilder()

        // runOnUiThread below makes sure the dialog is built on the main thread, whatever thread
        // this callback runs on.
        DataManager.getInstance().checkVersion {
            if (it.success) {
                val upgradeInfo = it.obj as UpgradeAppVersionModel
                //本地版本不是最新时才标记可升级
                if (!checkLocalVersionIsNew(upgradeInfo.version)) {
                    upgradeInfo.canUpgrate = true
                    if (isShowDialog) {
                        activity.runOnUiThread {
                            //显示升级弹框
                            val dialog = AppUpgradeFragment(activity)
                            dialog.upgradeInfo = it.obj as UpgradeAppVersionModel?
                            dialog.dissmissCallBack = cancelDismissCallback
                            dialog.show()
                        }
                        if (currentTime.isNotEmpty()) {
                            SharedPreferencesUtil.put(CACHE_CHECK_TIME, currentTime)
                        }
                    }
                }
            }
            // Cleared before the listener runs, so the listener may start another check; it
            // receives failures and "already newest" responses as well.
            isRequest = false
            listener?.callBack(it)
        }
    }

    /**
     * 检查本地版本号是否是最新
     * 当前版本为最新版本返回true
     * @param couldVersion ：服务器返回的最新版本号
     * @return true 当前版本为最新版本  false 当前版本不是最新版本
     */
    private fun checkLocalVersionIsNew(couldVersion: String?): Boolean {
        // A missing server version counts as up to date, so no upgrade is offered.
        if (TextUtils.isEmpty(couldVersion)) {
            return true
        }
        // Local string such as "1.2.3(45)". Server "1.2.4" gives parts [1,2,4] against [1,2,3,45];
        // the third part 4 > 3 makes the result positive, so the local version is not newest.
        val localVersion = "${AppInfoUtils.VERSION_NAME}(${AppInfoUtils.VERSION_CODE})"
        XLog.i("AppUpgradeManager  本地版本 ：  $localVersion   服务器版本 ：  $couldVersion")
        return compareVersion(couldVersion!!, localVersion) <= 0
    }

    /**
     * Compares the runs of digits in a and b from left to right and returns the sign of the first
     * difference. Non-digits are ignored, so "v1.2-beta" reads as [1,2]. Missing parts count as 0,
     * so "1.2" equals "1.2.0", and runs too long for a Long also count as 0.
     */
    private fun compareVersion(a: String, b: String): Int {
        val pa = a.split(Regex("\\D+")).filter { it.isNotEmpty() }
        val pb = b.split(Regex("\\D+")).filter { it.isNotEmpty() }
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val c = (pa.getOrNull(i)?.toLongOrNull() ?: 0L).compareTo(pb.getOrNull(i)?.toLongOrNull() ?: 0L)
            if (c != 0) return c
        }
        return 0
    }

    /**
     * 检查包 是否存在
     * @param context 上下文
     * @param upgradeInfo  升级包 实体
     */
    @JvmStatic
    fun upgradeApk(
        context: Context,
        upgradeInfo: UpgradeAppVersionModel,
        binding: UpgradeDialogBinding,
        dialog: AppUpgradeFragment
    ) {
        val downloadsDir: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        XLog.i("AppUpgradeManager  apk下载地址  ：  $downloadsDir    DIRECTORY_DOWNLOADS ：  ${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}")
        // The same name is used as the download destination below, so a finished earlier download
        // is found here and reused.
        val apkFile = File(downloadsDir, upgradeInfo.versionName + "v" + upgradeInfo.version + ".apk")
        MainScope().launch {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // FileProvider only resolves the authority packageName + ".fileProvider" if a provider
            // with that authority is declared for the app.
            if (apkFile.exists()) {
                val providerAuth = context.applicationContext.packageName + ".fileProvider"
                val apkUri = FileProvider.getUriForFile(context, providerAuth, apkFile)
                dialog.dismiss()
                installAPK(context, apkUri, apkFile)
            } else {
                // 构建请求对象
                val request = DownloadManager.Request(Uri.parse(encodeGB(upgradeInfo.versionUrl)))
                // 设置下载路径和保存文件名
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, upgradeInfo.versionName + "v" + upgradeInfo.version + ".apk")
                // 设置通知栏显示
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                // 设置文件类型
                request.setMimeType("application/vnd.android.package-archive")
                // 开始下载并获取下载ID
                downloadId = downloadManager.enqueue(request)

                // Swaps the dialog's buttons for the progress view, starting at 0%.
                binding.bottomView.visibility = View.GONE
                binding.tvProgress.text = "0%"
                binding.progressBar.progress = 0
                binding.flProgress.visibility = View.VISIBLE

                // Polling runs on the IO dispatcher; checkDownloadProgress posts its UI updates
                // back to the progress bar's thread.
                MainScope().launch(Dispatchers.IO) {
                    val isSuccess =
                        checkDownloadProgress(downloadManager, downloadId, binding.progressBar, binding.tvProgress, apkFile)
                    MainScope().launch {
                        if (isSuccess) {
                            // 下载成功，安装应用
                            val fileUri = downloadManager.getUriForDownloadedFile(downloadId)
                            val downloadedApk = queryDownloadedApk(context, downloadId)
                            dialog.dismiss()
                            installAPK(context, fileUri, downloadedApk)
                        } else {
                            // 下载失败，处理失败情况
                            XLog.i("AppUpgradeManager  下载失败  ： downloadId ： ${downloadId}")
                            AppInfoUtils.toast(I18nUtils.getString(R.string.xia_zai_shi_bai))
                            if (apkFile.exists()) {
                                apkFile.delete() //删除已经下载出错的文件
                            }
                            downloadManager.remove(downloadId)
                            // Restores the buttons so the user can try the upgrade again.
                            binding.flProgress.visibility = View.GONE
                            binding.bottomView.visibility = View.VISIBLE
                        }
                        // Each MainScope() call creates an independent scope, so cancel() here
                        // ends only this scope after its work is done.
                        cancel()
                    }
                    cancel()
                }
            }
            // Runs right after enqueueing; the polling scope is separate, so cancelling this one
            // does not stop it.
            cancel()
        }
    }

    /**
     * 下载安装
     *
     * @param context 上下文
     * @param apkUri  apk下载路径, android 7.0 以上是 FileProvider.getUriForFile 方法获取
     * @param apkFile 下载apk文件 ，android 7.0 以上非必传
     */
    private fun installAPK(context: Context, apkUri: Uri, apkFile: File?) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            //兼容android 7.0
            intent.action = Intent.ACTION_VIEW
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.action = Intent.ACTION_VIEW
            intent.addCategory("android.intent.category.DEFAULT")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (apkFile != null) {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
            }
        }
        // If no activity can install the package, the error is only printed and nothing else
        // happens.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun encodeGB(string: String): String {
        var split: Array<String> = string.split("/".toRegex()).toTypedArray()
        var i = 1
        val j = split.size
        while (i < j) {
            try {
                split[i] = URLEncoder.encode(split[i], "GB2312")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            split[0] = split[0] + "/" + split[i]
            i++
        }
        split[0] = split[0].replace("\\+".toRegex(), "%20")
        return split[0]
    }

    /**
     * Returns a File for the local path of the download with this id only when it finished
     * successfully. It returns null for id -1, a missing record, or an empty local URI.
     */
    private fun queryDownloadedApk(context: Context, id: Long): File? {
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        var targetApkFile: File? = null
        if (id != -1L) {
            val query = DownloadManager.Query()
            query.setFilterById(id)
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
            val cur: Cursor? = dm.query(query)
            if (cur != null) {
                if (cur.moveToFirst()) {
                    // COLUMN_LOCAL_URI holds a URI string; its path part is turned into the File.
                    val uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    if (!TextUtils.isEmpty(uriString)) {
                        Uri.parse(uriString).path?.apply {
                            targetApkFile = File(this)
                        }
                    }
                }
                cur.close()
            }
        }
        return targetApkFile
    }

    /**
     * 刷新进度
     * @param downloadManager 下载服务DownloadManager
     * @param downloadId  本次下载的id
     * @param progressBar 进度条控件 对象
     * @param progressText 进度显示文本控件 对象
     */

    suspend fun checkDownloadProgress(
        downloadManager: DownloadManager,
        downloadId: Long,
        progressBar: ProgressBar,
        progressText: TextView,
        apkFile: File,
    ): Boolean {
        // Pending and running statuses loop again after 500 ms, and success returns true. Every
        // other status, including paused, is treated as failure: the partial file is deleted and
        // the download removed.
        while (true) { // 每隔0.5秒检查一次下载进度
            val queryProgress = DownloadManager.Query().setFilterById(downloadId)
            val cursorProgress = downloadManager.query(queryProgress)
            if (!cursorProgress.moveToFirst()) {
                cursorProgress.close()
                break
            }
            val bytesDownloaded = cursorProgress.getLong(cursorProgress.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val bytesTotal = cursorProgress.getLong(cursorProgress.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            // Integer percentage; for example 5,000,000 of 20,000,000 bytes gives 25.
            val progress = (bytesDownloaded * 100 / bytesTotal).toInt()

            // post() hands the update to the view's UI thread, because this loop runs on IO.
            progressBar.post {
                progressBar.progress = progress
                progressText.text = "$progress%"
            }

            // Only set once a record is found, so checks are not blocked between enqueue and the
            // first poll.
            isDowning = true
            val downloadStatus = cursorProgress.getInt(cursorProgress.getColumnIndex(DownloadManager.COLUMN_STATUS))
            cursorProgress.close()
            when (downloadStatus) {
                DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING -> {
                }

                DownloadManager.STATUS_SUCCESSFUL -> {
                    isDowning = false
                    return true
                }

                else -> {
                    isDowning = false
                    // 下载失败，处理失败情况
                    if (apkFile.exists()) {
                        apkFile.delete() //删除已经下载出错的文件
                    }
                    downloadManager.remove(downloadId)
                    return false
                }
            }
            delay(500)
        }
        // 查询不到下载记录，按失败处理
        isDowning = false
        if (apkFile.exists()) {
            apkFile.delete()
        }
        downloadManager.remove(downloadId)
        return false
    }


}
