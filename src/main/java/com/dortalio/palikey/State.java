/*
 * Three-valued status: disabled, not yet done, or done.
 */
package com.dortalio.palikey;

enum State {
	DISABLED, NOT_DONE, DONE;
}
