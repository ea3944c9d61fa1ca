/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

class AssortmentPlaceholder {
}
