// Stand-in for the Mapbox Android maps SDK 5.x style.sources.GeoJsonSource: keeps its features
// (mapbox-java 2.x types); MapboxMap.queryRenderedFeatures reads them.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.FeatureCollection;

import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {
    private List<Feature> features;

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public void setGeoJson(FeatureCollection collection) {
        features = collection == null || collection.getFeatures() == null
                ? Collections.<Feature>emptyList() : collection.getFeatures();
    }

    public void setGeoJson(Feature feature) {
        features = feature == null ? Collections.<Feature>emptyList() : Collections.singletonList(feature);
    }

    /** The features last given to this source. */
    public List<Feature> getFeatures() {
        return features;
    }
}
