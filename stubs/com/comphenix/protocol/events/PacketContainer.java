// Stand-in for ProtocolLib's PacketContainer, written from the plug-in's callers.
package com.comphenix.protocol.events;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;
import com.comphenix.protocol.wrappers.WrappedGameProfile;

import net.minecraft.server.v1_8_R3.DataWatcher;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayInUseEntity;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.WorldSettings;

/**
 * A server packet object (the handle, an instance of the type's packet class) with typed access
 * to its fields.
 */
public class PacketContainer {

    private final PacketType type;
    private final Object handle;

    public PacketContainer(PacketType type) {
        this(type, newPacket(type));
    }

    public PacketContainer(PacketType type, Object handle) {
        if (type == null || handle == null) {
            throw new IllegalArgumentException("type and handle cannot be null");
        }
        this.type = type;
        this.handle = handle;
    }

    /** Wraps a server packet object of one of the known types. */
    public static PacketContainer fromPacket(Object packet) {
        return new PacketContainer(PacketType.fromClass(packet.getClass()), packet);
    }

    public PacketType getType() {
        return this.type;
    }

    public Object getHandle() {
        return this.handle;
    }

    public StructureModifier<Object> getModifier() {
        return this.modifier(field -> true, value -> value, value -> value);
    }

    public <T> StructureModifier<T> getSpecificModifier(Class<T> fieldType) {
        return this.modifier(field -> fieldType.isAssignableFrom(field.getType()), value -> fieldType.cast(value), value -> value);
    }

    public StructureModifier<Integer> getIntegers() {
        return this.modifier(field -> field.getType() == int.class || field.getType() == Integer.class,
                value -> (Integer) value, value -> value);
    }

    public StructureModifier<Byte> getBytes() {
        return this.modifier(field -> field.getType() == byte.class || field.getType() == Byte.class,
                value -> (Byte) value, value -> value);
    }

    public StructureModifier<String> getStrings() {
        return this.modifier(field -> field.getType() == String.class, value -> (String) value, value -> value);
    }

    public StructureModifier<int[]> getIntegerArrays() {
        return this.modifier(field -> field.getType() == int[].class, value -> (int[]) value, value -> value);
    }

    public StructureModifier<EnumWrappers.PlayerInfoAction> getPlayerInfoAction() {
        return this.modifier(field -> field.getType() == PacketPlayOutPlayerInfo.EnumPlayerInfoAction.class,
                value -> value == null ? null : EnumWrappers.PlayerInfoAction.valueOf(((Enum<?>) value).name()),
                value -> value == null ? null : PacketPlayOutPlayerInfo.EnumPlayerInfoAction.valueOf(value.name()));
    }

    public StructureModifier<EnumWrappers.EntityUseAction> getEntityUseActions() {
        return this.modifier(field -> field.getType() == PacketPlayInUseEntity.EnumEntityUseAction.class,
                value -> value == null ? null : EnumWrappers.EntityUseAction.valueOf(((Enum<?>) value).name()),
                value -> value == null ? null : PacketPlayInUseEntity.EnumEntityUseAction.valueOf(value.name()));
    }

    public StructureModifier<WrappedDataWatcher> getDataWatcherModifier() {
        return this.modifier(field -> field.getType() == DataWatcher.class,
                value -> value == null ? null : new WrappedDataWatcher(value),
                value -> value == null ? null : value.getHandle());
    }

    /** The entry lists of a player info packet; reading gives a new list, writing replaces the packet's list. */
    public StructureModifier<List<PlayerInfoData>> getPlayerInfoDataLists() {
        return this.modifier(field -> List.class.isAssignableFrom(field.getType())
                        && isListOf(field.getGenericType(), PacketPlayOutPlayerInfo.PlayerInfoData.class),
                value -> {
                    if (value == null) {
                        return null;
                    }
                    List<PlayerInfoData> list = new ArrayList<>();
                    for (Object entry : (List<?>) value) {
                        PacketPlayOutPlayerInfo.PlayerInfoData data = (PacketPlayOutPlayerInfo.PlayerInfoData) entry;
                        list.add(new PlayerInfoData(WrappedGameProfile.fromHandle(data.a()), data.b(),
                                data.c() == null ? null : EnumWrappers.NativeGameMode.valueOf(data.c().name()),
                                data.d() == null ? null : WrappedChatComponent.fromHandle(data.d())));
                    }
                    return list;
                },
                value -> {
                    if (value == null) {
                        return null;
                    }
                    List<PacketPlayOutPlayerInfo.PlayerInfoData> list = new ArrayList<>();
                    for (PlayerInfoData data : value) {
                        list.add(((PacketPlayOutPlayerInfo) this.handle).new PlayerInfoData(
                                data.getProfile() == null ? null : data.getProfile().getHandle(), data.getLatency(),
                                data.getGameMode() == null ? null : WorldSettings.EnumGamemode.valueOf(data.getGameMode().name()),
                                data.getDisplayName() == null ? null : (IChatBaseComponent) data.getDisplayName().getHandle()));
                    }
                    return list;
                });
    }

    @Override
    public String toString() {
        return "PacketContainer[type=" + this.type + ", handle=" + this.handle + "]";
    }

    private <T> StructureModifier<T> modifier(Predicate<Field> filter, Function<Object, T> toWrapper, Function<T, Object> toHandle) {
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = this.handle.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && filter.test(field)) {
                    fields.add(field);
                }
            }
        }
        return new StructureModifier<>(this.handle, fields, toWrapper, toHandle);
    }

    private static boolean isListOf(Type type, Class<?> element) {
        return type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments().length == 1
                && ((ParameterizedType) type).getActualTypeArguments()[0] == element;
    }

    private static Object newPacket(PacketType type) {
        if (type == null) {
            throw new IllegalArgumentException("type cannot be null");
        }
        try {
            Constructor<?> constructor = type.getPacketClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create a packet of type " + type, e);
        }
    }
}
