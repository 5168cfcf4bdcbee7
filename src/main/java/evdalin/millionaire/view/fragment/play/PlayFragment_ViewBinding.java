/*
 * Connects PlayFragment's fields to views found under a root View and routes clicks on nine of
 * them to target.onClick. The constructor looks up each id, casts the view to its expected type,
 * assigns the matching field and attaches a debouncing click listener. The clicked views are also
 * kept in private fields so that unbind can detach their listeners later. unbind clears every
 * field and listener and can run only once.
 */
package evdalin.millionaire.view.fragment.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import evdalin.millionaire.R;

public class PlayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings were already released.
   */
  private PlayFragment target;

  /**
   * Holds the answer-A view so unbind can remove its click listener.
   */
  private View view2131230753;

  private View view2131230754;

  private View view2131230755;

  private View view2131230756;

  private View view2131230947;

  private View view2131230880;

  private View view2131230881;

  private View view2131230882;

  private View view2131230883;

  /**
   * Must run on the UI thread, after the view hierarchy holding all these ids exists. The
   * description strings name the field or method in the exception thrown when an id is missing.
   */
  @UiThread
  public PlayFragment_ViewBinding(final PlayFragment target, View source) {
    this.target = target;

    View view;
    target.mAnimationQuestion = Utils.findRequiredViewAsType(source, R.id.animationQuestion, "field 'mAnimationQuestion'", LottieAnimationView.class);
    // The view is looked up untyped first because the same instance is needed both for the typed
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.animationAnswerA, "field 'animationAnswerA' and method 'onClick'");
    target.animationAnswerA = Utils.castView(view, R.id.animationAnswerA, "field 'animationAnswerA'", LottieAnimationView.class);
    view2131230753 = view;
    // Repeated taps are debounced here before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one handler, so onClick must tell them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.animationAnswerB, "field 'animationAnswerB' and method 'onClick'");
    target.animationAnswerB = Utils.castView(view, R.id.animationAnswerB, "field 'animationAnswerB'", LottieAnimationView.class);
    view2131230754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.animationAnswerC, "field 'animationAnswerC' and method 'onClick'");
    target.animationAnswerC = Utils.castView(view, R.id.animationAnswerC, "field 'animationAnswerC'", LottieAnimationView.class);
    view2131230755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.animationAnswerD, "field 'animationAnswerD' and method 'onClick'");
    target.animationAnswerD = Utils.castView(view, R.id.animationAnswerD, "field 'animationAnswerD'", LottieAnimationView.class);
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text and image views below are bound as fields only and get no listener.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvanswerA = Utils.findRequiredViewAsType(source, R.id.tvanswerA, "field 'tvanswerA'", TextView.class);
    target.tvanswerB = Utils.findRequiredViewAsType(source, R.id.tvanswerB, "field 'tvanswerB'", TextView.class);
    target.tvanswerC = Utils.findRequiredViewAsType(source, R.id.tvanswerC, "field 'tvanswerC'", TextView.class);
    target.tvanswerD = Utils.findRequiredViewAsType(source, R.id.tvanswerD, "field 'tvanswerD'", TextView.class);
    target.labela = Utils.findRequiredViewAsType(source, R.id.labela, "field 'labela'", TextView.class);
    target.labelb = Utils.findRequiredViewAsType(source, R.id.labelb, "field 'labelb'", TextView.class);
    target.labelc = Utils.findRequiredViewAsType(source, R.id.labelc, "field 'labelc'", TextView.class);
    target.labeld = Utils.findRequiredViewAsType(source, R.id.labeld, "field 'labeld'", TextView.class);
    // The game's root layout also forwards clicks to onClick.
    view = Utils.findRequiredView(source, R.id.mainGame, "field 'mainGame' and method 'onClick'");
    target.mainGame = Utils.castView(view, R.id.mainGame, "field 'mainGame'", RelativeLayout.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coundownTimer = Utils.findRequiredViewAsType(source, R.id.coundownTimer, "field 'coundownTimer'", TextView.class);
    target.coundownMoney = Utils.findRequiredViewAsType(source, R.id.coundownMoney, "field 'coundownMoney'", TextView.class);
    target.imvPickedFifty = Utils.findRequiredViewAsType(source, R.id.imvPickedFifty, "field 'imvPickedFifty'", ImageView.class);
    target.imvCall = Utils.findRequiredViewAsType(source, R.id.imvCall, "field 'imvCall'", ImageView.class);
    target.imvAuthor = Utils.findRequiredViewAsType(source, R.id.imvAuthor, "field 'imvAuthor'", ImageView.class);
    target.imvPeople = Utils.findRequiredViewAsType(source, R.id.imvPeople, "field 'imvPeople'", ImageView.class);
    target.lnQuestion = Utils.findRequiredViewAsType(source, R.id.lnQuestion, "field 'lnQuestion'", ConstraintLayout.class);
    // The option image views get a listener but no field, so the fragment can reach them only
    // through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.imvOption1, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imvOption2, "method 'onClick'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imvOption3, "method 'onClick'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imvOption4, "method 'onClick'");
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayFragment target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so the guard above also trips if unbind is re-entered.
    this.target = null;

    // Clearing the fragment's fields drops its references to views that belong to a destroyed
    // layout.
    target.mAnimationQuestion = null;
    target.animationAnswerA = null;
    target.animationAnswerB = null;
    target.animationAnswerC = null;
    target.animationAnswerD = null;
    target.tvQuestion = null;
    target.tvanswerA = null;
    target.tvanswerB = null;
    target.tvanswerC = null;
    target.tvanswerD = null;
    target.labela = null;
    target.labelb = null;
    target.labelc = null;
    target.labeld = null;
    target.mainGame = null;
    target.coundownTimer = null;
    target.coundownMoney = null;
    target.imvPickedFifty = null;
    target.imvCall = null;
    target.imvAuthor = null;
    target.imvPeople = null;
    target.lnQuestion = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which still
    // holds the fragment.
    view2131230753.setOnClickListener(null);
    view2131230753 = null;
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131230756.setOnClickListener(null);
    view2131230756 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
  }
}
