// Stand-in for Megvii's com.megvii.livenesslib.LivenessActivity (the camera face liveness check). There is no
// liveness engine here: the screen closes at once with RESULT_CANCELED and no result data.
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
