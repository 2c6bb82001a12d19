package com.belsalia.zhrcjy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
