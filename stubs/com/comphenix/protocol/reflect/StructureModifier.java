// Stand-in for ProtocolLib's StructureModifier, written from the plug-in's callers.
package com.comphenix.protocol.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.server.v1_8_R3.DataWatcher;

/**
 * Reads and writes the fields of one kind of a packet object, by their index among the fields of
 * that kind (in declaration order, superclass fields first). Values are converted between the
 * packet's own field types and the types the caller works with.
 */
public class StructureModifier<TField> {

    private final Object target;
    private final List<Field> fields;
    private final Function<Object, TField> toWrapper;
    private final Function<TField, Object> toHandle;

    public StructureModifier(Object target, List<Field> fields, Function<Object, TField> toWrapper, Function<TField, Object> toHandle) {
        this.target = target;
        this.fields = Collections.unmodifiableList(new ArrayList<>(fields));
        this.toWrapper = toWrapper;
        this.toHandle = toHandle;
        for (Field field : this.fields) {
            field.setAccessible(true);
        }
    }

    public TField read(int fieldIndex) {
        Field field = this.field(fieldIndex);
        try {
            return this.toWrapper.apply(field.get(this.target));
        } catch (IllegalAccessException e) {
            throw new FieldAccessException("Cannot read field " + field.getName(), e);
        }
    }

    /** Like read, but null where there is no field at that index. */
    public TField readSafely(int fieldIndex) {
        if (fieldIndex < 0 || fieldIndex >= this.fields.size()) {
            return null;
        }
        return this.read(fieldIndex);
    }

    public StructureModifier<TField> write(int fieldIndex, TField value) {
        Field field = this.field(fieldIndex);
        try {
            field.set(this.target, this.toHandle.apply(value));
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new FieldAccessException("Cannot write field " + field.getName(), e);
        }
        return this;
    }

    /** Gives every non-primitive field that is still null a fitting empty value. */
    public StructureModifier<TField> writeDefaults() {
        for (Field field : this.fields) {
            if (field.getType().isPrimitive()) {
                continue;
            }
            try {
                if (field.get(this.target) == null) {
                    Object value = defaultValue(field.getType());
                    if (value != null) {
                        field.set(this.target, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new FieldAccessException("Cannot write field " + field.getName(), e);
            }
        }
        return this;
    }

    public int size() {
        return this.fields.size();
    }

    public List<Field> getFields() {
        return this.fields;
    }

    public Object getTarget() {
        return this.target;
    }

    private Field field(int fieldIndex) {
        if (fieldIndex < 0 || fieldIndex >= this.fields.size()) {
            throw new FieldAccessException("Field index out of bounds. (Index: " + fieldIndex + ", Size: " + this.fields.size() + ")");
        }
        return this.fields.get(fieldIndex);
    }

    private static Object defaultValue(Class<?> type) {
        if (type == String.class) {
            return "";
        }
        if (type.isArray()) {
            return Array.newInstance(type.getComponentType(), 0);
        }
        if (type.isEnum()) {
            Object[] constants = type.getEnumConstants();
            return constants.length == 0 ? null : constants[0];
        }
        if (type == List.class || type == Collection.class) {
            return new ArrayList<>();
        }
        if (type == Set.class) {
            return new HashSet<>();
        }
        if (type == Map.class) {
            return new HashMap<>();
        }
        if (type == DataWatcher.class) {
            return new DataWatcher(null);
        }
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
