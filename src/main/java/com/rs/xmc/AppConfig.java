/*
 * Holds global mutable settings: debug, verbose and upload switches, request tags, and a 3 MiB
 * (3,145,728-byte) cache size.
 */
package com.rs.xmc;

public class AppConfig {

  public static boolean debugEnabled = false;
  public static boolean verboseEnabled = false;
  public static boolean uploadDisabled = false;

  public static String requestTag = "request_tag";
  public static String persistRequestTag = "persist_request_tag";
  public static long cacheSizeBytes = 3 * 1024 * 1024;

}
