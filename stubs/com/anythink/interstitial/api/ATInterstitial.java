/*
 * Stand-in for the AnyThink/TopOn ad SDK: the interstitial ad class; only its scenario statistic
 * call is used, which the stand-in has nowhere to send.
 */
package com.anythink.interstitial.api;

public class ATInterstitial {
    /** Marks that the app reached a place where it may show the placement's ad (statistics only). */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}
