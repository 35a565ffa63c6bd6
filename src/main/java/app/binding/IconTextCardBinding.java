/*
 * Wraps an inflated layout whose root is a MaterialCardView and keeps direct references to its
 * icon, title, subtitle and value views, so callers use them without repeated lookups. Callers
 * either call inflate, which builds the view tree and hands it to bind, or call bind on a tree
 * they already have. bind checks every required child before the constructor runs, so an instance
 * returned by bind holds no null view. A missing view ends in a NullPointerException naming that
 * view's resource. The fields are final and set only in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class IconTextCardBinding implements ViewBinding {
public IconTextCardBinding(
    final MaterialCardView cardView,
    final ImageView iconImage,
    final MaterialTextView titleText,
    final MaterialTextView subtitleText,
    final TextView valueText
) {
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public final MaterialCardView cardView;
  public final ImageView iconImage;
  public final MaterialTextView titleText;
  public final MaterialTextView subtitleText;
  public final TextView valueText;

@Override
public MaterialCardView getRoot() {
    return cardView;
  }

public static IconTextCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can give the root layout
    // params suited to that parent. Attaching is done by hand below, so with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(2131624046, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

public static IconTextCardBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131427834;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131427834);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131428558;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, 2131428558);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428559;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, 2131428559);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428589;
      TextView valueText = ViewBindings.findChildViewById(rootView, 2131428589);
      if (valueText == null) {
        break missingId;
      }

      return new IconTextCardBinding((MaterialCardView) rootView, iconImage, titleText, subtitleText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
