// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The indexed metadata values of an entity. */
public class DataWatcher {

    private final Entity entity;
    private final Map<Integer, Object> values = new LinkedHashMap<>();
    /** Indexes changed by watch since the last {@link #b()}. */
    private final Set<Integer> dirty = new LinkedHashSet<>();

    public DataWatcher(Entity entity) {
        this.entity = entity;
    }

    /** Registers a new value at an index. */
    public synchronized void a(int index, Object value) {
        if (this.values.containsKey(index)) {
            throw new IllegalArgumentException("Duplicate id value for " + index + "!");
        }
        this.values.put(index, value);
    }

    /** Changes the value at an index already registered. */
    public synchronized void watch(int index, Object value) {
        Object old = this.values.put(index, value);
        if (old == null ? value != null : !old.equals(value)) {
            this.dirty.add(index);
        }
    }

    /** The changed values, which are then no longer marked as changed. */
    public synchronized Map<Integer, Object> b() {
        Map<Integer, Object> changed = new LinkedHashMap<>();
        for (Integer index : this.dirty) {
            changed.put(index, this.values.get(index));
        }
        this.dirty.clear();
        return changed;
    }

    /** All the values. */
    public synchronized Map<Integer, Object> c() {
        return new LinkedHashMap<>(this.values);
    }

    public synchronized Object get(int index) {
        return this.values.get(index);
    }

    public synchronized boolean has(int index) {
        return this.values.containsKey(index);
    }

    public synchronized byte getByte(int index) {
        return (Byte) this.values.get(index);
    }
}
