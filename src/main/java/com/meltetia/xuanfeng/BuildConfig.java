package com.meltetia.xuanfeng;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
