// Stand-in for JPush's JCommonService, a plain stand-in so the app's code can run: the base of the
// app's push service, which binds nothing here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
