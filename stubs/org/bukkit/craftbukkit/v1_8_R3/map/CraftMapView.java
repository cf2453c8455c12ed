// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.map;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

/** A map: id, world, centre, scale and its renderers. */
public final class CraftMapView implements MapView {
    private final short id;
    private final World world;
    private final List<MapRenderer> renderers = new ArrayList<MapRenderer>();
    private Scale scale = Scale.FAR;
    private int centerX;
    private int centerZ;

    public CraftMapView(short id, World world) {
        this.id = id;
        this.world = world;
    }

    @Override
    public short getId() {
        return id;
    }

    @Override
    public Scale getScale() {
        return scale;
    }

    @Override
    public void setScale(Scale scale) {
        this.scale = scale;
    }

    @Override
    public int getCenterX() {
        return centerX;
    }

    @Override
    public int getCenterZ() {
        return centerZ;
    }

    @Override
    public void setCenterX(int x) {
        this.centerX = x;
    }

    @Override
    public void setCenterZ(int z) {
        this.centerZ = z;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public List<MapRenderer> getRenderers() {
        return new ArrayList<MapRenderer>(renderers);
    }

    @Override
    public void addRenderer(MapRenderer renderer) {
        if (!renderers.contains(renderer)) {
            renderers.add(renderer);
            renderer.initialize(this);
        }
    }

    @Override
    public boolean removeRenderer(MapRenderer renderer) {
        return renderers.remove(renderer);
    }
}
