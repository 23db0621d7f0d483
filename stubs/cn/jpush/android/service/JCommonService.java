// Stand-in for JPush's JCommonService, the service an app subclasses to keep JPush's connection;
// the stand-in keeps no connection, so binding gives nothing.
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
