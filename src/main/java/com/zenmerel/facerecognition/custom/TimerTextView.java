/*
 * Counts down once per second by posting itself to its own message queue. setDurations keeps a
 * copy of the start value so that the else branch of run can restore it. stopRun only clears the
 * flag, so the reset text appears on the next tick.
 */
package com.zenmerel.facerecognition.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmerel.facerecognition.R;

public class TimerTextView extends android.support.v7.widget.AppCompatTextView implements Runnable{
    private int durations;
    private int tempDuration;
    private boolean run=false;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDurations(int durations){
        this.durations = durations;
        this.tempDuration = durations;
    }
    private void ComputeTime(){
        this.durations--;
        if (this.durations < 1) {
            this.stopRun();
        }
    }
    public boolean isRun(){
        return this.run;
    }
    /*开始运行*/
    public void beginRun(){
        this.run=true;
        setTextColor(getResources().getColor(R.color.white_textcolor));
        this.run();
    }
    /*停止运行*/
    public void stopRun(){
        this.run=false;
    }

    //每一秒执行一次run
    @Override
    public void run() {
        if (this.run) {
            ComputeTime();
            String strTime = this.durations + "秒";
            setText(strTime);
            // With setDurations(61) the ticks show 60秒 down to 0秒, and one second later the text
            // resets.
            this.postDelayed(this,1000);
        } else {
            this.removeCallbacks(this);
            setText("重新获取");
            this.durations=this.tempDuration;
            setTextColor(getResources().getColor(R.color.white_textcolor));
        }
    }
}
