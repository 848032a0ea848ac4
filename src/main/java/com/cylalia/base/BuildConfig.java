package com.cylalia.base;

public final class BuildConfig {
}
