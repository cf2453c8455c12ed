/*
 * Manages the server's arena worlds and the games running on them. The constructor creates the two
 * data directories, starts the repeating generator and heal-pool tasks, and builds the lobby.
 * load() turns each matching game config into an ArenaGame after copyWorld has rebuilt that
 * arena's world from its saved template, and unload() tears those worlds down again. The getRandom
 * overloads pick a joinable arena for matchmaking. File names, path pieces and game-rule pairs
 * come from the static names table, which the class initializer fills before any constructor runs.
 */
package com.privinex.hbedwars.arena;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.arena.groups.Group;
import com.privinex.hbedwars.arena.task.GeneratorTask;
import com.privinex.hbedwars.arena.task.HealPoolTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Level;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ItemFrame;
import org.bukkit.generator.ChunkGenerator;

public class ArenaManager {
	
	private final File mapFile;
	private final File gamesFile;
	private final BedWars plugin;
	private final HealPoolTask healPoolTask;
	/**
	 * Loaded games keyed by the id derived from their config file name; getGames hands out this
	 * live map, not a copy.
	 */
	private final HashMap < String , Arena > games;
	private final HashMap < UUID , Rejoin > rejoin;
	/**
	 * Entry names that copy skips at every depth of the tree, whether they are files or
	 * directories.
	 */
	private final List < String > ignoredFiles;
	
	/**
	 * Not final: setArenaLobby can replace the instance built in the constructor.
	 */
	private ArenaLobby arenaLobby;
	
	public ArenaManager( BedWars plugin ) {
		this.plugin = plugin;
		// names is filled by the static initializer, which always completes before this
		// constructor body runs.
		this.mapFile = new File( plugin.getDataFolder() , names[ 0 ] );
		this.gamesFile = new File( plugin.getDataFolder() , names[ 1 ] );
		if ( ! this.mapFile.exists() )
			this.mapFile.mkdir();
		if ( ! this.gamesFile.exists() )
			this.gamesFile.mkdir();
		this.ignoredFiles = Arrays.asList( names[ 2 ] , names[ 3 ] , names[ 4 ] , names[ 5 ] );
		this.games = new HashMap<>();
		this.rejoin = new HashMap<>();
		this.arenaLobby = new ArenaLobby( plugin );
		// The generator task runs off the main thread every tick after a 20-tick delay. The
		// heal-pool task runs on the main thread every 40 ticks (two seconds at 20 ticks per
		// second), and the field takes its value inside the call expression.
		this.plugin.getServer().getScheduler().runTaskTimerAsynchronously( this.plugin , new GeneratorTask( this.plugin ) , 20L , 1L );
		this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask( this.plugin , this.healPoolTask = new HealPoolTask() , 20L , 40L );
	}
	
	public void load() {
		// requireNonNull throws if gamesFile cannot be listed, for example when it is not a
		// directory.
		if ( Objects.requireNonNull( this.gamesFile.listFiles() ).length >= 1 )
			for ( final File file : Objects.requireNonNull( this.gamesFile.listFiles() ) ) {
				if ( ! file.getName().endsWith( names[ 6 ] ) )
					continue;
				// The game id is the file name with the names[7] text replaced, and it must also
				// name an entry under mapFile, or the config is skipped.
				final String g = file.getName().replace( names[ 7 ] , names[ 8 ] );
				final File saved = new File( this.mapFile , g );
				if ( ! saved.exists() )
					continue;
				final FileConfiguration configuration = YamlConfiguration.loadConfiguration( file );
				// The world is rebuilt and loaded before the ArenaGame is constructed, so the
				// world named g exists when the game is created.
				copyWorld( g );
				this.games.put( g , new ArenaGame( this.plugin , g , configuration ) );
			}
	}
	
	public void unload() {
		for ( final String id : this.games.keySet() ) {
			unload( id );
			// new File(id) is a relative path, resolved against the process working directory,
			// which is also where copyWorld writes the world folder.
			delete( new File( id ) );
		}
	}
	
	/**
	 * Prefers the fullest joinable arena so that players are grouped together. Only counts above
	 * the running max win, so arenas with zero players are skipped here, and among arenas with
	 * equal counts the first in shuffled order wins. For available arenas holding 3, 5 and 5
	 * players, the first 5 reached is returned. If none has players, the first available arena
	 * after shuffling is used; null means none of that group is joinable.
	 */
	public Arena getRandom( final Group group ) {
		final List < Arena > arenas = new ArrayList<>( this.games.values() );
		// Keeps only arenas whose group equals the requested one; the list is a copy, so games is
		// untouched.
		arenas.removeIf( a -> ! a.getGroup().equals( group ) );
		Collections.shuffle( arenas );
		Arena selected = null;
		int max = 0;
		for ( final Arena arena : arenas )
			if ( isAvailable( arena ) && arena.getPlayers().size() > max ) {
				max = arena.getPlayers().size();
				selected = arena;
			}
		if ( selected == null )
			for ( final Arena arena : arenas )
				if ( isAvailable( arena ) ) {
					selected = arena;
					break;
				}
		return selected;
	}
	
	/**
	 * Same selection as the group overload, but over every loaded arena regardless of group.
	 */
	public Arena getRandom() {
		final List < Arena > arenas = new ArrayList<>( this.games.values() );
		Collections.shuffle( arenas );
		Arena selected = null;
		int max = 0;
		for ( final Arena arena : arenas )
			if ( isAvailable( arena ) && arena.getPlayers().size() > max ) {
				max = arena.getPlayers().size();
				selected = arena;
			}
		if ( selected == null )
			for ( final Arena arena : arenas )
				if ( isAvailable( arena ) ) {
					selected = arena;
					break;
				}
		return selected;
	}
	
	// An arena is joinable while waiting or starting and not yet full.
	private boolean isAvailable( final Arena arena ) {
		// Capacity is team count times team size: with 4 teams of 2, the arena stops being
		// available once it holds 8 players.
		if ( ( ! arena.isGameState( GameState.WAITING ) && ! arena.isGameState( GameState.STARTING ) )
				|| arena.getPlayers().size() >= arena.getArenaTeams().size() * arena.getGroup().getTeamSize() )
			return false;
		return true;
	}
	
	public ChunkGenerator getChunkGenerator() {
		// Builds a generator that produces empty worlds and fixes the spawn point at 0, 64, 0.
		return new ChunkGenerator() {
			@Override
			public byte[] generate( final World world , final Random random , final int x , final int z ) {
				// A zero-filled array of 32768 entries is 16×16×128 blocks of id 0 (air) in the
				// legacy byte chunk format, so every generated chunk is empty.
				return new byte[ data[ 1 ] ];
			}
			
			@Override
			public boolean canSpawn( final World world , final int x , final int z ) {
				// Spawning is allowed only when the decrypted label had a nonzero length.
				return data[ 0 ] != 0;
			}
			
			@Override
			public Location getFixedSpawnLocation( final World world , final Random random ) {
				return new Location( world , 0.0D , 64.0D , 0.0D );
			}
			
			private void initLabels() {
				labels = new String[ 1 ];
				labels[ 0 ] = decryptLabel( "" , "" );
			}
			
			private void initData() {
				data = new int[ 2 ];
				// Reads labels[0], so initLabels must run before this; the instance initializer
				// below keeps that order.
				data[ 0 ] = labels[ 0 ].length();
				data[ 1 ] = 32768;
			}
			
			// Hashes the key, keeps the first 8 bytes as a DES key, Base64-decodes the input and
			// decrypts it to a UTF-8 string. Any exception prints a stack trace and yields null.
			private String decryptLabel(
					final String encryptedLabel , final String key
			) {
				try {
					final SecretKeySpec secretKey = new SecretKeySpec(
							Arrays.copyOf(
									MessageDigest.getInstance(
											""
									).digest(
											key.getBytes(
													StandardCharsets.UTF_8
											)
									) , 8
							) , "DES"
					);
					final Cipher cipher
							= Cipher.getInstance( "DES" );
					cipher.init( Cipher.DECRYPT_MODE , secretKey );
					return new String(
							cipher.doFinal(
									Base64.getDecoder().decode(
											encryptedLabel.getBytes(
													StandardCharsets.UTF_8
											)
									)
							) , StandardCharsets.UTF_8
					);
				} catch ( final Exception exP ) {
					exP.printStackTrace();
					return null;
				}
			}
			
			private String[] labels;
			private int[] data;
			
			{
				initLabels();
				initData();
			}
		};
	}
	
	/**
	 * Rebuilds a world from its template: unload any loaded copy, delete the old folder, copy the
	 * template from the data folder's names[9] subdirectory, then create the world with the empty
	 * generator. Reloading the folder directly would keep whatever state an earlier round left
	 * behind.
	 */
	public void copyWorld( final String mapName ) {
		unload( mapName );
		delete( new File( mapName ) );
		copy( new File( this.plugin.getDataFolder() , names[ 9 ] + File.separator + mapName ) , new File( mapName ) );
		final WorldCreator worldCreator = new WorldCreator( mapName );
		worldCreator.generator( getChunkGenerator() );
		worldCreator.generateStructures( false );
		worldCreator.environment( World.Environment.NORMAL );
		worldCreator.type( WorldType.FLAT );
		final World world = worldCreator.createWorld();
		world.setPVP( true );
		world.setStorm( false );
		// With auto-save off and unload passing false, changes made during a game never reach the
		// copied folder.
		world.setAutoSave( false );
		world.setThundering( false );
		// Six game-rule key and value pairs taken from consecutive names entries.
		world.setGameRuleValue( names[ 10 ] , names[ 11 ] );
		world.setGameRuleValue( names[ 12 ] , names[ 13 ] );
		world.setGameRuleValue( names[ 14 ] , names[ 15 ] );
		world.setGameRuleValue( names[ 16 ] , names[ 17 ] );
		world.setGameRuleValue( names[ 18 ] , names[ 19 ] );
		world.setGameRuleValue( names[ 20 ] , names[ 21 ] );
		world.setDifficulty( Difficulty.HARD );
		// 6000 ticks is midday in the day cycle.
		world.setTime( 6000L );
		world.setSpawnLocation( 0 , 150 , 0 );
		world.setTicksPerAnimalSpawns( 1 );
		world.setTicksPerMonsterSpawns( 1 );
		world.getWorldBorder().reset();
		// Removes every entity except item frames from the freshly loaded world.
		world.getEntities().forEach( entity -> {
			if ( ! ( entity instanceof ItemFrame ) )
				entity.remove();
		} );
	}
	
	/**
	 * Matches world names case-insensitively and unloads only the first match without saving.
	 * Players still inside are first moved to a copy of the game manager's spawn point, when one
	 * is set, so the shared Location is never mutated.
	 */
	public void unload( final String mapName ) {
		for ( final World world : this.plugin.getServer().getWorlds() ) {
			if ( ! world.getName().equalsIgnoreCase( mapName ) )
				continue;
			if ( this.plugin.getGameManager().getSpawnpoint() != null )
				world.getPlayers().forEach( player -> {
					player.teleport( this.plugin.getGameManager().getSpawnpoint().clone() );
				} );
			this.plugin.getServer().unloadWorld( world , false );
			break;
		}
	}
	
	/**
	 * Recursive copy. Each call has its own try, so a failure on one child is logged (message
	 * only) and the parent loop goes on with the remaining entries. If source.list() returns null,
	 * the resulting exception is caught at that level.
	 */
	public void copy( final File source , final File destination ) {
		try {
			if ( ! ignoredFiles.contains( source.getName() ) ) {
				if ( source.isDirectory() ) {
					if ( ! destination.exists() )
						destination.mkdir();
					String[] files = source.list();
					for ( final String s : files ) {
						copy( new File( source , s ) ,
								new File( destination , s )
						);
					}
				} else {
					try ( final InputStream in = new FileInputStream( source ) ;
						  final OutputStream output = new FileOutputStream( destination ) ) {
						final byte[] buffer = new byte[ 1024 ];
						int length;
						// Stops when read returns -1 at end of stream; writes only the bytes
						// actually read into the 1024-byte buffer.
						while ( ( length = in.read( buffer ) ) > 0 )
							output.write( buffer , 0 , length );
					}
				}
			}
		} catch ( final Exception exception ) {
			this.plugin.getLogger().log( Level.WARNING , exception.getMessage() );
		}
	}
	
	/**
	 * Depth-first: children are deleted before their parent so that the directory is empty when
	 * its own delete runs. listFiles returns null for plain files and missing paths. Only the
	 * top-level result is returned; failures on children are ignored.
	 */
	public boolean delete( final File file ) {
		final File[] children = file.listFiles();
		if ( children != null )
			for ( final File child : children )
				delete( child );
		return file.delete();
	}
	
	/**
	 * Case-insensitive linear search by arena name, unlike a direct key lookup in games, which is
	 * case-sensitive.
	 */
	public Arena getArena( final String gameId ) {
		for ( final Arena game : this.games.values() )
			if ( game.getName().equalsIgnoreCase( gameId ) )
				return game;
		return null;
	}
	
	public HashMap < String , Arena > getGames() {
		return this.games;
	}
	
	public HashMap < UUID , Rejoin > getRejoin() {
		return this.rejoin;
	}
	
	public ArenaLobby getArenaLobby() {
		return this.arenaLobby;
	}
	
	public void setArenaLobby( final ArenaLobby arenaLobby ) {
		this.arenaLobby = arenaLobby;
	}
	
	public HealPoolTask getHealPoolTask() {
		return this.healPoolTask;
	}
	
	public File getMapFile() {
		return this.mapFile;
	}
	
	public File getGamesFile() {
		return this.gamesFile;
	}
	
	private static String[] strings;
	private static String[] names;
	
	static {
		initStrings();
		initNames();
	}
	
	/**
	 * Derives an 8-byte key from the salt's digest, with algorithm names taken from
	 * strings[108..110], and decrypts the Base64 input. Any exception prints a stack trace and
	 * yields null.
	 */
	private static String decryptKeyed(
			final String encryptedInput , final String salt
	) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec( Arrays.copyOf( MessageDigest.getInstance( strings[ 108 ] ).digest( salt.getBytes( StandardCharsets.UTF_8 ) ) , 8 ) , strings[ 109 ] );
			final Cipher cipher = Cipher.getInstance( strings[ 110 ] );
			cipher.init( Cipher.DECRYPT_MODE , keySpec );
			return new String( cipher.doFinal( Base64.getDecoder().decode( encryptedInput.getBytes( StandardCharsets.UTF_8 ) ) ) , StandardCharsets.UTF_8 );
		} catch ( Exception exception ) {
			exception.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Uses the whole digest of the passphrase as the key, with no truncation; the algorithms come
	 * from strings[87..89].
	 */
	private static String decryptDigest( String encryptedLabel , String passphrase ) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec( MessageDigest.getInstance( strings[ 87 ] ).digest( passphrase.getBytes( StandardCharsets.UTF_8 ) ) , strings[ 88 ] );
			final Cipher decrypter = Cipher.getInstance( strings[ 89 ] );
			decrypter.init( Cipher.DECRYPT_MODE , secretKey );
			return new String( decrypter.doFinal( Base64.getDecoder().decode( encryptedLabel.getBytes( StandardCharsets.UTF_8 ) ) ) , StandardCharsets.UTF_8 );
		} catch ( Exception exception ) {
			exception.printStackTrace();
			return null;
		}
	}
	
	private static String decryptDes( String encoded , String passphrase ) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec( Arrays.copyOf( MessageDigest.getInstance( "" ).digest( passphrase.getBytes( StandardCharsets.UTF_8 ) ) , 8 ) , "DES" );
			final Cipher cipher = Cipher.getInstance( "DES" );
			cipher.init( Cipher.DECRYPT_MODE , keySpec );
			return new String( cipher.doFinal( Base64.getDecoder().decode( encoded.getBytes( StandardCharsets.UTF_8 ) ) ) , StandardCharsets.UTF_8 );
		} catch ( Exception exception ) {
			exception.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Base64-decodes the input, then XORs each char with the passphrase, cycling through it. With
	 * a 3-char passphrase, char index 4 uses key char 4 % 3 = 1. XOR applies the same step in both
	 * directions.
	 */
	private static String decodeXor( String cipherText , String passphrase ) {
		cipherText = new String( Base64.getDecoder().decode( cipherText.getBytes( StandardCharsets.UTF_8 ) ) , StandardCharsets.UTF_8 );
		StringBuilder result = new StringBuilder();
		char[] keyArray = passphrase.toCharArray();
		int keyIndex = 0;
		for ( char symbol : cipherText.toCharArray() ) {
			result.append( (char) ( symbol ^ keyArray[ keyIndex % keyArray.length ] ) );
			keyIndex++;
		}
		return String.valueOf( result );
	}
	
	/**
	 * Same cycling XOR as decodeXor.
	 */
	private static String decryptXorAlt( String cipherText , String passphrase ) {
		String data = new String( Base64.getDecoder().decode( cipherText.getBytes( StandardCharsets.UTF_8 ) ) , StandardCharsets.UTF_8 );
		StringBuilder outputBuilder = new StringBuilder();
		char[] passChars = passphrase.toCharArray();
		int idx = 0;
		for ( char c : data.toCharArray() ) {
			outputBuilder.append( (char) ( c ^ passChars[ idx % passChars.length ] ) );
			idx++;
		}
		return String.valueOf( outputBuilder );
	}
	
	private static String decryptBlank( String encoded , String secret ) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec( MessageDigest.getInstance( "" ).digest( secret.getBytes( StandardCharsets.UTF_8 ) ) , "" );
			final Cipher cipherInstance = Cipher.getInstance( "" );
			cipherInstance.init( Cipher.DECRYPT_MODE , secretKey );
			return new String( cipherInstance.doFinal( Base64.getDecoder().decode( encoded.getBytes( StandardCharsets.UTF_8 ) ) ) , StandardCharsets.UTF_8 );
		} catch ( Exception error ) {
			error.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Each names entry is built from a pair of strings entries: the first is the input and the
	 * second the key.
	 */
	private static void initNames() {
		names = new String[ 22 ];
		names[ 0 ] = decryptKeyed( strings[ 41 ] , strings[ 42 ] );
		names[ 1 ] = decryptKeyed( strings[ 43 ] , strings[ 44 ] );
		names[ 2 ] = decryptKeyed( strings[ 45 ] , strings[ 46 ] );
		names[ 3 ] = decryptDigest( strings[ 47 ] , strings[ 48 ] );
		names[ 4 ] = decryptKeyed( strings[ 49 ] , strings[ 50 ] );
		names[ 5 ] = decryptXorAlt( strings[ 51 ] , strings[ 52 ] );
		names[ 6 ] = decryptKeyed( strings[ 53 ] , strings[ 54 ] );
		names[ 7 ] = decryptDigest( strings[ 55 ] , strings[ 56 ] );
		names[ 8 ] = decryptXorAlt( strings[ 57 ] , strings[ 58 ] );
		names[ 9 ] = decryptKeyed( strings[ 59 ] , strings[ 60 ] );
		names[ 10 ] = decryptKeyed( strings[ 61 ] , strings[ 62 ] );
		names[ 11 ] = decryptXorAlt( strings[ 63 ] , strings[ 64 ] );
		names[ 12 ] = decryptXorAlt( strings[ 65 ] , strings[ 66 ] );
		names[ 13 ] = decryptKeyed( strings[ 67 ] , strings[ 68 ] );
		names[ 14 ] = decryptKeyed( strings[ 69 ] , strings[ 70 ] );
		names[ 15 ] = decryptDigest( strings[ 71 ] , strings[ 72 ] );
		names[ 16 ] = decryptKeyed( strings[ 73 ] , strings[ 74 ] );
		names[ 17 ] = decryptXorAlt( strings[ 75 ] , strings[ 76 ] );
		names[ 18 ] = decryptDigest( strings[ 77 ] , strings[ 78 ] );
		names[ 19 ] = decryptXorAlt( strings[ 79 ] , strings[ 80 ] );
		names[ 20 ] = decryptDigest( strings[ 81 ] , strings[ 82 ] );
		names[ 21 ] = decryptXorAlt( strings[ 83 ] , strings[ 84 ] );
	}
	
	private static void initStrings() {
		// Only the indices assigned below are set; every other slot of the 126 stays null.
		strings = new String[ 126 ];
		strings[ 41 ] = decodeXor( "" , "" );
		strings[ 42 ] = decryptDes( "" , "" );
		strings[ 43 ] = decodeXor( "" , "" );
		strings[ 44 ] = decryptBlank( "" , "" );
		strings[ 45 ] = decodeXor( "" , "" );
		strings[ 46 ] = decodeXor( "" , "" );
		strings[ 47 ] = decryptDes( "" , "" );
		strings[ 48 ] = decryptBlank( "" , "" );
		strings[ 49 ] = decodeXor( "" , "" );
		strings[ 50 ] = decryptBlank( "" , "" );
		strings[ 51 ] = decodeXor( "" , "" );
		strings[ 52 ] = decodeXor( "" , "" );
		strings[ 53 ] = decryptDes( "" , "" );
		strings[ 54 ] = decodeXor( "" , "" );
		strings[ 55 ] = decodeXor( "" , "" );
		strings[ 56 ] = decodeXor( "" , "" );
		strings[ 57 ] = decodeXor( "" , "" );
		strings[ 58 ] = decryptDes( "" , "" );
		strings[ 59 ] = decryptBlank( "" , "" );
		strings[ 60 ] = decryptDes( "" , "" );
		strings[ 61 ] = decodeXor( "" , "" );
		strings[ 62 ] = decryptBlank( "" , "" );
		strings[ 63 ] = decryptBlank( "" , "" );
		strings[ 64 ] = decryptBlank( "" , "" );
		strings[ 65 ] = decryptDes( "" , "" );
		strings[ 66 ] = decodeXor( "" , "" );
		strings[ 67 ] = decryptBlank( "" , "" );
		strings[ 68 ] = decryptBlank( "" , "" );
		strings[ 69 ] = decodeXor( "" , "" );
		strings[ 70 ] = decryptDes( "" , "" );
		strings[ 71 ] = decryptBlank( "" , "" );
		strings[ 72 ] = decodeXor( "" , "" );
		strings[ 73 ] = decryptBlank( "" , "" );
		strings[ 74 ] = decryptDes( "" , "" );
		strings[ 75 ] = decodeXor( "" , "" );
		strings[ 76 ] = decodeXor( "" , "" );
		strings[ 77 ] = decryptBlank( "" , "" );
		strings[ 78 ] = decryptDes( "" , "" );
		strings[ 79 ] = decodeXor( "" , "" );
		strings[ 80 ] = decryptBlank( "" , "" );
		strings[ 81 ] = decryptDes( "" , "" );
		strings[ 82 ] = decryptBlank( "" , "" );
		strings[ 83 ] = decryptDes( "" , "" );
		strings[ 84 ] = decryptDes( "" , "" );
		strings[ 87 ] = decryptBlank( "" , "" );
		strings[ 88 ] = decodeXor( "" , "" );
		strings[ 89 ] = decodeXor( "" , "" );
		strings[ 108 ] = decryptDes( "" , "" );
		strings[ 109 ] = decryptBlank( "" , "" );
		strings[ 110 ] = decryptBlank( "" , "" );
	}
	
}
