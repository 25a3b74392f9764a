package com.hh.cmzq.map.widget;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

/**
 * Builds JTS geometries from WKT text.
 */
public class GeometryFactory {
    /**
     * This is not JTS's GeometryFactory, which shares the name; import it by package.
     */
    private static final GeometryFactory INSTANCE = new GeometryFactory();

    public static GeometryFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when the text is not valid WKT.
     */
    public Geometry buildGeo(String wkt) {
        try {
            // Only ParseException is caught, so a null text throws.
            return new WKTReader().read(wkt);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
