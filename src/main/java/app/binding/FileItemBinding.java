/*
 * Holds typed references to one file row's views: a frame, an icon, a divider and three texts
 * under a ConstraintLayout root. inflate builds the row from a layout resource and passes it to
 * bind. bind finds six descendants by numeric id in a fixed order and throws on the first one
 * absent, while the constructor stores whatever it receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are non-null when built through bind. dividerView is typed only as View.
 */
public final class FileItemBinding implements ViewBinding {
/**
 * Assigns without checks: a direct caller may pass null, since the non-null guarantee holds only
 * for views built by bind.
 */
public FileItemBinding(
    final ConstraintLayout rootLayout,
    final FrameLayout frameLayout,
    final TextView titleText,
    final ImageView iconImage,
    final View dividerView,
    final TextView subtitleText,
    final TextView valueText
) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public final ConstraintLayout rootLayout;
  public final FrameLayout frameLayout;
  public final TextView titleText;
  public final ImageView iconImage;
  public final View dividerView;
  public final TextView subtitleText;
  public final TextView valueText;

/**
 * Returns the root that bind cast, the same view inflate produced.
 */
@Override
public ConstraintLayout getRoot() {
    return rootLayout;
  }

/**
 * The parent only supplies layout parameters; attaching afterwards keeps the returned view as the
 * root that bind casts.
 */
public static FileItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624053, parent, false);
    // A true attachToParent with a null parent fails at addView, since parent is used without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

/**
 * rootView must be a ConstraintLayout. The six descendants are checked in order, and the first one
 * missing is named in the NullPointerException.
 */
public static FileItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id repeats the literal passed to findChildViewById, so the two must change together, or
      // the error names the wrong view.
      id = 2131427383;
      // A rootView that is not a ViewGroup yields null here, so the error then names this first
      // id.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131427383);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131427506;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131427506);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427830;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131427830);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131428316;
      // Typed as View, this lookup never fails on type; only an absent id makes it throw.
      View dividerView = ViewBindings.findChildViewById(rootView, 2131428316);
      if (dividerView == null) {
        break missingId;
      }

      // A row missing both the subtitle and value views reports the subtitle, the fifth lookup.
      id = 2131428566;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131428566);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428583;
      TextView valueText = ViewBindings.findChildViewById(rootView, 2131428583);
      if (valueText == null) {
        break missingId;
      }

      // Three arguments are TextViews, so their order alone decides which one becomes title,
      // subtitle and value.
      return new FileItemBinding((ConstraintLayout) rootView, frameLayout, titleText, iconImage,
          dividerView, subtitleText, valueText);
    }
    // The message uses the resource's package:type/name form rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
