/*
 * Binds a row rooted in a LinearLayout with a title, a ShapeableImageView and a subtitle, through
 * the same inflate-then-bind path as the other bindings here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapedImageRowBinding implements ViewBinding {
public ShapedImageRowBinding(
    final LinearLayout rootLayout,
    final TextView titleText,
    final ShapeableImageView shapedImage,
    final TextView subtitleText
) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.shapedImage = shapedImage;
    this.subtitleText = subtitleText;
  }

  public final LinearLayout rootLayout;
  public final TextView titleText;
  public final ShapeableImageView shapedImage;
  public final TextView subtitleText;

@Override
public LinearLayout getRoot() {
    return rootLayout;
  }

public static ShapedImageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624051, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup leaves the root already attached to
    // parent.
    return bind(root);
  }

public static ShapedImageRowBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which missing view is reported. With both shapedImage and
    // subtitleText absent, the block breaks at shapedImage and the message names its id.
    missingId: {
      id = 2131427519;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131427519);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427825;
      ShapeableImageView shapedImage = ViewBindings.findChildViewById(rootView, 2131427825);
      if (shapedImage == null) {
        break missingId;
      }

      id = 2131428621;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131428621);
      if (subtitleText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type passes the child checks and
      // then throws ClassCastException here.
      return new ShapedImageRowBinding((LinearLayout) rootView, titleText, shapedImage,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
