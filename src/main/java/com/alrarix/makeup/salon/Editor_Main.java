/*
 * Runs a photo editor screen where stickers and rendered text are laid over a photo and then
 * moved, recoloured, faded or partly erased. New items arrive through onPathsReady or through the
 * text editor's result, and addSticker turns each one into a StickerView centred in editorCanvas
 * and added to the stickerViews frame. The selected sticker is whichever child has its border
 * visible, and the editing sticker is one that also has edit mode on. Seek bars, the palette and
 * the nudge buttons act on that selection, while the gesture callbacks call selectSticker to load
 * the sticker's values back into the controls. Eraser mode zooms editorCanvas onto one sticker
 * through setStickerMode, and resetStickerBorders undoes that zoom when the selection is cleared.
 */
package com.alrarix.makeup.salon;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldarex.items.AssetCatalog;
import com.beldarex.items.RepeatTouchListener;
import com.beldarex.txt.Editor_Text;
import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.alrarix.items.eraser.ShaderView;
import com.alrarix.makeup.pager.sliding.tab.strip.PagerSlidingTabStrip;
import com.beldarex.mesh.GestureListener;
import com.beldarex.mesh.StickerInfo;
import com.beldarex.mesh.StickerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uz.shift.colorpicker.LineColorPicker;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the click listener for its own buttons, the listener for all three seek bars, the
 * gesture listener for each StickerView it creates, and the TripleStringCallback that receives
 * picked items.
 */
@SuppressLint("ClickableViewAccessibility")
public class Editor_Main extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, GestureListener, TripleStringCallback {
    PagerSlidingTabStrip bottomTabStrip;
    public Button locButton;
    private InterstitialAd interstitialAd;
    private boolean loaded = false;
    private RelativeLayout editorsLayout, itemsLayout, saveLayout, textLayout, eraseLayout;
    RelativeLayout stickerItemsLayout, opacityPanel, stickerBacksLayout, opacityLayout, moveLayout, eraserLayout,
            editorCanvas, colorLayout;
    private LinearLayout buttonContainer, touchContainer;
    LinearLayout opacityContainer, moveControls, colorBarView;
    public FrameLayout frameLayout;
    FrameLayout stickerViews;
    ShaderView shaderView;
    String stickerType;
    private ViewPager topPager, bottomPager;
    private Typeface fontTypeface, fontTypefaceSecond;
    private Button lockButton, undoButton, redoButton;
    PagerSlidingTabStrip topTabStrip;
    com.alrarix.makeup.pager.stickers.TattooTabsAdapter stickerPageAdapter;
    com.alrarix.makeup.pager.stickers.JewelryTabsAdapter stickerTabAdapter;
    RecyclerView filtersRecycler;
    ImageView photoView, submitView;
    private SeekBar opacitySeekBar, colorSeekBar, eraseSeekBar;
    private LineColorPicker colorPicker;
    private ImageView closeFiltersView;
    RelativeLayout relStickerItems;
    FilterLoader filterLoader;
    public StickerController stickerController;
    /**
     * Filled in onCreate. screenHeight is the display height less the svalue51 and svalue55
     * dimensions, not the full screen height.
     */
    float screenWidth, screenHeight;
    /**
     * After loadAssetList this holds asset paths of the form "image_editor/thumb_…". It stays null
     * if the asset folder can't be listed.
     */
    String[] assetNames;
    private RelativeLayout filtersLayout;
    RelativeLayout stickerFiltersLayout;
    /**
     * These fields and the text fields further down seed the bundle that openTextEditor sends.
     * They are overwritten from the 908 result, so each new text starts with the style last
     * returned.
     */
    int bgAlpha = 0;
    int bgColor = Color.BLACK;
    String bgDrawable = "0";
    /**
     * The photo bitmap the editor works on. applyBitmap filters it and cropStickerBitmap cuts the
     * area under a sticker from it, so both need it set first.
     */
    Bitmap canvasBitmap = null;
    String fontName = "fonts_txt_1.ttf";


    public void onCenterX(View view) {

    }

    public void onCenterXY(View view) {

    }

    public void onCenterY(View view) {

    }

    /**
     * Parallel arrays filled in bindViews: index 0 is move, 1 colour, 2 opacity and 3 eraser.
     * highlightIconTab and the eraser code rely on this order.
     */
    private ImageView[] iconViews = new ImageView[4];
    private TextView[] labelViews = new TextView[4];
    /**
     * Passed as the first two arguments of each arrow button's RepeatTouchListener in onCreate.
     */
    int nudgeSize = 200;
    int nudgeStep = 25;

    public void onOtherXY(View view) {

    }

    float rotationDeg = 0;
    int shadowColor = Color.BLACK;
    int shadowProg = 0;
    int selectedColor = Color.parseColor("#ffffff");
    String currentText = "";
    int textAlpha = 100;
    int textColor = Color.WHITE;
    /**
     * Contains "show_00001", the marker that loadThumb maps to the unfiltered photo.
     */
    String currentThumb = "thumb_show_00001";

    /**
     * Lists the image_editor asset folder and keeps only thumbnail entries, as full asset paths.
     * For example, ["thumb_a.jpg", "a.png"] becomes ["image_editor/thumb_a.jpg"].
     */
    private void loadAssetList() {
        try {
            // On an IOException the stack trace is printed and assetNames keeps its old value, so
            // if that value is null nothing further happens.
            assetNames = getAssets().list("image_editor");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (assetNames != null) {
            List list = new ArrayList();
            for (String name : assetNames) {
                if (name.contains("thumb_")) {
                    list.add("image_editor/" + name);
                }
            }
            // toArray fills the presized array, so assetNames ends up with exactly the matched
            // count. No matches gives a zero-length array, not null.
            assetNames = new String[list.size()];
            assetNames = (String[]) list.toArray(assetNames);
            // The layout listener is added only once the filtered array is ready; onCreate has
            // already added one before calling this method.
            filtersRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new AdapterLayoutListener(this));
            return;
        }
    }

    /**
     * Tints the icon and label whose icon id matches with green_color2, and all others with
     * green_color1. Passing 0, as the eraser and lock cases do, matches no resource id and so dims
     * all four.
     */
    public void highlightIconTab(int iconId) {
        for (int i = 0; i < iconViews.length; i++) {
            if (iconViews[i].getId() == iconId) {
                iconViews[i].setColorFilter(getResources().getColor(R.color.green_color2));
                labelViews[i].setTextColor(ContextCompat.getColor(this, R.color.green_color2));
            } else {
                iconViews[i].setColorFilter(getResources().getColor(R.color.green_color1));
                labelViews[i].setTextColor(ContextCompat.getColor(this, R.color.green_color1));
            }
        }
    }

    /**
     * Receives a picked item and hides the sticker list layout. An empty coloredPath adds the item
     * by name, using colorType as its colour type. Any other value adds a "colored" sticker with
     * an empty resource name and no bitmap, so here only whether coloredPath is empty matters. A
     * null coloredPath throws at the equals call.
     */
    @Override
    public void onPathsReady(String itemName, String colorType, String coloredPath) {
        stickerBacksLayout.setVisibility(View.GONE);
        locButton.setVisibility(View.VISIBLE);
        if (coloredPath.equals("")) {
            stickerType = colorType;
            addSticker(itemName, null);
            return;
        }
        stickerType = "colored";
        addSticker("", null);
    }

    @SuppressLint("NewApi")
    private void addSticker(String resName, Bitmap bitmap) {
        // Shows the sticker option panel in place of the main button row when it is not already
        // open.
        if (opacityPanel.getVisibility() == View.GONE) {
            buttonContainer.setVisibility(View.GONE);
            opacityPanel.setVisibility(View.VISIBLE);
            touchContainer.setVisibility(View.VISIBLE);
        }
        // SeekBar.setProgress fires onProgressChanged when the value changes, and this still
        // reaches the previously selected sticker because borders are cleared only on the next
        // line.
        colorSeekBar.setProgress(1);
        // Deselects, unzooms and locks the existing stickers, so the new one becomes the only
        // selected sticker.
        resetStickerBorders();
        StickerInfo stickerInfo = new StickerInfo();
        // The side length is the svalue202 dimension capped at the canvas height, and only the
        // height caps it. For example, a 1080x900 canvas with size 600 gives half 300, x 240 and y
        // 150, so the square sits centred.
        int size = (int) getResources().getDimension(R.dimen.svalue202);
        if (size > editorCanvas.getHeight()) {
            size = editorCanvas.getHeight();
        }
        int half = size / 2;
        stickerInfo.setX((editorCanvas.getWidth() / 2) - half);
        stickerInfo.setY((editorCanvas.getHeight() / 2) - half);
        stickerInfo.setWidth(size);
        stickerInfo.setHeight(size);
        stickerInfo.setRotation(0.0f);
        stickerInfo.setResId(resName);
        stickerInfo.setMainBitmap(bitmap);
        stickerInfo.setColorType(stickerType);
        stickerInfo.setType("STICKER");
        stickerInfo.setAlphaProgress(255);
        stickerInfo.setColor(Color.WHITE);
        stickerInfo.setLabel("");
        // Reads back the 1 just set, so a new sticker starts at hue progress 1 with alpha 255 and
        // colour white.
        stickerInfo.setHueProgress(colorSeekBar.getProgress());
        stickerInfo.setMatrixValues(null);
        stickerInfo.setPosition("0,0");
        stickerInfo.setScaleFactor(1.0f);
        stickerInfo.setBorderSize(getResources().getDimension(R.dimen.svalue41));
        StickerView stickerView = new StickerView(this);
        stickerView.setListener(this);
        stickerView.setShaderView(shaderView);
        stickerView.setMainSize(editorCanvas.getWidth(), editorCanvas.getHeight());
        // The flag is true here and false in onDuplicate. The component info is applied before the
        // view is added.
        stickerView.applyComponentInfo(stickerInfo, true);
        stickerView.setId(View.generateViewId());
        // stickerViews is null only if bindViews found no such view; in that case the sticker is
        // configured but never shown.
        if (stickerViews != null) {
            stickerViews.addView(stickerView);
        }
        stickerView.setBorderVisibility(true);
        // "visible" skips the loop that clears other stickers, because resetStickerBorders already
        // did that. It still loads this sticker's values into the controls.
        selectSticker(stickerView, "visible");
        onStickerEnd(stickerView);
    }

    /**
     * Gives every StickerView child the new canvas size; children of other types are skipped.
     */
    public void setStickerSize(int width, int height) {
        for (int i = 0; i < stickerViews.getChildCount(); i++) {
            View childAt = stickerViews.getChildAt(i);
            if (childAt instanceof StickerView) {
                ((StickerView) childAt).setMainSize(width, height);
            }
        }
    }

    private void handleMove(View view) {
    }

    private void onStickerEnd(View view) {
    }

    /**
     * "hideboder" clears the border, edit mode and mode of every other sticker. Every mode then
     * shows this sticker's border and loads its alpha, colour or hue, and brush size into the
     * controls.
     */
    private void selectSticker(View view, String borderMode) {
        if (borderMode.equals("hideboder")) {
            for (int i = 0; i < stickerViews.getChildCount(); i++) {
                View childAt = stickerViews.getChildAt(i);
                if ((childAt instanceof StickerView) && childAt != view) {
                    StickerView stickerView = (StickerView) childAt;
                    stickerView.setBorderVisibility(false);
                    stickerView.setEditStickerMode(false);
                    stickerView.setMode(false);
                }
            }
        }
        if (view instanceof StickerView) {
            StickerView stickerView = (StickerView) view;
            stickerView.setBorderVisibility(true);
            // Setting each seek bar fires onProgressChanged, which writes the value straight back
            // into the bordered sticker, so loading the controls has side effects.
            opacitySeekBar.setProgress(stickerView.getAlphaProg());
            selectedColor = stickerView.getColor();
            // White stickers keep a palette colour and others a hue. Only the matching control is
            // updated, so the hue bar does not switch a white sticker to "colored".
            if (stickerView.getColorType().equals("white")) {
                colorPicker.setSelectedColor(selectedColor);
            } else {
                colorSeekBar.setProgress(stickerView.getHueProg());
            }
            // The erase bar's listener raises any value under 5 to 5 on the sticker.
            eraseSeekBar.setProgress(stickerView.getChangeBrushSize());
            if (opacityPanel.getVisibility() == View.GONE) {
                buttonContainer.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.VISIBLE);
                touchContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Enters or leaves the sticker's edit mode and zooms editorCanvas so the sticker fills the
     * shorter side of the canvas parent. It then locks or detaches the other stickers.
     */
    private void setStickerMode(View view, boolean editMode) {
        StickerView stickerView = (StickerView) view;
        stickerView.setMode(editMode);
        stickerView.setEnableButtons(editMode);
        // The sticker centre in canvas coordinates; integer division drops half a pixel for odd
        // sizes.
        float x = view.getX() + (view.getWidth() / 2);
        float y = view.getY() + (view.getHeight() / 2);
        RelativeLayout relativeLayout = (RelativeLayout) editorCanvas.getParent();
        float shorterSide = Math.min(relativeLayout.getWidth(), relativeLayout.getHeight());
        float diagonal = (float) Math.sqrt((view.getWidth() * view.getWidth()) + (view.getHeight() * view.getHeight()));
        // The translation that moves the sticker centre onto the parent's centre, less the
        // canvas's own offset.
        float translationX = ((relativeLayout.getWidth() / 2) - x) - editorCanvas.getX();
        float translationY = ((relativeLayout.getHeight() / 2) - y) - editorCanvas.getY();
        if (editMode) {
            // The zoom divides the shorter side by the sticker's scaled diagonal minus twice
            // svalue41 and twice svalue10. For example, shorter side 1080, a 600x600 sticker
            // (diagonal about 848.5), scale 1, and those dimensions at 40 and 10 px give 1080 /
            // (848.5 - 100) ≈ 1.44.
            float zoom = shorterSide / ((diagonal * stickerView.getScaleFactor()) - ((getResources().getDimension(R.dimen.svalue41) * 2) + (getResources().getDimension(R.dimen.svalue10) * 2)));
            // A zoom below 1, from a sticker already larger than the space or a negative
            // denominator, leaves the canvas unscaled.
            if (zoom >= 1.0f) {
                transformGroup(editorCanvas, zoom, zoom, x, y, translationX, translationY);
                stickerView.applyZoom(zoom, false);
                stickerView.setParentScale(zoom);
            }
        } else {
            // Scale 1 with zero translation restores the canvas whatever the pivot. The sticker's
            // zoom is divided back out by its stored parent scale.
            transformGroup(editorCanvas, 1.0f, 1.0f, x, y, 0.0f, 0.0f);
            stickerView.applyZoom(1.0f / stickerView.getParentScale(), false);
            stickerView.setParentScale(1.0f);
        }
        // Runs after the zoom change in both directions.
        setOthersLocked(view, editMode);
    }

    /**
     * Sets scale, pivot and translation on a view group in one step, then redraws it.
     */
    private void transformGroup(ViewGroup viewGroup, float scaleX, float scaleY, float pivotX, float pivotY, float translationX, float translationY) {
        viewGroup.setScaleX(scaleX);
        viewGroup.setScaleY(scaleY);
        viewGroup.setPivotX(pivotX);
        viewGroup.setPivotY(pivotY);
        viewGroup.setTranslationX(translationX);
        viewGroup.setTranslationY(translationY);
        viewGroup.invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setOthersLocked(View view, boolean editMode) {
        for (int i = 0; i < stickerViews.getChildCount(); i++) {
            View childAt = stickerViews.getChildAt(i);
            if ((childAt instanceof StickerView) && childAt != view) {
                if (!editMode && ((StickerView) childAt).getLockUnlockStatus().equals("UNLOCKED")) {
                    ((StickerView) childAt).setLocked(true);
                }
                ((StickerView) childAt).setOnTouchListener(null);
            }
        }
    }

    /**
     * Adds the fragment to the stickerFrames container under the tag "fragment"; bindViews calls
     * this once for the StickerController.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.stickerFrames, fragment, "fragment").commit();
    }

    /**
     * Asks for confirmation before leaving; what each answer does is left to ExitYesListener and
     * CancelDialogListener.
     */
    public void showExitDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to back ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new ExitYesListener(this));
        builder.setNegativeButton("No", new CancelDialogListener(this));
        builder.create().show();
    }

    /**
     * Returns the child index of the last bordered sticker, counting every child. With no
     * selection it returns 0, the same result as when the first child is selected.
     */
    public int findSelectedIndex() {
        int selected = 0;
        for (int i = 0; i < stickerViews.getChildCount(); i++) {
            View childAt = stickerViews.getChildAt(i);
            if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                selected = i;
            }
        }
        return selected;
    }

    /**
     * Returns the first child that is both bordered and in edit mode, or null when no sticker is
     * in edit mode.
     */
    public View getEditingSticker() {
        for (int i = 0; i < stickerViews.getChildCount(); i++) {
            View childAt = stickerViews.getChildAt(i);
            if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty() && ((StickerView) childAt).getEditStickerMode()) {
                return childAt;
            }
        }
        return null;
    }

    /**
     * Leaves edit mode for the editing sticker: hides the erase controls, sets the eraser tab
     * tint, unzooms through setStickerMode and restores the lock button's erase label. Does
     * nothing when no sticker is in edit mode.
     */
    private void resetStickerMode() {
        View editingSticker = getEditingSticker();
        if (editingSticker != null) {
            lockButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
            iconViews[3].setColorFilter(getResources().getColor(R.color.green_color2));
            labelViews[3].setTextColor(ContextCompat.getColor(this, R.color.mantattoo20));
            setStickerMode(editingSticker, false);
            lockButton.setText(getResources().getString(R.string.stickererase));
        }
    }

    /**
     * Applies a palette colour to the first bordered sticker and syncs the picker and
     * selectedColor. With no selection nothing changes.
     */
    public void setStickerColor(int color) {
        for (int i = 0; i < stickerViews.getChildCount(); i++) {
            View childAt = stickerViews.getChildAt(i);
            if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                // Resetting the hue bar may fire onProgressChanged, which marks the sticker
                // "colored". The setColorType("white") call must come after it to take effect.
                colorSeekBar.setProgress(1);
                ((StickerView) childAt).setColor(color);
                ((StickerView) childAt).setColorType("white");
                selectedColor = color;
                colorPicker.setSelectedColor(color);
                return;
            }
        }
    }

    /**
     * Moves every bordered sticker one step. The direction must be "incrX", "decX", "incrY" or
     * "decY"; any other string does nothing.
     */
    public void nudgeSticker(String direction) {
        for (int i = 0; i < stickerViews.getChildCount(); i++) {
            View childAt = stickerViews.getChildAt(i);
            if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                if (direction.equals("incrX")) {
                    ((StickerView) childAt).moveRight();
                }
                if (direction.equals("decX")) {
                    ((StickerView) childAt).moveLeft();
                }
                if (direction.equals("incrY")) {
                    ((StickerView) childAt).moveDown();
                }
                if (direction.equals("decY")) {
                    ((StickerView) childAt).moveUp();
                }
            }
        }
    }

    /**
     * Cuts the part of canvasBitmap under the sticker's scaled bounds and hands it to the sticker
     * at the sticker's unscaled size.
     */
    private void cropStickerBitmap(View view) {
        StickerView stickerView = (StickerView) view;
        // The view scales about its centre, the default pivot, so the scaled box grows equally on
        // each side.
        float scaledWidth = stickerView.getScaleX() * view.getWidth();
        float scaledHeight = stickerView.getScaleY() * view.getHeight();
        // For example, a 200x200 view at x -50, y 100 and scale 1.5 gives a scaled box of 300x300
        // at x -100, y 50.
        float x = view.getX() - ((scaledWidth - view.getWidth()) / 2.0f);
        float y = view.getY() - ((scaledHeight - view.getHeight()) / 2.0f);
        float width = canvasBitmap.getWidth();
        float height = canvasBitmap.getHeight();
        // Clip the scaled sticker bounds to the photo bitmap
        float left = x;
        float top = y;
        float cropWidth = scaledWidth;
        float cropHeight = scaledHeight;
        // Clips the left and top edges to the bitmap; the size is cut only at the right and
        // bottom.
        if (x < 0.0f) {
            left = 0.0f;
        }
        if (y < 0.0f) {
            top = 0.0f;
        }
        if (left + cropWidth > width) {
            cropWidth = width - left;
        }
        if (top + cropHeight > height) {
            cropHeight = height - top;
        }
        // The target has the full scaled size, and any area outside the photo stays transparent.
        Bitmap stickerSized = Bitmap.createBitmap(Math.round(scaledWidth), Math.round(scaledHeight), Bitmap.Config.ARGB_8888);
        // createBitmap needs a positive width and height inside the bitmap, so the sticker must
        // overlap the photo.
        Bitmap photoPart = Bitmap.createBitmap(canvasBitmap, Math.round(left), Math.round(top), Math.round(cropWidth), Math.round(cropHeight));
        Canvas canvas = new Canvas(stickerSized);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // Puts the cut-out back at its place in the scaled box. In the example above, left 0 and
        // top 50 draw it at (100, 0).
        canvas.drawBitmap(photoPart, left - x, top - y, paint);
        // Scales the box down to the view's own size, for example 300x300 back to 200x200.
        stickerView.setCropeUserImageBitmap(Bitmap.createScaledBitmap(stickerSized, view.getWidth(), view.getHeight(), true));
    }

    /**
     * Builds both sticker pagers and their tab strips with the platform fragment manager.
     */
    private void setupPagers() {
        bottomTabStrip = findViewById(R.id.pagersticker);
        topTabStrip = findViewById(R.id.tabStripsticker);
        topPager = findViewById(R.id.viewPagersticker);
        bottomPager = findViewById(R.id.viewpagersticker);
        this.stickerPageAdapter = new com.alrarix.makeup.pager.stickers.TattooTabsAdapter(this, getFragmentManager());
        topPager.setAdapter(stickerPageAdapter);
        // bottomTabStrip drives topPager and topTabStrip drives bottomPager. onActivityResult
        // relies on topPager for the tattoo pages and bottomPager for the jewelry pages.
        bottomTabStrip.setViewPager(topPager);
        topPager.setCurrentItem(0);
        this.stickerTabAdapter = new com.alrarix.makeup.pager.stickers.JewelryTabsAdapter(this, getFragmentManager());
        bottomPager.setAdapter(stickerTabAdapter);
        topTabStrip.setViewPager(bottomPager);
        // fontTypeface is set in bindViews, so bindViews must run first.
        topTabStrip.setTypeface(fontTypeface, Typeface.NORMAL);
        bottomPager.setCurrentItem(0);
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its size. A view not yet laid out has zero
     * size, and createBitmap throws on it.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // draw renders the view's content without its own scale or translation, because those
            // are applied by its parent.
            view.draw(new Canvas(bitmap));
        } finally {
            view.destroyDrawingCache();
        }
        return bitmap;
    }

    /**
     * Looks up all views, sets the initial control values and wires the listeners; it must run
     * after setContentView.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {
        fontTypeface = AssetCatalog.createTypeface(this);
        frameLayout = findViewById(R.id.stickerFrames);
        editorsLayout = findViewById(R.id.tattooEditors);
        opacityPanel = findViewById(R.id.stickerOPacity2);
        editorCanvas = findViewById(R.id.tattooEditors2);
        photoView = findViewById(R.id.userBitmaps1);
        stickerViews = findViewById(R.id.stickerViews);
        shaderView = findViewById(R.id.shaderView);
        itemsLayout = findViewById(R.id.tattooItems);
        saveLayout = findViewById(R.id.tattooSave);
        textLayout = findViewById(R.id.tattooText);
        stickerBacksLayout = findViewById(R.id.stickerBacks);
        buttonContainer = findViewById(R.id.tattooBtnContainers);
        touchContainer = findViewById(R.id.containerStickerTouch);
        opacityContainer = findViewById(R.id.stickerOpacityLins);
        moveControls = findViewById(R.id.stickerMove2);
        colorBarView = findViewById(R.id.seekbarColorView);
        eraseLayout = findViewById(R.id.stickerErase);
        opacitySeekBar = findViewById(R.id.seekOPacitys);
        colorSeekBar = findViewById(R.id.seekBarColorMains);
        eraseSeekBar = findViewById(R.id.seekstickerErase);
        // Max and progress are set before the listener is attached, so no sticker is touched
        // during setup. The same holds for the hue bar, which is set to 1 below.
        this.eraseSeekBar.setMax(40);
        this.eraseSeekBar.setProgress(10);
        this.eraseSeekBar.setOnSeekBarChangeListener(this);
        eraserLayout = findViewById(R.id.stickerEraser);
        colorLayout = findViewById(R.id.stickerColor);
        opacityLayout = findViewById(R.id.stickerOPacity);
        moveLayout = findViewById(R.id.stickerMove);

        this.eraserLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        opacityLayout.setOnClickListener(this);
        moveLayout.setOnClickListener(this);
        this.colorSeekBar.setProgress(1);
        this.opacitySeekBar.setOnSeekBarChangeListener(this);
        this.colorSeekBar.setOnSeekBarChangeListener(this);
        this.submitView = findViewById(R.id.ivTattooSubmit);
        this.submitView.setVisibility(View.GONE);
        locButton = findViewById(R.id.btnLoc);
        lockButton = findViewById(R.id.btnLocks);
        undoButton = findViewById(R.id.stickerEraseUndo);
        redoButton = findViewById(R.id.stickerEraseRedo);
        lockButton.setText(getResources().getString(R.string.stickererase));
        submitView.setOnClickListener(this);
        locButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        itemsLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        textLayout.setOnClickListener(this);
        editorsLayout.setOnClickListener(this);
        // Must be filled before highlightIconTab, which loops over all four entries.
        this.iconViews[0] = findViewById(R.id.ivStickerMove);
        this.iconViews[1] = findViewById(R.id.ivStickerColor);
        this.iconViews[2] = findViewById(R.id.ivStickerOPacity);
        this.iconViews[3] = findViewById(R.id.ivStickerEraser);
        this.labelViews[0] = findViewById(R.id.txtStickerMove);
        this.labelViews[1] = findViewById(R.id.txtStickerColor);
        this.labelViews[2] = findViewById(R.id.txtStickerOPacity);
        this.labelViews[3] = findViewById(R.id.txtStickerEraser);
        highlightIconTab(R.id.ivStickerMove);
        relStickerItems = findViewById(R.id.relstickerItems);
        stickerItemsLayout = findViewById(R.id.stickerItems);
        // The controller gets the sticker frame, the slide frame and locButton, and is then added
        // as a fragment.
        stickerController = new StickerController();
        stickerController.setViews(this.stickerViews, this.frameLayout, this.locButton);
        showFragment(stickerController);

        // The canvas and the option panel get their own touch listeners, each bound to this
        // activity.
        this.editorCanvas.setOnTouchListener(new CanvasTouchListener(this));
        opacityPanel.setOnTouchListener(new OptionsPanelTouchListener(this));

    }

    /**
     * Clears the selection on every sticker, undoes any eraser zoom and locks unlocked stickers.
     * Any exception is printed and the loop stops at that point.
     */
    public void resetStickerBorders() {
        try {
            iconViews[3].setColorFilter(Editor_Main.this.getResources().getColor(R.color.green_color1));
            labelViews[3].setTextColor(ContextCompat.getColor(Editor_Main.this, R.color.green_color1));

            for (int i = 0; i < stickerViews.getChildCount(); i++) {
                View childAt = stickerViews.getChildAt(i);
                if ((childAt instanceof StickerView)) {
                    ((StickerView) childAt).setBorderVisibility(false);
                    ((StickerView) childAt).setEditStickerMode(false);
                    ((StickerView) childAt).setMode(false);
                    // A parent scale other than 1 marks a sticker that zoomed the canvas. Both the
                    // canvas transform, pivoted at its centre, and the sticker's zoom are reset.
                    if (((StickerView) childAt).getParentScale() != 1.0f) {
                        Editor_Main.this.transformGroup(editorCanvas, 1.0f, 1.0f, editorCanvas.getWidth() / 2, editorCanvas.getHeight() / 2, 0.0f, 0.0f);
                        ((StickerView) childAt).applyZoom(1.0f / ((StickerView) childAt).getParentScale(), false);
                        ((StickerView) childAt).setParentScale(1.0f);
                    }
                    // Lock state is compared as the string "UNLOCKED".
                    if (((StickerView) childAt).getLockUnlockStatus().equals("UNLOCKED")) {
                        ((StickerView) childAt).setLocked(true);
                    }

                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Hides the sticker option panel and its extra controls, and restores the main button row.
     */
    public void hideOptions() {
        if (opacityPanel.getVisibility() == View.VISIBLE) {
            opacityPanel.setVisibility(View.GONE);
            touchContainer.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.VISIBLE);
        }
        // Runs even when the panel was already hidden, so stickers are always deselected and
        // unzoomed.
        resetStickerBorders();
    }

    /**
     * Does the same hiding as hideOptions, but the stickers keep their borders and zoom.
     */
    @Override
    public void onCancel() {
        if (opacityPanel.getVisibility() == View.VISIBLE) {
            opacityPanel.setVisibility(View.GONE);
            touchContainer.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts Editor_Text with request code 908, passing a centred square and the current text
     * style.
     */
    private void openTextEditor() {
        Intent intent = new Intent(this, Editor_Text.class);
        Bundle cBundle = new Bundle();
        // The size follows the same rule as addSticker but is capped by the height of
        // stickerViews. For example, a 1080x900 frame with size 600 sends X 240, Y 150, wi 600 and
        // he 600.
        int size = (int) getResources().getDimension(R.dimen.svalue202);
        if (size > stickerViews.getHeight()) {
            size = stickerViews.getHeight();
        }
        int half = size / 2;
        cBundle.putFloat("X", (stickerViews.getWidth() / 2) - half);
        cBundle.putFloat("Y", (stickerViews.getHeight() / 2) - half);
        cBundle.putInt("wi", size);
        cBundle.putInt("he", size);
        cBundle.putString("text", "");
        cBundle.putString("fontName", fontName);
        cBundle.putInt("tColor", textColor);
        cBundle.putInt("tAlpha", textAlpha);
        cBundle.putInt("shadowColor", shadowColor);
        cBundle.putInt("shadowProg", shadowProg);
        cBundle.putString("bgDrawable", bgDrawable);
        cBundle.putInt("bgColor", bgColor);
        cBundle.putInt("bgAlpha", bgAlpha);
        cBundle.putFloat("rotation", rotationDeg);
        cBundle.putString("view", "tattoo");
        intent.putExtras(cBundle);
        startActivityForResult(intent, 908);
    }

    /**
     * On success, hides the sticker controls and handles the three request codes. Afterwards, for
     * any result, it forwards the result to the current page fragment while the sticker list is
     * open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            int pixColor;
            opacityPanel.setVisibility(View.GONE);
            touchContainer.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
            // For codes 908, 1018 and 1019 this condition holds even when data is null; other
            // codes never match a branch below.
            if (data != null || requestCode == 908 || requestCode == 1018 || requestCode == 1019) {
                // A null data or extras here is caught by the try and only printed.
                if (requestCode == 908) {
                    try {
                        Bundle extras = data.getExtras();
                        // Copies the style back, with defaults, so the next openTextEditor call
                        // starts with it.
                        fontName = extras.getString("fontName", "");
                        textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
                        shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
                        shadowProg = extras.getInt("shadowProg", 0);
                        textAlpha = extras.getInt("tAlpha", 100);
                        bgDrawable = extras.getString("bgDrawable", "0");
                        bgAlpha = extras.getInt("bgAlpha", 255);
                        rotationDeg = extras.getFloat("rotation", 0.0f);
                        bgColor = extras.getInt("bgColor", 0);
                        // savedBitmap is public and static, so it can be set outside this
                        // activity; stickerHide also sets it. When present it becomes a new
                        // "colored" sticker.
                        if (savedBitmap != null) {
                            stickerType = "colored";
                            addSticker("", savedBitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (requestCode == 1018) {
                    data.getExtras().getString("value");
                }
                // Applies a picked pixel colour to the sticker at visiblePosition; data must be
                // non-null for this code.
                if (requestCode == 1019) {
                    Bundle extras = data.getExtras();
                    pixColor = extras.getInt("pixel");
                    extras.getString("way");
                    int visiblePosition = extras.getInt("visiblePosition");
                    // visiblePosition counts every child of stickerViews; a non-sticker child or
                    // an index with no child skips the colour.
                    View childAt = stickerViews.getChildAt(visiblePosition);
                    if ((childAt instanceof StickerView)) {
                        ((StickerView) stickerViews.getChildAt(visiblePosition)).setBorderVisibility(true);
                        // A pixel value of 0 leaves the colour unchanged. The border is set just
                        // above, so this check depends on that setter.
                        if (pixColor != 0 && ((StickerView) childAt).getBorderVisbilty()) {
                            selectedColor = pixColor;
                            ((StickerView) childAt).setColorType("white");
                            ((StickerView) childAt).setColor(pixColor);
                        }
                    }
                    // Only the panel and the touch row come back; the main button row is not
                    // hidden here.
                    if (opacityPanel.getVisibility() == View.GONE) {
                        opacityPanel.setVisibility(View.VISIBLE);
                        touchContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Forwards the result to the cached fragment of the visible pager: relStickerItems being
        // visible selects the tattoo pager. A pager with no children yet is skipped.
        if (stickerBacksLayout.getVisibility() == View.VISIBLE) {
            if (relStickerItems.getVisibility() == View.VISIBLE) {
                if (topPager.getChildCount() != 0) {
                    stickerPageAdapter.getCachedFragment(topPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
                }
            } else if (bottomPager.getChildCount() != 0) {
                stickerTabAdapter.getCachedFragment(bottomPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Returns the raw resource bytes for the given name through RawResourceReader.
     */
    @Override
    public byte[] loadAsset(Context context, String name) {
        return RawResourceReader.readRawResource(context, name);
    }

    /**
     * The "show_00001" thumbnail stands for the unfiltered photo. Other thumbnails map to their
     * full asset by dropping "thumb_" and changing "jpg" to "png"; for example,
     * "image_editor/thumb_rose.jpg" becomes "image_editor/rose.png", decoded at a 512x512 request.
     */
    void loadThumb(String thumbPath) {
        // replace changes every occurrence, so "jpg" anywhere else in the path would change as
        // well.
        applyBitmap(thumbPath.contains("show_00001") ? null : BitmapLoader.decodeSampledBitmap(this, new int[]{512, 512}, thumbPath.replace("thumb_", "").replace("jpg", "png")));
    }

    /**
     * With a bitmap, shows canvasBitmap run through GpuFilterApplier with that bitmap; with null,
     * shows canvasBitmap unchanged.
     */
    private void applyBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            photoView.setImageBitmap(GpuFilterApplier.applyFilter(this, canvasBitmap, bitmap));
        } else {
            photoView.setImageBitmap(canvasBitmap);
        }
    }

    /**
     * Shows a non-cancelable progress dialog, loads the image on a new thread, and attaches
     * LoadDialogDismissListener to react when the dialog closes.
     */
    private void loadImageAsync(String imagePath) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loadingdialog));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new ImageLoadTask(this, imagePath, progressDialog)).start();
        progressDialog.setOnDismissListener(new LoadDialogDismissListener(this));
    }

    /**
     * Installs a FilterLoadCallback on filterLoader, which must already be assigned.
     */
    final void loadFilterList() {
        filterLoader.setCallback(new FilterLoadCallback(this));
    }

    /**
     * Shows the interstitial only once it has loaded; otherwise it does nothing.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Requests an interstitial unless one is already loaded. interstitialAd must exist, which is
     * why onCreate creates it first.
     */
    private void loadAds() {
        if (!interstitialAd.isLoaded()) {
            // The child-directed tag is set before initialize and loadAd, so it applies to this
            // request.
            MobileAds.setRequestConfiguration(
                    new RequestConfiguration.Builder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
            MobileAds.initialize(this, new AdInitListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Back closes the innermost open layer first: the sticker list, then the option panel, then
     * the slide frame, and only after that asks to exit.
     */
    @Override
    public void onBackPressed() {
        try {
            if (stickerBacksLayout.getVisibility() == View.VISIBLE) {
                stickerBacksLayout.setVisibility(View.GONE);
                locButton.setVisibility(View.VISIBLE);
            } else if (opacityPanel.getVisibility() == View.VISIBLE) {
                resetStickerBorders();
                opacityPanel.setVisibility(View.GONE);
                touchContainer.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                submitView.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.VISIBLE);
            } else if (frameLayout.getVisibility() == View.VISIBLE) {
                // Slides the frame left by its right edge over 200 ms. ToggleSlideOutTask is
                // posted after the same 200 ms, when the slide has ended.
                frameLayout.animate().translationX(-frameLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new ToggleSlideOutTask(this), 200);
            } else {
                showExitDialog();
            }
        } catch (Exception e) {

            // Any exception falls back to the default back behaviour.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fullscreen flags and the content view come before any view lookup.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editor_photo);
        // The ad object is created before loadAds, which dereferences it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        loadAds();
        getSupportActionBar().hide();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels - (getResources().getDimension(R.dimen.svalue51) + getResources().getDimension(R.dimen.svalue55));
        // bindViews sets fontTypeface, which setupPagers uses, so this order must stay.
        bindViews();
        setupPagers();
        fontTypefaceSecond = AssetCatalog.createTypeface(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The image path comes from the launching intent's "imagePath" extra.
            loadImageAsync(extras.getString("imagePath"));
        }
        // Each palette string is parsed with Color.parseColor; an invalid entry throws and stops
        // onCreate.
        int[] paletteColors = new int[AssetCatalog.colorPalette.length];
        for (int i = 0; i < paletteColors.length; i++) {
            paletteColors[i] = Color.parseColor(AssetCatalog.colorPalette[i]);
        }
        // colorPicker is looked up here, after bindViews, so nothing before this line can use it.
        colorPicker = findViewById(R.id.stickerColorPallates);
        colorPicker.setColors(paletteColors);
        colorPicker.setSelectedColor(selectedColor);
        // No sticker exists yet, so this call leaves everything unchanged.
        setStickerColor(colorPicker.getColor());
        colorPicker.setOnColorChangedListener(new PaletteColorListener(this));
        stickerBacksLayout.setOnTouchListener(new StickerBacksTouchListener(this));
        ImageButton rightButton = findViewById(R.id.ibstickerRight);
        ImageButton upButton = findViewById(R.id.ibstickerUp);
        ImageButton downButton = findViewById(R.id.ibstickerDown);
        findViewById(R.id.ibstickerLeft).setOnTouchListener(new RepeatTouchListener(nudgeSize, nudgeStep, null, new DecXListener(this)));
        rightButton.setOnTouchListener(new RepeatTouchListener(nudgeSize, nudgeStep, null, new IncXListener(this)));
        upButton.setOnTouchListener(new RepeatTouchListener(nudgeSize, nudgeStep, null, new DecYListener(this)));
        downButton.setOnTouchListener(new RepeatTouchListener(nudgeSize, nudgeStep, null, new IncYListener(this)));
        filtersLayout = findViewById(R.id.tattooFilters);
        stickerFiltersLayout = findViewById(R.id.stickerFilters);
        closeFiltersView = findViewById(R.id.closeFilters);
        filtersRecycler = findViewById(R.id.recycleFilters);
        // A horizontal list for the filter thumbnails. loadAssetList below fills assetNames and
        // adds a second layout listener.
        filtersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filtersRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new AdapterLayoutListener(this));
        loadAssetList();
        closeFiltersView.setOnClickListener(new HideViewListener(this));
        filtersLayout.setOnClickListener(new ShowViewListener(this));
    }

    /**
     * Static, so the captured bitmap outlives this activity and is shared by every instance.
     */
    public static Bitmap savedBitmap;

    /**
     * Dispatches each button wired in bindViews by its view id.
     */
    @Override
    public void onClick(View view) {
        androidx.appcompat.app.AlertDialog.Builder builder;

        switch (view.getId()) {
            // The move, colour and opacity tabs first leave edit mode, then show only their own
            // control group.
            case R.id.stickerMove:
                resetStickerMode();
                opacityContainer.setVisibility(View.GONE);
                moveControls.setVisibility(View.VISIBLE);
                colorBarView.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                highlightIconTab(R.id.ivStickerMove);
                break;
            // Opens a full colour dialog, starting from the last selected colour.
            case R.id.stickerColorIb:
                new AmbilWarnaDialog(this, this.selectedColor, new StickerColorPickListener(this)).show();
                break;
            // Resets the first bordered sticker to the "colored" type at hue 1. It moves the
            // palette to position 2 for a black sticker and to 0 otherwise.
            case R.id.ibSeekBarColorCancel:
                for (int i = 0; i < stickerViews.getChildCount(); i++) {
                    View childAt = stickerViews.getChildAt(i);
                    if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                        colorSeekBar.setProgress(1);
                        if (((StickerView) childAt).getColorBlackIs()) {
                            this.colorPicker.setSelectedColorPosition(2);
                        } else {
                            this.colorPicker.setSelectedColorPosition(0);
                        }
                        ((StickerView) childAt).setColorType("colored");
                        ((StickerView) childAt).setHueProg(1);
                        break;
                    }
                }
                break;
            // Undo and redo act only on a sticker in edit mode: undo calls updateMesh and redo
            // calls commitMesh.
            case R.id.stickerEraseUndo:
                view = getEditingSticker();
                if (view != null) {
                    ((StickerView) view).updateMesh();
                    break;
                }
                break;
            case R.id.stickerEraseRedo:
                view = getEditingSticker();
                if (view != null) {
                    ((StickerView) view).commitMesh();
                    break;
                }
                break;

            case R.id.stickerHide:
                // Borders are cleared before the capture so that none appear in the saved image.
                savedBitmap = null;
                findSelectedIndex();
                resetStickerBorders();
                savedBitmap = captureView(this.editorCanvas);
                break;
            case R.id.stickerColor:
                resetStickerMode();
                opacityContainer.setVisibility(View.GONE);
                moveControls.setVisibility(View.GONE);
                colorBarView.setVisibility(View.VISIBLE);
                eraseLayout.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                highlightIconTab(R.id.ivStickerColor);
                break;
            case R.id.stickerOPacity:
                resetStickerMode();
                opacityContainer.setVisibility(View.VISIBLE);
                moveControls.setVisibility(View.GONE);
                colorBarView.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                highlightIconTab(R.id.ivStickerOPacity);
                break;
            // Toggles edit mode on each bordered sticker. Leaving it hides the lock button and
            // dims the tab; entering it shows the lock button, tints the tab and zooms the canvas.
            case R.id.stickerEraser:
                opacityContainer.setVisibility(View.GONE);
                moveControls.setVisibility(View.GONE);
                colorBarView.setVisibility(View.GONE);
                lockButton.setText(getResources().getString(R.string.stickererase));
                highlightIconTab(0);
                for (int i = 0; i < stickerViews.getChildCount(); i++) {
                    View childAt = stickerViews.getChildAt(i);
                    if ((childAt instanceof StickerView)) {
                        StickerView stickerView = (StickerView) childAt;
                        if (stickerView.getBorderVisbilty()) {
                            if (stickerView.getEditStickerMode()) {
                                lockButton.setVisibility(View.GONE);
                                eraseLayout.setVisibility(View.GONE);
                                iconViews[3].setColorFilter(getResources().getColor(R.color.green_color1));
                                labelViews[3].setTextColor(ContextCompat.getColor(this, R.color.green_color1));
                                setStickerMode(childAt, false);
                            } else {
                                eraseLayout.setVisibility(View.GONE);
                                lockButton.setVisibility(View.VISIBLE);
                                iconViews[3].setColorFilter(getResources().getColor(R.color.green_color2));
                                labelViews[3].setTextColor(ContextCompat.getColor(this, R.color.green_color2));
                                setStickerMode(childAt, true);
                            }
                        }
                    }
                }
                // submitView flips on every tap, whatever state the stickers are in.
                if (submitView.getVisibility() == View.VISIBLE) {
                    submitView.setVisibility(View.GONE);
                    break;
                } else {
                    submitView.setVisibility(View.VISIBLE);
                    break;
                }
            // Resets the editing sticker's mesh, then switches it by getCheckMode. When that is
            // true, the button gets the erase label and the erase bar is hidden. Otherwise the
            // erase bar shows, the label becomes adjust, and the photo under the sticker is cut
            // out for it.
            case R.id.btnLocks:
                View editingSticker = getEditingSticker();
                if (editingSticker != null) {
                    ((StickerView) editingSticker).resetMesh();
                    if (((StickerView) editingSticker).getCheckMode()) {
                        lockButton.setText(getResources().getString(R.string.stickererase));
                        opacityContainer.setVisibility(View.GONE);
                        moveControls.setVisibility(View.GONE);
                        colorBarView.setVisibility(View.GONE);
                        eraseLayout.setVisibility(View.GONE);
                        highlightIconTab(0);
                        break;
                    } else {
                        opacityContainer.setVisibility(View.GONE);
                        moveControls.setVisibility(View.GONE);
                        colorBarView.setVisibility(View.GONE);
                        eraseLayout.setVisibility(View.VISIBLE);
                        highlightIconTab(0);
                        lockButton.setText(getResources().getString(R.string.stickeradjust));
                        iconViews[3].setColorFilter(getResources().getColor(R.color.green_color2));
                        labelViews[3].setTextColor(ContextCompat.getColor(this, R.color.green_color2));
                        cropStickerBitmap(editingSticker);
                        break;
                    }
                }
                break;
            case R.id.tattooEditors:
                hideOptions();
                break;
            // Hides the option panel. If the canvas is still zoomed for erasing, it only leaves
            // that mode; otherwise it asks before saving.
            case R.id.ivTattooSubmit:
                if (opacityPanel.getVisibility() == View.VISIBLE) {
                    buttonContainer.setVisibility(View.VISIBLE);
                    opacityPanel.setVisibility(View.GONE);
                    touchContainer.setVisibility(View.GONE);
                    lockButton.setVisibility(View.GONE);
                    eraseLayout.setVisibility(View.GONE);
                    submitView.setVisibility(View.GONE);
                }
                if (editorCanvas.getScaleX() > 1.0f) {
                    lockButton.setVisibility(View.GONE);
                    eraseLayout.setVisibility(View.GONE);
                    resetStickerBorders();
                    lockButton.setText(getResources().getString(R.string.stickererase));
                    break;
                }
                builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("Are you sure want to save ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new SaveYesListener(this));
                builder.setNegativeButton("No", new CancelDialogListener(this));
                builder.create().show();
                break;
            // Opens the sticker list with the tattoo pager shown and hides the sticker controls.
            case R.id.tattooItems:
                resetStickerBorders();
                opacityPanel.setVisibility(View.GONE);
                touchContainer.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                submitView.setVisibility(View.GONE);
                locButton.setVisibility(View.GONE);
                stickerItemsLayout.setVisibility(View.GONE);
                relStickerItems.setVisibility(View.VISIBLE);
                stickerBacksLayout.setVisibility(View.VISIBLE);
                break;
            // Clears the selection and hides the controls before starting the text editor.
            case R.id.tattooText:
                resetStickerBorders();
                opacityPanel.setVisibility(View.GONE);
                touchContainer.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                submitView.setVisibility(View.GONE);
                openTextEditor();
                break;
            case R.id.tattooSave:

                builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("Are you sure want to save ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new SaveYesListener(this));
                builder.setNegativeButton("No", new CancelDialogListener(this));
                builder.create().show();
                break;

            // Toggles the sliding frame. From gone, it becomes visible, the controller is
            // activated and it slides to its left position. Otherwise it slides out to the left
            // and ToggleSlideOutTask runs after 200 ms.
            case R.id.btnLoc:
                resetStickerBorders();
                if (opacityPanel.getVisibility() == View.VISIBLE) {
                    buttonContainer.setVisibility(View.VISIBLE);
                    opacityPanel.setVisibility(View.GONE);
                    touchContainer.setVisibility(View.GONE);
                    lockButton.setVisibility(View.GONE);
                    eraseLayout.setVisibility(View.GONE);
                    submitView.setVisibility(View.GONE);
                }
                if (frameLayout.getVisibility() == View.GONE) {
                    locButton.setVisibility(View.GONE);
                    stickerController.setActive(true);
                    frameLayout.setVisibility(View.VISIBLE);
                    frameLayout.animate().translationX(frameLayout.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
                    break;
                }
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.animate().translationX(-frameLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new ToggleSlideOutTask(this), 200);
                break;

            case R.id.stickerIbBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Adds a copy built from the source sticker's component info, then restores its colour or hue
     * according to the colour type. resetStickerBorders runs first, so only the copy is bordered;
     * the controls are not reloaded here.
     */
    @Override
    @TargetApi(17)
    public void onDuplicate(View view) {
        resetStickerBorders();
        StickerView stickerView = new StickerView(this);
        stickerView.setListener(this);
        stickerView.setShaderView(shaderView);
        stickerView.setMainSize(editorCanvas.getWidth(), editorCanvas.getHeight());
        stickerView.applyComponentInfo(((StickerView) view).getComponentInfo(), false);
        stickerView.setId(View.generateViewId());
        stickerViews.addView(stickerView);
        if (((StickerView) view).getComponentInfo().getColorType().equals("white")) {
            stickerView.setColor(((StickerView) view).getComponentInfo().getColor());
        } else {
            stickerView.setHueProg(((StickerView) view).getComponentInfo().getHueProgress());
        }
        stickerView.setBorderVisibility(true);
    }

    /**
     * Each bar acts on the first bordered sticker only. It also fires when code calls setProgress
     * with a new value, not just on user drags.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Opacity progress goes straight to the sticker's alpha.
        if (seekBar.getId() == R.id.seekOPacitys) {
            for (int i = 0; i < stickerViews.getChildCount(); i++) {
                View childAt = stickerViews.getChildAt(i);
                if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                    ((StickerView) childAt).setAlphaProg(progress);
                    return;
                }
            }
        } else if (seekBar.getId() == R.id.seekBarColorMains) {
            // Any hue change turns the sticker "colored".
            for (int i = 0; i < stickerViews.getChildCount(); i++) {
                View childAt = stickerViews.getChildAt(i);
                if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                    ((StickerView) childAt).setColorType("colored");
                    ((StickerView) childAt).setHueProg(progress);
                    return;
                }
            }
        } else if (seekBar.getId() == R.id.seekstickerErase) {
            // The brush size range is 5 to 40, since bindViews sets max 40; for example, progress
            // 3 gives 5.
            for (int i = 0; i < stickerViews.getChildCount(); i++) {
                View childAt = stickerViews.getChildAt(i);
                if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                    // Brush size never goes below 5
                    if (progress < 5) {
                        progress = 5;
                    }
                    ((StickerView) childAt).setChangeBrushSize(progress);
                    return;
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * After an erase-size drag ends, the bordered sticker's mesh is cleared.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekstickerErase) {
            for (int i = 0; i < stickerViews.getChildCount(); i++) {
                View childAt = stickerViews.getChildAt(i);
                if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                    ((StickerView) childAt).clearMesh();
                    return;
                }
            }
        }
    }

    /**
     * Runs after onActivityResult, so the main button row is visible again after returning from
     * another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        buttonContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Scale and rotate gestures select with "viewboder", which keeps the other stickers' borders;
     * only a touch-down clears them.
     */
    public void onScaleDown(View view) {
        selectSticker(view, "viewboder");
    }

    public void onScaleMove(View view) {
        handleMove(view);
    }

    public void onScaleUp(View view) {
        onStickerEnd(view);
    }

    /**
     * Clears the other stickers' borders and modes, and loads this one into the controls.
     */
    @Override
    public void onTouchDown(View view) {
        selectSticker(view, "hideboder");
    }

    @Override
    public void onTouchMove(View view) {
        handleMove(view);
    }

    @Override
    public void onTouchUp(View view) {
        onStickerEnd(view);
    }

    @Override
    public void onRotateDown(View view) {
        selectSticker(view, "viewboder");
    }

    @Override
    public void onRotateMove(View view) {
        handleMove(view);
    }

    @Override
    public void onRotateUp(View view) {
        onStickerEnd(view);
    }

}
