/*
 * Robolectric tests that drive the real pick, crop and editor screens through EditorRule. One
 * checks that only the cropped part of the photo reaches the editor; the others check the tattoo
 * and jewelry catalogue pagers and that tapping an item adds a centred sticker.
 */
package com.alrarix.makeup.salon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrarix.makeup.pager.sliding.tab.strip.PagerSlidingTabStrip;
import com.beldarex.items.AssetCatalog;
import com.beldarex.mesh.StickerView;
import com.et.tattoo.on.my.photo.piercingphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorLoadAndCatalogueTest {

    @Test
    public void editorShowsOnlyTheCroppedPartOfThePhoto() throws Exception {
        // The source is 300x200 with a blue right half; the fractions x 0.5, y 0, w 0.5, h 1
        // select exactly that half, 150x200, so every sampled pixel must be blue.
        Editor_Main editor = EditorRule.openEditor("0.5:0.0:0.5:1.0");
        Bitmap shown = ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
        // 150x200 scaled to fit the editor area keeps its 3:4 shape
        assertEquals(150f / 200f, (float) shown.getWidth() / shown.getHeight(), 0.02f);
        // The editor canvas is sized to the shown bitmap's width.
        assertEquals(shown.getWidth(), editor.editorCanvas.getLayoutParams().width);
        // Sampling every tenth pixel keeps the check quick while still covering the whole area.
        for (int x = 0; x < shown.getWidth(); x += 10) {
            for (int y = 0; y < shown.getHeight(); y += 10) {
                assertEquals(Color.BLUE, shown.getPixel(x, y));
            }
        }
    }

    @Test
    public void catalogueTabsListTheirItemsAndATapAddsTheSticker() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        GridView grid = EditorRule.openTattooTab(editor, 3);
        assertTrue(EditorRule.visible(editor.stickerBacksLayout));
        ViewPager pager = editor.findViewById(R.id.viewPagersticker);
        assertEquals(14, pager.getAdapter().getCount());
        PagerSlidingTabStrip strip = editor.findViewById(R.id.pagersticker);
        android.view.ViewGroup tabs = (android.view.ViewGroup) strip.getChildAt(0);
        assertEquals(14, tabs.getChildCount());
        assertEquals(editor.getString(R.string.cat1_Geomatrix), ((TextView) tabs.getChildAt(3)).getText().toString());
        assertEquals(AssetCatalog.geometricTextures.length, grid.getAdapter().getCount());

        // Tab 3, position 2; the expected resId ends in 03, so the item names count from 1.
        StickerView sticker = EditorRule.addSticker(editor, 3, 2);
        assertEquals("t_geomatrics03", sticker.getResId());
        assertTrue(sticker.getBorderVisbilty());
        // Adding a sticker closes the catalogue panel again.
        assertTrue(!EditorRule.visible(editor.stickerBacksLayout));
        // Layout must run before the sticker's position and size are final.
        EditorRule.idle();
        // Centres are compared within 1 px: the sticker's x plus half its width must equal half
        // the canvas width, and the same holds for height.
        assertEquals(editor.editorCanvas.getWidth() / 2f, sticker.getX() + sticker.getWidth() / 2f, 1f);
        assertEquals(editor.editorCanvas.getHeight() / 2f, sticker.getY() + sticker.getHeight() / 2f, 1f);
        // Drawing the mesh view into an offscreen bitmap and comparing its centre pixel with the
        // raw item's centre pixel shows that the sticker draws the right texture.
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.meshView.draw(new Canvas(drawn));
        int centre = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
        Bitmap item = android.graphics.BitmapFactory.decodeResource(editor.getResources(), R.raw.t_geomatrics03);
        assertEquals(item.getPixel(item.getWidth() / 2, item.getHeight() / 2), centre);
    }

    @Test
    public void jewelryPagerHoldsTenTabsAndEmptyTabsShowNoItems() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        editor.findViewById(R.id.tattooItems).performClick();
        // Shows the panel holding the jewelry pager and hides the tattoo list directly, rather
        // than through a button.
        editor.stickerItemsLayout.setVisibility(android.view.View.VISIBLE);
        editor.relStickerItems.setVisibility(android.view.View.GONE);
        ViewPager jewelry = editor.findViewById(R.id.viewpagersticker);
        assertEquals(10, jewelry.getAdapter().getCount());
        jewelry.setCurrentItem(4, false);
        EditorRule.idle();
        GridView flesh = (GridView) editor.stickerTabAdapter.getCachedFragment(4).getView().findViewById(R.id.gvItems);
        // Tab 4's grid has no adapter, so an empty tab shows no items.
        assertNull(flesh.getAdapter());
        jewelry.setCurrentItem(0, false);
        EditorRule.idle();
        GridView ball = (GridView) editor.stickerTabAdapter.getCachedFragment(0).getView().findViewById(R.id.gvItems);
        assertEquals(AssetCatalog.watercolorTextures.length, ball.getAdapter().getCount());
    }
}
