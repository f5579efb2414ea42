/*
 * Callback invoked with the deserialized data of one received packet type.
 */
package goty.mods.necrolib.netwok;

import java.io.Serializable;

import unnamed.ce;
import unnamed.qx;

public interface NecrolibPacketHandler
{
    public void handle(ce manager, qx player,
            Serializable data);
}
