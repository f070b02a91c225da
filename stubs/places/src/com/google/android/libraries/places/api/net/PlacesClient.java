// Stand-in for Google Places' com.google.android.libraries.places.api.net.PlacesClient, reduced
// to a plain search of a typed address. It is handed on to the platform Geocoder; no map is shown.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {
    private static final int MAX_RESULTS = 10;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;

    public PlacesClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Looks the text up off the main thread and completes with the places found (maybe none).
     * The task fails when the device has no geocoder or the lookup fails.
     */
    public Task<List<Place>> searchByText(final String query) {
        return Tasks.call(EXECUTOR, new Callable<List<Place>>() {
            @Override
            public List<Place> call() throws Exception {
                if (!Geocoder.isPresent()) {
                    throw new IllegalStateException("No geocoder on this device");
                }
                List<Address> addresses = new Geocoder(context).getFromLocationName(query, MAX_RESULTS);
                List<Place> places = new ArrayList<>();
                if (addresses != null) {
                    for (Address address : addresses) {
                        places.add(toPlace(address));
                    }
                }
                return places;
            }
        });
    }

    private static Place toPlace(Address address) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (line.length() > 0) {
                line.append(", ");
            }
            line.append(address.getAddressLine(i));
        }
        String name = address.getFeatureName() != null ? address.getFeatureName() : line.toString();
        Place.Builder builder = Place.builder().setName(name).setAddress(line.toString());
        if (address.hasLatitude() && address.hasLongitude()) {
            builder.setLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
        }
        return builder.build();
    }
}
