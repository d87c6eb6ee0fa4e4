/*
 * A sticker that can be moved, scaled and rotated: a RelativeLayout stacking a border image, a
 * MeshEraserView holding the picture and its mesh, and four handle images for copy, rotate, delete
 * and zoom. Body gestures come from an attached MultiTouchListener, which calls back onScale and
 * the touch methods, while the handle listeners read and write this class's package fields
 * directly. Scale changes from pinch or the zoom handle pass through the same chain: clamp
 * scaleFactor, update the mesh scale and anchor radius, run adjustMesh, then resizeHandles.
 * getComponentInfo captures the state into a StickerInfo, and applyComponentInfo rebuilds a
 * sticker from one.
 */
package com.beldarex.mesh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.alrarix.items.eraser.ShaderView;
import com.alrarix.items.eraser.touch.MultiTouchCallback;
import com.alrarix.items.eraser.touch.MultiTouchListener;

public class StickerView extends RelativeLayout implements MultiTouchCallback {
    /**
     * Played on the mesh each time applyBitmap shows a new picture.
     */
    Animation previewAnimation;
    private ImageView borderView;
    private ImageView copyView;
    private ImageView deleteView;
    private float rotationY;
    private ImageView rotateView;
    /**
     * An empty value means the picture comes from mainBitmap; any other value names an asset that
     * setBgDrawable loads through the listener.
     */
    private String resId;
    private ImageView zoomView;
    /**
     * Played on the mesh when setBorderVisibility shows the handles again.
     */
    Animation showAnimation;
    /**
     * Played on the mesh when the delete handle is tapped; the click listener attaches a
     * DeleteAnimationListener to it first.
     */
    Animation hideAnimation;
    public Context context;
    public MeshEraserView meshView;
    private Bitmap mainBitmap = null;
    private String colorType = "colored";
    private int tintMode = 0;
    /**
     * mainWidth and mainHeight are set only through setMainSize and read back by their getters.
     */
    float mainHeight = 0.0F;
    private int hueProgress = 1;
    /**
     * Opacity level passed to the mesh, starting at 255.
     */
    private int alphaProgress = 255;
    private int color = 0;
    private Uri mainImageUri = null;
    private int shadowColorIndex = 0;
    float mainWidth = 0.0F;
    private int shadowX = 0;
    private int shadowY = 0;
    private int shadowBlur = 0;
    private String sourcePath = "";
    private String position = "0,0";
    /**
     * Holds "UNLOCKED" or "LOCKED". setLocked writes it, getComponentInfo saves it, and
     * applyComponentInfo reads it to decide whether body touch handling is attached.
     */
    private String lockUnlockStatus = "UNLOCKED";
    private String extraInfo = "";
    private boolean tintEnabled = false;
    private boolean borderVisible = false;
    /**
     * Cumulative scale of the sticker; each accepted step multiplies into it and the result is
     * clamped to minScale..maxScale.
     */
    public float scaleFactor = 1.0F;
    public float minScale = 0.0F;
    public float maxScale = 100.0F;
    /**
     * Holds the value setLocked returns, which is true while body touch handling is attached.
     */
    public boolean touchEnabled = true;
    /**
     * Size handed to the mesh with each new picture. init fills it from dimension resources and
     * applyComponentInfo overwrites it with the saved size.
     */
    private int viewWidth;
    private int viewHeight;
    private int handleMargin = 2;
    /**
     * Unscaled side length of each handle; resizeHandles divides it by the current scale.
     */
    private int handleSize;
    private int strokeWidth = 3;
    boolean colorBlack = false;
    boolean editStickerMode = false;
    /**
     * touchX, touchY, parentWidth, parentHeight, meshDx and meshDy hold zoom-handle drag state
     * that ScaleTouchListener writes and reads.
     */
    public float touchX;
    public float touchY;
    /**
     * Receives gesture callbacks and asset loads; every call site in these files checks it for
     * null first.
     */
    public GestureListener listener = null;
    int brushSize = 10;
    /**
     * Only scaleBy uses this, dividing the scale it sets on the view by it.
     */
    private float parentScale = 1.0F;
    public float meshDx;
    public float meshDy;
    public float parentWidth;
    public float parentHeight;
    private float baseRotation;
    /**
     * Rotate gesture state written by RotateTouchListener: the down case sets startRotation,
     * startAngle, angleOffset and the center, and each move sets currentAngle.
     */
    double startRotation = 0.0D;
    double startAngle = 0.0D;
    double angleOffset = 0.0D;
    float centerX = 0.0F;
    float centerY = 0.0F;
    double currentAngle = 0.0D;
    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * both listeners exist when init attaches them.
     */
    private OnTouchListener rotateTouchListener = new RotateTouchListener(this);
    private OnTouchListener scaleTouchListener = new ScaleTouchListener(this);

    public StickerView(Context context) {
        super(context);
        this.init(context);
    }

    /**
     * Shows a new picture: sets the color to white, gives the mesh the bitmap with the stored view
     * size, redraws, and plays the preview animation. The bitmap must not be null, because its
     * size is read first.
     */
    private void applyBitmap(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        boolean isBlack = true;
        int count = pixels.length;

        // Scans for a pixel brighter than mid-grey; the result is not used afterwards.
        for(int i = 0; isBlack && i < count; ++i) {
            int color = pixels[i];
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            int alpha = Color.alpha(color);
            if (r > 128 || g > 128 || b > 128) {
                isBlack = false;
            }
        }

        this.color = Color.WHITE;
        this.meshView.setSourceBitmap(bitmap, this.viewWidth, this.viewHeight, false);
        this.meshView.invalidate();
        this.meshView.startAnimation(this.previewAnimation);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public StickerView setListener(GestureListener listener) {
        this.listener = listener;
        return this;
    }

    public void resetMesh() {
        this.meshView.toggleMode();
    }

    @Override
    public void onScale(float dx) {
        this.scaleBy(dx);
    }

    public void setMainSize(float mainWidth, float mainHeight) {
        this.mainWidth = mainWidth;
        this.mainHeight = mainHeight;
    }

    /**
     * Keeps the handles a constant size on screen. With a 30 px handle size and a scale of 2, each
     * handle is laid out at 15 px, which the sticker's 2x scale draws as 30 px.
     */
    public void resizeHandles(float scale, Context context) {
        // The first two children (border and mesh) keep their size; the handles are counter-scaled.
        for(int i = 0; i < this.getChildCount(); ++i) {
            // Skipping indices 0 and 1 depends on init adding the border and the mesh before any
            // handle.
            if (i <= 1) {
                continue;
            }
            View view = this.getChildAt(i);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
            layoutParams.width = (int)(this.handleSize / scale);
            layoutParams.height = (int)(this.handleSize / scale);
            int margin = (int)(this.handleMargin / scale);
            layoutParams.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(layoutParams);
            view.invalidate();
        }

    }

    /**
     * Applies a zoom step to the mesh and handles only, without setting the view's own scaleX or
     * scaleY. updateMargin decides whether adjustMesh reshapes the mesh for the new margin.
     */
    public void applyZoom(float scaleFactor, boolean updateMargin) {
        float margins = this.context.getResources().getDimension(R.dimen.svalue41) * 2.0F;
        float innerHeight = this.getHeight() * this.scaleFactor * scaleFactor - (margins * scaleFactor);
        // The step is accepted only if the inner width and height at the new combined scale, with
        // margins removed, exceed the minimum dimension scaled the same way; otherwise nothing
        // changes.
        if (this.getWidth() * this.scaleFactor * scaleFactor - margins * scaleFactor > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * scaleFactor && innerHeight > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * scaleFactor) {
            this.scaleFactor *= scaleFactor;
            this.scaleFactor = Math.max(this.minScale, Math.min(this.scaleFactor, this.maxScale));
            this.meshView.setScaleFactor(this.scaleFactor);
            this.meshView.setAnchorRadius((this.context.getResources().getDimension(R.dimen.svalue10) / this.scaleFactor));
            if (updateMargin) {
                this.adjustMesh(this.meshView, scaleFactor, this.scaleFactor, this.context);
            }

            this.resizeHandles(this.scaleFactor, this.context);
            this.meshView.invalidate();
        }

    }

    /**
     * The value is stored before the mesh call, so it is kept even if setting the opacity throws;
     * any exception is swallowed.
     */
    public void applyAlpha(int progress) {
        try {
            this.alphaProgress = progress;
            this.meshView.setImageOpacity(this.alphaProgress);
        } catch (Exception e) {
        }

    }

    /**
     * Builds the child views and wires their listeners. It runs from the constructor, before any
     * other method touches meshView or the handles.
     */
    public void init(Context context) {
        this.context = context;
        this.meshView = new MeshEraserView(this.context);
        this.zoomView = new ImageView(this.context);
        this.borderView = new ImageView(this.context);
        this.copyView = new ImageView(this.context);
        this.rotateView = new ImageView(this.context);
        this.deleteView = new ImageView(this.context);
        // Handle size, margin, stroke and initial view size come from dimension resources so they
        // follow screen density.
        this.handleMargin = (int)this.context.getResources().getDimension(R.dimen.svalue2);
        this.strokeWidth = (int)this.context.getResources().getDimension(R.dimen.svalue1);
        this.handleSize = (int)this.context.getResources().getDimension(R.dimen.svalue30);
        this.viewWidth = (int)this.context.getResources().getDimension(R.dimen.svalue202);
        this.viewHeight = (int)this.context.getResources().getDimension(R.dimen.svalue200);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A transparent box with a white outline.
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setStroke(this.strokeWidth, Color.WHITE);
        this.zoomView.setImageResource(R.drawable.img_editor_zoom);
        this.borderView.setBackground(gradientDrawable);
        this.copyView.setImageResource(R.drawable.img_editor_copy);
        this.rotateView.setImageResource(R.drawable.img_editor_rotate);
        this.deleteView.setImageResource(R.drawable.img_editor_delete);
        // exportParams sets the sticker's own initial size; applyComponentInfo later writes into
        // these same params.
        RelativeLayout.LayoutParams exportParams = new RelativeLayout.LayoutParams(this.viewWidth, this.viewHeight);
        // The mesh fills the sticker.
        RelativeLayout.LayoutParams meshParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        meshParams.addRule(RelativeLayout.END_OF);
        RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams(this.handleSize, this.handleSize);
        // The zoom handle sits bottom-right.
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        zoomParams.setMargins(this.handleMargin, this.handleMargin, this.handleMargin, this.handleMargin);
        // lockParams places the copy handle top-right, dupParams the rotate handle bottom-left,
        // and removeParams the delete handle top-left.
        RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(this.handleSize, this.handleSize);
        lockParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lockParams.setMargins(this.handleMargin, this.handleMargin, this.handleMargin, this.handleMargin);
        RelativeLayout.LayoutParams dupParams = new RelativeLayout.LayoutParams(this.handleSize, this.handleSize);
        dupParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dupParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        dupParams.setMargins(this.handleMargin, this.handleMargin, this.handleMargin, this.handleMargin);
        RelativeLayout.LayoutParams removeParams = new RelativeLayout.LayoutParams(this.handleSize, this.handleSize);
        removeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        removeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        removeParams.setMargins(this.handleMargin, this.handleMargin, this.handleMargin, this.handleMargin);
        RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setLayoutParams(exportParams);
        this.setBackgroundResource(R.drawable.app_selector_02);
        // Add order fixes the child indices: border 0, mesh 1, then copy, rotate, delete and zoom.
        // resizeHandles depends on this order.
        this.addView(this.borderView);
        this.borderView.setLayoutParams(borderParams);
        this.borderView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.borderView.setTag("border_iv");
        this.addView(this.meshView);
        this.meshView.setLayoutParams(meshParams);
        this.addView(this.copyView);
        this.copyView.setLayoutParams(lockParams);
        this.copyView.setOnClickListener(new DuplicateClickListener(this));
        this.addView(this.rotateView);
        this.rotateView.setLayoutParams(dupParams);
        this.rotateView.setOnTouchListener(this.rotateTouchListener);
        this.addView(this.deleteView);
        this.deleteView.setLayoutParams(removeParams);
        this.deleteView.setOnClickListener(new DeleteClickListener(this));
        this.addView(this.zoomView);
        this.zoomView.setLayoutParams(zoomParams);
        this.zoomView.setOnTouchListener(this.scaleTouchListener);
        this.zoomView.setTag("scale_iv");
        // Records the rotation at creation as the base value that applyComponentInfo later
        // replaces.
        this.baseRotation = this.getRotation();
        this.showAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.editor_anim1);
        this.previewAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.editor_anim7);
        this.hideAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.editor_anim6);
        // Passing true attaches the body touch listener, so a new sticker starts out movable.
        this.touchEnabled = this.setLocked(true);
    }

    /**
     * onTouchDown, onTouchMove and onTouchUp forward MultiTouchListener events to the gesture
     * listener and do nothing when none is set.
     */
    @Override
    public void onTouchDown(View view) {
        if (this.listener != null) {
            this.listener.onTouchDown(view);
        }

    }

    /**
     * Restores a sticker from saved info. Sizes and mesh arrays are set before the picture is
     * loaded, so the mesh receives the saved view size. Scale is restored only when the saved
     * factor differs from 1 and showBorder is false.
     */
    public void applyComponentInfo(StickerInfo componentInfo, boolean showBorder) {
        this.viewWidth = componentInfo.getWidth();
        this.viewHeight = componentInfo.getHeight();
        this.resId = componentInfo.getResId();
        this.mainImageUri = componentInfo.getMainImageUri();
        this.baseRotation = componentInfo.getRotation();
        this.color = componentInfo.getColor();
        this.rotationY = componentInfo.getRotationY();
        this.alphaProgress = componentInfo.getAlphaProgress();
        this.sourcePath = componentInfo.getSourcePath();
        this.colorType = componentInfo.getColorType();
        this.hueProgress = componentInfo.getHueProgress();
        this.position = componentInfo.getPosition();
        this.lockUnlockStatus = componentInfo.getLockStatus();
        this.mainBitmap = componentInfo.getMainBitmap();
        // Writes into the existing layout params, which init has already set.
        this.getLayoutParams().width = this.viewWidth;
        this.getLayoutParams().height = this.viewHeight;
        this.setX(componentInfo.getX());
        this.setY(componentInfo.getY());
        this.meshView.setMeshArray(componentInfo.getMeshArray());
        this.meshView.setAnchorIndexArray(componentInfo.getAnchorIndexArray());

        // resId must be non-null here. An empty id shows mainBitmap; any other id asks the
        // listener for the asset.
        if (this.resId.equals("")) {
            this.applyBitmap(this.mainBitmap);
        } else {
            this.setBgDrawable(this.resId);
        }

        this.setRotation(this.baseRotation);
        this.applyAlpha(this.alphaProgress);
        // The stored status picks the argument: "LOCKED" detaches body touch handling, and
        // anything else attaches it.
        if ("LOCKED".equals(this.lockUnlockStatus)) {
            this.touchEnabled = this.setLocked(false);
        } else {
            this.touchEnabled = this.setLocked(true);
        }

        this.meshView.setRotationY(this.rotationY);
        if (componentInfo.getScaleFactor() != 1.0F && !showBorder) {
            this.setScaleAndMargin(componentInfo.getScaleFactor(), componentInfo.getMeshMargin());
        }

        // The mask and the temporary mesh are replaced only when the info carries them.
        if (componentInfo.getMaskBitmap() != null) {
            this.meshView.setMaskBitmap(componentInfo.getMaskBitmap());
        }

        if (componentInfo.getTempMeshArray() != null) {
            this.meshView.setTempMeshArray(componentInfo.getTempMeshArray());
        }

    }

    /**
     * Reshapes the mesh after a scale step so its margin stays fixed on screen. It removes the old
     * margin offset, sets the margin to margin / newScale, and scales the points by the ratio of
     * inner sizes. Nothing happens when newScale equals either bound.
     */
    public void adjustMesh(MeshEraserView meshView, float oldScale, float newScale, Context context) {
        if (newScale > this.minScale && newScale < this.maxScale) {
            float margin = context.getResources().getDimension(R.dimen.svalue41);
            // Undoing the old margin shift first makes transformMesh scale the unshifted points.
            meshView.translateMesh(-meshView.getMeshMargin(), -meshView.getMeshMargin());
            meshView.setAnchorRadius((context.getResources().getDimension(R.dimen.svalue10) / newScale));
            meshView.setMeshMargin(margin / newScale);
            float meshWidth = this.getWidth() * newScale;
            float meshHeight = this.getHeight() * newScale;
            // Example with width 200, newScale 2, oldScale 1.5 and a margin of 10: meshWidth is
            // 400, and scaleW is (400 - 20) / (400 - 30) = 380 / 370, about 1.027.
            float scaleW = (meshWidth - margin * 2.0F) / (meshWidth - margin * 2.0F * oldScale);
            float scaleH = (meshHeight - margin * 2.0F) / (meshHeight - margin * 2.0F * oldScale);
            meshView.transformMesh(scaleW, scaleH, meshView.getMeshMargin(), meshView.getMeshMargin());
            meshView.invalidate();
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean setLocked(boolean locked) {
        boolean value = false;
        if (locked) {
            value = true;
            this.lockUnlockStatus = "UNLOCKED";
            // A new listener is built on each call, replacing whichever touch listener was set
            // before.
            this.setOnTouchListener((new MultiTouchListener(this.context, this)).attach(this));
        } else {
            value = false;
            this.lockUnlockStatus = "LOCKED";
            this.setOnTouchListener(null);
        }

        return value;
    }

    public void clearMesh() {
        this.meshView.pulseAtCenter();
    }

    /**
     * Applies a pinch step with the same size check as applyZoom, but it also sets the view's
     * scale divided by parentScale and always runs adjustMesh. Example: a scaleFactor of 1.5 and a
     * step of 1.2 give 1.8, shown as 0.9 when parentScale is 2.
     */
    public void scaleBy(float scaleFactor) {
        float margins = this.context.getResources().getDimension(R.dimen.svalue41) * 2.0F;
        float innerHeight = this.getHeight() * this.scaleFactor * scaleFactor - (margins * scaleFactor);
        if (this.getWidth() * this.scaleFactor * scaleFactor - margins * scaleFactor > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * scaleFactor && innerHeight > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * scaleFactor) {
            this.scaleFactor *= scaleFactor;
            this.scaleFactor = Math.max(this.minScale, Math.min(this.scaleFactor, this.maxScale));
            this.setScaleX(this.scaleFactor / this.parentScale);
            this.setScaleY(this.scaleFactor / this.parentScale);
            this.invalidate();
            this.meshView.setScaleFactor(this.scaleFactor);
            this.meshView.setAnchorRadius((this.context.getResources().getDimension(R.dimen.svalue10) / this.scaleFactor));
            this.adjustMesh(this.meshView, scaleFactor, this.scaleFactor, this.context);
            this.resizeHandles(this.scaleFactor, this.context);
        }

    }

    /**
     * Sets an absolute scale and margin when restoring saved state. Unlike scaleBy, it skips the
     * size check, the clamp and the mesh reshaping.
     */
    public void setScaleAndMargin(float scaleFactor, float margin) {
        this.scaleFactor = scaleFactor;
        this.setScaleX(this.scaleFactor);
        this.setScaleY(this.scaleFactor);
        this.invalidate();
        this.meshView.setScaleFactor(this.scaleFactor);
        this.meshView.setAnchorRadius((this.context.getResources().getDimension(R.dimen.svalue10) / this.scaleFactor));
        this.meshView.setMeshMargin(margin);
        this.resizeHandles(this.scaleFactor, this.context);
        this.meshView.invalidate();
    }

    @Override
    public void onTouchMove(View view) {
        if (this.listener != null) {
            this.listener.onTouchMove(view);
        }

    }

    public void updateMesh() {
        this.meshView.undo();
    }

    @Override
    public void onTouchUp(View view) {
        if (this.listener != null) {
            this.listener.onTouchUp(view);
        }

    }

    public void commitMesh() {
        this.meshView.redo();
    }

    /**
     * moveRight, moveLeft, moveDown and moveUp each nudge the sticker by one pixel.
     */
    public void moveRight() {
        this.setX(this.getX() + 1.0F);
    }

    public void moveLeft() {
        this.setX(this.getX() - 1.0F);
    }

    public void moveDown() {
        this.setY(this.getY() + 1.0F);
    }

    public int getAlphaProg() {
        return this.alphaProgress;
    }

    public boolean getBorderVisbilty() {
        return this.borderVisible;
    }

    public int getChangeBrushSize() {
        return this.brushSize;
    }

    public boolean getCheckMode() {
        return this.meshView.mode == EraseMode.ADJUST;
    }

    public int getColor() {
        return this.color;
    }

    public boolean getColorBlackIs() {
        return this.colorBlack;
    }

    public String getColorType() {
        return this.colorType;
    }

    /**
     * Snapshot that applyComponentInfo can rebuild the sticker from. Width and height are the
     * laid-out size, so they are 0 before the first layout, and the scale factor is taken from the
     * mesh rather than this view's field.
     */
    public StickerInfo getComponentInfo() {
        StickerInfo componentInfo = new StickerInfo();
        componentInfo.setX(this.getX());
        componentInfo.setY(this.getY());
        componentInfo.setWidth(this.getWidth());
        componentInfo.setHeight(this.getHeight());
        componentInfo.setResId(this.resId);
        componentInfo.setMainBitmap(this.mainBitmap);
        componentInfo.setColor(this.color);
        componentInfo.setMainImageUri(this.mainImageUri);
        componentInfo.setAlphaProgress(this.alphaProgress);
        componentInfo.setColorType(this.colorType);
        componentInfo.setRotation(this.getRotation());
        componentInfo.setRotationY(this.meshView.getRotationY());
        componentInfo.setShadowX(this.shadowX);
        componentInfo.setShadowY(this.shadowY);
        componentInfo.setShadowBlur(this.shadowBlur);
        componentInfo.setShadowColorIndex(this.shadowColorIndex);
        componentInfo.setSourcePath(this.sourcePath);
        componentInfo.setHueProgress(this.hueProgress);
        componentInfo.setMeshArray(this.meshView.getMeshArray());
        componentInfo.setAnchorIndexArray(this.meshView.getAnchorIndexArray());
        componentInfo.setScaleFactor(this.meshView.getScaleFactor());
        componentInfo.setMeshMargin(this.meshView.getMeshMargin());
        componentInfo.setTintMode(this.tintMode);
        componentInfo.setPosition(this.position);
        componentInfo.setLockStatus(this.lockUnlockStatus);
        componentInfo.setExtraInfo(this.extraInfo);
        return componentInfo;
    }

    public boolean getEditStickerMode() {
        return this.editStickerMode;
    }

    public int getHueProg() {
        return this.hueProgress;
    }

    public String getLockUnlockStatus() {
        return this.lockUnlockStatus;
    }

    public float getMainHeight() {
        return this.mainHeight;
    }

    public Bitmap getMainImageBitmap() {
        return this.mainBitmap;
    }

    public Uri getMainImageUri() {
        return this.mainImageUri;
    }

    public float getMainWidth() {
        return this.mainWidth;
    }

    public float getParentScale() {
        return this.parentScale;
    }

    public String getResId() {
        return this.resId;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public void moveUp() {
        this.setY(this.getY() - 1.0F);
    }

    public void setAlphaProg(int progress) {
        this.applyAlpha(progress);
    }

    /**
     * Loads an asset through the listener into a mutable bitmap and shows it. Without a listener
     * nothing is decoded, but resId is still recorded. If decoding throws IllegalArgumentException
     * or runs out of memory, the error is logged and resId keeps its previous value, because the
     * assignment comes after the load.
     */
    public void setBgDrawable(String resId) {
        try {
            if (this.listener != null) {
                byte[] data = this.listener.loadAsset(this.context, resId);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                this.applyBitmap(bitmap);
            }

            this.resId = resId;
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles three cases. Hiding removes the handles and the selection background. Showing in
     * edit mode still keeps them hidden. Otherwise, showing restores them and plays the show
     * animation, but only when the border was not already visible, so repeated calls do not
     * restart it.
     */
    public void setBorderVisibility(boolean visibility) {
        this.borderVisible = visibility;
        if (!visibility) {
            this.borderView.setVisibility(View.GONE);
            this.zoomView.setVisibility(View.GONE);
            this.rotateView.setVisibility(View.GONE);
            this.copyView.setVisibility(View.GONE);
            this.deleteView.setVisibility(View.GONE);
            this.setBackgroundResource(0);
            if (this.tintEnabled) {
                this.meshView.setColorFilter(Color.parseColor("#303828"));
            }
        } else if (this.editStickerMode) {
            this.borderView.setVisibility(View.GONE);
            this.zoomView.setVisibility(View.GONE);
            this.rotateView.setVisibility(View.GONE);
            this.deleteView.setVisibility(View.GONE);
            this.copyView.setVisibility(View.GONE);
            this.setBackgroundResource(0);
        } else if (this.borderView.getVisibility() != View.VISIBLE) {
            this.borderView.setVisibility(View.VISIBLE);
            this.zoomView.setVisibility(View.VISIBLE);
            this.rotateView.setVisibility(View.VISIBLE);
            this.deleteView.setVisibility(View.VISIBLE);
            this.copyView.setVisibility(View.VISIBLE);
            this.setBackgroundResource(R.drawable.app_selector_02);
            this.meshView.startAnimation(this.showAnimation);
        }
    }

    public void setChangeBrushSize(int progress) {
        // Kept here so getChangeBrushSize can report it; the mesh receives the same value.
        this.brushSize = progress;
        this.meshView.setBrushSize(progress);
    }

    /**
     * Stored before the mesh call; any exception from the mesh is swallowed.
     */
    public void setColor(int color) {
        try {
            this.color = color;
            this.meshView.setImageColor(this.color);
        } catch (Exception e) {
        }

    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setCropeUserImageBitmap(Bitmap bitmap) {
        this.meshView.setCropeUserImageBitmap(bitmap);
    }

    public void setEditStickerMode(boolean editStickerMode) {
        this.editStickerMode = editStickerMode;
    }

    /**
     * Sets edit mode to the argument. True hides the border, handles and background; false shows
     * them without the animation that setBorderVisibility plays.
     */
    public void setEnableButtons(boolean visibility) {
        this.editStickerMode = visibility;
        if (visibility) {
            this.borderView.setVisibility(View.GONE);
            this.zoomView.setVisibility(View.GONE);
            this.rotateView.setVisibility(View.GONE);
            this.copyView.setVisibility(View.GONE);
            this.deleteView.setVisibility(View.GONE);
            this.setBackgroundResource(0);
        } else {
            this.borderView.setVisibility(View.VISIBLE);
            this.zoomView.setVisibility(View.VISIBLE);
            this.rotateView.setVisibility(View.VISIBLE);
            this.deleteView.setVisibility(View.VISIBLE);
            this.copyView.setVisibility(View.VISIBLE);
            this.setBackgroundResource(R.drawable.app_selector_02);
        }

    }

    public void setHueProg(int progress) {
        this.hueProgress = progress;
        this.meshView.setImageHueColor(this.hueProgress);
    }

    public void setMainImageBitmap(Bitmap bm) {
        this.meshView.setImageBitmap(bm);
    }

    public void setMainImageUri(Uri mainImageUri) {
        this.mainImageUri = mainImageUri;
        // The URI is stored as well as shown, so getComponentInfo saves it.
        this.meshView.setImageURI(this.mainImageUri);
    }

    public void setMode(boolean mode) {
        this.meshView.setEditMode(mode);
    }

    /**
     * Only scaleBy reads this, dividing the view scale by it.
     */
    public void setParentScale(float parentScale) {
        this.parentScale = parentScale;
    }

    public void setShaderView(ShaderView shaderView) {
        this.meshView.setShaderView(shaderView);
    }


}
