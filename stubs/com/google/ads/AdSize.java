// Stand-in for AdMob's banner sizes: only the size the app asks for.
package com.google.ads;

public final class AdSize
{
    public static final AdSize BANNER = new AdSize();

    private AdSize()
    {
    }
}
