package com.cylalia.components.tool.utilcode.lib;

public final class BuildConfig {
}
