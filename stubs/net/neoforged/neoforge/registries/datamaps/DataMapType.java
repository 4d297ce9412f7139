// Stand-in for NeoForge's DataMapType: a value attached to a registry's entries by data packs, decoded with its codec.
package net.neoforged.neoforge.registries.datamaps;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public record DataMapType<R, T>(ResourceLocation id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
    public static <T, R> Builder<T, R> builder(ResourceLocation id, ResourceKey<Registry<R>> registry, Codec<T> codec) {
        return new Builder<>(new DataMapType<>(id, registry, codec));
    }

    public record Builder<T, R>(DataMapType<R, T> build) {
        /** There is no network here, so nothing is sent. */
        public Builder<T, R> synced(Codec<T> networkCodec, boolean mandatory) { return this; }
    }
}
