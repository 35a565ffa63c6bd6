/*
 * Binds a MaterialCardView layout that holds two TextViews. It is reached through inflate, which
 * builds the tree, or through bind on an existing tree, and bind returns a binding only when both
 * texts are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class TwoTextCardBinding implements ViewBinding {
public TwoTextCardBinding(
    final MaterialCardView cardView,
    final TextView titleText,
    final TextView subtitleText
) {
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public final MaterialCardView cardView;
  public final TextView titleText;
  public final TextView subtitleText;

@Override
public MaterialCardView getRoot() {
    return cardView;
  }

public static TwoTextCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView. With false, parent may be
    // null and is used only for the root's layout params.
    View root = inflater.inflate(2131624045, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

public static TwoTextCardBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131428525;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131428525);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428526;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131428526);
      if (subtitleText == null) {
        break missingId;
      }

      // The title is looked up before the subtitle, so if both are absent, the thrown message
      // names the title's id.
      return new TwoTextCardBinding((MaterialCardView) rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
