// Stand-in for the AdMob banner size, which is not served by any registry.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
