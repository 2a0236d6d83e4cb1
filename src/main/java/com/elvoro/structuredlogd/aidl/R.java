package com.elvoro.structuredlogd.aidl;

@SuppressWarnings("all")
public final class R {
  private R() {
  }
}
