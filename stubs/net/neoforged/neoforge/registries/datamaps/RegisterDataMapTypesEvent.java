// Stand-in for NeoForge's RegisterDataMapTypesEvent: registers data map types by id.
package net.neoforged.neoforge.registries.datamaps;

import java.util.*;

import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterDataMapTypesEvent extends Event {
    private final Map<ResourceLocation, DataMapType<?, ?>> types;

    public RegisterDataMapTypesEvent(Map<ResourceLocation, DataMapType<?, ?>> types) {
        this.types = types;
    }

    public <T, R> void register(DataMapType<R, T> type) {
        // A repeated id silently replaces the earlier type here, whereas NeoForge throws.
        types.put(type.id(), type);
    }
}
