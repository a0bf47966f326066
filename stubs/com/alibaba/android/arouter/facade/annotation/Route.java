// Stand-in for ARouter's @Route (ARouter is not used here: see README). Kept at run time so that
// the ARouter stand-in finds the declared activity whose path matches.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    /**
     * ARouter's also offers group, name, extras, priority.
     */
    String path();
}
