/*
 * An empty interface; implementers take on no methods whatsoever.
 */
package com.rs.xmc.callback;

public interface PlainCallback {

}
