/*
 * Mutable bean for one sticker's placement, look, mesh and lock state, with no logic beyond
 * storing and returning values. Nothing is validated or copied: each setter keeps exactly the
 * number, string, array or bitmap it is given, and each getter hands back that same value or
 * reference. Fields that are never set keep Java's defaults, zero for numbers and null for
 * references, except scaleFactor.
 */
package com.beldarex.mesh;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Saved state of a sticker: StickerView.getComponentInfo fills it and applyComponentInfo restores
 * from it. Editor_Main builds one for each new sticker. The mask and temporary mesh stay null
 * here, so a restored sticker keeps the ones its mesh view holds.
 */
public class StickerInfo {
    /**
     * Position is kept as floats while width and height are ints; the setters do no rounding or
     * range checks, so zero or negative sizes are stored as given.
     */
    private float x;
    private float y;
    private int width;
    private int height;
    private String resId;
    private Bitmap mainBitmap;
    private int color;
    private Uri mainImageUri;
    /**
     * alphaProgress and hueProgress are plain ints with no clamping here, so an out-of-range value
     * passes through unchanged.
     */
    private int alphaProgress;
    private String colorType;
    private float rotation;
    private float rotationY;
    private int shadowX;
    private int shadowY;
    private int shadowBlur;
    private int shadowColorIndex;
    private String sourcePath;
    private int hueProgress;
    /**
     * meshArray and anchorIndexArray keep the array objects handed to their setters, and the
     * getters return those same objects, so editing one after saving it also changes this saved
     * state.
     */
    private float[] meshArray;
    private int[] anchorIndexArray;
    /**
     * The only field with a non-default start: a StickerInfo whose scale is never set reads as
     * 1.0f, unscaled.
     */
    private float scaleFactor = 1.0f;
    private float meshMargin;
    private int tintMode;
    private String position;
    private String lockStatus;
    private String extraInfo;
    private String type;
    private String label;
    /**
     * Kept by reference like the other arrays; its length is not checked.
     */
    private float[] matrixValues;
    private float borderSize;
    private Bitmap maskBitmap;
    private float[] tempMeshArray;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public Bitmap getMainBitmap() {
        return mainBitmap;
    }

    /**
     * Stores the bitmap reference itself; the bitmap is neither copied nor recycled here, so its
     * pixels stay owned by whoever created it.
     */
    public void setMainBitmap(Bitmap mainBitmap) {
        this.mainBitmap = mainBitmap;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Uri getMainImageUri() {
        return mainImageUri;
    }

    public void setMainImageUri(Uri mainImageUri) {
        this.mainImageUri = mainImageUri;
    }

    public int getAlphaProgress() {
        return alphaProgress;
    }

    public void setAlphaProgress(int alphaProgress) {
        this.alphaProgress = alphaProgress;
    }

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
    }

    public void setShadowX(int shadowX) {
        this.shadowX = shadowX;
    }

    public void setShadowY(int shadowY) {
        this.shadowY = shadowY;
    }

    public void setShadowBlur(int shadowBlur) {
        this.shadowBlur = shadowBlur;
    }

    public void setShadowColorIndex(int shadowColorIndex) {
        this.shadowColorIndex = shadowColorIndex;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public int getHueProgress() {
        return hueProgress;
    }

    public void setHueProgress(int hueProgress) {
        this.hueProgress = hueProgress;
    }

    public float[] getMeshArray() {
        return meshArray;
    }

    public void setMeshArray(float[] meshArray) {
        this.meshArray = meshArray;
    }

    public int[] getAnchorIndexArray() {
        return anchorIndexArray;
    }

    public void setAnchorIndexArray(int[] anchorIndexArray) {
        this.anchorIndexArray = anchorIndexArray;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Accepts any float, including zero or negative values, with no check.
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public float getMeshMargin() {
        return meshMargin;
    }

    public void setMeshMargin(float meshMargin) {
        this.meshMargin = meshMargin;
    }

    public void setTintMode(int tintMode) {
        this.tintMode = tintMode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMatrixValues(float[] matrixValues) {
        this.matrixValues = matrixValues;
    }

    public void setBorderSize(float borderSize) {
        this.borderSize = borderSize;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public float[] getTempMeshArray() {
        return tempMeshArray;
    }
}
