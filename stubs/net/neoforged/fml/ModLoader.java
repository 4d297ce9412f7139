// Stand-in for FML's mod loading and the game's data pack loading. It loads the mod whose neoforge.mods.toml is on
// the class path, from the class folder that holds it, and reads item data maps and item tags from a data pack folder.
package net.neoforged.fml;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

public final class ModLoader {
    public static final Map<ResourceLocation, DataMapType<?, ?>> DATA_MAP_TYPES = new HashMap<>();

    /**
     * Constructs the @Mod class with a mod bus and a container, registers the mod's @EventBusSubscriber classes on
     * the game bus, and posts the registration events on the mod bus. Classes are found by their annotations, read
     * with ASM, so no other class is loaded.
     */
    public static ModContainer load() throws Exception {
        URL toml = ClassLoader.getSystemResource("META-INF/neoforge.mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+?)\"").matcher(new String(toml.openStream().readAllBytes()));
        modId.find();
        List<Class<?>> mods = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.values == null || !modId.group(1).equals(annotation.values.get(1))) continue;
                    if (annotation.desc.equals(Type.getDescriptor(Mod.class))) mods.add(Class.forName(node.name.replace('/', '.')));
                    if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) subscribers.add(Class.forName(node.name.replace('/', '.')));
                }
            }
        }
        IEventBus modEventBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        for (Class<?> mod : mods) mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(modEventBus, container);
        subscribers.forEach(NeoForge.EVENT_BUS::register);
        modEventBus.post(new RegisterEvent());
        modEventBus.post(new RegisterDataMapTypesEvent(DATA_MAP_TYPES));
        modEventBus.post(new EntityAttributeModificationEvent());
        return container;
    }

    /**
     * Replaces what an earlier data pack loaded with this one's item data maps
     * (data/NAMESPACE/data_maps/item/PATH.json) and item tags (data/NAMESPACE/tags/item/PATH.json).
     */
    @SuppressWarnings("unchecked")
    public static void loadDataPack(Path pack) throws IOException {
        for (Item item : Items.REGISTRY.values()) {
            item.builtInRegistryHolder().tags.clear();
            item.builtInRegistryHolder().dataMaps.clear();
        }
        for (DataMapType<?, ?> type : DATA_MAP_TYPES.values()) {
            Path file = pack.resolve("data/" + type.id().namespace() + "/data_maps/item/" + type.id().path() + ".json");
            if (!Files.exists(file)) continue;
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
