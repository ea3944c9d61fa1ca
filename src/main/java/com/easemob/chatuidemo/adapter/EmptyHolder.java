/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.easemob.chatuidemo.adapter;

class EmptyHolder {
}
