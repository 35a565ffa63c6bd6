/*
 * Binds a card layout whose root is itself a MaterialCardView and which nests a second
 * MaterialCardView, two icons, a ToggleButton and title and subtitle texts. inflate builds the
 * tree and passes it to bind, which resolves the six children and uses the root as firstCard.
 * Every field is final and non-null on any instance that bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ToggleCardBinding implements ViewBinding {
public ToggleCardBinding(
    final MaterialCardView firstCard,
    final MaterialCardView secondCard,
    final ImageView firstIcon,
    final ImageView secondIcon,
    final ToggleButton toggleButton,
    final MaterialTextView titleText,
    final MaterialTextView subtitleText
) {
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.toggleButton = toggleButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * firstCard is the root view, not a looked-up child, and getRoot returns it.
   */
  public final MaterialCardView firstCard;
  public final MaterialCardView secondCard;
  public final ImageView firstIcon;
  public final ImageView secondIcon;
  public final ToggleButton toggleButton;
  public final MaterialTextView titleText;
  public final MaterialTextView subtitleText;

@Override
public MaterialCardView getRoot() {
    return firstCard;
  }

public static ToggleCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624047, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

public static ToggleCardBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // secondCard must be a separate view found by id inside the root. firstCard comes only from
      // the cast of rootView below.
      id = 2131427612;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, 2131427612);
      if (secondCard == null) {
        break missingId;
      }

      // This id and the title and subtitle ids below are the same ones IconTextCardBinding looks
      // up, and it binds each of them to the same view type.
      id = 2131427834;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, 2131427834);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131427844;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, 2131427844);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131428473;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, 2131428473);
      if (toggleButton == null) {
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

      // rootView is cast only after all six children are found. If it is not a MaterialCardView,
      // the cast throws ClassCastException instead of the missing-view error.
      return new ToggleCardBinding((MaterialCardView) rootView, secondCard, firstIcon, secondIcon,
          toggleButton, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
