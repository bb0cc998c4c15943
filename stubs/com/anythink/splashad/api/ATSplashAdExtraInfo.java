/*
 * Stand-in for the AnyThink/TopOn ad SDK: extra facts about a closed splash ad (none here).
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
