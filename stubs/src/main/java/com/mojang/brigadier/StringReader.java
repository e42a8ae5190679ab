// Stand-in for Mojang's brigadier, not the library: only what the dormelio mod reaches.
package com.mojang.brigadier;

/** The typed command line. */
public class StringReader {

    private final String string;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
