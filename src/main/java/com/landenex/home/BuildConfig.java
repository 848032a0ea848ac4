package com.landenex.home;

public final class BuildConfig {}
