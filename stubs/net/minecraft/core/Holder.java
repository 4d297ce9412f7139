// Stand-in for Minecraft's Holder with NeoForge's data maps: a registry entry with its key, its tags and its data map values.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.neoforged.neoforge.registries.datamaps.*;

public class Holder<T> {
    private final ResourceKey<T> key;
    private T value;
    /** Filled by the data pack loader. */
    public final Set<TagKey<T>> tags = new HashSet<>();
    public final Map<DataMapType<T, ?>, Object> dataMaps = new HashMap<>();

    public Holder(ResourceKey<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    public T value() { return value; }
    public void bindValue(T value) { this.value = value; }
    public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
    public boolean is(ResourceKey<T> key) { return this.key.equals(key); }
    public boolean is(TagKey<T> tag) { return tags.contains(tag); }

    @SuppressWarnings("unchecked")
    public <A> A getData(DataMapType<T, A> type) { return (A) dataMaps.get(type); }
}
