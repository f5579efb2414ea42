// Stand-in for Minecraft's custom payload packet (obfuscated name): a channel, a length, data.
package unnamed;

public class di
{
	public String a;
	public int b;
	public byte[] c;
}
