// Stand-in for Mojang's Codec library: a two-way mapping between a value and its stored string.
package com.mojang.serialization;

import java.util.function.Function;

/**
 * Unlike Mojang's Codec, decoding here cannot fail or return a DataResult.
 */
public record Codec<A>(Function<String, A> decode, Function<A, String> encode) {

    public static final Codec<String> STRING = new Codec<>(s -> s, s -> s);

    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return new Codec<>(decode.andThen(to), from.andThen(encode));
    }
}
