/*
 * ARouter injector for SystemMessageActivity: inject casts its argument to that activity and sets
 * msgType from the "type" intent extra, keeping the current msgType when the extra is absent. It
 * also looks up the SerializationService.
 */
package com.zenterix.vico.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemMessageActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemMessageActivity substitute = (SystemMessageActivity)target;
    substitute.msgType = substitute.getIntent().getIntExtra("type", substitute.msgType);
  }
}
