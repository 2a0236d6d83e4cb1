package com.elvoro.bort.reporting.common;

@SuppressWarnings("all")
public final class R {
  private R() {
  }
}
