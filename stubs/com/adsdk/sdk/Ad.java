// Stand-in for the ad network SDK's Ad: only the type that AdListener's callbacks name.
package com.adsdk.sdk;

public class Ad {
}
