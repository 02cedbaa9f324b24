/*
 * Robolectric tests of TemplateActivity's two lists: the bottom RecyclerView of category labels
 * and the top one of template pictures. start() builds a fresh activity before each test. Pictures
 * are identified by the drawable resource id Robolectric recorded for each top-row ImageView. The
 * tests check that tapping a category swaps the pictures and moves the selected mark, that tapping
 * a picture requests a permission and opens SelecImageActivity with that picture's id, and that
 * the back view finishes the screen.
 */
package com.lanvefen.puzzlesquare;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvefen.puzzlesquare.activity.SelecImageActivity;
import com.lanvefen.puzzlesquare.activity.TemplateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    private TemplateActivity activity;
    private RecyclerView top;
    private RecyclerView bottom;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        top = (RecyclerView) activity.findViewById(R.id.recyclr_top);
        bottom = (RecyclerView) activity.findViewById(R.id.recyclr_btom);
    }

    /**
     * Only the children RecyclerView has laid out are counted, in child order, so the array is
     * what is on screen and not the whole adapter. Each item view must itself be an ImageView.
     */
    private int[] shownPictures() {
        int[] ids = new int[top.getChildCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = shadowOf(((ImageView) top.getChildAt(i)).getDrawable()).getCreatedFromResId();
        }
        return ids;
    }

    private TextView category(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // works only for categories the bottom list has bound.
        return (TextView) bottom.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsCategoriesAndFirstCategoryPictures() {
        String[] texts = {"旅游", "情侣", "工作", "个人", "毕业", "可爱"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], category(i).getText().toString());
        }
        assertTrue(category(0).isSelected());
        assertArrayEquals(new int[]{R.mipmap.holyday1, R.mipmap.holyday2, R.mipmap.holyday3, R.mipmap.holyday4}, shownPictures());
    }

    @Test
    public void tappingCategoryShowsItsPicturesAndMarksIt() {
        category(3).performClick();
        // Drains the main looper so that any work the click left queued has run before the
        // pictures and marks are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{R.mipmap.my1, R.mipmap.my2, R.mipmap.my3, R.mipmap.my4, R.mipmap.my5, R.mipmap.my6}, shownPictures());
        assertTrue(category(3).isSelected());
        assertFalse(category(0).isSelected());
    }

    @Test
    public void tappingPictureAsksPermissionAndOpensIt() {
        // Reports external storage as mounted for the picture tap that follows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        top.getChildAt(2).performClick();
        // Only that some permission was requested is checked, not which one it was or whether it
        // was granted.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelecImageActivity.class.getName(), intent.getComponent().getClassName());
        // Child 2 of the first category is its third picture, holyday3, sent as the int extra
        // Image_Id; 0 is returned only if the extra is absent.
        assertEquals(R.mipmap.holyday3, intent.getIntExtra("Image_Id", 0));

        SelecImageActivity selec = Robolectric.buildActivity(SelecImageActivity.class, intent).setup().get();
        // Takes the first child of the content view as the shown image, so SelecImageActivity's
        // content must start with an ImageView.
        ImageView shown = (ImageView) ((ViewGroup) selec.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.mipmap.holyday3, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backClosesScreen() {
        activity.findViewById(R.id.modle_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
