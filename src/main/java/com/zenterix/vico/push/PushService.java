/*
 * Extends the JPush common service unchanged, inheriting all its behavior.
 */
package com.zenterix.vico.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
