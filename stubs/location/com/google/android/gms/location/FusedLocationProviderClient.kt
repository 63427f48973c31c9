// Plain stand-in for Google Play services' fused location provider, which needs Play services on a device:
// the members the app calls hand on to Android's LocationManager, which the host serves.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.os.CancellationSignal
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient(private val context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The most recent location any enabled provider knows, or null. */
    val lastLocation: Task<Location>
        get() = Tasks.forResult<Location>(manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time })

    /** A fresh fix from the provider that matches the priority: network for balanced power, else GPS. */
    fun getCurrentLocation(priority: Int, token: CancellationToken): Task<Location> {
        val provider = if (priority == Priority.PRIORITY_BALANCED_POWER_ACCURACY) LocationManager.NETWORK_PROVIDER
            else LocationManager.GPS_PROVIDER
        val result = TaskCompletionSource<Location>()
        val signal = CancellationSignal()
        token.onCanceledRequested { signal.cancel() }
        LocationManagerCompat.getCurrentLocation(manager, provider, signal, context.mainExecutor) { result.trySetResult(it) }
        return result.task
    }
}
