// Stand-in for ARouter's com.alibaba.android.arouter.facade.template.ISyringe: the injector that a
// "<Class>$$ARouter$$Autowired" class implements to copy intent extras into fields of <Class>.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
