/*
 * Brute-force nearest-vertex matching over flat x,y float arrays, comparing every anchor with
 * every mesh vertex.
 */
package com.beldarex.mesh;

/**
 * Mesh helpers for MeshEraserView.
 */
public class ViewUtil {

    /**
     * For each x,y point of anchorPoints, finds the nearest vertex of meshVerts and returns its x
     * and y indexes into meshVerts, so the result holds x,y index pairs in anchor order.
     */
    public static int[] anchorIndexes(float[] meshVerts, float[] anchorPoints) {
        int[] indexes = new int[anchorPoints.length];
        for (int a = 0; a < anchorPoints.length; a += 2) {
            int nearest = 0;
            float nearestDistance = Float.MAX_VALUE;
            // Squared distance keeps the order without a square root, and the strict comparison
            // keeps the earlier vertex on ties. Example: mesh {0,0, 10,0} and anchor {9,1} give 82
            // then 2, so the pair is 2,3.
            for (int v = 0; v < meshVerts.length; v += 2) {
                float dx = meshVerts[v] - anchorPoints[a];
                float dy = meshVerts[v + 1] - anchorPoints[a + 1];
                float distance = dx * dx + dy * dy;
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = v;
                }
            }
            indexes[a] = nearest;
            indexes[a + 1] = nearest + 1;
        }
        return indexes;
    }
}
