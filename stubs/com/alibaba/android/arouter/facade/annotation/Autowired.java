// Stand-in for ARouter's @Autowired: marks the fields that the checked-in X$$ARouter$$Autowired
// classes fill from the intent's extras.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Run-time retained; ARouter's is class-retained.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Autowired {
}
