/*
 * Tests Necrolib's logging and the round trip of objects through packets. Each send goes through
 * NecrolibPacketHelper into the static PacketDispatcher.packets queue, and the test then hands
 * every queued packet to a packets manager whose handlers record what they receive in handled.
 * setUp runs before every test: it installs a logger that records level and message in logged,
 * then empties the shared queue.
 */
package goty.mods.necrolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.PacketDispatcher;

import goty.mods.necrolib.netwok.NecrolibPacketHelper;
import goty.mods.necrolib.netwok.NecrolibPacketsManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Before;
import org.junit.Test;

import unnamed.ce;
import unnamed.di;
import unnamed.qx;

public class NecrolibTest
{
	private final List<String> logged = new ArrayList<String>();
	private final List<String> handled = new ArrayList<String>();

	/**
	 * Handlers exist only for IDs 1 and 2; each appends its ID, the receiving player's name and
	 * the decoded object to handled.
	 */
	private final NecrolibPacketsManager manager = new NecrolibPacketsManager()
	{
		protected void registerHandlers()
		{
			registerHandler(() -> 1, (manager, player, data) -> handled.add("1 " + player.an() + " " + data));
			registerHandler(() -> 2, (manager, player, data) -> handled.add("2 " + player.an() + " " + data));
		}
	};

	@Before
	public void setUp()
	{
		Logger logger = new Logger(null, null)
		{
			public void log(LogRecord record)
			{
				logged.add(record.getLevel() + " " + record.getMessage());
			}
		};
		// The capturing logger reaches Necrolib through preInit, so later log and error calls land
		// in logged.
		new Necrolib().preInit(new FMLPreInitializationEvent(logger));
		// The queue is static, so without clearing it packets left by an earlier test would be
		// delivered again here.
		PacketDispatcher.packets.clear();
	}

	@Test
	public void logsInfoAndSevere()
	{
		Necrolib.log("%s %d", "a", 1);
		Necrolib.error("b%s", "c");
		// log writes at INFO and error at SEVERE, each formatting its arguments first: "%s %d"
		// with "a" and 1 gives "a 1".
		assertEquals(Arrays.asList("INFO a 1", "SEVERE bc"), logged);
	}

	@Test
	public void sentObjectsReachTheHandlerOfTheirID()
	{
		assertTrue(NecrolibPacketHelper.sendObjectPacketToServer("ch", 1, "to server"));
		assertTrue(NecrolibPacketHelper.sendObjectPacketToPlayer(new qx("Alex"), "ch", 2, "to player"));
		assertTrue(NecrolibPacketHelper.sendObjectPacketToAllPlayers("ch", 1, 42));
		// Sending to ID 3 still succeeds, since no handler is checked on send; on delivery it adds
		// nothing to handled.
		assertTrue(NecrolibPacketHelper.sendObjectPacketToServer("ch", 3, "no handler"));
		assertEquals(4, PacketDispatcher.packets.size());

		for (di packet : PacketDispatcher.packets)
		{
			assertEquals("ch", packet.a);
			// The packet must carry the channel given to the send call, and b must equal the
			// payload length.
			assertEquals(packet.c.length, packet.b);
			manager.onPacketData(new ce(), packet, new qx("Steve"));
		}

		// The player in each entry is the one passed to onPacketData, Steve, not Alex, to whom the
		// second packet was sent.
		assertEquals(Arrays.asList("1 Steve to server", "2 Steve to player", "1 Steve 42"), handled);
	}

	@Test
	public void unserializableObjectIsNotSent()
	{
		// A list holding a plain Object can't be serialized, so the send returns false and nothing
		// is queued.
		assertFalse(NecrolibPacketHelper.sendObjectPacketToServer("ch", 1, new ArrayList<Object>(Arrays.asList(new Object()))));
		assertTrue(PacketDispatcher.packets.isEmpty());
	}

	@Test
	public void corruptOrUnlistedPacketIsLoggedAndReachesNoHandler()
	{
		di packet = new di();
		packet.c = new byte[] {1, 2};
		// Two arbitrary bytes decode to no object, so reading yields null.
		assertNull(NecrolibPacketHelper.readObjectFromPacket(packet));
		manager.onPacketData(new ce(), packet, new qx("Steve"));
		// The URI is sent without trouble, yet on delivery it fails just as the corrupt packet
		// did: each logs the same SEVERE line and neither reaches a handler.
		assertTrue(NecrolibPacketHelper.sendObjectPacketToServer("ch", 1, URI.create("not:listed")));
		manager.onPacketData(new ce(), PacketDispatcher.packets.get(0), new qx("Steve"));
		assertEquals(Collections.nCopies(2, "SEVERE [Server]: Failed to process received packet from player Steve"), logged);
		assertTrue(handled.isEmpty());
	}
}
