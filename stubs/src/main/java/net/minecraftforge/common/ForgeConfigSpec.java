// Stand-in (stubs/) of Forge's config spec on night-config: each value reads from the config last
// accepted, and reads as its default while missing, ill-typed or out of range.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config = CommentedConfig.inMemory();

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    /**
     * The data is stored without being checked or corrected, whereas Forge's spec corrects an
     * invalid config when it accepts it.
     */
    public void acceptConfig(CommentedConfig data) {
        config = data;
    }

    /** Writes the default and comment of every value that the config lacks or holds invalid, as Forge does for a new file. */
    public void correct(CommentedConfig data) {
        // Entries that no value here defines are left in the config, while Forge's correction
        // removes them.
        for (ConfigValue<?> v : values) {
            if (!v.valid.test(data.get(v.path))) data.set(v.path, v.defaultValue);
            data.setComment(v.path, v.comment);
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String text) {
            comment = text;
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value, String name) {
            value.path.addAll(section);
            // A dotted name stays one path element here, while Forge splits a dotted name into
            // nested sections.
            value.path.add(name);
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(defaultValue), name);
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(defaultValue, defaultValue.getClass()::isInstance, v -> (T) v), name);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(defaultValue, min, max), name);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(defaultValue, min, max), name);
        }

        /** A file holds the constant's name; the value reads as the constant. */
        public <T extends Enum<T>> EnumValue<T> defineEnum(String name, T defaultValue) {
            return add(new EnumValue<>(defaultValue), name);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        final List<String> path = new ArrayList<>();
        final T defaultValue;
        final Predicate<Object> valid;
        final Function<Object, T> read;
        String comment;
        ForgeConfigSpec spec;

        ConfigValue(T defaultValue, Predicate<Object> valid, Function<Object, T> read) {
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.read = read;
        }

        public T get() {
            Object raw = spec.config.get(path);
            return valid.test(raw) ? read.apply(raw) : defaultValue;
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue, Boolean.class::isInstance, Boolean.class::cast);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, int min, int max) {
            super(defaultValue, v -> v instanceof Integer i && i >= min && i <= max, Integer.class::cast);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue, v -> v instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max,
                    v -> ((Number) v).doubleValue());
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(T defaultValue) {
            // Names match case-sensitively here, while Forge's defineEnum by default accepts a
            // constant's name in any case.
            super(defaultValue, v -> v != null && Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants())
                            .anyMatch(c -> c == v || c.name().equals(v)),
                    v -> Enum.valueOf(defaultValue.getDeclaringClass(), v.toString()));
        }
    }
}
