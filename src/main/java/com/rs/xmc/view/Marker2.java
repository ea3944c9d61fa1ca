/*
 * Empty interface with no methods; implementing it adds only a type.
 */
package com.rs.xmc.view;

public interface Marker2 {

}
