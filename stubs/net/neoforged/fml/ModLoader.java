// Stand-in for FML's mod loading and the game's data pack loading. It loads the mod whose neoforge.mods.toml is on
// the class path, from the class folder that holds it, and reads item data maps and item tags from a data pack folder.
package net.neoforged.fml;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

import com.google.gson.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;
import net.neoforged.neoforge.registries.datamaps.*;

public final class ModLoader {
    public static final Map<ResourceLocation, DataMapType<?, ?>> DATA_MAP_TYPES = new HashMap<>();

    /** Annotations are read with ASM, as FML does, so that no other class is loaded. */
    public static ModContainer load() throws Exception {
        URL toml = ClassLoader.getSystemResource("META-INF/neoforge.mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+?)\"").matcher(new String(toml.openStream().readAllBytes()));
        modId.find();
        IEventBus modEventBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class")).sorted()::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : Objects.requireNonNullElse(node.visibleAnnotations, List.<AnnotationNode>of())) {
                    // Only the first attribute written in the annotation is compared with the mod
                    // id.
                    if (annotation.values == null || !modId.group(1).equals(annotation.values.get(1))) continue;
                    Class<?> type = Class.forName(node.name.replace('/', '.'));
                    if (annotation.desc.equals(Type.getDescriptor(Mod.class))) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modEventBus, container);
                    // Real FML can register such a class on the mod bus instead, as its bus
                    // attribute asks; here it always goes to the game bus.
                    if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) NeoForge.EVENT_BUS.register(type);
                }
            }
        }
        modEventBus.post(new RegisterEvent());
        modEventBus.post(new RegisterDataMapTypesEvent(DATA_MAP_TYPES));
        modEventBus.post(new EntityAttributeModificationEvent());
        return container;
    }

    /** Replaces what an earlier data pack loaded: data/NAMESPACE/data_maps/item/PATH.json and data/NAMESPACE/tags/item/PATH.json. */
    @SuppressWarnings("unchecked")
    public static void loadDataPack(Path pack) throws IOException {
        for (Item item : Items.REGISTRY.values()) {
            item.builtInRegistryHolder().tags.clear();
            item.builtInRegistryHolder().dataMaps.clear();
        }
        for (DataMapType<?, ?> type : DATA_MAP_TYPES.values()) {
            Path file = pack.resolve("data/" + type.id().namespace() + "/data_maps/item/" + type.id().path() + ".json");
            if (!Files.exists(file)) continue;
            // NeoForge data map files may also key values by #tag and carry replace and remove
            // fields; here every key must be the id of an item in Items.REGISTRY.
            for (Map.Entry<String, JsonElement> entry : read(file).getAsJsonObject("values").entrySet()) {
                item(entry.getKey()).dataMaps.put((DataMapType<Item, ?>) type, type.codec().decode(entry.getValue()));
            }
        }
        Path data = pack.resolve("data");
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".json"))::iterator) {
                Path path = data.relativize(file);
                if (path.getNameCount() < 4 || !path.subpath(1, 3).equals(Path.of("tags", "item"))) continue;
                String tagPath = path.subpath(3, path.getNameCount()).toString();
                TagKey<Item> tag = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(path.getName(0).toString(), tagPath.substring(0, tagPath.length() - 5)));
                // Real tag files may also list #tags, optional entries and a replace flag; here
                // each value must be a plain id of a registered item, and an unknown id throws.
                for (JsonElement id : read(file).getAsJsonArray("values")) item(id.getAsString()).tags.add(tag);
            }
        }
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static Holder<Item> item(String id) {
        return Objects.requireNonNull(Items.REGISTRY.get(ResourceLocation.parse(id)), "Unknown item " + id).builtInRegistryHolder();
    }
}
