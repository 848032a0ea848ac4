package com.allania.landenex;

public final class BuildConfig {
}
