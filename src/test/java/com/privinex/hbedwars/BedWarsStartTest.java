package com.privinex.hbedwars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privinex.hbedwars.custom.config.HConfigurationBuilder;
import com.privinex.hbedwars.version.V1_8_R3.VersionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;
import org.junit.jupiter.api.Test;

/** The plug-in's start, as the host runs it: plugin.yml, init, enable. */
class BedWarsStartTest {

    @Test
    void startBuildsTheVersionLayerThenStopsAtTheHiddenConfigurationStrings() throws Exception {
        CraftServer server = TestServer.server();
        List<Throwable> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getThrown() != null) {
                    logged.add(record.getThrown());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        server.getLogger().addHandler(handler);
        BedWars plugin = new BedWars();
        try {
            PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
            assertEquals(BedWars.class.getName(), description.getMain());
            plugin.init(server, description, new File("target/test-plugins/start"));
            ((SimplePluginManager) server.getPluginManager()).addPlugin(plugin);
            server.getPluginManager().enablePlugin(plugin);
        } finally {
            server.getLogger().removeHandler(handler);
        }

        assertEquals("v1_8_R3", plugin.getMinecraftVersion());
        assertTrue(plugin.getNmsInterface() instanceof VersionHandler);
        assertNotNull(plugin.getUtil());
        assertTrue(new File("target/test-plugins/start/config.yml").isFile());
        // The first configuration file stops the start: its class cannot build its blanked string tables
        assertNull(plugin.getSettings());
        assertFalse(plugin.isEnabled());
        assertEquals(1, logged.size());
        assertTrue(logged.get(0) instanceof ExceptionInInitializerError);
        assertTrue(Arrays.stream(logged.get(0).getCause().getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(HConfigurationBuilder.class.getName()) && frame.getMethodName().equals("<clinit>")));
        // Every executor has its command in plugin.yml; the licence gate stays closed
        for (String name : new String[] {"bedwars", "setup", "join", "leave", "rejoin", "party", "points", "menu", "start", "language"}) {
            assertNotNull(plugin.getCommand(name), name);
        }
        assertFalse(plugin.isLoader());
    }
}
