// Stand-in for NeoForge's DeferredRegister: holders whose values are made when RegisterEvent reaches the mod bus.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final String namespace;
    private final Map<Holder<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String namespace) { this.namespace = namespace; }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String namespace) { return new DeferredRegister<>(namespace); }
    public Collection<Holder<T>> getEntries() { return entries.keySet(); }

    public Holder<T> register(String name, Supplier<? extends T> supplier) {
        Holder<T> holder = new Holder<>(new ResourceKey<>(ResourceLocation.fromNamespaceAndPath(namespace, name)), null);
        entries.put(holder, supplier);
        return holder;
    }

    public void register(IEventBus modEventBus) {
        // Here every entry is bound on any RegisterEvent, because create ignores its registry key;
        // NeoForge binds entries only on the event for the matching registry.
        modEventBus.addListener(RegisterEvent.class, event -> entries.forEach((holder, supplier) -> holder.bindValue(supplier.get())));
    }
}
