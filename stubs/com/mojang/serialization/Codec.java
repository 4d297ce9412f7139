// Stand-in for DataFixerUpper's Codec: decodes a value from JSON, the only format data packs use here.
package com.mojang.serialization;

import java.util.*;

import com.google.gson.*;

public interface Codec<A> {
    Codec<Double> DOUBLE = JsonElement::getAsDouble;

    /**
     * Returns the value itself, where DataFixerUpper's Codec returns a DataResult.
     */
    A decode(JsonElement json);

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return object -> object.has(name) ? Optional.of(decode(object.get(name))) : Optional.empty();
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return object -> object.has(name) ? decode(object.get(name)) : defaultValue;
    }
}
