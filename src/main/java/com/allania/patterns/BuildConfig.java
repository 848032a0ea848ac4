package com.allania.patterns;

public final class BuildConfig {
}
