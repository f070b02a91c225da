/*
 * Plays one short sample: the constructor builds a single-stream pool on the ring stream, load or
 * loadDefault stores the sample id, play uses that id, and release frees the pool.
 */
package com.alvolio.manage.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.alvolio.manage.R;

public class SoundPoolUtil {
    private SoundPool mSoundPool;
    /**
     * -1 means nothing has been loaded yet, so play does nothing until load runs.
     */
    private int mSoundId = -1;

    public SoundPoolUtil() {
        mSoundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
    }

    /**
     * 默认声音
     */
    public void loadDefault(Context context) {
        load(context, R.raw.voice_correct);
    }

    public void load(Context context, int resId) {
        mSoundId = mSoundPool.load(context, resId, 1);
    }

    public void play() {
        if (mSoundId == -1) return;
        // Full left and right volume, priority 1, no loop, normal playback rate.
        mSoundPool.play(mSoundId, 1, 1, 1, 0, 1);
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
        }
    }
}
