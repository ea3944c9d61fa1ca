/*
 * Empty class whose Class object JsonHelper.getInstance synchronizes on.
 */
package com.rs.xmc.util;

public class SyncLock {
    /**
     * 提供同步锁用
     */
}
