package com.dortalio.palikey;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
