// Stand-in for ARouter's com.alibaba.android.arouter.facade.annotation.Autowired: marks a field filled from the
// intent extra `name` by the class's "$$ARouter$$Autowired" injector.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
    String name() default "";
}
