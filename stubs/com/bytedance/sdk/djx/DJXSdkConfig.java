/*
 * Stand-in for the short-drama SDK: the SDK configuration and its builder.
 */
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    private boolean debug;
    private boolean newUser;

    private DJXSdkConfig() {
    }

    public static class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        /** Whether the user is new to the app. */
        public Builder newUser(boolean newUser) {
            config.newUser = newUser;
            return this;
        }

        public DJXSdkConfig build() {
            return config;
        }
    }
}
