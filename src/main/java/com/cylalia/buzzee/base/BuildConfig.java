package com.cylalia.buzzee.base;

public final class BuildConfig {
}
