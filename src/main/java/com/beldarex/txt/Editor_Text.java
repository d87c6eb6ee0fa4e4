/*
 * Runs the screen where a text label is styled: the typed text, its font, color, opacity and size,
 * its shadow color and radius, and a background color or tiled pattern with its own opacity.
 * loadFromIntent reads starting values from the launching intent's extras and needs initViews and
 * initFontGrid to have built the seek bars and adapters first; buildResultBundle writes the same
 * keys back out. The style fields are not private, so the separate listener classes can read and
 * set them. onProgressChanged and applyColor keep those fields and the views in step, and Done
 * hands saving to a background thread behind a blocking dialog.
 */
package com.beldarex.txt;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldarex.items.AssetCatalog;
import com.et.tattoo.on.my.photo.piercingphoto.R;

public class Editor_Text extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static boolean showHints = true;
    public TextView txtHintMsg;
    public EditText edittextMain1;
    public RelativeLayout relTxtMain1, relTxtMain2;
    public RelativeLayout keyboardLayout;
    public SeekBar shadowSizeSeek, bgAlphaSeek;
    public ImageView ivTxtMain1;
    public RelativeLayout mRelPlatform;
    ImageButton ibPlatformIncrease, ibPlatformDecrease;
    View selectedView;
    private InputMethodManager inputMethodManager;
    private RelativeLayout styleLayout, colorLayout, shadowColorLayout, bgLayout;
    private RelativeLayout fontPanel, colorPanel, shadowPanel, bgPanel;
    private GridView fontGrid;

    private ImageButton backButton, doneButton;
    private ImageView keyboardIcon;
    private SeekBar opacitySeek, sizeSeek;
    private Bundle extras;
    private float posX, posY;
    /**
     * gravity holds a code, "C" by default, that is only carried from the extras to the result
     * bundle in this class.
     */
    private String text = "", gravity = "C";
    /**
     * These defaults match the fallbacks used in loadFromIntent, so a missing extra gives the same
     * style as a fresh start.
     */
    public int textColor = Color.parseColor("#4149b6");
    private int textAlpha = 100;
    public int shadowColor = Color.parseColor("#7641b6");
    private int shadowProgress = 5;
    /**
     * 0 means no background color; loadFromIntent skips painting the backdrop when it is 0.
     */
    public int bgColor = 0;
    private int bgAlpha = 255;
    /**
     * bgDrawable "0" means no tiled pattern, and any other value is a drawable resource name;
     * fontName is an asset path passed to Typeface.createFromAsset.
     */
    public String fontName = "", bgDrawable = "0";
    private boolean keyboardShown = true;
    int[] tileImages = {R.drawable.img_sq};
    /**
     * progress seeds the opacity bar, then progress and lastProgress both take the value of
     * whichever seek bar moved last.
     */
    int progress = 100;
    int lastProgress = 0;
    int tileCount = 0;
    /**
     * Both stay empty until applyColor runs; an empty shadowHex makes onProgressChanged use a
     * fixed fallback shadow color.
     */
    String textHex = "", shadowHex = "";
    /**
     * Assigned in onCreate before initViews, because initViews builds the three ColorAdapters from
     * it.
     */
    String[] colorList;
    FontListAdapter fontAdapter;

    /**
     * The three adapters share one palette array but each keeps its own checked position;
     * loadFromIntent matches bgColor to styleAdapter, shadowColor to shadowColorAdapter and
     * textColor to textColorAdapter.
     */
    ColorAdapter styleAdapter, shadowColorAdapter, textColorAdapter;
    boolean keyboardFlag = true;

    /**
     * Finds the views, builds the pattern list and the three palette lists, and wires the tabs,
     * buttons and seek bars to this activity or to listener objects that are handed this activity.
     */
    private void initViews() {
        fontGrid = findViewById(R.id.gvPlatformTypeFace);
        edittextMain1 = findViewById(R.id.edittextMain1);
        ivTxtMain1 = findViewById(R.id.ivTxtMain1);
        backButton = findViewById(R.id.ibTxtBack);
        doneButton = findViewById(R.id.ibTxtDone);
        txtHintMsg = findViewById(R.id.txtHintMsg);

        mRelPlatform = findViewById(R.id.relTxtPlatform);

        keyboardLayout = findViewById(R.id.relTxtKb);
        styleLayout = findViewById(R.id.relTxtStyle);
        colorLayout = findViewById(R.id.relTxtColor);
        shadowColorLayout = findViewById(R.id.relTxtShadowColor);
        bgLayout = findViewById(R.id.relTxtBg);

        fontPanel = findViewById(R.id.relPlatformTypeFace);
        colorPanel = findViewById(R.id.relPlatformColor);
        shadowPanel = findViewById(R.id.relPlatformSHadow);
        bgPanel = findViewById(R.id.Platform1);

        keyboardIcon = findViewById(R.id.ivTxtKb);
        selectedView = styleLayout;
        keyboardIcon.setOnClickListener(this);

        opacitySeek = findViewById(R.id.seekPlatformOPacity);
        shadowSizeSeek = findViewById(R.id.seekPlatformSizes2);
        bgAlphaSeek = findViewById(R.id.Platform7);
        sizeSeek = findViewById(R.id.seekPlatformSize);

        // Set before the seek bar listeners are attached further down, so this does not reach
        // onProgressChanged.
        opacitySeek.setProgress(progress);

        relTxtMain1 = findViewById(R.id.relTxtMain1);
        relTxtMain2 = findViewById(R.id.relTxtMain2);

        // Queued with post so it runs later on the UI thread instead of during this setup call.
        relTxtMain1.post(new CanvasResizeRunnable(this));

        // With horizontal scrolling off, long text wraps onto new lines instead of scrolling
        // sideways.
        edittextMain1.setHorizontallyScrolling(false);
        edittextMain1.addTextChangedListener(new TextWatcherImpl(this));

        findViewById(R.id.Platform3).setOnClickListener(this);

        ColorPaletteAdapter tiles = new ColorPaletteAdapter(this, tileImages);
        RecyclerView txtTileRecyclerView = findViewById(R.id.Platform2);
        txtTileRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        txtTileRecyclerView.setHasFixedSize(true);
        txtTileRecyclerView.setAdapter(tiles);
        // Taps on the pattern list go through RecyclerItemClickListener to PatternSelectListener
        // rather than through the adapter.
        txtTileRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new PatternSelectListener(this)));

        findViewById(R.id.Platform4).setOnClickListener(new BackgroundPickerClickListener(this));

        findViewById(R.id.ibPlatformShadow).setOnClickListener(new ForegroundPickerClickListener(this));

        findViewById(R.id.ibPlatform1).setOnClickListener(new OutlinePickerClickListener(this));

        styleAdapter = new ColorAdapter(this, colorList);

        RecyclerView colorRecyclerView = findViewById(R.id.Platform5);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        colorRecyclerView.setHasFixedSize(true);
        colorRecyclerView.setAdapter(styleAdapter);
        colorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new BackgroundColorSelectListener(this)));

        shadowColorAdapter = new ColorAdapter(this, colorList);

        RecyclerView shadowColorRecyclerView = findViewById(R.id.recyclePlatformShadow);
        shadowColorRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        shadowColorRecyclerView.setHasFixedSize(true);
        shadowColorRecyclerView.setAdapter(shadowColorAdapter);
        shadowColorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new StrokeColorSelectListener(this)));

        textColorAdapter = new ColorAdapter(this, colorList);

        RecyclerView textColorRecyclerView = findViewById(R.id.recyclePlatformColor);
        textColorRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        textColorRecyclerView.setHasFixedSize(true);
        textColorRecyclerView.setAdapter(textColorAdapter);
        textColorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new FillColorSelectListener(this)));

        ibPlatformDecrease = findViewById(R.id.ibPlatformDecrease);
        ibPlatformIncrease = findViewById(R.id.ibPlatformIncrease);

        ibPlatformDecrease.setOnClickListener(new DecreaseProgressListener(this));
        ibPlatformIncrease.setOnClickListener(new IncreaseProgressListener(this));

        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        keyboardLayout.setOnClickListener(this);
        styleLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        shadowColorLayout.setOnClickListener(this);
        bgLayout.setOnClickListener(this);

        opacitySeek.setOnSeekBarChangeListener(this);
        shadowSizeSeek.setOnSeekBarChangeListener(this);
        bgAlphaSeek.setOnSeekBarChangeListener(this);
        sizeSeek.setOnSeekBarChangeListener(this);

        // These come after the listeners are attached, so if a value differs from the bar's
        // current one, onProgressChanged applies it: a shadow of radius 5 in the fallback color,
        // since shadowHex is still empty, and a text size of 50.
        shadowSizeSeek.setProgress(5);
        sizeSeek.setProgress(50);

        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edittextMain1, 0);
    }

    // BASE FONT LIST
    private void initFontGrid() {
        // loadFromIntent compares fontName against this same string array to choose which font
        // entry is checked.
        fontAdapter = new FontListAdapter(this, getResources().getStringArray(R.array.arnames12));
        fontGrid = findViewById(R.id.gvPlatformTypeFace);
        fontGrid.setAdapter(fontAdapter);

        fontGrid.setOnItemClickListener(new FontSelectListener(this));
    }

    private void showProgressAndSave() {
        final ProgressDialog progress = new ProgressDialog(this);

        progress.setMessage(getResources().getString(R.string.pleasewait));
        progress.setCancelable(false);
        progress.show();
        // Saving runs off the UI thread while the non-cancelable dialog blocks input; the dismiss
        // listener set next handles what follows the dialog.
        new Thread(new BitmapCaptureRunnable(this, progress)).start();

        progress.setOnDismissListener(new ResultDismissListener(this));
    }

    /**
     * Fills a w by h ARGB_8888 bitmap by repeating the decoded resource image in both directions,
     * so a 40 by 40 tile covers a 200 by 100 area as 5 by 2.5 copies. Both sizes must be positive,
     * because Bitmap.createBitmap rejects zero.
     */
    public Bitmap createTiledBitmap(Context context, int res, int w, int h) {
        Rect rect = new Rect(0, 0, w, h);
        Paint vPaint = new Paint();
        Bitmap tile;

        tile = BitmapFactory.decodeResource(
                context.getResources(),
                res,
                new BitmapFactory.Options());

        vPaint.setShader(new BitmapShader(tile,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT));

        Bitmap bitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);


        Canvas vCanvas = new Canvas(bitmap);
        vCanvas.drawRect(rect, vPaint);
        return bitmap;
    }

    /**
     * colStatus 1 sets the text color and 2 sets the shadow color; any other value does nothing.
     * The color is turned into hex and parsed back, so an opaque 0xFF4149B6 becomes "#ff4149b6"
     * and returns the same value, and the hex string is kept for onProgressChanged.
     */
    public void applyColor(int color, int colStatus) {

        if (colStatus == 1) {

            textColor = color;
            textHex = Integer.toHexString(color);
            edittextMain1.setTextColor(Color.parseColor("#" + textHex));

        } else if (colStatus == 2) {

            // The shadow radius is the shadow bar's current value with no offset, so callers must
            // set that bar first, as loadFromIntent does.
            int progress = shadowSizeSeek.getProgress();
            shadowColor = color;
            shadowHex = Integer.toHexString(color);
            edittextMain1.setShadowLayer(progress, 0, 0, Color.parseColor("#" + shadowHex));

        }
    }

    // The keyboard counts as visible when more than 128dp of the view is covered
    public boolean isKeyboardVisible(View contentView) {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = contentView.getBottom();
        float dpHeight = 128;
        // For example, a view bottom of 1920px, a visible frame ending at 1100px and a density of
        // 2.0 give 410dp, so the keyboard counts as visible.
        float dp = (screenHeight - rect.bottom) / contentView.getResources().getDisplayMetrics().density;
        return dp > dpHeight;
    }

    /**
     * Gives the tab with the given id its variant 2 icon background and the other four tabs
     * variant 1; an id that matches no tab leaves all five icons unchanged.
     */
    public void highlightTab(int id) {
        if (id == R.id.relTxtKb) {
            keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_kb2);
            styleLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_tf1);
            colorLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_color1);
            shadowColorLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_shadow1);
            bgLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_bg1);
        }
        if (id == R.id.relTxtStyle) {
            keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_kb1);
            styleLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_tf2);
            colorLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_color1);
            shadowColorLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_shadow1);
            bgLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_bg1);
        }
        if (id == R.id.relTxtColor) {
            keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_kb1);
            styleLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_tf1);
            colorLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_color2);
            shadowColorLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_shadow1);
            bgLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_bg1);
        }
        if (id == R.id.relTxtShadowColor) {
            keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_kb1);
            styleLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_tf1);
            colorLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_color1);
            shadowColorLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_shadow2);
            bgLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_bg1);
        }
        if (id == R.id.relTxtBg) {
            keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_kb1);
            styleLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_tf1);
            colorLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_color1);
            shadowColorLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_shadow1);
            bgLayout.getChildAt(0).setBackgroundResource(R.drawable.img_font_bg2);
        }
    }

    /**
     * Does nothing when the intent has no extras, which leaves the field defaults and the values
     * set in initViews.
     */
    public void loadFromIntent() {
        extras = getIntent().getExtras();

        if (extras != null) {
            posX = extras.getFloat("X", 0);
            posY = extras.getFloat("Y", 0);
            text = extras.getString("text", "");
            fontName = extras.getString("fontName", "");
            textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
            textAlpha = extras.getInt("tAlpha", 100);
            shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
            shadowProgress = extras.getInt("shadowProg", 5);
            bgDrawable = extras.getString("bgDrawable", "0");
            bgColor = extras.getInt("bgColor", 0);
            bgAlpha = extras.getInt("bgAlpha", 255);
            gravity = extras.getString("gravity", "C");

            edittextMain1.setText(text);
            // When the value changes, these seek bar calls reach onProgressChanged, which stores
            // textAlpha and shadowProgress again and applies them to the text.
            opacitySeek.setProgress(textAlpha);
            shadowSizeSeek.setProgress(shadowProgress);
            applyColor(textColor, 1);
            // The shadow color is applied after the shadow bar is set, because applyColor reads
            // that bar for the radius.
            applyColor(shadowColor, 2);

            // A pattern and a color can both be restored. The tiled bitmap takes the text box's
            // current width and height, which must already be above zero.
            if (!bgDrawable.equals("0")) {
                ivTxtMain1.setImageBitmap(createTiledBitmap(this,
                        getResources().getIdentifier(bgDrawable, "drawable", getPackageName()),
                        edittextMain1.getWidth(),
                        edittextMain1.getHeight()));
                ivTxtMain1.setVisibility(View.VISIBLE);
                ivTxtMain1.postInvalidate();
                ivTxtMain1.requestLayout();
            }

            if (bgColor != 0) {
                ivTxtMain1.setBackgroundColor(bgColor);
                ivTxtMain1.setVisibility(View.VISIBLE);
            }

            // Through onProgressChanged this sets the backdrop alpha; the default 255 gives
            // 255/255, full opacity.
            bgAlphaSeek.setProgress(bgAlpha);

            // If no typeface can be made from fontName, the exception is swallowed and the text
            // keeps its current typeface.
            try {
                edittextMain1.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
            } catch (Exception e) {
            }

            String[] fontNames = getResources().getStringArray(R.array.arnames12);

            // Entry 0 is checked unless a font name matches; if the name appears more than once,
            // the last match wins.
            fontAdapter.setSelectedPosition(0);

            for (int i = 0; i < fontNames.length; i++) {
                if (fontNames[i].equals(fontName)) {
                    fontAdapter.setSelectedPosition(i);
                }
            }

            // Each palette entry is parsed and compared with the restored colors, and selectColor
            // then checks the first entry with that string. A bgColor of 0 is only matched by an
            // entry that parses to fully transparent black.
            for (int j = 0; j < colorList.length; j++) {
                if (Color.parseColor(colorList[j]) == shadowColor)
                    shadowColorAdapter.selectColor(colorList[j]);
                if (Color.parseColor(colorList[j]) == textColor)
                    textColorAdapter.selectColor(colorList[j]);
                if (Color.parseColor(colorList[j]) == bgColor)
                    styleAdapter.selectColor(colorList[j]);
            }
        }
    }

    /**
     * Reuses the incoming extras when present, so keys this screen does not set pass through
     * unchanged, and overwrites each style key that loadFromIntent reads.
     */
    public Bundle buildResultBundle() {
        if (extras == null) {
            extras = new Bundle();
        }

        // The text is trimmed and flattened to one line, so " Hi", a newline, then "there "
        // becomes "Hi there"; the text field is updated too.
        text = edittextMain1.getText().toString().trim().replace("\n", " ");

        extras.putFloat("X", posX);
        extras.putFloat("Y", posY);
        extras.putString("text", text);
        extras.putString("fontName", fontName);
        extras.putInt("tColor", textColor);
        extras.putInt("tAlpha", textAlpha);
        extras.putInt("shadowColor", shadowColor);
        extras.putInt("shadowProg", shadowProgress);
        extras.putString("bgDrawable", bgDrawable);
        extras.putInt("bgColor", bgColor);
        extras.putInt("bgAlpha", bgAlpha);
        extras.putString("gravity", gravity);

        return extras;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // Back hides the keyboard and finishes without building a result bundle.
        if (v.getId() == R.id.ibTxtBack) {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            finish();
        } else if (v.getId() == R.id.ibTxtDone) {
            // Whitespace-only text is refused with a toast; otherwise the text box is disabled so
            // its contents cannot change while saving runs.
            if (edittextMain1.getText().toString().trim().length() > 0) {
                edittextMain1.setEnabled(false);
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                showProgressAndSave();
            } else {
                Toast.makeText(this, getResources().getString(R.string.some_text), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.relTxtKb || v.getId() == R.id.ivTxtKb) {
            keyboardShown = true;
            keyboardFlag = true;
            highlightTab(v.getId());
            inputMethodManager.showSoftInput(edittextMain1, 0);

        } else if (v.getId() == R.id.relTxtStyle) {
            // Each of the four panel tabs shows only its own panel inside the shared platform area
            // and hides the keyboard so it does not cover the panel.
            highlightTab(v.getId());
            selectedView = v;
            fontPanel.setVisibility(View.VISIBLE);
            colorPanel.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.GONE);
            bgPanel.setVisibility(View.GONE);
            mRelPlatform.setVisibility(View.VISIBLE);
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        } else if (v.getId() == R.id.relTxtColor) {
            highlightTab(v.getId());
            selectedView = v;
            fontPanel.setVisibility(View.GONE);
            colorPanel.setVisibility(View.VISIBLE);
            shadowPanel.setVisibility(View.GONE);
            bgPanel.setVisibility(View.GONE);
            mRelPlatform.setVisibility(View.VISIBLE);
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        } else if (v.getId() == R.id.relTxtShadowColor) {
            highlightTab(v.getId());
            selectedView = v;
            fontPanel.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.VISIBLE);
            bgPanel.setVisibility(View.GONE);
            mRelPlatform.setVisibility(View.VISIBLE);
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        } else if (v.getId() == R.id.relTxtBg) {
            highlightTab(v.getId());
            selectedView = v;
            fontPanel.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.GONE);
            bgPanel.setVisibility(View.VISIBLE);
            mRelPlatform.setVisibility(View.VISIBLE);
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        } else if (v.getId() == R.id.Platform3) {
            // Clears the background; selectColor removes the palette check unless some palette
            // entry is the string "-1".
            styleAdapter.selectColor("-1");

            bgAlphaSeek.setProgress(0);
            // Setting bgAlpha here covers the case where the bar was already 0, since setting the
            // same value does not call onProgressChanged.
            bgAlpha = 0;
            ivTxtMain1.setVisibility(View.GONE);
            bgDrawable = "0";
            bgColor = 0;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.editor_font);
        getSupportActionBar().hide();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Must come before initViews, which builds the palette adapters from colorList.
        colorList = AssetCatalog.colorPalette;

        initViews();
        // Runs after initViews and creates fontAdapter, which loadFromIntent needs for the font
        // check.
        initFontGrid();

        // Queued on the image view so it runs later on the UI thread, after this setup has
        // finished.
        ivTxtMain1.post(new PostInitClickRunnable(this));

        // CHECK KEYBOARD VISIBILITY
        edittextMain1.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {

        // Every bar writes both fields, so they hold the last moved bar's value, whichever bar
        // that was.
        progress = value;
        lastProgress = value;

        switch (seekBar.getId()) {

            case R.id.seekPlatformOPacity:
                textAlpha = value;
                // Opacity is the progress as a fraction of the bar's maximum, so 50 on a bar whose
                // maximum is 100 gives 0.5.
                edittextMain1.setAlpha((float) seekBar.getProgress() / seekBar.getMax());
                break;

            case R.id.seekPlatformSizes2:
                shadowProgress = value;
                // Until a shadow color is chosen, shadowHex is empty and a fixed fallback color is
                // used.
                if (shadowHex.equals("")) {
                    edittextMain1.setShadowLayer(value, 0, 0, Color.parseColor("#fdab52"));
                } else {
                    edittextMain1.setShadowLayer(value, 0, 0, Color.parseColor("#" + shadowHex));
                }
                break;

            case R.id.Platform7:
                bgAlpha = value;
                // The value is divided by 255, so 255 gives full opacity and 100 gives about 0.39.
                ivTxtMain1.setAlpha(((float) value / 255));
                break;

            case R.id.seekPlatformSize:
                // setTextSize with one argument uses scaled pixels, so 50 means 50sp.
                edittextMain1.setTextSize(value);
                break;
        }


    }

    /**
     * SeekBar.OnSeekBarChangeListener requires this method; every update happens in
     * onProgressChanged, so the start and end of a touch need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
