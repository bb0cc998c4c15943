/*
 * Stand-in for the XUpdate library (no registry here serves it): its global configuration. The
 * chain keeps the settings, the common request params and the HTTP service, and init keeps the
 * application; the app starts no update check, so nothing here checks, asks or installs.
 */
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    private Application application;
    private boolean debug;
    private boolean wifiOnly = true;
    private boolean get;
    private boolean autoMode;
    private boolean silentInstall = true;
    private final Map<String, Object> params = new TreeMap<>();
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    /** Whether updates are checked only on Wi-Fi. */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        wifiOnly = isWifiOnly;
        return this;
    }

    /** Whether the update check is a GET (else a POST). */
    public XUpdate isGet(boolean isGet) {
        get = isGet;
        return this;
    }

    /** Whether an update is downloaded and installed without asking. */
    public XUpdate isAutoMode(boolean isAutoMode) {
        autoMode = isAutoMode;
        return this;
    }

    /** Adds a param that every update check sends. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean support) {
        silentInstall = support;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public void init(Application app) {
        application = app;
    }
}
