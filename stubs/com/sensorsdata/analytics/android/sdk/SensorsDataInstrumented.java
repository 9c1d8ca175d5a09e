// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented: marks a method
// that carries instrumented tracking calls.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SensorsDataInstrumented {
}
