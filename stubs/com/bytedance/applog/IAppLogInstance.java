/*
 * Stand-in for the attribution SDK's AppLog: one log instance (init with a configuration, then start).
 */
package com.bytedance.applog;

import android.content.Context;

public interface IAppLogInstance {
    void init(Context context, InitConfig config);

    void start();
}
