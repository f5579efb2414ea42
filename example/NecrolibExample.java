// Plays FML's part, and that of a mod using NecroLib: loads the mod, sends each argument to the server and delivers it.
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.PacketDispatcher;

import goty.mods.necrolib.Necrolib;
import goty.mods.necrolib.netwok.INecrolibPacketTypes;
import goty.mods.necrolib.netwok.NecrolibPacketHelper;
import goty.mods.necrolib.netwok.NecrolibPacketsManager;

import java.util.logging.Logger;

import unnamed.ce;
import unnamed.di;
import unnamed.qx;

public class NecrolibExample
{
	/**
	 * Packet IDs are the enum ordinals, so MESSAGE is 0; adding or reordering constants changes
	 * the ID that goes into every packet.
	 */
	enum PacketTypes implements INecrolibPacketTypes
	{
		MESSAGE;

		public int id()
		{
			return ordinal();
		}
	}

	static class PacketsManager extends NecrolibPacketsManager
	{
		protected void registerHandlers()
		{
			// The MESSAGE handler logs the sending player's name and the object decoded from the
			// packet.
			registerHandler(PacketTypes.MESSAGE, (manager, player, data) -> Necrolib.log("%s sent %s", player.an(), data));
		}
	}

	public static void main(String[] args)
	{
		// preInit runs before init and before any send, handing Necrolib the logger named after
		// the mod ID that Necrolib.log then writes to.
		Necrolib.instance = new Necrolib();
		Necrolib.instance.preInit(new FMLPreInitializationEvent(Logger.getLogger(Necrolib.MOD_ID)));
		Necrolib.instance.init(new FMLInitializationEvent());

		for (String arg : args)
		{
			// Each argument becomes its own packet on the mod's channel with ID 0; with arguments
			// "a b", two packets wait in PacketDispatcher.packets.
			NecrolibPacketHelper.sendObjectPacketToServer(Necrolib.MOD_ID, PacketTypes.MESSAGE.id(), arg);
		}

		PacketsManager manager = new PacketsManager();

		// Queued packets are delivered in send order, each as if from a player named Steve; the
		// manager picks the handler by the packet's ID.
		for (di packet : PacketDispatcher.packets)
		{
			manager.onPacketData(new ce(), packet, new qx("Steve"));
		}
	}
}
