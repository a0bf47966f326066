/*
 * Immutable event with two flags fixed at construction; receivers read them through the getters
 * and decide whether to act now or wait.
 */
package com.quavafen.stepaward.business.event;

/**
 * Posted when the sign-in result dialog closes.
 */
public class SignInResultCloseEvent {
    private final boolean deferred;
    private final boolean fromWiFiDetect;

    /**
     * @param deferred       a jump was taken, so the page waits for its onResume
     * @param fromWiFiDetect the sign-in was opened by the WiFi detection
     */
    public SignInResultCloseEvent(boolean deferred, boolean fromWiFiDetect) {
        this.deferred = deferred;
        this.fromWiFiDetect = fromWiFiDetect;
    }

    public boolean isDeferred() {
        return deferred;
    }

    public boolean isFromWiFiDetect() {
        return fromWiFiDetect;
    }
}
