// Stand-in for FML's packet dispatcher: there is no network here, so it keeps each packet for whoever plays the host to deliver.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.List;

import unnamed.di;

public class PacketDispatcher
{
	public static final List<di> packets = new ArrayList<di>();

	public static void sendPacketToServer(di packet)
	{
		packets.add(packet);
	}

	/**
	 * Player is ignored here; FML sends only to that player.
	 */
	public static void sendPacketToPlayer(di packet, Player player)
	{
		packets.add(packet);
	}

	public static void sendPacketToAllPlayers(di packet)
	{
		packets.add(packet);
	}
}
