package com.cylalia.buzzee.toy;

public final class BuildConfig {
}
