/*
 * Counts down on a Handler: start fixes a deadline on the elapsed-realtime clock and sends message
 * 1, and each handled message either finishes, waits out a final partial interval, or ticks and
 * reschedules itself. Start, cancel and the message handler lock the same instance, so a cancel
 * cannot interleave with a tick being processed.
 */
package com.tencent.cloud.huiyansdkface.facelight.countdown;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer2
{
  private Handler handler;
  private boolean cancelled = false;
  
  private long stopTimeMillis;
  
  private final long millisInFuture;
  
  private final long countDownInterval;
  
  /**
   * The Handler binds to the looper of the constructing thread, so callbacks run there.
   */
  public CountDownTimer2(long millisInFuture, long countDownInterval) {this.handler = new Handler()
      {
        @Override
        public void handleMessage(Message msg)
        {
          synchronized (CountDownTimer2.this)
          {
            // Catches a message already being dispatched when cancel ran.
            if (CountDownTimer2.this.cancelled) {
              return;
            }
            long millisLeft = CountDownTimer2.this.stopTimeMillis - SystemClock.elapsedRealtime();
            
            if (millisLeft <= 0L) {
              CountDownTimer2.this.onFinish();
            } else if (millisLeft < CountDownTimer2.this.countDownInterval)
            {
              // Less than one interval remains: no tick, just wait until the deadline.
              sendMessageDelayed(
                obtainMessage(1), 
                millisLeft);
            } else {
              long lastTickStart = SystemClock.elapsedRealtime();
              CountDownTimer2.this.onTick(millisLeft);
              
              // skip ticks that were missed while onTick ran
              long delay = lastTickStart + CountDownTimer2.this.countDownInterval - SystemClock.elapsedRealtime();
              // With interval 1000 and a 2500 ms onTick, delay goes -1500, -500, then 500,
              // skipping two ticks.
              while (delay < 0L) { delay += CountDownTimer2.this.countDownInterval; }
              sendMessageDelayed(
                obtainMessage(1), delay);
            }
          }
        }
      };
    
    this.millisInFuture = millisInFuture;
    this.countDownInterval = countDownInterval;
  }
  
  public final synchronized void cancel()
  {
    this.cancelled = true;
    // Both steps are needed: the flag stops in-flight messages, removal drops queued ones.
    this.handler.removeMessages(1);
  }
  
  public abstract void onTick(long millisUntilFinished);
  
  public abstract void onFinish();
  
  /**
   * Clearing the flag lets a cancelled timer be restarted.
   */
  public final synchronized CountDownTimer2 start() { this.cancelled = false;
    // Zero or negative duration calls onFinish synchronously with no tick.
    if (this.millisInFuture <= 0L) {
      onFinish();
      return this;
    }
    this.stopTimeMillis = (SystemClock.elapsedRealtime() + this.millisInFuture);
    this.handler.sendMessage(this.handler.obtainMessage(1));
    return this;
  }
}
