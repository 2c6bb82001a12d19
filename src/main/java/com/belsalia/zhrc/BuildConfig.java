package com.belsalia.zhrc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
