/*
 * Runs as the logout callback: it writes a log line, turns off XmossSdk's outside feature, then
 * shows the "已完成注销" message.
 */
package com.quavafen.charge.module.logout;

import com.net.core.AppHelper;
import com.quavafen.stepaward.business.utils.LogUtils;
import com.xmiles.sceneadsdk.logout.IBeforeLogoutHint;
import com.xmiles.xmoss.XmossSdk;

public class BeforeLogoutHandler implements IBeforeLogoutHint {
    @Override
    public void run() {
        LogUtils.log("logouttag", "用户注销回调, 关闭来电秀外广");
        XmossSdk.setOutsideEnabled(false);
        AppHelper.showMessage("已完成注销");
    }
}
