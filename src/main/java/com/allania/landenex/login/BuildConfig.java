package com.allania.landenex.login;

public final class BuildConfig {
}
