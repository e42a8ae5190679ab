// Stand-in for Mojang's brigadier, not the library: only what the dormelio mod reaches.
package com.mojang.brigadier.context;

public class CommandContextBuilder<S> {

    private final S source;

    public CommandContextBuilder(S source) {
        this.source = source;
    }

    /** Who runs the command. */
    public S getSource() {
        return source;
    }
}
