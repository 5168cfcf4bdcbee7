/*
 * Shows a non-cancelable profile form in a dialog, filled from a User passed in the arguments, and
 * sends the edited fields to ScorePresenter.updateProfile. setParentFragment must run before the
 * view is created, since loading the avatar needs the context and the avatar and error clicks use
 * the SnackBarLayout. The avatar snackbar calls back openCamera or openGallery. Either path hands
 * an image file to CropImageActivity, and the cropped bitmap comes back to onActivityResult, where
 * it is compressed when large, shown, and written over mCurrentPhotoPath. That path is the shared
 * working file: it is set by the cached download, the camera capture or a new gallery file, and it
 * is sent on submit.
 */
package evdalin.millionaire.view.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import evdalin.millionaire.R;
import evdalin.millionaire.data.GameProtocol;
import evdalin.millionaire.data.storage.entities.User;
import evdalin.millionaire.helper.Constants;
import evdalin.millionaire.helper.SnackBarLayout;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.view.activity.crop.CropImageActivity;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.score.ScorePresenter;

public class ProfileDialog extends DialogFragment implements SnackBarLayout.DialogInterface {

  /**
   * Each request code picks one branch of onActivityResult: camera capture, gallery pick, or the
   * returned crop.
   */
  private static final int CAMERA_REQUEST_CODE = 21;
  private static final int GALLERY_REQUEST_CODE = 22;
  private static final int CROPPED_IMAGE_REQUEST_CODE = 23;
  /**
   * Intent extra key under which executeCroppedImage passes the source image path to
   * CropImageActivity; CROPPER_PATH is the key read back for the cropped bitmap.
   */
  private static final String PATH_CROPPPER = "Path";
  private static final String CROPPER_PATH = "Path_Cropper";
  /**
   * Quality value passed to compress when setImageProfile writes the avatar file.
   */
  private static final int LIMIT_BITMAP_QUALITY = 90;

  @BindView(R.id.imvClose)
  ImageView imvClose;
  @BindView(R.id.tvProfileLabel)
  TextView tvProfileLabel;
  @BindView(R.id.edtEmail)
  EditText edtEmail;
  @BindView(R.id.edtFullname)
  EditText edtFullname;
  @BindView(R.id.edtAddress)
  EditText edtAddress;
  @BindView(R.id.edtBirthday)
  EditText edtBirthday;
  @BindView(R.id.imvAvatar)
  ImageView imvAvatar;
  @BindView(R.id.statusUploadImg)
  LottieAnimationView statusUploadImg;
  @BindView(R.id.radio0)
  RadioButton radio0;

  private ProfileInterface mProfileInterface;
  private ScorePresenter mScorePresenter;
  /**
   * Written by the background compression task and read in its onComplete on the main thread.
   */
  private Bitmap mCompressedBitmap;
  /**
   * Path of the working avatar file. It is set from the cached download, the camera file or a
   * fresh file for gallery picks, overwritten by setImageProfile and sent to updateProfile on
   * submit.
   */
  private String mCurrentPhotoPath;
  private Context mContext;
  private SnackBarLayout mSnackBarLayout;
  /**
   * Created lazily by provideSnackbar and replaced on each later call, so it holds the most recent
   * snackbar.
   */
  private Snackbar snackbar;
  private View mainView;
  /**
   * Reset to the current date each time the picker opens.
   */
  private Calendar mCalendar;
  /**
   * Used for deleting the image folder, resolving gallery paths, rounding the avatar and building
   * the crop intent.
   */
  private WelcomeActivity mActivity;

  /**
   * Injectable no-argument constructor; the collaborators arrive later through setParentFragment.
   */
  @Inject
  public ProfileDialog() {
  }

  @Override
  public
  @Nullable
  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_dialog_profile, container);
    // The transparent background lets the layout's own shape show.
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    ButterKnife.bind(this, v);
    // Back press and outside touches do not close the dialog; only the close icon dismisses it.
    setCancelable(false);

    // Without a User argument the form stays empty and mCurrentPhotoPath stays null until a photo
    // is taken or picked.
    if (null != getArguments()) {
      User user = getArguments().getParcelable(GameProtocol.PLAYER);
      uploadDataonUI(user);
    }

    // Kept as the anchor view for every snackbar built by provideSnackbar.
    mainView = v;
    return v;
  }

  private void uploadDataonUI(User user) {
    statusUploadImg.loop(false);
    edtEmail.setText(user.getEmail());
    edtFullname.setText(user.getFullName());
    edtAddress.setText(user.getAddress());
    edtBirthday.setText(user.getBirthday());

    // Glide loads the avatar URL cropped to a circle. Once ready it is shown and also cached to
    // local storage, so mCurrentPhotoPath points at a file even if the user never changes the
    // photo.
    Glide.with(mContext)
            .load(user.getAvatar())
            .apply(RequestOptions.circleCropTransform())
            .into(new SimpleTarget<Drawable>() {
              @Override
              public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                imvAvatar.setImageDrawable(drawable);
                saveFileToStorage(user.getAvatar(), drawable);
              }
            });
  }

  private void saveFileToStorage(String remoteUrl, Drawable drawable) {
    // Assumes Glide delivered a BitmapDrawable; the cast fails for any other Drawable type.
    Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
    File photoFile = Utils.getAlbumStorageDir(Constants.IMAGE_FOLDER);
    if (!photoFile.exists()) {
      photoFile.mkdir();
    }

    // The file name is the URL's last segment, e.g. a/b/pic.png gives pic.png inside the image
    // folder; a URL with no slash uses the whole string.
    photoFile = new File(photoFile, remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1));
    mCurrentPhotoPath = photoFile.getAbsolutePath();
    // A failed write is only logged; mCurrentPhotoPath already points at the intended file either
    // way.
    try {
      FileOutputStream out = new FileOutputStream(photoFile);
      bm.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();
      Log.i("TAG", "Save file successfully!");
    } catch (Exception e) {
      Log.i("TAG", e.getMessage());
    }
  }

  @OnClick({R.id.imvClose, R.id.edtBirthday, R.id.imvAvatar, R.id.layerAvatar, R.id.animationView, R.id.lnLayout})
  void onClick(View v) {
    // Rapid repeat taps are dropped before any branch runs.
    if (Utils.isDoubleClick()) return;

    switch (v.getId()) {
      case R.id.imvClose:
        // Closing also deletes the local image folder, discarding cached and captured avatar
        // files.
        dismiss();
        Utils.deleteImageFolder(mActivity);
        break;
      case R.id.edtBirthday:
        selectDate(edtBirthday);
        break;
      case R.id.imvAvatar:
      case R.id.layerAvatar:
        // Opens the photo source chooser; the snackbar is built once and then reused.
        mSnackBarLayout.resetStatus();
        if (null == snackbar) provideSnackbar(mSnackBarLayout);
        snackbar.show();
        break;
      case R.id.animationView:
        // Checks run in the order full name, address, birthday. The first empty one shows its
        // error in the snackbar and stops the submit; email is not checked.
        if (Utils.isEmptyString(edtFullname.getText().toString())) {
          mSnackBarLayout.setMessageError(getString(R.string.full_name_error));
          provideSnackbar(mSnackBarLayout).show();
          return;
        } else if (Utils.isEmptyString(edtAddress.getText().toString())) {
          mSnackBarLayout.setMessageError(getString(R.string.address_error));
          provideSnackbar(mSnackBarLayout).show();
          return;
        } else if (Utils.isEmptyString(edtBirthday.getText().toString())) {
          mSnackBarLayout.setMessageError(getString(R.string.birthday_error));
          provideSnackbar(mSnackBarLayout).show();
          return;
        }
        // Gender is gender1 when radio0 is checked, otherwise gender2. The photo argument is the
        // working file path, which is null when no avatar was loaded or chosen.
        mScorePresenter.updateProfile(Utils.getText(edtEmail), Utils.getText(edtFullname), Utils.getText(edtAddress), mCurrentPhotoPath, Utils.getText(edtBirthday), radio0.isChecked() ? getString(R.string.gender1) : getString(R.string.gender2), Utils.getDeviceId());
        break;
      case R.id.lnLayout:
        // Tapping lnLayout hides the snackbar if one was ever built.
        if (null != snackbar) {
          snackbar.dismiss();
        }
        break;
    }
  }

  private void selectDate(EditText edtBirthday) {
    // The picker opens on today's date, not on the date already in the field.
    mCalendar = Calendar.getInstance();
    int day = mCalendar.get(Calendar.DATE);
    int month = mCalendar.get(Calendar.MONTH);
    int year = mCalendar.get(Calendar.YEAR);

    // date picker dialog
    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
            new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker view, int year,
                                    int monthOfYear, int dayOfMonth) {
                // set day of month , month and year value in the edit text
                mCalendar.set(year, monthOfYear, dayOfMonth);

                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                edtBirthday.setText(dateFormatter.format(mCalendar.getTime()));
              }
            }, year, month, day);
    datePickerDialog.show();
  }

  /**
   * Must be called before the dialog is shown. It supplies the context, activity, presenter and
   * SnackBarLayout, and registers this dialog so the layout's camera and gallery actions call back
   * openCamera and openGallery.
   */
  public void setParentFragment(Context c, WelcomeActivity mActivity, SnackBarLayout mSnackBarLayout, ProfileInterface mInterface, ScorePresenter mScorePresenter) {
    this.mActivity = mActivity;
    this.mContext = c;
    this.mProfileInterface = mInterface;
    this.mSnackBarLayout = mSnackBarLayout;
    this.mScorePresenter = mScorePresenter;
    this.mSnackBarLayout.attachDialogInterface(this);
    this.mSnackBarLayout.setPadding(0, 0, 0, 0);
  }

  private Snackbar provideSnackbar(SnackBarLayout snackbarlayout) {
    // A new Snackbar is made on every call and stored in the field; its default text is hidden
    // below and the custom SnackBarLayout fills it.
    snackbar = Snackbar.make(mainView, "File Choosers", Snackbar.LENGTH_LONG);
    //adjust width and gravity
    // get snackbar view
    Snackbar.SnackbarLayout view = (Snackbar.SnackbarLayout) snackbar.getView();
    // Stretches the snackbar across the dialog width and pins it to the bottom centre.
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
    lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    view.setLayoutParams(lp);
    //hide TextView
    TextView tv = view.findViewById(R.id.snackbar_text);
    tv.setVisibility(View.INVISIBLE);
    // show snackbar layout
    if (null != snackbarlayout.getParent()) ((ViewGroup) snackbarlayout.getParent()).removeView(snackbarlayout);
    view.addView(snackbarlayout);
    view.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_toast));
    // Indefinite duration overrides the LENGTH_LONG given to make, so the snackbar stays until
    // dismissed.
    snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
    return snackbar;
  }

  @Override
  public void openCamera() {
    // Only the camera action is debounced here; openGallery has no such check.
    if (Utils.isDoubleClick()) return;
    takePhotoByCamera();
  }

  /**
   * The loading animation starts looping here and stops in setImageProfile. The FileProvider
   * authority built from "evdalin.millionaire" plus the fileprovider string must match the
   * manifest's provider.
   */
  private void takePhotoByCamera() {
    if (null == snackbar) provideSnackbar(mSnackBarLayout);
    statusUploadImg.loop(true);
    statusUploadImg.playAnimation();

    // The chooser is hidden before the camera app takes over.
    if (snackbar.isShown()) snackbar.dismiss();
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    File photoFile = null;
    try {
      // The new file becomes the working path. The camera app writes the full-size capture into it
      // through EXTRA_OUTPUT, and the CAMERA branch later reads it from there.
      photoFile = Utils.createImageFile();
      mCurrentPhotoPath = photoFile.getAbsolutePath();
    } catch (IOException ex) {
      ex.printStackTrace();
    }
    // Continue only if the File was successfully created
    if (photoFile != null) {
      Uri photoURI = FileProvider.getUriForFile(mContext, "evdalin.millionaire" + getString(R.string.fileprovider), photoFile);
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
      startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
    }
  }

  @Override
  public void openGallery() {
    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(photoPickerIntent, GALLERY_REQUEST_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    switch (requestCode) {
      case CAMERA_REQUEST_CODE:
        // A one-element array lets the background action hand its Uri to onComplete, since
        // anonymous classes can only capture effectively final locals.
        final Uri[] tempUri = new Uri[1];
        Completable.fromAction(new Action() {
          @Override
          public void run() throws Exception {
            // Runs on an io thread: decodes the captured file, rotates it upright and obtains a
            // Uri for the result from Utils.getImageUri.
            Bitmap thumbnail = BitmapFactory.decodeFile(mCurrentPhotoPath);
            thumbnail = Utils.fixOrientationBugOfProcessedBitmap(mContext, thumbnail, mCurrentPhotoPath);
            tempUri[0] = Utils.getImageUri(mContext, thumbnail);
          }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                  @Override
                  public void onSubscribe(Disposable d) {
                  }

                  @Override
                  public void onComplete() {
                    // A null Uri means the capture could not be converted. The crop is given the
                    // upright copy at tempUri.
                    if (null != tempUri[0]) {
                      executeCroppedImage(tempUri[0].getPath());
                    } else {
                      Toast.makeText(mContext, getString(R.string.message_wrong_image), Toast.LENGTH_SHORT).show();
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                  }
                });
        break;
      case GALLERY_REQUEST_CODE:
        // A cancelled pick gives no intent; this return also skips the super.onActivityResult call
        // at the end.
        if (null == intent) return;
        Uri selectedImageUri = intent.getData();
        try {
          String realPathFromURI = Utils.getRealPathFromURI(selectedImageUri, mActivity);
          // Falls back to the Uri's own path when no file path can be resolved, and to null when
          // the Uri is missing.
          realPathFromURI = (realPathFromURI == null) ? ((selectedImageUri != null) ? selectedImageUri.getPath() : null) : realPathFromURI;
          // A new file in the image folder becomes the working file, so setImageProfile writes
          // the crop there and leaves the picked picture as it was.
          mCurrentPhotoPath = Utils.createImageFile().getAbsolutePath();
          executeCroppedImage(realPathFromURI);
        } catch (Exception e) {
          Toast.makeText(mContext, getResources().getString(R.string.error_selecting_file), Toast.LENGTH_SHORT).show();
        }
        break;
      case CROPPED_IMAGE_REQUEST_CODE:
        // No intent means the crop returned nothing, so the avatar is left unchanged.
        if (null == intent) break;
        final Bitmap croppedBitmap = intent.getParcelableExtra(CROPPER_PATH);
        // Bitmaps of at most 1920 bytes are used as they are; larger ones are resized and
        // compressed off the main thread first.
        if (croppedBitmap.getByteCount() <= 1920) {
          setImageProfile(croppedBitmap);
          break;
        }

        Completable.fromAction(new Action() {
          @Override public void run() throws Exception {
            // Compressing is bulky, putting in background thread
            mCompressedBitmap = Utils.resizeAndCompressImage(croppedBitmap);
          }
        }).subscribeOn(Schedulers.io()) // causes previous action to happen in the background
                .observeOn(AndroidSchedulers.mainThread()) // causes subsequent action to happen on UI thread
                .subscribe(new CompletableObserver() {
                  @Override public void onSubscribe(Disposable d) {
                  }

                  @Override public void onComplete() {
                    // Results still over 1024 pixels on either side are rejected with an error
                    // toast instead of being shown or saved.
                    if (mCompressedBitmap.getWidth() > 1024 || mCompressedBitmap.getHeight() > 1024) {
                      Toast.makeText(mContext, getString(R.string.error_selecting_file), Toast.LENGTH_SHORT).show();
                    } else {
                      setImageProfile(mCompressedBitmap);
                    }
                  }

                  @Override public void onError(Throwable e) {
                  }
                });
        break;
    }

    super.onActivityResult(requestCode, resultCode, intent);
  }

  private void setImageProfile(Bitmap bitmap) {
    // Stops the loading animation started by takePhotoByCamera.
    statusUploadImg.loop(false);
    imvAvatar.setImageDrawable(Utils.setRoundedBitmapImg(bitmap, mActivity));
    // Any existing file at the working path is deleted and recreated so the new avatar fully
    // replaces it; mCurrentPhotoPath must be non-null here.
    File file = new File(mCurrentPhotoPath);
    if (!file.exists()) {
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      file.delete();
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
      // Write and close errors are only logged, leaving the avatar shown on screen but possibly
      // not on disk.
      bitmap.compress(Bitmap.CompressFormat.PNG, LIMIT_BITMAP_QUALITY, fos);
      fos.close();
    } catch (FileNotFoundException e) {
      Log.d("TAG", "File not found: " + e.getMessage());
    } catch (IOException e) {
      Log.d("TAG", "Error accessing file: " + e.getMessage());
    }
  }

  /**
   * Starts CropImageActivity with the source path; its result returns under
   * CROPPED_IMAGE_REQUEST_CODE.
   */
  private void executeCroppedImage(String path) {
    Intent intent = new Intent(mActivity, CropImageActivity.class);
    intent.putExtra(PATH_CROPPPER, path);
    startActivityForResult(intent, CROPPED_IMAGE_REQUEST_CODE);
  }

  /**
   * Held by setParentFragment but declares no methods.
   */
  public interface ProfileInterface {
  }
}
