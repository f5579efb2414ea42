// Stand-in for FML's @Mod annotation: FML is the host that loads the mod and can't be had here.
package cpw.mods.fml.common;

public @interface Mod
{
	String modid();

	String name();

	String version();

	@interface Instance
	{
		String value();
	}

	@interface PreInit
	{
	}

	@interface Init
	{
	}
}
