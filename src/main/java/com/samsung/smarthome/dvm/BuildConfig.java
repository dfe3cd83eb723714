package com.samsung.smarthome.dvm;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
