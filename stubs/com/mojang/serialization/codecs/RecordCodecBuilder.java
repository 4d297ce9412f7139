// Stand-in for DataFixerUpper's RecordCodecBuilder: one field of a record codec. Grouped fields, applied to the
// record's constructor, give the record's builder.
package com.mojang.serialization.codecs;

import java.util.function.*;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

public interface RecordCodecBuilder<O, F> {
    F decode(JsonObject object);

    /**
     * Unlike DataFixerUpper's, whose codecs return a DataResult and can also encode, this one only
     * decodes. It throws from getAsJsonObject when the JSON is not an object.
     */
    static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return json -> record.decode(json.getAsJsonObject());
    }

    final class Instance<O> {
        /**
         * DataFixerUpper has group overloads for up to sixteen fields; this stub has only two,
         * eight and twelve.
         */
        public <T1, T2> BiFunction<Instance<O>, BiFunction<T1, T2, O>, RecordCodecBuilder<O, O>> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            // The function ignores its Instance argument, which the library's apply uses. Decoding
            // just reads every field from the same object and passes the values in order, and any
            // exception goes straight out.
            return (instance, function) -> json -> function.apply(t1.decode(json), t2.decode(json));
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8> BiFunction<Instance<O>, Function8<T1, T2, T3, T4, T5, T6, T7, T8, O>, RecordCodecBuilder<O, O>> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
                RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8) {
            return (instance, function) -> json -> function.apply(t1.decode(json), t2.decode(json), t3.decode(json), t4.decode(json),
                    t5.decode(json), t6.decode(json), t7.decode(json), t8.decode(json));
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> BiFunction<Instance<O>, Function12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, O>, RecordCodecBuilder<O, O>> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
                RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8,
                RecordCodecBuilder<O, T9> t9, RecordCodecBuilder<O, T10> t10, RecordCodecBuilder<O, T11> t11, RecordCodecBuilder<O, T12> t12) {
            return (instance, function) -> json -> function.apply(t1.decode(json), t2.decode(json), t3.decode(json), t4.decode(json), t5.decode(json),
                    t6.decode(json), t7.decode(json), t8.decode(json), t9.decode(json), t10.decode(json), t11.decode(json), t12.decode(json));
        }
    }
}
