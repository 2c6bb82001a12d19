package com.eldavo.gzpimobile;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
