/*
 * Attaches a MyZoneFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in a field of the fragment. Thirteen of those views also get a debouncing click
 * listener that passes the clicked view to the fragment's single onViewClicked handler. Those
 * thirteen views are kept in this object's own fields so unbind can later remove their listeners.
 * The constructor runs once against a built layout and unbind runs once at teardown; a second
 * unbind throws because target has already been cleared.
 */
package io.dcloud.shenglong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.shenglong.R;

public class MyZoneFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled in. It becomes null after unbind, which is how
   * unbind detects a repeated call.
   */
  private MyZoneFragment target;

  /**
   * The clickable views are held here as well as in the fragment. unbind nulls the fragment's
   * fields first and still needs these references to remove the listeners.
   */
  private View headClickView;
  private View liBgClickView;
  private View rlCouponClickView;
  private View rlQuestionClickView;
  private View rlFeedbackClickView;
  private View rlChangePwsClickView;
  private View rlAddressClickView;
  private View rlConnectionClickView;
  private View rlExitLoginClickView;
  private View liTeacherClickView;
  private View liOrderClickView;
  private View liAnswerClickView;
  private View liCourseClickView;

  /**
   * source is the root of the inflated layout. Every lookup is required, so a missing id or a view
   * of the wrong class makes Utils throw. Binding then stops partway, and the fields assigned
   * before the failure stay set.
   */
  public MyZoneFragment_ViewBinding(final MyZoneFragment target, View source) {
    this.target = target;

    // One holder is reused for each clickable view. The found view is needed twice: once for the
    // typed cast into the fragment's field and once as the untyped reference kept for unbind.
    View view;
    // The description string is used only in the exception message when the id is missing. It
    // names both the field and the click method that depend on that view.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    // castView checks the view found above against ImageView before assigning it. The same View
    // object is then kept in headClickView.
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    headClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // rapid double tap reaches doClick once. doClick receives the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call this same method, so any behaviour specific to one view has
        // to come from the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call. No extra reference is kept for them because unbind has no listener to
    // remove.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.imTeacher = Utils.findRequiredViewAsType(source, R.id.im_teacher, "field 'imTeacher'", ImageView.class);
    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
    target.imAnswer = Utils.findRequiredViewAsType(source, R.id.im_answer, "field 'imAnswer'", ImageView.class);
    target.imCourse = Utils.findRequiredViewAsType(source, R.id.im_course, "field 'imCourse'", ImageView.class);
    // liBg is bound as a LinearLayout, and its listener goes to the same handler as head's.
    view = Utils.findRequiredView(source, R.id.li_bg, "field 'liBg' and method 'onViewClicked'");
    target.liBg = Utils.castView(view, R.id.li_bg, "field 'liBg'", LinearLayout.class);
    liBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each row below follows one pattern. First an ImageView, a TextView and another ImageView are
    // bound with no listener. Then the enclosing RelativeLayout is bound and made clickable.
    target.imCoupon = Utils.findRequiredViewAsType(source, R.id.im_coupon, "field 'imCoupon'", ImageView.class);
    target.textCoupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'textCoupon'", TextView.class);
    target.couponNext = Utils.findRequiredViewAsType(source, R.id.coupon_next, "field 'couponNext'", ImageView.class);
    // The listener goes on the row container, not on the three views inside it.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imQuestion = Utils.findRequiredViewAsType(source, R.id.im_question, "field 'imQuestion'", ImageView.class);
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'textQuestion'", TextView.class);
    target.questionNext = Utils.findRequiredViewAsType(source, R.id.question_next, "field 'questionNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onViewClicked'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    rlQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imFeedback = Utils.findRequiredViewAsType(source, R.id.im_feedback, "field 'imFeedback'", ImageView.class);
    target.textFeedback = Utils.findRequiredViewAsType(source, R.id.text_feedback, "field 'textFeedback'", TextView.class);
    target.feedbackNext = Utils.findRequiredViewAsType(source, R.id.feedback_next, "field 'feedbackNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imChangePws = Utils.findRequiredViewAsType(source, R.id.im_change_pws, "field 'imChangePws'", ImageView.class);
    target.textChangePws = Utils.findRequiredViewAsType(source, R.id.text_change_pws, "field 'textChangePws'", TextView.class);
    target.changePwsNext = Utils.findRequiredViewAsType(source, R.id.change_pws_next, "field 'changePwsNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_pws, "field 'rlChangePws' and method 'onViewClicked'");
    target.rlChangePws = Utils.castView(view, R.id.rl_change_pws, "field 'rlChangePws'", RelativeLayout.class);
    rlChangePwsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imAddress = Utils.findRequiredViewAsType(source, R.id.im_address, "field 'imAddress'", ImageView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.addressNext = Utils.findRequiredViewAsType(source, R.id.address_next, "field 'addressNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imConnection = Utils.findRequiredViewAsType(source, R.id.im_connection, "field 'imConnection'", ImageView.class);
    target.textConnection = Utils.findRequiredViewAsType(source, R.id.text_connection, "field 'textConnection'", TextView.class);
    target.connectionNext = Utils.findRequiredViewAsType(source, R.id.connection_next, "field 'connectionNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_connection, "field 'rlConnection' and method 'onViewClicked'");
    target.rlConnection = Utils.castView(view, R.id.rl_connection, "field 'rlConnection'", RelativeLayout.class);
    rlConnectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imExitLogin = Utils.findRequiredViewAsType(source, R.id.im_exit_login, "field 'imExitLogin'", ImageView.class);
    target.textExitLogin = Utils.findRequiredViewAsType(source, R.id.text_exit_login, "field 'textExitLogin'", TextView.class);
    target.exitLoginNext = Utils.findRequiredViewAsType(source, R.id.exit_login_next, "field 'exitLoginNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_exit_login, "field 'rlExitLogin' and method 'onViewClicked'");
    target.rlExitLogin = Utils.castView(view, R.id.rl_exit_login, "field 'rlExitLogin'", RelativeLayout.class);
    rlExitLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four LinearLayouts are clickable only as containers. The ImageViews imTeacher,
    // imOrder, imAnswer and imCourse were bound earlier without listeners.
    view = Utils.findRequiredView(source, R.id.li_teacher, "field 'liTeacher' and method 'onViewClicked'");
    target.liTeacher = Utils.castView(view, R.id.li_teacher, "field 'liTeacher'", LinearLayout.class);
    liTeacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_order, "field 'liOrder' and method 'onViewClicked'");
    target.liOrder = Utils.castView(view, R.id.li_order, "field 'liOrder'", LinearLayout.class);
    liOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_answer, "field 'liAnswer' and method 'onViewClicked'");
    target.liAnswer = Utils.castView(view, R.id.li_answer, "field 'liAnswer'", LinearLayout.class);
    liAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_course, "field 'liCourse' and method 'onViewClicked'");
    target.liCourse = Utils.castView(view, R.id.li_course, "field 'liCourse'", LinearLayout.class);
    liCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing this.target before anything else makes a second call fail fast with
   * IllegalStateException. Without that check, the cleanup would run again on a fragment whose
   * fields are already null.
   */
  @Override
  public void unbind() {
    // A local copy is needed because this.target is nulled on the next lines, but the fragment's
    // fields still have to be cleared.
    MyZoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view hierarchy be garbage-collected while the fragment
    // object lives on. Any fragment code that reads these fields after unbind will get null.
    target.head = null;
    target.name = null;
    target.phone = null;
    target.imTeacher = null;
    target.imOrder = null;
    target.imAnswer = null;
    target.imCourse = null;
    target.liBg = null;
    target.imCoupon = null;
    target.textCoupon = null;
    target.couponNext = null;
    target.rlCoupon = null;
    target.imQuestion = null;
    target.textQuestion = null;
    target.questionNext = null;
    target.rlQuestion = null;
    target.imFeedback = null;
    target.textFeedback = null;
    target.feedbackNext = null;
    target.rlFeedback = null;
    target.imChangePws = null;
    target.textChangePws = null;
    target.changePwsNext = null;
    target.rlChangePws = null;
    target.imAddress = null;
    target.textAddress = null;
    target.addressNext = null;
    target.rlAddress = null;
    target.imConnection = null;
    target.textConnection = null;
    target.connectionNext = null;
    target.rlConnection = null;
    target.imExitLogin = null;
    target.textExitLogin = null;
    target.exitLoginNext = null;
    target.rlExitLogin = null;
    target.liTeacher = null;
    target.liOrder = null;
    target.liAnswer = null;
    target.liCourse = null;

    // Passing null to setOnClickListener detaches the anonymous listener, which captured the final
    // target. After that, the view no longer keeps the fragment reachable.
    headClickView.setOnClickListener(null);
    headClickView = null;
    liBgClickView.setOnClickListener(null);
    liBgClickView = null;
    rlCouponClickView.setOnClickListener(null);
    rlCouponClickView = null;
    rlQuestionClickView.setOnClickListener(null);
    rlQuestionClickView = null;
    rlFeedbackClickView.setOnClickListener(null);
    rlFeedbackClickView = null;
    rlChangePwsClickView.setOnClickListener(null);
    rlChangePwsClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    rlConnectionClickView.setOnClickListener(null);
    rlConnectionClickView = null;
    rlExitLoginClickView.setOnClickListener(null);
    rlExitLoginClickView = null;
    liTeacherClickView.setOnClickListener(null);
    liTeacherClickView = null;
    liOrderClickView.setOnClickListener(null);
    liOrderClickView = null;
    liAnswerClickView.setOnClickListener(null);
    liAnswerClickView = null;
    liCourseClickView.setOnClickListener(null);
    liCourseClickView = null;
  }
}
