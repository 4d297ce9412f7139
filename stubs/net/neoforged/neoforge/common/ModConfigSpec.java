// Stand-in for NeoForge's ModConfigSpec: config values kept in memory. No config file is read, so ranges are not applied.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    public static class Builder {
        public ConfigValue<Double> defineInRange(String path, double defaultValue, double min, double max) { return new ConfigValue<>(defaultValue); }
        public ConfigValue<Boolean> define(String path, boolean defaultValue) { return new ConfigValue<>(defaultValue); }
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T value) { this.value = value; }
        /**
         * Returns the default even before loading, unlike NeoForge, which throws then.
         */
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }
}
