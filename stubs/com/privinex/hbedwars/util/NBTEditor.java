// Stand-in for the NBTEditor library class (no registry serves it), written from the plug-in's
// callers. The real class edits the NBT of items and entities; this one keeps each object's tags in
// a map held here, keyed by the object itself (its identity). set on an ItemStack returns a tagged
// copy, as the real one does; set on anything else tags the object itself. A copy made elsewhere
// (e.g. ItemStack.clone()) carries no tags.
package com.privinex.hbedwars.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public final class NBTEditor {

    private static final Map<Key, Map<Object, Object>> TAGS = new HashMap<>();
    private static final ReferenceQueue<Object> QUEUE = new ReferenceQueue<>();

    private NBTEditor() {
    }

    /**
     * Sets the tag at the path of keys (compounds on the way are created); a null value removes it.
     * Returns a tagged copy of an ItemStack, or the object itself otherwise.
     */
    @SuppressWarnings("unchecked")
    public static <T> T set(T object, Object value, Object... keys) {
        if (object == null) {
            throw new IllegalArgumentException("Object provided must not be null!");
        }
        synchronized (TAGS) {
            Map<Object, Object> tags = copy(TAGS.get(new Key(object, null)));
            put(tags, value, keys);
            T target = object;
            if (object instanceof ItemStack) {
                target = (T) ((ItemStack) object).clone();
            }
            expunge();
            TAGS.put(new Key(target, QUEUE), tags);
            return target;
        }
    }

    /** Whether there is a tag at the path of keys. */
    public static boolean contains(Object object, Object... keys) {
        return getValue(object, keys) != null;
    }

    /** The string tag at the path of keys, or null. */
    public static String getString(Object object, Object... keys) {
        Object value = getValue(object, keys);
        return value instanceof String ? (String) value : null;
    }

    /** The number tag at the path of keys as an int, or 0. */
    public static int getInt(Object object, Object... keys) {
        Object value = getValue(object, keys);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private static Object getValue(Object object, Object... keys) {
        if (object == null) {
            return null;
        }
        synchronized (TAGS) {
            Object current = TAGS.get(new Key(object, null));
            if (current == null) {
                return null;
            }
            for (Object key : keys) {
                if (!(current instanceof Map)) {
                    return null;
                }
                current = ((Map<?, ?>) current).get(key);
            }
            return current;
        }
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<Object, Object> tags, Object value, Object... keys) {
        if (keys.length == 0) {
            return;
        }
        Map<Object, Object> compound = tags;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = compound.get(keys[i]);
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                next = new LinkedHashMap<Object, Object>();
                compound.put(keys[i], next);
            }
            compound = (Map<Object, Object>) next;
        }
        if (value == null) {
            compound.remove(keys[keys.length - 1]);
        } else {
            compound.put(keys[keys.length - 1], value);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> copy(Map<Object, Object> tags) {
        Map<Object, Object> copy = new LinkedHashMap<>();
        if (tags != null) {
            for (Map.Entry<Object, Object> entry : tags.entrySet()) {
                Object value = entry.getValue();
                copy.put(entry.getKey(), value instanceof Map ? copy((Map<Object, Object>) value) : value);
            }
        }
        return copy;
    }

    private static void expunge() {
        Object stale;
        while ((stale = QUEUE.poll()) != null) {
            TAGS.remove(stale);
        }
    }

    /** A weak reference compared by the identity of its referent. */
    private static final class Key extends WeakReference<Object> {

        private final int hash;

        Key(Object referent, ReferenceQueue<Object> queue) {
            super(referent, queue);
            this.hash = System.identityHashCode(referent);
        }

        @Override
        public int hashCode() {
            return this.hash;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Key)) {
                return false;
            }
            Object referent = this.get();
            return referent != null && referent == ((Key) other).get();
        }
    }
}
