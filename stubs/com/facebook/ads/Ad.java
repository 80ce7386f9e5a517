package com.facebook.ads;

/**
 * Stand-in for the ad network's Ad type (the ad service is not rebuilt here).
 */
public interface Ad {
}
