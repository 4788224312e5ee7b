/*
 * Keeps one shared SoundPool and the ID of the loaded click sound in static fields. init builds
 * the pool and loads the sound only when enableSound is true, and it loads the sound only while
 * soundID is below 1.
 */
package com.talvatia.pay.dialog.utils;

import android.content.Context;
import android.media.SoundPool;

import com.talvatia.pay.dialog.R;

public class ClickSoundHelp {
    private static SoundPool soundPool;
    private static long lastClickTime;
    private static int soundID;
    private static int playSuc;
    private static boolean enableSound;

    public static void init(Context context){
        if(enableSound) {
            if (soundPool == null)
                soundPool = new SoundPool.Builder().build();
            if (soundPool != null && soundID < 1)
                soundID = soundPool.load(context, R.raw.click, 1);
        }
    }
    public static void sound(){
    }
}
