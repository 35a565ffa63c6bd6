/*
 * Binds an item layout rooted in a ConstraintLayout and exposes a MaterialCardView, an icon and a
 * title found inside it. inflate builds the tree and delegates to bind, which resolves the three
 * children in a fixed order and casts the root only after that.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ImageTextItemBinding implements ViewBinding {
public ImageTextItemBinding(
    final ConstraintLayout rootLayout,
    final MaterialCardView cardView,
    final ImageView iconImage,
    final MaterialTextView titleText
) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public final ConstraintLayout rootLayout;
  public final MaterialCardView cardView;
  public final ImageView iconImage;
  public final MaterialTextView titleText;

@Override
public ConstraintLayout getRoot() {
    return rootLayout;
  }

public static ImageTextItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624048, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

public static ImageTextItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131427623;
      // Unlike the card-rooted bindings, the card here is a child looked up by id rather than the
      // root, so getRoot returns the ConstraintLayout instead.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, 2131427623);
      if (cardView == null) {
        break missingId;
      }

      id = 2131427855;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131427855);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131428574;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, 2131428574);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing child is reported before a
      // root of the wrong type, which would throw ClassCastException here.
      return new ImageTextItemBinding((ConstraintLayout) rootView, cardView, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
