package com.norranex.drugspricelistkeralaoffline;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
