package evdalin.millionaire.view.activity.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Crops the picture at the path given in extra "Path" to the largest centred square and returns
 * it as a Bitmap in extra "Path_Cropper" with RESULT_OK. It has no layout: it finishes at once.
 */
public class CropImageActivity extends AppCompatActivity {

    private static final String PATH_CROPPPER = "Path";
    private static final String CROPPER_PATH = "Path_Cropper";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(PATH_CROPPPER));
        // A path that does not decode finishes with RESULT_CANCELED and no data, which the caller
        // skips.
        if (bitmap != null) {
            Intent intent = new Intent();
            intent.putExtra(CROPPER_PATH, cropCenterSquare(bitmap));
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * A 400x300 picture gives the 300x300 square starting at x 50.
     */
    private Bitmap cropCenterSquare(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2, size, size);
    }
}
