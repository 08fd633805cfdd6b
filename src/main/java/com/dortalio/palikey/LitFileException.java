/*
 * Checked IOException subtype with an optional message, caught like any IOException.
 */
package com.dortalio.palikey;

import java.io.IOException;

public class LitFileException extends IOException {
    public LitFileException() {
        super();
    }

    public LitFileException(String message) {
        super(message);
    }
}
