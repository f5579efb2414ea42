/*
 * Packet type whose id() keys both handler registration and dispatch.
 */
package goty.mods.necrolib.netwok;

public interface INecrolibPacketTypes
{
    public int id();
}
