/*
 * Rains ghast tears over a player: execute starts a synchronous repeating task that, after 5 ticks
 * and then every 5 ticks, drops six tears at random spots above the player while the player stays
 * online.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XMaterial;

import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class KillEffectRain extends KillEffect {

	final BedWars plugin;
	/**
	 * Maps each player to their repeating task id, and the entry is removed when the task cancels
	 * itself.
	 */
	final HashMap<Player, Integer> task;
	
	public KillEffectRain(BedWars plugin, String name, int slot, boolean premium) {
		super(name, slot, premium);
		this.plugin = plugin;
		this.task = new HashMap<Player, Integer>();
	}

	final Location getLocation(final Location location) {
		// Offsets run over [-3, 3) on x and z and [5, 10) upward; cloning leaves the caller's
		// location unchanged.
		return location.clone().add(ThreadLocalRandom.current().nextDouble(-3.0D, 3.0D),
				ThreadLocalRandom.current().nextDouble(5.0D, 10.0D),
				ThreadLocalRandom.current().nextDouble(-3.0D, 3.0D));
	}
	
	final Item spawn(final Location location) {
		assert XMaterial.GHAST_TEAR.parseMaterial() != null;
		final ItemStack itemStack = new ItemStack(XMaterial.GHAST_TEAR.parseMaterial());
		final Item item = location.getWorld().dropItem(location, itemStack);
		
		// A maximum pickup delay keeps the tears from being collected.
		item.setPickupDelay(Integer.MAX_VALUE);
		return item;
	}

	@Override
	public void execute(Player player, Player killer) {
		// A one-element array lets the Runnable read the task id, which is assigned only after
		// scheduling returns.
		final int[] id = new int[1];
		task.put(player, id[0] = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin,
				new Runnable() {

					@Override
					public void run() {
						// Stops the effect once the player is gone
						if (!player.isOnline()) {
							plugin.getServer().getScheduler().cancelTask(id[0]);
							task.remove(player, id[0]);
						} else {
							int count = 0;

							// Counts 0 through 5, so six tears per run.
							for (count = 0; count <= 5; count++) {
								spawn(getLocation(player.getLocation()));
							}
						}
					}

				}, 5L, 5L));
	}

}
