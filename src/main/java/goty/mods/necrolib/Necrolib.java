/*
 * Mod entry point that holds the mod identity and, during pre-initialization, captures the mod log
 * used by the static log and error helpers.
 */
package goty.mods.necrolib;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

@Mod(modid = Necrolib.MOD_ID, name = Necrolib.MOD_NAME, version = Necrolib.MOD_VERSION)
public class Necrolib
{
    public static final String MOD_ID = "Necrolib";
    public static final String MOD_NAME = "NecroLib";
    public static final String MOD_VERSION = "1.1";

    @Mod.Instance(MOD_ID)
    public static Necrolib instance;

    /**
     * Set only in preInit, so log and error must not be called before that phase runs.
     */
    private static Logger logger;

    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event)
    {
	logger = event.getModLog();
    }

    @Mod.Init
    public void init(FMLInitializationEvent event)
    {
    }

    public static void log(String format, Object... data)
    {
	// The message is built with String.format, so the format specifiers must match the data
	// arguments.
	logger.log(Level.INFO, String.format(format, data));
    }

    public static void error(String format, Object... data)
    {
	logger.log(Level.SEVERE, String.format(format, data));
    }
}
