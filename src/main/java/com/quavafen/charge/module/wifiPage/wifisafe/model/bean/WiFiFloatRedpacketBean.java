/*
 * Holds the WiFi page's treasure count, treasure coin, next sign time and float redpacket list.
 * The fields have no setters or constructor; unset numbers stay 0 and the list stays null.
 */
package com.quavafen.charge.module.wifiPage.wifisafe.model.bean;

import java.util.List;

/**
 * The WiFi page's treasure and float redpackets.
 */
public class WiFiFloatRedpacketBean {

    private int wiFiTreasureCount;
    private int treasureCoin;
    private long nextSignTimeMillis;
    /**
     * May be null, so callers must check it before iterating.
     */
    private List<FloatRedpacketInfo> wiFiUserFloatCoinDtos;

    public int getWiFiTreasureCount() {
        return wiFiTreasureCount;
    }

    public int getTreasureCoin() {
        return treasureCoin;
    }

    public long getNextSignTimeMillis() {
        return nextSignTimeMillis;
    }

    public List<FloatRedpacketInfo> getWiFiUserFloatCoinDtos() {
        return wiFiUserFloatCoinDtos;
    }

    /**
     * One float redpacket, identified only by coinId, which is 0 unless set.
     */
    public static class FloatRedpacketInfo {
        private int coinId;

        public int getCoinId() {
            return coinId;
        }
    }
}
