// Stand-in for ARouter's com.alibaba.android.arouter.facade.service.SerializationService (the service that turns
// objects to and from extras). The app declares no implementation, so ARouter.navigation(SerializationService.class)
// answers null.
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
