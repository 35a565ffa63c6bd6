/*
 * Logger2 implementation that keeps the tag given at construction.
 */
package eventbus;

import bus.Logger2;

public class TaggedLogger implements Logger2 {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

}
