/*
 * Copies launch-Intent extras into a ReportActivity when ARouter injection runs: the "user_id"
 * string and the "type" int, after it fetches the router's serialization service.
 */
package com.zenterix.vico.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.reportedUserId = substitute.getIntent().getStringExtra("user_id");
    // Without a "type" extra the field keeps its current value.
    substitute.reportType = substitute.getIntent().getIntExtra("type", substitute.reportType);
  }
}
