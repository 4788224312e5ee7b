/*
 * Every queue step runs on the main looper: enqueue posts the request there, nextJob takes the
 * next Job, and playCurrent and onFilePlayed walk through its files and rounds until finishJob
 * calls the listener and starts the next Job. The fields jobs, currentJob, fileIndex, round and
 * player make up that shared queue state, and the handler is the only thing that changes it from
 * callers. Spoken pickup numbers take another path: orderDoneSpeaker posts speakText calls, which
 * create the TextToSpeech engine on first use. Texts that arrive before the engine has started
 * wait in pendingTexts.
 */
package com.talvatia.pay.kds.voice;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.VoiceUtils;
import com.talvatia.pay.kds.KDSDataContstants;
import com.talvatia.pay.kds.MyApplication;
import com.talvatia.pay.kds.model.KeyValueModel;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The kitchen's voice: pickup numbers are spoken by text-to-speech; reminders (new order, added,
 * called-up, urged, overdue, returned dish) play their clips from the voice folder
 * (VoiceUtils.VOICE_DIR, &lt;name&gt;.mp3), after the table's name clip when one is given.
 * Clips play one request after another, each request its number of times.
 */
public class VoiceSpeaker {

    /**
     * Told once a request has played (success) or could not play (error).
     */
    public interface SpeakListener {
        void error();

        void success();
    }

    /**
     * Built eagerly and shared by the whole app, so every screen's requests join the same queue
     * and one player.
     */
    private static final VoiceSpeaker instance = new VoiceSpeaker();

    public static VoiceSpeaker getInstance() {
        return instance;
    }

    /**
     * Every request is posted to this handler, so the queue and the TTS fields change on the main
     * thread in the order the calls came.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TextToSpeech tts;
    /**
     * Set by the engine's init callback; until it is true, texts are buffered instead of spoken.
     */
    private boolean ttsReady = false;
    /**
     * Marks an engine whose init failed; the next speakText shuts it down and builds a new one, so
     * a retry happens only when another text arrives.
     */
    private boolean ttsFailed = false;
    /**
     * Texts asked for before the engine reported ready; they are spoken in arrival order once it
     * succeeds, or dropped if it fails.
     */
    private final List<String> pendingTexts = new ArrayList<>();

    /**
     * One request: its files play in list order, and the whole list repeats times times before the
     * listener hears of it.
     */
    private static class Job {
        final List<String> files;
        final int times;
        final SpeakListener listener;

        Job(List<String> files, int times, SpeakListener listener) {
            this.files = files;
            this.times = times;
            this.listener = listener;
        }
    }

    /**
     * Requests waiting behind currentJob. A null currentJob means nothing is playing, which is the
     * only state in which enqueue starts the next one.
     */
    private final ArrayDeque<Job> jobs = new ArrayDeque<>();
    private Job currentJob;
    /**
     * fileIndex is the position in currentJob.files and round is the number of full passes done.
     * With files [table, clip] and times 2, the play order is table, clip, table, clip.
     */
    private int fileIndex;
    private int round;
    private MediaPlayer player;

    private VoiceSpeaker() {
    }

    /**
     * Calls the pickup number: the text of the call type (KDSDataContstants.getCellNumTypes, its
     * "xx" standing for the number) is spoken playCount times; 0 times or no number says nothing.
     */
    public void orderDoneSpeaker(String mealCode, String voiceType, int playCount) {
        // An empty number or a count of 0 or less returns before the call types are even looked
        // up.
        if (TextUtils.isEmpty(mealCode) || playCount <= 0) {
            return;
        }
        List<KeyValueModel<String>> types = KDSDataContstants.Companion.getCellNumTypes();
        // The first call type's text is the fallback when no key equals voiceType, and that
        // includes a null voiceType.
        String pattern = types.get(0).value;
        for (KeyValueModel<String> type : types) {
            if (type.key.equals(voiceType)) {
                pattern = type.value;
                break;
            }
        }
        // Every "xx" is replaced. A pattern such as "No. xx" with mealCode "12" becomes "No. 12".
        final String text = pattern.replace("xx", mealCode);
        // Each copy is queued with QUEUE_ADD, so the repeats are spoken back to back after
        // anything the engine is already saying.
        handler.post(() -> {
            for (int i = 0; i < playCount; i++) {
                speakText(text);
            }
        });
    }

    private void speakText(String text) {
        // An engine whose init failed is released and dropped here, so the block below builds a
        // fresh one for this text.
        if (tts != null && ttsFailed) {
            tts.shutdown();
            tts = null;
            ttsFailed = false;
        }
        if (tts == null) {
            // The callback runs after the constructor returns, so this first text is buffered
            // below. On failure the buffered texts are dropped rather than kept for the next
            // engine.
            tts = new TextToSpeech(MyApplication.applicaiton, status -> {
                ttsReady = status == TextToSpeech.SUCCESS;
                if (!ttsReady) {
                    XLog.e("VoiceSpeaker 语音引擎初始化失败 " + status);
                    pendingTexts.clear();
                    ttsFailed = true;
                    return;
                }
                for (String pending : pendingTexts) {
                    tts.speak(pending, TextToSpeech.QUEUE_ADD, null, null);
                }
                pendingTexts.clear();
            });
        }
        // A ready engine speaks at once, and an engine still starting gets the text buffered. A
        // text is discarded only when failure has already been reported.
        if (ttsReady) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        } else if (!ttsFailed) {
            pendingTexts.add(text);
        }
    }

    /**
     * Plays one sound file once.
     */
    public void speak(String path) {
        // Appends after whatever is queued, with no listener to tell.
        enqueue(Collections.singletonList(path), 1, null, true);
    }

    /**
     * Plays the table's clip (tablePath, may be empty) and then the named clips, times times;
     * unless append is true, what is playing or waiting is dropped first.
     */
    public void speak(String tablePath, List<String> clipNames, int times, boolean append) {
        // The list order is the play order: the table's clip first, then each name turned into a
        // clip path by clipFile.
        List<String> files = new ArrayList<>();
        if (!TextUtils.isEmpty(tablePath)) {
            files.add(tablePath);
        }
        for (String name : clipNames) {
            files.add(clipFile(name));
        }
        // With times 0 or an empty list, the request finishes at once in nextJob without playing
        // anything.
        enqueue(files, times, null, append);
    }

    public void speakNewOrder(SpeakListener listener, int times, String tablePath) {
        speakRemind("kds_new_order", listener, times, tablePath);
    }

    public void speakAddDish(SpeakListener listener, int times, String tablePath) {
        speakRemind("kds_new_add_dish_order", listener, times, tablePath);
    }

    public void speakJiaoQi(SpeakListener listener, int times, String tablePath) {
        speakRemind("kds_jiaoqi", listener, times, tablePath);
    }

    public void speakCuiCai(SpeakListener listener, int times, String tablePath) {
        speakRemind("kds_cuicai", listener, times, tablePath);
    }

    public void speakOverTime(SpeakListener listener, int times, String tablePath) {
        speakRemind("kds_dish_over_time", listener, times, tablePath);
    }

    public void speakReturnDish(SpeakListener listener, int times, String tablePath) {
        speakRemind("kds_return_dish", listener, times, tablePath);
    }

    /**
     * With the table's clip, the reminder's "_1" clip follows it ("table A1 has a new order");
     * without, the plain clip plays.
     */
    private void speakRemind(String clip, SpeakListener listener, int times, String tablePath) {
        List<String> files = new ArrayList<>();
        // The table's clip is used only when the path is non-empty and the file exists on disk.
        // Otherwise the reminder plays alone, in its plain form without the "_1" suffix.
        if (!TextUtils.isEmpty(tablePath) && new File(tablePath).exists()) {
            files.add(tablePath);
            files.add(clipFile(clip + "_1"));
        } else {
            files.add(clipFile(clip));
        }
        // Reminders always append, so they never cut off what is playing; the listener is told
        // once all rounds have played or the first file fails.
        enqueue(files, times, listener, true);
    }

    private static String clipFile(String name) {
        // The name is joined to the directory with ".mp3" added, so "kds_cuicai" gives VOICE_DIR
        // followed by "kds_cuicai.mp3".
        return VoiceUtils.VOICE_DIR + name + ".mp3";
    }

    private void enqueue(List<String> files, int times, SpeakListener listener, boolean append) {
        // Runs on the main looper even when called from another thread. With append false, the
        // waiting jobs and the playing file are dropped, and the dropped job's listener is never
        // called.
        handler.post(() -> {
            if (!append) {
                jobs.clear();
                stopPlayer();
                currentJob = null;
            }
            jobs.add(new Job(files, times, listener));
            // A request arriving while another plays just waits; finishJob picks it up.
            if (currentJob == null) {
                nextJob();
            }
        });
    }

    private void nextJob() {
        // poll gives null on an empty queue, which leaves the speaker idle until the next enqueue.
        currentJob = jobs.poll();
        if (currentJob == null) {
            return;
        }
        // A request with nothing to play counts as success; its listener is told and the queue
        // moves on.
        if (currentJob.times <= 0 || currentJob.files.isEmpty()) {
            finishJob(true);
            return;
        }
        fileIndex = 0;
        round = 0;
        playCurrent();
    }

    private void playCurrent() {
        // The previous file's player is released before the next is created, so at most one
        // MediaPlayer exists at a time.
        String file = currentJob.files.get(fileIndex);
        stopPlayer();
        // A missing file ends the whole request, skipping its remaining files and rounds, and
        // reports error.
        if (!new File(file).exists()) {
            XLog.i("VoiceSpeaker 语音文件不存在 " + file);
            finishJob(false);
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(file);
            player.setOnCompletionListener(mp -> onFilePlayed());
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and advance a request that has already finished.
            player.setOnErrorListener((mp, what, extra) -> {
                XLog.e("VoiceSpeaker 播放失败 " + file + " " + what + " " + extra);
                finishJob(false);
                return true;
            });
            // Playback starts only once asynchronous preparation completes, so this method returns
            // without waiting for the file.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            // Covers setDataSource and prepareAsync throwing, for example on an unreadable file;
            // the request fails and the next one starts.
            XLog.e("VoiceSpeaker 播放失败 " + file + " " + e);
            finishJob(false);
        }
    }

    private void onFilePlayed() {
        // With 2 files and times 2: after file 0 the index is 1; after file 1 it wraps to 0 with
        // round 1, and since 1 < 2 the list plays again. After the fourth file round is 2, and the
        // request finishes.
        fileIndex++;
        if (fileIndex >= currentJob.files.size()) {
            fileIndex = 0;
            round++;
        }
        if (round >= currentJob.times) {
            finishJob(true);
        } else {
            playCurrent();
        }
    }

    private void finishJob(boolean success) {
        stopPlayer();
        // currentJob is cleared before the listener runs, and the next request starts only after
        // the listener returns.
        Job job = currentJob;
        currentJob = null;
        if (job != null && job.listener != null) {
            if (success) {
                job.listener.success();
            } else {
                job.listener.error();
            }
        }
        // Keeps the chain going. Requests that finish at once (nothing to play) recurse through
        // here until one plays or the queue is empty.
        nextJob();
    }

    private void stopPlayer() {
        if (player != null) {
            try {
                // A failing release is only printed, so the queue still moves on and the field is
                // cleared.
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player = null;
        }
    }
}
