/*
 * Shows a bitmap bent through a grid mesh and lets the user either drag anchor points to deform it
 * or paint strokes that erase parts of it. Vertex positions live in meshArray as interleaved x,y
 * pairs. onDraw renders sourceBitmap with drawBitmapMesh, then subtracts maskBitmap with DST_OUT
 * so painted areas turn transparent. In erase mode each gesture becomes a Path in paths, with
 * historyIndex marking the last applied stroke; undo and redo only set flags that the next onDraw
 * consumes. In adjust mode a touch picks an anchor, deformMesh and deformTempMesh move the
 * vertices, and the parent layout is resized and moved to follow the mesh bounds. toggleMode and
 * setEditMode rebuild tempMeshArray and bake the stroke history into maskBitmap through
 * commitHistory.
 */
package com.beldarex.mesh;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.alrarix.items.eraser.ShaderView;
import com.alrarix.makeup.salon.DimensionUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Expects an Activity as its context and a RelativeLayout parent whose layout params are
 * FrameLayout.LayoutParams. The constructor, drawLoupe and the adjust-mode touch handler cast to
 * these types, and any other type throws ClassCastException.
 */
public class MeshEraserView extends AppCompatImageView {

    /**
     * True while the brush circle shrinks after a stroke; onDraw then draws the circle at
     * pulseRadius instead of halfBrushPx.
     */
    boolean pulsing;
    /**
     * Brush circle radius in pixels, drawn while pulsing.
     */
    int pulseRadius;
    /**
     * croppedBitmap caches the mask region inside meshMargin that warpBitmap deforms. It is taken
     * once and reused until commitHistory sets it to null. previewBitmap is rebuilt on every
     * normal erase-mode draw and feeds the loupe.
     */
    Bitmap croppedBitmap, previewBitmap;
    Context context;
    /**
     * Center of the brush circle in view coordinates.
     */
    float centerX = 0, centerY = 0;
    /**
     * Half the brush width in pixels, used as the resting circle radius and as the pulse's start
     * value.
     */
    int halfBrushPx;
    Paint circlePaint;
    Paint strokePaint;
    private Bitmap sourceBitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    private boolean mirrored;
    private Paint meshPaint;
    /**
     * Mesh vertices as interleaved x,y pairs, row by row. It stays null until initMesh runs on the
     * first setSourceBitmap call.
     */
    private float[] meshArray = null;
    private float[] meshCopy;
    /**
     * Optional per-vertex colors passed to drawBitmapMesh; null draws the bitmap without them.
     */
    private int[] meshColors = null;
    /**
     * Second vertex grid, reset to an even grid on each mode change. It is deformed alongside
     * meshArray only while a mask exists. warpBitmap uses it to bend the mask the same way the
     * image has been bent since that reset.
     */
    private float[] tempMeshArray = null;
    private int imageColor;
    /**
     * Inset in pixels between the view edge and the mesh; the constructor replaces this default
     * with a dimension resource.
     */
    private float meshMargin = 1F;
    /**
     * Pairs of meshArray indexes, an x index then a y index, one pair per draggable anchor.
     */
    private int[] anchorIndexArray = null;
    /**
     * Half the side of each anchor's square touch target, and the radius of its drawn circle.
     */
    private float anchorRadius = 1F;
    private Paint anchorPaint;
    private float scaleFactor = 1F;
    /**
     * Division counts of the coarse anchor grid. Two by two gives 3 by 3 anchors, which are the 18
     * index entries drawMeshGrid reads.
     */
    private int anchorColumns = 2;
    private int anchorRows = 2;
    /**
     * Division counts of the image mesh. 32 by 32 gives 33 by 33 vertices, which is 2178 floats.
     */
    private int meshRows = 32;
    private int meshColumns = 32;
    private Bitmap userImageBitmap = null;
    private int blurRadius = 2;
    /**
     * Brush width in dp, converted with DimensionUtil each time it is drawn.
     */
    private int brushSize = 10;
    /**
     * Brush size in dp for each entry of paths, kept at the same index.
     */
    private ArrayList<Integer> strokeWidths = new ArrayList<>();
    /**
     * Index of the last applied stroke in paths; -1 means none is applied. Entries after it are
     * undone strokes that redo can restore.
     */
    private int historyIndex = -1;
    private Paint blurPaint;
    private ArrayList<Path> paths = new ArrayList<>();
    private Bitmap maskBitmap;
    private int screenWidth;
    /**
     * Which top corner the loupe occupies; drawLoupe keeps the previous side unless the finger
     * comes near that side.
     */
    private boolean loupeLeft = true;
    /**
     * meshArray x index of the anchor being dragged, or -1 when the touch missed every anchor.
     */
    int activeAnchor = -1;
    boolean stroking;
    Paint eraserPaint;
    /**
     * Reference point from which adjust-mode drag deltas are measured.
     */
    float touchX, touchY;
    float touchDeltaX = 0;
    float touchDeltaY = 0;
    /**
     * needsRebake makes onDraw re-warp the mask on every frame after an anchor drag. anchorMoved
     * makes toggleMode re-render the mask when it leaves adjust mode.
     */
    boolean needsRebake, anchorMoved;
    public boolean circleVisible = false;
    private boolean colorFilterEnabled = false;
    /**
     * Set by undo and redo and consumed by the next onDraw in erase mode; in other modes they stay
     * pending.
     */
    boolean redoRequested, undoRequested;
    /**
     * NOTHING lets touches pass through, ADJUST drags anchors, and ERASE paints strokes.
     */
    EraseMode mode = EraseMode.NOTHING;
    /**
     * Extra multiplier applied to the loupe's 2.5x magnification.
     */
    float loupeScale = 1F;
    private ShaderView shaderView;
    /**
     * Stroke of the current gesture. On ACTION_UP a copy goes into history and this path is reset.
     */
    Path currentPath = new Path();

    /**
     * Reads sizes from dimension resources, sets up the paints, and records the screen width used
     * to place the loupe.
     */
    public MeshEraserView(Context context) {
        super(context);
        this.context = context;
        meshMargin = context.getResources()
                .getDimension(R.dimen.svalue40_1);
        blurRadius = (int) context.getResources()
                .getDimension(R.dimen.svalue2_1);
        // Integer division, so an odd pixel width drops half a pixel.
        halfBrushPx = DimensionUtil.dpToPx(getContext(), brushSize) / 2;

        anchorRadius = context.getResources()
                .getDimension(R.dimen.svalue10_1);

        meshPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        meshPaint.setAntiAlias(true);
        meshPaint.setDither(true);


        anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        anchorPaint.setAntiAlias(true);
        anchorPaint.setColor(Color.parseColor("#7c83fc"));

        eraserPaint = new Paint();
        eraserPaint.setAlpha(0x00);
        eraserPaint.setColor(Color.TRANSPARENT);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setAntiAlias(true);
        eraserPaint.setStrokeWidth(DimensionUtil.dpToPx(getContext(), brushSize));

        blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // A software layer gives the view its own buffer, so the DST_OUT and CLEAR drawing below
        // clears this view's pixels rather than those of whatever lies underneath.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // brush circle paint
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.eraser_color));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.MITER);
        circlePaint.setStrokeWidth((int) context.getResources()
                .getDimension(R.dimen.svalue1_1));

        // device screen width
        DisplayMetrics metrics = new DisplayMetrics();
        // The context must be an Activity; any other Context makes this cast throw.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width in pixels, compared with raw touch coordinates to flip the loupe and used
        // to place it on the right side.
        screenWidth = metrics.widthPixels;

        // tracing brush paint properties
        strokePaint = new Paint();
        // Transparent CLEAR strokes wipe pixels from previewBitmap, so the loupe shows the user
        // image underneath.
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        strokePaint.setAntiAlias(true);
    }

    /**
     * Hit-tests the point against a square of side 2 * hitCircleRadius around each anchor. It
     * returns the matching anchor's x index into meshVerts, or -1 when no square contains the
     * point. Coordinates are truncated to int before the test.
     */
    private int findAnchorAt(float[] meshVerts, int[] anchorIndexes, float hitCircleRadius, float x, float y) {
        int result = -1;
        int indexIndex = 0;
        Region[] anchorRegions = new Region[anchorIndexes.length / 2];
        int rx = 0;
        while (indexIndex < anchorIndexes.length) {
            // Example: an anchor at (100, 200) with radius 30 gives the region 70..130 by
            // 170..230, so a touch at (129.9, 200) becomes (129, 200) and hits.
            anchorRegions[rx] = new Region(
                    (int) (meshVerts[anchorIndexes[indexIndex]] - hitCircleRadius),
                    (int) (meshVerts[anchorIndexes[indexIndex + 1]] - hitCircleRadius),
                    (int) (meshVerts[anchorIndexes[indexIndex]] + hitCircleRadius),
                    (int) (meshVerts[anchorIndexes[indexIndex + 1]] + hitCircleRadius)
            );
            // When squares overlap, the first anchor in array order that contains the point wins.
            if (anchorRegions[rx].contains((int) x, (int) y)) {
                return anchorIndexes[indexIndex];
            }
            indexIndex += 2;
            rx++;
        }
        return result;
    }

    // finds the min and max for x and y
    private RectF meshBounds(float[] meshArray) {
        float minX, maxX, minY, maxY; // returned bounding coordinates
        // Seeds min and max with the first and last vertex, then scans every pair. The array must
        // hold at least one pair.
        minX = meshArray[0];
        minY = meshArray[1];
        maxX = meshArray[meshArray.length - 2];
        maxY = meshArray[meshArray.length - 1];
        for (int i = 0; i < meshArray.length; i += 2) {
            // min x of all points
            if (meshArray[i] < minX) {
                minX = meshArray[i];
            }
            // max x of all points
            if (meshArray[i] > maxX) {
                maxX = meshArray[i];
            }
            // min y of all points
            if (meshArray[i + 1] < minY) {
                minY = meshArray[i + 1];
            }
            // max y of all points
            if (meshArray[i + 1] > maxY) {
                maxY = meshArray[i + 1];
            }
        }
        return new RectF(minX, minY, maxX, maxY);
    }

    /**
     * Builds a magnified snapshot of the area around the touch and hands it to shaderView.
     * userImageBitmap and previewBitmap must already be set. When shaderView is null the snapshot
     * is still built but goes nowhere.
     */
    private void drawLoupe(float touchX, float touchY, float screenX, float screenY, boolean touching) {
        // instantiate necessary objects
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // offscreen bitmap and mini canvas to take snapshot of canvas
        Bitmap offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Snapshot of the full view: the user image first, then the erase preview on top, so
        // erased areas show that image.
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        // parental relativelayout to take snapshot of outer views
        RelativeLayout rlParent = (RelativeLayout) getParent();
        Matrix rotationMatrix = new Matrix();
        // Rotates the user image by the negative of the parent's rotation, around the view center.
        rotationMatrix.setRotate(-rlParent.getRotation(), getWidth() / 2, getHeight() / 2);
        offscreenCanvas.drawBitmap(userImageBitmap, rotationMatrix, paint);
        offscreenCanvas.drawBitmap(previewBitmap, 0, 0, paint);

        if (shaderView != null) {
            // initialize shader
            Paint shaderPaint = new Paint();
            // The side changes only while the finger is within 300 dp of the top of the screen.
            // Within 180 dp of the left edge the loupe moves right; within 180 dp of the right
            // edge it moves left. Elsewhere the previous side stays.
            if (screenY < DimensionUtil.dpToPx(context, 300)) {
                if (screenX < DimensionUtil.dpToPx(context, 180)) {
                    loupeLeft = false;
                }
                if (screenX > screenWidth - DimensionUtil.dpToPx(context, 180)) {
                    loupeLeft = true;
                }

            }
            // CLAMP repeats the edge pixels when the magnified window reaches past the snapshot.
            Shader shader = new BitmapShader(offscreenBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shaderPaint.setShader(shader);
            Matrix matrix = new Matrix();
            // Scaling around the touch point keeps that point fixed, and the translation then
            // moves it to 75 dp from the top and from the chosen side. Example: a touch at (400,
            // 300) with 75 dp equal to 150 px on the left side shifts by (-250, -150), which puts
            // the point at (150, 150).
            matrix.postScale(2.5f * loupeScale, 2.5f * loupeScale, touchX, touchY);
            if (loupeLeft) {
                matrix.postTranslate(-(touchX - DimensionUtil.dpToPx(context, 75)), -(touchY - DimensionUtil.dpToPx(context, 75)));
            } else {
                matrix.postTranslate(-(touchX - (screenWidth - DimensionUtil.dpToPx(context, 75))), -(touchY - DimensionUtil.dpToPx(context, 75)));
            }
            shader.setLocalMatrix(matrix);
            // The radius passed is 2.5 times the half brush width, for example 25 when halfBrushPx
            // is 10.
            shaderView.updateShader(shaderPaint, (int) (2.5 * halfBrushPx), touching, loupeLeft, mirrored, rlParent.getRotation());
        }
    }

    /**
     * Moves every vertex by (dx, dy) scaled by a falloff. The dragged anchor moves fully and the
     * mesh border stays put. Each call adds to the existing positions, so the touch handler passes
     * per-event deltas. Both derivations read the row length from both division counts, which
     * match for the 32 by 32 mesh.
     */
    private void deformMesh(int anchorIndex, float dx, float dy, int horizontalDivisions, int verticalDivisions) {
        // scale angle by distance of anchor from main anchor, not between all anchors
        // convert anchorIndex to anchor col and row
        int homeRow = (anchorIndex) / ((horizontalDivisions + 1) * 2);
        // Recovers the grid cell from the x index with a row stride of 66 floats. Example: index
        // 1088 gives row 1088 / 66 = 16 and column (1089 % 66) / 2 = 16, which is the center
        // vertex.
        int homeCol = ((anchorIndex + 1) % ((verticalDivisions + 1) * 2)) / 2;
        // anchor column from left and right
        int colsFromLeft = homeCol;
        int colsFromRight = horizontalDivisions - homeCol;
        int rowsFromTop = homeRow;
        int rowsFromBottom = verticalDivisions - homeRow;
        // multiplication factor for left and right
        float leftFactor = 0;
        float rightFactor = 0;
        // multiplication factor for top and bottom
        float topFactor = 0;
        float bottomFactor = 0;
        // get multiplication factors
        if (colsFromLeft > 0) {
            // A factor stays 0 when the anchor sits on that border, and no vertex then lies on
            // that side of it.
            leftFactor = 1F / colsFromLeft;
        }
        if (colsFromRight > 0) {
            rightFactor = 1F / colsFromRight;
        }
        if (rowsFromTop > 0) {
            topFactor = 1F / rowsFromTop;
        }
        if (rowsFromBottom > 0) {
            bottomFactor = 1F / rowsFromBottom;
        }
        // 1/offsetVal from anchor when anchor index is aligned horizontally with anchor index of the current loop,
        // x offset the affects btw neighboring anchors
        for (int arrVXPos = 0; arrVXPos < meshArray.length; arrVXPos += 2) {
            // floor convert offset value for x and y
            int offsetValY = (arrVXPos) / ((horizontalDivisions + 1) * 2);
            int offsetValX = ((arrVXPos + 1) % ((verticalDivisions + 1) * 2)) / 2;
            // offset
            int rowOffset = homeRow - offsetValY;
            int colOffset = homeCol - offsetValX;
            float factor1 = 1;
            float factor2 = 1;

            // Vertices left of the anchor scale linearly from 0 at column 0 up to 1 at the anchor
            // column. Vertices to the right scale from 1 down to 0 at the last column. Vertices in
            // the anchor's own column keep 1. Rows follow the same rule.
            if (colOffset > 0) {
                factor1 = leftFactor * offsetValX;
            } else if (colOffset < 0) {
                factor1 = rightFactor * ((float) horizontalDivisions - offsetValX);
            }

            if (rowOffset > 0) {
                factor2 = topFactor * offsetValY;
            } else if (rowOffset < 0) {
                factor2 = bottomFactor * ((float) verticalDivisions - offsetValY);
            }

            // Example: the anchor is at column 16 and the vertex is at column 8 in the same row.
            // That gives 0.5 * 1, so the angle is pi/4 and sin is 0.707, and a dx of 10 moves the
            // vertex about 7.07 px.
            double radians = Math.PI / 2 * (factor1 * factor2);
            // transform coords
            float tPointX = dx * (float) Math.sin(radians);
            float tPointY = dy * (float) Math.sin(radians);
            // apply changes
            meshArray[arrVXPos] = meshArray[arrVXPos] + tPointX;
            meshArray[arrVXPos + 1] = meshArray[arrVXPos + 1] + tPointY;
        }
    }

    /**
     * Applies the same falloff as deformMesh to tempMeshArray, so the mask warp tracks the image
     * warp made since the last reset.
     */
    private void deformTempMesh(int anchorIndex, float dx, float dy, int horizontalDivisions, int verticalDivisions) {
        // scale angle by distance of anchor from main anchor, not between all anchors
        // convert anchorIndex to anchor col and row
        int homeRow = (anchorIndex) / ((horizontalDivisions + 1) * 2);
        int homeCol = ((anchorIndex + 1) % ((verticalDivisions + 1) * 2)) / 2;
        // anchor column from left and right
        int colsFromLeft = homeCol;
        int colsFromRight = horizontalDivisions - homeCol;
        int rowsFromTop = homeRow;
        int rowsFromBottom = verticalDivisions - homeRow;
        // multiplication factor for left and right
        float leftFactor = 0;
        float rightFactor = 0;
        // multiplication factor for top and bottom
        float topFactor = 0;
        float bottomFactor = 0;
        // get multiplication factors
        if (colsFromLeft > 0) {
            leftFactor = 1F / colsFromLeft;
        }
        if (colsFromRight > 0) {
            rightFactor = 1F / colsFromRight;
        }
        if (rowsFromTop > 0) {
            topFactor = 1F / rowsFromTop;
        }
        if (rowsFromBottom > 0) {
            bottomFactor = 1F / rowsFromBottom;
        }
        // 1/offsetVal from anchor when anchor index is aligned horizontally with anchor index of the current loop,
        // x offset the affects btw neighboring anchors
        for (int arrVXPos = 0; arrVXPos < tempMeshArray.length; arrVXPos += 2) {
            // floor convert offset value for x and y
            int offsetValY = (arrVXPos) / ((horizontalDivisions + 1) * 2);
            int offsetValX = ((arrVXPos + 1) % ((verticalDivisions + 1) * 2)) / 2;
            // offset
            int rowOffset = homeRow - offsetValY;
            int colOffset = homeCol - offsetValX;
            float factor1 = 1;
            float factor2 = 1;
            if (colOffset > 0) {
                factor1 = leftFactor * offsetValX;
            } else if (colOffset < 0) {
                factor1 = rightFactor * ((float) horizontalDivisions - offsetValX);
            }

            if (rowOffset > 0) {
                factor2 = topFactor * offsetValY;
            } else if (rowOffset < 0) {
                factor2 = bottomFactor * ((float) verticalDivisions - offsetValY);
            }

            double radians = Math.PI / 2 * (factor1 * factor2);
            // transform coords
            float tPointX = dx * (float) Math.sin(radians);
            float tPointY = dy * (float) Math.sin(radians);
            // apply changes
            tempMeshArray[arrVXPos] = tempMeshArray[arrVXPos] + tPointX;
            tempMeshArray[arrVXPos + 1] = tempMeshArray[arrVXPos + 1] + tPointY;
        }
    }

    /**
     * Builds an even grid of (horizontalDiv + 1) by (verticalDiv + 1) vertices spanning width by
     * height, shifted by the offsets.
     */
    private float[] buildMeshArray(int horizontalDiv, int verticalDiv, int width, int height, float offsetX, float offsetY) {
        if (verticalDiv > 0 && horizontalDiv > 0) {
            // Two floats per vertex. The row wrap below uses horizontalDiv as its stride, but the
            // row number uses verticalDiv; the two agree only for square grids.
            float[] meshArray = new float[(verticalDiv + 1) * 2 * (horizontalDiv + 1)];
            float vertDiv = 0;
            float horizDiv = 0;
            for (int i = 0; i < meshArray.length; i++) {
                // on each complete cycle, move down a row, reset horizontal row to left
                if (i % (((horizontalDiv + 1) * 2)) == 0) {
                    horizDiv = 0;
                    // The row number comes from the index of the first x of the row. Example: with
                    // 2 divisions the stride is 6, so index 12 is row 2.
                    vertDiv = (i / ((verticalDiv + 1) * 2));
                }
                // arrayPos is even (x coord/0), or odd(y coord/1)
                if (i % 2 == 0) {
                    // Example: width 200, 2 divisions and offset 40 give x values of 40, 140 and
                    // 240 across each row.
                    meshArray[i] = ((width * horizDiv) / horizontalDiv) + offsetX;
                    horizDiv++;
                } else {
                    meshArray[i] = ((height * vertDiv) / verticalDiv) + offsetY;
                }
            }
            return meshArray;
        } else {
            // Returns null when either division count is zero or negative.
            return null;
        }
    }

    /**
     * Builds meshArray and the anchors only on the first call; later calls leave the existing mesh
     * untouched. The last two arguments serve both as the inset taken from each side and as the
     * grid's x and y offset.
     */
    private void initMesh(int width, int height, int horizontalDivisions, int verticalDivisions) {
        if (meshArray == null) {
            // Subtracts the inset from both sides. Example: width 500 with inset 40 leaves 420 px
            // for the grid, which starts at x = 40.
            int inX = width - horizontalDivisions * 2;
            int inY = height - verticalDivisions * 2;
            meshArray = buildMeshArray(meshColumns, meshRows, inX, inY, horizontalDivisions, verticalDivisions);
            meshCopy = meshArray;
            // Pairs the fine mesh with a coarse anchorRows by anchorColumns grid over the same
            // area to produce the anchor index pairs.
            anchorIndexArray = ViewUtil.anchorIndexes(meshArray, buildMeshArray(anchorRows, anchorColumns, inX, inY, horizontalDivisions, verticalDivisions));
        }
    }

    /**
     * Subtracts the bitmap's alpha from the canvas. Opaque pixels become fully transparent, and
     * partly transparent ones fade the image partly.
     */
    private void cutOutBitmap(Canvas canvas, Bitmap bitmap) {
        Paint paintCutOut = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCutOut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(bitmap, 0, 0, paintCutOut);
    }

    /**
     * Draws strokes opaque on a fresh full-view bitmap, then cuts that bitmap out of the canvas
     * with DST_OUT. A non-null path is drawn at the current brush size. With null, the history
     * entries 0..historyIndex are drawn at their stored sizes.
     */
    private void cutOutPath(Canvas canvas, Path path) {
        Bitmap mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        // strokePaint
        Paint _strokePaint = new Paint();
        _strokePaint.setAntiAlias(true);
        _strokePaint.setColor(Color.BLACK);
        _strokePaint.setStyle(Paint.Style.STROKE);
        _strokePaint.setStrokeJoin(Paint.Join.ROUND);
        _strokePaint.setStrokeCap(Paint.Cap.ROUND);
        if (path != null) {
            _strokePaint.setStrokeWidth(DimensionUtil.dpToPx(getContext(), brushSize));
            mCanvas.drawPath(path, _strokePaint);
        } else {
            // With historyIndex at -1 nothing is drawn, and the cutout leaves the canvas
            // unchanged.
            for (int i = 0; i <= historyIndex; i++) {
                Path _path = new Path(paths.get(i));
                _strokePaint.setStrokeWidth(DimensionUtil.dpToPx(getContext(), strokeWidths.get(i)));
                mCanvas.drawPath(_path, _strokePaint);
            }
        }
        Paint paintCutOut = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCutOut.setAntiAlias(true);
        paintCutOut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(mBitmap, 0, 0, paintCutOut);
    }

    /**
     * Treats anchorIndexArray as 3 rows of 3 anchors in reading order and joins neighbours. That
     * draws six horizontal and six vertical segments, and it needs at least 18 entries.
     */
    private void drawMeshGrid(Canvas canvas, int[] anchorIndexArray, float[] meshArray, Paint paint) {
        // horizontal grid lines
        canvas.drawLine(meshArray[anchorIndexArray[0]], meshArray[anchorIndexArray[1]], meshArray[anchorIndexArray[2]], meshArray[anchorIndexArray[3]], paint);
        canvas.drawLine(meshArray[anchorIndexArray[2]], meshArray[anchorIndexArray[3]], meshArray[anchorIndexArray[4]], meshArray[anchorIndexArray[5]], paint);
        canvas.drawLine(meshArray[anchorIndexArray[6]], meshArray[anchorIndexArray[7]], meshArray[anchorIndexArray[8]], meshArray[anchorIndexArray[9]], paint);
        canvas.drawLine(meshArray[anchorIndexArray[8]], meshArray[anchorIndexArray[9]], meshArray[anchorIndexArray[10]], meshArray[anchorIndexArray[11]], paint);
        canvas.drawLine(meshArray[anchorIndexArray[12]], meshArray[anchorIndexArray[13]], meshArray[anchorIndexArray[14]], meshArray[anchorIndexArray[15]], paint);
        canvas.drawLine(meshArray[anchorIndexArray[14]], meshArray[anchorIndexArray[15]], meshArray[anchorIndexArray[16]], meshArray[anchorIndexArray[17]], paint);
        // vertical grid lines
        canvas.drawLine(meshArray[anchorIndexArray[0]], meshArray[anchorIndexArray[1]], meshArray[anchorIndexArray[6]], meshArray[anchorIndexArray[7]], paint);
        canvas.drawLine(meshArray[anchorIndexArray[6]], meshArray[anchorIndexArray[7]], meshArray[anchorIndexArray[12]], meshArray[anchorIndexArray[13]], paint);
        canvas.drawLine(meshArray[anchorIndexArray[2]], meshArray[anchorIndexArray[3]], meshArray[anchorIndexArray[8]], meshArray[anchorIndexArray[9]], paint);
        canvas.drawLine(meshArray[anchorIndexArray[8]], meshArray[anchorIndexArray[9]], meshArray[anchorIndexArray[14]], meshArray[anchorIndexArray[15]], paint);
        canvas.drawLine(meshArray[anchorIndexArray[4]], meshArray[anchorIndexArray[5]], meshArray[anchorIndexArray[10]], meshArray[anchorIndexArray[11]], paint);
        canvas.drawLine(meshArray[anchorIndexArray[10]], meshArray[anchorIndexArray[11]], meshArray[anchorIndexArray[16]], meshArray[anchorIndexArray[17]], paint);
    }

    /**
     * Moves the parent by the difference between the size-change vector (effectiveWidth,
     * effectiveHeight) and that vector rotated by the view's rotation and scaled by its scale,
     * then subtracts the offsets. A zero vector just subtracts the offsets.
     */
    private void translateView(ViewGroup v, float effectiveWidth, float effectiveHeight, float xOffset, float yOffset) {
        if (effectiveWidth == 0 && effectiveHeight == 0) {
            // recenter
            v.setX(v.getX() - xOffset);
            v.setY(v.getY() - yOffset);
        } else {
            // view properties
            float vScaleX = v.getScaleX();
            float vScaleY = v.getScaleY();
            float vRotation = v.getRotation();
            // center translation according to angle of rotation
            float h = (float) Math.sqrt(effectiveWidth * effectiveWidth + effectiveHeight * effectiveHeight);
            // atan only returns angles between -90 and 90 degrees, so negating the length for a
            // negative width keeps the vector pointing the right way.
            h = (effectiveWidth < 0) ? h * -1 : h;
            // When the width is zero and the height is not, the float division gives infinity and
            // atan yields plus or minus 90 degrees.
            float theta = (float) Math.toDegrees(Math.atan(effectiveHeight / effectiveWidth)) + vRotation;
            float yFactor = vScaleY * (float) (h * Math.sin(Math.toRadians(theta)));
            float xFactor = (float) (Math.cos(Math.toRadians(theta)) * h) * vScaleX;
            // Example: rotation 90, scale 1, vector (10, 0). The rotated vector is about (0, 10),
            // so x changes by -10 - xOffset and y by 10 - yOffset. At rotation 0 only the offsets
            // apply.
            v.setX(xFactor - effectiveWidth + v.getX() - xOffset);
            v.setY(v.getY() + (yFactor - effectiveHeight) - yOffset);
        }
        v.invalidate();
    }

    /**
     * Bakes the applied strokes into maskBitmap and empties the history, undone entries included.
     * Resetting croppedBitmap makes the next warp crop from the current mask, warps included.
     */
    private void commitHistory(boolean discardPaths) {
        if (historyIndex >= 0) { // iterate through history paths and cut out of mesh
            maskBitmap = renderMask(maskBitmap, false);
        } else {
            // With no applied strokes, the mask is re-rendered only when paths are kept and a mask
            // exists; renderMask's loop then draws nothing, so the result is a fresh copy.
            if (!discardPaths && maskBitmap != null) {// don't discard paths
                maskBitmap = renderMask(maskBitmap, false);
            }
        }
        croppedBitmap = null;
        historyIndex = -1;
        paths.clear();
        strokeWidths.clear();
    }

    /**
     * Drops the undone strokes after historyIndex. Example: paths is [A, B, C] with historyIndex
     * 0. A new stroke D inserted at 1 gives [A, D, B, C] with index 1, and this call leaves [A,
     * D].
     */
    private void discardRedoPaths() {
        int pathsSize = paths.size();
        int i = historyIndex + 1;
        // Re-reads the size after each removal because remove shifts the later entries down.
        for (; pathsSize > i; pathsSize = paths.size()) {
            paths.remove(i);
            strokeWidths.remove(i);
        }
    }

    // warp bitmap to match warped mesh
    public Bitmap warpBitmap(Bitmap bitmap) {
        // canvas to render to
        Bitmap mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        // strokePaint
        Paint _strokePaint = new Paint();
        _strokePaint.setAntiAlias(true);
        _strokePaint.setColor(Color.BLACK);
        _strokePaint.setStyle(Paint.Style.STROKE);
        _strokePaint.setStrokeJoin(Paint.Join.ROUND);
        _strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // crop bitmap
        if (croppedBitmap == null) {
            // Crops only when no crop is cached. Later calls ignore the argument and re-warp the
            // same crop, so repeated rebakes never compound. The source must be at least the
            // view's size, or createBitmap throws.
            croppedBitmap = Bitmap.createBitmap(bitmap, (int) meshMargin, (int) meshMargin,
                    (int) (getWidth() - meshMargin * 2),
                    (int) (getHeight() - meshMargin * 2));
        }
        // warped bitmap
        if (tempMeshArray != null) {
            // Prefers tempMeshArray, which holds only the deformation since the last reset, and
            // falls back to the full meshArray.
            mCanvas.drawBitmapMesh(croppedBitmap, meshColumns, meshRows, tempMeshArray, 0, meshColors, 0, _strokePaint);
        } else {
            mCanvas.drawBitmapMesh(croppedBitmap, meshColumns, meshRows, meshArray, 0, meshColors, 0, _strokePaint);
        }
        return mBitmap;
    }

    /**
     * Returns a new full-view bitmap holding a copy of the given mask plus the applied history
     * strokes in opaque black. DST_OUT later uses the alpha of these strokes as the erase amount.
     */
    public Bitmap renderMask(Bitmap bitmap, boolean stripedPath) {
        // canvas to render to
        Bitmap mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        // strokePaint
        Paint _strokePaint = new Paint();
        _strokePaint.setAntiAlias(true);
        _strokePaint.setColor(Color.BLACK);
        _strokePaint.setStyle(Paint.Style.STROKE);
        _strokePaint.setStrokeJoin(Paint.Join.ROUND);
        _strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // existing maskBitmap
        if (bitmap != null) {
            mCanvas.drawBitmap(bitmap, 0, 0, _strokePaint);
        }
        // Only entries up to historyIndex are drawn, so undone strokes stay out of the mask.
        for (int i = 0; i <= historyIndex; i++) {
            Path _path = new Path(paths.get(i));
            _strokePaint.setStrokeWidth(DimensionUtil.dpToPx(getContext(), strokeWidths.get(i)));
            mCanvas.drawPath(_path, _strokePaint);
        }
        return mBitmap;
    }

    public void pulseAtCenter() {
        setPulseCenter(getWidth() / 2, getHeight() / 2, true);
    }

    /**
     * Recomputes halfBrushPx from the current brushSize, moves the circle, and shows it. With
     * pulse set, a one-second animator runs from halfBrushPx down to 0, and its listeners receive
     * this view.
     */
    public void setPulseCenter(float eventX, float eventY, boolean pulse) {
        halfBrushPx = DimensionUtil.dpToPx(getContext(), brushSize) / 2;
        centerX = eventX;
        centerY = eventY;
        pulsing = pulse;
        circleVisible = true;
        if (pulsing) { // animate the brush circle
            int threshold = halfBrushPx;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(threshold, 0);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new PulseUpdateListener(this));
            valueAnimator.start();
            valueAnimator.addListener(new PulseListener(this));
        }
        // ondraw
        invalidate();
    }

    /**
     * Stores the bitmap and its size. Only the first call builds the mesh, because initMesh skips
     * the build once meshArray exists.
     */
    public void setSourceBitmap(Bitmap bitmap, int bitmapWidth, int bitmapHeight, boolean colorFilterEnabled) {
        this.colorFilterEnabled = colorFilterEnabled;
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
        this.sourceBitmap = bitmap;
        initMesh(this.bitmapWidth, this.bitmapHeight, (int) meshMargin, (int) meshMargin);

    }

    /**
     * Switches between ADJUST and ERASE. Any other mode goes to ADJUST. tempMeshArray is reset
     * first, so a later warp starts from an undeformed grid.
     */
    public void toggleMode() {
        // initialize tempMeshArray
        needsRebake = false;
        tempMeshArray = buildMeshArray(meshColumns, meshRows, (int) (getWidth() - meshMargin * 2), (int) (getHeight() - meshMargin * 2), meshMargin, meshMargin);
        if (mode == EraseMode.ADJUST) { // change from translate to erase mode
            // rebuild mask, render to existing mask bitmap
            if (maskBitmap != null && anchorMoved) {
                // Leaving adjust mode after a drag replaces the mask with a fresh copy, which now
                // holds the last warp result.
                maskBitmap = renderMask(maskBitmap, true);
            }
            mode = EraseMode.ERASE;
        } else { // change from erase to translate mode
            // Bakes the applied strokes into the mask and empties history before the anchors
            // become draggable.
            commitHistory(true);
            mode = EraseMode.ADJUST;
        }
        invalidate();
    }

    /**
     * Shifts every vertex by the offset. After a drag the touch handler uses it to put the
     * bounding box's top-left at (meshMargin, meshMargin).
     */
    public void translateMesh(float offsetX, float offsetY) {
        // apply changes
        for (int arrVXPos = 0; arrVXPos < meshArray.length; arrVXPos += 2) {
            meshArray[arrVXPos] = meshArray[arrVXPos] + offsetX;
            meshArray[arrVXPos + 1] = meshArray[arrVXPos + 1] + offsetY;
        }
    }

    /**
     * Scales each coordinate about the origin and then shifts it. Example: x = 100 with scaleX 2
     * and xOffset -50 becomes 150.
     */
    public void transformMesh(float scaleX, float scaleY, float xOffset, float yOffset) {
        // apply changes
        for (int arrVXPos = 0; arrVXPos < meshArray.length; arrVXPos += 2) {
            meshArray[arrVXPos] = (meshArray[arrVXPos] * scaleX) + xOffset;
            meshArray[arrVXPos + 1] = (meshArray[arrVXPos + 1] * scaleY) + yOffset;
        }
    }

    /**
     * Applies the same shift to tempMeshArray, so the mask warp stays aligned with the re-centered
     * image mesh.
     */
    public void translateTempMesh(float offsetX, float offsetY) {
        // only translate tempMesh if there is an existing mask
        if (tempMeshArray != null && maskBitmap != null) {
            // apply changes
            for (int arrVXPos = 0; arrVXPos < tempMeshArray.length; arrVXPos += 2) {
                tempMeshArray[arrVXPos] = tempMeshArray[arrVXPos] + offsetX;
                tempMeshArray[arrVXPos + 1] = tempMeshArray[arrVXPos + 1] + offsetY;
            }
        }
    }

    /**
     * The step back happens in the next erase-mode onDraw, which needs a canvas to redraw the
     * cutouts.
     */
    public void undo() {
        undoRequested = true;
        invalidate();
    }

    public void redo() {
        redoRequested = true;
        invalidate();
    }

    /**
     * Returns the internal array itself, so a caller's writes change what this view draws. The
     * getters below follow the same rule for arrays and bitmaps.
     */
    public int[] getAnchorIndexArray() {
        return anchorIndexArray;
    }

    public float getAnchorRadius() {
        return anchorRadius;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public float[] getMeshArray() {
        return meshArray;
    }

    public float getMeshMargin() {
        return meshMargin;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public float[] getTempMeshArray() {
        return tempMeshArray;
    }

    /**
     * Draws the warped image, cuts out the baked mask and, in erase mode, either renders live
     * strokes and the preview or steps the history. In adjust mode it overlays the anchor grid.
     * The frame that handles undo or redo draws no preview and no brush circle.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // update meshPaint
        if (colorFilterEnabled && meshColors != null) {
            // With the filter enabled, the per-vertex colors set by setImageColor become one
            // SRC_IN filter in imageColor. It keeps each pixel's alpha and replaces its color.
            meshPaint.setColorFilter(new PorterDuffColorFilter(imageColor, PorterDuff.Mode.SRC_IN));
            this.meshColors = null;
        }
        // draw image layer
        canvas.drawBitmapMesh(this.sourceBitmap, meshColumns, meshRows, meshArray, 0, meshColors, 0, meshPaint);
        // redraw maskBitmap
        if (needsRebake) {
            // While needsRebake is set, every frame replaces maskBitmap with the warped cached
            // crop, so the mask follows the current drag.
            if (maskBitmap != null) {
                // mesh and maskBitmap dimensions must match for transparent path rendering
                maskBitmap = warpBitmap(maskBitmap);
            }
        }
        // cut out existing maskBitmap
        if (maskBitmap != null) {
            // Baked erasures are cut out before the live strokes.
            cutOutBitmap(canvas, maskBitmap);
        }
        if (mode == EraseMode.ERASE) {
            // Normal frame: rebuilds the preview and cuts out the live stroke and the applied
            // history.
            if (!undoRequested && !redoRequested) {
                // preview for deletion hint, cutout and loupe
                previewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                // The preview repeats the image render and mask cutout offscreen, so the loupe
                // sees what the user sees.
                Canvas previewCanvas = new Canvas(previewBitmap);
                // draw canvas to previewBitmap for cutting and preview
                previewCanvas.drawBitmapMesh(this.sourceBitmap, meshColumns, meshRows, meshArray, 0, meshColors, 0, meshPaint);
                // cutOutBitmap for removal hint
                if (maskBitmap != null) {
                    Paint paintCutOut = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paintCutOut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    previewCanvas.drawBitmap(maskBitmap, 0, 0, paintCutOut);
                }
                // user is stroking
                if (this.stroking) {
                    // Cuts the stroke in progress out of the screen at once, before it is added to
                    // history.
                    cutOutPath(canvas, currentPath);
                    strokePaint.setStrokeWidth(DimensionUtil.dpToPx(getContext(), brushSize));
                    previewCanvas.drawPath(currentPath, strokePaint);
                }

                // render history paths to canvas
                if (historyIndex >= 0) {
                    // Re-cuts all applied strokes on every frame, because they only enter
                    // maskBitmap when history is committed.
                    cutOutPath(canvas, null);
                    for (int i = 0; i <= historyIndex; i++) {
                        Path _path = new Path(paths.get(i));
                        strokePaint.setStrokeWidth(DimensionUtil.dpToPx(getContext(), strokeWidths.get(i)));
                        previewCanvas.drawPath(_path, strokePaint);
                    }
                }
                // draw brush circle
                if (circleVisible) {
                    // While pulsing, the circle radius follows pulseRadius as the animator shrinks
                    // it.
                    if (pulsing) {
                        canvas.drawCircle(centerX, centerY, pulseRadius, circlePaint);
                    } else {
                        canvas.drawCircle(centerX, centerY, halfBrushPx, circlePaint);
                    }
                }
            } else {
                if (undoRequested) {  // process undo
                    undoRequested = false;
                    // With nothing applied, this returns early and historyIndex stays at -1.
                    if (historyIndex < 0) {
                        return;
                    }
                    // Stepping back one entry and re-cutting 0..historyIndex makes the undone
                    // stroke reappear.
                    historyIndex--;
                    cutOutPath(canvas, null);
                }
                if (redoRequested) { // process redo
                    redoRequested = false;
                    // When nothing is left to redo, this decrement and the increment below cancel
                    // out. Example: size 3 and index 2 go to 1 and back to 2, and the applied
                    // strokes are redrawn.
                    if (historyIndex + 1 >= paths.size()) {
                        historyIndex--;
                    }
                    if (historyIndex + 1 >= paths.size()) {
                        return;
                    }
                    historyIndex++;
                    cutOutPath(canvas, null);
                }
            }
        }
        // Draws the grid lines and then a circle at every anchor, using the current deformed
        // positions.
        if (mode == EraseMode.ADJUST) {
            // draw anchor grid lines
            drawMeshGrid(canvas, anchorIndexArray, meshArray, anchorPaint);
            // draw anchors
            for (int i = 0; i < anchorIndexArray.length - 1; i = i + 2) {
                // Each anchor pair gives the meshArray indexes of its x and y.
                int xIndex = anchorIndexArray[i];
                int yIndex = anchorIndexArray[i + 1];
                // anchor position
                float x = meshArray[xIndex];
                float y = meshArray[yIndex];
                // draw circle anchor
                canvas.drawCircle(x, y, anchorRadius, anchorPaint);
            }
        }
    }

    /**
     * In adjust mode it drags anchors and keeps the parent sized to the mesh. In erase mode it
     * records strokes and drives the brush circle and loupe. In NOTHING mode it declines every
     * touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == EraseMode.ADJUST) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();
                    // Finds the anchor under the finger, if any, on the first touch of the
                    // gesture.
                    activeAnchor = findAnchorAt(
                            meshArray,
                            anchorIndexArray,
                            anchorRadius,
                            touchX,
                            touchY
                    );
                    // Returning false on ACTION_DOWN means this view gets no further events of the
                    // gesture, so missed touches pass through.
                    if (activeAnchor == -1) {
                        needsRebake = false;
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP: {
                    touchX = event.getX();
                    touchY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // parent view of mesh view
                    RelativeLayout parentLayout = (RelativeLayout) getParent();
                    float x = event.getX();
                    float y = event.getY();
                    // The delta since the last reference point, mapped through this view's own
                    // matrix; mapVectors ignores the translation part.
                    float[] touchPoints = new float[]{x - touchX, y - touchY};
                    Matrix matrix = getMatrix();
                    // transform vectors
                    matrix.mapVectors(touchPoints);
                    touchDeltaX = touchPoints[0];
                    touchDeltaY = touchPoints[1];
                    if (activeAnchor != -1) {
                        // update mesh
                        anchorMoved = true;
                        needsRebake = true;
                        // tempMeshArray is deformed only while a mask exists, since it exists only
                        // to warp that mask.
                        if (maskBitmap != null) {
                            // update tempMeshArray
                            deformTempMesh(activeAnchor, touchDeltaX, touchDeltaY, meshColumns, meshRows);
                        }
                        // updates meshArray
                        deformMesh(activeAnchor, touchDeltaX, touchDeltaY, meshColumns, meshRows);
                        // bounding box
                        RectF boundingBox = meshBounds(meshArray);
                        // ensures view doesn't wander
                        int paddedWidth = (int) (boundingBox.width() + meshMargin * 2);
                        // The parent's new size is the mesh bounds plus the margin on both sides.
                        int paddedHeight = (int) (boundingBox.height() + meshMargin * 2);
                        // retrieve bounding box coordinates
                        float left = boundingBox.left;
                        float top = boundingBox.top;

                        // adjust to mesh margin
                        float xDelta = meshMargin - left;
                        // Moves the bounding box's top-left back to the margin. Example: with left
                        // 30, top 50 and margin 40, the mesh moves right by 10 and up by 10.
                        float yDelta = meshMargin - top;
                        // re-center mesh vertices
                        translateMesh(xDelta, yDelta);
                        translateTempMesh(xDelta, yDelta);
                        // Each delta is 1 when the mesh had to shift on that axis. It selects the
                        // layout offset below and decides whether the reference point keeps its
                        // old coordinate, so the next delta is measured from the earlier point.
                        float widthDelta = (xDelta == 0) ? 0 : 1;
                        float heightDelta = (yDelta == 0) ? 0 : 1;

                        // update container and centering of anchor
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parentLayout.getLayoutParams();
                        // The new layout params take effect on the next layout pass, so getWidth
                        // below still returns the old size and the difference is the growth.
                        params.width = paddedWidth;
                        params.height = paddedHeight;
                        parentLayout.setLayoutParams(params);
                        // width and height delta
                        float widthDiff = paddedWidth - parentLayout.getWidth();
                        // Example: growth of 20 gives an offset of 10 when the mesh did not shift
                        // and -10 when it did.
                        float heightDiff = paddedHeight - parentLayout.getHeight();
                        // update container position
                        translateView(
                                parentLayout,
                                widthDiff / 2 - widthDiff * widthDelta,
                                heightDiff / 2 - heightDiff * heightDelta,
                                meshMargin - boundingBox.left,
                                meshMargin - boundingBox.top
                        );
                        // on-draw update
                        parentLayout.invalidate();
                        invalidate();
                        // only update x if x was changed
                        touchX = (widthDelta == 0) ? event.getX() : touchX;
                        // only update y if y was changed
                        touchY = (heightDelta == 0) ? event.getY() : touchY;
                    }
                    break;
                }
            }
        }// ERASE MODE
        else if (mode == EraseMode.ERASE) {
            float[] touchPoint = new float[]{event.getX(), event.getY()};
            int xPos = (int) touchPoint[0];
            int yPos = (int) touchPoint[1];

            // A new gesture starts a fresh path at the touch point with a static brush circle.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                stroking = true;
                eraserPaint.setStrokeWidth(DimensionUtil.dpToPx(getContext(), brushSize));
                currentPath = new Path();
                currentPath.moveTo(xPos, yPos);
                setPulseCenter(xPos, yPos, false);
                invalidate();
                if (previewBitmap != null) {
                    drawLoupe(xPos, yPos, event.getRawX(), event.getRawY(), true);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                currentPath.lineTo(xPos, yPos);
                setPulseCenter(xPos, yPos, true);
                invalidate();
                // Inserts a copy just after the applied strokes, because currentPath is reset
                // below. Example: with historyIndex 1 the stroke goes to index 2.
                this.paths.add(historyIndex + 1, new Path(currentPath));
                this.strokeWidths.add(historyIndex + 1, brushSize);
                currentPath.reset();
                // historyIndex must advance before discardRedoPaths, so the new stroke is kept and
                // only the old undone strokes are dropped.
                historyIndex++;
                stroking = false;
                discardRedoPaths();
                if (previewBitmap != null) {
                    drawLoupe(xPos, yPos, event.getRawX(), event.getRawY(), false);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                currentPath.lineTo(xPos, yPos);
                setPulseCenter(xPos, yPos, false);
                invalidate();
                if (previewBitmap != null) {
                    drawLoupe(xPos, yPos, event.getRawX(), event.getRawY(), true);
                }
            } else {
                // Any other action, such as ACTION_CANCEL, is declined.
                return false;
            }
            return true;
        } else {
            if (mode == EraseMode.NOTHING) {
                // This branch always returns false, so touches in NOTHING mode reach the views
                // behind.
                activeAnchor = -1;
                if (activeAnchor == -1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Stores a copy so later changes by the caller do not affect the anchors; null is ignored.
     */
    public void setAnchorIndexArray(int[] anchorIndexArray) {
        if (anchorIndexArray != null) {
            // re-point anchorIndexArray
            this.anchorIndexArray = Arrays.copyOf(anchorIndexArray, anchorIndexArray.length);
        }
    }

    public void setAnchorRadius(float anchorRadius) {
        this.anchorRadius = anchorRadius;
    }

    /**
     * Also re-centers the resting brush circle so the new size shows at once.
     */
    public void setBrushSize(int size) {
        brushSize = size;
        setPulseCenter(getWidth() / 2, getHeight() / 2, false);
    }

    public void setCropeUserImageBitmap(Bitmap croppedImageBitmap) {
        this.userImageBitmap = croppedImageBitmap;
    }

    /**
     * Resets tempMeshArray and bakes the history. True enables anchor dragging, and paths are
     * discarded if nothing is applied. False disables touch and re-renders any existing mask.
     */
    public void setEditMode(boolean allowTranslate) {
        needsRebake = false;
        tempMeshArray = buildMeshArray(meshColumns, meshRows, (int) (getWidth() - meshMargin * 2), (int) (getHeight() - meshMargin * 2), meshMargin, meshMargin);
        if (allowTranslate) {
            commitHistory(true);
            mode = EraseMode.ADJUST;
        } else {
            commitHistory(false);
            mode = EraseMode.NOTHING;
        }
        invalidate();
    }

    /**
     * Drops any filter and gives every vertex the same color. With colorFilterEnabled, onDraw
     * turns this into an SRC_IN filter on the next frame.
     */
    public void setImageColor(int color) {
        this.imageColor = color;
        meshPaint.setColorFilter(null);

        // set all colors to color

        int vertCount = 2 * (meshColumns + 1) * (meshRows + 1);
        // Two entries per vertex, which covers the one-per-vertex count that drawBitmapMesh reads.
        int[] colors = new int[vertCount];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = color;
        }
        this.meshColors = colors;
        invalidate();
    }

    /**
     * Clears the per-vertex colors so only the hue filter affects the image.
     */
    public void setImageHueColor(int hue) {
        meshColors = null;
        meshPaint.setColorFilter(ColorFilterFactory.hueColorFilter(hue));
        invalidate();
    }

    /**
     * Alpha applies to both the on-screen image and the preview render, since both use meshPaint.
     */
    public void setImageOpacity(int opacity) {
        // update paint
        meshPaint.setAlpha(opacity);
        // ondraw
        invalidate();
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
    }

    /**
     * Stores a copy and ignores null. The mesh must keep 33 by 33 vertices to match meshColumns
     * and meshRows.
     */
    public void setMeshArray(float[] meshArray) {
        if (meshArray != null) {
            // re-point meshArray
            this.meshArray = Arrays.copyOf(meshArray, meshArray.length);
        }
    }

    public void setMeshMargin(float meshMargin) {
        this.meshMargin = meshMargin;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setShaderView(ShaderView shaderView) {
        this.shaderView = shaderView;
    }

    /**
     * Keeps the caller's array itself, unlike setMeshArray, so later outside writes move the mask
     * warp.
     */
    public void setTempMeshArray(float[] tempMeshArray) {
        this.tempMeshArray = tempMeshArray;
    }

}
