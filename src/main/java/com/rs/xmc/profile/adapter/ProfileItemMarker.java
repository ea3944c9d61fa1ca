/*
 * Declares no methods; implementing it only tags a type with this interface.
 */
package com.rs.xmc.profile.adapter;

public interface ProfileItemMarker {
}
