/*
 * Declares a package-private class that has no declared members at all.
 */
package com.rs.xmc.explore.address;

class EmptyAddressHolder {
}
