/*
 * View contract: WiFiMainPresenter reads the redpacket switch here and tells the view to clear its
 * slots.
 */
package unnamed;

import com.quavafen.charge.module.wifiPage.wifisafe.model.bean.WiFiFloatRedpacketBean;

public interface IWiFiMainView {

    boolean isRedpacketEnabled();

    void onWifiInfoLoaded(WiFiFloatRedpacketBean bean);

    void clearRedpackets();
}
