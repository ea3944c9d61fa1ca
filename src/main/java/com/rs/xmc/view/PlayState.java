/*
 * Two playback states, START and PAUSE, each holding a private integer code.
 */
package com.rs.xmc.view;

/**
 * 播放状态
 *
 */
public enum PlayState {
	START(1),
	PAUSE(2);
	private int value;
	PlayState(int value){
		this.value = value;
	}
}
