/*
 * Carries a time value and a flag saying whether to wait; the constructor sets both.
 */
package com.prilenia.xicheapp.data.local;

public class WaitEvent {
    public long time;
    public boolean needWait;

    public WaitEvent(long time, boolean needWait) {
        this.time = time;
        this.needWait = needWait;
    }
}
