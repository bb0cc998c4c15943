/*
 * Stand-in for the AnyThink/TopOn ad SDK: what a download-type ad asks the app to confirm. The
 * stand-in ads are never of that type, so it carries nothing.
 */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
