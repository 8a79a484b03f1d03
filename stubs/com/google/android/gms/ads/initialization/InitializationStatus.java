// Stand-in for the ad SDK's InitializationStatus (no ad service is reached here): what
// MobileAds.initialize hands to its listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
