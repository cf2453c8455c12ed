// Stand-in for the TinyProtocol library class (no registry serves it), written from the
// plug-in's callers. The real class injects into the server's Netty pipeline; this one is handed
// incoming packets through receivePacket / receiveAll.
package com.privinex.hbedwars.custom.protocols.listener.tinyprotocol;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.channel.Channel;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public abstract class TinyProtocol {

    private static final List<TinyProtocol> OPEN = new CopyOnWriteArrayList<>();

    protected final Plugin plugin;
    private volatile boolean closed;

    public TinyProtocol(Plugin plugin) {
        this.plugin = plugin;
        OPEN.add(this);
    }

    /** Called with each packet sent by a player; returns the packet to let through, or null to drop it. */
    public Object onPacketInAsync(Player sender, Channel channel, Object packet) {
        return packet;
    }

    /** Hands a packet to this protocol as if the player had sent it; returns what was let through. */
    public Object receivePacket(Player sender, Object packet) {
        if (this.closed) {
            return packet;
        }
        return this.onPacketInAsync(sender, null, packet);
    }

    /** Hands a packet from a player to every open protocol in turn; returns what was let through. */
    public static Object receiveAll(Player sender, Object packet) {
        for (TinyProtocol protocol : OPEN) {
            if (packet == null) {
                break;
            }
            packet = protocol.receivePacket(sender, packet);
        }
        return packet;
    }

    public final void close() {
        this.closed = true;
        OPEN.remove(this);
    }

    public final boolean isClosed() {
        return this.closed;
    }

    public static final class Reflection {

        private static final String NMS_PREFIX = "net.minecraft.server.v1_8_R3";
        private static final String OBC_PREFIX = "org.bukkit.craftbukkit.v1_8_R3";

        private Reflection() {
        }

        public interface FieldAccessor<T> {

            T get(Object target);

            void set(Object target, Object value);

            boolean hasField(Object target);
        }

        /** A class by name; "{nms}", "{obc}" and "{version}" stand for the server packages and version. */
        public static Class<?> getClass(String lookupName) {
            String name = lookupName.replace("{nms}", NMS_PREFIX).replace("{obc}", OBC_PREFIX).replace("{version}", "v1_8_R3");
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("Cannot find " + name, e);
            }
        }

        /** The index-th field of the target class (or a superclass) whose type is fieldType or a subtype. */
        public static <T> FieldAccessor<T> getField(Class<?> target, Class<T> fieldType, int index) {
            for (Class<?> c = target; c != null; c = c.getSuperclass()) {
                for (final Field field : c.getDeclaredFields()) {
                    if (fieldType.isAssignableFrom(field.getType()) && index-- <= 0) {
                        field.setAccessible(true);
                        return new FieldAccessor<T>() {
                            @Override
                            @SuppressWarnings("unchecked")
                            public T get(Object object) {
                                try {
                                    return (T) field.get(object);
                                } catch (IllegalAccessException e) {
                                    throw new RuntimeException("Cannot access reflection.", e);
                                }
                            }

                            @Override
                            public void set(Object object, Object value) {
                                try {
                                    field.set(object, value);
                                } catch (IllegalAccessException e) {
                                    throw new RuntimeException("Cannot access reflection.", e);
                                }
                            }

                            @Override
                            public boolean hasField(Object object) {
                                return field.getDeclaringClass().isAssignableFrom(object.getClass());
                            }
                        };
                    }
                }
            }
            throw new IllegalArgumentException("Cannot find field with type " + fieldType);
        }
    }
}
