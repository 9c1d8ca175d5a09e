/*
 * Fills a UserInfoActivity's fields when ARouter injects it: inject fetches the
 * SerializationService through ARouter, casts the target, which must be a UserInfoActivity, and
 * copies the intent's "user_id" string extra into userId.
 */
package com.zenterix.vico.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserInfoActivity substitute = (UserInfoActivity) target;
        substitute.userId = substitute.getIntent().getStringExtra("user_id");
    }
}
