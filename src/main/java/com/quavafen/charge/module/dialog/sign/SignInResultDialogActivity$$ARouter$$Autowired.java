/*
 * Copies six launch extras into a SignInResultDialogActivity passed as target. The "enter" and
 * "jumpUrl" strings become null when absent, while the three int extras and the WiFi-detect
 * boolean fall back to the field's current value. The sign-in dialog always sends "multiple",
 * "enter" and "rewardCoin", but sends the jump fields and the flag only with a jump module.
 */
package com.quavafen.charge.module.dialog.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignInResultDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignInResultDialogActivity substitute = (SignInResultDialogActivity)target;
    substitute.enterSource = substitute.getIntent().getStringExtra("enter");
    // rewardCoin and multiple keep their defaults of 0 if the extras are missing, which leaves the
    // reward ad unloaded.
    substitute.rewardCoin = substitute.getIntent().getIntExtra("rewardCoin", substitute.rewardCoin);
    substitute.multiple = substitute.getIntent().getIntExtra("multiple", substitute.multiple);
    substitute.jumpType = substitute.getIntent().getIntExtra("jumpType", substitute.jumpType);
    substitute.jumpUrl = substitute.getIntent().getStringExtra("jumpUrl");
    substitute.fromWiFiDetect = substitute.getIntent().getBooleanExtra("isFromWiFiDetect", substitute.fromWiFiDetect);
  }
}
