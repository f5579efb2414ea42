// Stand-in for FML's pre-initialization event: it hands the mod the log that the host made for it.
package cpw.mods.fml.common.event;

import java.util.logging.Logger;

public class FMLPreInitializationEvent
{
	private final Logger modLog;

	public FMLPreInitializationEvent(Logger modLog)
	{
		this.modLog = modLog;
	}

	public Logger getModLog()
	{
		return modLog;
	}
}
