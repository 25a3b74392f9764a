/*
 * Static helpers for land plots drawn on a map. They turn rings of LatLng or Position coordinates
 * into Turf, JTS or commons GeoJSON geometries, and measure area in mu, perimeter in metres,
 * bounding boxes and centres. The buffer path runs in three steps. getBuffers writes a ring or
 * line as text for Buffers.buildGeo and buffers it with JTS; bufferPolygonToMultiPolygon splits
 * the joined vertex list back into closed pieces; getOutsideBuffers or getInsideBuffers then cut a
 * new ring out of the first piece. Metres and degrees are converted with one fixed factor of
 * 111130 metres per degree in both directions, and the coordinate-system conversions rewrite the
 * first ring of the object they are given in place.
 */
package com.hh.cmzq.map.draw;

import com.amap.api.location.DPoint;
import com.hh.cmzq.map.location.TransformGcj02ToWgs84;
import com.hh.cmzq.map.location.TransformWgs84ToGcj02;
import com.hh.cmzq.map.widget.Buffers;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.commons.geojson.LineString;
import com.mapbox.services.commons.geojson.MultiPolygon;
import com.mapbox.services.commons.models.Position;
import com.mapbox.turf.TurfJoins;
import com.mapbox.turf.TurfMeasurement;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.operation.buffer.BufferOp;
import com.vividsolutions.jts.operation.buffer.BufferParameters;

import java.util.ArrayList;
import java.util.List;

public class LandUtils {

    /**
     * Shared by getPolygon and getJtsPolygon to build JTS polygons; it is the only state the class
     * holds.
     */
    public static GeometryFactory geometryFactory = new GeometryFactory();

    /**
     * 通过计算面的面积，来实现亩的换算
     * 根据转换比例 666.7 : 1,也就是说一亩大概等于666.7平方米
     *
     * @param points
     * @return
     */
    public static double getArea(List<LatLng> points) {
        // Turf points take longitude first, so each LatLng is reordered; no closing point is
        // appended here, so the ring is used exactly as given.
        List<Point> list = new ArrayList<>();
        for (LatLng latLng : points) {
            list.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        List<List<Point>> rings = new ArrayList<>();
        rings.add(list);
        Polygon polygon = Polygon.fromLngLats(rings);
        // TurfMeasurement.area gives square metres, and dividing by 666.7 turns that into mu: for
        // example, 6667 square metres becomes 10.0.
        return TurfMeasurement.area(polygon) / 666.7;
    }

    /**
     * Measures only the outer ring at index 0 and ignores any inner rings; a polygon with no rings
     * yields 0.
     */
    public static double getArea(com.mapbox.services.commons.geojson.Polygon polygon) {
        List<List<Position>> lists = polygon.getCoordinates();
        List<Position> positions = null;
        if (lists != null && !lists.isEmpty()) {
            positions = polygon.getCoordinates().get(0);
        }
        if (positions == null) {
            return 0;
        }
        List<Point> list = new ArrayList<>();
        for (Position position : positions) {
            list.add(Point.fromLngLat(position.getLongitude(), position.getLatitude()));
        }
        List<List<Point>> rings = new ArrayList<>();
        rings.add(list);
        Polygon turfPolygon = Polygon.fromLngLats(rings);
        return TurfMeasurement.area(turfPolygon) / 666.7;
    }

    /**
     * Only the first polygon of the multipolygon is measured, but all of its rings go to Turf, so
     * every piece produced by bufferPolygonToMultiPolygon is included; empty coordinates yield 0.
     */
    public static double getArea(com.mapbox.services.commons.geojson.MultiPolygon polygon) {
        List<List<List<Position>>> lists = polygon.getCoordinates();
        List<List<Position>> positions = null;
        if (lists != null && !lists.isEmpty()) {
            positions = polygon.getCoordinates().get(0);
        }
        if (positions == null) {
            return 0;
        }
        List<List<Point>> rings = new ArrayList<>();
        for (List<Position> ring : positions) {
            List<Point> list = new ArrayList<>();
            for (Position position : ring) {
                list.add(Point.fromLngLat(position.getLongitude(), position.getLatitude()));
            }
            rings.add(list);
        }

        List<List<List<Point>>> polygons = new ArrayList<>();
        polygons.add(rings);
        com.mapbox.geojson.MultiPolygon turfMultiPolygon = com.mapbox.geojson.MultiPolygon.fromLngLats(polygons);
        return TurfMeasurement.area(turfMultiPolygon) / 666.7;
    }

    /**
     * 计算当前面的周长
     * @param points
     * @return
     */
    public static double getLength(List<LatLng> points) {
        List<Point> list = new ArrayList<>();
        for (LatLng latLng : points) {
            list.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        List<List<Point>> rings = new ArrayList<>();
        rings.add(list);
        Polygon polygon = Polygon.fromLngLats(rings);
        return TurfMeasurement.length(polygon, "metres");
    }

    public static double getLength(com.mapbox.services.commons.geojson.Polygon polygon) {
        List<List<Position>> lists = polygon.getCoordinates();
        List<Position> positions = null;
        if (lists != null && !lists.isEmpty()) {
            positions = polygon.getCoordinates().get(0);
        }
        if (positions == null) {
            return 0;
        }
        List<Point> list = new ArrayList<>();
        for (Position position : positions) {
            list.add(Point.fromLngLat(position.getLongitude(), position.getLatitude()));
        }
        // Closes the ring when the last point differs from the first, so the edge back to the
        // start is counted: a 100 m square given as four corners gains a fifth point and measures
        // 400 m rather than 300 m.
        if (!list.isEmpty() && !list.get(0).equals(list.get(list.size() - 1))) list.add(list.get(0));
        List<List<Point>> rings = new ArrayList<>();
        rings.add(list);
        Polygon turfPolygon = Polygon.fromLngLats(rings);
        return TurfMeasurement.length(turfPolygon, "metres");
    }

    /**
     * Sums the lengths of every ring of the first polygon only; these rings are passed as stored
     * and are not closed here.
     */
    public static double getLength(MultiPolygon polygon) {
        List<List<List<Position>>> lists = polygon.getCoordinates();
        List<List<Position>> positions = null;
        if (lists != null && !lists.isEmpty()) {
            positions = polygon.getCoordinates().get(0);
        }
        if (positions == null) {
            return 0;
        }
        List<List<Point>> rings = new ArrayList<>();
        for (List<Position> ring : positions) {
            List<Point> list = new ArrayList<>();
            for (Position position : ring) {
                list.add(Point.fromLngLat(position.getLongitude(), position.getLatitude()));
            }
            rings.add(list);
        }

        List<List<List<Point>>> polygons = new ArrayList<>();
        polygons.add(rings);
        com.mapbox.geojson.MultiPolygon turfMultiPolygon = com.mapbox.geojson.MultiPolygon.fromLngLats(polygons);
        return TurfMeasurement.length(turfMultiPolygon, "metres");
    }

    /**
     * Returns Turf's bounding-box array for the ring, in Turf's west, south, east, north order.
     */
    public static double[] getBbox(List<LatLng> points) {
        List<Point> list = new ArrayList<>();
        for (LatLng latLng : points) {
            list.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        List<List<Point>> rings = new ArrayList<>();
        rings.add(list);
        Polygon polygon = Polygon.fromLngLats(rings);
        return TurfMeasurement.bbox(polygon);
    }


    /**
     * 将坐标点组装成闭合的 JTS polygon（首点追加到末尾）
     *
     * @param points
     * @return
     */
    public static com.vividsolutions.jts.geom.Polygon getPolygon(List<LatLng> points) {
        // The array is one longer than the input so the first point can be repeated at the end,
        // which closes the ring for JTS. An empty list throws at points.get(0), and fewer than
        // three points give a ring too short for a JTS polygon.
        com.vividsolutions.jts.geom.Coordinate[] coordinate = new com.vividsolutions.jts.geom.Coordinate[points.size() + 1];
        for (int i = 0; i < points.size(); i++) {
            LatLng latlng = points.get(i);
            coordinate[i] = new com.vividsolutions.jts.geom.Coordinate(latlng.getLongitude(), latlng.getLatitude());
        }
        coordinate[points.size()] = new com.vividsolutions.jts.geom.Coordinate(points.get(0).getLongitude(), points.get(0).getLatitude());
        return geometryFactory.createPolygon(coordinate);
    }

    /**
     * Same construction as getPolygon, but for Position input.
     */
    public static com.vividsolutions.jts.geom.Polygon getJtsPolygon(List<Position> points) {
        com.vividsolutions.jts.geom.Coordinate[] coordinate = new com.vividsolutions.jts.geom.Coordinate[points.size() + 1];
        for (int i = 0; i < points.size(); i++) {
            Position latlng = points.get(i);
            coordinate[i] = new com.vividsolutions.jts.geom.Coordinate(latlng.getLongitude(), latlng.getLatitude());
        }
        coordinate[points.size()] = new com.vividsolutions.jts.geom.Coordinate(points.get(0).getLongitude(), points.get(0).getLatitude());
        return geometryFactory.createPolygon(coordinate);
    }

    /**
     * 求当前polygon  对线距离  为distance 的缓冲区
     * distance 单位：米
     *
     * @param polygon
     * @param distance
     * @return
     */
    public static com.mapbox.services.commons.geojson.Polygon getBuffers(com.mapbox.services.commons.geojson.Polygon
                                                                                 polygon, double distance) {
        // Returns null for a missing polygon, missing coordinates or an empty outer ring; only the
        // outer ring is buffered.
        if (polygon == null || polygon.getCoordinates() == null || polygon.getCoordinates().isEmpty() ||
                polygon.getCoordinates().get(0).isEmpty()) {
            return null;
        }

        List<Position> ring = polygon.getCoordinates().get(0);

        Buffers buffers = new Buffers();
        // The ring is written as LINESTRING text with latitude before longitude, so in the parsed
        // geometry x is latitude and y is longitude. Buffering the ring as a line, not as an area,
        // gives a band on both sides of the boundary.
        StringBuilder sb = new StringBuilder();
        sb.append("LINESTRING (");
        for (int i = 0; i < ring.size(); i++) {
            Position latlng = ring.get(i);
            sb.append(latlng.getLatitude() + " " + latlng.getLongitude());
            if (i != ring.size() - 1) {
                sb.append(",");
            } else {
                sb.append(")");
            }
        }
        Geometry geometry = buffers.buildGeo(sb.toString());
        BufferOp bufOp = new BufferOp(geometry);
        bufOp.setEndCapStyle(BufferParameters.CAP_FLAT);
        // Converts metres to degrees at 111130 metres per degree: 10 m becomes 10 / 1.1113 *
        // 0.00001, about 0.00008998 degrees. The flat end caps keep the band from being rounded
        // off past the line's end points.
        Geometry bufferGeo = bufOp.getResultGeometry(distance / 1.1113 * 0.00001);
        // getCoordinates lists the vertices of every ring of the buffer one after another, shell
        // first and then holes. The single ring built below is therefore a joined list, which
        // bufferPolygonToMultiPolygon later splits at each point where a ring closes.
        Coordinate[] coordinates = bufferGeo.getCoordinates();

        // A JSON round trip copies the input, so replacing the coordinates leaves the caller's
        // polygon untouched.
        com.mapbox.services.commons.geojson.Polygon buffersPolygon = com.mapbox.services.commons.geojson.Polygon.fromJson(polygon.toJson());
        List<List<Position>> rings = new ArrayList<>();
        List<Position> listPoint = new ArrayList<>();
        for (int i = 0, length = coordinates.length; i < length; i++) {
            com.vividsolutions.jts.geom.Coordinate co = coordinates[i];
            // x holds latitude and y holds longitude because of the order written into the text
            // above, so they are swapped back here.
            listPoint.add(Position.fromLngLat(co.y, co.x));
        }
        rings.add(listPoint);
        buffersPolygon.setCoordinates(rings);
        return buffersPolygon;
    }

    /**
     * 求当前linestring  对线距离  为distance 的缓冲区
     * distance 单位：米
     *
     * @param linestring
     * @param distance
     * @return
     */
    public static com.mapbox.services.commons.geojson.Polygon getBuffers(LineString linestring, double distance) {
        // Same buffering as the Polygon overload, but applied to the line's own points; a missing
        // or empty line returns null.
        if (linestring == null || linestring.getCoordinates() == null || linestring.getCoordinates().isEmpty()) {
            return null;
        }

        List<Position> list1 = linestring.getCoordinates();

        Buffers buffers = new Buffers();
        StringBuilder sb = new StringBuilder();
        sb.append("LINESTRING (");
        for (int i = 0; i < list1.size(); i++) {
            Position latlng = list1.get(i);
            // Latitude is written first, as in the Polygon overload, and the read-back loop below
            // swaps the order back.
            sb.append(latlng.getLatitude() + " " + latlng.getLongitude());
            if (i != list1.size() - 1) {
                sb.append(",");
            } else {
                sb.append(")");
            }
        }
        Geometry geometry = buffers.buildGeo(sb.toString());
        BufferOp bufOp = new BufferOp(geometry);
        bufOp.setEndCapStyle(BufferParameters.CAP_FLAT);
        Geometry bufferGeo = bufOp.getResultGeometry(distance / 1.1113 * 0.00001);
        Coordinate[] coordinates = bufferGeo.getCoordinates();

        List<List<Position>> lineRings = new ArrayList<>();
        lineRings.add(linestring.getCoordinates());
        // The polygon is built from the line's points only to serve as a container; its
        // coordinates are replaced by the buffer ring before it is returned.
        com.mapbox.services.commons.geojson.Polygon buffersPolygon = com.mapbox.services.commons.geojson.Polygon.fromCoordinates(lineRings);
        List<List<Position>> rings = new ArrayList<>();
        List<Position> listPoint = new ArrayList<>();
        for (com.vividsolutions.jts.geom.Coordinate co : coordinates) {
            listPoint.add(Position.fromLngLat(co.y, co.x));
        }
        rings.add(listPoint);
        buffersPolygon.setCoordinates(rings);
        return buffersPolygon;
    }

    /**
     * 把一个缓冲区转成（拆分）由小polygon 组成的MultiPolygon
     *
     * @param polygon
     * @return
     */
    public static MultiPolygon bufferPolygonToMultiPolygon(com.mapbox.services.commons.geojson.Polygon polygon) {
        // Returns null when there is no polygon or the outer ring is empty; only the outer ring is
        // split.
        if (polygon == null || polygon.getCoordinates() == null || polygon.getCoordinates().isEmpty() || polygon.getCoordinates().get(0).isEmpty()) {
            return null;
        }
        //获取最外层的缓冲区坐标
        List<Position> coordinates = polygon.getCoordinates().get(0);
        //将原来Polygon的坐标拆解为 根据每个闭合节点形成的小的多边形面
        List<List<Position>> minCoordinates = new ArrayList<>();
        List<Position> tempPosition = new ArrayList<>();
        Position lastLatLng = null;//当前小polygon的起始坐标，以方便判断是否已经闭合，形成新的polygon
        // A piece closes when a point equals the piece's first point: A B C A D E F D yields [A B
        // C A] and [D E F D]. Points after the last closure never form a piece and are dropped.
        for (Position latLng : coordinates) {//遍历将所有的坐标，封装成由多个小polygon的minCoordinates
            if (tempPosition.isEmpty()) {
                lastLatLng = latLng;
                tempPosition.add(latLng);
            } else {
                tempPosition.add(latLng);
                if (lastLatLng != null && lastLatLng.equals(latLng)) {//已经绕回原先的起始点了，说明形成一个小polygon了
                    List<Position> list = new ArrayList<>();
                    list.addAll(tempPosition);
                    minCoordinates.add(list);
                    // tempPosition is reused, so the piece is copied before clearing, and the next
                    // point then starts a new piece.
                    tempPosition.clear();
                }
            }
        }

        //根据拆分的每一个小polygon的地理要素  组装成MultiPolygon
        List<List<List<Position>>> multiCoordinates = new ArrayList<>();//多个polygon的坐标
        // Every piece goes in as a ring of one single polygon, so getCoordinates().get(0).get(0)
        // returns the first piece.
        multiCoordinates.add(minCoordinates);
        return MultiPolygon.fromCoordinates(multiCoordinates);
    }


    /**
     * 通过缓冲区，同polygon,来计算出其外侧新的polygon
     * distance 单位为米
     *
     * @param polygon
     * @param distance
     * @return
     */
    public static com.mapbox.services.commons.geojson.Polygon getOutsideBuffers(com.mapbox.services.commons.geojson.Polygon polygon,
                                                                                double distance) {
        // Needs an outer ring of at least three points; the polygon itself must not be null,
        // because getCoordinates is called on it first.
        if (polygon.getCoordinates() == null || polygon.getCoordinates().isEmpty() || polygon.getCoordinates().get(0) == null ||
                polygon.getCoordinates().get(0).size() < 3) {
            return null;
        }

        //原始polygon
        List<Position> ring = polygon.getCoordinates().get(0);

        //缓冲区
        List<Position> listReplace = bufferPolygonToMultiPolygon(getBuffers(polygon, distance)).getCoordinates().get(0).get(0);

        //判断缓冲区上的点与原polygon最后一个点的距离，与当前缓冲距离是否一致
        //据此，从大缓冲区上获取外侧的polygon
        com.hh.cmzq.map.utils.Point oldPoint = new com.hh.cmzq.map.utils.Point(ring.get(ring.size() - 1).getLatitude(), ring.get(ring.size() - 1).getLongitude());

        // listReplace is the first closed piece of the band around the boundary. indexNew becomes
        // the first vertex of that piece lying within 0.01 m of the requested distance from the
        // polygon's last vertex, and it stays -1 when no vertex matches.
        int indexNew = -1;
        com.hh.cmzq.map.utils.Point newPoint;
        for (Position latLng : listReplace) {
            newPoint = new com.hh.cmzq.map.utils.Point(latLng.getLatitude(), latLng.getLongitude());
            double length = oldPoint.getDistance(newPoint);//单位为度
            // For example, 0.00008998 degrees times 111130 gives about 10.0 m, which matches a 10
            // m buffer within the 0.01 m tolerance.
            double len = length * 1.1113 / 0.00001;//转成米
            if (Math.abs(len - distance) < 0.01) {
                // indexOf returns the first equal position, so a match on the piece's closing
                // vertex reports index 0.
                indexNew = listReplace.indexOf(latLng);
                break;
            }
        }

        List<Position> newRing = new ArrayList<>();
        // The new ring starts at the piece's second-to-last vertex, then takes vertices from the
        // start up to and including indexNew; when indexNew is -1 the whole piece is copied.
        newRing.add(listReplace.get(listReplace.size() - 2));
        for (Position p : listReplace) {
            if (listReplace.indexOf(p) == indexNew) {
                newRing.add(p);
                break;
            } else {
                newRing.add(p);
            }
        }

        // The result is a JSON copy of the input whose coordinates are replaced by the single new
        // ring.
        com.mapbox.services.commons.geojson.Polygon result = com.mapbox.services.commons.geojson.Polygon.fromJson(polygon.toJson());
        List<List<Position>> rings = new ArrayList<>();
        rings.add(newRing);
        result.setCoordinates(rings);
        return result;
    }

    /**
     * 通过缓冲区，同polygon,来计算出其内侧新的polygon
     * distance 单位为米
     *
     * @param polygon
     * @param distance
     * @return
     */
    public static com.mapbox.services.commons.geojson.Polygon getInsideBuffers(com.mapbox.services.commons.geojson.Polygon polygon,
                                                                               double distance) {
        // Same preconditions and buffer search as getOutsideBuffers; only the way the ring is cut
        // differs.
        if (polygon.getCoordinates() == null || polygon.getCoordinates().isEmpty() || polygon.getCoordinates().get(0) == null ||
                polygon.getCoordinates().get(0).size() < 3) {
            return null;
        }

        //原始polygon
        List<Position> ring = polygon.getCoordinates().get(0);

        //缓冲区
        List<Position> listReplace = bufferPolygonToMultiPolygon(getBuffers(polygon, distance)).getCoordinates().get(0).get(0);

        //判断缓冲区上的点与原polygon最后一个点的距离，与当前缓冲距离是否一致
        //据此，从大缓冲区上获取内侧的polygon
        com.hh.cmzq.map.utils.Point oldPoint = new com.hh.cmzq.map.utils.Point(ring.get(ring.size() - 1).getLatitude(), ring.get(ring.size() - 1).getLongitude());

        int indexNew = -1;
        com.hh.cmzq.map.utils.Point newPoint;
        for (Position latLng : listReplace) {
            newPoint = new com.hh.cmzq.map.utils.Point(latLng.getLatitude(), latLng.getLongitude());
            double length = oldPoint.getDistance(newPoint);//单位为度
            double len = length * 1.1113 / 0.00001;//转成米
            if (Math.abs(len - distance) < 0.01) {
                indexNew = listReplace.indexOf(latLng);
                break;
            }
        }

        // Keeps the vertices whose first index comes after indexNew. The closing vertex equals the
        // first, so indexOf gives it 0, and it is skipped unless indexNew is -1.
        List<Position> newRing = new ArrayList<>();
        for (Position p : listReplace) {
            if (listReplace.indexOf(p) > indexNew) {
                newRing.add(p);
            }
        }
        // Appends the third-from-last vertex of the piece as the final point of the new ring.
        newRing.add(listReplace.get(listReplace.size() - 3));

        com.mapbox.services.commons.geojson.Polygon result = com.mapbox.services.commons.geojson.Polygon.fromJson(polygon.toJson());
        List<List<Position>> rings = new ArrayList<>();
        rings.add(newRing);
        result.setCoordinates(rings);
        return result;
    }


    /**
     * Builds a commons polygon with one ring in input order; no closing point is appended, so the
     * ring is closed only if the last LatLng repeats the first.
     */
    public static com.mapbox.services.commons.geojson.Polygon getCommonsPolygon(List<LatLng> points) {
        List<List<Position>> list = new ArrayList<>();
        List<Position> planList = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            LatLng latLng = points.get(i);
            planList.add(Position.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        list.add(planList);
        return com.mapbox.services.commons.geojson.Polygon.fromCoordinates(list);
    }

    /**
     * 获取Multi多面的中心点
     * @param polygon 多面
     * @return 获取中心点
     */
    public static LatLng getCenter(MultiPolygon polygon) {
        // Returns null when there is no polygon or the first polygon has no rings; only the outer
        // ring of the first polygon reaches the Polygon overload.
        if (polygon.getCoordinates() == null || polygon.getCoordinates().size() == 0 || polygon.getCoordinates().get(0) == null || polygon.getCoordinates().get(0).size() == 0) {
            return null;
        }
        List<Position> outerRing = polygon.getCoordinates().get(0).get(0);
        List<List<Position>> list = new ArrayList<>();
        list.add(outerRing);
        return getCenter(com.mapbox.services.commons.geojson.Polygon.fromCoordinates(list));
    }

    /**
     * 获取当前面 的中心点
     * @param polygon 面
     * @return 获取中心点
     */
    public static LatLng getCenter(com.mapbox.services.commons.geojson.Polygon polygon) {
        // Any failure, such as a polygon with no rings or an empty ring, is caught and yields
        // null.
        try {
            List<Position> lists = new ArrayList<>(polygon.getCoordinates().get(0));
            // With one or two points, the first point is returned as it is.
            if (lists.size() < 3) {
                return new LatLng(lists.get(0).getLatitude(), lists.get(0).getLongitude());
            } else {
                if (lists.get(0).equals(lists.get(lists.size() - 1))) {
                    // Drops the closing point from a copy, so the input polygon keeps it.
                    lists.remove(lists.get(lists.size() - 1));
                }
                // 纬度最大
                double maxLa = 0;
                // 经度最大
                double maxLo = 0;
                // 纬度最小
                double minLa = 0;
                // 经度最小
                double minLo = 0;
                // The first vertex seeds all four extremes, so the zero starting values never
                // reach the result.
                for (Position position : lists) {
                    if (lists.indexOf(position) == 0) {
                        maxLa = position.getLatitude();
                        maxLo = position.getLongitude();
                        minLa = position.getLatitude();
                        minLo = position.getLongitude();
                    } else {
                        if (position.getLatitude() > maxLa)
                            maxLa = position.getLatitude();
                        if (position.getLongitude() > maxLo)
                            maxLo = position.getLongitude();
                        if (position.getLatitude() < minLa)
                            minLa = position.getLatitude();
                        if (position.getLongitude() < minLo)
                            minLo = position.getLongitude();
                    }
                }
                // Returns the midpoint of the bounding box, not the area centroid: points (30,
                // 120), (31, 120) and (31, 122), given as latitude and longitude, give (30.5,
                // 121).
                return new LatLng((maxLa + minLa) / 2, (maxLo + minLo) / 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the corners of the bounding box in the order top-left, bottom-left, top-right,
     * bottom-right; null when there are fewer than three points. The closing point is dropped from
     * a copy, so the caller's list keeps it.
     */
    public static LatLng[] getVertex(List<Position> lists) {
        // Exceptions, such as a null list, are caught and yield null.
        try {
            lists = new ArrayList<>(lists);
            if (lists.size() < 3) {
                return null;
            } else {
                if (lists.get(0).equals(lists.get(lists.size() - 1))) {
                    lists.remove(lists.get(lists.size() - 1));
                }
                // 纬度最大
                double maxLa = 0;
                // 经度最大
                double maxLo = 0;
                // 纬度最小
                double minLa = 0;
                // 经度最小
                double minLo = 0;
                // Same extreme search as getCenter: latitude gives top and bottom, and longitude
                // gives left and right.
                for (Position position : lists) {
                    if (lists.indexOf(position) == 0) {
                        maxLa = position.getLatitude();
                        maxLo = position.getLongitude();
                        minLa = position.getLatitude();
                        minLo = position.getLongitude();
                    } else {
                        if (position.getLatitude() > maxLa)
                            maxLa = position.getLatitude();
                        if (position.getLongitude() > maxLo)
                            maxLo = position.getLongitude();
                        if (position.getLatitude() < minLa)
                            minLa = position.getLatitude();
                        if (position.getLongitude() < minLo)
                            minLo = position.getLongitude();
                    }
                }
                LatLng topLeft = new LatLng(maxLa, minLo);
                LatLng topRight = new LatLng(maxLa, maxLo);
                LatLng bottomLeft = new LatLng(minLa, minLo);
                LatLng bottomRight = new LatLng(minLa, maxLo);
                // For example, latitudes 30 to 31 and longitudes 120 to 122 give (31, 120), (30,
                // 120), (31, 122), (30, 122).
                return new LatLng[]{topLeft, bottomLeft, topRight, bottomRight};
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the bounding box's north-east corner. The closing point is dropped from a copy, so the
     * caller's list keeps it.
     */
    public static LatLng getMaxPoint(com.mapbox.services.commons.geojson.Polygon polygon) {
        // An empty outer ring returns null; a polygon without rings throws inside the try and also
        // returns null.
        try {
            List<Position> lists = new ArrayList<>(polygon.getCoordinates().get(0));
            if (lists.size() == 0) {
                return null;
            } else {
                if (lists.get(0).equals(lists.get(lists.size() - 1))) {
                    lists.remove(lists.get(lists.size() - 1));
                }
                // 纬度最大
                double maxLa = 0;
                // 经度最大
                double maxLo = 0;
                // 纬度最小
                double minLa = 0;
                // 经度最小
                double minLo = 0;
                for (Position position : lists) {
                    if (lists.indexOf(position) == 0) {
                        maxLa = position.getLatitude();
                        maxLo = position.getLongitude();
                        minLa = position.getLatitude();
                        minLo = position.getLongitude();
                    } else {
                        if (position.getLatitude() > maxLa)
                            maxLa = position.getLatitude();
                        if (position.getLongitude() > maxLo)
                            maxLo = position.getLongitude();
                        if (position.getLatitude() < minLa)
                            minLa = position.getLatitude();
                        if (position.getLongitude() < minLo)
                            minLo = position.getLongitude();
                    }
                }
                return new LatLng(maxLa, maxLo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the bounding box's south-west corner. The closing point is dropped from a copy, so the
     * caller's list keeps it.
     */
    public static LatLng getMinPoint(com.mapbox.services.commons.geojson.Polygon polygon) {
        // Same extreme search and failure handling as getMaxPoint, returning the minima instead.
        try {
            List<Position> lists = new ArrayList<>(polygon.getCoordinates().get(0));
            if (lists.size() == 0) {
                return null;
            } else {
                if (lists.get(0).equals(lists.get(lists.size() - 1))) {
                    lists.remove(lists.get(lists.size() - 1));
                }
                // 纬度最大
                double maxLa = 0;
                // 经度最大
                double maxLo = 0;
                // 纬度最小
                double minLa = 0;
                // 经度最小
                double minLo = 0;
                for (Position position : lists) {
                    if (lists.indexOf(position) == 0) {
                        maxLa = position.getLatitude();
                        maxLo = position.getLongitude();
                        minLa = position.getLatitude();
                        minLo = position.getLongitude();
                    } else {
                        if (position.getLatitude() > maxLa)
                            maxLa = position.getLatitude();
                        if (position.getLongitude() > maxLo)
                            maxLo = position.getLongitude();
                        if (position.getLatitude() < minLa)
                            minLa = position.getLatitude();
                        if (position.getLongitude() < minLo)
                            minLo = position.getLongitude();
                    }
                }
                return new LatLng(minLa, minLo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断选择点已经 选择的地块
     * @param latLng
     * @param polygon
     * @return
     */
    public static boolean isSelectLand(LatLng latLng, com.mapbox.services.commons.geojson.Polygon polygon) {
        // Tests only the outer ring; a null polygon, null coordinates or a ring with fewer than
        // three points gives false.
        if (polygon != null && polygon.getCoordinates() != null) {
            List<List<Point>> points = new ArrayList<>();
            List<Point> list = new ArrayList<>();
            List<Position> ring = polygon.getCoordinates().get(0);
            if (ring != null && ring.size() > 2) {
                for (Position position : ring) {
                    list.add(Point.fromLngLat(position.getLongitude(), position.getLatitude()));
                }
                points.add(list);
                Polygon turfPolygon = Polygon.fromLngLats(points);
                // Turf's point-in-polygon test runs on the outer ring, with longitude first for
                // both the point and the ring.
                return TurfJoins.inside(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), turfPolygon);
            }
        }
        return false;
    }

    /**
     * 将高德地图获得的地块坐标系统转成wgs84坐标系统
     * @param polygon
     * @return
     */
    public static com.mapbox.services.commons.geojson.Polygon toWgs84Polygon(com.mapbox.services.commons.geojson.Polygon polygon) {
        // A null input, null coordinates or a polygon with no rings comes back unchanged.
        if (polygon == null || polygon.getCoordinates() == null) {
            return polygon;
        }
        List<List<Position>> list = polygon.getCoordinates();
        if (list.isEmpty()) {
            return polygon;
        }
        TransformGcj02ToWgs84 transformGcj02ToWgs84 = new TransformGcj02ToWgs84();
        // Only the outer ring is converted; inner rings keep their original coordinates.
        List<Position> positions = list.get(0);
        List<Position> convertedRing = new ArrayList<>();
        for (Position keyLatLng : positions) {
            // DPoint takes latitude first while Position takes longitude first, so the order flips
            // on the way in and flips back on the way out.
            DPoint dPoint = new DPoint(keyLatLng.getLatitude(), keyLatLng.getLongitude());
            DPoint convertedPoint = transformGcj02ToWgs84.transform(dPoint);
            convertedRing.add(Position.fromCoordinates(convertedPoint.getLongitude(), convertedPoint.getLatitude()));
        }

        // The converted points are collected first because positions is the same list that is
        // cleared here, and clearing before reading would lose them. The caller's polygon is
        // changed in place and also returned.
        polygon.getCoordinates().get(0).clear();
        polygon.getCoordinates().get(0).addAll(convertedRing);
        return polygon;
    }

    /**
     * 将wgs84坐标系统转换成gcj02坐标系统
     * @param polygon
     * @return
     */
    public static com.mapbox.services.commons.geojson.Polygon toGcj02Polygon(com.mapbox.services.commons.geojson.Polygon polygon) {
        if (polygon == null || polygon.getCoordinates() == null) {
            return polygon;
        }
        List<List<Position>> list = polygon.getCoordinates();
        if (list.isEmpty()) {
            return polygon;
        }
        // Reverse direction of toWgs84Polygon, with the same in-place rewrite of the outer ring
        // only.
        TransformWgs84ToGcj02 transformWgs84ToGcj02 = new TransformWgs84ToGcj02();
        List<Position> positions = list.get(0);
        List<Position> convertedRing = new ArrayList<>();
        for (Position keyLatLng : positions) {
            DPoint dPoint = new DPoint(keyLatLng.getLatitude(), keyLatLng.getLongitude());
            DPoint convertedPoint = transformWgs84ToGcj02.transform(dPoint);
            convertedRing.add(Position.fromCoordinates(convertedPoint.getLongitude(), convertedPoint.getLatitude()));
        }

        polygon.getCoordinates().get(0).clear();
        polygon.getCoordinates().get(0).addAll(convertedRing);
        return polygon;
    }

    /**
     * Line version of the GCJ-02 to WGS-84 conversion: every point is converted, and the line's
     * own coordinate list is rewritten in place.
     */
    public static LineString toWgs84Polygon(LineString lineString) {
        if (lineString == null || lineString.getCoordinates() == null) {
            return lineString;
        }
        List<Position> list = lineString.getCoordinates();
        if (list.isEmpty()) {
            return lineString;
        }
        TransformGcj02ToWgs84 transformGcj02ToWgs84 = new TransformGcj02ToWgs84();
        List<Position> listl = new ArrayList<>();
        for (Position keyLatLng : list) {
            DPoint dPoint = new DPoint(keyLatLng.getLatitude(), keyLatLng.getLongitude());
            DPoint convertedPoint = transformGcj02ToWgs84.transform(dPoint);
            listl.add(Position.fromCoordinates(convertedPoint.getLongitude(), convertedPoint.getLatitude()));
        }

        // Clearing happens after conversion because list is the same object that
        // lineString.getCoordinates() returns.
        lineString.getCoordinates().clear();
        lineString.getCoordinates().addAll(listl);
        return lineString;
    }

    /**
     * Line version of the WGS-84 to GCJ-02 conversion, rewriting the line's coordinate list in
     * place; null or empty input is returned unchanged.
     */
    public static LineString toGcj02Polygon(LineString lineString) {
        if (lineString == null || lineString.getCoordinates() == null) {
            return lineString;
        }
        List<Position> list = lineString.getCoordinates();
        if (list.isEmpty()) {
            return lineString;
        }
        TransformWgs84ToGcj02 transformWgs84ToGcj02 = new TransformWgs84ToGcj02();
        List<Position> listl = new ArrayList<>();
        for (Position keyLatLng : list) {
            DPoint dPoint = new DPoint(keyLatLng.getLatitude(), keyLatLng.getLongitude());
            DPoint convertedPoint = transformWgs84ToGcj02.transform(dPoint);
            listl.add(Position.fromCoordinates(convertedPoint.getLongitude(), convertedPoint.getLatitude()));
        }

        lineString.getCoordinates().clear();
        lineString.getCoordinates().addAll(listl);
        return lineString;
    }
}
