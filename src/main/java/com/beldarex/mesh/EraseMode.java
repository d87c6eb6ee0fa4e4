/*
 * Plain enum of three touch modes with no fields or methods.
 */
package com.beldarex.mesh;

/**
 * What a touch on MeshEraserView does: nothing, drag a mesh anchor (ADJUST) or cut a stroke (ERASE).
 */
public enum EraseMode {
    NOTHING, ADJUST, ERASE
}
