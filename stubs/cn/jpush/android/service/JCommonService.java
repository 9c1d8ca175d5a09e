// Stand-in for JPush's cn.jpush.android.service.JCommonService (the service an app subclasses to host the push
// connection). There is no push connection here; the service accepts no binding.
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
