// Plain stand-in for Google Play services' fused location provider, which needs Play services on a device:
// the members the app calls hand on to Android's LocationManager, which the host serves.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
