package com.rs.xmc.profile;

import com.rs.xmc.profile.adapter.ProfileItemMarker;

/**
 * Holds a reference to the profile fragment and implements ProfileItemMarker, without adding any
 * methods of its own.
 */
class ProfileAdapterCallback implements ProfileItemMarker {

    final ProfileFragment2 profileFragment;

    ProfileAdapterCallback(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }
}
