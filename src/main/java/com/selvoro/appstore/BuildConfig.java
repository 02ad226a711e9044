package com.selvoro.appstore;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
