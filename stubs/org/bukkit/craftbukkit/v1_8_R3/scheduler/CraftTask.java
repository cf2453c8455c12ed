// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

/** A scheduled task: runs once (period -1) or every period ticks, on the main thread or on the async pool. */
public class CraftTask implements BukkitTask {
    private final CraftScheduler scheduler;
    private final Plugin plugin;
    private final Runnable task;
    private final int id;
    private final boolean sync;
    private final long period;
    private volatile long nextRun;
    private volatile boolean cancelled;

    CraftTask(CraftScheduler scheduler, Plugin plugin, Runnable task, int id, boolean sync, long period) {
        this.scheduler = scheduler;
        this.plugin = plugin;
        this.task = task;
        this.id = id;
        this.sync = sync;
        this.period = period;
    }

    @Override
    public int getTaskId() {
        return id;
    }

    @Override
    public Plugin getOwner() {
        return plugin;
    }

    @Override
    public boolean isSync() {
        return sync;
    }

    @Override
    public void cancel() {
        scheduler.cancelTask(id);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    void setCancelled() {
        cancelled = true;
    }

    long getPeriod() {
        return period;
    }

    long getNextRun() {
        return nextRun;
    }

    void setNextRun(long nextRun) {
        this.nextRun = nextRun;
    }

    Runnable getTask() {
        return task;
    }

    @Override
    public String toString() {
        return "CraftTask{id=" + id + ", plugin=" + plugin.getName() + ", sync=" + sync + ", period=" + period + "}";
    }
}
