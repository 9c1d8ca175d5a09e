/*
 * Copies launch extras from the activity's Intent into the matching public fields of
 * PublishVicoActivity when ARouter injection runs on it. String extras overwrite their field,
 * becoming null when absent, while the int and boolean reads pass the field's current value as the
 * default, so a missing extra leaves that field unchanged.
 */
package com.zenterix.vico.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishVicoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up first, but none of the field reads below go through
    // it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects inject to be called with a PublishVicoActivity; any other target throws
    // ClassCastException.
    PublishVicoActivity substitute = (PublishVicoActivity)target;
    substitute.details = substitute.getIntent().getStringExtra("details");
    substitute.location = substitute.getIntent().getStringExtra("location");
    substitute.releaseLatitude = substitute.getIntent().getStringExtra("releaseLatitude");
    substitute.releaseLongitude = substitute.getIntent().getStringExtra("releaseLongitude");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.dynamicTypeName = substitute.getIntent().getStringExtra("dynamicTypeName");
    substitute.voiceUrl = substitute.getIntent().getStringExtra("voiceUrl");
    substitute.adviceUser = substitute.getIntent().getStringExtra("adviceUser");
    substitute.draftId = substitute.getIntent().getIntExtra("", substitute.draftId);
    substitute.dynamicType = substitute.getIntent().getIntExtra("dynamicType", substitute.dynamicType);
    substitute.voiceTime = substitute.getIntent().getIntExtra("voiceTime", substitute.voiceTime);
    substitute.isFromBox = substitute.getIntent().getBooleanExtra("isFromBox", substitute.isFromBox);
  }
}
