package evdalin.millionaire.view.dialog;

import static evdalin.millionaire.view.fragment.score.ScoreScreen.tap;
import static evdalin.millionaire.view.fragment.score.ScoreScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.R;
import evdalin.millionaire.data.storage.entities.User;
import evdalin.millionaire.helper.Constants;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.view.activity.crop.CropImageActivity;
import evdalin.millionaire.view.fragment.score.ScoreFragment;
import evdalin.millionaire.view.fragment.score.ScoreScreen;

@RunWith(RobolectricTestRunner.class)
public class ProfileDialogTest {
    private String email;
    private ScoreFragment score;

    /** A logged-in player (on the server, in the session and the local table); camera and storage allowed. */
    @Before
    public void setUp() throws Exception {
        AppHost.start();
        email = ScoreScreen.newEmail();
        ScoreScreen.signIn(ScoreScreen.player(email, "secret"));
        // Both permissions are granted up front, so the gallery and camera flows are not held up
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theProfileSavedWithAPictureReachesTheServerAndComesBackIntoTheSessionAndTheLocalUser() throws Exception {
        View profile = openProfile();
        assertEquals(email, text(profile, R.id.edtEmail));

        // The 400 by 300 picture is cropped to a 300 by 300 square before it is uploaded.
        pickFromGallery(profile, ScoreScreen.picture(400, 300));

        tap(profile.findViewById(R.id.edtBirthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 is March and the stored birthday reads 05/03/1990 in
        // day/month/year order.
        picker.updateDate(1990, 2, 5);
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        ((EditText) profile.findViewById(R.id.edtFullname)).setText("Quinn");
        ((EditText) profile.findViewById(R.id.edtAddress)).setText("1 Main Street");
        tap(profile.findViewById(R.id.animationView));
        // Saving closes the dialog and updates the local user; both must hold before the checks
        // run.
        AppHost.idleUntil(() -> dialog() == null && "Quinn".equals(localUser().getFullName()));

        User user = localUser();
        assertEquals("1 Main Street", user.getAddress());
        assertEquals("05/03/1990", user.getBirthday());
        // The session keeps the same avatar URL as the local user row.
        assertEquals(user.getAvatar(), AppHost.session().getAvatar());
        // The image fetched back from the avatar URL is the uploaded square.
        BufferedImage uploaded = ImageIO.read(new URL(user.getAvatar()));
        assertEquals(300, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());
    }

    @Test
    public void aGalleryPictureIsCroppedIntoTheAppsOwnFileAndLeftAsItWas() throws Exception {
        File picture = ScoreScreen.picture(400, 300);

        pickFromGallery(openProfile(), picture);
        // The chosen file keeps its 400 by 300 size, so the crop must have written elsewhere.
        BufferedImage kept = ImageIO.read(picture);
        assertEquals(400, kept.getWidth());
        assertEquals(300, kept.getHeight());
    }

    @Test
    public void aPhotoTakenTurnedIsCroppedUpright() throws Exception {
        View profile = openProfile();
        tap(profile.findViewById(R.id.imvAvatar));
        tap(snackBar(R.id.tvSnackBarCamera));
        ShadowActivity activity = shadowOf(score.getActivity());
        // The camera intent names its output in EXTRA_OUTPUT, and the test writes the photo to
        // that place itself.
        Intent camera = activity.getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is resolved inside the app's album folder by the URI's last path segment.
        File photo = new File(Utils.getAlbumStorageDir(Constants.IMAGE_FOLDER), output.getLastPathSegment());
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        // The EXIF orientation says rotate 90 degrees, so the upright picture handed to the crop
        // is 300 wide and 400 tall.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        activity.receiveResult(camera, Activity.RESULT_OK, null);
        // Waits until the crop activity has been requested; its Path extra names the upright file.
        AppHost.idleUntil(() -> activity.peekNextStartedActivityForResult() != null);
        BufferedImage cropped = ImageIO.read(new File(activity.getNextStartedActivityForResult().intent.getStringExtra("Path")));
        assertEquals(300, cropped.getWidth());
        assertEquals(400, cropped.getHeight());
    }

    @Test
    public void theFirstEmptyFieldShowsItsErrorAndNothingIsSent() throws Exception {
        View profile = openProfile();

        ((EditText) profile.findViewById(R.id.edtAddress)).setText("1 Main Street");
        ((EditText) profile.findViewById(R.id.edtBirthday)).setText("05/03/1990");
        tap(profile.findViewById(R.id.animationView));
        // With the full name empty, its error shows even though the address and birthday are
        // filled in.
        assertEquals(score.getString(R.string.full_name_error), text(snackBar(R.id.tvSnackBarError), R.id.tvSnackBarError));
        ((EditText) profile.findViewById(R.id.edtFullname)).setText("Quinn");
        ((EditText) profile.findViewById(R.id.edtAddress)).setText("");
        // Once the name is filled and the address cleared, the address error shows instead.
        tap(profile.findViewById(R.id.animationView));
        assertEquals(score.getString(R.string.address_error), text(snackBar(R.id.tvSnackBarError), R.id.tvSnackBarError));

        // Read back from the server, the full name is still empty, so neither failed save reached
        // it.
        JsonObject stored = ScoreScreen.player(email, "secret").getAsJsonObject("user");
        assertEquals("", stored.get("full_name").getAsString());
        // The dialog stays open after both failed saves.
        assertTrue(dialog().isAdded());
    }

    @Test
    public void aDeniedPermissionShowsItsMessage() throws Exception {
        // Storage is denied again after setUp granted it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        score = ScoreScreen.open();

        tap(score.getView().findViewById(R.id.imvPlayer));
        ShadowActivity.PermissionsRequest request = shadowOf(score.getActivity()).getLastRequestedPermission();
        // The shadow activity records the request without answering it. The answers are each
        // permission's current check, passed on to onRequestPermissionsResult as the system would.
        int[] answers = Arrays.stream(request.requestedPermissions).mapToInt(score.getActivity()::checkSelfPermission).toArray();
        score.getActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        // Runs anything the result handler posted to the main looper before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(score.getString(R.string.error_permission)));
    }

    /** Picks that picture from the gallery, crops it and waits for the avatar to show it. */
    private void pickFromGallery(View profile, File picture) throws Exception {
        tap(profile.findViewById(R.id.imvAvatar));
        tap(snackBar(R.id.tvSnackBarGallery));
        ShadowActivity activity = shadowOf(score.getActivity());
        // The gallery intent is answered with the picture's file URI.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // Answering the gallery intent makes the dialog start the crop activity next.
        Intent cropping = activity.getNextStartedActivityForResult().intent;
        // A real CropImageActivity does the crop, and its result code and intent are handed back
        // as the system would.
        ShadowActivity crop = shadowOf(Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get());
        activity.receiveResult(cropping, crop.getResultCode(), crop.getResultIntent());
        ImageView avatar = profile.findViewById(R.id.imvAvatar);
        // The avatar turns into a RoundedBitmapDrawable once the cropped bitmap is set.
        AppHost.idleUntil(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);
    }

    /** Opens the score screen, taps the player's avatar and waits for the profile. */
    private View openProfile() throws Exception {
        score = ScoreScreen.open();
        tap(score.getView().findViewById(R.id.imvPlayer));
        // The dialog's view exists only after the fragment has been added and created.
        AppHost.idleUntil(() -> dialog() != null && dialog().getView() != null);
        return dialog().getView();
    }

    private ProfileDialog dialog() {
        // Returns null while no profile dialog is added; the save test relies on this to see that
        // the dialog closed.
        return (ProfileDialog) score.getChildFragmentManager().findFragmentByTag(Constants.FRG_DIALOG_TAG.DIALOG_PROFILE);
    }

    /** A view of the profile's snack bar, once it is shown. */
    private View snackBar(int id) {
        // The snack bar's views live in the dialog's own window, not in the fragment's view.
        View window = dialog().getDialog().getWindow().getDecorView();
        AppHost.idleUntil(() -> window.findViewById(id) != null && window.findViewById(id).isShown());
        return window.findViewById(id);
    }

    private User localUser() {
        // Returns the first local user row stored for this test's email.
        return AppHost.database().getUserDAO().getItem(email).blockingGet().get(0);
    }
}
