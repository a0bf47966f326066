/*
 * Presenter whose load step only reacts to the view's redpacket switch. When the switch is off it
 * tells the view to clear; otherwise it does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Float redpackets are off in this version, so the page's slots are only cleared.
 */
public class WiFiMainPresenter extends BasePresenter {

    private final IWiFiMainView view;

    public WiFiMainPresenter(IWiFiMainView view, Context context) {
        super(context);
        this.view = view;
    }

    public void loadData() {
        // With the switch on, nothing is loaded, and onWifiInfoLoaded is never called from this
        // class.
        if (!view.isRedpacketEnabled()) {
            view.clearRedpackets();
        }
    }
}
