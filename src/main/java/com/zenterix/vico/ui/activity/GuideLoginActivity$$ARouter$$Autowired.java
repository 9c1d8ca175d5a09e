/*
 * Copies the intent's "title" and "login_message" string extras into GuideLoginActivity's
 * dialogTitle and dialogMessage, which stay null when an extra is absent; it also looks up a
 * SerializationService through ARouter.
 */
package com.zenterix.vico.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GuideLoginActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);;
    GuideLoginActivity substitute = (GuideLoginActivity)target;
    substitute.dialogTitle = substitute.getIntent().getStringExtra("title");
    substitute.dialogMessage = substitute.getIntent().getStringExtra("login_message");
  }
}
