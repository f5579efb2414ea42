/*
 * Routes received channel packets to handlers registered by packet type id. Subclasses fill the
 * id-to-handler map in registerHandlers, which the constructor calls. Each incoming packet is
 * decoded by NecrolibPacketHelper, and its data is passed with the connection and sender to the
 * matching handler.
 */
package goty.mods.necrolib.netwok;

import com.google.common.collect.Maps;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import goty.mods.necrolib.Necrolib;
import goty.mods.necrolib.util.TypedTuple;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.ce;
import unnamed.di;
import unnamed.qx;

public abstract class NecrolibPacketsManager implements IPacketHandler
{
	/**
	 * Keyed by the Integer id; registering a second handler for the same id replaces the first.
	 */
	private final HashMap handlers = Maps.newHashMap();

	protected void registerHandler(INecrolibPacketTypes packetType, NecrolibPacketHandler handler)
	{
		handlers.put(packetType.id(), handler);
	}

	public NecrolibPacketsManager()
	{
		// Runs before any subclass constructor body, so registerHandlers cannot rely on subclass
		// fields being set.
		this.registerHandlers();
	}

	protected abstract void registerHandlers();

    @Override
    public void onPacketData(ce manager, di packet,
            Player player)
    {
	qx entityPlayer = (qx) player;
	TypedTuple tuple = NecrolibPacketHelper.readObjectFromPacket(packet);

	if(tuple == null)
	{
	    Necrolib.error("[Server]: Failed to process received packet from player %s", entityPlayer.an());
	    return;
	}
	
	int packetID = (Integer)tuple.getFirst();
	Serializable packetData = (Serializable)tuple.getSecond();
	
	NecrolibPacketHandler packetHandler = (NecrolibPacketHandler) handlers.get(packetID);
	
	// Packets whose id has no handler are dropped without logging.
	if (packetHandler == null)
        {
            return;
        }

	packetHandler.handle(manager, entityPlayer, packetData);
    }
}
