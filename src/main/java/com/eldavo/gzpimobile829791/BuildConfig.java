package com.eldavo.gzpimobile829791;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
