package com.easemob.chatuidemo.domain;

/**
 * State of a friend or group invitation. The ordinal is what the invite table stores.
 */
public enum InviteStatus {
    BEINVITEED, BEAGREED, BEREFUSED, AGREED, BEAPPLYED
}
