package com.dortalio.palikey;

import java.io.IOException;

/**
 * Extends IOException, so handlers for IOException also catch it.
 */
public class LitFileException extends IOException {
    public LitFileException() {
        super();
    }

    public LitFileException(String message) {
        super(message);
    }
}
