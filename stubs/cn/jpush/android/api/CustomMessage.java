// Stand-in for JPush's CustomMessage, a plain stand-in so the app's code can run: the app's
// receiver only logs that one arrived.
package cn.jpush.android.api;

public class CustomMessage {
}
