package com.dortalio.palikey;

/**
 * Declaration order sets ordinals: DISABLED 0, NOT_DONE 1, DONE 2.
 */
enum State {
	DISABLED, NOT_DONE, DONE;
}
