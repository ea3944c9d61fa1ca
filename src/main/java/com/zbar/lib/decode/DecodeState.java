package com.zbar.lib.decode;

/**
 * Where the scan loop of CaptureHandler stands.
 */
enum DecodeState {
    PREVIEW, SUCCESS, DONE
}
