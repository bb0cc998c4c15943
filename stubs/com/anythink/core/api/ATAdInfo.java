/*
 * Stand-in for the AnyThink/TopOn ad SDK: the facts about a shown ad. A stand-in ad comes from no
 * network, so the firm id and eCPM are 0 and the network placement id is empty.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return "";
    }

    public double getEcpm() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + topOnPlacementId + "}";
    }
}
