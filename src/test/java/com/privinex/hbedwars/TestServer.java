package com.privinex.hbedwars;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/** A fresh stand-in server with the world "world", and players on it. */
public final class TestServer {

    private TestServer() {
    }

    /** Bukkit.setServer takes one server only: the old one is cleared first. */
    public static CraftServer server() throws ReflectiveOperationException {
        Field field = Bukkit.class.getDeclaredField("server");
        field.setAccessible(true);
        field.set(null, null);
        Logger logger = Logger.getLogger("Minecraft");
        for (Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        server.createWorld(new WorldCreator("world"));
        return server;
    }

    public static World world() {
        return Bukkit.getWorld("world");
    }

    public static CraftPlayer player(String name) {
        CraftServer server = (CraftServer) Bukkit.getServer();
        CraftPlayer player = new CraftPlayer(server, UUID.randomUUID(), name, new Location(world(), 0, 64, 0));
        server.addPlayer(player);
        return player;
    }

    /** A private field of a packet or other stand-in object. */
    public static Object field(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
