/*
 * Binds an item rooted in a LinearLayout that holds a title, a ShapeableImageView and a subtitle.
 * inflate builds the tree and passes it to bind, which finds the three children in order and
 * throws a NullPointerException naming the first one that is absent.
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

public final class ShapedImageListItemBinding implements ViewBinding {
public ShapedImageListItemBinding(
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

public static ShapedImageListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root. The root is added to parent only when
    // attachToParent is true, and that happens before bind checks the children.
    View root = inflater.inflate(2131624052, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

public static ShapedImageListItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // The three ids and the lookup order match ShapedImageRowBinding; the two classes differ
      // only in the layout they inflate. So bind on either class accepts any tree with those
      // children under a LinearLayout root.
      return new ShapedImageListItemBinding((LinearLayout) rootView, titleText, shapedImage,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
