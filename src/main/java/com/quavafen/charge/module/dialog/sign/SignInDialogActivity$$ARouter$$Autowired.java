/*
 * Copies launch extras into a SignInDialogActivity passed as target: the "enter" string goes to
 * enterSource and the "isFromWiFiDetect" boolean goes to fromWiFiDetect.
 */
package com.quavafen.charge.module.dialog.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignInDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignInDialogActivity substitute = (SignInDialogActivity)target;
    // getStringExtra gives null when "enter" is absent, and that null overwrites any value already
    // in the field.
    substitute.enterSource = substitute.getIntent().getStringExtra("enter");
    // The field's current value is the default, so a missing extra leaves fromWiFiDetect as it
    // was.
    substitute.fromWiFiDetect = substitute.getIntent().getBooleanExtra("isFromWiFiDetect", substitute.fromWiFiDetect);
  }
}
