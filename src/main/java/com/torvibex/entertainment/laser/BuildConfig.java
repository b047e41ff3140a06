package com.torvibex.entertainment.laser;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
