// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.IllegalPluginAccessException;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs sync tasks on the server's ticks ({@link #mainThreadHeartbeat}) and hands due async tasks to a small
 * thread pool. A task scheduled with delay d runs at the heartbeat d ticks later (delay 0: the next heartbeat).
 */
public class CraftScheduler implements BukkitScheduler {
    private static final long NO_REPEATING = -1L;

    private final AtomicInteger ids = new AtomicInteger(1);
    private final Map<Integer, CraftTask> queued = new LinkedHashMap<Integer, CraftTask>();
    private final Set<Integer> running = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());
    private final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "Craft Scheduler Thread - " + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile long currentTick = -1;

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return runTaskLater(plugin, task, delay).getTaskId();
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        return scheduleSyncDelayedTask(plugin, task, 0L);
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskLater(plugin, task, 0L);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return runTaskLaterAsynchronously(plugin, task, 0L);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, true, delay, NO_REPEATING);
    }

    @Override
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, false, delay, NO_REPEATING);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, true, delay, period);
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, false, delay, period);
    }

    private CraftTask schedule(Plugin plugin, Runnable task, boolean sync, long delay, long period) {
        validate(plugin, task);
        if (delay < 0L) {
            delay = 0L;
        }
        if (period == 0L) {
            period = 1L;
        } else if (period < NO_REPEATING) {
            period = NO_REPEATING;
        }
        CraftTask craftTask = new CraftTask(this, plugin, task, ids.getAndIncrement(), sync, period);
        synchronized (this) {
            craftTask.setNextRun(currentTick + delay);
            queued.put(craftTask.getTaskId(), craftTask);
        }
        return craftTask;
    }

    private static void validate(final Plugin plugin, final Object task) {
        if (plugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        if (task == null) {
            throw new IllegalArgumentException("Task cannot be null");
        }
        if (!plugin.isEnabled()) {
            throw new IllegalPluginAccessException("Plugin attempted to register task while disabled");
        }
    }

    @Override
    public void cancelTask(int taskId) {
        if (taskId <= 0) {
            return;
        }
        CraftTask task;
        synchronized (this) {
            task = queued.remove(taskId);
        }
        if (task != null) {
            task.setCancelled();
        }
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        if (plugin == null) {
            throw new IllegalArgumentException("Cannot cancel tasks of null plugin");
        }
        synchronized (this) {
            for (Iterator<CraftTask> it = queued.values().iterator(); it.hasNext();) {
                CraftTask task = it.next();
                if (task.getOwner().equals(plugin)) {
                    task.setCancelled();
                    it.remove();
                }
            }
        }
    }

    @Override
    public void cancelAllTasks() {
        synchronized (this) {
            for (CraftTask task : queued.values()) {
                task.setCancelled();
            }
            queued.clear();
        }
    }

    @Override
    public boolean isCurrentlyRunning(int taskId) {
        return running.contains(taskId);
    }

    @Override
    public synchronized boolean isQueued(int taskId) {
        return queued.containsKey(taskId);
    }

    /** Called once per server tick on the main thread: runs the sync tasks that are due and starts the async ones. */
    public void mainThreadHeartbeat(final long currentTick) {
        List<CraftTask> due = new ArrayList<CraftTask>();
        synchronized (this) {
            this.currentTick = currentTick;
            for (CraftTask task : queued.values()) {
                if (task.getNextRun() <= currentTick) {
                    due.add(task);
                }
            }
        }
        Collections.sort(due, new Comparator<CraftTask>() {
            @Override
            public int compare(CraftTask a, CraftTask b) {
                int byRun = Long.compare(a.getNextRun(), b.getNextRun());
                return byRun != 0 ? byRun : Integer.compare(a.getTaskId(), b.getTaskId());
            }
        });
        for (final CraftTask task : due) {
            if (task.isCancelled()) {
                continue;
            }
            synchronized (this) {
                if (task.getPeriod() > 0) {
                    task.setNextRun(currentTick + task.getPeriod());
                } else {
                    queued.remove(task.getTaskId());
                }
            }
            if (task.isSync()) {
                running.add(task.getTaskId());
                try {
                    task.getTask().run();
                } catch (final Throwable throwable) {
                    Bukkit.getLogger().log(Level.WARNING, String.format("Task #%s for %s generated an exception",
                            task.getTaskId(), task.getOwner().getDescription().getFullName()), throwable);
                } finally {
                    running.remove(task.getTaskId());
                }
            } else {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        running.add(task.getTaskId());
                        try {
                            task.getTask().run();
                        } catch (final Throwable throwable) {
                            Bukkit.getLogger().log(Level.WARNING, String.format("Plugin %s generated an exception while executing task %s",
                                    task.getOwner().getDescription().getFullName(), task.getTaskId()), throwable);
                        } finally {
                            running.remove(task.getTaskId());
                        }
                    }
                });
            }
        }
    }

    /** Stops the async pool, waiting a little for running tasks. */
    public void shutdown() {
        cancelAllTasks();
        executor.shutdown();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }
}
