// Stand-in for ProtocolLib's WrappedDataWatcher, written from the plug-in's callers.
package com.comphenix.protocol.wrappers;

import net.minecraft.server.v1_8_R3.DataWatcher;

/** Entity metadata by index, kept in a server DataWatcher (the handle). */
public class WrappedDataWatcher {

    private final DataWatcher handle;

    public WrappedDataWatcher() {
        this(new DataWatcher(null));
    }

    public WrappedDataWatcher(Object handle) {
        this.handle = (DataWatcher) handle;
    }

    public void setObject(int index, Object value) {
        if (this.handle.has(index)) {
            this.handle.watch(index, value);
        } else {
            this.handle.a(index, value);
        }
    }

    public Object getObject(int index) {
        return this.handle.get(index);
    }

    public DataWatcher getHandle() {
        return this.handle;
    }
}
