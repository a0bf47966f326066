// Stand-in for ARouter's ISyringe: what the checked-in X$$ARouter$$Autowired classes implement.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
