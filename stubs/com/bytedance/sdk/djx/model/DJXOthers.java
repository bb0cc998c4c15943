/*
 * Stand-in for the short-drama SDK: the extra facts a service answer carries beside its data (none
 * yet for the calls the app makes).
 */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
