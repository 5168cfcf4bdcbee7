/*
 * Hosts a full-screen Lottie animation. On view creation it inflates the guide layout, binds the
 * animation view, then sizes and plays the guide animation. Other code can then switch to the
 * animation for one of fifteen questions, or stop the current one. The scale comes from the screen
 * size, so the 240 by 640 animation fits inside the display.
 */
package evdalin.millionaire.view.fragment.guide;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import evdalin.millionaire.R;
import evdalin.millionaire.view.fragment.BaseFragment;
import evdalin.millionaire.view.fragment.play.PlayFragment;

public class GuideFragment extends BaseFragment implements GuideView {

    @BindView(R.id.animationView)
    LottieAnimationView mAnimationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View rootFrgGuide = inflater.inflate(R.layout.fragment_guide, container, false);
        distributedDaggerComponents();
        // Must run before initComponents, which uses mAnimationView and so needs the binding to
        // have filled it in.
        bindView(rootFrgGuide);
        initComponents();
        return rootFrgGuide;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initComponents() {
        mAnimationView.setScale(calculateCorrectLottieScale());
        mAnimationView.setAnimation("guide.json");
        mAnimationView.enableMergePathsForKitKatAndAbove(true);
        mAnimationView.playAnimation();
    }

    private float calculateCorrectLottieScale() {
        // getActivity() must be non-null here, so this runs only while the fragment is attached.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        /**
         *  Lottie animation size: (w: 240, h: 640)
         *  - Lottie will always respect the ratio of width and height of the animation
         *  So
         *  scaleRate is calculate base on correct width or height that Lottie
         *  Lottie will respect to one of these width or height to calculate the correct scaleRate.
         */
        Log.i(GuideFragment.class.getSimpleName(), "width: " + width);
        Log.i(GuideFragment.class.getSimpleName(), "height: " + height);
        // Takes the smaller of the two axis ratios so the whole animation fits on screen. Example:
        // a 1080 by 1920 screen gives 4.5 and 3.0, so the height limits the size and fitScale is
        // 3.0.
        float fitScale = (float) Math.min(width / 240., height / 640.);

        /**
         * Lottie will always multiply scale * DimensionPixelSize.
         * This magic value : (scale -> ratio) next: 1 / ((scale -> ratio) * DimensionPixelSize)
         * help ratio == 1 -> the correct ratio of DimensionPixelSize.
         */
        float magicScale = 1 / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, getResources().getDisplayMetrics());

        // applyDimension of 1 dp returns the number of pixels per dp, so magicScale is its inverse
        // and the result is fitScale divided by the density. Example: fitScale 3.0 on a screen
        // with density 3.0 returns 1.0.
        return fitScale * magicScale;
    }

    /**
     * Stops the running Lottie playback, then clears any standard View animation on the same view.
     */
    public void releaseAnimationAfterCloseDrawer() {
        mAnimationView.cancelAnimation();
        mAnimationView.clearAnimation();
    }

    public void updateAnimationQuestion(PlayFragment.QUESTION question) {
        // Each of the fifteen question values loads its own JSON asset and starts playing it, and
        // the default branch changes nothing. A null question throws a NullPointerException, as
        // any switch on a null enum does.
        switch (question) {
            case ONE: {
                mAnimationView.setAnimation("question_one.json");
                mAnimationView.playAnimation();
                break;
            }
            case TWO: {
                mAnimationView.setAnimation("question_two.json");
                mAnimationView.playAnimation();
                break;
            }
            case THREE: {
                mAnimationView.setAnimation("question_three.json");
                mAnimationView.playAnimation();
                break;
            }
            case FOUR: {
                mAnimationView.setAnimation("question_four.json");
                mAnimationView.playAnimation();
                break;
            }
            case FIVE: {
                mAnimationView.setAnimation("question_five.json");
                mAnimationView.playAnimation();
                break;
            }
            case SIX: {
                mAnimationView.setAnimation("question_six.json");
                mAnimationView.playAnimation();
                break;
            }
            case SEVEN: {
                mAnimationView.setAnimation("question_seven.json");
                mAnimationView.playAnimation();
                break;
            }
            case EIGHT: {
                mAnimationView.setAnimation("question_eight.json");
                mAnimationView.playAnimation();
                break;
            }
            case NINE: {
                mAnimationView.setAnimation("question_nine.json");
                mAnimationView.playAnimation();
                break;
            }
            case TEN: {
                mAnimationView.setAnimation("question_ten.json");
                mAnimationView.playAnimation();
                break;
            }
            case ELEVEN: {
                mAnimationView.setAnimation("question_eleven.json");
                mAnimationView.playAnimation();
                break;
            }
            case TWELVE: {
                mAnimationView.setAnimation("question_twelve.json");
                mAnimationView.playAnimation();
                break;
            }
            case THIRTEEN: {
                mAnimationView.setAnimation("question_thirteen.json");
                mAnimationView.playAnimation();
                break;
            }
            case FOURTEEN: {
                mAnimationView.setAnimation("question_fourteen.json");
                mAnimationView.playAnimation();
                break;
            }
            case FIFTEEN: {
                mAnimationView.setAnimation("question_fifteen.json");
                mAnimationView.playAnimation();
                break;
            }
            default:
                break;
        }
    }

    private void distributedDaggerComponents() {
    }
}
