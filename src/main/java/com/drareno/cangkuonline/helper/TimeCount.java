/*
 * Wraps CountDownTimer so that callers plug in tick and finish callbacks through setters instead
 * of subclassing, and each event is forwarded only when its callback is set. A callback set after
 * start still gets later events, because each field is read when its event fires.
 */
package com.drareno.cangkuonline.helper;

import android.os.CountDownTimer;

public class TimeCount extends CountDownTimer {
    private tickImport tick;
    private finishImport finish;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tick != null) {
            tick.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (finish != null) {
            finish.onFinish();
        }
    }


    public void setTick(tickImport tick) {
        this.tick = tick;
    }

    public void setFinish(finishImport finish) {
        this.finish = finish;
    }

    public interface tickImport {
        public void onTick(long millisUntilFinished);
    }

    public interface finishImport {
        public void onFinish();
    }

}
