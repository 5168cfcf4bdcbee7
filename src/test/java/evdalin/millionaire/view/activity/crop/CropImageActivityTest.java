/*
 * Checks that CropImageActivity, given a picture path in the "Path" extra, finishes during setup
 * with RESULT_OK and a bitmap in the "Path_Cropper" extra. For a 400 by 300 picture the square's
 * side is the shorter edge, 300, taken from the centre, 50 pixels in from the left. The test
 * expects both corner pixels of that square to be green.
 */
package evdalin.millionaire.view.activity.crop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import evdalin.millionaire.view.fragment.score.ScoreScreen;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void returnsTheCentredSquareOfTheChosenPicture() throws Exception {
        Intent chosen = new Intent().putExtra("Path", ScoreScreen.picture(400, 300).getPath());
        ShadowActivity crop = shadowOf(Robolectric.buildActivity(CropImageActivity.class, chosen).setup().get());

        assertEquals(Activity.RESULT_OK, crop.getResultCode());
        Bitmap square = crop.getResultIntent().getParcelableExtra("Path_Cropper");
        // The side is the shorter edge: min(400, 300) = 300.
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
        assertEquals(Color.GREEN, square.getPixel(0, 0));
        assertEquals(Color.GREEN, square.getPixel(299, 299));
    }
}
