/*
 * Plays short sound effects through one SoundPool held in static fields. initSoundPool must run
 * first, because play reads the context, the pool and the id map that it sets.
 */
package com.drareno.cangkuonline.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.drareno.cangkuonline.R;

import java.util.HashMap;
import java.util.Map;

public class SoundUtils {

    public static Context context;
    public static SoundPool sp;// 声明一个SoundPool
    public static Map<Integer, Integer> suondMap;// 存放声音id和音频id

    /*
     * 初始化声音
     */
    public static void initSoundPool(Context ctx) {
        context = ctx;
        // The pool allows a single stream at a time, so starting a sound while another plays makes
        // the pool stop one of them.
        sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);// 创建一个SoundPool对象
        suondMap = new HashMap<Integer, Integer>();// 创建一个HashMap对象
        // Key 1 maps to the pool's sample id for the beep resource. SoundPool decodes it
        // asynchronously, so a play right after init may be silent.
        suondMap.put(1, sp.load(ctx, R.raw.beep, 1));
    }

    /**
     * @param soundId：表示声音的id
     * @param loop：循环次数，传入-1表示为循环播放
     */
    public static void play(int soundId, int loop) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Only key 1 is registered, so any other soundId yields null, and unboxing it throws
        // NullPointerException.
        sp.play(suondMap.get(soundId), streamVolumeCurrent, streamVolumeCurrent, 1, loop, 1);
    }
}
