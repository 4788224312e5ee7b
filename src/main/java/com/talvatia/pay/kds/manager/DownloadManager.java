/*
 * Queues file downloads through the FileDownloader library and reports their start, progress and
 * end to a single registered OnDownloadListener. Each DownloadBean is kept in an insertion-ordered
 * map under its downloadId, and that same id is set as the task tag, so every library callback
 * finds its bean again with downloadList.get(task.getTag()). init must run before addDownload or
 * start, because it creates the shared queue set those methods use. Map entries are dropped when a
 * task completes or fails, which lets the same id be queued again later.
 */
package com.talvatia.pay.kds.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.listener.OnDownloadListener;
import com.talvatia.pay.kds.utils.FileUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * 文件下载队列管理
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static DownloadManager instance = new DownloadManager();

    /**
     * Holds queued beans until completed or error removes them; a lookup for a tag that is no
     * longer present yields null, and that null is what the listener then receives.
     */
    private LinkedHashMap<String, DownloadBean> downloadList = new LinkedHashMap<>();//下载集合，id，实体
    private FileDownloadQueueSet queueSet;
    private OnDownloadListener onDownloadListener;

    public static DownloadManager getInstance() {
        return instance;
    }


    /**
     * Must run once before addDownload or start, since queueSet stays null until this line creates
     * it and both methods call it directly.
     */
    public void init(Context context) {
        FileDownloader.setup(context);

        queueSet = new FileDownloadQueueSet(downloadListener);
        // With zero automatic retries, a failed task moves on to the error callback without a
        // retry attempt.
        queueSet.setAutoRetryTimes(0);//下载失败自动重试次数
        queueSet.setForceReDownload(false);//是否断点续传，true 折线下载重新开始；false从断点续传
        // Progress callbacks are throttled to at most about one every 600 ms, so
        // onDownloadProgress fires far less often than bytes arrive.
        queueSet.setCallbackProgressMinInterval(600);

    }


    /**
     * 结束下载
     */
    public void exit() {
        try {
            FileDownloader.getImpl().unBindService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 开始下载
     */
    public void start() {
        queueSet.start();
    }

    /**
     * 停止下载
     */
    public void stop() {
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * 清理当前任务
     */
    public void clear() {
        FileDownloader.getImpl().clearAllTaskData();
    }


    /**
     * 添加下载
     *
     * @param downloadBean
     */
    public void addDownload(DownloadBean downloadBean) {
        // A repeated id is ignored while its earlier download is still in the map, so no second
        // task is created for it.
        if (downloadList.containsKey(downloadBean.downloadId)) {
            return;
        }
        downloadList.put(downloadBean.downloadId, downloadBean);


        // The tag carries the downloadId, and that tag is the only link the listener callbacks
        // have back to the bean.
        BaseDownloadTask task = FileDownloader.getImpl()
                .create(downloadBean.url)
                .setPath(downloadBean.getSavePath())
                .setForceReDownload(true)//是否断点续传，true不断点续传
                .setTag(downloadBean.downloadId);

        // Each add hands the new task to the queue set and starts it at once, so callers do not
        // need a separate start() call.
        queueSet.downloadSequentially(task);

        //启动下载
        queueSet.start();
    }


    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    //监听
    private FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadStart(downloadList.get(task.getTag()));
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (onDownloadListener != null) {
                // The listener receives totalBytes before soFarBytes, which is the reverse of this
                // callback's own parameter order.
                onDownloadListener.onDownloadProgress(downloadList.get(task.getTag()), totalBytes, soFarBytes);
            }
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadEnd(downloadList.get(task.getTag()), true, I18nUtils.getString(R.string.xia_zai_cheng_gong));
            }
            XLog.i(task.getTag() + " " + task.getUrl() + " 下载成功 ");
            // Removal happens after the listener has been notified, so onDownloadEnd still
            // receives the bean and not null.
            downloadList.remove(task.getTag());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadEnd(downloadList.get(task.getTag()), false, I18nUtils.getString(R.string.xia_zai_shi_bai_iyuan_yin_b) + e.getMessage());
            }
            XLog.e(task.getUrl() + " 下载失败!", e);
            // As on success, the entry is freed here so the same downloadId can be queued again.
            downloadList.remove(task.getTag());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };


    public static class DownloadBean {
        private String downloadId;//下载唯一id
        private String url;//下载地址
        private String dirPath;//保存文件的目录
        private String fileName;//保存文件的名称


        /**
         * Last id handed out by nextDefaultId, shared by all beans so defaults keep increasing
         * within the process.
         */
        private static long lastDefaultId;

        /**
         * Takes the larger of the clock and the previous id plus one. For example, two calls at
         * time 1000 give 1000 and then 1001, and a clock that steps back to 900 still yields 1002.
         */
        private static synchronized String nextDefaultId() {
            lastDefaultId = Math.max(System.currentTimeMillis(), lastDefaultId + 1);
            return lastDefaultId + "";
        }

        public DownloadBean() {
            // The default id is the current time in milliseconds, moved forward when needed so
            // that beans built in the same millisecond still get distinct ids.
            downloadId = nextDefaultId();
        }

        public DownloadBean(String downloadId, String url, String dirPath) {
            this.downloadId = System.currentTimeMillis() + "";
            this.downloadId = downloadId;
            this.url = url;
            this.dirPath = dirPath;
        }

        public DownloadBean(String downloadId, String url, String dirPath, String fileName) {
            this.downloadId = System.currentTimeMillis() + "";
            this.downloadId = downloadId;
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDirPath(String dirPath) {
            this.dirPath = dirPath;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getDownloadId() {
            return downloadId;
        }

        public void setDownloadId(String downloadId) {
            this.downloadId = downloadId;
        }

        public String getUrl() {
            return url;
        }

        public String getDirPath() {
            return dirPath;
        }

        public String getFileName() {
            return fileName;
        }

        /**
         * When no file name was set, it is derived from the url with FileUtils.getFileName and
         * stored in the field, so getFileName returns it from then on. For example, dirPath
         * "/sdcard/dl" and fileName "a.apk" give "/sdcard/dl/a.apk".
         */
        public String getSavePath() {
            if (fileName == null) {
                fileName = FileUtils.getFileName(url);
            }
            return dirPath + File.separator + fileName;
        }

    }
}
