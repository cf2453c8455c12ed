/*
 * Spawns a burst of rabbits at the killer's location, launches them upward with the killed player
 * as their target, and after 100 ticks plays an explosion and sound at each one before removing
 * it. The rabbits of one call go into a list that the delayed task closes over, so each removal
 * pass touches only the rabbits that call spawned.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XSound;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class KillEffectBunnyExplosion extends KillEffect {

	private static final String METADATA_KEY = xorDecode(xorDecode("", ""), xorDecode("", ""));

	private final Random random;
	private final BedWars plugin;
	
	public KillEffectBunnyExplosion(BedWars plugin, String name, int level, boolean item) {
		super(name, level, item);
		this.plugin = plugin;
		this.random = new Random();
	}

	@Override
	public void execute(Player killer, Player player) {
		final List<Entity> bunnies = new ArrayList<>();
		
		// The bound is redrawn on every check but is always between four and eight, so at least
		// four and at most eight rabbits spawn.
		for (int bunny = 0; bunny < 4 + random.nextInt(5); bunny++) {
			Rabbit rabbit = (Rabbit) killer.getWorld().spawn(killer.getLocation(), Rabbit.class);
			// Tags the rabbit so it can be recognised as part of this kill effect
			rabbit.setMetadata(METADATA_KEY, new FixedMetadataValue(plugin, getId()));
			rabbit.damage(0.01, player);
			
			// The large health pool and the no-damage ticks keep the rabbits alive until the
			// scheduled removal.
			rabbit.setMaxHealth(5000.0);
			rabbit.setHealth(rabbit.getMaxHealth());
			
			rabbit.setRemoveWhenFarAway(false);
			rabbit.setNoDamageTicks(Integer.MAX_VALUE);
			
			rabbit.setRabbitType(Rabbit.Type.values()[random.nextInt(Rabbit.Type.values().length)]);
			// Each rabbit is first made adult and then has a one-in-two chance of becoming a baby;
			// the age lock keeps babies from growing during the effect.
			rabbit.setAdult();
			
			if (random.nextBoolean()) {
				rabbit.setBaby();
			}
			
			rabbit.setAgeLock(true);
			rabbit.setTarget(player);
			
			// Launches each rabbit straight up.
			rabbit.setVelocity(new Vector(0.0, 1.0, 0.0));
			
			bunnies.add(rabbit);
		}
		
		// After 100 ticks every spawned rabbit explodes and is removed
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () -> bunnies.forEach(bunny -> {
			bunny.getWorld().playEffect(bunny.getLocation(), Effect.EXPLOSION_LARGE, 10);
			bunny.getWorld().playSound(bunny.getLocation(), XSound.ENTITY_GENERIC_EXPLODE.parseSound(), 1.0F, 1.0F);
			bunny.remove();
		}), 100L);
	}

	// Base64-decodes the input and XORs each character with the key, cycling through the key
	private static String xorDecode(String encoded, String key) {
		String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : decoded.toCharArray()) {
			// The modulo cycles the key: with a three-character key, the fifth character uses key
			// index 1.
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

}
