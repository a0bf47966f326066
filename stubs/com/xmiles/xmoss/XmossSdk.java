// Stand-in for the Xmoss SDK: keeps its outside-display switch.
package com.xmiles.xmoss;

public final class XmossSdk {
    private static boolean outsideEnabled = true;

    private XmossSdk() {
    }

    public static void setOutsideEnabled(boolean enabled) {
        outsideEnabled = enabled;
    }

    public static boolean isOutsideEnabled() {
        return outsideEnabled;
    }
}
