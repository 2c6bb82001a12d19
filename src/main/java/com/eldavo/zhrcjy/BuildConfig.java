package com.eldavo.zhrcjy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
