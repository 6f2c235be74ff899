// Stand-in for the AdMob ad request, which is not served by any registry.
package com.google.ads;

public class AdRequest {
}
