package com.belsalia.gdrsj;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
