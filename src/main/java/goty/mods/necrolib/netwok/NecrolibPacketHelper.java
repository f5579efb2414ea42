/*
 * Turns a packet id and a Serializable object into a channel packet and back again. Sending writes
 * the id byte and the object into a byte array, puts it with the channel name into a new packet
 * and hands that to the FML PacketDispatcher. Receiving reads the id and object back through a
 * filtered ObjectInputStream and returns them as a tuple.
 */
package goty.mods.necrolib.netwok;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import goty.mods.necrolib.util.TypedTuple;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import unnamed.di;

public class NecrolibPacketHelper
{
	// Only JDK value and collection classes are read, unless the JVM-wide jdk.serialFilter is set
	private static final ObjectInputFilter PACKET_FILTER = ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;!*");

	// Payload layout: one byte packet id followed by the serialized object
	private static di createPacketFromObject(String channel, int packetID, Serializable object) throws IOException
	{
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

		ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);

		// Only the low eight bits of the id are written, so ids must lie in 0 to 255; an id of 300
		// would be read back as 44.
		objectStream.write(packetID);
		objectStream.writeObject(object);

		di packet = new di();
		packet.a = channel;
		packet.c = byteStream.toByteArray();
		packet.b = packet.c.length;

		return packet;
	}

    public static TypedTuple readObjectFromPacket(di packet)
    {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(packet.c);
        int packetID = -1;
        Serializable serializedObject;

        try
        {
            ObjectInputStream objectStream = new ObjectInputStream(byteStream);
            // A filter already set from the JVM-wide configuration is kept; the local filter
            // applies only when none exists.
            if (objectStream.getObjectInputFilter() == null)
            {
                objectStream.setObjectInputFilter(PACKET_FILTER);
            }
            // Yields 0 to 255 here, matching the single byte written on send.
            packetID = objectStream.read();
            serializedObject = (Serializable) objectStream.readObject();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure, such as a class rejected by the filter or a malformed stream, ends in
            // null rather than an exception.
            return null;
        }

        return new TypedTuple(packetID, serializedObject);
    }

	/**
	 * Returns false only when serialization fails; true means the packet was handed to the
	 * dispatcher.
	 */
	public static boolean sendObjectPacketToServer(String channel, int packetID, Serializable object)
	{
		di packet;

		try
		{
			packet = createPacketFromObject(channel, packetID, object);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}

		PacketDispatcher.sendPacketToServer(packet);
		return true;
	}

	public static boolean sendObjectPacketToPlayer(Player player, String channel, int packetID, Serializable object)
	{
		di packet;

		try
		{
			packet = createPacketFromObject(channel, packetID, object);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}

		PacketDispatcher.sendPacketToPlayer(packet, player);
		return true;
	}

	public static boolean sendObjectPacketToAllPlayers(String channel, int packetID, Serializable object)
	{
		di packet;

		try
		{
			packet = createPacketFromObject(channel, packetID, object);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}

		PacketDispatcher.sendPacketToAllPlayers(packet);
		return true;
	}
}
