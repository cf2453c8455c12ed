// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {
    protected Block block;

    public BlockEvent(final Block theBlock) {
        block = theBlock;
    }

    public final Block getBlock() {
        return block;
    }
}
