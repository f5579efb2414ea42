// Stand-in for Minecraft's network manager (obfuscated name), only passed on.
package unnamed;

public class ce
{
}
