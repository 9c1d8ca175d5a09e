// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.common.activity.UI (base class of its screens).
package com.netease.nim.uikit.common.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class UI extends AppCompatActivity {
}
