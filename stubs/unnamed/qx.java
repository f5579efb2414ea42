// Stand-in for Minecraft's player (obfuscated name), with its name.
package unnamed;

import cpw.mods.fml.common.network.Player;

public class qx implements Player
{
	private final String name;

	public qx(String name)
	{
		this.name = name;
	}

	public String an()
	{
		return name;
	}
}
