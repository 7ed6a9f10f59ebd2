// Stand-in for JPush's UPS switch callback, a plain stand-in so the app's code can run.
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    /** 0 is success. */
    void onResult(int returnCode);
}
