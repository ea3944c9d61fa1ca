/*
 * Tests whether a point lies inside a polygon given by its vertices in order. It counts how many
 * edges straddle the point's longitude and lie at a lower latitude than the point, and an odd
 * count means inside.
 */
package com.rs.xmc.util;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public class PolygonChecker {

	private double[] lats;// 多边形顶点纬度
	private double[] lngs;// 多边形顶点经度
	private int pointCount;

	// 构造方法
	public PolygonChecker(List<LatLng> points){
		// An empty list gives zero vertices, and containsPoint then always returns false.
		pointCount = points.size();
		lats = new double[pointCount];
		lngs = new double[pointCount];
		for(int i=0;i<pointCount;i++){
			lats[i] = points.get(i).latitude;
			lngs[i] = points.get(i).longitude;
		}
		System.out.println("----->size: "+pointCount);
	}

	// 判断一个点是否在多边形内部
	public boolean containsPoint(final double pointLat, final double pointLon) {
		boolean result = false;
		// j trails i by one and starts at the last vertex, so every edge is visited once,
		// including the closing edge from the last vertex back to the first.
		for (int i = 0, j = pointCount - 1; i < pointCount; j = i++) {
			// The half-open test, with one end strictly below and the other at or above, counts a
			// vertex lying exactly on pointLon for only one of its two edges. It also guarantees
			// the divisor below is non-zero.
			if ((lngs[i] < pointLon && lngs[j] >= pointLon)
					|| (lngs[j] < pointLon && lngs[i] >= pointLon)) {
				// Computes the edge's latitude at pointLon. For the square with (lat,lng) corners
				// (0,0),(0,2),(2,2),(2,0) and the point (1,1), only the edge at latitude 0 lies
				// below, so the result is true. For (3,1), two edges lie below, so it is false.
				if (lats[i] + (pointLon - lngs[i]) / (lngs[j] - lngs[i]) * (lats[j] - lats[i]) < pointLat) {
					result = !result;
				}
			}
		}
		return result;
	}

}
